/*
 * Keeps one static toast, cancelling the previous one before showing each new short message, so
 * toasts never queue up.
 */
package com.belbefen.isdlink.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Toast mToast;
    public static void showToast(Context context, String text) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
