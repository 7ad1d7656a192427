/*
 * Selects whether an OTA upgrade covers firmware, BLE, or both.
 */
package co.belbefen.isdlink.ota

/**
 * OTA升级类型
 */
enum class OTAUpgradeType {
    firmware,
    ble,
    both
}
