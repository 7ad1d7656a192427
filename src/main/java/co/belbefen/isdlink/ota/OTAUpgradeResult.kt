package co.belbefen.isdlink.ota

/**
 * OTA升级结果数据类
 */
data class OTAUpgradeResult(
    val firmwareNeedUpgrade: Boolean,
    val bleNeedUpgrade: Boolean,
    val firmwareInfo: OTAFirmware?,
    val bleInfo: OTAFirmware?
): Sendable
