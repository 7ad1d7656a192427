/*
 * Builds a hardware-info request: the byte 0xE0, preceded by 0x13 only when bleBool was set to
 * false, so true or null gives one byte.
 */
package co.belbefen.isdlink.ble.packet

class HardwareInfoReq : PackBase() {
    private var bleBool: Boolean? = true

    override fun assemble(): ByteArray {
        val list = arrayListOf<Byte>()
        val localBleBool = bleBool
        if (localBleBool == false) {
            list.add(0x13)
        }
        list.add(0xE0.toByte())
        return getBytes(list)
    }

    fun setBleBool(bleBool: Boolean?) {
        this.bleBool = bleBool
    }
}
