/*
 * Builds a 16-byte rename packet from two fixed leading bytes and a 14-byte name buffer that
 * setName overwrites with the name's UTF-8 bytes.
 */
package co.belbefen.isdlink.ble.packet

class RenameReq : PackBase() {
    private val nameBytes = byteArrayOf(32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32)

    override fun assemble(): ByteArray {
        val list = arrayListOf<Byte>()
        list.add(0x12)
        list.add(0xC0.toByte())

        for (item in nameBytes) {
            list.add(item)
        }

        return getBytes(list)
    }

    fun setName(name: String) {
        if (name.trim().isEmpty()) {
            return
        }

        val bytes = name.toByteArray(Charsets.UTF_8)
        // Names longer than 14 bytes are cut, even inside a multi-byte character. Shorter names
        // leave the rest of the buffer unchanged, and blank names leave the whole buffer
        // unchanged.
        System.arraycopy(bytes, 0, nameBytes, 0, minOf(bytes.size, nameBytes.size))
    }
}
