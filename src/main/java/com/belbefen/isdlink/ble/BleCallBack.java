package com.belbefen.isdlink.ble;

/**
 * BleGattCallback calls these on the Bluetooth callback thread, not the main thread.
 */
public interface BleCallBack {
    /**
     * 作用 蓝牙给出的信息回调
     * @param bytes
     */
    void onBleByte(byte[] bytes);
    /**
     * 作用 蓝牙连接状态
     * @param isConnect
     */
    public void isConnected(boolean isConnect);
    //作用 调试信息回调
    public void setDebugCallback(String str);
}
