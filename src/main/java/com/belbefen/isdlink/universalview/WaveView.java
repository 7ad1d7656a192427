package com.belbefen.isdlink.universalview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Fills the view from the bottom up to a level set by progress (0 to 100). In flow mode the top
 * edge is a wave that shifts left by translateX and redraws every waveSpeech ms. Otherwise the
 * level is a flat edge.
 */
public class WaveView extends View {

    /**
     * 控件的宽高
     * Control width and height
     */
    private int width;
    /**
     * One quadTo spans 2 * cycle px, so a full wave (crest plus trough) is 4 * cycle = 200 px.
     * translateX = 50 / 25 = 2 px per frame.
     */
    private int height;

    /**
     * 波长
     * wavelength
     */
    private int cycle = 50;

    /**
     * 波移动的位移
     * The displacement of the wave moving
     */
    private int translateX = cycle / 25;

    /**
     * 波的路径
     * 波的画笔
     * The path of the wave
     * The paintbrush of the wave
     */
    private Path path;
    /**
     * No colour is set in initPaint, so the wave uses the Paint default until setWaveColor is
     * called.
     */
    private Paint wavePaint;

    /**
     * 波的颜色
     * Wave color
     */
    private int waveColor;

    /**
     * 波的起始点
     * The starting point of the wave
     */
    private Point startPoint;


    /**
     * 波峰
     * crest
     */
    private int waveHeight = 20;

    /**
     * 当前进度,进度最大为100
     * current progress
     */
    private int progress = 0;

    //波速
    //Wave speed
    private int waveSpeech = 200;

    //是否进度自增
    //Whether the progress is automatically incremented
    private boolean isAutoIncrease = false;

    /**
     * Unboxed in onDraw, so setFlow must not be given null.
     */
    private Boolean isFlow = true;

    public WaveView(Context context) {
        super(context);
        initPaint(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }


    private void initPaint(Context context) {
        //Wave path and paint
        path = new Path();
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL);
    }


    /**
     * 初始化宽高
     * Initialize width and height
     *
     * @param widthMeasureSpec measure width info
     * @param heightMeasureSpec measure height info
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        // startPoint is recreated on every measure pass, so a relayout restarts the wave at its
        // leftmost phase.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureSize(400, widthMeasureSpec);
        height = measureSize(400, heightMeasureSpec);
        setMeasuredDimension(width, height);

        //初始化波的起始点，-cycle*4表示从有效区域最左边开始
        //Initialize the starting point of the wave, -cycle*4 means starting from the far left of the effective area
        startPoint = new Point(-cycle*4, 0);
    }


    /**
     * 计算宽高尺寸
     * Calculate width and height dimensions
     *
     * @param defaultSize 默认的宽高 Default width and height
     * @param spec width or height
     */
    private int measureSize(int defaultSize, int spec) {
        // AT_MOST takes the full offered size, so wrap_content fills like match_parent. The 400 px
        // default applies only to UNSPECIFIED.
        int size;
        int mode = MeasureSpec.getMode(spec);
        int measuredSize = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
            size = measuredSize;
        } else {
            size = defaultSize;
        }

        return size;
    }


    /**
     * 绘制波浪/Draw wave
     *
     * @param canvas 画布 Canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Progress is advanced before drawing, so auto mode shows 1 on its first frame and wraps
        // from 100 back to 0.
        super.onDraw(canvas);
        if (isAutoIncrease) {
            if (progress >= 100) {
                progress = 0;
            } else {
                progress++;
            }
        }

        if (isFlow) {
            //当进度达到100时，用波的颜色填满整个控件
            if (getProgress() != 100){
                //When the progress reaches 100, fill the whole view with the wave color
                setPadding(20, 20, 20, 20);
                // Leaves the path open at the wave's right end. The lineTo calls below close it
                // into a fillable region.
                path.reset();
                drawWavePath(canvas);

                //当进度为0时，不绘制任何图形
                //When the progress is 0, no graphics are drawn
                if (getProgress() != 0) {
                    //将波浪线闭合成填充区域
                    //Close the wave line into a filled area
                    path.lineTo(width, height);
                    path.lineTo(startPoint.x, height);
                    path.lineTo(startPoint.x, startPoint.y);
                    path.close();
                    canvas.drawPath(path, wavePaint);
                    path.reset();

                    // x runs -200, -198 ... -2 and then snaps back to -200. That jump is exactly
                    // one wavelength (4 * cycle), so the loop looks seamless: 100 frames, about 20
                    // s at 200 ms.
                    if (startPoint.x + translateX >= 0) {
                        startPoint.x = -cycle*4;
                    } else {
                        startPoint.x += translateX;
                    }
                }

                //波的流动性,每隔200毫秒移动translateX位移之后，重新绘制
                //Wave fluidity, move the translateX displacement every 200 milliseconds, and then redraw
                postInvalidateDelayed(waveSpeech);
            } else {
                // At exactly 100 no redraw is posted, so flowing and auto increase stop until
                // something else invalidates the view.
                Paint paint = new Paint();
                paint.setColor(waveColor);
                canvas.drawRect(0,0,getWidth(),getHeight(),paint);
            }



        } else {
            // Flat level, for example progress 25 with height 400 gives y = 300. No redraw is
            // scheduled here.
            startPoint.y = (int) ((1 - progress / 100.0) * height);

            path.moveTo(startPoint.x, startPoint.y);
            path.lineTo(width, startPoint.y);
            path.lineTo(width, height);
            path.lineTo(startPoint.x, height);
            path.close();

            canvas.drawPath(path, wavePaint);
            path.reset();
        }

    }

    /**
     * Eight quads with control points alternating above (odd index) and below the level line. The
     * wave covers startPoint.x to startPoint.x + 16 * cycle, so with x at -200 it reaches 600 px.
     */
    private void drawWavePath(Canvas canvas) {

        //The wave level is derived from the current progress
        startPoint.y = (int) ((1 - progress / 100.0) * height);
        path.moveTo(startPoint.x, startPoint.y);

        //Draw several wavelengths so that the wave can scroll to the leftmost side
        int nextX = 1;
        for (int index = 1; index <= 8; index++) {
            if (index % 2 == 0) {
                path.quadTo(startPoint.x + cycle * nextX, startPoint.y + waveHeight, startPoint.x + cycle * 2 * index, startPoint.y);
            } else {
                path.quadTo(startPoint.x + cycle * nextX, startPoint.y - waveHeight, startPoint.x + cycle * 2 * index, startPoint.y);
            }

            nextX += 2;
        }
    }


    /**
     * Nothing in this class sets isAutoIncrease back to false.
     */
    public void startIncrease(){
        isAutoIncrease = true;
        invalidate();
    }

    /**
     * 设置当前的进度
     * Set the current progress to determine the point of the wave
     */
    public void setProgress(int progress) {
        // Values outside [0, 100] throw instead of being clamped.
        if (progress > 100 || progress < 0) {
            throw new RuntimeException(this.getClass().getName() + "请设置[0,100]之间的值");
        }

        this.progress = progress;
        invalidate();
    }

    /**
     * 设置进度变化动画，即让进度逐渐变化到某个值的动画，此时仅仅用到了参数progress
     * Set the progress change animation, that is, the animation that makes the progress gradually change to a certain value. At this time, only the parameter progress is used.
     *
     * @param progress 进度
     * @param duration 动画时长 Animation duration
     */
    public void setProgress(int progress, int duration) {
        if (progress > 100 || progress < 0) {
            throw new RuntimeException(this.getClass().getName() + "请设置[0,100]之间的值");
        }

        // Animates from the current progress. An earlier animator is not cancelled, so overlapping
        // calls both keep writing progress.
        ValueAnimator animator = ValueAnimator.ofInt(this.progress, progress);
        animator.setDuration(duration);

        //此处：this.progress应为this的progress的类声明属性
        // Here: this.progress should be the progress class declaration attribute of this
        animator.setTarget(this.progress);

        //线性变化
        // Linear change
        animator.setInterpolator(new LinearInterpolator());
        // Each frame goes through setProgress, which re-checks the range and invalidates the view.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                setProgress(value);
            }
        });

        animator.start();
    }

    public int getProgress(){
        return this.progress;
    }

    /**
     * The stored colour is also used for the solid fill drawn at progress 100.
     */
    public void setWaveColor(int waveColor){
        this.waveColor = waveColor;
        wavePaint.setColor(waveColor);
    }

    public void setFlow(Boolean flow){
        isFlow = flow;
    }
}
