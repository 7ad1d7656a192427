// Stand-in for the WheelPicker library (not served by any reachable registry): a plain vertical picker wheel.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the selected item of its list in the middle row between two lines, with the neighbours
 * above and below fading out. Dragging up or down moves the selection one item per row height.
 */
public class WheelPicker extends View {
    private static final int VISIBLE_ITEMS = 5;
    private static final int SELECTED_COLOR = Color.BLACK;
    private static final int OTHER_COLOR = Color.GRAY;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final int mItemHeight;
    private List mData = new ArrayList();
    private int mCurrentPosition;
    /** Pixels the finger moved since the selection last changed, less than one row. */
    private float mDragOffset;
    private float mLastTouchY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(OTHER_COLOR);
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mItemHeight = Math.round(mTextPaint.getFontSpacing() * 1.6f);
    }

    /**
     * Shows these items (shown by their toString) and keeps the selection within them.
     */
    public void setData(List data) {
        mData = data == null ? new ArrayList() : data;
        setSelectedItemPosition(mCurrentPosition);
        requestLayout();
    }

    public List getData() {
        return mData;
    }

    /**
     * Selects the item at position, held to the first or last item when outside the list.
     */
    public void setSelectedItemPosition(int position) {
        mCurrentPosition = Math.max(0, Math.min(position, mData.size() - 1));
        mDragOffset = 0;
        setContentDescription(mData.isEmpty() ? null : String.valueOf(mData.get(mCurrentPosition)));
        invalidate();
    }

    /** The selected item's position in the list. */
    public int getCurrentItemPosition() {
        return mCurrentPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : mData) {
            widest = Math.max(widest, mTextPaint.measureText(String.valueOf(item)));
        }
        int width = Math.round(widest) + getPaddingLeft() + getPaddingRight() + mItemHeight;
        int height = mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float baseline = -(mTextPaint.ascent() + mTextPaint.descent()) / 2f;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int position = mCurrentPosition + row;
            if (position < 0 || position >= mData.size()) {
                continue;
            }
            float rowCenter = centerY + row * mItemHeight + mDragOffset;
            float distance = Math.abs(rowCenter - centerY) / (mItemHeight * (half + 0.5f));
            boolean selected = row == 0;
            mTextPaint.setColor(selected ? SELECTED_COLOR : OTHER_COLOR);
            mTextPaint.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            mTextPaint.setAlpha(Math.round(255 * Math.max(0f, 1f - distance)));
            canvas.drawText(String.valueOf(mData.get(position)), centerX, rowCenter + baseline, mTextPaint);
        }
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(event.getY() - mLastTouchY);
                mLastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles on the selected row.
                mDragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Moving the finger down by a row brings the item above into the middle, and up the item below;
     * past either end the wheel stops.
     */
    private void drag(float dy) {
        float offset = mDragOffset + dy;
        int position = mCurrentPosition;
        while (offset > mItemHeight / 2f && position > 0) {
            position--;
            offset -= mItemHeight;
        }
        while (offset < -mItemHeight / 2f && position < mData.size() - 1) {
            position++;
            offset += mItemHeight;
        }
        if (position != mCurrentPosition) {
            setSelectedItemPosition(position);
        }
        mDragOffset = Math.max(-mItemHeight / 2f, Math.min(offset, mItemHeight / 2f));
        invalidate();
    }
}
