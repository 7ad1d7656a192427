/*
 * Receives debug text; BleGattCallback passes it the bytes notified on DB01.
 */
package com.belbefen.isdlink.ble;

public interface DebugCallback {
    //类作用 调试信息回调
    public void setDebugCallback(String str);
}
