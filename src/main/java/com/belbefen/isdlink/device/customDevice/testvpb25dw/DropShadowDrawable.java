package com.belbefen.isdlink.device.customDevice.testvpb25dw;

/**
 * The soft shadow behind the PB25DW panels: the shadow shape of RadiusDrawable, given its colour
 * first. radius is the blur, shadowWidth how far the shadow reaches past the edge, offset where
 * it starts; states picks the L-shaped (right and bottom) shadow over the left and bottom one,
 * and position its downward form.
 */
public class DropShadowDrawable extends RadiusDrawable {

    public DropShadowDrawable(int color, int radius, int shadowWidth, int offset, boolean states, boolean position) {
        super(radius, color, shadowWidth, offset, states, position);
    }
}
