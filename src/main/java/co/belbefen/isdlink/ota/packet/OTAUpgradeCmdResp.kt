/*
 * Keeps byte 2 of the reply as an unsigned status from 0 to 255; null input throws.
 */
package co.belbefen.isdlink.ota.packet

import co.belbefen.isdlink.ble.packet.PackBase

class OTAUpgradeCmdResp : PackBase() {
    var status = 0
    override fun parse(cmd: ByteArray?) {
        status = (cmd!![2].toInt() and 0xFF)
    }

    companion object {
        const val CMD_WORD = 0xF1
    }
}
