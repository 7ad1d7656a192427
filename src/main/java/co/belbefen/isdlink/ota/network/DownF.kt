/*
 * Fetches a JSON catalogue of OTA firmware entries and downloads firmware files with OkHttp,
 * reporting outcomes through callback interfaces rather than return values. getInfoF runs its
 * request synchronously on the calling thread. It looks for the entry whose deviceName matches
 * across the listed categories, compares versions and sends one DResponse. getDownF queues an
 * asynchronous download into the app storage path and reports its progress and outcome through
 * repeated DDown callbacks. Calls share no state beyond the constant URL and category lists.
 */
package co.belbefen.isdlink.ota.network

import co.belbefen.isdlink.ota.OTAJsonM
import co.belbefen.isdlink.util.GlobalFunctions
import co.belbefen.isdlink.util.LogUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * 下载文件工具类
 */
object DownF {
    
    /**
     * Two hosts each offer a release and a test catalogue for both firmware and BLE entries;
     * getInfoF fetches whichever one the caller passes.
     */
    const val NewBLEFirmwareTestURL = "https://www.ota-vendor.example/ota/newbleTest.json"
    const val NewBLEFirmwareURL = "https://www.ota-vendor.example/ota/newble.json"
    const val NewFirmwareTestURL = "https://www.ota-vendor.example/ota/newfirmwareTest.json"
    const val NewFirmwareURL = "https://www.ota-vendor.example/ota/newfirmware.json"
    const val szNewBLEFirmwareTestURL = "https://ota-mirror.example/ota/newbleTest.json"
    const val szNewBLEFirmwareURL = "https://ota-mirror.example/ota/newble.json"
    const val szNewFirmwareTestURL = "https://ota-mirror.example/ota/newfirmwareTest.json"
    const val szNewFirmwareURL = "https://ota-mirror.example/ota/newfirmware.json"
    
    // 设备类别列表
    val cateList = arrayOf("桌面充电器", "移动电源", "无人机与影像", "遥控模型", "外设")
    
    /**
     * 下载结果枚举
     */
    enum class DownCallbackResult {
        // Only getDownF with an empty url sends nullData; downloading may be sent once per chunk
        // read.
        success,
        downloading,
        failure,
        nullData
    }
    
    /**
     * 下载结果的数据类
     */
    data class DDown(
        var fileName: String = "",
        var result: DownCallbackResult = DownCallbackResult.nullData
    )

    /**
     * 下载数据回调接口
     */
    interface DCallbackDown {
        /**
         * For queued downloads this runs on OkHttp's callback thread, and the same DDown instance
         * is mutated between calls.
         */
        fun DDown(down: DDown)
    }
    
    /**
     * 应答结果枚举
     */
    enum class CallbackResult {
        /**
         * Getting nullData means there was no current version, no matching entry, or an entry with
         * an empty version; failure means an HTTP error or an exception.
         */
        success,
        failure,
        nullData
    }
    
    /**
     * 应答数据类
     */
    data class DResponse(
        var result: CallbackResult = CallbackResult.nullData,
        var upBool: Boolean = false,
        var value: OTAJsonM = OTAJsonM(),
        var error: String = ""
    )

    /**
     * 应答数据回调接口
     */
    interface DCallback {
        /**
         * This runs on the thread that called getInfoF, because the request is executed
         * synchronously.
         */
        fun DResponse(response: DResponse)
    }
    
    /**
     * 获取设备固件升级信息
     * @param url 获取软件升级信息的URL
     * @param deviceName 设备名称
     * @param version 设备的当前版本
     * @param dCallback 获取软件升级信息的回调
     */
    fun getInfoF(
        url: String,
        deviceName: String,
        version: String?,
        dCallback: DCallback
    ) {
        // Starts as nullData with upBool false; each path either sends it untouched or fills it
        // first.
        val resultClass = DResponse()
        
        // Without a current version there is nothing to compare, so no request is made.
        if (version.isNullOrEmpty()) {
            dCallback.DResponse(resultClass)
            return
        }
        
        // A new client is created per call. Because execute blocks, getInfoF must not run where
        // network I/O on the current thread is disallowed, such as Android's main thread.
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .build()
        
        try {
            val response = client.newCall(request).execute()
            
            if (response.isSuccessful) {
                // A missing body becomes an empty string, which JSONObject rejects, so that case
                // ends in the catch as failure.
                val responseBody = response.body?.string() ?: ""
                val jsonObj = JSONObject(responseBody)
                val oTAJsonM = OTAJsonM()
                
                // downloadList is expected to map each name in cateList to an array of device
                // objects; missing keys yield null and are skipped.
                val downloadList = jsonObj.optJSONObject("downloadList")
                downloadList?.let { list ->
                    for (cat in cateList) {
                        val deviceList = list.optJSONArray(cat)
                        deviceList?.let { devices ->
                            for (i in 0 until devices.length()) {
                                val device = devices.optJSONObject(i)
                                // The match is exact. break leaves only this category's array, so
                                // later categories are still scanned and a later match overwrites
                                // these fields.
                                if (device?.optString("deviceName") == deviceName) {
                                    // 根据当前语言获取对应的信息
                                    oTAJsonM.information = if (GlobalFunctions.getLanguage() == "zh-CN") {
                                        // Uses information for zh-CN and informationEn for every
                                        // other language.
                                        device.optString("information")
                                    } else {
                                        device.optString("informationEn")
                                    }
                                    // optString returns an empty string for a missing key, so an
                                    // entry without versionNumber is treated below as not found.
                                    oTAJsonM.url = device.optString("firmwareUrl")
                                    oTAJsonM.version = device.optString("versionNumber")
                                    oTAJsonM.name = device.optString("deviceName")
                                    break
                                }
                            }
                        }
                    }
                }
                
                // Only a non-empty version counts as found; otherwise the untouched nullData
                // result is sent.
                if (oTAJsonM.version.isNotEmpty()) {
                    // The device's current version is checked against the catalogue version; the
                    // two checks below can still force upBool true.
                    val isNeedUpdate = GlobalFunctions.isVersionLower(version, oTAJsonM.version)
                    var fbfBool = oTAJsonM.version == "255.255.255.255" || isNeedUpdate

                    // Whenever LogUtil.level is 1, upBool is true regardless of versions.
                    if (LogUtil.level == 1) {
                        fbfBool = true
                    }

                    resultClass.error = ""
                    resultClass.upBool = fbfBool
                    resultClass.value = oTAJsonM
                    resultClass.result = CallbackResult.success
                    dCallback.DResponse(resultClass)
                } else {
                    dCallback.DResponse(resultClass)
                }
            } else {
                // error stays empty on every path, so callers get no failure text.
                response.close()
                resultClass.error = ""
                resultClass.upBool = false
                resultClass.result = CallbackResult.failure
                dCallback.DResponse(resultClass)
            }
        } catch (e: Exception) {
            // Covers network errors from execute and JSONException from malformed bodies alike,
            // both reported as failure.
            e.printStackTrace()
            resultClass.error = ""
            resultClass.upBool = false
            resultClass.result = CallbackResult.failure
            dCallback.DResponse(resultClass)
        }
    }
    
    /**
     * 下载固件
     * @param url 固件下载地址
     * @param dCallbackDown 固件下载结果回调
     */
    fun getDownF(url: String, dCallbackDown: DCallbackDown) {
        // This single instance is reused and mutated for every callback of this download.
        val downData = DDown()
        
        // An empty url yields one immediate callback with the default nullData result.
        if (url.isEmpty()) {
            dCallbackDown.DDown(downData)
            return
        }
        
        val client = OkHttpClient()
        
        try {
            val request = Request.Builder().url(url).build()
            
            // enqueue returns at once; every later callback comes from OkHttp's thread, not the
            // caller's.
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    downData.fileName = ""
                    downData.result = DownCallbackResult.failure
                    dCallbackDown.DDown(downData)
                }

                // HTTP error codes arrive here, not in onFailure, which only covers transport
                // failures.
                override fun onResponse(call: Call, response: Response) {
                    if (!response.isSuccessful) {
                        response.close()
                        downData.fileName = ""
                        downData.result = DownCallbackResult.failure
                        dCallbackDown.DDown(downData)
                        return
                    }
                    val responseBody = response.body
                    responseBody?.let { body ->
                        val inputStream = body.byteStream()
                        // contentLength is -1 when the length is unknown. Progress is then
                        // negative on every chunk, so the loop sends only downloading and success
                        // comes after it.
                        val totalSize = body.contentLength()
                        var downloadedSize = 0
                        
                        // 统一使用文件名作为本地文件名，存放在软件标准存储路径
                        val fileName = url.substring(url.lastIndexOf("/") + 1)
                        // The local name is the text after the last slash, e.g. a url ending
                        // /fw/app_v2.bin gives app_v2.bin. An existing file of that name is
                        // overwritten.
                        val outputFile = File(GlobalFunctions.getStorePath(), fileName)
                        
                        try {
                        FileOutputStream(outputFile).use { fos ->
                            val buffer = ByteArray(1024)
                            var bytesRead: Int
                            
                            // Reads up to 1024 bytes per pass and sends one callback per pass.
                            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                fos.write(buffer, 0, bytesRead)
                                downloadedSize += bytesRead
                                
                                // 计算下载进度
                                val progress = downloadedSize * 1.0f / totalSize
                                // Example: totalSize 2048 gives 0.5 after the first 1024-byte
                                // read, sending downloading, and exactly 1.0 after the second,
                                // sending success with the file name.
                                if (progress == 1.0f) {
                                    downData.fileName = fileName
                                    downData.result = DownCallbackResult.success
                                    dCallbackDown.DDown(downData)
                                } else {
                                    downData.fileName = ""
                                    downData.result = DownCallbackResult.downloading
                                    dCallbackDown.DDown(downData)
                                }
                            }
                            // Handles an unknown length, where progress never reached 1.0 inside
                            // the loop.
                            if (totalSize < 0) {
                                downData.fileName = fileName
                                downData.result = DownCallbackResult.success
                                dCallbackDown.DDown(downData)
                            }
                        }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            // The partial file is removed and failure is sent, even after earlier
                            // downloading or success callbacks.
                            outputFile.delete()
                            downData.fileName = ""
                            downData.result = DownCallbackResult.failure
                            dCallbackDown.DDown(downData)
                        } finally {
                            // Closing releases the body stream and connection on both the success
                            // and the error path.
                            response.close()
                        }
                    } ?: run {
                        response.close()
                        downData.fileName = ""
                        downData.result = DownCallbackResult.failure
                        dCallbackDown.DDown(downData)
                    }
                }
            })
        } catch (e: Exception) {
            // Catches errors raised synchronously on the caller's thread, such as Request.Builder
            // rejecting a malformed url.
            e.printStackTrace()
            downData.fileName = ""
            downData.result = DownCallbackResult.failure
            dCallbackDown.DDown(downData)
        }
    }
}
