/*
 * Holds local file paths and success flags for firmware and BLE downloads.
 */
package co.belbefen.isdlink.ota.network

data class FirmwareDownloadResult(
    val firmwarePath: String?,
    val blePath: String?,
    val firmwareSuccess: Boolean,
    val bleSuccess: Boolean
)
