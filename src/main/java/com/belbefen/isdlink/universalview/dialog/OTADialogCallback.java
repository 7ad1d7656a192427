/*
 * Single-method callback through which a dialog passes an int result.
 */
package com.belbefen.isdlink.universalview.dialog;

public interface OTADialogCallback {
    void otaDialogCallback(int result);
}
