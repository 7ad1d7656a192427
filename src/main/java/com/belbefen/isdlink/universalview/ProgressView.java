/*
 * Draws a circular gauge of four nested layers: a filled disk, two plain rings, and an outer track
 * with a progress arc running clockwise from twelve o'clock. onMeasure fixes a square of 2 *
 * mRadius. onDraw derives each ring's bounds from mRadius and the stroke widths, so the layers
 * stack inwards from the view edge. setAttributes changes the widths, setPercent the arc length,
 * and setColor or setColors the paints. The percent and color setters use postInvalidate so they
 * can be called off the UI thread, and all four setters synchronize on the view.
 */
package com.belbefen.isdlink.universalview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.util.PxConverter;

public class ProgressView extends View {
    private Paint mPaintRound, mPaintRound1,mPaintRound2,mPaintPercent;// 绘制1圆环(轮廓)的画笔和绘制2圆环(进度)的画笔
    private Paint mPaintBGPercent;//绘制进度背景圆环
    private int mColor, mColor1, mColor2, mColor3;// 圆环轮廓的颜色、画笔1的颜色、画笔2的颜色、进度颜色
    private int mPaintBGColor;//进度背景颜色
    private int mRoundWidth1,mRoundWidth2, mPercentWidth,mPercentBGWidth;// 圆环轮廓的宽度、画笔1的宽度、画笔2的宽度、进度宽度
    private double mPercent = 0d;// 进度,初始进度
    /**
     * mRadius starts at 0 and keeps its last value between measures; mRadius2 is recomputed from
     * it on every draw.
     */
    private int centerX, centerY, mRadius,mRadius2;// 中心点X,中心点Y,基础半径(圆环轮廓最外命半径)，内部圆（边长）
    /**
     * Last status passed to setColor. It starts at 0, which matches the standby colors the
     * constructor loads.
     */
    private float mStatusOld;//状态

    public ProgressView(Context context) {
        // Every constructor passes the application context to the superclass, so resources and dp
        // conversion use that context.
        this(context.getApplicationContext(), null, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context.getApplicationContext(), attrs, defStyle);

        // Default widths in dp, converted to pixels; onDraw derives the ring geometry from them.
        mPercentWidth = PxConverter.dp2px(context.getApplicationContext(), 10);// 进度宽度
        mRoundWidth1 = PxConverter.dp2px(context.getApplicationContext(), 5);// 轮廓1宽度
        mRoundWidth2 = PxConverter.dp2px(context.getApplicationContext(), 5);// 轮廓2宽度
        mStatusOld = 0;
        mColor = getResources().getColor(R.color.standby_round);// 默认待机轮廓颜色
        mColor1 = getResources().getColor(R.color.standby_round1);// 默认待机画笔1颜色
        mColor2 = getResources().getColor(R.color.standby_round2);// 默认待机画笔2颜色
        mColor3 = getResources().getColor(R.color.standby_bg);// 默认待机进度颜色
        mPaintBGColor = getResources().getColor(R.color.transparent);//进度背景颜色
        mPaintRound = new Paint();// 最外层轮廓
        mPaintRound.setColor(mColor);
        mPaintRound.setAntiAlias(true);// 消除锯齿
        mPaintRound.setDither(true);
        mPaintRound1 = new Paint();// 轮廓笔刷
        mPaintRound1.setColor(mColor1);
        mPaintRound1.setStyle(Paint.Style.STROKE);// 设置空心
        mPaintRound1.setStrokeWidth(mRoundWidth1);// 设置轮廓宽度
        mPaintRound1.setAntiAlias(true); // 消除锯齿
        mPaintRound1.setDither(true);
        mPaintRound2 = new Paint();// 内部渐变层笔刷
        mPaintRound2.setColor(mColor2);
        mPaintRound2.setStyle(Paint.Style.STROKE);// 设置空心
        mPaintRound2.setStrokeWidth(mRoundWidth2);// 设置轮廓宽度
        mPaintRound2.setAntiAlias(true); // 消除锯齿
        mPaintRound2.setDither(true);
        mPaintRound2.setStrokeCap(Paint.Cap.ROUND);// 设置轮廓末尾形状（圆形）
        mPaintPercent = new Paint();// 进度笔刷
        mPaintPercent.setColor(mColor3);
        mPaintPercent.setStyle(Paint.Style.STROKE);// 设置空心
        mPaintPercent.setStrokeWidth(mPercentWidth);// 设置进度宽度
        mPaintPercent.setAntiAlias(true); // 消除锯齿
        mPaintPercent.setDither(true);
        mPaintPercent.setStrokeCap(Paint.Cap.ROUND);// 设置轮廓末尾形状（圆形）
        //进度背景笔刷
        mPaintBGPercent = new Paint();// 进度笔刷
        mPaintBGPercent.setColor(mPaintBGColor);
        mPaintBGPercent.setStyle(Paint.Style.STROKE);// 设置空心
        // mPercentBGWidth is not assigned in the constructor, so this stroke width is 0 until
        // setAttributes is called.
        mPaintBGPercent.setStrokeWidth(mPercentBGWidth);// 设置进度宽度
        mPaintBGPercent.setAntiAlias(true); // 消除锯齿
        mPaintBGPercent.setDither(true);
        mPaintBGPercent.setStrokeCap(Paint.Cap.ROUND);// 设置轮廓末尾形状（圆形）
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context.getApplicationContext(), attrs, 0);
    }

    /**
     * 测量绘制区域
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // If neither spec is EXACTLY, mRadius keeps its previous value, so a view never measured
        // exactly comes out 0 by 0. Otherwise the smaller size is used; e.g. 300 by 200 gives
        // mRadius 100 and a 200 by 200 view.
        if (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY) {
            mRadius = Math.min(widthSize, heightSize) / 2;// 取宽高中较小值，避免图形超界
        }
        setMeasuredDimension(mRadius * 2, mRadius * 2);// 设置绘制长度
    }

    /**
     * 绘制圆环进度
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The disk is centered on the real view size, while the arcs use 0..2*mRadius coordinates.
        // The two agree when the view keeps the measured square.
        centerX = getWidth() / 2; // 获取圆心的x坐标
        centerY = getHeight() / 2;
        mRadius2=mRadius*2;
        //1.画轮廓
        int radiusOutline=mRadius-mRoundWidth1-mRoundWidth2-mPercentWidth+1;
        canvas.drawCircle(centerX, centerY, radiusOutline, mPaintRound);
        //2.画笔1轮廓
        int topAndLeftOutline = mRoundWidth1/2+mRoundWidth2+mPercentWidth+1;
        int bottomAndRightOutline = mRadius2-topAndLeftOutline;
        RectF r1=new RectF(topAndLeftOutline, topAndLeftOutline, bottomAndRightOutline, bottomAndRightOutline);
        canvas.drawArc(r1, -90, 360, false, mPaintRound1);
        //3.画笔2渐变层
        int topAndLeftOutline2 = mRoundWidth2/2+mPercentWidth+1;
        int bottomAndRightOutline2 = mRadius2-topAndLeftOutline2;
        RectF r2=new RectF(topAndLeftOutline2, topAndLeftOutline2, bottomAndRightOutline2, bottomAndRightOutline2);
        canvas.drawArc(r2, -90, 360, false, mPaintRound2);
        //4.画背景进度
        int topAndLeftOutline3 = mPercentWidth/2+1;
        int bottomAndRightOutline3 = mRadius2-topAndLeftOutline3;
        RectF r3=new RectF(topAndLeftOutline3, topAndLeftOutline3, bottomAndRightOutline3, bottomAndRightOutline3);
        // The track is drawn first so the progress arc on the same box covers it. The arc then
        // sweeps mPercent * 360 / 100 degrees clockwise from -90; e.g. 25 gives 90 degrees, ending
        // at three o'clock.
        canvas.drawArc(r3, -90, 360, false, mPaintBGPercent);
        //5.画进度
        canvas.drawArc(r3, -90, (float)( mPercent * 360 / 100), false, mPaintPercent);
    }

    /**
     * 设置各条线宽度和进度开始的位置及颜色
     * @param r1Width r1线宽度
     * @param r2Width r2线宽度
     * @param rPWidth r进度线宽度
     * @param rPBGWidth 进度背景宽度
     * @param capType 画笔笔刷，进度绘制的起始位置（ROUND：圆点，此时需要最里层显示圆环，BUTT和SQUARE都可实现均和出现所画线截断，请自测调试）
     */
    public synchronized void setAttributes(float r1Width,float r2Width,float rPWidth,float rPBGWidth, Paint.Cap capType) {
        // Widths are given in dp. No redraw is requested, and onDraw recomputes the ring bounds
        // from the new widths on its next run.
        mRoundWidth1 = PxConverter.dp2px(getContext(), r1Width);
        mRoundWidth2 = PxConverter.dp2px(getContext(), r2Width);
        mPercentWidth = PxConverter.dp2px(getContext(), rPWidth);
        mPercentBGWidth = PxConverter.dp2px(getContext(), rPBGWidth);
        mPaintRound1.setStrokeWidth(mRoundWidth1);
        mPaintRound2.setStrokeWidth(mRoundWidth2);
        mPaintPercent.setStrokeWidth(mPercentWidth);
        mPaintBGPercent.setStrokeWidth(mPercentBGWidth);
        // Only the progress paint gets the caller's cap; ring 2 and the background track keep
        // ROUND.
        mPaintPercent.setStrokeCap(capType);//设置绘制轮廓的开始位置(**自己尝试**) ROUND：圆点,BUTT和SQUARE都可实现均和出现所画线截断
    }

    /**
     * 设置进度
     * @param percent 百分比值
     */
    public synchronized void setPercent(double percent) {
        // A repeated value skips the redraw. Values above 100 are stored as 100, and lower values
        // are stored as given.
        if (percent != mPercent) {// 值不同，则执行重画
            if (percent > 100) {
                mPercent = 100;// 进度最大为100
            } else {
                mPercent = percent;
            }
            postInvalidate();// 在其它线程中刷新
        }
    }

    /**
     * 设置颜色
     * @param roundColorRes 最外层色
     * @param round1ColorRes 第一线颜色
     * @param round2ColorRes 第二线颜色
     * @param percentColorRes 进度颜色
     * @param percentBgColorRes 轮询进度色
     */
    public synchronized void setColors(int roundColorRes, int round1ColorRes, int round2ColorRes,int percentColorRes,int percentBgColorRes) {
        // Arguments are color resource ids, resolved here. The mColor fields are not updated, so a
        // later setColor with the last status is still ignored and these colors stay.
        mPaintRound.setColor(getResources().getColor(roundColorRes));
        mPaintRound1.setColor(getResources().getColor(round1ColorRes));
        mPaintRound2.setColor(getResources().getColor(round2ColorRes));
        mPaintPercent.setColor(getResources().getColor(percentColorRes));
        mPaintBGPercent.setColor(getResources().getColor(percentBgColorRes));
        postInvalidate();// 在其它线程中刷新
    }

    /**
     * 设置颜色
     * @param status 状态个数
     */
    public synchronized void setColor(int status) {
        // Only a status different from the last one changes anything. Values 0 to 6 each pick a
        // color set. Any other value still becomes the last status and re-applies the current
        // mColor values. The background track paint is never touched here.
        if (mStatusOld != status) {
            mStatusOld=status;
            switch (status) {
                case 0:
                    mColor = getResources().getColor(R.color.standby_round);// 待机轮廓颜色
                    mColor1 = getResources().getColor(R.color.standby_round1);// 点外层渐变色
                    mColor2 = getResources().getColor(R.color.standby_round2);// 点中层渐变色
                    mColor3 = getResources().getColor(R.color.standby_bg);// 待机进度颜色
                    break;
                case 1:
                    mColor  = getResources().getColor(R.color.charge_round);// 绿色：充电中small
                    mColor1 = getResources().getColor(R.color.charge_round1);// 点外层渐变色
                    mColor2 = getResources().getColor(R.color.charge_round2);// 点中层渐变色
                    mColor3 = getResources().getColor(R.color.charge_round3);// 点内层渐变色
                    break;
                case 2:
                    mColor  = getResources().getColor(R.color.charge_round_90);// 绿色：充电90%
                    mColor1 = getResources().getColor(R.color.charge_round1_90);// 点外层渐变色
                    mColor2 = getResources().getColor(R.color.charge_round2_90);// 点中层渐变色
                    mColor3 = getResources().getColor(R.color.charge_round3_90);// 点内层渐变色
                    break;
                case 3:
                    mColor  = getResources().getColor(R.color.charge_round_100);// 绿色：充电完成
                    mColor1 = getResources().getColor(R.color.charge_round1_100);// 点外层渐变色
                    mColor2 = getResources().getColor(R.color.charge_round2_100);// 点中层渐变色
                    mColor3 = getResources().getColor(R.color.charge_round3_100);// 点内层渐变色
                    break;
                case 4:
                    mColor  = getResources().getColor(R.color.discharge_round);// 橙色：放电
                    mColor1 = getResources().getColor(R.color.discharge_round1);// 点外层渐变色
                    mColor2 = getResources().getColor(R.color.discharge_round2);// 点中层渐变色
                    mColor3 = getResources().getColor(R.color.discharge_round3);// 点内层渐变色
                    break;
                case 5:
                    mColor  = getResources().getColor(R.color.destroy_round);// 红色：故障
                    mColor1 = getResources().getColor(R.color.destroy_round1);// 点外层渐变色
                    mColor2 = getResources().getColor(R.color.destroy_round2);// 点中层渐变色
                    mColor3 = getResources().getColor(R.color.destroy_round3);// 点内层渐变色
                    break;
                case 6:
                    mColor  = getResources().getColor(R.color.storage_round);// 存储
                    mColor1 = getResources().getColor(R.color.storage_round1);// 点外层渐变色
                    mColor2 = getResources().getColor(R.color.storage_round2);// 点中层渐变色
                    mColor3 = getResources().getColor(R.color.storage_round3);// 点内层渐变色
                    break;
            }
            // mColor3 goes to the progress arc, and the other three colors go to the disk and the
            // two rings.
            mPaintRound.setColor(mColor);
            mPaintRound1.setColor(mColor1);
            mPaintRound2.setColor(mColor2);
            mPaintPercent.setColor(mColor3);
            postInvalidate();// 在其它线程中刷新
        }
    }
}
