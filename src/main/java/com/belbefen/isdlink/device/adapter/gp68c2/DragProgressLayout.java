/*
 * RelativeLayout that asks its parent chain not to intercept touches while a gesture goes down or
 * moves inside it, so drags stay with its children instead of going to a scrolling ancestor.
 */
package com.belbefen.isdlink.device.adapter.gp68c2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class DragProgressLayout extends RelativeLayout {


    public DragProgressLayout(Context context) {
        super(context);
    }

    public DragProgressLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The framework clears the disallow flag at each ACTION_DOWN, so setting it on DOWN as
        // well as MOVE covers every gesture from its start.
        if (ev.getAction() == MotionEvent.ACTION_MOVE || ev.getAction() == MotionEvent.ACTION_DOWN) {
            requestDisallowInterceptTouchEvent(true);
        }

        return super.onInterceptTouchEvent(ev);
    }
}
