/*
 * Fills the view from one side up to a wavy vertical edge and animates it by redrawing every
 * waveSpeech milliseconds. onMeasure fixes the size and resets the wave start. Each onDraw builds
 * the edge through drawWavePath, closes it against the right side, fills it, moves the wave down
 * and schedules the next frame. Progress 0 to 100 sets the edge position; at 100 the whole view is
 * filled and no further frame is scheduled.
 */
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
 * 功能：自定义View
 */
public class RippleView extends View {
    /**
     * 周期定义
     */
    private int cycle = 50;
    /**
     * 波纹的位移
     */
    private int translateX = cycle / 25;
    /*
    * 上下浮动的高度
    * */
    private int waveHeight = 20;
    /**
     * 当前的进度
     */
    private int progress = 0;
    /**
     * 波纹颜色
     */
    private int waveColor;
    /**
     * 控件的宽度
     */
    private int width;
    /**
     * 控件的高度
     */
    private int height;
    /**
     * 波动速度  波动速度还与 {@link #translateX} 有关
     */
    private int waveSpeech = 200;
    /**
     * 用来绘制波动效果的画笔
     */
    private Paint wavePaint;
    /**
     * 通过贝塞尔曲线来绘制
     */
    private Path path;

    /**
     * 开始的点
     */
    private Point startPoint;

    /**
     * 自动增加进度
     */
    private boolean isAutoIncrease = false;

    /**
     * 0是正向
     * 1是反向
     */
    private int direction = 0;


    public RippleView(Context context) {
        super(context);
        initPaint(context);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    /**
     * 初始化画笔
     */
    private void initPaint(Context context) {
        path = new Path();
        wavePaint = new Paint();
        //抗锯齿
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Unspecified specs fall back to 400 px.
        width = measureSize(400, widthMeasureSpec);
        height = measureSize(400, heightMeasureSpec);

        setMeasuredDimension(width, height);
        // Each measure puts the wave at y = 0. The first frame then resets it to -4 * cycle =
        // -200, because 0 + translateX is not below 0.
        startPoint = new Point(-cycle * 4, 0);
    }

    /**
     * 判断测量规格
     */
    private int measureSize(int defaultSize, int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.EXACTLY) {
            return size;
        }
        return defaultSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rotating 180 degrees about the origin and then translating by (-width, -height) maps (x,
        // y) to (width - x, height - y). Direction 1 therefore fills from the left and scrolls the
        // wave upwards.
        if (direction == 1) {
            canvas.rotate(180);
            canvas.translate(-getWidth(), -getHeight());
        }

        setPadding(20, 20, 20, 20);
        drawWavePath(canvas);
        // Progress advances after the edge is built, so the check below already sees the new
        // value. A stored 100 wraps to 0 on the next draw.
        if (isAutoIncrease) {
            if (progress >= 100) {
                progress = 0;
            } else {
                progress++;
            }
        }

        // Progress 0 fills nothing but keeps the frame loop running.
        if (getProgress() != 100) {
            if (getProgress() != 0) {
                // From the wave's last point the path runs to the bottom-right and top-right
                // corners and back to the start, filling the area right of the wave; e.g. width
                // 400 and progress 25 put the edge at x = 300.
                path.lineTo(width, height);
                path.lineTo(width, 0);
                path.lineTo(startPoint.x, startPoint.y);
                path.close();
                canvas.drawPath(path, wavePaint);
                path.reset();
                // The wave moves down translateX = 2 px per frame from -200 until the next step
                // would reach 0. It then jumps back 200 px, one full wave period, so the motion
                // looks continuous.
                if (startPoint.y + translateX >= 0) {
                    startPoint.y = -cycle * 4;
                } else {
                    startPoint.y += translateX;
                }
            }

            postInvalidateDelayed(waveSpeech);

        } else {
            Paint paint = new Paint();
            paint.setColor(waveColor);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }

    /**
     * 通过贝塞尔曲线绘制 path
     */
    private void drawWavePath(Canvas canvas){
        this.startPoint.x = (int) ((1.0 - progress / 100.0) * width);
        path.reset();
        path.moveTo(startPoint.x, startPoint.y);
        int flag=1;
        // Eight quadratic segments, each 2 * cycle = 100 px tall, make the edge reach 800 px below
        // startPoint.y. Segment i has its control point at its vertical middle, cycle * (2i - 1),
        // shifted waveHeight left on odd i and right on even i, so the curve bulges waveHeight / 2
        // = 10 px each way.
        for (int i = 1; i <= 8; i++) {
            if(i%2==0){
                path.quadTo(startPoint.x+waveHeight, startPoint.y + cycle * flag, startPoint.x , startPoint.y + cycle * 2 *i);

            }else {
                path.quadTo(startPoint.x-waveHeight, startPoint.y + cycle * flag, startPoint.x , startPoint.y + cycle * 2 *i);
            }
            flag+=2;
        }
    }
    /**
     * 开始自动增加进度
     */
    public void startIncrease() {
        isAutoIncrease = true;
        invalidate();
    }

    /**
     * 设置进度并刷新界面
     */
    public void setProgress(int progress) {
        if (progress > 100 || progress < 0) {
            throw new RuntimeException(getClass().getName() + "请设置[0,100]之间的值");
        }
        this.progress = progress;
        invalidate();
    }

    /**
     * 设置进度并刷新界面
     */
    public void setProgress(int progress, int duration) {
        if (progress > 100 || progress < 0) {
            throw new RuntimeException(getClass().getName() + "请设置[0,100]之间的值");
        }
        // Animates linearly from the current progress to the target over duration milliseconds,
        // passing each value through setProgress(int) so each step is range-checked and redrawn.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(this.progress, progress);
        valueAnimator.setDuration(duration);
        valueAnimator.setTarget(this.progress);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Integer) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    /**
     * 获取进度
     */
    public int getProgress() {
        return progress;
    }

    /**
     * 设置需要填充颜色
     */
    public void setWaveColor(int waveColor) {
        // The field is kept for the full-fill branch, which draws with its own paint.
        this.waveColor = waveColor;
        wavePaint.setColor(waveColor);
    }


    /**
     * 设置波纹起伏高度
     */
    public void setWaveHeight(int waveHeight) {
        // Takes effect when drawWavePath next rebuilds the path; the visible bulge is half this
        // value.
        this.waveHeight = waveHeight;
    }

    public void setDirection(int direction) {
        // 1 mirrors the drawing in onDraw; any other value draws it unflipped.
        this.direction = direction;
    }
}
