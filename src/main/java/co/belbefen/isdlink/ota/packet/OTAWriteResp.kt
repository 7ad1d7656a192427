/*
 * Parses a write reply, picking positions by length: a 7-byte array passes 1, 2 and 6 as the last
 * byteArrayToInteger argument for cpuIndex, statAddress and status, while any other length passes
 * 2, 3 and 7.
 */
package co.belbefen.isdlink.ota.packet

import co.belbefen.isdlink.ble.packet.PackBase
import co.belbefen.isdlink.util.GlobalFunctions

class OTAWriteResp : PackBase() {
    var statAddress = 0L
    var status = 0
        private set
    var cpuIndex = 0
        private set
    override fun parse(cmd: ByteArray?) {
        var index = if (cmd!!.size == 7) 1 else 2 //双CPU
        cpuIndex = GlobalFunctions.byteArrayToInteger(cmd, 1, index)
        statAddress = GlobalFunctions.byteArrayToInteger(cmd, 4, ++index).toLong()
        status = GlobalFunctions.byteArrayToInteger(cmd, 1, index + 4)
    }

    companion object {
        const val CMD_WORD = 0xF5
    }
}
