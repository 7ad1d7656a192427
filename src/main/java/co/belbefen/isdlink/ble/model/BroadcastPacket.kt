/*
 * Parses a raw advertisement byte array into the display fields of one scanned device. parse()
 * stores a copy of the bytes and a timestamp, then reads a little-endian manufacturer ID. Only
 * when that ID matches a fixed value does it decode the model, name, OEM, device and status text
 * from fixed offsets. The slices become strings through the helper functions, and the database
 * link is transient, so serialization drops it.
 */
package co.belbefen.isdlink.ble.model

import co.belbefen.isdlink.add.adapter.ScanItemModel

import java.io.Serializable

class BroadcastPacket:Serializable{
var isSelect=0
var mOnline=0
var scanFind=0
var second:Long = 0
var mManufacturerID:Int=-1; // 制造商id
var mDeviceModelID:String="";// 型号id
var mUserName:String="";// 设备名称
var mMac:String="";
var mUuid:String="";
var version:String="";
var mRssi:Int=-10;// 信号强度
var mOemId:String=""; // OEM ID，通常用于区分供应商或品牌。
var mDevice:String="";// 设备名称
var mWorkState:String="O";// 工作状态
var mBindingAction:String="";//绑定方式
var mCH1WorkPercentage:String="";// CH1 工作百分比
var mCH2WorkPercentage:String="";// CH2 工作百分比
var deviceUUID:String="";
var addState:String=" " ;
var deviceInfo: ScanItemModel=ScanItemModel()
var url:String = "http://192.168.20.35:5173/weblink/bl8"

    //原始数据
    private var cmdData:ByteArray? = null

    fun getCmdData():ByteArray?{
        return cmdData
    }
    fun setCmdData(cmdData: ByteArray?){
        this.cmdData = cmdData
    }

    /**
     * Skipped by Java serialization, so a deserialized packet has no database link until
     * setDeviceDB is called.
     */
    @Transient
    private var deviceDB: co.belbefen.isdlink.database.BleDeviceDB? = null

    fun getDeviceDB(): co.belbefen.isdlink.database.BleDeviceDB? {
        return deviceDB
    }

    fun setDeviceDB(deviceDB: co.belbefen.isdlink.database.BleDeviceDB?) {
        this.deviceDB = deviceDB
    }



    /**
     * A matching packet needs at least 62 bytes, because the last slice ends at index 61; a
     * shorter array throws, and the catch swallows the exception.
     */
    fun parse(cmd: ByteArray) {
        // Copied so that later writes to the caller's buffer don't change the stored raw data.
        cmdData = cmd.copyOf(cmd.size)
        second = System.currentTimeMillis() / 1000
        // Bytes 9 to 12 are read least significant first, so 01 02 03 04 gives 0x04030201.
        try {
            // 解析制造商ID
            mManufacturerID = ((cmd[9].toInt() and 0xFF) or
                            ((cmd[10].toInt() and 0xFF) shl 8) or
                            ((cmd[11].toInt() and 0xFF) shl 16) or
                            ((cmd[12].toInt() and 0xFF) shl 24))

            // Any other manufacturer ID leaves every text field at its previous value.
            if (mManufacturerID == 0xFAAFABBA.toInt()) {
                // Each byte prints as two lowercase hex digits, so the model ID is always eight
                // characters.
                mDeviceModelID = String.format("%02x%02x%02x%02x", cmd[13], cmd[14], cmd[15], cmd[16])
                mUserName = byteArrayToString(cmd, 17, 14)



                // 提取设备信息字符串
                // 这里可以根据实际需求解析其他字段
                val oem1 = cmd[31]
                val oem2 = cmd[32]
                mOemId = byteArrayToString(cmd, 33, 4)
                mDevice = byteArrayToString(cmd, 37, 8)
                val buf = byteArrayToString(cmd, 45, 13)
                val words = buf.split(" ").toTypedArray()
                if (mDevice.length > 2) {
                    // With status text "OA 050", the state becomes "O" and the binding action
                    // becomes "A".
                    if (words.isNotEmpty() && words[0] != "") {
                        mWorkState = words[0].substring(0, 1)
                        mBindingAction = words[0].substring(1)
                    }

                    // Only a three-character second word is used: "050" comes back from
                    // removeFirstTwoChars unchanged and then becomes "50".
                    if (words.size > 1 && words[1].length == 3) {
                        mCH1WorkPercentage = removeFirstTwoChars(words[1], ' ')
                        mCH1WorkPercentage = removeLeadingZeros(mCH1WorkPercentage!!)
                    }
                } else {
                    // A device string of two characters or fewer sets state "S", whatever the
                    // status words say.
                    mWorkState = "S"
                }

                addState = byteArrayToString(cmd, 58,1)
                deviceUUID=byteArrayToString(cmd, 59,3)


            }
        } catch (e: Exception) {
            // Fields set before the failure keep their new values, including cmdData and second.
            e.printStackTrace()
            // 解析失败，保持或修改状态
        }
    }

    /**
     * Throws if start plus length passes the end of the array; NUL bytes anywhere are dropped
     * before whitespace is trimmed.
     */
    private fun byteArrayToString(bytes: ByteArray, start: Int, length: Int): String {
        val slice = ByteArray(length)
        System.arraycopy(bytes, start, slice, 0, length)
        return String(slice, Charsets.UTF_8).replace("\u0000", "").trim()
    }

    /**
     * Input under three characters gives "0", "  7" gives "7", " 42" gives "42", and text that
     * doesn't start with the character comes back unchanged.
     */
    fun removeFirstTwoChars(input: String, charToRemove: Char): String {
        // 检查长度是否足够
        if (input.length < 3) {
            return "0"
        }

        // 检查前两个字符是否都是需要移除的字符
        if (input[0] == charToRemove && input[1] == charToRemove) {
            // 如果是，返回移除前两个字符后的剩余部分
            return input.substring(2)
        } else if (input[0] == charToRemove) {
            return input.substring(1,3)
        }

        // 如果前两个字符不全是需要移除的字符，返回原字符串
        return input
    }
    companion object {
        /**
         * 移除字符串开头的所有0字符（仅移除开头的0，保留后续的所有字符）。
         *
         * 逐个跳过字符串开头的连续0字符，返回剩余部分。
         * 如果整个字符串都是0，则返回"0"；null 返回空字符串。
         *
         * @param str 待处理的字符串
         * @return 移除开头0后的字符串
         */
        fun removeLeadingZeros(str: String?): String {
            if (str == null || str.isEmpty()) {
                return str ?: ""
            }

            // 检查字符串是否全部由0组成
            var allZeros = true
            for (element: Char in str) {
                if (element != '0') {
                    allZeros = false
                    break
                }
            }

            if (allZeros) {
                return "0" // 如果全是0，返回单个0
            }

            // This point is reached only when a non-zero character exists, so the result is never
            // empty.
            var startIndex = 0
            // 找到第一个非零字符的位置
            while (startIndex < str.length && str[startIndex] == '0') {
                startIndex++
            }

            // 从第一个非零字符开始截取剩余的字符串
            return str.substring(startIndex)
        }
    }
}
