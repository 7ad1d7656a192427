/*
 * Keeps a handful of app settings as typed properties backed by one private SharedPreferences
 * file. Each getter reads its key and falls back to a fixed default when nothing is stored: true
 * for hide offline, beep and shock, false for sorting, and -6 for privacy. Each setter writes its
 * single key in the background with apply.
 */
package co.belbefen.isdlink.util

import android.content.Context
import android.content.SharedPreferences

class PreferenceManager(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    var isHideOffline: Boolean
        get() = prefs.getBoolean(KEY_HIDE_OFFLINE, true)
        set(value) = prefs.edit().putBoolean(KEY_HIDE_OFFLINE, value).apply()

    var isBeepEnabled: Boolean
        get() = prefs.getBoolean(KEY_BEEP_ENABLED, true)
        set(value) = prefs.edit().putBoolean(KEY_BEEP_ENABLED, value).apply()

    var isSortedEnabled: Boolean
        get() = prefs.getBoolean(KEY_SORT_ENABLED, false)
        set(value) = prefs.edit().putBoolean(KEY_SORT_ENABLED, value).apply()


    var isShockEnabled: Boolean
        get() = prefs.getBoolean(KEY_SHOCK_ENABLED, true)
        set(value) = prefs.edit().putBoolean(KEY_SHOCK_ENABLED, value).apply()

    /**
     * Unlike the other settings this one is an Int, and it reads as -6 until a value has been
     * written.
     */
    var isPrivacy: Int
        get() = prefs.getInt(Key_PRIVACY, -6)
        set(value) = prefs.edit().putInt(Key_PRIVACY, value).apply()

    fun clear() {
        // Removes every key in the file, so every property returns its default again.
        prefs.edit().clear().apply()
    }
    companion object {
        private const val PREF_NAME = "isdlink2_prefs"
        private const val KEY_HIDE_OFFLINE = "hide_offline"
        private const val KEY_BEEP_ENABLED = "beep_enabled"
        /**
         * Changing any of these key strings would leave values saved under the old key unread.
         */
        private const val KEY_SORT_ENABLED = "sortName_enabled"
        private const val KEY_SHOCK_ENABLED = "shock_enabled"
        private const val Key_PRIVACY = "privacy"
    }
}
