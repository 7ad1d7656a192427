package co.belbefen.isdlink.ota

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * OTA 响应数据
 */
data class OTAResponse(
    @SerializedName("downloadList")
    val downloadList: Map<String, List<OTAFirmware>>
) : Serializable, Sendable
