/*
 * Finds out whether the device's public IP is in mainland China by asking IP lookup services one
 * at a time, then falls back to the system language. checkNetworkRegion starts at index 0. tryNext
 * enqueues an async OkHttp call, and on failure, an unsuccessful status, a blank body, bad JSON or
 * a blank country field it moves to the next index. Once the list runs out, "zh-CN" gives
 * mainlandChina and any other language gives overseas. The completion runs once, from an OkHttp
 * callback thread, because the first service is always tried.
 */
package co.belbefen.isdlink.util

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

class NetworkRegionDetector private constructor() {

    companion object {
        /**
         * The constructor is private, so every caller uses this instance and its one OkHttpClient.
         */
        val shared: NetworkRegionDetector = NetworkRegionDetector()
    }

    private data class IpApiService(val url: String, val countryField: String)

    /**
     * Tried in list order; countryField names the JSON key that holds each service's country code.
     */
    private val services = listOf(
        IpApiService(url = "https://ipapi.co/json/", countryField = "country_code"),
        IpApiService(url = "https://ipinfo.io/json", countryField = "country"),
    )

    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    fun checkNetworkRegion(completion: (NetworkRegion) -> Unit) {
        tryNext(0, completion)
    }

    private fun tryNext(index: Int, completion: (NetworkRegion) -> Unit) {
        // For example, if both services fail, index reaches 2, which equals services.size, so the
        // language decides.
        if (index >= services.size) {
            completion(
                if (GlobalFunctions.getLanguage() == "zh-CN") NetworkRegion.mainlandChina
                else NetworkRegion.overseas
            )
            return
        }

        val service = services[index]
        val request = Request.Builder()
            .url(service.url)
            .header("User-Agent", "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36")
            .header("Accept", "application/json")
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                tryNext(index + 1, completion)
            }

            override fun onResponse(call: Call, response: Response) {
                // A body that cannot be read counts as null and moves on to the next service.
                val body = try { response.body?.string() } catch (e: IOException) { null }
                if (!response.isSuccessful || body.isNullOrBlank()) {
                    tryNext(index + 1, completion)
                    return
                }

                val region = try {
                    val json = JSONObject(body)
                    val countryCode = json.optString(service.countryField, "")
                    // "cn" uppercases to "CN" and gives mainlandChina, while "US" gives overseas.
                    // A missing key returns "" and so null, which means the next service is tried.
                    if (countryCode.isBlank()) null
                    else if (countryCode.uppercase() == "CN") NetworkRegion.mainlandChina
                    else NetworkRegion.overseas
                } catch (e: Exception) {
                    null
                }
                if (region == null) {
                    tryNext(index + 1, completion)
                    return
                }
                completion(region)
            }
        })
    }
}
