/*
 * Reads a whole firmware file from a directory into memory as bytes for the OTA parser. binData
 * holds the bytes after a successful load, and it is null after any failed load.
 */
package unnamed

import co.belbefen.isdlink.ota.OTAFirmwareParser

import java.io.File
import java.nio.file.Files

class FirmwareBinAnalysis : OTAFirmwareParser {

    var binData : ByteArray? = null
    /**
     * 从文件夹加载BIN文件
     * @param path 文件夹路径
     * @param file 文件名
     * @return 是否加载成功
     */
    override fun loadFirmware(path: String, file: String) : Boolean {
        try {
            val binFile = File(path, file)
            if (binFile.exists() && binFile.isFile) {
                binData = Files.readAllBytes(binFile.toPath())
                return true
            }
            // A missing path, or a path that names a directory, clears the data left over from an
            // earlier load.
            binData = null
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            binData = null
            return false
        }
    }
}
