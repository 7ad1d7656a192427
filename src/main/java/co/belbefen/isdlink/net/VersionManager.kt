package co.belbefen.isdlink.net

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 本地缓存服务器下发的设备数据（版本号 + 设备列表），无网络时也可使用。
 */
class VersionManager(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Null until saveVersionAndData has run once.
     */
    fun getLocalVersion(): String? = prefs.getString(KEY_VERSION, null)

    /**
     * Null when nothing is cached or the stored JSON cannot be read.
     */
    fun getCachedDevices(): List<NetDevice>? {
        val json = prefs.getString(KEY_DEVICES, null) ?: return null
        return try {
            gson.fromJson<List<NetDevice>>(json, object : TypeToken<List<NetDevice>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Version and devices are written in one edit, so a reader never sees one without the other.
     */
    fun saveVersionAndData(version: String, devices: List<NetDevice>) {
        prefs.edit()
            .putString(KEY_VERSION, version)
            .putString(KEY_DEVICES, gson.toJson(devices))
            .apply()
    }

    companion object {
        private const val PREF_NAME = "isdlink2_version"
        private const val KEY_VERSION = "data_version"
        private const val KEY_DEVICES = "device_list"
        private val gson = Gson()
    }
}
