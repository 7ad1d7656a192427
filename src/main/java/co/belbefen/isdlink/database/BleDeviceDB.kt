package co.belbefen.isdlink.database

import org.litepal.LitePalSupport
import java.io.Serializable

/**
 * A device the user has added: one row of its LitePal table.
 *
 * id is the row key that LitePal fills on save and on load; it stays 0 until the row is saved.
 * Rows are passed between activities as a Serializable extra.
 */
class BleDeviceDB : LitePalSupport(), Serializable {
    var id: Int = 0
    var deviceMAC: String? = null
    var deviceUUID: String? = null
    var userName: String? = null
    var deviceModelID: String? = null
    var deviceModel: String? = null
    var deviceName: String? = null
    var oemID: String? = null
    var imgName: String? = null
    var appSupport: String? = null
    var appVersion: String? = null
}
