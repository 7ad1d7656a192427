/*
 * Shows a device's web control page in a WebView and links that page to the native BLE layer, for
 * one saved device passed in through the Intent. onCreate reads the two Intent extras and colors
 * the status bar. It then configures the WebView and the "nativeBridge" JS object, builds
 * WebBLEInterface, and loads the page, first clearing the cache when a newer version is published.
 * Next it sends the device name to the page, records the target MAC/UUID on the BleManager
 * singleton, and starts a connection loop that re-posts itself every 90 ms on its own
 * HandlerThread. Most JS bridge calls are moved to the UI thread and forwarded to WebBLEInterface.
 * The activityDestroyed flag gates all later work, and safeDestroy tears everything down once,
 * whether reached from back press, backToHome or onDestroy.
 */
package co.belbefen.isdlink.device

import android.app.AlertDialog
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import co.belbefen.isdlink.R
import co.belbefen.isdlink.add.adapter.ScanItemModel
import co.belbefen.isdlink.ble.manager.BleManager
import co.belbefen.isdlink.ble.model.BleDeviceModel
import co.belbefen.isdlink.ble.model.BroadcastPacket
import co.belbefen.isdlink.database.BleDeviceDB
import co.belbefen.isdlink.util.LogUtil
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DeviceActivity : AppCompatActivity() {

    companion object {
        // 广播参数
        const val EXTRA_BROADCAST_PACKET = "extra_broadcast_packet"
        /**
         * The launching Intent must carry a Serializable BroadcastPacket under
         * EXTRA_BROADCAST_PACKET and a Serializable BleDeviceDB under this key; both are read with
         * the class-typed getSerializableExtra overload.
         */
        const val EXTRA_BLE_DEVICE_DB = "extra_ble_device_db"
    }

    // 核心组件
    private lateinit var webView: WebView
    /**
     * Always ends up initialized, because getBroadcastPacketFromIntent() falls back to an empty
     * BroadcastPacket when the extra cannot be read.
     */
    private lateinit var mBroadcastPacket: BroadcastPacket
    /**
     * Supplies the display name, model ID, MAC/UUID and cached web-page version, and is written
     * back when a newer page version is loaded.
     */
    private lateinit var mBleDeviceDB: BleDeviceDB
    /**
     * Nulled in safeDestroy(), so every bridge call that checks it becomes a no-op after teardown.
     */
    private var webBLEInterface: WebBLEInterface? = null

    // BLE管理器（单例）
    private val bleManager: BleManager by lazy { BleManager.getInstance() }

    // 统一线程池（仅保留1个核心线程，低负载）
    val threadPoolExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
        1,
        1,
        0L, TimeUnit.MILLISECONDS,
        LinkedBlockingQueue()
    )
    var mScheduledThreadPool: ScheduledExecutorService =
        Executors.newScheduledThreadPool(7, threadPoolExecutor.threadFactory)

    // 连接任务相关
    private val period: Long = 90              // 连接任务执行周期（ms）
    /**
     * Set to true only inside safeDestroy(); posted JS calls, onPause and onDestroy check it so
     * they don't touch a destroyed WebView.
     */
    private var activityDestroyed = false                // 页面销毁标记
    @Volatile
    private var connectionRunnable: Runnable? = null     // 连接任务（Handler执行）
    private var mConnectionTaskFuture: ScheduledFuture<*>? = null // 连接任务（线程池调度）


    // 1. 独立工作线程（非主线程，低负载空闲）
    private val bleHandlerThread by lazy {
        // Created and started lazily on first use of bleHandler, normally the first
        // connectDevice() call.
        HandlerThread("BleConnectionThread").apply {
            start() // 启动工作线程
        }
    }

    // 2. 绑定工作线程的Handler
    private val bleHandler by lazy {
        // Every loop iteration runs on this single looper, so connectionProcess() calls from the
        // loop never overlap one another.
        Handler(bleHandlerThread.looper)
    }

    /**
     * At most one progress dialog is kept; a new one dismisses the previous one, and onDestroy
     * dismisses whatever remains.
     */
    private var progressDialog: AlertDialog? = null

    // 生命周期：页面创建
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_device)

        // getBroadcastPacketFromIntent() must run before every step below, because they all read
        // mBroadcastPacket and mBleDeviceDB.
        webView = findViewById(R.id.webView)

        // 1. 初始化广播数据
        getBroadcastPacketFromIntent()

        setupStatusBarColor()


        // 2. 初始化Web配置
        initWebViewSettings()


        // 3. 初始化WebBLEInterface（绑定所有连接相关DB）
        webBLEInterface = WebBLEInterface(
            this,  // 注意：是 this，指向 DeviceActivity 实例
            this,  // 注意：是 this，指向 DeviceActivity 实例
            webView,  // 注意：是 webView，不是 this
            mBleDeviceDB,
            ScanItemModel.getCurrentNetDevice(
                this,
                mBroadcastPacket.mDeviceModelID,
                mBleDeviceDB.deviceModelID
            )
        )
        // 4. 加载Web页面
        loadWebPageWithCacheCheck()

        // 5. 传递蓝牙广播数据
        postBroadcastPacketToWeb()

        // 6. 初始化设备连接相关数据
        bleManager.statusBinding = 1 // 设置绑定状态
        // A fresh model replaces any previous current device, and it is filled in before
        // connectDevice() starts the loop that calls bleManager.connectionProcess().
        bleManager.mCurrentDevice = BleDeviceModel() // 创建设备模型实例（避免空指针）
        // toString() on a null value gives the text "null" instead of throwing.
        bleManager.mCurrentDevice?.mMAC = mBleDeviceDB.deviceMAC.toString() // 必须传递MAC
        bleManager.mCurrentDevice?.mUUID = mBleDeviceDB.deviceUUID.toString() // 必须传递UUID

        // 7. 启动连接任务
        connectDevice()
    }

    // 初始化WebView配置
    private fun initWebViewSettings() {
        // JavaScript must stay enabled both for the nativeBridge object and for the
        // evaluateJavascript calls that push data to the page.
        webView.settings.apply {
            javaScriptEnabled = true // 启用JS
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = true // 允许文件访问
            domStorageEnabled = true // 启用本地存储
            cacheMode = WebSettings.LOAD_DEFAULT // 默认缓存策略,优先使用缓存，缓存失效时才请求网络
        }
        // 绑定JS接口
        webView.addJavascriptInterface(WebBridge(), "nativeBridge")
        // 设置WebViewClient（页面加载完成后补充传递数据）
        webView.webViewClient = object : WebViewClient() {
            // The page can call bleCallback only after it has loaded, so the name sent from
            // onCreate may arrive too early; it is sent again here.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Restores normal caching after a forced LOAD_NO_CACHE load, so the no-cache mode
                // covers only the first load after a version bump.
                view?.settings?.cacheMode = WebSettings.LOAD_DEFAULT
                LogUtil.d("DeviceActivity", "Web页面加载完成")
                postBroadcastPacketToWeb() // 页面加载完成后再次确保数据传递
            }
        }
        // 处理系统边距
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Because enableEdgeToEdge() draws under the system bars, the root view is padded by
            // the bar insets to keep the WebView clear of them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * 加载Web页面
     */
    private fun loadWebPage(url: String) {
        // A load failure is only logged; the page stays blank and the connection loop still
        // starts.
        try {
            webView.loadUrl(url)
        } catch (e: Exception) {
            LogUtil.e("DeviceActivity", "加载Web页面失败：${e.message}")
        }
    }

    /**
     * 比较两个版本号（如 "1.8" vs "1.7.2"）
     * @param version1 第一个版本号（如发版版本，可能为 null）
     * @param version2 第二个版本号（如缓存版本，可能为 null）
     *
     * @return 1: version1 > version2（发版版本新）
     *         0: version1 == version2（版本相同）
     *        -1: version1 < version2（发版版本旧）
     */
    private fun compareVersion(version1: String?, version2: String?): Int {
        // 1. 处理 null 或空字符串：null 视为"最低版本"（第一次使用缓存时，必然需要更新）
        if (version1.isNullOrEmpty() && version2.isNullOrEmpty()) return 0
        // A null or empty first version counts as lowest: compareVersion(null, "1.0") returns -1.
        if (version1.isNullOrEmpty()) return -1  // version1 无版本，version2 有版本 → version1 旧
        if (version2.isNullOrEmpty()) return 1   // version1 有版本，version2 无版本 → version1 新

        // 2. 按 "." 分割版本号，转成整数 list
        val v1 = version1.split(".").map { it.toIntOrNull() ?: 0 }
        // Segments that are not numbers become 0, so "1.a" compares equal to "1.0".
        val v2 = version2.split(".").map { it.toIntOrNull() ?: 0 }

        // 3. 逐段比较（最多比较两者中较长的那个段数）
        val maxLength = maxOf(v1.size, v2.size)
        // Example: "1.8" vs "1.7.2" gives [1,8] and [1,7,2]; index 0 ties at 1, then index 1 has 8
        // > 7, so the result is 1.
        for (i in 0 until maxLength) {
            // 获取当前段（如果 v1/v2 长度不足，用 0 补充）
            val v1Group = if (i in v1.indices) v1[i] else 0
            // Missing trailing segments count as 0, so "1.0" vs "1" pads to [1,0] vs [1,0] and
            // returns 0.
            val v2Group = if (i in v2.indices) v2[i] else 0

            // The first differing segment decides the result; later segments are not examined.
            if (v1Group > v2Group) return 1   // 某段 v1 更大，直接返回 v1 新
            if (v1Group < v2Group) return -1  // 某段 v1 更小，直接返回 v1 旧
        }

        // 所有段都相等，版本一致
        return 0
    }

    /**
     * 优化版加载Web页面：检查缓存策略
     */
    private fun loadWebPageWithCacheCheck() {
        // Returns without loading anything when no model matches the two model IDs, so the page
        // stays empty.
        val currentModel = ScanItemModel.getCurrentNetDevice(
            this,
            mBroadcastPacket.mDeviceModelID,
            mBleDeviceDB.deviceModelID
        ) ?: return

        val webUrl = currentModel.url
        if (webUrl.isEmpty()) return

        // 1. 获取发版版本号（当前需要加载的版本，如 1.8）
        val nowVersion = currentModel.appVersion

        // 2. 获取缓存版本号（从数据库读取，缓存时保存的版本，如 1.7.2）
        val cacheVersion = mBleDeviceDB.appVersion ?: "0" // 默认最低版本（确保第一次缓存与更新版本比较时，能进行比较）

        // 3. 比较版本号：发版版本 > 缓存版本 → 需要更新
        val needUpdate = compareVersion(nowVersion, cacheVersion) > 0

        // Example: nowVersion "1.8" with no stored version uses "0", and [1,8] vs [0] gives 1, so
        // it updates; a null or empty nowVersion gives -1 and never forces an update.
        if (needUpdate) {
            // 需要更新：清除旧缓存 + 加载新资源
            webView.clearCache(true)
            // Stays in force until onPageFinished switches back to LOAD_DEFAULT.
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            loadWebPage(webUrl)
            // 保存新的版本号
            mBleDeviceDB.appVersion = nowVersion
            // Stores nowVersion on this row matched by id, so the next open compares the published
            // version against it and skips the cache clear.
            val where = arrayOf("id = ?", mBleDeviceDB.id.toString())
            mBleDeviceDB.saveOrUpdate(*where)
        } else {
            // 不需要更新：直接加载（使用缓存）
            loadWebPage(webUrl)
        }
    }

    /**
     * 向H5传递设备名称
     */
    private fun postBroadcastPacketToWeb() {
        // 防护：如果Activity已销毁，不执行操作
        if (activityDestroyed) {
            // After teardown the WebView has been destroyed, so nothing may be posted to it.
            return
        }

        try {
            // Example: deviceName "Lamp" and userName "Kitchen" give "Lamp(Kitchen)"; a null or
            // empty userName gives just "Lamp".
            val nameToShow = "${mBleDeviceDB.deviceName ?: ""}${if (mBleDeviceDB.userName.orEmpty().isNotEmpty()) "(${mBleDeviceDB.userName})" else ""}"
            // 转义后放入 JS 字符串字面量
            val safeName = nameToShow.replace("\\", "\\\\").replace("'", "\\'")
            // The name goes inside a single-quoted JS literal. Backslashes are escaped before
            // quotes, so the backslashes added for quotes are not doubled again.
            val jsFunction = "bleCallback('name', '$safeName')"
            // evaluateJavascript has to run on the UI thread, and the flag can change between
            // posting and running, so it is checked again inside.
            webView.post {
                // 第二层防护：在主线程执行前再次检查
                if (activityDestroyed) return@post

                webView.evaluateJavascript(jsFunction, null)
            }
        } catch (e: Exception) {
            LogUtil.e("DeviceActivity", "传递设备信息失败：${e.message}")
        }
    }

    //启动蓝牙连接任务
    fun connectDevice() {
        // 1. 重置连接参数
        bleManager.resetStartTimer()

        // 2. 取消已有的Handler任务（避免重复执行）
        cancelConnectionTask()

        // 3. 包装连接逻辑为Runnable（Handler兼容）
        connectionRunnable = object : Runnable {
            override fun run() {
                // The identity check stops an older copy that is already queued or running once
                // cancelConnectionTask() clears the field or a later connectDevice() replaces it.
                // removeCallbacks alone cannot stop a run that is already executing and about to
                // re-post itself.
                if (connectionRunnable !== this) return
                try {
                    // 执行单次连接检查
                    bleManager.connectionProcess()
                    // Each run performs one connection check and then schedules the next one 90 ms
                    // later, until it is cancelled.
                    LogUtil.d("DeviceActivity", "连接任务执行中...")

                    // 循环：按周期重新投递自身
                    bleHandler.postDelayed(this, period)

                } catch (e: Exception) {
                    LogUtil.e("DeviceActivity", "连接任务执行失败：${e.message}")
                    // A failed iteration is logged and the loop keeps going; only
                    // cancelConnectionTask() or a replacement Runnable ends it.
                    bleHandler.postDelayed(this, period)
                }
            }
        }

        // 4. 启动任务
        bleHandler.post(connectionRunnable!!)

        // 5. 通知H5页面连接已发起（如果Activity未销毁）

        runOnUiThread {
            // The page is told "connect_start" only while the activity is alive. The check is
            // repeated inside webView.post because teardown may happen in between.
            if (activityDestroyed) return@runOnUiThread

            webView.post {
                // 第二层防护：在主线程执行前再次检查
                if (activityDestroyed) return@post
                // When the broadcast packet has no MAC, a fixed placeholder text is shown instead.
                val mac = mBroadcastPacket.mMac ?: "未知MAC"
                val jsFunction = "bleCallback('connect_start', '开始连接设备：$mac')"
                webView.evaluateJavascript(jsFunction, null)
            }
        }

        LogUtil.d("DeviceActivity", "连接任务已提交，执行周期：${period}ms")
    }

    // 取消连接任务
    fun cancelConnectionTask() {
        // 取消Handler任务
        connectionRunnable?.let {
            // Removes only the copies still queued on bleHandler; a run already in progress ends
            // at its identity check.
            bleHandler.removeCallbacks(it)
            // Clearing the reference is what makes an in-flight run() return early instead of
            // re-posting itself.
            connectionRunnable = null
            LogUtil.d("DeviceActivity", "已取消原有连接任务")
        }
    }

    /**
     * 从 Intent 获取 mBroadcastPacket 与 mBleDeviceDB 的值
     */
    private fun getBroadcastPacketFromIntent() {
        try {
            // A missing extra is turned into an exception so that the catch below installs the
            // empty fallback packet.
            mBroadcastPacket =
                intent?.getSerializableExtra(
                    EXTRA_BROADCAST_PACKET,
                    BroadcastPacket::class.java
                )
                    ?: throw NullPointerException("未接收到BroadcastPacket数据")
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback keeps later reads of mDeviceModelID and mMac from hitting an
            // uninitialized lateinit.
            mBroadcastPacket = BroadcastPacket()
        }

        try {
            mBleDeviceDB =
                intent?.getSerializableExtra(EXTRA_BLE_DEVICE_DB, BleDeviceDB::class.java) ?: throw NullPointerException("未接收到mBleDeviceDB数据")
        } catch (e: Exception) {
            // Unlike the packet, no fallback is assigned here, so mBleDeviceDB keeps whatever
            // state it had.
            e.printStackTrace()
        }
    }

    /**
     * 根据设备配置与深色模式，设置状态栏颜色和对应图标
     */
    private fun setupStatusBarColor() {
        // Without a matching model, the status bar keeps its theme color and icon appearance.
        val currentModel = ScanItemModel.getCurrentNetDevice(
            this,
            mBroadcastPacket.mDeviceModelID,
            mBleDeviceDB.deviceModelID
        ) ?: return

        // Night mode is taken from the current configuration's uiMode night bits, not from a
        // setting in the app.
        val isDarkMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        val colorString = if (isDarkMode) {
            currentModel.statusBarColorDark
        } else {
            currentModel.statusBarColorLight
        }

        // 设置状态栏颜色
        try {
            // Any parse failure is only logged, and the window keeps its existing status bar
            // color.
            window.statusBarColor = Color.parseColor(colorString)
        } catch (e: Exception) {
            LogUtil.e("DeviceActivity", "解析状态栏颜色失败：$colorString")
        }

        //  设置状态栏文字颜色（图标）
        // 前提：状态栏是透明或可见的
        // true  -> 浅色状态栏（白色背景），文字/图标应为深色（lightContent = 1）
        // false -> 深色状态栏（深灰背景），文字/图标应为浅色（lightContent = 0）
        val shouldUseLightStatusBars = if (isDarkMode) {
            // 深色模式下，总是使用浅色文字
            false
        } else {
            // 浅色模式下，根据 lightContent 字段判断
            val lightContent = currentModel.lightContent?.toIntOrNull()
            // Example: lightContent "1" gives dark icons on a light bar; "0", null or non-numeric
            // text gives light icons.
            lightContent == 1 // lightContent = 1 表示状态栏背景是浅色的，文字应为深色
        }

        // 解释：
        // - 如果 `isAppearanceLightStatusBars = true`，系统会尝试将状态栏文字/图标设为深色（适合浅色背景）
        // - 如果 `isAppearanceLightStatusBars = false`，系统会尝试将状态栏文字/图标设为浅色（适合深色背景）
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Applied after the color so the icon contrast matches the bar that was just chosen.
        insetsController.isAppearanceLightStatusBars = shouldUseLightStatusBars
    }

    // 生命周期：页面暂停（连接任务无需停止，前后台都会继续执行）
    override fun onPause() {
        super.onPause()
        // 防护：如果Activity已销毁，不执行操作
        if (!activityDestroyed) {
            // pauseTimers() pauses JS timers for every WebView in the process. It is skipped after
            // teardown because this WebView has been destroyed.
            webView.pauseTimers() // 暂停WebView
        }
    }

    // 生命周期：页面恢复（连接任务无需停止，前后台都会继续执行）
    override fun onResume() {
        super.onResume()
        // Resumes the process-wide WebView timers paused in onPause.
        webView.resumeTimers() // 恢复WebView
    }

    /**
     * 权限申请结果回调，使创建通知栏按钮与震动功能使用权限回调
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is forwarded only when BleManager has a notifyUtil; otherwise it is handled
        // by the superclass alone.
        bleManager.notifyUtil?.onPermissionResult(requestCode, grantResults)
    }

    /**
     * 返回键：先安全销毁所有资源，再执行默认返回
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Teardown runs before the default back handling finishes the activity, so the loop and
        // WebView are released first.
        safeDestroy()
        super.onBackPressed()
    }

    /**
     * 核心：安全销毁所有资源
     */
    private fun safeDestroy() {
        // 防重复销毁
        if (activityDestroyed) return
        // The flag is set first, so a second call, and any UI posts already queued, see the
        // teardown and stop.
        activityDestroyed = true

        // 1. 取消所有任务（防止后台执行）
        cancelConnectionTask()

        // 释放工作线程（优雅关闭）
        if (bleHandlerThread.isAlive) {
            // quitSafely() still delivers messages that are already due but drops delayed ones, so
            // a loop iteration scheduled 90 ms ahead never runs.
            bleHandlerThread.quitSafely() // 优雅关闭线程（处理完任务再退出）
            LogUtil.d("DeviceActivity", "BLE专用线程已关闭")
        }

        // 2. 释放WebBLEInterface
        webBLEInterface?.onDestroy()
        // With the reference gone, every bridge method guarded by a null check stops forwarding.
        webBLEInterface = null

        // 3. 释放WebView
        webView.apply {
            // 3.1 停止所有加载和JS执行（立即停止）
            stopLoading()
            // Stops JS timers before the JS interface is removed and the view is destroyed.
            pauseTimers() // 暂停所有定时器和动画

            // 3.2 移除JavaScript接口（防止回调已销毁的Activity）
            removeJavascriptInterface("nativeBridge")

            // 3.3 清除历史和缓存（释放内存）
            clearHistory()
            // Passing true also removes cached files on disk, so the next visit has to fetch the
            // page again.
            clearCache(true)

            // 3.4 从父容器中移除（防止内存泄漏）
            (parent as? ViewGroup)?.removeView(this)

            // 3.5 设置空的WebViewClient（防止回调）
            webViewClient = WebViewClient()

            // 3.6 禁用JavaScript（进一步防止后台执行）
            settings.javaScriptEnabled = false

            // 3.7 销毁WebView本身
            destroy()
        }

        // 4. 清空Handler和Runnable
        // connectionRunnable 已在上面 cancelConnectionTask() 中清除
    }

    // 生命周期：页面销毁
    override fun onDestroy() {
        // 如果用户没有主动退出（没有调用 onBackPressed），说明是系统强制销毁
        // 需要确保清空状态
        if (!activityDestroyed) {
            // Also covers finishes that bypass onBackPressed, such as system destruction; if
            // safeDestroy already ran, it is skipped.
            safeDestroy()
        }

        // The progress dialog is not cancelable by the user, so it is dismissed here to avoid
        // leaking its window.
        progressDialog?.dismiss()
        progressDialog = null

        // 清空 BleManager 的当前设备
        bleManager.mCurrentDevice = null
        // The current device is cleared so that BleManager keeps no target after this screen
        // closes.
        super.onDestroy()
    }

    // JS回调接口
    inner class WebBridge {

        /**
         * 通知 native activity 关闭
         * JS 代码：nativeBridge.backToHome()
         */
        @JavascriptInterface
        fun backToHome() {
            // JS interface methods run on a WebView background thread, so the vibration happens
            // there and teardown is moved to the UI thread.
            bleManager.shock()
            runOnUiThread {
                // 在结束 Activity 前，手动停止所有任务并释放资源
                safeDestroy()
                finish()
            }
        }

        /**
         * 通知 native activity 更新本地消息状态（NFC、横屏等），NFC与横竖屏设置无法由后台控制
         * JS 代码：nativeBridge.notificationManager(Data: String)
         */
        @JavascriptInterface
        fun notificationManager(base64Data: String) {
            // Bridge calls arrive off the main thread; the null check runs on the UI thread, where
            // safeDestroy() clears the field, so the two cannot race.
            runOnUiThread {
                // 防护：如果 WebBLEInterface 已销毁，不执行操作
                if (webBLEInterface != null) {
                    // The string is passed on unchanged; any decoding happens in WebBLEInterface.
                    webBLEInterface!!.setNotification(base64Data)
                }
            }
        }

        /**
         * 弹窗
         * JS 代码：nativeBridge.toastManager(Data: String)
         */
        @JavascriptInterface
        fun toastManager(base64Data: String) {
            // 在主线程执行UI操作（关键：JS回调默认在后台线程，需手动切换到主线程）
            runOnUiThread {
                // The argument text is shown in the toast exactly as received, with no decoding.
                LogUtil.d("toastManager", "test");
                Toast.makeText(
                    this@DeviceActivity,
                    base64Data,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * 带转圈的弹窗
         * JS 代码：nativeBridge.toastManager(base64Data: String, modalType: String)
         */
        @JavascriptInterface
        fun toastManager(base64Data: String, modalType: String) {
            // 在主线程执行UI操作（关键：JS回调默认在后台线程，需手动切换到主线程）
            runOnUiThread {
                LogUtil.d("toastManager", "test");
                // 在这里调用显示进度框的函数
                val context = this@DeviceActivity
                // 加载自定义布局
                val inflater = LayoutInflater.from(context)
                // Inflated with no parent because AlertDialog supplies the container when it is
                // shown.
                val dialogView = inflater.inflate(R.layout.dialog_toast, null)
                //   设置 Toast 显示内容
                val textView =
                    dialogView.findViewById<TextView>(R.id.alertTitle)
                // The message text goes into the custom layout's title view exactly as received.
                textView.text = base64Data

                // The dialog is not cancelable, so only the three-argument toastManager or
                // onDestroy can close it.
                val builder = AlertDialog.Builder(context)
                    .setView(dialogView)
                    .setCancelable(false) // 不可通过返回键或点击外部关闭

                // Any dialog already showing is closed first, so repeated calls never stack
                // dialogs.
                progressDialog?.dismiss()
                // 创建 Dialog
                progressDialog = builder.create()

                // 显示对话框
                progressDialog?.show()
            }
        }

        /**
         * 关闭带转圈的弹窗
         * JS 代码：nativeBridge.toastManager(base64Data: String, modalType: String，dismissType: boolean)
         */
        @JavascriptInterface
        fun toastManager(base64Data: String, modalType: String, dismissType: Boolean) {
            // On the main thread after the box a call just before asked for, so that box goes too.
            runOnUiThread {
                // 关闭进度框的函数（可在需要时调用）
                if (progressDialog?.isShowing == true) {
                    // Any three-argument call closes the current dialog, whatever dismissType
                    // holds.
                    progressDialog?.dismiss()
                }
            }
        }

        /**
         * 通知 native activity 震动
         * JS 代码：nativeBridge.vibration()
         */
        @JavascriptInterface
        fun vibration() {
            // Runs directly on the bridge thread, with no switch to the UI thread.
            bleManager.shock()
        }

        /**
         * 接收可循环推送的命令
         *
         * JS 代码：nativeBridge.setByteArrayCycleData(Data: base64)
         */
        @JavascriptInterface
        fun setByteArrayCycleData(base64Data: String) {
            runOnUiThread {
                // 防护：如果 WebBLEInterface 已销毁，不执行操作
                if (webBLEInterface != null) {
                    // Forwards the looping command list to WebBLEInterface, which stores it.
                    webBLEInterface!!.setByteArrayCycleList(base64Data)
                }
            }
        }

        /**
         * 接收只推送一次的命令
         *
         * JS 代码：nativeBridge.setByteArrayOnlyOnceData(Data: base64)
         */
        @JavascriptInterface
        fun setByteArrayOnlyOnceData(base64Data: String) {
            runOnUiThread {
                // 防护：如果 WebBLEInterface 已销毁，不执行操作
                if (webBLEInterface != null) {
                    // Forwards commands meant to be sent only once, following the same UI-thread
                    // and null-check rules as the other setters.
                    webBLEInterface!!.setByteArrayOnlyOnceMap(base64Data)
                }
            }
        }

        /**
         * 设置用户命令数据
         */
        @JavascriptInterface
        fun setByteArrayUserData(base64Data: String) {
            runOnUiThread {
                // 防护：如果 WebBLEInterface 已销毁，不执行操作
                if (webBLEInterface != null) {
                    // Forwarded under the same UI-thread and null-check rules as the cycle and
                    // once-only setters.
                    webBLEInterface!!.setByteArrayUser(base64Data)
                }
            }
        }

        /**
         * JS供：发送 BLE 数据
         * @param base64Data Base64 编码的数据字符串
         */
        @JavascriptInterface
        fun sendBleData(base64Data: String, charType: String, shockType: String = "false") {
            runOnUiThread {
                // 防护：如果 WebBLEInterface 已销毁，不执行操作
                if (webBLEInterface != null) {
                    // The data, characteristic type and shock flag are passed as strings, exactly
                    // as the page supplied them.
                    webBLEInterface!!.sendBleData(base64Data, charType, shockType)
                }
            }
        }

        // ====================== BLE扫描JS接口 ======================
        /**
         * 开始BLE扫描
         * JS 代码：nativeBridge.startBleScan()
         */
        @JavascriptInterface
        fun startBleScan() {
            runOnUiThread {
                // 防护：如果 WebBLEInterface 已销毁，不执行操作
                if (webBLEInterface != null) {
                    // Scanning is delegated to WebBLEInterface; the connection loop keeps running
                    // alongside it.
                    webBLEInterface!!.startBleScan()
                }
            }
        }

        /**
         * 停止BLE扫描
         * JS 代码：nativeBridge.stopBleScan()
         */
        @JavascriptInterface
        fun stopBleScan() {
            runOnUiThread {
                // 防护：如果 WebBLEInterface 已销毁，不执行操作
                if (webBLEInterface != null) {
                    // Only the scan stops; the connection loop is left running.
                    webBLEInterface!!.stopBleScan()
                }
            }
        }

        /**
         * 断开BLE设备
         * JS 代码：nativeBridge.disconnectBle()
         */
        @JavascriptInterface
        fun disconnectBle() {
            runOnUiThread {
                // 防护：如果 WebBLEInterface 已销毁，不执行操作
                if (webBLEInterface != null) {
                    // The link is dropped and then the loop is cancelled, so the next 90 ms tick
                    // cannot start a new connection attempt.
                    webBLEInterface!!.disconnectBle()
                }
                // 取消连接任务
                cancelConnectionTask()
            }
        }

        /**
         * 连接设备
         * JS 代码：nativeBridge.connectDevice()
         */
        @JavascriptInterface
        fun connectDevice() {
            // Restarts the loop from scratch: resets the BleManager timer, replaces the Runnable
            // and sends "connect_start" to the page again.
            runOnUiThread {
                // 启动蓝牙连接
                this@DeviceActivity.connectDevice()
            }
        }

        /**
         * 取消连接任务
         * JS 代码：nativeBridge.cancelConnectionTask()
         */
        @JavascriptInterface
        fun cancelConnectionTask() {
            // Qualified with this@DeviceActivity because inside WebBridge the bare name would call
            // this bridge method itself.
            runOnUiThread {
                // 取消连接任务
                this@DeviceActivity.cancelConnectionTask()
            }
        }

    }
}
