/*
 * Describes one available firmware release. The SerializedName annotations bind it to JSON fields,
 * and Serializable lets it be passed between components.
 */
package co.belbefen.isdlink.ota

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OTAFirmware(
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("model") val model: String,
    @SerializedName("information") val information: String,
    @SerializedName("informationEn") val informationEn: String,
    @SerializedName("versionNumber") val versionNumber: String,
    @SerializedName("firmwareUrl") val firmwareUrl: String
) : Serializable, Sendable
