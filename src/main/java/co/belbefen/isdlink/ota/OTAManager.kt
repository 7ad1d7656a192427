/*
 * Fetches the firmware and BLE OTA manifests as JSON over HTTP and decides whether a device needs
 * an upgrade. Each request's URL is chosen when the request starts, from the test-mode flag and
 * the network region. fetchData runs each request asynchronously and posts its result to the main
 * thread. fetchAllData runs both fetches at once and joins their results. checkUpgrade then looks
 * up the device by name in each manifest and compares dotted version strings. The object keeps
 * shared mutable state: the test flag and the last manifests that parsed successfully.
 */
package co.belbefen.isdlink.ota

import android.os.Handler
import android.os.Looper
import co.belbefen.isdlink.net.OkHttpManager
import co.belbefen.isdlink.util.GlobalFunctions
import co.belbefen.isdlink.util.NetworkRegion
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.CacheControl
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * OTA 管理器
 * 支持固件和 BLE 的版本检测、数据获取
 */
object OTAManager {
    
    private const val FIRMWARE_URL = "https://www.ota-global.example/ota/newfirmware.json"
    private const val FIRMWARE_URL_SZ = "https://ota-cn.example/ota/newfirmware.json"
    private const val FIRMWARE_URL_TEST_SZ = "https://ota-cn.example/ota/newfirmwareTest.json"
    private const val BLE_URL = "https://www.ota-global.example/ota/newble.json"
    private const val BLE_URL_SZ = "https://ota-cn.example/ota/newble.json"
    private const val BLE_URL_TEST_SZ = "https://ota-cn.example/ota/newbleTest.json"
    
    /**
     * One client is shared by all requests. Each connect, read or write step gives up after 10
     * seconds, and the timeout reaches the caller as an IOException through onFailure.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10L, TimeUnit.SECONDS)
        .readTimeout(10L, TimeUnit.SECONDS)
        .writeTimeout(10L, TimeUnit.SECONDS)
        .build()
    
    private val gson: Gson = Gson()
    /**
     * Every result is posted through this handler, so callers' callbacks run on the main looper
     * rather than on OkHttp's worker threads.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    
    /**
     * Holds the last manifest that parsed successfully. Each successful fetch overwrites it, and a
     * failed fetch leaves the previous value in place.
     */
    private var firmwareData: OTAResponse? = null
    private var bleData: OTAResponse? = null
    
    /**
     * 测试模式标志（使用测试环境的OTA URL）
     */
    private var isTestMode: Boolean = false
    
    /**
     * 设置测试模式（使用测试环境的OTA URL）
     * 
     * 参数：
     * - isTest: 是否为测试模式
     */
    fun setTestMode(isTest: Boolean) {
        // The flag is read each time firmwareUrl or bleUrl is evaluated, so the change only
        // affects fetches started after this call.
        isTestMode = isTest
    }
    
    /**
     * 获取OTA固件URL
     * 只根据 testMode 和服务器环境返回不同的URL
     */
    private val firmwareUrl: String
        get() {
            // 测试模式下，总是使用测试 URL
            if (isTestMode && GlobalFunctions.networkRegion == NetworkRegion.mainlandChina) {
                return FIRMWARE_URL_TEST_SZ
            }
            // In test mode the test manifest is chosen whatever the region is. Only outside test
            // mode does the region choose between the regional and global URLs.
            if (isTestMode) {
                return FIRMWARE_URL_TEST_SZ
            }
            // For example, with region mainlandChina and test mode off this gives FIRMWARE_URL_SZ,
            // and any other region gives FIRMWARE_URL.
            return if (GlobalFunctions.networkRegion == NetworkRegion.mainlandChina) {
                FIRMWARE_URL_SZ
            } else {
                FIRMWARE_URL
            }
        }
    
    /**
     * 获取OTA BLE URL
     * 只根据 testMode 和服务器环境返回不同的URL
     */
    private val bleUrl: String
        get() {
            // 测试模式下，总是使用测试 URL
            if (isTestMode && GlobalFunctions.networkRegion == NetworkRegion.mainlandChina) {
                return BLE_URL_TEST_SZ
            }
            if (isTestMode) {
                return BLE_URL_TEST_SZ
            }
            return if (GlobalFunctions.networkRegion == NetworkRegion.mainlandChina) {
                BLE_URL_SZ
            } else {
                BLE_URL
            }
        }
    
    /**
     * 获取固件OTA数据
     */
    fun fetchFirmwareData(callback: (Result<OTAResponse>) -> Unit) {
        // The URL is resolved at call time. The cache is updated before the caller's callback
        // runs, and both happen on the main thread.
        fetchData(firmwareUrl) { result ->
            result.onSuccess { data ->
                firmwareData = data
            }
            callback(result)
        }
    }
    
    /**
     * 获取BLE OTA数据
     */
    fun fetchBleData(callback: (Result<OTAResponse>) -> Unit) {
        fetchData(bleUrl) { result ->
            result.onSuccess { data ->
                bleData = data
            }
            callback(result)
        }
    }
    
    /**
     * 获取所有版本数据
     */
    fun fetchAllData(callback: (Result<Pair<OTAResponse, OTAResponse>>) -> Unit) {
        // These are written on the main thread by the callbacks below and read only after the
        // latch has released.
        var firmwareResult: Result<OTAResponse>? = null
        var bleResult: Result<OTAResponse>? = null
        
        // The latch counts down once per fetch. Every path in fetchData posts exactly one
        // callback, so the count reaches zero once both requests end, whether they succeed or
        // fail.
        val latch = CountDownLatch(2)
        
        fetchFirmwareData { result ->
            firmwareResult = result
            latch.countDown()
        }
        
        fetchBleData { result ->
            bleResult = result
            latch.countDown()
        }
        
        // 在后台线程等待结果
        Thread {
            latch.await()
            // Posting back keeps the combined callback on the main thread, like the single-fetch
            // callbacks.
            mainHandler.post {
                val fwResult = firmwareResult
                val bleResultValue = bleResult
                
                if (fwResult?.isSuccess == true && bleResultValue?.isSuccess == true) {
                    callback(Result.success(Pair(fwResult.getOrNull()!!, bleResultValue.getOrNull()!!)))
                } else {
                    // If both fetches failed, the firmware error is reported and the BLE error is
                    // dropped. The fallback message covers only a result that is neither a success
                    // nor carries an exception.
                    val error = fwResult?.exceptionOrNull() ?: bleResultValue?.exceptionOrNull()
                    callback(Result.failure(error ?: IOException("未知错误")))
                }
            }
        }.start()
    }
    
    /**
     * 检查升级
     * 
     * @param deviceName 设备名称
     * @param firmwareVersion 设备固件版本（可选）
     * @param bleVersion 设备 BLE 版本（可选）
     * @param callback 返回 Result<OTAUpgradeResult> 表示升级检测结果，失败时返回错误
     */
    fun checkUpgrade(
        deviceName: String,
        firmwareVersion: String? = null,
        bleVersion: String? = null,
        callback: (Result<OTAUpgradeResult>) -> Unit
    ) {
        fetchAllData { result ->
            result.onSuccess { (firmware, ble) ->
                val firmwareInfo = if (firmwareVersion != null) {
                    findFirmware(firmware, deviceName)
                } else null
                
                val bleInfo = if (bleVersion != null) {
                    findFirmware(ble, deviceName)
                } else null
                
                // When OkHttpManager.getTestMode() returns true, any entry that was found counts
                // as an upgrade. Otherwise only a strictly lower current version counts, for
                // example "1.2" against "1.10".
                val needsFirmwareUpgrade = firmwareVersion != null &&
                        firmwareInfo != null &&
                        (OkHttpManager.getTestMode() || compareVersion(firmwareVersion, firmwareInfo.versionNumber) < 0)
                
                val needsBleUpgrade = bleVersion != null &&
                        bleInfo != null &&
                        (OkHttpManager.getTestMode() || compareVersion(bleVersion, bleInfo.versionNumber) < 0)
                
                // Info is passed only when an upgrade is needed, so an entry found at an equal or
                // older version is reported as null.
                callback(Result.success(OTAUpgradeResult(
                    needsFirmwareUpgrade,
                    needsBleUpgrade,
                    if (needsFirmwareUpgrade) firmwareInfo else null,
                    if (needsBleUpgrade) bleInfo else null
                )))
            }.onFailure { error ->
                callback(Result.failure(error))
            }
        }
    }
    
    /**
     * 从URL获取数据
     */
    private fun fetchData(url: String, callback: (Result<OTAResponse>) -> Unit) {
        val request = Request.Builder()
            .url(url)
            .cacheControl(CacheControl.FORCE_NETWORK)
            .build()
        
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    callback(Result.failure(e))
                }
            }
            
            override fun onResponse(call: Call, response: Response) {
                // On a non-2xx status the response is closed and a failure is reported without
                // reading the body.
                if (!response.isSuccessful) {
                    response.close()
                    mainHandler.post {
                        callback(Result.failure(IOException("请求失败")))
                    }
                    return
                }
                
                val body = response.body
                if (body == null) {
                    mainHandler.post {
                        callback(Result.failure(IOException("数据为空")))
                    }
                    return
                }
                
                try {
                    // string() reads the whole body. Read errors and parse errors are both caught
                    // below and returned as failures.
                    val json = body.string()
                    val otaResponse = gson.fromJson(json, OTAResponse::class.java)
                    mainHandler.post {
                        callback(Result.success(otaResponse))
                    }
                } catch (e: Exception) {
                    mainHandler.post {
                        callback(Result.failure(e))
                    }
                }
            }
        })
    }
    
    /**
     * 查找设备固件
     */
    private fun findFirmware(response: OTAResponse, deviceName: String): OTAFirmware? {
        // Searches every list in the map's iteration order and returns the first entry whose
        // deviceName matches exactly. The map keys are not considered, and null is returned if
        // nothing matches.
        for (list in response.downloadList.values) {
            val firmware = list.firstOrNull { it.deviceName == deviceName }
            if (firmware != null) {
                return firmware
            }
        }
        return null
    }
    
    /**
     * 比较版本号
     * @return -1: current < latest, 0: current == latest, 1: current > latest
     */
    private fun compareVersion(current: String, latest: String): Int {
        // The version is split on dots, and any part that is not a plain integer counts as 0. For
        // example, "1.2a" becomes [1, 0].
        val currentParts = current.split(".").map { it.toIntOrNull() ?: 0 }
        val latestParts = latest.split(".").map { it.toIntOrNull() ?: 0 }
        
        // The shorter version is padded with zeros. So "1.0" against "1" gives 0, while "1.2"
        // against "1.10" gives -1 because 2 < 10 at index 1.
        val maxLength = maxOf(currentParts.size, latestParts.size)
        
        for (i in 0 until maxLength) {
            val currentPart = currentParts.getOrElse(i) { 0 }
            val latestPart = latestParts.getOrElse(i) { 0 }
            
            if (currentPart < latestPart) return -1
            if (currentPart > latestPart) return 1
        }
        
        return 0
    }
}
