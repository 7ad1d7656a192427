/*
 * Builds a 19-byte bind packet: one fixed leading byte, the 32-character hex UUID packed as 16
 * bytes, a zero byte, then the low byte of status.
 */
package co.belbefen.isdlink.ble.packet

class BindReq : PackBase() {
    private var uuid: String? = null

    var status: Int = 0

    override fun assemble(): ByteArray? {
        val localUuid = uuid ?: return null
        if (localUuid.length != 32) {
            return null
        }

        val list = arrayListOf<Byte>()
        list.add(0x18)

        for (i in 0 until 16) {
            val text = localUuid.substring(i * 2, i * 2 + 2)
            // A pair that is not hex throws NumberFormatException, which is not caught here.
            list.add((text.toInt(16) and 0xFF).toByte())
        }

        list.add(0x00)
        list.add(status.toByte())

        return getBytes(list)
    }

    fun setUUID(uuid: String?) {
        this.uuid = uuid
    }
}
