/*
 * Draws a horizontal progress bar as three nested rounded rectangles: an outer border, an inner
 * background and a fill whose right edge follows progress from 0 to 100. The three colors come
 * from XML attributes when the view is constructed. Insets and the default size come from dp
 * values set in init. onDraw recomputes the right and bottom edges of every rectangle from the
 * current view size, and each setter calls invalidate so the next draw picks up the new value.
 */
package com.belbefen.isdlink.device.pb.pb70w100w;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.util.PxConverter;

public class BorderProgressView extends View {
    private Paint borderPaint1,borderPaint2,mPaint;
    private int progress,borderColor1,borderColor2,color,borderRadius,lowValue,offsetWidth,borderWidth1,borderWidth2,borderHeight2,offsetHeight,progressDefaultWidth,progressDefaultHeight;
    private RectF rectBorder,rect;
    private RectF rectBackground;

    public BorderProgressView(Context context) {
        this(context,null);
    }

    public BorderProgressView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * The shorter constructors chain here. Colors are read by position 0, 1 and 2 of the
     * R.styleable.BorderProgressView array, and each falls back to its hex default when the
     * attribute is absent.
     */
    public BorderProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        // 获取自定义属性配置
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.BorderProgressView);

        // 从属性集合获取颜色
        borderColor1 = typedArray.getColor(0, Color.parseColor("#cccccc"));
        borderColor2 = typedArray.getColor(1, Color.parseColor("#e6e6e6"));
        color = typedArray.getColor(2, Color.parseColor("#55d400"));

        // 获取属性后必须执行回收，保证内存优化
        typedArray.recycle();

        // Must run after the colors are read, because mPaint copies `color` here. Nothing changes
        // that paint's color afterwards.
        init(context);
    }

    private void init(Context context) {
        // 设置外边框画笔属性
        borderPaint1 = new Paint();
        borderPaint1.setAntiAlias(true); // 抗锯齿
        borderPaint1.setStyle(Paint.Style.FILL_AND_STROKE); // 设置画笔为填充模式
        borderPaint1.setStrokeCap(Paint.Cap.ROUND); // 设置画笔的圆角形状

        // 设置内边框画笔属性
        borderPaint2 = new Paint();
        borderPaint2.setAntiAlias(true); // 抗锯齿
        borderPaint2.setStyle(Paint.Style.FILL); // 设置画笔为填充模式
        borderPaint2.setStrokeCap(Paint.Cap.ROUND); // 设置画笔的圆角形状

        // 设置填充效果画笔
        mPaint = new Paint();
        mPaint.setColor(color); // 设置画笔颜色
        mPaint.setAntiAlias(true); // 设置抗锯齿
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE); // 画笔风格
        mPaint.setStrokeCap(Paint.Cap.ROUND); // 设置画笔圆角

        //x轴偏移量
        offsetWidth = PxConverter.dp2px(context,2);
        //y轴偏移量
        offsetHeight = PxConverter.dp2px(context,2);
        //外框展示的宽度
        borderWidth1 = PxConverter.dp2px(context,2);
        //中间框设计偏移线的宽度
        borderWidth2 = PxConverter.dp2px(context,1);
        //中间框设计偏移线的高度
        borderHeight2 = PxConverter.dp2px(context,1);
        //最外框线的圆角弧度。
        borderRadius = PxConverter.dp2px(getContext(),20);
        //假设进度只有1%，为了美观，设定1%对应的进度条。
        lowValue = PxConverter.dp2px(getContext(),5);
        //xml如果宽，使用wrap_content时使用默认值。
        progressDefaultWidth = PxConverter.dp2px(getContext(),150);
        progressDefaultHeight = PxConverter.dp2px(getContext(),15);
        // Only left and top are fixed here: the border is 2dp in, the background 4dp and the fill
        // 5dp. Right and bottom are set on every draw.
        rectBorder = new RectF(offsetWidth,offsetHeight,0,0);
        rectBackground = new RectF(offsetWidth + borderWidth1,offsetHeight + borderWidth1,0,0);
        rect = new RectF(offsetWidth + borderWidth1 + borderWidth2,offsetWidth + borderWidth1 + borderHeight2,0,0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 获取控件宽高
        int width = getWidth();
        int height = getHeight();

        // 设置画笔颜色
        borderPaint1.setColor(borderColor1);
        // Colors are applied at draw time, so a setter's new value takes effect on the redraw it
        // triggers.
        borderPaint2.setColor(borderColor2);

        // 画外边框
        rectBorder.right = width - offsetWidth;
        rectBorder.bottom = height  - offsetHeight;
        canvas.drawRoundRect(rectBorder,borderRadius,borderRadius,borderPaint1);

        // 画背景
        rectBackground.right = width - (offsetWidth + borderWidth1);
        rectBackground.bottom = height - (offsetWidth + borderWidth1);
        canvas.drawRoundRect(rectBackground,borderRadius,borderRadius,borderPaint2);

        int progressRight = progress;
        // Progress outside 0..100 leaves rect.right at its previous value, which starts at 0.
        // Example in dp with a 150 wide view: the usable span is 150 - 2*5 = 140, so progress 50
        // gives value 70 and a right edge at 75. Progress 100 ends 5dp from the edge, just inside
        // the background.
        if(progressRight >= 0 && progressRight <= 100){
            float kong = (float) width - (offsetWidth + borderWidth1 + borderWidth2) * 2;
            float value = (float) (progressRight/100.0 * kong);
            // A nonzero progress is raised to the lowValue width so it stays visible. Progress 1
            // on a 140dp span is 1.4dp and becomes 5dp. Progress 0 keeps the fill at zero width.
            if(value < lowValue) {
                if(progressRight != 0) {value = lowValue;}
                else {value = 0;}
            }
            this.rect.right = value + (offsetWidth + borderWidth1 + borderWidth2);
        }
        // The fill bottom is recomputed even when progress is out of range, so the height always
        // tracks the view.
        this.rect.bottom = height - (offsetWidth + borderWidth1 + borderHeight2);
        // 画填充
        canvas.drawRoundRect(rect,borderRadius,borderRadius,mPaint);
    }

    /**
     * 精确测量的函数
     *
     * @param widthMeasureSpec  宽度上的参考来源
     * @param heightMeasureSpec 高度上的参考来源
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size from super is immediately replaced by setMeasuredDimension with the values
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int realWidth = measureSize(progressDefaultWidth,widthMeasureSpec);
        int realHeight = measureSize(progressDefaultHeight,heightMeasureSpec);
        setMeasuredDimension(realWidth, realHeight);
    }

    private int measureSize(int defaultSize,int measureSpec) {
        int realSize = defaultSize;
        int measureMode = MeasureSpec.getMode(measureSpec);
        int measureSize = MeasureSpec.getSize(measureSpec);
        // EXACTLY uses the given size, AT_MOST caps the default at the limit, and any other mode
        // keeps the default. For example, wrap_content inside a 100dp-wide parent gives min(150,
        // 100) = 100dp.
        if (measureMode == MeasureSpec.EXACTLY) {
            realSize = measureSize;
        } else if (measureMode == MeasureSpec.AT_MOST) {
            realSize = Math.min(defaultSize,measureSize);
        }
        return realSize;
    }

    // 设置进度, 会调用 onDraw 方法重新绘制
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Changes the inner background rectangle's color, not the View background.
     */
    public void setBackgroundColor2(int color) {
        this.borderColor2 = color;
        invalidate();
    }

    /**
     * The radius is in pixels and applies to all three rectangles.
     */
    public void setBorderRadius(int radius) {
        this.borderRadius = radius;
        invalidate();
    }

    public void setBorderColor1(int color) {
        this.borderColor1 = color;
        invalidate();
    }
}
