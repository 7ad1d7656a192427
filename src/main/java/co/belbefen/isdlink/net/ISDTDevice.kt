/*
 * Pairs a device name with a drawable ID, which defaults to DEF_ICON.
 */
package co.belbefen.isdlink.net

data class ISDTDevice(
    val deviceName: String,
    val imgId: Int = DEF_ICON  // 默认图标
)
