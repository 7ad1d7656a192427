/*
 * Builds the serializable display model for a scanned device by matching its id against the cached
 * NetDevice list and a built-in id table. setScanItemModel walks the cache and takes the first
 * entry whose comma-separated id list contains the id. It fills in names, images, hint text and an
 * SVG loaded from a local file named after that entry's imgName. getDeviceImage maps ids to an
 * ISDTDevice name and drawable, with a generic fallback. The two getCurrentNetDevice overloads run
 * the same id match against the cache that VersionManager returns, without building a model.
 */
package co.belbefen.isdlink.add.adapter

import android.content.Context

import co.belbefen.isdlink.R
import co.belbefen.isdlink.main.MyApplication
import co.belbefen.isdlink.net.ISDTDevice
import co.belbefen.isdlink.net.NetDevice
import co.belbefen.isdlink.net.VersionManager
import co.belbefen.isdlink.util.GlobalFunctions

import com.caverock.androidsvg.SVG

import java.io.Serializable

import kotlin.jvm.JvmStatic

/**
 * Fields default to zero or null, and callers get this all-default state back when no cached
 * device matches.
 */
class ScanItemModel(
    var imgID: Int = 0,
    var deviceModel: String? = null,
    var device: String? = null,
    var addRssi: Int = 0,
    var hintImg: Int = 0,
    var hintImgName: String? = null,
    var hintTitle: String? = null,

    var imgName: String? = null,
    var appSupport: String? = null,
) : Serializable {
    /**
     * Excluded from Java serialization, so a deserialized copy has svg set to null and must load
     * it again if it is needed.
     */
    @Transient
    var svg: SVG? = null

    companion object {
        @JvmStatic
        fun setScanItemModel(
            id: String?,
            oemId: String?,
            cachedDevices: List<NetDevice>?
        ): ScanItemModel {
            val scanItemModel = ScanItemModel()

            // A null id skips the lookup and returns the default model. A non-null id requires
            // cachedDevices to be non-null because of the !! below.
            if (id != null) {
                for (netDevice in cachedDevices!!) {
                    // Example: an entry id of "01c00000, 81c00000" splits and trims to [01c00000,
                    // 81c00000], so the id 81c00000 matches it. Matching is exact and
                    // case-sensitive.
                    val deviceIds = netDevice.id.split(",").map { it.trim() }.toMutableList()
                    if (deviceIds.contains(id)) {
                        scanItemModel.imgID = getDeviceImage(id)!!.imgId
                        // When the cached entry's appSupport is "0", the server's device name is
                        // used. Any other value, including null, takes the name from
                        // getDeviceImage.
                        scanItemModel.deviceModel =
                            if (netDevice.appSupport == "0") netDevice.device else getDeviceImage(
                                id
                            )!!.deviceName
                        scanItemModel.device =
                            if (netDevice.appSupport == "0") netDevice.device else getDeviceImage(
                                id
                            )!!.deviceName
                        scanItemModel.hintImg = getDeviceImage(id)!!.imgId
                        scanItemModel.hintImgName = netDevice.imgHintName
                        scanItemModel.addRssi = -1 * 100
                        scanItemModel.hintTitle =
                            MyApplication.context.getString(R.string.power200_add_hint)

                        // The file name is imgName with .svg appended. A null imgName becomes the
                        // literal text "null.svg" through Kotlin string concatenation.
                        scanItemModel.svg = GlobalFunctions.getSvgFromLocalFile(
                            MyApplication.context,
                            netDevice.imgName + ".svg"
                        )

                        scanItemModel.imgName = netDevice.imgName
                        scanItemModel.appSupport = netDevice.appSupport
                        // Stops at the first matching entry, so when several cache entries list
                        // the same id, the earliest one wins.
                        break
                    }
                }

            }

            return scanItemModel
        }

        /**
         * Each branch lists the id variants that share one name and drawable. Branches that pass
         * only a name use ISDTDevice's one-argument form. Any unlisted id, and also null, falls to
         * the generic ISDT entry, so the result is never null.
         */
        fun getDeviceImage(deviceId: String?): ISDTDevice {
            return when (deviceId) {
                    "01c00000", "81c00000" -> ISDTDevice("608PD", R.drawable.ic_608pd_logo)
                    "01c00100", "81c00100" -> ISDTDevice("405AC", R.drawable.ic_405ac_logo)
                    "01c00200", "81c00200" -> ISDTDevice("F160", R.drawable.ic_f160_logo)
                    "01c00400", "81c00400" -> ISDTDevice("F400", R.drawable.ic_f400_logo)
                    "01c00500", "81c00500" -> ISDTDevice("X24", R.drawable.ic_x24_logo)
                    "01c00600", "81c00600" -> ISDTDevice("A80", R.drawable.ic_a80_logo)
                    "01c00700", "81c00700" -> ISDTDevice("E405", R.drawable.ic_e405_logo)
                    "01b00101", "81b00101" -> ISDTDevice("BL8", R.drawable.ic_bl8)

                    "01010000", "81010000" -> ISDTDevice("K4", R.drawable.ic_k4)
                    "01020000", "81020000" -> ISDTDevice("X16", R.drawable.ic_x16)
                    "01030000", "81030000" -> ISDTDevice("Air8", R.drawable.ic_air8)
                    "01040000", "81040000" -> ISDTDevice("K2Air", R.drawable.ic_k2air)
                    "01120000", "01120001", "81120000", "81120001" -> ISDTDevice("PB25DW")
                    "01120020", "81120020" -> ISDTDevice("MAG20")
                    "01170000", "81170000" -> ISDTDevice("GP68C2")
                    "01170001", "81170001" -> ISDTDevice("ZIP")
                    "81200200" -> ISDTDevice("K2ZIP", R.drawable.ic_k2zip)
                    "01600100", "81600100" -> ISDTDevice("Sport160", R.drawable.ic_sport160_logo)
                    "01300001", "81300001" -> ISDTDevice("PB20 mini")
                    "01200100", "81200100" -> ISDTDevice("Q6RETRO", R.drawable.ic_q6)

                    "0109003c", "01090050",
                    "8109003c", "81090050"
                        ->
                        ISDTDevice("B80", R.drawable.ic_b80)


                    "01080000" -> ISDTDevice("Power 200")
                    "010d0000" -> ISDTDevice("Power 200H")
                    "010e0000" -> ISDTDevice("Power 200X")

                    "010a0000", "010a0001", "810a0000", "810a0001" -> ISDTDevice("PB40")
                    "010b0000", "010b0001", "810b0000", "810b0001" -> ISDTDevice("PB10DW")
                    "010c0000", "810c0000" -> ISDTDevice("PB50DW")

                    "010f0000", "810f0000" -> ISDTDevice("A4 Air")
                    "010f00a8", "810f00a8" -> ISDTDevice("A8 Air")

                    "01050000", "81050000" -> ISDTDevice("NP2 Air")
                    "01060000", "81060000" -> ISDTDevice("LP2 Air")
                    "01070000", "81070000" -> ISDTDevice("C4 Air")
                    "01110000", "81110000" -> ISDTDevice("EDGE")

                else -> ISDTDevice("ISDT", R.drawable.ic_isdticon)
            }
        }

        fun getCurrentNetDevice(
            context: Context,
            broadcastModelId: String?,
            dbModelId: String?
        ): NetDevice? {
            // The broadcast id takes precedence, and the stored id is used only when it is null.
            // With both null the result is null, and the cache is never read.
            val modelId = broadcastModelId ?: dbModelId ?: return null
            // Builds a new VersionManager on each call. A null cache gives null.
            val cachedDevices = VersionManager(context).getCachedDevices() ?: return null
            // find returns the first entry whose trimmed id list contains the id, or null when no
            // entry does.
            return cachedDevices.find { netDevice ->
                val deviceIds = netDevice.id.split(",").map { it.trim() }
                modelId in deviceIds
            }
        }

        /**
         * Uses the same match as the overload above, but for a single id that is already known to
         * be non-null.
         */
        fun getCurrentNetDevice(context: Context, deviceId: String): NetDevice? {
            val cachedDevices = VersionManager(context).getCachedDevices() ?: return null
            return cachedDevices.find { netDevice ->
                val deviceIds = netDevice.id.split(",").map { it.trim() }
                deviceId in deviceIds
            }
        }
    }

}
