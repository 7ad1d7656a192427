package com.belbefen.isdlink.util;

import android.content.Context;

public class PxConverter {
    /**
     * Dp to whole pixels, rounded: 10dp at density 2.625 gives 26.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
