package com.belbefen.isdlink.device.pb.pb40;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.ImageView;

import com.belbefen.isdlink.universalview.ProgressView;

/**
 * Animations the power-bank screens share: the turning ring while the device is being found, the
 * pulsing phone icon of the PB20W find, and the cable sliding in or out of a port.
 */
public class ViewAnimation {

    /**
     * A find runs as long as the device sounds: the 15 s the screens send with FindDeviceSetReq.
     */
    private static final int FIND_SECONDS = 15;

    /**
     * Shows the ring and turns it once a second for the find time; the caller hides it when the
     * animation ends.
     */
    public static ObjectAnimator rotateAnimation(ProgressView view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(FIND_SECONDS - 1);
        animator.start();
        return animator;
    }

    /**
     * Pulses the icon (grows and shrinks twice a second) for the find time.
     */
    public static ObjectAnimator locationAnimation20W(ImageView view) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.25f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.25f, 1f));
        animator.setDuration(500);
        animator.setRepeatCount(FIND_SECONDS * 2 - 1);
        animator.start();
        return animator;
    }

    /**
     * Slides the view vertically from one offset to the other (px) in 700 ms: a cable plugged in
     * moves up to the port, one pulled out moves back.
     */
    public static void chargeAnimator(View view, float fromY, float toY) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", fromY, toY);
        animator.setDuration(700);
        animator.start();
    }
}
