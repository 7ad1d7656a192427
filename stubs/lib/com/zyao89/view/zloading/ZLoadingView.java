// Stand-in for the ZLoadingView library (not served by any reachable registry): a plain turning ring arc as the loading sign.
package com.zyao89.view.zloading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a three-quarter ring that turns once a second while the view is shown.
 */
public class ZLoadingView extends View {
    private static final long TURN_MILLIS = 1000;
    private static final int DEFAULT_SIZE_DP = 48;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcBounds = new RectF();
    private Z_TYPE mType = Z_TYPE.ROTATE_CIRCLE;

    public ZLoadingView(Context context) {
        this(context, null);
    }

    public ZLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.DKGRAY);
    }

    /**
     * Picks the animation; ROTATE_CIRCLE is the turning ring.
     */
    public void setLoadingBuilder(Z_TYPE type) {
        mType = type;
        invalidate();
    }

    /**
     * Sets the colour of the ring.
     */
    public void setColorFilter(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0 || mType != Z_TYPE.ROTATE_CIRCLE) {
            return;
        }
        float stroke = Math.max(2f, size / 10f);
        float radius = (size - stroke) / 2f;
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        mPaint.setStrokeWidth(stroke);
        mArcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        float angle = (SystemClock.uptimeMillis() % TURN_MILLIS) * 360f / TURN_MILLIS;
        canvas.drawArc(mArcBounds, angle, 270f, false, mPaint);
        // The next frame is asked for only while the view is drawn, so a hidden view stops turning.
        postInvalidateOnAnimation();
    }
}
