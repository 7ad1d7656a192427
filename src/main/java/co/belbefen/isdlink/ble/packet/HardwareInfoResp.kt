/*
 * Decodes a device's hardware-info reply into version numbers, a device identifier, a name and an
 * OEM string, exposed through read-only properties and getters. parse picks one of three byte
 * layouts from the first byte and the array length, and writes only the fields of that layout; the
 * rest keep their earlier or default values. Bytes past the end of the array read as 0 instead of
 * throwing. hardwareVersions and softwareVersions are appended to, so each parse that takes the
 * name layout adds one more entry to each.
 */
package co.belbefen.isdlink.ble.packet

class HardwareInfoResp : PackBase() {
    private var appCompileVersion: Int = 0
    private var appMainVersion: Int = 0
    private var appMendVersion: Int = 0
    private var appSubVersion: Int = 0
    private var bleMainHardwareVersion: Int = 0
    private var bleMainSoftwareVersion: Int = 0
    private var bleSubHardwareVersion: Int = 0
    private var bleSubSoftwareVersion: Int = 0
    private var bootCompileVersion: Int = 0
    private var bootMainVersion: Int = 0
    private var bootMendVersion: Int = 0
    private var bootSubVersion: Int = 0
    private var compileHardwareVersion: Int = 0

    /**
     * Filled only by the short CMD_WORD layout, from eight bytes taken least significant first.
     */
    var deviceID: Long = 0
        private set

    /**
     * Filled only when the first byte is not CMD_WORD, with a new list of eight unsigned byte
     * values in received order.
     */
    var deviceId: MutableList<Int>? = null
        private set

    var bleBool: Boolean = true
    var deviceName: String = ""
        private set
    val hardwareVersions: MutableList<String> = ArrayList()
    /**
     * Stays -1 until a layout sets it.
     */
    var mainHardwareVersion: Int = -1
        private set
    var mainSoftwareVersion: Int = 0
        private set
    private var mendHardwareVersion: Int = 0
    var oem: String = ""
        private set
    val softwareVersions: MutableList<String> = ArrayList()
    private var softwareVersionCompile: Int = 0
    private var softwareVersionMain: Int = -1
    private var softwareVersionMend: Int = 0
    private var softwareVersionSub: Int = 0
    private var subHardwareVersion: Int = 0
    private var subSoftwareVersion: Int = 0

    /**
     * A null or empty array returns at once and leaves every field unchanged.
     */
    override fun parse(cmd: ByteArray?) {
        val input = cmd ?: return
        if (input.isEmpty()) {
            return
        }

        try {
            // Any first byte other than CMD_WORD selects the layout with an eight-byte id list
            // starting at byte 2; byte 1 is not read.
            if ((input[0].toInt() and 0xFF) != CMD_WORD) {
                bleBool = false
                deviceId = arrayListOf()

                var index = 2
                for (i in 0 until 8) {
                    deviceId?.add(byteAsInt(input, index))
                    index++
                }

                // The twelve version bytes follow the id at bytes 10 to 21: two for hardware, two
                // for software, then four each for boot and app.
                mainHardwareVersion = byteAsInt(input, index)
                subHardwareVersion = byteAsInt(input, index + 1)
                mainSoftwareVersion = byteAsInt(input, index + 2)
                subSoftwareVersion = byteAsInt(input, index + 3)
                bootMainVersion = byteAsInt(input, index + 4)
                bootSubVersion = byteAsInt(input, index + 5)
                bootMendVersion = byteAsInt(input, index + 6)
                bootCompileVersion = byteAsInt(input, index + 7)
                appMainVersion = byteAsInt(input, index + 8)
                appSubVersion = byteAsInt(input, index + 9)
                appMendVersion = byteAsInt(input, index + 10)
                appCompileVersion = byteAsInt(input, index + 11)
                return
            }

            // From here on the first byte is CMD_WORD.
            bleBool = true
            if (input.size >= 18) {
                // Bytes 1 to 10 are the name and bytes 11 to 12 the OEM, decoded with the platform
                // default charset, with leading and trailing NUL characters dropped.
                deviceName = String(input.copyOfRange(1, 11)).trim { it <= '\u0000' }
                oem = String(input.copyOfRange(11, 13)).trim { it <= '\u0000' }

                // Both branches read bytes 13 to 20; for an array of 18 to 20 bytes the missing
                // ones read as 0, so a 19-byte reply gives a software version ending in .0.0.
                if (input.size > 20) {
                    mainHardwareVersion = byteAsInt(input, 13)
                    subHardwareVersion = byteAsInt(input, 14)
                    mendHardwareVersion = byteAsInt(input, 15)
                    compileHardwareVersion = byteAsInt(input, 16)
                    softwareVersionMain = byteAsInt(input, 17)
                    softwareVersionSub = byteAsInt(input, 18)
                    softwareVersionMend = byteAsInt(input, 19)
                    softwareVersionCompile = byteAsInt(input, 20)

                    hardwareVersions.add("$mainHardwareVersion.$subHardwareVersion.$mendHardwareVersion.$compileHardwareVersion")
                    softwareVersions.add("$softwareVersionMain.$softwareVersionSub.$softwareVersionMend.$softwareVersionCompile")
                } else {
                    mainHardwareVersion = byteAsInt(input, 13)
                    subHardwareVersion = byteAsInt(input, 14)
                    mendHardwareVersion = byteAsInt(input, 15)
                    compileHardwareVersion = byteAsInt(input, 16)
                    softwareVersionMain = byteAsInt(input, 17)
                    softwareVersionSub = byteAsInt(input, 18)
                    softwareVersionMend = byteAsInt(input, 19)
                    softwareVersionCompile = byteAsInt(input, 20)

                    hardwareVersions.add("$mainHardwareVersion.$subHardwareVersion.$mendHardwareVersion.$compileHardwareVersion")
                    softwareVersions.add("$softwareVersionMain.$softwareVersionSub.$softwareVersionMend.$softwareVersionCompile")
                }
                return
            }

            // Fewer than 18 bytes with CMD_WORD first: bytes 1 to 4 are the BLE main and sub
            // hardware and software versions.
            bleMainHardwareVersion = byteAsInt(input, 1)
            bleSubHardwareVersion = byteAsInt(input, 2)
            bleMainSoftwareVersion = byteAsInt(input, 3)
            bleSubSoftwareVersion = byteAsInt(input, 4)
            // Reset before the OR loop so a value from an earlier parse does not carry into this
            // one.
            deviceID = 0

            var index = 5
            var shift = 0
            while (shift < 8) {
                // Bytes 5 to 12 are combined least significant first; for example 0x34 at byte 5,
                // 0x12 at byte 6 and zeros elsewhere give 0x1234, which is 4660. A last byte of
                // 0x80 or more makes the Long negative.
                deviceID = deviceID or (byteAsInt(input, index).toLong() shl (shift * 8))
                shift++
                index++
            }

            // Only a 17-byte array gets here, so bytes 13 to 16 supply the main and sub versions.
            if (input.size > 16) {
                mainHardwareVersion = byteAsInt(input, index)
                subHardwareVersion = byteAsInt(input, index + 1)
                mainSoftwareVersion = byteAsInt(input, index + 2)
                subSoftwareVersion = byteAsInt(input, index + 3)
            }
        } catch (error: Exception) {
            // Exceptions are only printed, and fields set before the failure keep their new
            // values.
            error.printStackTrace()
        }
    }

    // Unsigned value of the byte at the index, or 0 when the index is out of range.
    private fun byteAsInt(bytes: ByteArray, index: Int): Int {
        val value = bytes.getOrNull(index)
        return if (value != null) value.toInt() and 0xFF else 0
    }

    /**
     * False after the layout whose first byte is not CMD_WORD, and true after either other layout
     * or before any parse.
     */
    fun isBleBool(): Boolean {
        return bleBool
    }

    fun getAppCompileVersion(): Int {
        return appCompileVersion
    }

    fun getAppMainVersion(): Int {
        return appMainVersion
    }

    fun getAppMendVersion(): Int {
        return appMendVersion
    }

    fun getAppSubVersion(): Int {
        return appSubVersion
    }

    fun getBleMainHardwareVersion(): Int {
        return bleMainHardwareVersion
    }

    fun getBleMainSoftwareVersion(): Int {
        return bleMainSoftwareVersion
    }

    fun getBleSubHardwareVersion(): Int {
        return bleSubHardwareVersion
    }

    fun getBleSubSoftwareVersion(): Int {
        return bleSubSoftwareVersion
    }

    fun getBootCompileVersion(): Int {
        return bootCompileVersion
    }

    fun getBootMainVersion(): Int {
        return bootMainVersion
    }

    fun getBootMendVersion(): Int {
        return bootMendVersion
    }

    fun getBootSubVersion(): Int {
        return bootSubVersion
    }

    fun getCompileHardwareVersion(): Int {
        return compileHardwareVersion
    }

    fun getMendHardwareVersion(): Int {
        return mendHardwareVersion
    }

    fun getSoftwareVersionCompile(): Int {
        return softwareVersionCompile
    }

    fun getSoftwareVersionMain(): Int {
        return softwareVersionMain
    }

    fun getSoftwareVersionMend(): Int {
        return softwareVersionMend
    }

    fun getSoftwareVersionSub(): Int {
        return softwareVersionSub
    }

    fun getSubHardwareVersion(): Int {
        return subHardwareVersion
    }

    fun getSubSoftwareVersion(): Int {
        return subSoftwareVersion
    }

    companion object {
        /**
         * First-byte value 0xE1 that splits the reply layouts in parse.
         */
        const val CMD_WORD: Int = 225
    }
}
