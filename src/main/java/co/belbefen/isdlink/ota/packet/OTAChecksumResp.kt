/*
 * Reads a checksum reply: isStatus is true only when byte 3 is zero, and a null array leaves it
 * false.
 */
package co.belbefen.isdlink.ota.packet

import co.belbefen.isdlink.ble.packet.PackBase

class OTAChecksumResp : PackBase() {
    var isStatus = false
        private set
    private var mNull = false
    override fun parse(cmd: ByteArray?) {
        mNull = cmd != null && cmd[2] == 0x00.toByte()
        isStatus = cmd != null && cmd[3] == 0x00.toByte()
    }

    companion object {
        const val CMD_WORD = 0xF7
    }
}
