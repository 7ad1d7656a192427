/*
 * Builds a fixed three-byte frame: 0x12 when boolBlE is set through its setter, otherwise 0x13,
 * followed by 0xFC and 0xCA.
 */
package co.belbefen.isdlink.ota.packet

import co.belbefen.isdlink.ble.packet.PackBase

import java.util.ArrayList

class OTARebootReq : PackBase() {
    private var boolBlE = false
    override fun assemble(): ByteArray {
        val l = ArrayList<Byte>()
        l.add(if (boolBlE) 0x12.toByte() else 0x13.toByte())
        l.add(0xFC.toByte())
        l.add(0xCA.toByte())
        return getBytes(l)
    }

    fun setBoolBlE(mBoolBlE: Boolean) {
        this.boolBlE = mBoolBlE
    }
}
