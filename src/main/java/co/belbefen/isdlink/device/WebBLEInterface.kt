/*
 * Bridges a WebView page and the shared BLE manager: page JavaScript calls the annotated methods
 * to scan, disconnect, write Base64 payloads to a characteristic and load byte lists or
 * notifications into the manager. The callback object set up in init pushes status, debug text and
 * received packets back to the page as bleCallback(type, message) calls. Hardware-info replies
 * from the device lead to an asynchronous OTA version check, which moves through the shared
 * pending fields to a confirmation dialog, then a download, then a progress dialog during the
 * upgrade. onDestroy must be called when the page goes away so queued scripts are dropped and the
 * callback is detached.
 */
package co.belbefen.isdlink.device

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import co.belbefen.isdlink.R
import co.belbefen.isdlink.ble.manager.BleCallBack
import co.belbefen.isdlink.ble.manager.BleManager
import co.belbefen.isdlink.ble.packet.HardwareInfoReq
import co.belbefen.isdlink.ble.packet.HardwareInfoResp
import co.belbefen.isdlink.database.BleDeviceDB
import co.belbefen.isdlink.net.NetDevice
import co.belbefen.isdlink.notification.AppNotificationManager
import co.belbefen.isdlink.notification.AppToastManager
import co.belbefen.isdlink.ota.FirmwareUpgradeManager
import co.belbefen.isdlink.ota.OTAFirmware
import co.belbefen.isdlink.ota.OTAManager
import co.belbefen.isdlink.ota.network.FirmwareDownloader
import co.belbefen.isdlink.util.GlobalFunctions
import co.belbefen.isdlink.util.LogUtil
import co.belbefen.isdlink.util.ProgressCountdown
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * 网页 JS ↔ 原生 BLE 管理类
 */
class WebBLEInterface(private val context: Context, private val activity: Activity, private val webView: WebView,private val deviveDB: BleDeviceDB?,private val netDevice: NetDevice? = null) {
    // BLE 相关
    private val bleManager = BleManager.getInstance()
    /**
     * Shared upgrade singleton; its binParse flag is set just before each startUpgrade call.
     */
    private val upgradeManager = FirmwareUpgradeManager.shared
    // 网页销毁标记（核心：防止销毁后执行JS）
    private var isWebViewDestroyed = false

    /**
     * B-side version, saved only by the otaType "2" reply branch and combined with the next
     * hardware reply; it stays null until that branch runs.
     */
    private var cachedBleVersion: String? = null
    /**
     * The pending fields are written together by checkUpgrade and read only by showUpgradeDialog.
     */
    private var pendingNeedFw = false
    private var pendingNeedBle = false
    private var pendingCurrentFwVersion: String? = null
    private var pendingCurrentBleVersion: String? = null
    private var pendingFwInfo: OTAFirmware? = null
    private var pendingBleInfo: OTAFirmware? = null
    /**
     * Set to true only in the otaType "1" connection branch and never cleared here, so it stays
     * true for later upgrades by this instance.
     */
    private var shouldSkipBootB = false

    /**
     * Runs once per instance; because mBleCallBack is a single property on a singleton, the most
     * recently built instance is the one that gets BLE events.
     */
    init {
        // The manager gets the application context rather than the Activity passed to this class.
        bleManager.init(context.applicationContext)
        // 初始化 BLE 回调
        initBLECallbacks()
    }

    /**
     * 初始化 BLE 回调
     */
    private fun initBLECallbacks() {
        // Assigning replaces any callback set by an earlier instance.
        bleManager.mBleCallBack = object : BleCallBack {
            override fun onDebug(debugInfo: String) {
                // Empty debug strings are neither forwarded nor logged.
                if (TextUtils.isEmpty(debugInfo)) return
                // Backslashes are escaped first so the backslashes added for quotes and line
                // breaks aren't doubled; a message like it's becomes it\'s inside the
                // single-quoted JS string.
                val escapedMsg = debugInfo!!.replace("\\", "\\\\")
                    .replace("'", "\\'")
                    .replace("\n", "\\n")
                    .replace("\r", "\\r")
                val jsCode = "bleCallback('debug', '$escapedMsg')"
                runInWeb(jsCode)
                LogUtil.d("WebBLE", "BLE调试信息：$debugInfo")
            }
            override fun onBleByte(bytes: ByteArray) {
                // Empty packets are dropped before anything reaches the page.
                if (bytes != null && bytes.isEmpty()) return
                // NO_WRAP keeps the Base64 on one line, so it can go inside the single-quoted JS
                // string without escaping.
                val base64Data = Base64.encodeToString(bytes, Base64.NO_WRAP)
                val hexData = bytes?.joinToString(" ") { "%02x".format(it) }
                val jsCode = "bleCallback('ble_data', '$base64Data')"
                runInWeb(jsCode)
                LogUtil.d("WebBLE", "接收BLE数据 | 16进制：$hexData | Base64：$base64Data")
                // Every non-empty packet has already gone to the page; this branch only decides
                // whether it also starts an OTA check. A packet with first byte 0x31 and more than
                // two bytes carries its command word in the second byte.
                if (bytes!![0].toInt() == 0x31 && bytes.size > 2) {
                    if (bytes[1].toInt().and(0xFF) == HardwareInfoResp.CMD_WORD) {
                        val hardwareInfo = HardwareInfoResp().apply { parse(bytes) }
                        val version = "${hardwareInfo.getAppMainVersion()}.${hardwareInfo.getAppSubVersion()}.${hardwareInfo.getAppMendVersion()}.${hardwareInfo.getAppCompileVersion()}"
                        // For these two model strings only the firmware version is checked; for
                        // other models the cached B version is passed too, or null if none was
                        // cached.
                        if (deviveDB?.deviceModel.toString() == "Air8" || deviveDB?.deviceModel.toString() == "Q6RETRO"){
                            checkUpgrade(version,null)
                        }else{
                            checkUpgrade(version,cachedBleVersion)
                        }
                    }
                    // Returns whether or not the second byte matched, so 0x31-prefixed packets
                    // never reach the branches below.
                    return
                } else if (bytes[0].toInt().and(0xFF) == HardwareInfoResp.CMD_WORD) {
                    // When otaType is null or isn't "0", "1" or "2", a hardware reply here
                    // triggers nothing.
                    var otaType= netDevice?.otaType
                    val hardwareInfo = HardwareInfoResp().apply { parse(bytes) }

                    // Uses the first reported software version if the list has any; otherwise it
                    // builds a four-part version from the BLE hardware and software fields.
                    val version = if(hardwareInfo.softwareVersions.size!=0) hardwareInfo.softwareVersions[0] else "${hardwareInfo.getBleMainHardwareVersion()}.${hardwareInfo.getBleSubHardwareVersion()}.${hardwareInfo.getBleMainSoftwareVersion()}.${hardwareInfo.getBleSubSoftwareVersion()}"
                    LogUtil.d("WebBLE", "HardwareInfoResp：$version")

                    when (otaType) {
                        "0" ->  checkUpgrade(version,null)    // ota升级模式
                        "1" ->  checkUpgrade(null,version)    // air8升级
                        "2" -> {    // air8cmd
                            // Must be cached before the request below is written, because the
                            // reply to it takes the 0x31 path and reads cachedBleVersion there.
                            cachedBleVersion = version  // 保存 B 版本
                            // Asks again with the BLE flag false; the combined check happens when
                            // that reply arrives.
                            bleManager.writeAF01(HardwareInfoReq().apply { setBleBool(false) }.assemble())
                        }
                    }
                } else {
                    val command = bytes[1]
                }
            }

            // Either argument may be null to check only the other side; the result comes back
            // asynchronously through the lambda.
            private fun checkUpgrade(firmwareVersion: String?, bleVersion: String?) {
                OTAManager.checkUpgrade(
                    deviceName = deviveDB?.deviceModel.toString(),
                    firmwareVersion = firmwareVersion,
                    bleVersion = bleVersion
                ) { result ->
                    result.onSuccess { res ->
                        val firmwareUpgrade = res.firmwareNeedUpgrade
                        val bleUpgrade = res.bleNeedUpgrade
                        val fwInfo = res.firmwareInfo
                        val bleInfo = res.bleInfo

                        Log.d("OTA", "需要固件升级：$firmwareUpgrade")
                        Log.d("OTA", "需要BLE升级：$bleUpgrade")

                        // The pending fields change only when at least one upgrade is needed, so a
                        // check that needs nothing leaves an earlier result in place.
                        if (firmwareUpgrade || bleUpgrade) {
                            pendingNeedFw = firmwareUpgrade
                            pendingNeedBle = bleUpgrade
                            pendingCurrentFwVersion = firmwareVersion
                            pendingCurrentBleVersion = bleVersion
                            pendingFwInfo = fwInfo
                            pendingBleInfo = bleInfo

                            showUpgradeDialog()
                        }
                    }.onFailure { e ->
                    }
                }
            }

            private fun showUpgradeDialog() {
                // Copies the pending fields into locals, so a later check that overwrites them
                // can't change this dialog's text or the URLs its button captured.
                val needFw = pendingNeedFw
                val needBle = pendingNeedBle
                val currentFwVersion = pendingCurrentFwVersion
                val currentBleVersion = pendingCurrentBleVersion
                val fwInfo = pendingFwInfo
                val bleInfo = pendingBleInfo

                if (!needFw && !needBle) return

                val upgradeInfo = StringBuilder()
                if (needFw && fwInfo != null) {
                    upgradeInfo.append(
                        "${ContextCompat.getString(context!!, R.string.power_management_firmware)}$currentFwVersion -> ${fwInfo.versionNumber}\n"
                    )
                    upgradeInfo.append("${fwInfo.information}\n\n")
                }
                if (needBle && bleInfo != null) {
                    upgradeInfo.append(
                        "${ContextCompat.getString(context!!, R.string.ble_management_firmware)}$currentBleVersion -> ${bleInfo.versionNumber}\n"
                    )
                    upgradeInfo.append("${bleInfo.information}")
                }

                val view = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_ota, null)
                val text_view = view.findViewById<TextView>(R.id.textInfo)
                val leftTextView = view.findViewById<TextView>(R.id.left_text_view)
                val rightTextView = view.findViewById<TextView>(R.id.right_text_view)
                text_view.text = upgradeInfo.toString()

                // Not cancelable, so only the two text buttons close it.
                val dialog = AlertDialog.Builder(context)
                    .setView(view)
                    .setCancelable(false)
                    .create()

                // The left button closes the dialog and nothing is stored, so this offer returns
                // only after another check.
                leftTextView.setOnClickListener {
                    dialog.dismiss()
                }

                // The right button starts the download with whichever URLs are present; a null URL
                // is passed on as null.
                rightTextView.setOnClickListener {
                    dialog.dismiss()
                    AppToastManager.showToastManager(
                        context,
                        ContextCompat.getString(context, R.string.ota_down)
                    )

                    val fwUrl = fwInfo?.firmwareUrl
                    val bleUrl = bleInfo?.firmwareUrl

                    downloadFirmware(fwUrl, bleUrl)
                }

                dialog.show()

                // The transparent background lets the layout draw its own shape; the width is
                // changed after show() so it applies to the window that is on screen.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window?.attributes?.apply {
                    width = GlobalFunctions.getDialogWidth(context!!)
                    dialog.window?.attributes = this
                }
            }

            private fun downloadFirmware(fwUrl: String?, bleUrl: String?) {
                // Download progress is only logged; the page and dialogs don't see it.
                FirmwareDownloader.shared.downloadFirmware(
                    context = context,
                    firmwareUrl = fwUrl,
                    bleUrl = bleUrl,
                    progress = { fwProgress, bleProgress ->
                        Log.d("OTA", "固件进度：$fwProgress BLE进度：$bleProgress")
                    }
                ) { result ->
                    AppToastManager.dismissToastManager()
                    // Parsing and the upgrade run only after a successful download; each side is
                    // parsed only if its path is non-null, otherwise null goes to startUpgrade.
                    result.onSuccess { firmwarePaths ->
                        Log.d("OTA", "固件路径：${firmwarePaths.firmwarePath}")
                        Log.d("OTA", "BLE路径：${firmwarePaths.blePath}")
                        // Only the B80 model string switches both the manager flag and the BLE
                        // parser to the bin format.
                        val isBinParse = deviveDB?.deviceModel.toString() == "B80"
                        upgradeManager.binParse = isBinParse
                        val fwFw = firmwarePaths.firmwarePath?.let { FirmwareDownloader.shared.parseFirmware(it) }
                        val bleFw = firmwarePaths.blePath?.let {
                            if(isBinParse){
                                FirmwareDownloader.shared.parseBinFirmware(it)
                            }else{
                                FirmwareDownloader.shared.parseBleFirmware(it)
                            }

                        }
                        (context as? DeviceActivity)?.cancelConnectionTask()

                        // The progress dialog is built before the upgrade starts so the progress
                        // lambda can update its views.
                        val viewuo = LayoutInflater.from(context)
                            .inflate(R.layout.dialog_ota_progress, null)
                        val pro = viewuo.findViewById<ProgressCountdown>(R.id.upgrade_progress)
                        val text = viewuo.findViewById<TextView>(R.id.text_p)
                        val title = viewuo.findViewById<TextView>(R.id.title)
                        pro.setUpgrade(true)
                        val di = AlertDialog.Builder(context)
                            .setView(viewuo)
                            .setCancelable(false)
                            .create()
                        di.show()
                        di.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        di.window?.attributes?.apply {
                            width = GlobalFunctions.getDialogWidth(context)
                            di.window?.attributes = this
                        }
                        // The progress lambda truncates the value, e.g. 42.7 shows as 42%, and
                        // uses the message as the title text.
                        upgradeManager.startUpgrade(
                            context = context,
                            firmwareParser = fwFw,
                            bFirmwareParser = bleFw,
                            skipBootB = shouldSkipBootB,
                            progress = { progress, message ->
                                val pint = progress.toInt()
                                pro.setTime(pint.toFloat())
                                text.text = "$pint%"
                                title.setText(message)
                            },
                            completion = { result ->
                                di.dismiss()

                                val deviceModel = deviveDB?.deviceModel ?: ""
                                if (result.success) {
                                    // On success the downloaded files are cleared, a notification
                                    // is shown and the activity reconnects, if the context is a
                                    // DeviceActivity.
                                    val successMessage = ContextCompat.getString(
                                        context,
                                        R.string.ota_update_success_status
                                    )
                                    LogUtil.d("升级成功", "")
                                    FirmwareDownloader.shared.clearFirmwareFiles(context)
                                    AppNotificationManager.showUpdateSuccess(
                                        context,
                                        deviceModel,
                                        successMessage
                                    )
                                    (context as? DeviceActivity)?.connectDevice()
                                } else {
                                    // Uses the error's message, or the unknown-error string if
                                    // there is none.
                                    val errorMessage = result.error?.message
                                        ?: ContextCompat.getString(context, R.string.unknown_error)
                                    LogUtil.d("升级失败", errorMessage)
                                    // The notification gets the detailed message; the toast
                                    // fallback shows only the generic failure string.
                                    if (AppNotificationManager.canShowNotification(context)) {
                                        AppNotificationManager.showUpdateFailure(
                                            context,
                                            deviceModel,
                                            errorMessage
                                        )
                                    } else {
                                        Toast.makeText(
                                            context,
                                            ContextCompat.getString(
                                                context,
                                                R.string.error_upgrade_failed
                                            ),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        )
                    }
                    // A failed download shows its exception message as a toast; no upgrade dialog
                    // appears.
                    result.onFailure { e ->
                        LogUtil.d("下载失败", e.message.toString())
                        Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onBleStatus(isAvailable: Boolean) {
                // The page receives the Chinese status words, not a boolean.
                val status = if (isAvailable) "已开启" else "已关闭"
                val jsCode = "bleCallback('ble_status', '$status')"
                runInWeb(jsCode)
                LogUtil.d("WebBLE", "蓝牙状态：$status")
            }
            override fun isConnected(isConnected: Boolean) {
                val msg = if (isConnected) "已连接!!!" else "已断开!!!"
                // Sends "true" or "false" as text; the Chinese message goes only to the log.
                val jsCode = "bleCallback('connect_status', '$isConnected')"
                runInWeb(jsCode)
                LogUtil.d("WebBLE", "BLE连接状态：$isConnected" + "--" + msg)
                if (isConnected && (deviveDB?.deviceModelID?.startsWith("81") == true)) {
                    val otaType = netDevice?.otaType
                    if (otaType == "0") {      // ota升级模式,模块连接成功后请求版本
                        checkUpgrade("0.0.0.0",null)
                    }else if (otaType == "1") {      // air8升级,模块连接成功后请求版本
                        // Set before the check so an upgrade started from this connection uses
                        // skipBootB = true.
                        shouldSkipBootB=true
                        checkUpgrade(null,"0.0.0.0")
                    }
                }
            }
        }
    }

    /**
     * 原生方法：处理网页发送的 BLE 数据
     */
    @JavascriptInterface
    fun sendBleData(base64Data: String, charType: String, shockType: String) {
        try {
            // Only "true", in any letter case, gives true, e.g. "1" does not; the shock is sent
            // before decoding, so it happens even if the payload later fails.
            if (shockType.toBoolean()){
                bleManager.shock()
            }
            // Invalid Base64 throws IllegalArgumentException, which the first catch reports to the
            // page.
            val sendData = Base64.decode(base64Data, Base64.NO_WRAP)
            sendDataToCharacteristic(sendData, charType)
        } catch (e: IllegalArgumentException) {
            val errorMsg = "数据解码失败：Base64格式错误"
            sendErrorToWeb(errorMsg)
            LogUtil.e("WebBLE", "Base64解码失败：${e.message}")
        } catch (e: Exception) {
            val errorMsg = "数据发送异常：${e.message ?: "未知错误"}"
            sendErrorToWeb(errorMsg)
            LogUtil.e("WebBLE", "发送异常：${e.message}")
        }
    }

    private fun sendDataToCharacteristic(sendData: ByteArray, charType: String) {
        val currentDevice = bleManager.mCurrentDevice
        // The checks run in order: connection, then empty payload, then characteristic type. The
        // first one that fails sends a single error and stops.
        if (currentDevice?.isConnection != true) {
            val errorMsg = "设备未连接，无法发送数据"
            sendErrorToWeb(errorMsg)
            LogUtil.e("WebBLE", errorMsg)
            return
        }

        if (sendData.isEmpty()) {
            val errorMsg = "发送数据为空"
            sendErrorToWeb(errorMsg)
            LogUtil.e("WebBLE", errorMsg)
            return
        }

        // Matching ignores letter case, so "af01" writes to AF01; an unknown type is reported and
        // nothing is logged as sent.
        when (charType.uppercase(Locale.ROOT)) {
            "AF01" -> bleManager.writeAF01(sendData)
            "AF02" -> bleManager.writeAF02(sendData)
            "FEE1" -> bleManager.writeFEE1(sendData)
            else -> {
                val errorMsg = "不支持的特征值类型：$charType（仅支持AF01/AF02/FEE1）"
                sendErrorToWeb(errorMsg)
                LogUtil.e("WebBLE", errorMsg)
                return
            }
        }

        val hexData = sendData.joinToString(" ") { "%02x".format(it) }
        val base64Data = Base64.encodeToString(sendData, Base64.NO_WRAP)
        val logMsg = "发送数据到$charType | 16进制：$hexData | Base64：$base64Data"
        LogUtil.d("WebBLE", logMsg)

        // Success is reported once the write call returns without throwing, not after the device
        // confirms it.
        val successMsg = "数据发送成功：$charType，Base64：$base64Data，长度：${sendData.size}字节"
        val jsCode = "bleCallback('success', '$successMsg')"
        runInWeb(jsCode)
    }

    @JavascriptInterface
    fun startBleScan() {
        try {
            bleManager.scanBle()
            // The page is told the scan started only if scanBle() didn't throw.
            runInWeb("bleCallback('scan_start', 'BLE扫描已启动')")
            LogUtil.d("WebBLE", "启动BLE扫描")
        } catch (e: Exception) {
            sendErrorToWeb("扫描启动失败：${e.message}")
        }
    }

    @JavascriptInterface
    fun stopBleScan() {
        try {
            // As with starting, the page is told only if the call returned normally.
            bleManager.stopScanBle()
            runInWeb("bleCallback('scan_stop', 'BLE扫描已停止')")
            LogUtil.d("WebBLE", "停止BLE扫描")
        } catch (e: Exception) {
            sendErrorToWeb("扫描停止失败：${e.message}")
        }
    }

    @JavascriptInterface
    fun disconnectBle() {
        try {
            // Any exception is turned into an error message to the page instead of reaching the JS
            // caller.
            bleManager.disconnectBle(false)
            runInWeb("bleCallback('disconnect', 'BLE连接已断开')")
            LogUtil.d("WebBLE", "断开BLE连接")
        } catch (e: Exception) {
            sendErrorToWeb("断开连接失败：${e.message}")
        }
    }

    private fun runInWeb(jsCode: String) {
        // JavascriptInterface methods and BLE callbacks may run off the main thread, while
        // evaluateJavascript must run on the WebView's thread, so the script is posted there.
        webView.post {
            // The flag is checked when the posted job runs, so scripts queued before onDestroy are
            // dropped too.
            if (!isWebViewDestroyed) {
                webView.evaluateJavascript(jsCode, null)
            }
        }
    }

    private fun sendErrorToWeb(errorMsg: String) {
        // Same escaping order as onDebug: backslashes first, then quotes and line breaks.
        val escapedError = errorMsg.replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
        val jsCode = "bleCallback('error', '$escapedError')"
        runInWeb(jsCode)
        LogUtil.e("WebBLE", "错误：$errorMsg")
    }

    @JavascriptInterface
    fun setNotification(base64Data: String) {
        Log.d("setNotification", base64Data)
        try {
            // The argument is parsed directly as JSON; missing keys fall back to empty strings.
            val jsonObj = JSONObject(base64Data)
            val title = jsonObj.optString("title", "")
            val subtitle = jsonObj.optString("subtitle", "")
            val msg = jsonObj.optString("content", "")
            val articleId = jsonObj.optInt("articleId", 1)

            Log.d("getNotification", title + msg)
            // If notifyUtil is null, nothing is shown.
            bleManager.notifyUtil?.showNotification(title, msg, activity)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 原生方法：接收网页发送的JSON列表（每个元素为Base64字符串）
     * 格式：{"list": [String1, String2, String3, ...]}
     * 将Base64字符串解码为字节数组，存入bleManager的mByteArrayCycleList
     */
    @JavascriptInterface
    fun setByteArrayCycleList(base64Data: String) {
        try {
            // Cleared before parsing, so malformed JSON leaves the list empty, and a bad entry
            // partway through keeps only the entries before it.
            bleManager.mByteArrayCycleList.clear()
            val jsonObj = JSONObject(base64Data)
            val jsonArray = jsonObj.getJSONArray("list")
            val size = jsonArray.length()
            for (i in 0 until size) {
                val base64Str = jsonArray.getString(i)
                val byteArray = Base64.decode(base64Str, Base64.NO_WRAP)
                bleManager.mByteArrayCycleList.add(byteArray)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 原生方法：接收网页发送的JSON列表（每个元素为Base64字符串）
     * 格式：{"list": [String1, String2, String3, ...]}
     * 将Base64字符串解码为字节数组，存入bleManager的mByteArrayOnlyOnceMap
     */
    @JavascriptInterface
    fun setByteArrayOnlyOnceMap(base64Data: String) {
        try {
            // 每次请求前清空旧数据
            bleManager.mByteArrayOnlyOnceMap.clear()
            val jsonObj = JSONObject(base64Data)
            val jsonArray = jsonObj.getJSONArray("list")
            val size = jsonArray.length()
            for (i in 0 until size) {
                val base64Str = jsonArray.getString(i)
                val byteArray = Base64.decode(base64Str, Base64.NO_WRAP)
                // The key is the packet's second byte plus one, wrapped to a byte: 0x10 gives 0x11
                // and 0xFF gives 0x00. A later entry with the same key replaces an earlier one,
                // and an entry shorter than two bytes throws and stops the loop.
                val key = ((byteArray[1].toInt() and 0xFF) + 1).toByte()
                bleManager.mByteArrayOnlyOnceMap[key] = byteArray
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 原生方法：接收网页发送的Base64字符串，存入bleManager的mByteArrayUser字段
     */
    @JavascriptInterface
    fun setByteArrayUser(base64Data: String) {
        try {
            // If decoding fails, the previous value of mByteArrayUser is kept.
            val byteArray = Base64.decode(base64Data, Base64.NO_WRAP)
            bleManager.mByteArrayUser = byteArray
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
    /**
     * 资源释放
     */
    fun onDestroy() {
        // 1. 标记网页销毁
        isWebViewDestroyed = true
        // 2. 断开BLE连接和回调
        bleManager.mBleCallBack = null
        // The callback is already null, so events from stopping the scan and disconnecting can't
        // reach this instance through mBleCallBack.
        bleManager.stopScanBle()
        bleManager.disconnectBle(false)
        LogUtil.d("WebBLE", "资源已释放")
    }
}
