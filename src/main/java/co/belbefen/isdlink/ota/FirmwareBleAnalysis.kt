/*
 * Parses an Intel HEX firmware file into one flat byte image and builds the fixed-size command
 * frames that erase, program, verify and finish an update. loadFirmware must run first, because it
 * fills firmwareData, minAddr, totalLen and checksum, which getAllocate and getEraseCommand then
 * read. Every frame is IAP_LEN bytes, zero-padded after its header and payload. Addresses in
 * frames are byte addresses divided by addMultiple. setIapLen changes the frame size until
 * getEndCommand puts it back to 132.
 */
package co.belbefen.isdlink.ota

import co.belbefen.isdlink.ble.manager.BleManager
import co.belbefen.isdlink.util.GlobalFunctions
import co.belbefen.isdlink.util.LogUtil
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.math.max
import kotlin.math.min

class FirmwareBleAnalysis : OTAFirmwareParser {


    private val CMD_ISP_PROGRAM: Byte = -128
    private val CMD_ISP_ERASE: Byte = -127
    private val CMD_ISP_END: Byte = -125
    /**
     * Frame size in bytes for every command. A program frame spends four bytes on its header, so
     * 132 leaves 128 bytes of payload.
     */
    private var IAP_LEN: Int = 132
    /**
     * Byte addresses are divided by this to get the 16-bit unit sent in erase, program and
     * checksum frames, e.g. 0x1000 becomes 256.
     */
    private var addMultiple: Int = 16

    var firmwareData: ByteBuffer? = null

    var totalLen = 0
    /**
     * Lowest absolute address among data records, or -1 while none has been seen; byte i of
     * firmwareData belongs to address minAddr + i.
     */
    var minAddr = -1
    private var maxAddr = -1

    /**
     * Sum of the image as little-endian 32-bit words, kept to the low 32 bits.
     */
    override var checksum: Long = 0
    override fun loadFirmware(path: String, file: String): Boolean {

        val hexFile = File(path, file)
        var des: BufferedReader? = null
        val fileElementList = ArrayList<FileElement>()

        var desTemp: String?
        var tempMaxAddressContentLength = 0

        try {
            // One FileStruct is reused for every line, so the format and address set by an
            // extended address record stay in force for all data records after it.
            val fileStruct = FileStruct()
            val reader = BufferedReader(FileReader(hexFile))
            des = reader
            // read hex file
            while (reader.readLine().also { desTemp = it } != null) {
                /*-------- check every hex line -------*/
                if (!desTemp!!.startsWith(":")) throw CH573OTAException("hex file don't start with ':' ")
                val content = desTemp!!.substring(1)
                if (!hexStringValid(content)) throw CH573OTAException("hex file contains invalid char ")
                // Eleven characters cover the colon, two for byte count, four for offset, two for
                // type and two for the record checksum.
                if (desTemp!!.length < 11) throw CH573OTAException("hex file content is invalid,every line should't less than 11 ")
                fileStruct.length = desTemp!!.substring(1, 3).toInt(16)
                // Ensures the data and checksum substrings below lie inside the line.
                if (desTemp!!.length < 11 + fileStruct.length * 2) throw CH573OTAException("hex file line is shorter than its byte count")
                fileStruct.offset = desTemp!!.substring(3, 7).toInt(16)
                fileStruct.type = desTemp!!.substring(7, 9).toInt(16)
                fileStruct.data = GlobalFunctions.hexString2ByteArray(
                    desTemp!!.substring(
                        9,
                        9 + fileStruct.length * 2
                    )
                ) ?: ByteArray(0)
                fileStruct.check =
                    desTemp!!.substring(9 + fileStruct.length * 2, 11 + fileStruct.length * 2)
                        .toInt(16)
                /*-------- translate address content --------*/
                when (fileStruct.type) {
                    // Example: after a type 4 record with data 00 01, a data record at offset
                    // 0x0200 lands at 0x10200; after a type 2 record with 0x1000, offset 0x20
                    // gives 0x10020. A data record after the end-of-file record finds format 1 and
                    // throws.
                    0 -> {
                        // 数据类型 计算绝对地址
                        val absoluteAddress = when (fileStruct.format) {
                            0 -> fileStruct.offset
                            2 -> (fileStruct.address shl 4) + fileStruct.offset
                            4 -> (fileStruct.address shl 16) + fileStruct.offset
                            else -> throw CH573OTAException("invalid type!")
                        }
                        // 计算最小地址和最大地址
                        if (minAddr < 0) minAddr =
                            absoluteAddress else minAddr =
                            min(absoluteAddress, minAddr);
                        // Keeps the length of the record at the highest address so the image end
                        // can be computed; a later record at that same address replaces it.
                        if (maxAddr < 0) {
                            maxAddr = absoluteAddress
                            tempMaxAddressContentLength = fileStruct.data.size
                        } else {
                            maxAddr =
                                max(absoluteAddress, maxAddr);
                            if (absoluteAddress == maxAddr) tempMaxAddressContentLength =
                                fileStruct.data.size
                        }
                        // 创建 FileElement 对象并添加到列表
                        val fileElement = FileElement()
                        fileElement.addr = absoluteAddress
                        fileElement.len = fileStruct.length
                        fileElement.data = fileStruct.data
                        fileElementList.add(fileElement)
                        // totalLen counts decoded bytes, so gaps are not counted and overlapping
                        // records are counted twice.
                        totalLen += fileElement.data.size
                    }
                    1 -> {
                        // 文件结束记录
                        fileStruct.format = 1;
                    }
                    2 -> {
                        // 扩展段地址
                        if (fileStruct.length != 2) throw CH573OTAException("incorrect length!")
                        if (fileStruct.offset != 0) throw CH573OTAException("incorrect address!")
                        fileStruct.format = 2
                        // The two data bytes form a big-endian 16-bit value, e.g. 08 00 gives
                        // 0x0800.
                        fileStruct.address = ((fileStruct.data[0].toInt() and 0xFF) shl 8) or (fileStruct.data[1]
                            .toInt() and 0xFF)
                    }
                    3 -> {
                        // 开始段地址
                        LogUtil.d("Start Segment Address record:", "ignored");
                    }
                    4 -> {
                        // 线性基地址
                        if (fileStruct.length != 2) throw CH573OTAException("incorrect length!")
                        if (fileStruct.offset != 0) throw CH573OTAException("incorrect address!")
                        fileStruct.format = 4
                        fileStruct.address = ((fileStruct.data[0].toInt() and 0xFF) shl 8) or (fileStruct.data[1]
                            .toInt() and 0xFF)
                    }
                    5 -> {
                        // 开始线性地址
                        LogUtil.d("Start Linear Address record:", "ignored");
                    }
                    else -> {
                        throw CH573OTAException("this type is undefined")
                    }
                }
            }
        } catch (e: IOException) {
            // Parse errors are logged and the load reports failure.
            e.printStackTrace()
            // A malformed line or read error fails the whole load, but fields already updated by
            // earlier lines keep their values.
            return false
        } catch (e: CH573OTAException) {
            e.printStackTrace()
            return false
        } finally {
            try {
                des?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        LogUtil.d("final total size: ", totalLen.toString())
        LogUtil.d("min address: ", minAddr.toString())
        LogUtil.d("max address: ", maxAddr.toString())

        // 检查连续性
        val calculatedTotalLength =
            maxAddr - minAddr + tempMaxAddressContentLength
        // Example: 16-byte records at 0x00, 0x10 and 0x30 give 0x30 - 0 + 16 = 64 against totalLen
        // 48, so the gap is logged and the image grows to 64 bytes with the gap left as zeros.
        if (calculatedTotalLength != totalLen) {
            LogUtil.d(
                "hex文件地址不连续：",
                "realSize-" + ">" +
                        calculatedTotalLength + " totalLen" + totalLen
            )
        }
        // 更新 totalLen
        totalLen = max(calculatedTotalLength, totalLen)


        val buffer = ByteArray(totalLen)
        for (fileElement in fileElementList) {
            val offset = (fileElement.addr - minAddr)
            // Each record goes to its offset from minAddr; where records overlap, the later one in
            // the file wins.
            System.arraycopy(fileElement.data, 0, buffer, offset, fileElement.data.size)
        }

        firmwareData = ByteBuffer.allocate(totalLen)

        firmwareData?.put(buffer)
        // Leaves position 0 and limit totalLen for readers of getAllocate; array() below still
        // returns the whole backing array.
        firmwareData?.flip()// 切换为读模式

        // 按小端 32 位字累加校验和
        val firmwareBytes = firmwareData?.array() ?: ByteArray(0)
        // Each step reads four bytes; a partial last word is left out of the sum, as on the device.
        for (index in 0 until firmwareBytes.size - 3 step 4) {
            // Bytes 01 02 03 04 give the word 0x04030201.
            val word = (firmwareBytes[index].toInt() and 0xff) or
                    ((firmwareBytes[index + 1].toInt() and 0xff) shl 8) or
                    ((firmwareBytes[index + 2].toInt() and 0xff) shl 16) or
                    ((firmwareBytes[index + 3].toInt() and 0xff) shl 24)
            // A word with its top bit set is negative as Int and sign-extends into the Long; the
            // mask keeps the low 32 bits, so -1 adds 0xFFFFFFFF.
            checksum = 0xffffffffL and (checksum + word)
        }
        // With no data records minAddr and maxAddr stay -1 and the last length stays 0, so
        // totalLen is 0 and the load returns false.
        return (totalLen != 0)
    }

    /**
     * One decoded data record: absolute start address, declared byte count and decoded bytes.
     */
    class FileElement {
        var addr = 0
        var len = 0
        var data: ByteArray

        init {
            this.data = ByteArray(0)
        }
    }

    /**
     * Parsing state for the current line plus the extended address in effect: format is 0 before
     * any extended record, 2 or 4 after a segment or linear one, and 1 after end of file.
     */
    class FileStruct {
        var start = ":"
        var length = 0
        var offset = 0
        var type = 0xff
        var format = 0
        var data: ByteArray

        init {
            this.data = ByteArray(0)
        }

        var check = 0xaa
        var address = 0
    }

    class CH573OTAException(message: String) : Exception(message)


    /**
     * Compares against the character just past each range, so only 0-9, a-f and A-F pass; an empty
     * string passes and is caught by the length check.
     */
    private fun hexStringValid(value: String): Boolean {
        for (a in value.toCharArray()) {
            if ('0' <= a && a < ':' || 'a' <= a && a < 'g' || 'A' <= a && a < 'G')
                continue
            return false
        }
        return true
    }

    override fun getAllocate(): ByteBuffer? {
        return firmwareData
    }

    override fun getEraseCommand(): ByteArray {
        // Example: minAddr 0x1000 gives start 256, and totalLen 5000 with blockSize 4096 rounds up
        // to 2 sectors. blockSize must not be zero.
        val sectorStart: Int = minAddr / addMultiple
        val sectorCount: Int =
            (totalLen + BleManager.getInstance().mBootInfoModel.blockSize - 1) / BleManager.getInstance().mBootInfoModel.blockSize
        val byteBuffer: ByteBuffer = ByteBuffer.allocate(IAP_LEN)
        // Frame: command, a zero byte, then start and count as little-endian 16-bit values; higher
        // bits are dropped.
        byteBuffer.put(CMD_ISP_ERASE)
        byteBuffer.put(0)
        byteBuffer.put(sectorStart.toByte())
        byteBuffer.put((sectorStart shr 8).toByte())
        byteBuffer.put(sectorCount.toByte())
        byteBuffer.put((sectorCount shr 8).toByte())
        return byteBuffer.array()
    }

    override fun getProgrammeCommand(addr: Int, data: ByteArray, offset: Int): ByteArray {
        val blockAddr: Int = addr / addMultiple
        val len: Int = data.size - offset
        val byteBuffer: ByteBuffer = ByteBuffer.allocate(IAP_LEN)
        byteBuffer.put(CMD_ISP_PROGRAM)
        // The length byte is always IAP_LEN - 4, even for a short final chunk; a 44-byte chunk in
        // a 132-byte frame leaves 84 trailing zeros.
        byteBuffer.put((IAP_LEN - 4).toByte())
        byteBuffer.put(blockAddr.toByte())
        byteBuffer.put((blockAddr shr 8).toByte())
        // offset must not exceed data.size, or the negative count makes put throw.
        byteBuffer.put(data, offset, min((IAP_LEN - 4), len))
        return byteBuffer.array()
    }

    override fun getProgrammeLength(data: ByteArray, offset: Int): Int {
        // Returns the same count that getProgrammeCommand copies for this data and offset.
        return min((IAP_LEN - 4), data.size - offset)
    }

    override fun getChecksumCommand(addr: Int, checksum: Long, length: Int): ByteArray {
        val blockAddr: Int = addr / addMultiple
        val byteBuffer: ByteBuffer = ByteBuffer.allocate(IAP_LEN)
        // Layout: command, zero, block address as 16-bit little-endian, length as 32-bit
        // little-endian, then the low 32 bits of checksum little-endian.
        byteBuffer.put(-123)
        byteBuffer.put(0)
        byteBuffer.put(blockAddr.toByte())
        byteBuffer.put((blockAddr shr 8).toByte())
        byteBuffer.put(length.toByte())
        byteBuffer.put((length shr 8).toByte())
        byteBuffer.put((length shr 16).toByte())
        byteBuffer.put((length shr 24).toByte())
        byteBuffer.put(checksum.toByte())
        byteBuffer.put((checksum shr 8 and 255L).toByte())
        byteBuffer.put((checksum shr 16 and 255L).toByte())
        byteBuffer.put((checksum shr 24 and 255L).toByte())
        return byteBuffer.array()
    }

    override fun getEndCommand(): ByteArray {
        val byteBuffer: ByteBuffer = ByteBuffer.allocate(IAP_LEN)
        byteBuffer.put(CMD_ISP_END)
        // The end frame is built at the current size before IAP_LEN is reset, so a size set by
        // setIapLen lasts through the end command.
        byteBuffer.put((IAP_LEN - 2).toByte())
        setIapLen(132)
        return byteBuffer.array()
    }

    /**
     * Affects every frame built afterwards until getEndCommand restores 132.
     */
    fun setIapLen(iapLen: Int) {
        IAP_LEN = iapLen
    }
}
