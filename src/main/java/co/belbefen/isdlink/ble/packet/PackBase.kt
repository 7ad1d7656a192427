package co.belbefen.isdlink.ble.packet

open class PackBase {
    /**
     * By default there is no packet; request types override assemble, response types override
     * parse.
     */
    open fun assemble(): ByteArray? = null

    open fun parse(cmd: ByteArray?) {
    }

    /**
     * Copies a byte list into a ByteArray. Returns an empty array if the input list is null.
     */
    fun getBytes(arrayList: ArrayList<Byte>?): ByteArray {
        if (arrayList == null) return ByteArray(0)
        val result = ByteArray(arrayList.size)
        for (index in result.indices) {
            result[index] = arrayList[index]
        }
        return result
    }
}
