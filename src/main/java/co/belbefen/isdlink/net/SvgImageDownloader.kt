/*
 * Downloads a file from a URL into the app's private files directory and looks up files saved
 * there by name. downloadSvg queues each job on one background thread, so downloads run one at a
 * time in submission order and the callback fires on that thread. Data is streamed into a sibling
 * .tmp file that is renamed onto the target name once complete. If the rename fails or an
 * exception is thrown, the .tmp file is deleted and the error is reported through onFailure.
 */
package co.belbefen.isdlink.net

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object SvgImageDownloader {

    private val okHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()
    }
    /**
     * A single worker thread serialises downloads, so two calls with the same fileName never write
     * the same .tmp file at the same time.
     */
    private val downloadExecutor = Executors.newSingleThreadExecutor()

    /**
     * 下载SVG图片
     * @param context 应用上下文
     * @param svgUrl SVG网络地址
     * @param fileName 本地存储文件名（仅文件名，无路径）
     * @param callback 下载结果回调
     */
    fun downloadSvg(
        context: Context,
        svgUrl: String,
        fileName: String,
        callback: SvgDownloadCallback
    ) {
        downloadExecutor.execute {
            var inputStream: InputStream? = null
            var fos: FileOutputStream? = null
            var response: Response? = null
            try {
                val request = Request.Builder().url(svgUrl).build()
                // execute() blocks this worker thread until the response arrives or one of the
                // 15-second timeouts trips; a timeout lands in the catch block.
                response = okHttpClient.newCall(request).execute()

                if (!response.isSuccessful) {
                    callback.onFailure("SVG下载失败，响应码：${response.code}")
                    return@execute
                }

                inputStream = response.body?.byteStream()
                if (inputStream == null) {
                    callback.onFailure("SVG文件流为空")
                    return@execute
                }

                val file = File(context.filesDir, fileName)
                val tmpFile = File(context.filesDir, "$fileName.tmp")
                // Bytes go to a temporary file first; the old copy is replaced only once the whole
                // download has been written.
                fos = FileOutputStream(tmpFile)
                val buffer = ByteArray(4096)
                var len: Int
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                while (inputStream.read(buffer).also { len = it } != -1) {
                    fos.write(buffer, 0, len)
                }
                fos.flush()
                fos.close()
                if (!tmpFile.renameTo(file)) {
                    tmpFile.delete()
                    callback.onFailure("SVG文件保存失败")
                    return@execute
                }

                callback.onSuccess(file.absolutePath)
            } catch (e: Exception) {
                // Runs for any exception, including one thrown before the .tmp file exists, in
                // which case delete simply returns false.
                File(context.filesDir, "$fileName.tmp").delete()
                callback.onFailure("SVG下载异常：${e.message ?: "未知错误"}")
            } finally {
                // 无论成功或失败都关闭流
                inputStream?.close()
                fos?.close()
                response?.close()
            }
        }
    }

    /**
     * 获取本地SVG文件
     * @param context 应用上下文
     * @param fileName 本地文件名
     * @return 本地文件（不存在返回null）
     */
    fun getLocalSvgFile(context: Context, fileName: String): File? {
        val file = File(context.filesDir, fileName)
        // Returns null both when the file is missing and when a directory has that name.
        return if (file.exists() && file.isFile) file else null
    }

    interface SvgDownloadCallback {
        fun onSuccess(filePath: String)
        fun onFailure(errorMsg: String)
    }
}
