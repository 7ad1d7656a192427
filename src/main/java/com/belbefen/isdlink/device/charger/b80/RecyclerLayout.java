/*
 * LinearLayout that asks its parents not to intercept the rest of a gesture once a finger starts
 * moving, so a scrollable child keeps the drag instead of an enclosing scroll view.
 */
package com.belbefen.isdlink.device.charger.b80;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class RecyclerLayout extends LinearLayout {
    public RecyclerLayout(Context context) {
        super(context);
    }

    public RecyclerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            requestDisallowInterceptTouchEvent(true);
        }
        // Its own interception is left to LinearLayout's default.
        return super.onInterceptTouchEvent(ev);
    }
}
