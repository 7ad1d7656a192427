package co.belbefen.isdlink.ble.manager

import co.belbefen.isdlink.ble.model.BroadcastPacket

/**
 * Listener for scan results; onBleStatus reports the scanning state as a boolean.
 */
interface ScanCallBack {

    /**
     * 广播回调
     *
     * @param broadcastPacket 广播回调
     * Fire when scanned device broadcast message
     */
    fun onBleScanByte(broadcastPacket: BroadcastPacket)

    /**
     * 扫描状态回调
     * @param bool 扫描状态
     */
    fun onBleStatus(bool: Boolean)
}
