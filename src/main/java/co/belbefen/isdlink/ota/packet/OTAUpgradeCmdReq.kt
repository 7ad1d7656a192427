/*
 * Builds a three-byte frame: 0x12 or 0x13 by the public boolBlE flag, followed by 0xF0 and 0xAC.
 */
package co.belbefen.isdlink.ota.packet

import co.belbefen.isdlink.ble.packet.PackBase

import java.util.ArrayList

class OTAUpgradeCmdReq : PackBase() {
    var boolBlE = false
    override fun assemble(): ByteArray {
        val l = ArrayList<Byte>()
        l.add(if (boolBlE) 0x12.toByte() else 0x13.toByte())
        l.add(0xF0.toByte())
        l.add(0xAC.toByte())
        return getBytes(l)
    }
}
