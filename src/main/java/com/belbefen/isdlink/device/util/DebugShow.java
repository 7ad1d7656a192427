/*
 * Called by Presenters.clickDebug once the debug tap sequence succeeds.
 */
package com.belbefen.isdlink.device.util;

/**
 * 方便开发者显示debug工具。
 */
public interface DebugShow {
    void setDebugShow();
}
