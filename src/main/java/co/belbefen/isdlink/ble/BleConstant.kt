/*
 * Gathers the Bluetooth LE identifiers as 16-bit values written in the standard base-UUID string
 * form, kept as const strings, plus an enum of connection stages.
 */
package co.belbefen.isdlink.ble

import java.util.UUID

object BleConstant {
    const val UUID_BLE_NOTIFY_DB01 = "0000db01-0000-1000-8000-00805f9b34fb"

    const val UUID_BLE_SERVICE_AF00 = "0000af00-0000-1000-8000-00805f9b34fb"
    const val UUID_BLE_WRITE_AF01 = "0000af01-0000-1000-8000-00805f9b34fb"
    const val UUID_BLE_WRITE_AF02 = "0000af02-0000-1000-8000-00805f9b34fb"

    const val UUID_BLE_SERVICE_DB00 = "0000db00-0000-1000-8000-00805f9b34fb"
    const val UUID_BLE_SERVICE_FEE0 = "0000fee0-0000-1000-8000-00805f9b34fb"
    const val UUID_BLE_WRITE_FEE1 = "0000fee1-0000-1000-8000-00805f9b34fb"

    /**
     * Held as a parsed UUID rather than a string; 0x2902 is the standard Client Characteristic
     * Configuration descriptor.
     */
    val DESCRIPTOR_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    enum class BleConnection {
        scan,
        connect,
        reconnect,
        binding,
        communication,
        disconnect,
        error,
        idle,
        ota,
        bleStatus //蓝牙本身的状态
    }
}
