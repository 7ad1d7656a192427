/*
 * Draws a battery level as a rounded bar filled from the left, with a sine-shaped front edge that
 * moves for as long as the level is above 0. The setters store a value and call invalidate, and
 * onDraw builds everything again from the current size on each frame. Each frame draws in this
 * order: clip to the rounded outline, paint the background gradient over the whole width, paint
 * the wavy fill, then draw the battery-care line. The fill advances mPhase and asks for another
 * frame, so the wave keeps moving with no timer.
 */
package com.belbefen.isdlink.device.customDevice.testvpb40;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The battery level of the PB40/PB25DW test screens: a rounded bar filled from the left up to the
 * level, its front edge a moving wave. The fill and the empty part each take a two-colour
 * gradient; with battery care on, a line marks the 80 % the battery then charges to.
 */
public class HorizontalWaveProgressView extends View {
    private static final int CARE_LIMIT = 80;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mWave = new Path();
    private final Path mClip = new Path();
    private final RectF mBounds = new RectF();
    /**
     * Each colour pair holds the start colour at index 0 and the end colour at index 1, which
     * become the left and right ends of a LinearGradient.
     */
    private int[] mWaveColors = {Color.GREEN, Color.GREEN};
    private int[] mBgColors = {Color.LTGRAY, Color.LTGRAY};
    private int mProgress;
    private boolean mBatteryCare;
    private boolean mPB25DW;
    /**
     * This is the wave's phase offset in radians. It grows by 0.15 each frame, so one full cycle
     * takes about 42 frames.
     */
    private float mPhase;

    public HorizontalWaveProgressView(Context context) {
        this(context, null);
    }

    public HorizontalWaveProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStrokeWidth(3);
    }

    public void setWaveColor(int startColor, int endColor) {
        mWaveColors = new int[]{startColor, endColor};
        invalidate();
    }

    public void setWaveColorBg(int startColor, int endColor) {
        mBgColors = new int[]{startColor, endColor};
        invalidate();
    }

    /** Level in percent, 0 to 100. */
    public void setProgress(int progress) {
        // Clamps the value, so 130 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setBatteryCare(boolean batteryCare) {
        mBatteryCare = batteryCare;
        invalidate();
    }

    /** The PB25DW draws the bar with round ends; the PB40 with small corners. */
    public void setPB25DW(boolean pb25dw) {
        mPB25DW = pb25dw;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth(), height = getHeight();
        // Before layout the size is 0. With a height of 0, y / height would be 0/0, so the drawing
        // is skipped.
        if (width == 0 || height == 0) {
            return;
        }
        // For a height of 40 px, the PB25DW gets a radius of 20 (fully round ends) and the PB40
        // gets a radius of 5.
        float corner = mPB25DW ? height / 2 : height / 8;
        mBounds.set(0, 0, width, height);
        mClip.reset();
        mClip.addRoundRect(mBounds, corner, corner, Path.Direction.CW);
        // Saving and clipping keeps the background, fill and line inside the rounded outline.
        // restore at the end undoes this.
        canvas.save();
        canvas.clipPath(mClip);
        mBgPaint.setShader(new LinearGradient(0, 0, width, 0, mBgColors[0], mBgColors[1], Shader.TileMode.CLAMP));
        canvas.drawRect(mBounds, mBgPaint);
        // For example, a width of 400 and a level of 45 give a fill edge at x = 180.
        float level = width * mProgress / 100f;
        if (mProgress > 0) {
            // The amplitude is width/40, capped at 12 px. A width of 400 gives 10, and a width of
            // 800 is capped at 12.
            float amplitude = Math.min(width / 40, 12);
            mWave.reset();
            // The path goes from the top-left corner along the top to the level, then down the
            // edge sampled every 4 px with one sine period over the height, then to the
            // bottom-left corner.
            mWave.moveTo(0, 0);
            mWave.lineTo(level, 0);
            for (float y = 0; y <= height; y += 4) {
                mWave.lineTo(level + amplitude * (float) Math.sin((y / height) * 2 * Math.PI + mPhase), y);
            }
            mWave.lineTo(0, height);
            mWave.close();
            // The fill gradient spans only the filled part. Math.max keeps the gradient at least 1
            // px long when the level is under a pixel, such as a width of 50 at 1 %.
            mFillPaint.setShader(new LinearGradient(0, 0, Math.max(level, 1), 0, mWaveColors[0], mWaveColors[1], Shader.TileMode.CLAMP));
            canvas.drawPath(mWave, mFillPaint);
            mPhase += 0.15f;
            // Redraws are requested only while the level is above 0, so a level of 0 stops the
            // animation.
            postInvalidateOnAnimation();
        }
        if (mBatteryCare) {
            // For a width of 400, the line sits at x = 320.
            float x = width * CARE_LIMIT / 100f;
            canvas.drawLine(x, 0, x, height, mLinePaint);
        }
        canvas.restore();
    }
}
