package com.belbefen.isdlink.device.pb.pb40.pbview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belbefen.isdlink.R;

/**
 * The moving dots between a port and the power bank: they run towards the bank while the port
 * takes power in (Input) and away from it while it gives power out (Output), by step px a frame.
 */
public class ScorllingView extends View {
    private static final int DOTS = 4;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mInput;
    private boolean mStarted;
    private int mStep = 4;
    private float mOffset;

    public ScorllingView(Context context) {
        this(context, null);
    }

    public ScorllingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(ContextCompat.getColor(context, R.color.pb40_progress_green));
    }

    /** Dots run towards the bank. */
    public void Input() {
        mInput = true;
        invalidate();
    }

    /** Dots run away from the bank. */
    public void Output() {
        mInput = false;
        invalidate();
    }

    /** Starts (or stops) the run at step px a frame. */
    public void isStarted(boolean started, int step) {
        mStarted = started;
        mStep = step;
        invalidate();
    }

    public void stop() {
        mStarted = false;
        mOffset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float gap = width / DOTS;
        float radius = Math.min(getHeight(), (int) gap) / 4f;
        for (int i = 0; i < DOTS; i++) {
            float x = (i * gap + mOffset) % width;
            canvas.drawCircle(mInput ? width - x : x, getHeight() / 2f, radius, mPaint);
        }
        if (mStarted && gap > 0) {
            mOffset = (mOffset + mStep) % width;
            postInvalidateOnAnimation();
        }
    }
}
