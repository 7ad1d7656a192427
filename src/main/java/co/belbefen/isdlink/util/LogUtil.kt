/*
 * Sends messages to logcat and, once openLog has run, to a private file as well. A message goes
 * out only when level is at or below that message's constant. openLog closes any earlier writer,
 * opens the file and writes the device model and Android release. Writes are buffered, so closeLog
 * is what makes sure they reach the file.
 */
package co.belbefen.isdlink.util

import android.content.Context
import android.os.Build
import android.util.Log

import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter

object LogUtil {
    const val VERBOSE = 1
    const val DEBUG = 2
    const val INFO = 3
    const val WARN = 4
    const val ERROR = 5
    const val NOTHING = 6

    const val LOG_FILE_NAME = "logExport.txt"

    @JvmField
    var level = NOTHING

    @JvmStatic
    fun set(bool: Boolean) {
        level = if (bool) VERBOSE else NOTHING
    }

    @JvmStatic
    fun v(tag: String, msg: String) {
        if (level <= VERBOSE) {
             Log.v(tag, msg)
            fileLog(tag,msg)
        }
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (level <= DEBUG) {
             Log.d(tag, msg)
            fileLog(tag,msg)
        }
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        if (level <= INFO) {
             Log.i(tag, msg)
            fileLog(tag,msg)
        }
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        if (level <= WARN) {
             Log.w(tag, msg)
            fileLog(tag,msg)
        }
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        if (level <= ERROR) {
             Log.e(tag, msg)
            fileLog(tag,msg)
        }
    }

    /**
     * Shared by openLog, closeLog and fileLog; while writer is null, file output is skipped.
     */
    private var out: FileOutputStream? = null
    private var writer: BufferedWriter? = null

    @JvmStatic
    fun openLog(context: Context?) {
        if (context == null) {
            return
        }
        try {
             closeLog()
             // MODE_PRIVATE replaces any earlier file content, so each open starts a fresh log.
             out = context.openFileOutput(LOG_FILE_NAME, Context.MODE_PRIVATE)
             writer = BufferedWriter(OutputStreamWriter(out))
            fileLog("deviceInfo", Build.MODEL)
            fileLog("androidInfo", Build.VERSION.RELEASE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun closeLog() {
        try {
             writer?.close()
             // Closing the writer also closes out through the wrapper chain. If close throws, both
             // fields keep their old values.
             out = null
             writer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun fileLog(tag: String, msg: String) {
        try {
             // Each entry is one "tag:msg" line; write errors are printed and never reach the
             // caller.
             writer?.write("$tag:$msg\n")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
