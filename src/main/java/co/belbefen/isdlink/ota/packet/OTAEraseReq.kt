/*
 * Builds an erase request frame: a lead byte of 0x12 or 0x13 chosen by boolBlE, then 0xF2 and
 * 0x00, then startAddress and size as 4 bytes each.
 */
package co.belbefen.isdlink.ota.packet

import co.belbefen.isdlink.ble.packet.PackBase
import co.belbefen.isdlink.util.GlobalFunctions

import java.util.ArrayList

class OTAEraseReq : PackBase() {
    private var cmd: List<Byte>? = null
    var startAddress: Long = 0
    var size: Long = 0
    private var boolBlE = false
    override fun assemble(): ByteArray {
        val l = ArrayList<Byte>()
        l.add(if (boolBlE) 0x12.toByte() else 0x13.toByte())
        l.add(0xF2.toByte())
        l.add(0x00.toByte())
        l.addAll(GlobalFunctions.integerToBytes(startAddress, 4))
        l.addAll(GlobalFunctions.integerToBytes(size, 4))
        return getBytes(l)
    }

    fun setCmd(cmd: List<Byte>) {
        this.cmd = cmd
    }

    override fun parse(cmd: ByteArray?) {}

    /**
     * Defaults to false, which makes the lead byte 0x13; set it before assemble() to get 0x12.
     */
    fun setBoolBlE(mBoolBlE: Boolean) {
        this.boolBlE = mBoolBlE
    }
}
