/*
 * Builds a checksum request frame: a lead byte picked by boolBlE, then 0xF6, 0x35 and 0x00, then
 * startAddress, size and appChecksum, each turned into 4 bytes by GlobalFunctions.integerToBytes.
 */
package co.belbefen.isdlink.ota.packet

import co.belbefen.isdlink.ble.packet.PackBase
import co.belbefen.isdlink.util.GlobalFunctions

import java.util.ArrayList

class OTAChecksumReq : PackBase() {
    var startAddress = 0
    var size = 0
    var appChecksum: Long = 0
    private var boolBlE = false
    override fun assemble(): ByteArray {
        val l = ArrayList<Byte>()
        l.add(if (boolBlE) 0x12.toByte() else 0x13.toByte())
        l.add(0xF6.toByte())
        l.add(0x35.toByte())
        l.add(0x00.toByte())
        l.addAll(GlobalFunctions.integerToBytes(startAddress, 4))
        l.addAll(GlobalFunctions.integerToBytes(size, 4))
        l.addAll(GlobalFunctions.integerToBytes(appChecksum, 4))
        return getBytes(l)
    }

    /**
     * Call before assemble(); left at false, the lead byte is 0x13, and true gives 0x12.
     */
    fun setBoolBlE(mBoolBlE: Boolean) {
        this.boolBlE = mBoolBlE
    }
}
