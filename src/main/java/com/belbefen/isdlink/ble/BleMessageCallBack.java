/*
 * Callback interface whose implementer is asked to install its Bluetooth communication callback.
 */
package com.belbefen.isdlink.ble;

public interface BleMessageCallBack {
    /**
     * 作用 设置蓝牙通信回调
     */
    void setBleCallBack();
}
