/*
 * Reads an encrypted firmware file into memory and exposes its layout and device identity.
 * loadFirmware reads a header of eight 4-byte fields, decodes the following words with a rolling
 * XOR key seeded from the header checksum, and stores them lowest byte first in firmwareData. It
 * rejects the file unless the sum of the decoded words matches that checksum. It then follows a
 * table of four pointers in the decoded image to find the device record, and calls clearAppFlag to
 * overwrite the first in-range pointed-to word. The public fields are set while loading and may
 * hold partial values when it returns false.
 */
package co.belbefen.isdlink.ota

import android.util.Log
import java.io.File
import java.io.FileInputStream

class FirmwareParser {
    private var encryptionKey: Long = 0
    private var fileChecksum: Long = 0
    /**
     * These header values are unsigned 32-bit numbers; appStorageOffset is subtracted from
     * pointers stored in the image to turn them into indexes into firmwareData.
     */
    var appStorageOffset: Long = 0
    var dataStorageOffset: Long = 0
    var appSize: Long = 0
    var dataSize: Long = 0
    private var originalBaudRate: Long = 0
    private var rapidBaudRate: Long = 0
    
    /**
     * Decoded image, four bytes per word with the lowest byte first; null until loadFirmware runs,
     * then edited in place by clearAppFlag.
     */
    var firmwareData: MutableList<Byte>? = null
    private var appCheckSum: Long = 0
    
    var DeviceID: Long = 0
    private var DeviceID1: Int = 0
    private var DeviceID2: Int = 0
    private var DeviceID3: Int = 0
    private var DeviceID4: Int = 0
    private var DeviceID5: Int = 0
    private var DeviceID6: Int = 0
    private var DeviceID7: Int = 0
    private var DeviceIDO: Int = 0
    
    var HwMajorVersion: Int = 0
    var HwMinorVersion: Int = 0
    private var HwRevisionVersion: Int = 0
    private var HwLayoutNumber: Int = 0
    private var SwMajorVersion: Int = 0
    private var SwMinorVersion: Int = 0
    private var SwRevisionVersion: Int = 0
    private var SwBuildNumber: Int = 0
    private var AppDataCheck: Int = 0
    
    private val LOG_TAG = "FirmwareAnalysis"
    /**
     * The header is eight 4-byte fields (32 bytes), and the limit applies to header plus app and
     * data sizes together.
     */
    private val FIRMWARE_HEADER_SIZE = 32
    private val FIRMWARE_SIZE_LIMIT = 1000000L

    var writeBuffer = mutableListOf<Byte>()
    var totalWrittenSize = 0L
    var totalWrittenSizes = 0L
    var appStartAddress: Long = 0

    /**
     * Load and parse firmware file
     * @param file Firmware file
     * @return Parse result
     */
    fun loadFirmware(file: File): Boolean {
        if (!file.exists()) {
            return false
        }
        
        var fileInputStream: FileInputStream? = null
        try {
            fileInputStream = FileInputStream(file)
            
            // Read file header
            val buffer = ByteArray(4)
            // Each read advances the stream by four bytes, so the fields must be read in exactly
            // this order.
            fileInputStream.read(buffer)
            encryptionKey = getBigEndianU32(buffer)
            
            fileInputStream.read(buffer)
            fileChecksum = getBigEndianU32(buffer)
            
            fileInputStream.read(buffer)
            appStorageOffset = getBigEndianU32(buffer)
            
            fileInputStream.read(buffer)
            dataStorageOffset = getBigEndianU32(buffer)
            
            fileInputStream.read(buffer)
            appSize = getBigEndianU32(buffer)
            
            fileInputStream.read(buffer)
            dataSize = getBigEndianU32(buffer)
            
            fileInputStream.read(buffer)
            originalBaudRate = getBigEndianU32(buffer)
            
            fileInputStream.read(buffer)
            rapidBaudRate = getBigEndianU32(buffer)
            
            // Example: appSize 4096 and dataSize 1024 give 5152, under the limit, and dataCount
            // 1280 words; any remainder bytes below four are dropped by the division.
            val totalSize = FIRMWARE_HEADER_SIZE + appSize + dataSize
            if (totalSize > FIRMWARE_SIZE_LIMIT) {
                Log.d(LOG_TAG, "固件超出大小限制")
                return false
            }
            
            // Calculate data count
            val dataCount = ((totalSize - FIRMWARE_HEADER_SIZE) / 4).toInt()
            
            // Decrypt firmware data
            var calculateChecksum = fileChecksum
            firmwareData = mutableListOf()
            
            // A short read ends the load with false, leaving firmwareData partly filled.
            for (i in 0 until dataCount) {
                if (fileInputStream.read(buffer) < 4) {
                    return false
                }
                val originalU32 = getBigEndianU32(buffer) and 0xFFFFFFFFL
                val decryptedU32 = originalU32 xor calculateChecksum
                // The key changes after every word: with encryptionKey 3 and a starting value of
                // 5, the next value is (5 + 3) xor 3 = 11, then (11 + 3) xor 3 = 13.
                calculateChecksum = (calculateChecksum + encryptionKey) xor encryptionKey
                
                firmwareData!!.add((decryptedU32 and 0xFF).toByte())
                firmwareData!!.add(((decryptedU32 shr 8) and 0xFF).toByte())
                firmwareData!!.add(((decryptedU32 shr 16) and 0xFF).toByte())
                firmwareData!!.add(((decryptedU32 shr 24) and 0xFF).toByte())
            }
            
            // Validate checksum
            var checksum = 0L
            // This local shadows the dataSize property and equals dataCount, because four bytes
            // were added per word.
            val dataSize = firmwareData!!.size / 4
            for (i in 0 until dataSize) {
                val arrayIndex = i * 4
                val value = ((firmwareData!![arrayIndex + 3].toLong() and 0xFF) shl 24) +
                           ((firmwareData!![arrayIndex + 2].toLong() and 0xFF) shl 16) +
                           ((firmwareData!![arrayIndex + 1].toLong() and 0xFF) shl 8) +
                           (firmwareData!![arrayIndex].toLong() and 0xFF)
                checksum += value
            }
            
            // The sum is a Long that can grow past 32 bits, so only the low 32 bits of both sides
            // are compared.
            if ((checksum and 0xFFFFFFFFL) != (fileChecksum and 0xFFFFFFFFL)) {
                Log.d(LOG_TAG, "固件校验失败: $checksum != $fileChecksum")
                return false
            }
            
            Log.d(LOG_TAG, "固件校验成功: $checksum")
            
            // Parse device information
            for (i in 0 until 4) {
                // Pointer i sits at image bytes 28 + 4i, so the table spans bytes 28 to 43; only a
                // pointer that lands inside the app region is followed.
                val flagAddress = byteArrayToInteger(firmwareData!!, 4, 28 + i * 4) - appStorageOffset
                if (flagAddress >= 0 && flagAddress < appSize) {
                    val address = flagAddress.toInt()
                    appCheckSum = byteArrayToInteger(firmwareData!!, 4, address)
                    
                    // The first pointed-to word equal to this constant marks the device record;
                    // otherwise the next pointer is tried, and the ID and versions stay unchanged
                    // if none matches.
                    if (appCheckSum == 2857749555L) {
                        // Parse 8-byte device ID
                        DeviceID = 0L
                        // The device ID is the 8 bytes after the marker word, lowest byte first;
                        // the two hardware version bytes follow at offsets 12 and 13. Any index
                        // past the end throws, and the catch turns that into false.
                        for (j in 0 until 8) {
                            DeviceID = DeviceID or ((firmwareData!![address + 4 + j].toLong() and 0xFF) shl (j * 8))
                        }
                        
                        HwMajorVersion = byteArrayToInteger(firmwareData!!, 1, address + 12).toInt()
                        HwMinorVersion = byteArrayToInteger(firmwareData!!, 1, address + 13).toInt()
                        break
                    }
                }
            }

            // The result of the whole load comes from clearAppFlag, so a valid file without an
            // in-range pointer still returns false.
            return clearAppFlag()
            
        } catch (e: Exception) {
            Log.e(LOG_TAG, "解析异常", e)
            return false
        } finally {
            fileInputStream?.close()
        }
    }

    /**
     * Takes the first of the four table pointers that falls in [0, appSize), without checking the
     * marker value, and sets the four bytes there to 0xFF.
     */
    private fun clearAppFlag(): Boolean {
        firmwareData ?: return false
        if (firmwareData!!.size < FIRMWARE_HEADER_SIZE) return false
        
        var targetFlagAddress = 0
        for (i in 0 until 4) {
            targetFlagAddress = getFlagAddress(firmwareData!!, i)
            if (targetFlagAddress >= 0 && targetFlagAddress < appSize) {
                break
            }
            // Reaching the last pointer without a break means none was in range.
            if (i == 3) {
                return false
            }
        }
        
        firmwareData!![targetFlagAddress] = 0xFF.toByte()
        firmwareData!![targetFlagAddress + 1] = 0xFF.toByte()
        firmwareData!![targetFlagAddress + 2] = 0xFF.toByte()
        firmwareData!![targetFlagAddress + 3] = 0xFF.toByte()

        return true
    }

    /**
     * Reads table entry index (0 to 3) lowest byte first, as an unsigned value, and converts it to
     * an image index by subtracting appStorageOffset. For example, a pointer of 0x08001010 with an
     * offset of 0x08001000 gives index 16.
     */
    private fun getFlagAddress(firmwareData: List<Byte>, index: Int): Int {
        val byteAddr = (firmwareData[index * 4 + 28].toLong() and 0xFF) or
                  ((firmwareData[index * 4 + 29].toLong() and 0xFF) shl 8) or
                  ((firmwareData[index * 4 + 30].toLong() and 0xFF) shl 16) or
                  ((firmwareData[index * 4 + 31].toLong() and 0xFF) shl 24)
        val address = (0xFFFFFFFFL and byteAddr) - appStorageOffset
        return address.toInt()
    }

    /**
     * Assembles the four bytes with buf[0] as the lowest byte and buf[3] as the highest, producing
     * a value from 0 to 4294967295.
     */
    private fun getBigEndianU32(buf: ByteArray): Long {
        return ((buf[0].toLong() and 0xFF)) or
               ((buf[1].toLong() and 0xFF) shl 8) or
               ((buf[2].toLong() and 0xFF) shl 16) or
               ((buf[3].toLong() and 0xFF) shl 24)
    }
    
    /**
     * A length of 1 reads one unsigned byte; any other length reads four bytes from startIndex,
     * lowest byte first.
     */
    private fun byteArrayToInteger(data: List<Byte>, length: Int, startIndex: Int): Long {
        if (length == 1) {
            return data[startIndex].toLong() and 0xFF
        }
        return (data[startIndex].toLong() and 0xFF) or
               ((data[startIndex + 1].toLong() and 0xFF) shl 8) or
               ((data[startIndex + 2].toLong() and 0xFF) shl 16) or
               ((data[startIndex + 3].toLong() and 0xFF) shl 24)
    }
}
