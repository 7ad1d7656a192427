/*
 * A FrameLayout that blocks touch gestures until setClick(true) is called. While the flag is
 * false, its children receive no touches.
 */
package com.belbefen.isdlink.device.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MaskLayerLayout extends FrameLayout {

    private boolean isClick = false;

    public MaskLayerLayout(Context context) {
        super(context);
    }

    public MaskLayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Refusing the down event makes the parent skip the rest of that gesture here.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && !isClick) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public boolean isClick() {
        return isClick;
    }
}
