package co.belbefen.isdlink.ota

import java.nio.ByteBuffer

/**
 * A firmware file loaded for an upgrade. Only the BLE-module parser builds the FEE1 frames; other
 * parsers (the BIN image) keep the defaults: no checksum or image buffer, and no frames.
 */
interface OTAFirmwareParser {
    val checksum: Long
        get() = 0

    fun loadFirmware(path: String, file: String): Boolean

    fun getAllocate(): ByteBuffer? = null

    fun getEraseCommand(): ByteArray = throw UnsupportedOperationException("no BLE-module frames")

    fun getProgrammeCommand(addr: Int, data: ByteArray, offset: Int): ByteArray =
        throw UnsupportedOperationException("no BLE-module frames")

    fun getProgrammeLength(data: ByteArray, offset: Int): Int = throw UnsupportedOperationException("no BLE-module frames")

    fun getChecksumCommand(addr: Int, checksum: Long, length: Int): ByteArray =
        throw UnsupportedOperationException("no BLE-module frames")

    fun getEndCommand(): ByteArray = throw UnsupportedOperationException("no BLE-module frames")
}
