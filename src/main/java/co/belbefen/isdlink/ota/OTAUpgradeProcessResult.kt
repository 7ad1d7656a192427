package co.belbefen.isdlink.ota

/**
 * OTA 升级流程结果
 */
data class OTAUpgradeProcessResult(
    val success: Boolean,
    val firmwareUpgraded: Boolean = false,
    val bleUpgraded: Boolean = false,
    val error: OTAError? = null
)
