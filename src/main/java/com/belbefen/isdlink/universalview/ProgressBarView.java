/*
 * Draws a horizontal pill-shaped progress bar: an outlined rounded frame, a rounded background
 * inside it, and a fill that slides in from the left within that background. onMeasure stores the
 * size in mWidth and mHeight, and onDraw uses them for every shape. Only setProgress requests a
 * redraw, so the color and width setters take effect on the next draw.
 */
package com.belbefen.isdlink.universalview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.util.PxConverter;

/**
 * 自定义进度条
 */
public class ProgressBarView extends View {
    private Paint mPaint;//画笔
    private float max = 100;//最大值
    private float progress;//进度
    private int borderColor = getResources().getColor(R.color.power200_gray);//进度条外框颜色
    private int progressColor = getResources().getColor(R.color.power200_gray);//进度条颜色
    private int progressBGColor = getResources().getColor(R.color.transparent);//进度条背景颜色
    private int borderWidth = PxConverter.dp2px(getContext(), 0.7f);//进度条边框宽度
    private int spacingWidth = PxConverter.dp2px(getContext(), 0.7f);//进度条外框与进度条间隔宽度
    private int mWidth;//自定义控件宽度
    private int mHeight;//自定义控件高度
    private Path path;//用于裁切圆角矩形
    private RectF mRectF;

    public ProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarView(Context context) {
        this(context, null);
    }

    private void initView() {
        mPaint = new Paint();
        //抗锯齿用
        mPaint.setAntiAlias(true);//抗锯齿，一般都设置
        mRectF = new RectF();
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Also used as the corner radius of the progress rectangle below. Integer division drops
        // the half pixel of an odd height.
        int radius = mHeight / 2;//半径：半径应该是控件高度的一半，因为控件高度就是圆直径
        //进度条边框（外框）
        mPaint.setStrokeWidth(borderWidth);
        // Inset by one stroke width so the stroke, which is centered on this edge, is not cut off
        // at the view bounds.
        mRectF.set(borderWidth, borderWidth, mWidth - borderWidth, mHeight - borderWidth);
        mPaint.setColor(borderColor);
        mPaint.setStyle(Paint.Style.STROKE);// 设置空心
        mPaint.setAntiAlias(true); // 消除锯齿
        mPaint.setDither(true);
        canvas.drawRoundRect(mRectF, radius, radius, mPaint);//绘制圆角矩形
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);//填充（背景）
        // Computed in int arithmetic before it is widened to float; e.g. height 20, border 2 and
        // spacing 2 give (20 - 8) / 2 = 6.
        float innerRadius = (mHeight - (borderWidth + spacingWidth) * 2) / 2;//填充圆角矩形圆角半径的计算：需很边框宽度和间隔宽度，不然填充的背景会超出外框，
        mPaint.setColor(progressBGColor);
        // This box sits inside the frame stroke plus the spacing gap; with border 2 and spacing 2
        // it starts 6 px in from each edge.
        mRectF.set(borderWidth * 2 + spacingWidth, borderWidth * 2 + spacingWidth,
                mWidth - borderWidth * 2 - spacingWidth, mHeight - borderWidth * 2 - spacingWidth);
        path.reset();//清除上次绘制留下的路径
        path.addRoundRect(mRectF, innerRadius, innerRadius, Path.Direction.CW);//裁切出圆角矩形（画布数为了获取实心部分）
        // The clip is never undone in onDraw, so the progress rectangle drawn next shows only
        // where it overlaps this background.
        canvas.clipPath(path);//按照path裁切画布
        canvas.drawPath(path, mPaint);//按照path画圆角矩形
        float progressPercent = progress / max;
        //进度
        mPaint.setColor(progressColor);
        int showWidth = mWidth - (spacingWidth + borderWidth) * 2;//显示部分宽（画布移动距离）
        // Shifts the rectangle left by showWidth * (1 - percent) so that only its right part lies
        // inside the clip. E.g. width 200, border 2, spacing 2 and progress 25 of 100 give
        // showWidth 192 and a shift of -144, which moves the right edge from 194 to 50.
        canvas.translate(-showWidth + showWidth * progressPercent, 0);
        canvas.drawRoundRect(mRectF, radius, radius, mPaint);//绘制进度条
    }

    /**
     * 设置是否进度条外框颜色
     */
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * 设置是否进度颜色
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    /**
     * 设置进度背景颜色
     */
    public void setProgressBGColor(int progressBGColor) {
        this.progressBGColor = progressBGColor;
    }

    /**
     * 设置是否进度条边框,间隔宽度
     * @param borderWidth 外框宽度
     * @param spacingWidth 间隔宽度
     */
    public void setBorderSpacingWidth(int borderWidth, int spacingWidth) {
        // Both arguments are dp values and are converted to pixels here.
        this.borderWidth = PxConverter.dp2px(getContext(), borderWidth);
        this.spacingWidth = PxConverter.dp2px(getContext(), spacingWidth);
    }

    /**
     * 设置进度值
     */
    public void setProgress(float progress) {
        // Only the upper bound is clamped; max stays 100 because nothing in this class changes it.
        this.progress = Math.min(progress,max);//取max与progress中较小的值
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //onMeasure重写的意义在于：根据具体情况，如果高度是自适应即使用了warp_content.默认情况系统并不知道控件的高度，此时使其显示20象素的高度
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Width takes the spec size for EXACTLY and AT_MOST and becomes 0 when UNSPECIFIED. onDraw
        // reads these stored sizes, not getWidth().
        int withSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            mWidth = withSize;
        } else {
            mWidth = 0;
        }
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            mHeight = 20;//warp_content，前文描述
        } else {
            mHeight = heightSize;
        }
        setMeasuredDimension(mWidth, mHeight);
    }
}
