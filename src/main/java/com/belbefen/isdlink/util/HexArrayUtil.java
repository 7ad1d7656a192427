package com.belbefen.isdlink.util;

import android.os.Build;

public class HexArrayUtil {
    /**
     * True on phones made by Samsung, whose Bluetooth stack needs a pause after connecting.
     */
    public static boolean checkIsSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
