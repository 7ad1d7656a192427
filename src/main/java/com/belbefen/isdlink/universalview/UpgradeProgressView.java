/*
 * Draws a progress ring. A full grey track circle is drawn first, then an orange arc with round
 * ends whose sweep is proportional to the clamped percent, starting at 12 o'clock.
 */
package com.belbefen.isdlink.universalview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.util.PxConverter;

/**
 * The firmware upgrade's progress: a grey ring filled clockwise from the top in orange.
 */
public class UpgradeProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float percent;

    public UpgradeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints share one stroke width of 6 dp. onDraw relies on this when it insets the
        // ring by half of trackPaint's width.
        float stroke = PxConverter.dp2px(context, 6);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.progress_cd_stroke1));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.progress_cd_stroke2));
    }

    /**
     * 0 to 100; may be called off the UI thread.
     */
    public void setPercent(float percent) {
        // Clamps the percent, so 120 becomes 100 and -3 becomes 0.
        this.percent = Math.max(0, Math.min(100, percent));
        // postInvalidate asks for a redraw from any thread, which is why setPercent may be called
        // off the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the rectangle is inset by half the stroke to keep
        // the ring from being cut at the view's edges. A 16 px stroke gives an 8 px inset.
        float inset = trackPaint.getStrokeWidth() / 2;
        ring.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(ring, 0, 360, false, trackPaint);
        // -90° is 12 o'clock. For example, 25 % sweeps 90° clockwise to 3 o'clock.
        canvas.drawArc(ring, -90, 360 * percent / 100, false, progressPaint);
    }
}
