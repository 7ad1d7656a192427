/*
 * Builds a frame carrying one data chunk: an optional lead byte, then 0xF4 and 0x00, the 4-byte
 * startAddress, and each byte of data in order. The lead byte, 0x12 or 0x13 by boolBlE, is added
 * only when oldBool is true. Callers set oldBool, startAddress and data first; without setData the
 * frame ends after the address.
 */
package co.belbefen.isdlink.ota.packet

import co.belbefen.isdlink.ble.packet.PackBase
import co.belbefen.isdlink.util.GlobalFunctions

import java.util.ArrayList

class OTAWriteReq : PackBase() {
    private var startAddress = 0
    private var oldBool = false
    private var boolBlE = false
    private var cmd: List<Byte>? = null
    private var data = ByteArray(0)
    override fun assemble(): ByteArray {
        val l = ArrayList<Byte>()
        if (oldBool) {
            l.add(if (boolBlE) 0x12.toByte() else 0x13.toByte())
        }
        l.add(0xF4.toByte())
        l.add(0x00.toByte())
        l.addAll(GlobalFunctions.integerToBytes(startAddress, 4))
        for (b in data) {
            l.add((b.toInt() and 0xFF).toByte())
        }
        return getBytes(l)
    }

    fun setStartAddress(startAddress: Int) {
        this.startAddress = startAddress
    }

    fun setData(data: ByteArray) {
        this.data = data
    }

    fun setOldBool(oldBool: Boolean) {
        this.oldBool = oldBool
    }

    fun setBoolBlE(mBoolBlE: Boolean) {
        this.boolBlE = mBoolBlE
    }
}
