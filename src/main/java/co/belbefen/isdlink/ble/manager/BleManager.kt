/*
 * Runs one shared Bluetooth LE client that scans for devices advertising either of two service
 * UUIDs, connects over GATT to the selected device, sends it a bind request and then streams
 * queued packets and raw byte arrays to it. connectionProcess is a state machine over
 * mBleConnection that must be called repeatedly, and each call runs exactly one state. Each state
 * uses startTimer, and scanning also uses scanStartSeconds, to decide when scanning, connecting,
 * binding or sending has taken too long. The scan callback sets discoverBle, and flags such as
 * reqBindingBool and the device's isConnection are read here as progress signals. init must run
 * first so that a context, adapter and scanner exist, and the state broadcast receiver then keeps
 * bleAvailable in step with the radio.
 */
package co.belbefen.isdlink.ble.manager

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.ParcelUuid
import android.os.Vibrator
import android.util.Log

import androidx.core.app.ActivityCompat

import co.belbefen.isdlink.ble.BleConstant
import co.belbefen.isdlink.ble.model.BleDeviceModel
import co.belbefen.isdlink.ble.model.BootInfoModel
import co.belbefen.isdlink.ble.model.BroadcastPacket
import co.belbefen.isdlink.ble.packet.BindReq
import co.belbefen.isdlink.ble.packet.HardwareInfoResp
import co.belbefen.isdlink.ble.packet.PackBase
import co.belbefen.isdlink.util.GlobalFunctions
import co.belbefen.isdlink.util.LogUtil
import co.belbefen.isdlink.util.PreferenceManager

import java.util.concurrent.atomic.AtomicLong

import unnamed.NotifyUtil

/**
 * Built only through getInstance, so every caller shares one set of queues, flags and timers.
 */
class BleManager private constructor() {

    /**
     * Holds the application context rather than the one passed to init. It stays null until init
     * runs, and until then most methods that need a context return early or do nothing.
     */
    private var appContext: Context? = null

    private val context: Context?
        get() = appContext
    /**
     * Set true by the scan callback when an advertisement comes from mCurrentDevice's MAC. It is
     * cleared when a new scan step starts, and the scan state reads it to decide whether to move
     * on to connect.
     */
    private var discoverBle = false

    //业务相关
    var mCurrentDevice: BleDeviceModel? = null
    /**
     * Cleared before each characteristic write; this class does not otherwise assign it.
     */
    var currentRespPack: PackBase? = null

    /**
     * Current state of connectionProcess. It starts at connect, so the first call with a device
     * already set goes straight to connecting without a scan.
     */
    var mBleConnection = BleConstant.BleConnection.connect

    var mBluetoothAdapter: BluetoothAdapter? = null

    /**
     * scanBle fetches the adapter and scanner again while either is still null, because the LE
     * scanner can be missing if Bluetooth was off when init ran.
     */
    private var mBluetoothLeScanner: BluetoothLeScanner? = null

    //扫描结果回调-单例模式
    var mScanCallBack: ScanCallBack? = null

    //蓝牙报文返回-单例模式
    var mBleCallBack: BleCallBack? = null

    //数据链表
    var mPackCycleList: MutableList<PackBase> = ArrayList()
    /**
     * Position of the next mPackCycleList entry to send. It wraps after the last entry, so with
     * three entries it goes 0, 1, 2, 0.
     */
    private var mPackCycleIndex = 0
    /**
     * getSendPacket only ever picks the first entry in insertion order and does not remove it, so
     * that entry keeps being chosen until the map changes.
     */
    var mPackOnlyOnceMap: MutableMap<Int, PackBase> = LinkedHashMap()
    /**
     * When non-null it outranks both queues and is chosen on every fetch until it is cleared.
     */
    var mPackUser: PackBase? = null
    /**
     * The packet chosen by the last getSendPacket call; null when all three sources are empty.
     */
    var mSendPackBase: PackBase? = null

    //数据链表
    var mByteArrayCycleList: MutableList<ByteArray> = ArrayList()
    /**
     * Round-robin position in mByteArrayCycleList, wrapping the same way as mPackCycleIndex.
     */
    var mByteArrayCycleIndex = 0
    /**
     * As with the packet map, the first entry is chosen each time and is not removed by
     * getSendByteArray.
     */
    var mByteArrayOnlyOnceMap: MutableMap<Byte, ByteArray> = LinkedHashMap()
    var mByteArrayUser: ByteArray? = null
    var mSendByteArray: ByteArray? = null


    //处理流程变量
    var statusBinding = 0
    var nameBool = 0
    var otaCharacter = 0
    /**
     * Start of the current step's timeout window, compared against getCurrentSeconds in every
     * timed state. Setting it to 0 makes the next elapsed-time check in communication exceed its
     * limit of 10.
     */
    private val startTimer = AtomicLong(0) // 默认值为 0
    // Seconds at which the current scan attempt began, kept across the in-place rescans.
    private var scanStartSeconds = 0L
    // True when a byte array fetched with a packet is still waiting for its own send.
    private var byteArrayHeld = false
    /**
     * The last payload handed to writeCharacteristic, kept even when the write is skipped or
     * fails; clearPack resets it.
     */
    var sendBytes: ByteArray? = null
    /**
     * Cleared at the start of every connect attempt.
     */
    var hardwareInfoResp: HardwareInfoResp? = null
    private var bleAvailable = false//蓝牙模块是否打开
    //操作bool
    private var reqScanBool = false
    /**
     * Makes connectBle run once per connect attempt. resetReqsTatus clears it, which is how the
     * reconnect state triggers a new connectGatt.
     */
    private var reqConnectingBool = false
    /**
     * This class only ever clears it; the binding state moves on to communication once something
     * else sets it true.
     */
    var reqBindingBool = false
    var reqHardWareBool = false
    /**
     * True while a write is treated as in flight. It blocks both the bind request and the next
     * communication send.
     */
    var reqSendBool = false
    var writeBool = false
    /**
     * While true, communication sends nothing and switches to the ota state; clearPack clears it.
     */
    var otaBool = false

    //处理流程
    var otaStatus = false
    /**
     * When set and no send is possible, communication zeroes startTimer and skips its timeout
     * checks.
     */
    var unwanted = false

    //通知监听
    var notifyUtil: NotifyUtil? = null
    var mNotificationManager: NotificationManager? = null
    private var receiverRegistered = false // 确保接收器仅注册一次

    // Boot信息
    val mBootInfoModel = BootInfoModel()

    /**
     * 振动
     */
    fun shock() {
        // Returns without vibrating when init has not supplied a context.
        val localManager = PreferenceManager(context ?: return)
        Log.d("振动获取","${localManager.isShockEnabled}")
        if (localManager.isShockEnabled) {
            val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            vibrator?.vibrate(longArrayOf(0, 50), -1) // 0ms 延迟开始，50ms 持续，-1 不重复
        }
    }

    fun init(context: Context?) {
        try {
            // Only the application context is kept. bleAvailable reports whether the Bluetooth
            // system service exists, not whether the radio is on; the state receiver corrects it
            // on later on and off changes. An exception is logged and leaves the earlier field
            // values unchanged.
            appContext = context?.applicationContext
            val bluetoothManager =
                appContext?.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            if (bluetoothManager != null) {
                mBluetoothAdapter = bluetoothManager.adapter
                mBluetoothLeScanner = mBluetoothAdapter?.bluetoothLeScanner
                bleAvailable = true
            } else {
                bleAvailable = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 注册监听蓝牙打开/关闭广播
     */
    fun registerBluetoothReceiver() {
        // The flag prevents registering the same receiver twice. Without an adapter nothing is
        // registered, so unregistering later does nothing.
        if (receiverRegistered || mBluetoothAdapter == null) return
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        appContext?.registerReceiver(bluetoothStateReceiver, filter)
        receiverRegistered = true
    }

    /**
     * 取消注册蓝牙广播
     */
    fun unregisterBluetoothReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the flag avoids that case and the catch logs anything else.
        try {
            if (receiverRegistered) {
                appContext?.unregisterReceiver(bluetoothStateReceiver)
                receiverRegistered = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 蓝牙状态变更广播
     */
    private val bluetoothStateReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                // ERROR is the fallback, so an intent without EXTRA_STATE matches no branch. Only
                // the settled on and off states change bleAvailable and notify both callbacks; the
                // transitional states are only logged.
                val state = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.ERROR
                )
                when (state) {
                    BluetoothAdapter.STATE_ON -> {
                        LogUtil.d("蓝牙已打开", "")
                        bleAvailable = true
                        mScanCallBack?.onBleStatus(true)
                        mBleCallBack?.onBleStatus(true)
                    }

                    BluetoothAdapter.STATE_TURNING_ON -> LogUtil.d("蓝牙正在打开", "")
                    BluetoothAdapter.STATE_OFF -> {
                        LogUtil.d("蓝牙已关闭", "")
                        bleAvailable = false
                        mScanCallBack?.onBleStatus(false)
                        mBleCallBack?.onBleStatus(false)
                    }

                    BluetoothAdapter.STATE_TURNING_OFF -> LogUtil.d("蓝牙正在关闭","")
                }
            }
        }
    }

    // 扫描权限检查
    private fun hasScanPermission(): Boolean {
        // Without a context the check fails, so scanning cannot start before init.
        val context = context ?: return false
        // On API 31 and above only BLUETOOTH_SCAN is checked. Below that, both BLUETOOTH and
        // ACCESS_FINE_LOCATION must be granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH
            ) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
        }
    }

    // 设备连接权限检查
    private fun hasConnectPermission(): Boolean {
        val context = context ?: return false
        // Below API 31 connecting needs only BLUETOOTH, while the scan check also needs
        // ACCESS_FINE_LOCATION.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 蓝牙扫描过滤
     */
    @SuppressLint("MissingPermission")
    fun scanBle() {
        try {
            if (bleAvailable) {
                // Any running scan is stopped first so that the same callback is not started
                // twice, and startTimer is restarted. Nothing at all happens while bleAvailable is
                // false.
                stopScanBle()
                startTimer.set(GlobalFunctions.getCurrentSeconds())
                //如果已经连接了设备，则断开重新扫描
                if (null != mCurrentDevice && mCurrentDevice!!.isConnection) {
                    // re is true, so the device is closed but kept, and the scan callback can
                    // still match its MAC.
                    disconnectBle(true)
                }

                // 初始化蓝牙适配器（避免 null 调用）
                if (context != null) {
                    val bluetoothManager = context?.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
                    if (bluetoothManager != null && (mBluetoothAdapter == null || mBluetoothLeScanner == null)) {
                        mBluetoothAdapter = bluetoothManager.adapter
                        mBluetoothLeScanner = mBluetoothAdapter?.bluetoothLeScanner
                    }
                }
                val scanSettings = ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY) // 低延迟优先
                    .build()

                val scanFilterList: MutableList<ScanFilter> = ArrayList()

                //FEE0
                val scanFilterFEE0 = ScanFilter.Builder()
                    .setServiceUuid(
                        ParcelUuid.fromString("0000fee0-0000-1000-8000-00805f9b34fb")
                    )
                    .build()
                // The filters are alternatives: an advertisement that carries either service UUID
                // passes.
                scanFilterList.add(scanFilterFEE0)

                //AF00
                val scanFilterAF00 = ScanFilter.Builder()
                    .setServiceUuid(
                        ParcelUuid.fromString("0000af00-0000-1000-8000-00805f9b34fb")
                    )
                    .build()
                scanFilterList.add(scanFilterAF00)

                // Without permission the scan is skipped with no error, and the scan state later
                // times out into error.
                if (hasScanPermission()) {
                    mBluetoothLeScanner?.startScan(
                        scanFilterList, scanSettings, bleScanCallback
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("MissingPermission")
    fun stopScanBle() {
        // The bleScanCallback instance given to startScan is the one that identifies the scan to
        // stop. Nothing is stopped when bleAvailable is false, the scanner is missing or
        // hasConnectPermission fails.
        if (hasConnectPermission() && null != mBluetoothLeScanner && bleAvailable && mBluetoothLeScanner != null) {
            // 注意匹配 startScan 的参数和回调实例
            mBluetoothLeScanner?.stopScan(bleScanCallback)
        }
    }

    /**
     * 连接蓝牙 GATT
     */
    @SuppressLint("MissingPermission")
    fun connectBle() {
        // Without a selected device the state goes straight to error.
        if (null == mCurrentDevice) {
            mBleConnection = BleConstant.BleConnection.error
            return
        }
        if (hasConnectPermission()) { // <-- 权限检查
            // The device is looked up by its stored MAC rather than taken from a scan result.
            // autoConnect false asks for a direct connection, and the new handle replaces
            // mBluetoothGatt.
            val device = mBluetoothAdapter?.getRemoteDevice(mCurrentDevice?.mMAC)
            if (null != device) {
                val gattCallback = BleGattCallback()
                mCurrentDevice?.mBluetoothGatt = device.connectGatt(
                    context?.applicationContext,
                    false,
                    gattCallback
                )
            }
        }
    }

    /**
     * 断开蓝牙
     * re true 重新连接 false 断开连接
     */
    @SuppressLint("MissingPermission")
    fun disconnectBle(re: Boolean) {
        // 1. 重置状态标志
        resetReqsTatus()

        // 2. 前置条件检查
        if (!hasConnectPermission() || mCurrentDevice == null) return

        // 3. GATT 断开并关闭
        mCurrentDevice?.apply {
            // resetReqsTatus has already cleared the flags and restarted startTimer, even when
            // permission or the device was missing.
            mBluetoothGatt?.disconnect()
            mBluetoothGatt?.close()
            // 仅非重连时置空
            if (!re) {
                // Dropping the device also drops mBleCallBack and all queued data, and
                // connectionProcess then returns at once until a new device is set.
                mCurrentDevice = null
                mBleConnection = BleConstant.BleConnection.disconnect
                mBleCallBack = null
                clearPack()
            } else {
                // 保留设备引用，仅重置特征值
                isConnection = false
                // With the characteristics cleared, writeAF01, writeAF02 and writeFEE1 do nothing
                // until new ones are assigned. With isConnection false, the connect state waits or
                // reconnects, communication moves to reconnect and ota moves to connect.
                characteristicAF01 = null
                characteristicAF02 = null
                characteristicFEE1 = null
                characteristicDB01 = null
            }
            LogUtil.d("连接：", if (re) "重新连接" else "断开设备")
        }
    }

    /**
     * Empties every send queue and both user overrides, and resets the state to connect and
     * statusBinding to 0. The cycle indices are left as they are; if one ends up out of range for
     * a refilled list, the catch in its getter sets it back to 0.
     */
    fun clearPack() {
        mPackCycleList.clear()
        mPackOnlyOnceMap.clear()
        mPackUser = null
        mSendPackBase = null
        sendBytes = null
        mBleConnection = BleConstant.BleConnection.connect
        otaBool = false
        statusBinding=0
        mByteArrayCycleList.clear()
        mByteArrayOnlyOnceMap.clear()
        mByteArrayUser = null
        mSendByteArray = null
    }

    /**
     * Must be polled. It returns at once without a current device, and the scan state only looks
     * for that device's MAC.
     */
    fun connectionProcess() {
        if (null == mCurrentDevice) {
            return
        }
        LogUtil.d("connectionProcess", "$mBleConnection")
        when (mBleConnection) {
            BleConstant.BleConnection.scan -> {
                if (!reqScanBool) {
                    LogUtil.d("扫描设备", "")
                    // The first scan tick starts the scan and records scanStartSeconds;
                    // reqScanBool stops later ticks from restarting it.
                    reqScanBool = true
                    discoverBle = false
                    scanBle()
                    startTimer.set(GlobalFunctions.getCurrentSeconds())
                    scanStartSeconds = startTimer.get()
                }
                // Once the callback has seen the device, the scan stops and the timer restarts for
                // the connect step.
                if (discoverBle) {
                    stopScanBle()
                    reqScanBool = false
                    resetStartTimer()
                }
                mBleConnection =
                    if (discoverBle) BleConstant.BleConnection.connect else BleConstant.BleConnection.scan
                // Example: the scan begins at 100. At 108 the 8 elapsed exceed 7, so the scan
                // restarts and startTimer becomes 108. At 116 the 16 since 100 exceed 15 and the
                // state becomes error. reqScanBool is set back to true after disconnectBle(true)
                // cleared it, so the next tick neither restarts the scan nor moves
                // scanStartSeconds.
                val currentTime = GlobalFunctions.getCurrentSeconds()
                // After 15 s from scanStartSeconds without the device the flow goes to error.
                // Every 7 s the scan is restarted in place. disconnectBle(true) also restarts
                // startTimer through resetReqsTatus.
                if (currentTime - scanStartSeconds > 15) {
                    // 明确错误状态
                    mBleConnection = BleConstant.BleConnection.error
                    return
                } else if (currentTime - startTimer.get() > 7) {
                    disconnectBle(true)
                    reqScanBool = true
                    scanBle()
                }
            }

            BleConstant.BleConnection.connect -> {
                if (!reqConnectingBool) {
                    // isDisConnection is cleared here so that a disconnect flag left from an
                    // earlier attempt cannot end this one early.
                    resetStartTimer()
                    reqConnectingBool = true
                    LogUtil.d("连接设备", "")
                    connectBle()
                    hardwareInfoResp = null
                    mCurrentDevice?.isDisConnection = false
                }
                // Example: connecting begins at 50. If isConnection is still not true at 57 (7 >
                // 6), or isDisConnection has become true, the state becomes reconnect.
                if (mCurrentDevice?.isConnection == true) {
                    // 连接成功，进入绑定流程
                    mBleConnection = BleConstant.BleConnection.binding
                    // 重置计时器（绑定是独立步骤，需单独计时）
                    resetStartTimer()
                } else if (GlobalFunctions.getCurrentSeconds() - startTimer.get() <= 6 && mCurrentDevice?.isDisConnection != true) {
                    // 仍在连接中，继续等待
                } else {
                    // 连接超时（6秒内未连接成功），执行重连
                    mCurrentDevice?.isDisConnection = false
                    // 重置连接状态（准备下一次重连）
                    mBleConnection = BleConstant.BleConnection.reconnect
                }
            }

            BleConstant.BleConnection.reconnect -> {
                LogUtil.d("重新连接设备", "")
                // Clears the guards so that connect calls connectBle again. The old GATT is closed
                // but the device is kept.
                resetReqsTatus()
                disconnectBle(true)
                mBleConnection = BleConstant.BleConnection.connect
            }

            BleConstant.BleConnection.binding -> {
                // The bind request goes out once per binding attempt through AF02, carrying the
                // device's mUUID and statusBinding. mCurrentDevice cannot be null here because of
                // the check at the start of the method.
                if (!reqSendBool && !reqBindingBool) {
                    reqSendBool = true
                    val packBase = BindReq()
                    packBase.setUUID(mCurrentDevice!!.mUUID)
                    packBase.status = statusBinding
                    writeAF02(packBase.assemble())
                }

                // Example: binding begins at 200 and reqBindingBool is still false at 209 (9 > 8),
                // so the flow reconnects. Reconnecting clears reqSendBool, so the bind request is
                // sent again on the next binding entry.
                if (reqBindingBool) {
                    // 到此则绑定成功
                    resetStartTimer()
                    mBleConnection = BleConstant.BleConnection.communication
                } else if (GlobalFunctions.getCurrentSeconds() - startTimer.get() > 8) {
                    // 绑定超时
                    mBleConnection = BleConstant.BleConnection.reconnect

                }
            }

            // A send happens only when nothing is in flight (reqSendBool false). When both a
            // PackBase and a raw byte array are pending, the byte array is written on the next send.
            BleConstant.BleConnection.communication -> if (!reqSendBool && mCurrentDevice?.isConnection == true&& !otaBool) {

                //下面是发送AF01
                val sendHeldByteArray = byteArrayHeld
                // Example: a PackBase and a byte array are both queued. On the first send the
                // packet is written and byteArrayHeld becomes true. On the next send the held flag
                // skips fetching, the packet branch is bypassed and mSendByteArray is written,
                // which leaves byteArrayHeld false so the send after that fetches both again.
                byteArrayHeld = false
                if (!sendHeldByteArray) {
                    getSendPacket()
                    getSendByteArray()
                }
                if (!sendHeldByteArray && null != mSendPackBase) {
                    reqSendBool = true
                    val sendByteArray = mSendPackBase!!.assemble()
                    if (null != sendByteArray) {
                        writeAF01(sendByteArray)
                    }
                    byteArrayHeld = null != mSendByteArray
                } else if (null != mSendByteArray) {
                    reqSendBool = true
                    writeAF01(mSendByteArray!!)
                }
                // The timer restarts after every send, so the else branch below measures time
                // since the last write.
                resetStartTimer()
            } else if (otaBool) {
                // ota takes over until the connection drops.
                mBleConnection = BleConstant.BleConnection.ota
                return
            } else if (unwanted) {//异常情况
                startTimer.set(0L)
                return
            } else {
                // Example: a write at 300 leaves reqSendBool true. At 302 (2 > 1) it is cleared
                // and the next tick sends again. Because that case restarts the timer, the limit
                // of 10 is reached only when polling pauses that long or after unwanted has zeroed
                // startTimer. A dropped connection goes to reconnect at once.
                val currentTimer: Long = GlobalFunctions.getCurrentSeconds()
                if (currentTimer - startTimer.get() > 10 || mCurrentDevice?.isConnection == false) {
                    mBleConnection = BleConstant.BleConnection.reconnect
                    LogUtil.d("mCurrentDevice.isConnection", "${mCurrentDevice?.isConnection}")
                } else if (currentTimer - startTimer.get() > 1) {
                    reqSendBool = false
                    resetStartTimer()
                    mBleConnection = BleConstant.BleConnection.communication
                }
            }

            BleConstant.BleConnection.disconnect -> {
                LogUtil.d("断开连接...", "")
                resetReqsTatus()
                // disconnect and error both close the GATT but keep the device, then stop in idle,
                // which does nothing until something else changes mBleConnection.
                disconnectBle(true)
                mBleConnection = BleConstant.BleConnection.idle
            }

            BleConstant.BleConnection.error -> {
                LogUtil.d("连接...", "error")
                resetReqsTatus()
                disconnectBle(true)
                mBleConnection = BleConstant.BleConnection.idle
            }

            BleConstant.BleConnection.idle -> {}

            // Only a dropped connection leaves ota; clearing otaBool alone does not lead back to
            // communication from here.
            BleConstant.BleConnection.ota -> {
                //升级状态，检查是否连接
                if (mCurrentDevice?.isConnection == false) {
                    mBleConnection = BleConstant.BleConnection.connect
                }
            }

            // bleStatus holds while Bluetooth is reported on and falls to reconnect otherwise.
            BleConstant.BleConnection.bleStatus -> mBleConnection =
                if (bleAvailable) BleConstant.BleConnection.bleStatus else BleConstant.BleConnection.reconnect
        }
    }

    /**
     * Clears every request guard so that each state issues its first action again, and restarts
     * startTimer. Because reqScanBool is cleared too, the next scan tick restarts the scan and
     * scanStartSeconds unless the caller sets the flag again.
     */
    private fun resetReqsTatus() {
        reqScanBool = false
        reqConnectingBool = false
        reqBindingBool = false
        reqSendBool = false
        reqHardWareBool = false
        resetStartTimer()
    }

    fun resetStartTimer() {
        startTimer.set(GlobalFunctions.getCurrentSeconds())
    }

    /**
     * Chooses by priority: mPackUser, then the first once-map entry, then the next cycle entry.
     * The catch handles an index past a shrunk list: with two entries and index 2 the lookup
     * throws, the index returns to 0 and no packet is chosen for that send.
     */
    private fun getSendPacket() {
        mSendPackBase = null
        try {
            //优先显示用户操作
            if (null != mPackUser) {
                mSendPackBase = mPackUser
            } else if (!mPackOnlyOnceMap.isEmpty()) {
                //第一次直接显示
                val entries: MutableSet<MutableMap.MutableEntry<Int, PackBase>> =
                    mPackOnlyOnceMap.entries
                val iterator: MutableIterator<MutableMap.MutableEntry<Int, PackBase>> =
                    entries.iterator()
                val firstEntry: MutableMap.MutableEntry<Int, PackBase> = iterator.next()
                mSendPackBase = firstEntry.value
            } else if (!mPackCycleList.isEmpty()) {
                mSendPackBase = mPackCycleList[mPackCycleIndex]
                mPackCycleIndex = if (mPackCycleIndex == mPackCycleList.size - 1) 0
                else mPackCycleIndex + 1
            }
        } catch (_: Exception) {
            mPackCycleIndex = 0
        }
    }

    /**
     * Uses the same priority as getSendPacket. Unlike that method, mSendByteArray is set to null
     * only when every source is empty, not at the start.
     */
    private fun getSendByteArray() {
        try {
            //优先显示用户操作
            if (null != mByteArrayUser) {
                mSendByteArray = mByteArrayUser
            } else if (!mByteArrayOnlyOnceMap.isEmpty()) {
                //第一次直接显示
                val entries: MutableSet<MutableMap.MutableEntry<Byte, ByteArray>> =
                    mByteArrayOnlyOnceMap.entries
                val iterator: MutableIterator<MutableMap.MutableEntry<Byte, ByteArray>> =
                    entries.iterator()
                val firstEntry: MutableMap.MutableEntry<Byte, ByteArray> = iterator.next()
                mSendByteArray = firstEntry.value
            } else if (!mByteArrayCycleList.isEmpty()) {
                mSendByteArray = mByteArrayCycleList[mByteArrayCycleIndex]
                mByteArrayCycleIndex = if (mByteArrayCycleIndex == mByteArrayCycleList.size - 1) 0
                else mByteArrayCycleIndex + 1
            } else {
                mSendByteArray = null
            }
        } catch (e: Exception) {
            mByteArrayCycleIndex = 0
            LogUtil.e("SendByteArray", "获取待发送字节数组异常：${e.message}")
        }
    }

    /**
     * 写入特征方法
     *
     * @param characteristic          特征值
     * @param sendData                发送的数据
     * @param characteristicName      特征名称（用于日志）
     */
    @SuppressLint("MissingPermission")
    fun writeCharacteristic(
        characteristic: BluetoothGattCharacteristic?,
        sendData: ByteArray?,
        characteristicName: String
    ) {
        try {
            // sendBytes and currentRespPack change before any check, so they reflect this attempt
            // even when the write is skipped. Only an empty payload is rejected; a null one
            // continues.
            sendBytes = sendData
            currentRespPack = null
            if (otaStatus) {
                otaStatus = false
            }
            // 确保设备连接正常
            if (mCurrentDevice == null) return
            if (sendData != null && sendData.isEmpty()) return
            // 检查 characteristic 是否有效及权限
            if (characteristic != null && hasConnectPermission()) { // <-- 权限检查
                LogUtil.d(
                    "writeAF Again",
                    "writeAF02 ${characteristic.uuid} --- len=${sendData?.size}, sendBytes=${sendBytes?.joinToString(" ") {"%02X".format(it)}}"
                )
                // The caller has already set the value and write type on the characteristic. This
                // overload writes whatever value it holds and returns whether the write was
                // started.
                val writeCharacteristic =
                    mCurrentDevice?.mBluetoothGatt?.writeCharacteristic(characteristic)
                if (writeCharacteristic == true) {
                    val builder = StringBuilder()
                    builder.apply {
                        if (sendData != null) {
                            for (byte in sendData) {
                                append(String.format(" %02x", byte))
                            }
                        }
                    }
                    LogUtil.d("write $characteristicName:","${builder}:$writeCharacteristic")
                } else{
                    LogUtil.d("write $characteristicName:", "失败")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 以下为各特征外壳，调用通用写入方法
    fun writeAF01(sendData: ByteArray?) {
        // 检查连接状态
        mCurrentDevice?.takeIf { it.isConnection }?.characteristicAF01?.let {
            // Nothing is written unless the device is marked connected and the characteristic is
            // assigned. With no-response writes the peripheral sends no acknowledgement.
            LogUtil.d("writeAF01 Again", "writeAF01")
            it.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            it.value = sendData
            writeCharacteristic(it, sendData, "AF01")
        }
    }
    /**
     * Carries the bind request, with the same guards and write type as writeAF01.
     */
    fun writeAF02(sendData: ByteArray?) {
        mCurrentDevice?.takeIf { it.isConnection }
            ?.characteristicAF02?.let {
            it.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            it.value = sendData
            LogUtil.d("writeAF02 Again", "writeAF02")
            writeCharacteristic(it, sendData, "AF02")
        }
    }
    /**
     * Keeps the characteristic's existing write type instead of forcing no-response.
     */
    fun writeFEE1(sendData: ByteArray?){
        mCurrentDevice?.takeIf { it.isConnection }
            ?.characteristicFEE1?.let {
                it.value = sendData
                writeCharacteristic(it, sendData, "FEE1")
            }
    }

    //蓝牙扫描
    private val bleScanCallback = object : ScanCallback() {
        // An advertisement from the selected device's MAC only sets discoverBle and is not
        // reported. Any other one is parsed into a BroadcastPacket, which gets the address and
        // RSSI and is passed to mScanCallBack only when its parsed manufacturer ID equals the
        // fixed value below.
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            result?.let { scanResult ->
                scanResult.device?.let { device ->
                    val mac = device.address ?: return
                    if (mCurrentDevice != null && mac == mCurrentDevice?.mMAC) {
                        discoverBle = true
                        return
                    }

                    scanResult.scanRecord?.bytes?.let { recordBytes ->
                        BroadcastPacket().apply {
                            parse(recordBytes)
                            if (mManufacturerID == -89150534) {
                                this.mMac = mac
                                this.mRssi = scanResult.rssi
                                mScanCallBack?.onBleScanByte(this)
                            }
                        }
                    }
                }
            }
        }

        // Failures reach neither mScanCallBack nor the state machine, so a failed scan shows up
        // only as the scan timeout.
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
        }
    }

    companion object {
        @Volatile
        private var mBleManager: BleManager? = null

        /**
         * Double-checked locking: the volatile field is read without a lock, and the lock is taken
         * only while it is still null, so concurrent first calls still create a single instance.
         */
        fun getInstance(): BleManager {
            return mBleManager ?: synchronized(this) {
                mBleManager ?: BleManager().also { mBleManager = it }
            }
        }
    }
}
