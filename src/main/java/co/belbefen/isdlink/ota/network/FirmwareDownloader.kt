/*
 * Downloads up to two firmware images over HTTP into the app's private Firmware folder and hands
 * the saved paths to parsers for the main, BLE and BIN formats. downloadFirmware starts one
 * downloadFile call per non-blank URL, and each call streams its body to disk. Both per-file and
 * combined callbacks are posted to the main thread. A CountDownLatch, awaited on an IO coroutine,
 * merges the two outcomes into one FirmwareDownloadResult, and clearFirmwareFiles empties the
 * folder the downloads write to.
 */
package co.belbefen.isdlink.ota.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import co.belbefen.isdlink.ota.FirmwareBleAnalysis
import co.belbefen.isdlink.ota.FirmwareParser
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import unnamed.FirmwareBinAnalysis

class FirmwareDownloader private constructor() {

    companion object {
        /**
         * Single shared instance, because the constructor is private.
         */
        val shared = FirmwareDownloader()
    }

    private val client = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(300, TimeUnit.SECONDS) // 5 分钟读取超时
        .writeTimeout(300, TimeUnit.SECONDS)
        .build()

    /**
     * Every progress and completion callback in this class is posted through this handler, so
     * callers always receive them on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // 下载固件（支持多个文件）
    fun downloadFirmware(
        context: Context,
        firmwareUrl: String?,
        bleUrl: String?,
        progress: (Float, Float) -> Unit,
        completion: (Result<FirmwareDownloadResult>) -> Unit
    ) {
        // 检查至少有一个 URL
        if (firmwareUrl.isNullOrBlank() && bleUrl.isNullOrBlank()) {
            completion(Result.failure(IllegalArgumentException("至少需要提供一个下载链接")))
            return
        }

        // These locals are written by the per-file callbacks on the main thread and read after the
        // latch opens.
        var firmwarePath: String? = null
        var blePath: String? = null
        var firmwareError: Throwable? = null
        var bleError: Throwable? = null
        var firmwareSuccess = false
        var bleSuccess = false

        // Counts 1 or 2; zero cannot happen here because the blank check above has already
        // returned.
        val totalTasks = listOf(firmwareUrl, bleUrl).count { !it.isNullOrBlank() }

        // 每个下载任务结束时计数一次
        val latch = CountDownLatch(totalTasks)

        // 下载主固件
        if (!firmwareUrl.isNullOrBlank()) {
            // Each side reports only its own fraction and passes 0f for the other, so the caller
            // gets the pair (firmware, ble).
            downloadFile(context, firmwareUrl, { p -> progress(p, 0f) }) { result ->
                result.onSuccess { path ->
                    firmwarePath = path
                    firmwareSuccess = true
                }.onFailure { error ->
                    firmwareError = error
                }
                // The latch counts down on success and on failure alike, so the merge below always
                // runs once both tasks have finished.
                latch.countDown()
            }
        }

        // 下载 BLE 固件
        if (!bleUrl.isNullOrBlank()) {
            downloadFile(context, bleUrl, { p -> progress(0f, p) }) { result ->
                result.onSuccess { path ->
                    blePath = path
                    bleSuccess = true
                }.onFailure { error ->
                    bleError = error
                }
                latch.countDown()
            }
        }

        // 在后台线程等待所有下载完成
        CoroutineScope(Dispatchers.IO).launch {
            // Blocks an IO thread rather than the main thread, since the per-file callbacks need
            // the main looper free to run.
            latch.await()

            // Merge rules: both failed gives the firmware error, and a lone requested file that
            // fails gives its own error. Any other case succeeds with flags. For example, if the
            // firmware fails and the BLE download succeeds, the result is success with
            // firmwarePath null, firmwareSuccess false and bleSuccess true.
            mainHandler.post {
                // 如果两个都失败，返回第一个错误
                if (firmwareError != null && bleError != null) {
                    completion(Result.failure(firmwareError!!))
                } else if (firmwareError != null && bleUrl.isNullOrBlank()) {
                    // 主固件失败且没有 BLE 固件链接
                    completion(Result.failure(firmwareError!!))
                } else if (bleError != null && firmwareUrl.isNullOrBlank()) {
                    // BLE 固件失败且没有主固件链接
                    completion(Result.failure(bleError!!))
                } else {
                    // 至少有一个下载成功，返回结果
                    completion(Result.success(FirmwareDownloadResult(
                        firmwarePath,
                        blePath,
                        firmwareSuccess,
                        bleSuccess
                    )))
                }
            }
        }
    }

    private fun downloadFile(
        context: Context,
        urlString: String,
        progress: (Float) -> Unit,
        completion: (Result<String>) -> Unit
    ) {
        // FORCE_NETWORK skips the HTTP cache, so each call fetches fresh bytes.
        val request = Request.Builder()
            .url(urlString)
            .cacheControl(CacheControl.FORCE_NETWORK)
            .build()

        // 提取文件名
        val urlParts = urlString.split("/")
        // Takes the text after the last slash as the file name; for example, ".../a/fw.bin" saves
        // as "fw.bin".
        val fileName = urlParts.last()

        // 创建 firmware 目录
        val firmwareDir = File(context.filesDir, "Firmware")
        if (!firmwareDir.exists()) {
            firmwareDir.mkdirs()
        }

        // 目标文件路径
        val destinationFile = File(firmwareDir, fileName)

        // 删除已存在的旧文件
        if (destinationFile.exists()) {
            // Removes any earlier copy so the new download fully replaces it.
            destinationFile.delete()
        }

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    completion(Result.failure(e))
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // Closes the response before failing so its connection is released; the message
                // carries the HTTP status code.
                if (!response.isSuccessful) {
                    response.close()
                    mainHandler.post {
                        completion(Result.failure(IOException("下载失败，状态码：${response.code}")))
                    }
                    return
                }

                val body = response.body ?: run {
                    mainHandler.post {
                        completion(Result.failure(IOException("文件为空")))
                    }
                    return
                }

                // This is -1 when the server sends no length, and in that case no progress is
                // reported.
                val contentLength = body.contentLength()
                val input = body.byteStream()
                val output = FileOutputStream(destinationFile)

                val buffer = ByteArray(4096)
                var totalBytes = 0L
                var bytesRead: Int

                try {
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        output.write(buffer, 0, bytesRead)
                        totalBytes += bytesRead

                        if (contentLength > 0) {
                            // For example, 8192 bytes read of 16384 reports 0.5; a post is made
                            // after each buffer of up to 4096 bytes.
                            val progressValue = totalBytes.toFloat() / contentLength.toFloat()
                            mainHandler.post {
                                progress(progressValue)
                            }
                        }
                    }

                    // Success is posted only after the whole stream has been read and flushed.
                    output.flush()
                    mainHandler.post {
                        completion(Result.success(destinationFile.absolutePath))
                    }
                } catch (e: Exception) {
                    mainHandler.post {
                        completion(Result.failure(e))
                    }
                } finally {
                    // Both streams are closed on success and on error.
                    input.close()
                    output.close()
                }
            }
        })
    }

    // 解析主固件
    fun parseFirmware(path: String): FirmwareParser? {
        val parser = FirmwareParser()
        // Returns null when loadFirmware reports false.
        return if (parser.loadFirmware(File(path))) parser else null
    }

    // 解析 BLE 固件
    fun parseBleFirmware(path: String): FirmwareBleAnalysis? {
        val analysis = FirmwareBleAnalysis()
        val file = File(path)
        // The loader takes a folder and a name separately; a path without a parent gives an empty
        // folder string.
        val folderPath = file.parent ?: ""
        val fileName = file.name
        return if (analysis.loadFirmware(folderPath, fileName)) analysis else null
    }

    // 解析 BIN 固件
    fun parseBinFirmware(path: String): FirmwareBinAnalysis? {
        val analysis = FirmwareBinAnalysis()
        val file = File(path)
        val folderPath = file.parent ?: ""
        val fileName = file.name
        return if (analysis.loadFirmware(folderPath, fileName)) analysis else null
    }

    // 清理固件文件
    fun clearFirmwareFiles(context: Context) {
        val firmwareDir = File(context.filesDir, "Firmware")
        if (firmwareDir.exists()) {
            // Deletes each direct entry in the Firmware folder; when listFiles returns null,
            // nothing is deleted.
            firmwareDir.listFiles()?.forEach { it.delete() }
        }
    }
}
