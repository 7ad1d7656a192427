/*
 * Application subclass that exposes a process-wide Context through its companion, initializes
 * LitePal, records the files directory path and installs an uncaught exception handler that chains
 * to the one already set.
 */
package co.belbefen.isdlink.main

import android.app.Application
import android.content.Context
import kotlin.jvm.JvmStatic
import com.belbefen.isdlink.scan.ScanItemsModel
import org.litepal.LitePal
import org.litepal.exceptions.GlobalException

class MyApplication : Application() {

    companion object {
        @Volatile
        @JvmField
        var sContext: Context? = null

        /**
         * 静态获取全局 Context。
         *
         * 用法：`MyApplication.getContext()`（Kotlin：`MyApplication.context`）。
         */
        @JvmStatic
        val context: Context get() {
            // Reads the volatile field once; a null value throws GlobalException instead of
            // returning null.
            val context = sContext
            if (context == null) {
                throw GlobalException(
                    "Application context is null. Maybe you neither configured your application " +
                            "name with \"org.litepal.LitePalApplication\" in your " +
                            "AndroidManifest.xml, nor called LitePal.initialize(Context) method."
                )
            }
            return context
        }
    }

    lateinit var fileDir: String
        private set

    /** The device the Java tree's device screens open on, picked on its main screen. */
    var currentDeviceInfo: ScanItemsModel? = null

    /** 全局上下文，在构造时完成赋值，供 [getContext] 使用。 */
    init {
        // Runs in the constructor, so the context is available before onCreate, while fileDir
        // stays unset until onCreate runs.
        sContext = this
    }

    override fun onCreate() {
        super.onCreate()
        LitePal.initialize(this)
        fileDir = filesDir.absolutePath
        // The previous handler is captured before it is replaced, so existing crash handling still
        // runs after the stack trace is printed.
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            e.printStackTrace()
            if (previousHandler != null) {
                previousHandler.uncaughtException(t, e)
            } else {
                // With no previous handler, the process ends itself.
                android.os.Process.killProcess(android.os.Process.myPid())
                System.exit(10)
            }
        }
    }
}
