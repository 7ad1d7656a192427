/*
 * Fetches the device configuration JSON over HTTP and hands it to callers as a DeviceRootResponse.
 * getDeviceDataUrl picks the URL from the flags set through setTestMode and setAdbInstall,
 * together with GlobalFunctions.networkRegion. Those flags must therefore be set before
 * getDeviceData is called if they are to affect that request. getDeviceData enqueues the call
 * asynchronously and reports the outcome through DeviceDataCallback on OkHttp's callback thread,
 * not on the caller's thread.
 */
package co.belbefen.isdlink.net

import co.belbefen.isdlink.util.GlobalFunctions
import co.belbefen.isdlink.util.NetworkRegion
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object OkHttpManager {

    private const val DEVICE_DATA_URL = "https://www.vendor.example/appdata/device-data.json" // 设备数据JSON地址
    private const val DEVICE_DATA_URL_SZ = "https://cn.vendor.example/appdata/device-data.json" // 设备数据JSON地址（国内）
    private const val DEVICE_DATA_URL_TEST = "https://cn.vendor.example/appdata/test/device-data-test.json"
    private const val DEVICE_DATA_URL_TEST_SZ = "https://cn.vendor.example/appdata/test/device-data-test.json"

    /**
     * Built once on first use and shared by every getDeviceData call. The connect, read and write
     * phases each give up after 10 seconds, and a timeout surfaces as onFailure.
     */
    private val okHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    private val gson by lazy { Gson() }

    /**
     * 测试模式开关（默认关闭）
     * 开启后将使用 DEVICE_DATA_URL_TEST 替代正式地址
     */
    private var testMode = false

    /**
     * 设置测试模式开关
     * true：使用测试地址（DEVICE_DATA_URL_TEST）
     * false：使用正式地址（DEVICE_DATA_URL）
     */
    fun setTestMode(isTest: Boolean) {
        testMode = isTest
    }

    fun getTestMode(): Boolean {
        return testMode
    }

    private var isAdbInstall: Boolean = false

    fun setAdbInstall(isAdb: Boolean) {
        isAdbInstall = isAdb
    }

    /**
     * Test mode takes priority over region. For example, testMode=true with isAdbInstall=true
     * returns DEVICE_DATA_URL_TEST even in mainland China, while testMode=false in mainland China
     * returns DEVICE_DATA_URL_SZ.
     */
    private fun getDeviceDataUrl(): String {
        // 测试模式且为ADB安装：直接使用测试地址
        if (testMode && isAdbInstall) {
            return DEVICE_DATA_URL_TEST
        }

        if(testMode) {
            // 测试模式：按网络区域选择测试地址
            return if (GlobalFunctions.networkRegion ===NetworkRegion.mainlandChina) DEVICE_DATA_URL_TEST_SZ else DEVICE_DATA_URL_TEST
        }

        // 非测试模式：国内/国际正常返回
        return if (GlobalFunctions.networkRegion == NetworkRegion.mainlandChina) DEVICE_DATA_URL_SZ else DEVICE_DATA_URL
    }

    /**
     * 调用回调函数，传递成功/失败结果
     * @param callback 自定义回调接口
     */
    fun getDeviceData(callback: DeviceDataCallback) {
        // 1. 构建请求
        val request = Request.Builder()
            .url(getDeviceDataUrl())
            .get()
            .build()

        // 2. 发送异步请求
        okHttpClient.newCall(request).enqueue(object : Callback {
            // 3. 网络请求失败（超时、无网络等）
            override fun onFailure(call: Call, e: IOException) {

                val errorMsg = "网络请求失败：${e.message}"
                callback.onFailure(errorMsg)
            }

            // 4. 网络请求成功（收到响应）
            override fun onResponse(call: Call, response: Response) {
                // A status outside 2xx is reported with its code; the response is closed here
                // because this path never reads the body.
                if (!response.isSuccessful) {
                    response.close()
                    callback.onFailure("请求失败，状态码：${response.code}")
                    return
                }

                // 5. 解析 JSON 数据（Gson 直接将 JSON 转换为对象）
                val bodyText = try {
                    // A null body is passed on as null and reported below as an empty response; an
                    // error while reading the body is reported as a network failure instead.
                    response.body?.string()
                } catch (e: IOException) {
                    callback.onFailure("网络请求失败：${e.message}")
                    return
                }
                bodyText?.let { jsonText ->
                    try{
                        // Any exception thrown by Gson while parsing, such as one for malformed
                        // JSON, ends up in onFailure with the parser's message.
                        val data = gson.fromJson(jsonText, DeviceRootResponse::class.java)
                        callback.onSuccess(data)
                    }catch (e: Exception){
                        val errorMsg = "JSON 解析失败：${e.message}"
                        callback.onFailure(errorMsg)
                    }

                } ?: callback.onFailure("响应体为空")
            }
        })
    }

    /**
     * 设备数据请求回调接口
     */
    interface DeviceDataCallback {
        fun onSuccess(data: DeviceRootResponse)
        fun onFailure(errorMsg: String)
    }

}
