/*
 * Listener for BLE connection changes, received bytes, status flags and debug text.
 */
package co.belbefen.isdlink.ble.manager

interface BleCallBack {
    fun isConnected(isConnected: Boolean)

    fun onBleByte(bytes: ByteArray)

    fun onBleStatus(status: Boolean)

    fun onDebug(msg: String)
}
