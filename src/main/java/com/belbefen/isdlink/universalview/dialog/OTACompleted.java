/*
 * Single-method callback that hands an int result to its implementer.
 */
package com.belbefen.isdlink.universalview.dialog;

public interface OTACompleted {
    void oTACompleted(int result);
}
