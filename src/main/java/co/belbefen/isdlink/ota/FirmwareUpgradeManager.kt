/*
 * Runs a BLE firmware upgrade as a state machine polled on the main looper. startUpgrade stores
 * parsers and callbacks, resets counters, clears BleManager's queues and posts the first tick.
 * Each tick lets BleManager advance its connection, runs the handler for currentState, then checks
 * the shared timeout. Handlers read BleManager's latest reply, send the next packet on AF01, AF02
 * or FEE1, move currentState and restart startTime, which the per-state retry timers and
 * checkTimeout all measure from. handleSuccess chains a BIN or BLE stage with the main firmware by
 * returning to connecting; terminal states end in finishUpgrade, which reports, stops the loop and
 * later disconnects.
 */
package co.belbefen.isdlink.ota

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import co.belbefen.isdlink.R
import co.belbefen.isdlink.ble.BleConstant
import co.belbefen.isdlink.ble.manager.BleManager
import co.belbefen.isdlink.ota.packet.OTAChecksumReq
import co.belbefen.isdlink.ota.packet.OTAChecksumResp
import co.belbefen.isdlink.ota.packet.OTAEraseReq
import co.belbefen.isdlink.ota.packet.OTARebootReq
import co.belbefen.isdlink.ota.packet.OTAUpgradeCmdReq
import co.belbefen.isdlink.ota.packet.OTAUpgradeCmdResp
import co.belbefen.isdlink.ota.packet.OTAWriteReq
import co.belbefen.isdlink.ota.packet.OTAWriteResp
import co.belbefen.isdlink.util.GlobalFunctions
import co.belbefen.isdlink.util.LogUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.FirmwareBinAnalysis

/**
 * OTA 升级管理器
 */
class FirmwareUpgradeManager {
    
    companion object {
        /**
         * Single shared instance: every caller of shared reads and changes the same fields, so a
         * second startUpgrade replaces the first run's callbacks and counters.
         */
        val shared = FirmwareUpgradeManager()
    }
    
    // ===== 基础属性 =====
    private var appContext: Context? = null  // 应用上下文
    /**
     * Falls back to an empty string while appContext is unset, so an error built before the first
     * startUpgrade would carry an empty message.
     */
    private fun getString(resId: Int): String = appContext?.getString(resId) ?: ""  // 获取字符串资源
    
    /**
     * Gates the polling loop, because the runnable returns without rescheduling once this is
     * false. Set true in startUpgrade, cleared by stopUpgrade and again inside finishUpgrade's
     * posted coroutine.
     */
    var isUpgrading = false
    /**
     * Selects the handler processState runs on the next tick; handlers change it, and checkTimeout
     * may overwrite it with timeout after the handler has run.
     */
    var currentState = OTAState.idle
    /**
     * startUpgrade assigns only one of this and binFirmwareParse, chosen by binParse; it does not
     * touch the other.
     */
    private var bleFirmwareParser: FirmwareBleAnalysis? = null
    /**
     * Main image; its firmwareData holds the app area (the first appSize bytes) followed by the
     * data area (dataSize bytes), as the write and checksum helpers index it.
     */
    private var firmwareParser: FirmwareParser? = null
    private var binFirmwareParse: FirmwareBinAnalysis? = null
    /**
     * Every packet, reply and connection flag the states use goes through this BleManager
     * instance.
     */
    private val kBleManager = BleManager.getInstance()
    private var progressHandler: ((Int, String) -> Unit)? = null
    private var completionHandler: ((OTAUpgradeProcessResult) -> Unit)? = null
    /**
     * Last progress value delivered; it is written inside posted coroutines, so it trails
     * updateProgress calls by one main-thread dispatch.
     */
    var progress: Int = 0
    var titleText: String = ""
    /**
     * Byte offset into the app area, advanced by 128 per acknowledged packet; the device address
     * of a packet is appStorageOffset + writeOffset.
     */
    private var writeOffset: Long = 0
    /**
     * Offset into the data area: the file index is appSize + dataWriteOffset and the device
     * address is dataStorageOffset + dataWriteOffset.
     */
    private var dataWriteOffset: Long = 0
    /**
     * Compared as retryCount > maxRetry, so the fourth timed-out retry of a state ends it in
     * error.
     */
    private var retryCount = 0
    private val maxRetry = 3
    /**
     * Silence limit for checkTimeout: 20000 by default, 5000 from handleErase through the app and
     * data writes, 15000 once handleBootB or handleEraseB sets it.
     */
    private var timeout: Long = 20000  // 超时时间 (毫秒)
    /**
     * Restarted whenever a state sends or makes progress; checkTimeout and every per-state wait
     * measure elapsed time from this one value.
     */
    private var startTime: Long = 0  // 毫秒时间戳
    /**
     * True while the BLE stage runs; it is derived from firmwareParser == null at reset, so a
     * BLE-only run starts there, and handleSuccess sets it after the main firmware.
     */
    private var isBleUpgrade = false
    /**
     * True while the BIN stage runs; handleSuccess clears it to hand over to the main firmware.
     */
    private var isBinUpgrade = false
    /**
     * Index into the BLE image's firmwareData array, advanced by each programme chunk length.
     */
    private var bleWriteOffset = 0
    /**
     * Set by startUpgrade from which images are present.
     */
    private var upgradeType: OTAUpgradeType = OTAUpgradeType.firmware
    /**
     * Share of the bar one stage fills: 50 when both images are given, 100 otherwise. With 50 and
     * 256 of 1024 bytes written, the bar shows 50 * 256 / 1024 = 12.
     */
    private var schedule: Int = 100
    /**
     * Polling interval, read by the runnable at each reschedule; resetUpgradeState sets 60 before
     * the first post, handleErase lowers it to 30 for the app write and handleEraseB sets 60.
     */
    private var milliseconds: Long = 150
    /**
     * Last computed bar value, kept so the BLE boot and erase states can report it again while
     * nothing advances.
     */
    private var percentage: Int = 0
    /**
     * Whether the first app packet waits an extra 4000 ms after erase; true when the boot reply
     * led to a reconnect, false when it did not.
     */
    private var shouldSleep = true
    /**
     * Bytes of the BIN image sent so far; also the numerator of the BIN progress.
     */
    private var parseLength = 0
    /**
     * Must be set before startUpgrade: it decides how the second parser is cast and, together with
     * isBinUpgrade, whether connecting takes the BIN path.
     */
    var binParse = false
    /**
     * For a BLE stage, lets handleConnecting skip the upgrade command and go straight to upgradeB.
     */
    private var skipBootB = false
    private val stateLock = Object()
    /**
     * Bound to the main looper, so state handlers run on the same thread as mainScope coroutines
     * and never interleave with them.
     */
    private var workHandler = Handler(Looper.getMainLooper())
    private val mainScope = CoroutineScope(Dispatchers.Main)  // 协程作用域，用于在主线程中执行协程
    /**
     * The delayed first app write; stopUpgrade cancels it so it cannot fire after an abort.
     */
    private var firstWriteJob: Job? = null
    /**
     * The delayed disconnect from finishUpgrade; startUpgrade cancels it so it cannot drop a new
     * session's link.
     */
    private var reconnectJob: Job? = null
    /**
     * Read by handleError; failing states set it before switching to error.
     */
    private var currentError: OTAError? = null  // 当前错误

    /**
     * Each factory builds a new error carrying its localized message; unknown alone takes its text
     * from the caller.
     */
    private fun noValidFirmware(): OTAError.NoValidFirmware {
        return OTAError.NoValidFirmware(getString(R.string.error_no_valid_firmware))
    }

    private fun deviceNotConnected(): OTAError.DeviceNotConnected {
        return OTAError.DeviceNotConnected(getString(R.string.error_device_not_connected))
    }

    private fun deviceDisconnected(): OTAError.DeviceDisconnected {
        return OTAError.DeviceDisconnected(getString(R.string.error_device_disconnected))
    }

    private fun connectionFailed(): OTAError.ConnectionFailed {
        return OTAError.ConnectionFailed(getString(R.string.error_connection_failed))
    }

    private fun bootFailed(): OTAError.BootFailed {
        return OTAError.BootFailed(getString(R.string.error_boot_failed))
    }

    private fun eraseFailed(): OTAError.EraseFailed {
        return OTAError.EraseFailed(getString(R.string.error_erase_failed))
    }

    private fun writeFailed(): OTAError.WriteFailed {
        return OTAError.WriteFailed(getString(R.string.error_write_failed))
    }

    private fun verifyFailed(): OTAError.VerifyFailed {
        return OTAError.VerifyFailed(getString(R.string.error_verify_failed))
    }

    private fun timeout(): OTAError.Timeout {
        return OTAError.Timeout(getString(R.string.error_timeout))
    }

    private fun userCancelled(): OTAError.UserCancelled {
        return OTAError.UserCancelled(getString(R.string.error_user_cancelled))
    }

    private fun unknown(message: String): OTAError.Unknown {
        return OTAError.Unknown(message)
    }

    /**
     * 开始升级
     */
    fun startUpgrade(
        context: Context,
        firmwareParser: FirmwareParser?,
        bFirmwareParser: OTAFirmwareParser?,
        skipBootB: Boolean = false,
        progress: (Int, String) -> Unit,
        completion: (OTAUpgradeProcessResult) -> Unit
    ) {
        this@FirmwareUpgradeManager.appContext = context.applicationContext

        this@FirmwareUpgradeManager.firmwareParser = firmwareParser
        this@FirmwareUpgradeManager.skipBootB = skipBootB
        this@FirmwareUpgradeManager.progressHandler = progress
        this@FirmwareUpgradeManager.completionHandler = completion
        // as? yields null when the argument is not the expected analysis type, and that null then
        // makes isBinUpgrade false in resetUpgradeState.
        if (this@FirmwareUpgradeManager.binParse) {
            this@FirmwareUpgradeManager.binFirmwareParse = bFirmwareParser as? FirmwareBinAnalysis
        } else {
            this@FirmwareUpgradeManager.bleFirmwareParser = bFirmwareParser as? FirmwareBleAnalysis
        }

        // 确定升级类型和进度比例
        if (firmwareParser != null && bFirmwareParser != null) {
            this@FirmwareUpgradeManager.upgradeType = OTAUpgradeType.both
            this@FirmwareUpgradeManager.schedule = 50
        } else if (firmwareParser != null) {
            this@FirmwareUpgradeManager.upgradeType = OTAUpgradeType.firmware
            this@FirmwareUpgradeManager.schedule = 100
        } else if (bFirmwareParser != null) {
            this@FirmwareUpgradeManager.upgradeType = OTAUpgradeType.ble
            this@FirmwareUpgradeManager.schedule = 100
        } else {
            // 没有可用固件，回调失败结果
            completion(
                OTAUpgradeProcessResult(
                    false,
                    error = this@FirmwareUpgradeManager.noValidFirmware()
                )
            )
            // With neither image the completion has already run, before any state reset, and no
            // loop is started.
            return
        }

        // 重置升级状态
        this@FirmwareUpgradeManager.reconnectJob?.cancel()
        // Must follow the parser assignments, because resetUpgradeState derives isBleUpgrade and
        // isBinUpgrade from them.
        this@FirmwareUpgradeManager.resetUpgradeState()
        
        // 清空 BLE 管理器中的数据
        this@FirmwareUpgradeManager.kBleManager.mPackCycleList.clear()
        this@FirmwareUpgradeManager.kBleManager.mPackOnlyOnceMap.clear()
        this@FirmwareUpgradeManager.kBleManager.mByteArrayCycleList.clear()
        this@FirmwareUpgradeManager.kBleManager.mByteArrayOnlyOnceMap.clear()
        this@FirmwareUpgradeManager.kBleManager.mByteArrayUser = null
        this@FirmwareUpgradeManager.kBleManager.otaBool = true

        this@FirmwareUpgradeManager.isUpgrading = true
        this@FirmwareUpgradeManager.currentState = OTAState.connecting
        // Opens the 20000 ms window checkTimeout applies to the connecting state.
        this@FirmwareUpgradeManager.startTime = System.currentTimeMillis()

        // 启动状态机
        this@FirmwareUpgradeManager.startStateMachine()
    }

    /**
     * 重置升级状态
     */
    private fun resetUpgradeState() {
        // A run without main firmware begins with the BLE stage; a run whose cast to
        // FirmwareBinAnalysis succeeded begins with the BIN stage.
        this@FirmwareUpgradeManager.isBleUpgrade = this@FirmwareUpgradeManager.firmwareParser == null
        this@FirmwareUpgradeManager.isBinUpgrade = this@FirmwareUpgradeManager.binFirmwareParse != null

        this@FirmwareUpgradeManager.progress = 0
        this@FirmwareUpgradeManager.retryCount = 0
        this@FirmwareUpgradeManager.writeOffset = 0
        this@FirmwareUpgradeManager.dataWriteOffset = 0
        this@FirmwareUpgradeManager.bleWriteOffset = 0
        this@FirmwareUpgradeManager.timeout = 20000
        // The first tick therefore runs 60 ms after startStateMachine posts it.
        this@FirmwareUpgradeManager.milliseconds = 60
        this@FirmwareUpgradeManager.shouldSleep = true
        this@FirmwareUpgradeManager.currentError = null
    }

    /**
     * 重置 BLE 升级状态
     */
    private fun resetForBleUpgrade() {
        // Used between stages: unlike resetUpgradeState it keeps progress and the stage flags the
        // caller just set, and it also zeroes parseLength.
        this@FirmwareUpgradeManager.parseLength = 0
        this@FirmwareUpgradeManager.retryCount = 0
        this@FirmwareUpgradeManager.writeOffset = 0
        this@FirmwareUpgradeManager.dataWriteOffset = 0
        this@FirmwareUpgradeManager.bleWriteOffset = 0
        this@FirmwareUpgradeManager.timeout = 20000
        this@FirmwareUpgradeManager.milliseconds = 60
        this@FirmwareUpgradeManager.shouldSleep = true
        this@FirmwareUpgradeManager.currentError = null
    }

    /**
     * 取消升级
     */
    fun cancelUpgrade() {
        // Reports through completionHandler directly instead of finishUpgrade, so no delayed
        // disconnect is scheduled and the callbacks stay set.
        this@FirmwareUpgradeManager.currentError = this@FirmwareUpgradeManager.userCancelled()
        this@FirmwareUpgradeManager.stopUpgrade()
        // 回调取消结果
        this@FirmwareUpgradeManager.completionHandler?.invoke(
            OTAUpgradeProcessResult(
                false,
                error = this@FirmwareUpgradeManager.userCancelled()
            )
        )
    }

    /**
     * 停止 OTA 升级
     */
    private fun stopUpgrade() {
        // Removes every pending runnable on this handler, which ends the polling loop. The delayed
        // first write is cancelled too; other coroutines on mainScope are not.
        this@FirmwareUpgradeManager.workHandler.removeCallbacksAndMessages(null)
        this@FirmwareUpgradeManager.firstWriteJob?.cancel()
        // otaStatus is the flag most handlers poll for a positive reply, so it is cleared along
        // with otaBool.
        this@FirmwareUpgradeManager.kBleManager.otaBool = false
        this@FirmwareUpgradeManager.kBleManager.otaStatus = false
        this@FirmwareUpgradeManager.isUpgrading = false
    }

    /**
     * 清理回调
     */
    private fun cleanup() {
        // After this, updateProgress and finishUpgrade reports reach no callback.
        this@FirmwareUpgradeManager.progressHandler = null
        this@FirmwareUpgradeManager.completionHandler = null
        this@FirmwareUpgradeManager.firmwareParser = null
        this@FirmwareUpgradeManager.bleFirmwareParser = null
        this@FirmwareUpgradeManager.binFirmwareParse = null
    }

    // ===== 状态机实现 =====
    /**
     * 启动状态机，按 milliseconds 间隔在主线程 Handler 上轮询 processState，直到 isUpgrading 为 false。
     */
    private fun startStateMachine() {
        workHandler.postDelayed(object : Runnable {
            override fun run() {
                // Checked before every tick, so clearing isUpgrading stops the loop within one
                // interval even if the runnable was not removed.
                if (!this@FirmwareUpgradeManager.isUpgrading) return
                processState()
                // milliseconds is read at each reschedule, so a handler's change takes effect from
                // the next tick.
                workHandler.postDelayed(this, this@FirmwareUpgradeManager.milliseconds)
            }
        }, this@FirmwareUpgradeManager.milliseconds)
    }

    private fun processState() {
        // Runs before the handler, so the handler sees whatever connection state BleManager
        // reached this tick.
        kBleManager.connectionProcess()
        Log.d("OTA", "State: $currentState")
        // checkTimeout runs after every handler, so a state set this tick without a fresh
        // startTime can still be replaced by timeout.
        when (this@FirmwareUpgradeManager.currentState) {
            OTAState.idle -> {
                // 空闲状态，不需要处理
            }

            OTAState.connecting -> {
                // The BIN path is taken only while both flags hold; once handleSuccess clears
                // isBinUpgrade, the same state runs the main firmware boot.
                if (this@FirmwareUpgradeManager.binParse && this@FirmwareUpgradeManager.isBinUpgrade) {
                    handleConnectingBin()
                } else {
                    handleConnecting()
                }
            }

            OTAState.boot -> handleBoot()
            OTAState.reconnect -> handleReconnect()
            OTAState.erase -> handleErase()
            OTAState.write -> handleWrite()
            OTAState.verify -> handleVerify()
            OTAState.writeData -> handleWriteData()
            OTAState.verifyData -> handleVerifyData()
            OTAState.reboot -> handleReboot()
            OTAState.success -> handleSuccess()
            OTAState.error -> handleError()
            OTAState.timeout -> handleTimeout()
            OTAState.disconnected -> handleDisconnected()

            OTAState.bootB -> handleBootB()
            OTAState.upgradeB -> handleUpgradeB()
            OTAState.bootInfoB -> handleBootInfoB()
            OTAState.eraseB -> handleEraseB()
            OTAState.writeB -> handleWriteB()
            OTAState.verifyB -> handleVerifyB()
            OTAState.rebootB -> handleRebootB()
            OTAState.bootBin -> this@FirmwareUpgradeManager.handleBootBin()
            OTAState.reconnectBin -> this@FirmwareUpgradeManager.handleReconnectBin()
            OTAState.writeBin -> this@FirmwareUpgradeManager.handleWriteBin()
            OTAState.verifyBin -> this@FirmwareUpgradeManager.handleVerifyBin()
        }

        // 检查超时
        this@FirmwareUpgradeManager.checkTimeout()
    }

    // ===== Boot 过程状态处理 =====
    /**
     * 处理连接中状态
     */
    private fun handleConnecting() {
        updateProgress(0, getString(R.string.txt_reconnect_device))
        val connectedDevice = kBleManager.mCurrentDevice
        if (connectedDevice == null) {
            currentState = OTAState.error
            currentError = deviceNotConnected()
            return
        }

        // Once BleManager reports the OTA connection, the upgrade command goes out on AF01 and the
        // state moves to boot, or to bootB with boolBlE set for the BLE stage.
        if (kBleManager.mBleConnection == BleConstant.BleConnection.ota) {
            kBleManager.otaStatus = false
            // This path leaves timeout unchanged, so upgradeB keeps the 20000 ms limit instead of
            // the 15000 ms handleBootB would set.
            if (isBleUpgrade && skipBootB) {
                // 跳过 boot，直接升级 BLE
                currentState = OTAState.upgradeB
                startTime = System.currentTimeMillis()
            } else {
                // 发送 boot 命令
                val ota = OTAUpgradeCmdReq()
                if (isBleUpgrade) {
                    ota.boolBlE = true
                    currentState = OTAState.bootB
                } else {
                    currentState = OTAState.boot
                }
                kBleManager.writeAF01(ota.assemble())
                startTime = System.currentTimeMillis()
            }
        } else {
            // Only a dropped link triggers a disconnect and a switch to connect; a live link not
            // yet in OTA mode just waits, bounded by the 20000 ms timeout.
            if (!connectedDevice.isConnection) {
                kBleManager.disconnectBle(true)
                kBleManager.mBleConnection = BleConstant.BleConnection.connect
                startTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * 处理连接中状态（BIN 升级）
     */
    private fun handleConnectingBin() {
        updateProgress(0, getString(R.string.txt_reconnect_device))
        val connectedDevice = kBleManager.mCurrentDevice
        if (connectedDevice == null) {
            currentState = OTAState.error
            currentError = deviceNotConnected()
            return
        }

        // processState calls this only while isBinUpgrade is true, so the command goes out with
        // boolBlE set and the state moves to bootBin.
        if (kBleManager.mBleConnection == BleConstant.BleConnection.ota) {
            kBleManager.otaStatus = false
            val ota = OTAUpgradeCmdReq()
            if (isBinUpgrade) {
                ota.boolBlE = true
                currentState = OTAState.bootBin
            } else {
                currentState = OTAState.boot
            }
            kBleManager.writeAF01(ota.assemble())
            startTime = System.currentTimeMillis()
        } else {
            if (!connectedDevice.isConnection) {
                kBleManager.disconnectBle(true)
                kBleManager.mBleConnection = BleConstant.BleConnection.connect
                startTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * 处理启动升级模式状态
     */
    private fun handleBoot() {
        updateProgress(0, getString(R.string.txt_enter_upgrade_mode))
        val packBase = kBleManager.currentRespPack
        // On status 0 the link is dropped and reopened and shouldSleep stays true, adding 4000 ms
        // before the first write; any other status below 2 keeps the link and moves to reconnect
        // after 150 ms; 2 or more fails the boot.
        if (packBase is OTAUpgradeCmdResp) {
            if (packBase.status < 2) {
                if (packBase.status == 0) {
                    shouldSleep = true
                    kBleManager.disconnectBle(true)
                    kBleManager.connectBle()
                    currentState = OTAState.reconnect
                } else {
                    shouldSleep = false
                    // 延迟 150ms 后进入重连状态
                    mainScope.launch {
                        // This coroutine is not stored, so stopUpgrade cannot cancel it.
                        delay(150)
                        currentState = OTAState.reconnect
                    }
                }
                startTime = System.currentTimeMillis()
                retryCount = 0
            } else {
                currentError = bootFailed()
                currentState = OTAState.error
            }
        } else {
            // Without a reply for over 1000 ms the command is resent with boolBlE matching the
            // stage. Resends fall near 1, 2, 3 and 4 s; the fourth raises retryCount to 4 >
            // maxRetry and the check below fails the boot.
            if ((System.currentTimeMillis() - startTime) > 1000) {
                retryCount += 1

                val otaCmd = OTAUpgradeCmdReq()
                otaCmd.boolBlE = isBleUpgrade
                kBleManager.writeAF01(otaCmd.assemble())
                startTime = System.currentTimeMillis()
            }
        }
        if (retryCount > maxRetry) {
            currentError = bootFailed()
            currentState = OTAState.error
        }
    }

    /**
     * 处理启动升级模式状态（BIN 升级）
     */
    private fun handleBootBin() {
        updateProgress(0, getString(R.string.txt_enter_upgrade_mode))
        val packBase = kBleManager.currentRespPack
        if (packBase is OTAUpgradeCmdResp) {
            // Any other status goes to error without setting currentError, so handleError reports
            // an error stored earlier or else the generic upgrade-failed text.
            if (packBase.status == 0) {
                currentState = OTAState.reconnectBin
                startTime = System.currentTimeMillis()
                return
            } else {
                currentState = OTAState.error
                return
            }
        } else {
            if ((System.currentTimeMillis() - startTime) > 1000) {
                retryCount += 1

                val otaCmd = OTAUpgradeCmdReq()
                // Resends always set boolBlE, matching the command handleConnectingBin sent.
                otaCmd.boolBlE = true
                kBleManager.writeAF01(otaCmd.assemble())
                startTime = System.currentTimeMillis()
            }
        }
        if (retryCount > maxRetry) {
            currentError = bootFailed()
            currentState = OTAState.error
        }
    }

    /**
     * 处理重新连接状态
     */
    private fun handleReconnect() {
        updateProgress(0, getString(R.string.txt_erase_firmware))

        val firmwareParser = this.firmwareParser
        if (firmwareParser == null) {
            currentError = noValidFirmware()
            currentState = OTAState.error
            return
        }

        // The erase covers appSize bytes from the device's appStorageOffset, and retryCount
        // restarts for the erase state.
        if (kBleManager.mBleConnection == BleConstant.BleConnection.ota) {
            val eraseModel = OTAEraseReq()
            eraseModel.startAddress = firmwareParser.appStorageOffset
            eraseModel.size = firmwareParser.appSize
            kBleManager.writeAF01(eraseModel.assemble())

            currentState = OTAState.erase
            retryCount = 0
            startTime = System.currentTimeMillis()
        } else {
            // Reconnects every 4000 ms; since startTime restarts with each attempt, checkTimeout
            // never fires here and the retry limit ends the wait at the fourth attempt, about 16 s
            // in.
            if ((System.currentTimeMillis() - startTime) > 4000) {
                retryCount += 1
                kBleManager.disconnectBle(true)
                kBleManager.connectBle()
                startTime = System.currentTimeMillis()
            }
        }
        if (retryCount > maxRetry) {
            currentError = connectionFailed()
            currentState = OTAState.error
        }
    }

    /**
     * 处理重新连接状态（BIN 升级）
     */
    private fun handleReconnectBin() {
        updateProgress(0, getString(R.string.txt_erase_firmware))

        val binFirmwareParse = binFirmwareParse
        if (binFirmwareParse == null) {
            currentError = noValidFirmware()
            currentState = OTAState.error
            return
        }

        // binData must hold at least 200 bytes or arraycopy throws. The value given to
        // setStartAddress is the chunk length, as in handleWriteBin. Outside OTA mode nothing
        // happens and only checkTimeout ends the wait.
        if (kBleManager.mBleConnection == BleConstant.BleConnection.ota) {

            val bindata = binFirmwareParse.binData
            // 截取前200个字节
            val tmpData = ByteArray(200)
            System.arraycopy(bindata, 0, tmpData, 0, 200)

            var writeCmd = OTAWriteReq()
            writeCmd.setOldBool(true)
            writeCmd.setBoolBlE(true)
            writeCmd.setStartAddress(200)
            writeCmd.setData(tmpData)
            // parseLength counts these 200 bytes, so handleWriteBin continues from index 200;
            // writeBool is cleared next, and handleWriteBin sends nothing until it reads true
            // again.
            parseLength = 200
            /// 开始发送命令
            kBleManager.writeBool = false

            writeCmd.let { kBleManager.writeAF01(it.assemble()) }
            // 记录发送的开始时间
            startTime = System.currentTimeMillis()
            currentState = OTAState.writeBin
            updateProgress(0, getString(R.string.txt_write_firmware))
        }

    }

    // ===== 核心功能状态处理 =====
    /**
     * 处理擦除状态
     */
    private fun handleErase() {
        // Any non-null reply counts as the erase answer; otaStatus decides between success and
        // failure.
        val packBase = kBleManager.currentRespPack
        if (packBase != null) {
            if (kBleManager.otaStatus) {
                // The first packet waits 4500 ms when shouldSleep is set, 500 ms otherwise; 4500
                // stays under the 5000 ms timeout set below, and handleWrite's resend stays idle
                // because writeOffset is still 0.
                firstWriteJob = mainScope.launch {
                    if (shouldSleep) {
                        delay(4000)
                    }
                    delay(500)
                    writeFirmwareData()
                }
                milliseconds = 30
                currentState = OTAState.write
                timeout = 5000
                retryCount = 0
                startTime = System.currentTimeMillis()
                updateProgress(0, getString(R.string.txt_write_firmware))
            } else {
                currentError = eraseFailed()
                currentState = OTAState.error
            }
        } else {
            // Resends the erase every 5000 ms without reply; startTime restarts each time, so the
            // retry limit, not the 20000 ms timeout, ends the wait.
            if ((System.currentTimeMillis() - startTime) > 5000) {
                retryCount += 1

                // A missing parser returns before the retry check, after the counter was raised.
                val firmwareParser = this.firmwareParser ?: return

                /// 发送 AF01 数据擦除命令
                val eraseModel = OTAEraseReq()
                eraseModel.startAddress = firmwareParser.appStorageOffset
                eraseModel.size = firmwareParser.appSize
                kBleManager.writeAF01(eraseModel.assemble())
                startTime = System.currentTimeMillis()
            }
        }
        if (retryCount > maxRetry) {
            currentError = eraseFailed()
            currentState = OTAState.error
        }
    }

    /**
     * 处理写入状态
     */
    private fun handleWrite() {
        // Checked first so a dropped link ends in disconnected rather than waiting out a reply.
        val connectedDevice = kBleManager.mCurrentDevice
        if (connectedDevice == null || connectedDevice.isConnection == false) {
            currentError = deviceDisconnected()
            currentState = OTAState.disconnected
            return
        }

        val packBase = kBleManager.currentRespPack
        val firmwareParser = this.firmwareParser
        if (firmwareParser == null) {
            currentError = noValidFirmware()
            currentState = OTAState.error
            return
        }
        if (packBase is OTAWriteResp) {
            if (packBase.status == 0) {
                // Only a reply for the address just written advances the offset. Since writeOffset
                // has then moved on, the same reply still held in currentRespPack on the next tick
                // no longer matches and is not counted twice.
                if (packBase.statAddress == (firmwareParser.appStorageOffset + writeOffset)) {
                    writeOffset += 128
                    // Progress divides by the whole file, data area included: schedule 100, a
                    // 4096-byte file and writeOffset 1024 give 100 * 1024 / 4096 = 25.
                    percentage =
                        (schedule * writeOffset / (firmwareParser.firmwareData!!.size).toLong()).toInt()
                    updateProgress(percentage, getString(R.string.txt_write_firmware))
                    // The offset grows in steps of 128, so it may pass appSize before the checksum
                    // is sent.
                    if (writeOffset >= firmwareParser.appSize) {
                        // 写入完成，发送校验
                        writeVerifyData()
                        currentState = OTAState.verify

                        startTime = System.currentTimeMillis()
                        return
                    }
                    writeFirmwareData()
                }
            } else if (packBase.status == 254 || packBase.status == 253) {
                // Status 254 or 253 carries the address to resume from: 0 restarts the image, any
                // other value is turned back into an offset. With appStorageOffset 0x8000 and
                // statAddress 0x8100, writeOffset becomes 0x100.
                if (packBase.statAddress == 0L) {
                    writeOffset = 0
                    writeFirmwareData()
                    return
                } else {
                    // 从设备返回的地址继续写入
                    writeOffset = packBase.statAddress - firmwareParser.appStorageOffset
                    writeFirmwareData()
                    return
                }
                if (packBase.statAddress == (firmwareParser.appStorageOffset + writeOffset)) {
                    writeOffset += 128
                    LogUtil.d("Q6Write--2", "writeOffset " + 254)
                    percentage =
                        (schedule * writeOffset / (firmwareParser.firmwareData!!.size).toLong()).toInt()
                    updateProgress(percentage, getString(R.string.txt_write_firmware))
                    if (writeOffset >= firmwareParser.appSize) {
                        // 写入完成，发送校验
                        writeVerifyData()
                        currentState = OTAState.verify

                        startTime = System.currentTimeMillis()
                        return
                    }
                    writeFirmwareData()
                }
            }
        } else {
            // 超过 1 秒没有应答，重发上一包
            if ((System.currentTimeMillis() - startTime > 1000) && writeOffset.toInt() != 0) {
                // The resend is skipped while writeOffset is 0, which covers the wait for the
                // delayed first packet. A non-matching OTAWriteResp never reaches this branch, so
                // only checkTimeout ends that case.
                startTime = System.currentTimeMillis()

                resendWritePacket()
            }
        }
    }

    /**
     * 处理写入状态（BIN 升级）
     */
    private fun handleWriteBin() {
        val connectedDevice = kBleManager.mCurrentDevice
        if (connectedDevice == null || !connectedDevice.isConnection) {
            currentError = deviceDisconnected()
            currentState = OTAState.disconnected
            return
        }
        // writeBool gates the chunks: at most one per tick, and none until it reads true after the
        // previous send.
        if (kBleManager.writeBool == false) {
            return
        }

        val firmwareParser = binFirmwareParse
        if (firmwareParser == null) {
            currentError = noValidFirmware()
            currentState = OTAState.error
            return
        }

        var bindata = firmwareParser.binData
        var binlen = bindata!!.size


        // Integer progress before the next chunk: schedule 100 and parseLength 600 of 1000 bytes
        // give 60.
        percentage = (schedule * parseLength) / firmwareParser.binData!!.size
        updateProgress(percentage, getString(R.string.txt_write_firmware))
        LogUtil.d("packBase.statAddress", "--" + parseLength + "---" + binlen)
        if (parseLength < binlen) {
            // 正在写入固件
            kBleManager.writeBool = false
            var tmpData = ByteArray(200)

            // Chunks are 200 bytes and the last holds the remainder: for 1050 bytes, parseLength
            // 800 sends a full 200 and parseLength 1000 sends 50.
            if (((parseLength) + 200) < binlen) {
                // 这里直接是200个字节为一包写入
                for (i in 0..200- 1) {
                    tmpData[i] = bindata!!.get(parseLength + i)!!
                }
            } else {
                // 要写入的数据大于剩余数据
                tmpData= ByteArray(binlen - parseLength)
                for (i in 0..tmpData.size- 1) {
                    tmpData[i] = bindata!!.get(parseLength + i)!!
                }
            }
            parseLength += tmpData.size

            val writeCmd = OTAWriteReq()
            writeCmd.setOldBool(true)
            writeCmd.setBoolBlE(true)
            writeCmd.setStartAddress(tmpData!!.size)
            writeCmd.setData(tmpData)
            kBleManager.writeAF01(writeCmd.assemble())

            startTime = System.currentTimeMillis()
        } else {
            // Once every byte is out, a checksum request with zero fields and boolBlE set is sent
            // and the state waits in verifyBin for an OTAChecksumResp.
            LogUtil.d("packBase.statAddress bin", "--" + parseLength + "---" + binlen)
            val verifyModel = OTAChecksumReq()
            verifyModel.setBoolBlE(true)
            verifyModel.appChecksum = 0
            verifyModel.size = 0
            verifyModel.startAddress = 0
            kBleManager.writeAF01(verifyModel.assemble())

            startTime = System.currentTimeMillis()

            currentState = OTAState.verifyBin
        }

    }

    /**
     * 处理校验状态
     */
    private fun handleVerify() {
        val packBase = kBleManager.currentRespPack
        if (packBase != null) {
            // Any non-null reply counts; otaStatus false fails the verification.
            if (!kBleManager.otaStatus) {
                currentError = verifyFailed()
                currentState = OTAState.error
            } else {
                val firmwareParser = this.firmwareParser
                if (firmwareParser != null) {
                    // With a data area the first data packet goes out at once and its send
                    // restarts startTime; without one the reboot command follows.
                    if (firmwareParser.dataSize > 0) {
                        currentState = OTAState.writeData
                        dataWriteOffset = 0
                        writeFirmwareDataSection()
                    } else {
                        val otaReboot = OTARebootReq()
                        kBleManager.writeAF01(otaReboot.assemble())
                        currentState = OTAState.reboot
                        startTime = System.currentTimeMillis()
                    }

                }
            }
        } else {
            // timeout is still 5000 from handleErase, so checkTimeout fires in this same tick and
            // the state left is timeout, not error.
            if ((System.currentTimeMillis() - startTime) > 5000) {
                currentError = verifyFailed()
                currentState = OTAState.error
            }
        }
    }

    /**
     * 处理校验状态（BIN 升级）
     */
    private fun handleVerifyBin() {
        val packBase = kBleManager.currentRespPack
        // Only an OTAChecksumResp is acted on; there is no own timer, so without one the 20000 ms
        // timeout ends the wait.
        if (packBase is OTAChecksumResp){
            if (packBase.isStatus) {
                // The reboot carries boolBlE; handleReboot then waits for otaStatus as in the main
                // path.
                val otaReboot = OTARebootReq()
                otaReboot.setBoolBlE(true)
                kBleManager.writeAF01(otaReboot.assemble())
                currentState = OTAState.reboot
                startTime = System.currentTimeMillis()

            } else {
                currentError = verifyFailed()
                currentState = OTAState.error
            }
        }
    }

    /**
     * 处理写入数据区状态
     */
    private fun handleWriteData() {
        val connectedDevice = kBleManager.mCurrentDevice
        if (connectedDevice == null || connectedDevice.isConnection == false) {
            currentError = deviceDisconnected()
            currentState = OTAState.disconnected
            return
        }

        val packBase = kBleManager.currentRespPack
        val firmwareParser = this.firmwareParser
        if (firmwareParser == null) {
            currentError = noValidFirmware()
            currentState = OTAState.error
            return
        }
        if (packBase is OTAWriteResp) {
            // Same address rule as handleWrite, but there is no status handling and no resend;
            // silence ends only in the 5000 ms timeout.
            if (packBase.statAddress == (firmwareParser.dataStorageOffset + dataWriteOffset)) {
                dataWriteOffset += 128
                // With schedule 100, appSize 3072, dataWriteOffset 512 and a 4096-byte file,
                // progress is 100 * 3584 / 4096 = 87.
                percentage =
                    (((schedule) * (firmwareParser.appSize + dataWriteOffset)) / (firmwareParser.firmwareData!!.size).toLong()).toInt()
                updateProgress(percentage, getString(R.string.txt_write_data_area))
                if (dataWriteOffset >= firmwareParser.dataSize) {
                    // 数据区写入完成，发送校验
                    writeVerifyDataSection()
                    currentState = OTAState.verifyData
                    startTime = System.currentTimeMillis()
                    return

                }
                writeFirmwareDataSection()
            }
        }
    }

    /**
     * 处理校验数据区状态
     */
    private fun handleVerifyData() {
        val packBase = kBleManager.currentRespPack
        if (packBase != null) {
            // Any non-null reply with otaStatus set moves to reboot; otherwise, after 5000 ms, the
            // check below sets error and checkTimeout, also at 5000 here, turns it into timeout in
            // the same tick.
            if (kBleManager.otaStatus) {
                val otaReboot = OTARebootReq()
                kBleManager.writeAF01(otaReboot.assemble())
                currentState = OTAState.reboot
                startTime = System.currentTimeMillis()
                return

            }
        }
        if ((System.currentTimeMillis() - startTime) > 5000) {
            currentError = verifyFailed()
            currentState = OTAState.error
        }
    }

    /**
     * 处理重启状态
     */
    private fun handleReboot() {
        // otaStatus set counts as the reboot confirmation.
        if (kBleManager.otaStatus) {
            currentState = OTAState.success
            return
        }

        // In the main path timeout is 5000 too, so checkTimeout can replace this error with
        // timeout in the same tick.
        if ((System.currentTimeMillis() - startTime) > 5000) {
            currentError = unknown(getString(R.string.error_reboot_failed))
            currentState = OTAState.error
        }
    }

    /**
     * 处理成功状态
     */
    private fun handleSuccess() {
        // 固件升级完成后继续升级 BLE 固件
        if (bleFirmwareParser != null && !isBleUpgrade) {
            // A present BLE image starts a second pass after the main firmware: isBleUpgrade turns
            // true and the run returns to connecting, keeping progress and percentage so the BLE
            // bar continues from there.
            isBleUpgrade = true
            resetForBleUpgrade()
            currentState = OTAState.connecting
            startTime = System.currentTimeMillis()
            return
        }

        // With binParse, a success of the BIN stage while firmwareParser is set clears isBinUpgrade and restarts at
        // connecting, so processState takes handleConnecting for the main firmware.
        if (binParse && isBinUpgrade && firmwareParser != null) {
            isBinUpgrade = false
            resetForBleUpgrade()
            currentState = OTAState.connecting
            startTime = System.currentTimeMillis()
            return
        }

        // Reached only for the last stage, since each chain above returns.
        finishUpgrade(success = true)
    }

    /**
     * 处理错误状态
     */
    private fun handleError() {
        // Falls back to the generic upgrade-failed text when no error was recorded.
        finishUpgrade(success = false, error = currentError ?: unknown(getString(R.string.error_upgrade_failed)))
    }

    /**
     * 处理超时状态
     */
    private fun handleTimeout() {
        // Builds a new timeout error rather than reading currentError, which checkTimeout set to
        // the same kind.
        finishUpgrade(success = false, error = timeout())
    }

    /**
     * 处理断开连接状态
     */
    private fun handleDisconnected() {
        finishUpgrade(success = false, error = deviceDisconnected())
    }

    // ===== 蓝牙升级过程状态处理 =====
    /**
     * 处理 BLE 启动升级模式状态
     */
    private fun handleBootB() {
        // Repeats the last percentage, so the bar holds while the BLE boot runs.
        updateProgress((percentage), getString(R.string.txt_enter_ble_upgrade_mode))
        
        // otaStatus set answers the BLE upgrade command sent in handleConnecting; the link is then
        // dropped, BleManager is put in scan mode and the following states get a 15000 ms timeout.
        if (kBleManager.otaStatus) {
            kBleManager.disconnectBle(true)
            kBleManager.mBleConnection = BleConstant.BleConnection.scan
            currentState = OTAState.upgradeB
            startTime = System.currentTimeMillis()
            timeout = 15000
        } else {
            // timeout is 20000 at this point, so this 5000 ms check is the one that fires.
            if ((System.currentTimeMillis() - startTime) > 5000) {
                currentError = bootFailed()
                currentState = OTAState.error
            }
        }
    }

    /**
     * 处理 BLE 升级状态
     */
    private fun handleUpgradeB() {
        val connectedDevice = kBleManager.mCurrentDevice
        if (connectedDevice == null) {
            currentError = deviceNotConnected()
            currentState = OTAState.error
            return
        }
        
        // Once reconnected in OTA mode, stored boot info is cleared and requested again on FEE1
        // with a fixed two-byte request.
        if (kBleManager.mBleConnection == BleConstant.BleConnection.ota && connectedDevice.isConnection) {
            kBleManager.mBootInfoModel.clear()
            // 请求 boot 信息
            kBleManager.writeFEE1(byteArrayOf(0x84.toByte(), 0x12.toByte()))
            currentState = OTAState.bootInfoB
            retryCount = 0
            startTime = System.currentTimeMillis()
        } else {
            // After 4000 ms without the OTA link one reconnect is tried; after that only
            // checkTimeout ends the wait.
            if ((System.currentTimeMillis() - startTime) > 4000) {
                // 只重连一次
                if (retryCount == 0) {
                    retryCount += 1
                    kBleManager.disconnectBle(true)
                    kBleManager.mBleConnection = BleConstant.BleConnection.connect
                    startTime = System.currentTimeMillis()
                }
            }
        }
    }

    /**
     * 处理 BLE 启动信息状态
     */
    private fun handleBootInfoB() {
        val bleParser = bleFirmwareParser
        if (bleParser == null) {
            currentError = noValidFirmware()
            currentState = OTAState.error
            return
        }
        
        // An offset above 100 in mBootInfoModel lets the image's erase command go out on FEE1.
        if (kBleManager.mBootInfoModel.offset > 100
        ) {
            kBleManager.writeFEE1(bleParser.getEraseCommand())
            currentState = OTAState.eraseB
            startTime = System.currentTimeMillis()
            updateProgress((percentage), getString(R.string.txt_erase_ble_firmware))
            return
        }
        
        // This 10000 ms check fires before the 15000 or 20000 ms timeout.
        if ((System.currentTimeMillis() - startTime) > 10000) {
            currentError = bootFailed()
            currentState = OTAState.error
        }
    }

    /**
     * 处理 BLE 擦除状态
     */
    private fun handleEraseB() {
        // Reads FEE1 on every tick in OTA mode; mCurrentDevice and its gatt must be non-null here
        // or the !! throws.
        if (kBleManager.mBleConnection == BleConstant.BleConnection.ota) {
            kBleManager.mCurrentDevice!!.mBluetoothGatt!!.readCharacteristic(kBleManager.mCurrentDevice!!.characteristicFEE1)

        }
        
        // Waits at least 3000 ms even if otaStatus is already set, then moves to writeB with 60 ms
        // polling.
        if ((System.currentTimeMillis() - startTime) > 3000) {
            val currentConnectedDevice = kBleManager.mCurrentDevice!!
            if (currentConnectedDevice.mBluetoothGatt != null && kBleManager.otaStatus) {
                timeout = 15000
                currentState = OTAState.writeB
                milliseconds = 60
                startTime = System.currentTimeMillis()
                updateProgress((percentage), getString(R.string.txt_write_ble_firmware))
                return
            }
        }
        
        // 10000 ms without otaStatus fails the erase before the longer timeout.
        if ((System.currentTimeMillis() - startTime) > 10000) {
            currentError = eraseFailed()
            currentState = OTAState.error
        }
    }

    /**
     * 处理 BLE 写入状态
     */
    private fun handleWriteB() {
        val currentConnectedDevice = kBleManager.mCurrentDevice
        if (currentConnectedDevice == null || !currentConnectedDevice.isConnection) {
            currentError = deviceDisconnected()
            currentState = OTAState.disconnected
            return
        }
        
        val bleParser = bleFirmwareParser
        if (bleParser == null) {
            currentError = noValidFirmware()
            currentState = OTAState.error
            return
        }
        
        // One programme chunk per tick, and only while otaStatus is set; ticks without it send
        // nothing and leave startTime alone, so 15000 ms of that ends in timeout.
        if (kBleManager.otaStatus) {
            // Computed from the current offset before the branch, even on the tick that sends the
            // checksum.
            val programmeLength = bleParser.getProgrammeLength(bleParser.firmwareData!!.array(), bleWriteOffset)
            
            if (bleWriteOffset <= bleParser.firmwareData!!.array().size) {
                // 写入 bin 数据
                val addr = bleWriteOffset + bleParser.minAddr
                val data = bleParser.getProgrammeCommand(addr, bleParser.firmwareData!!.array(), bleWriteOffset)
                
                // Landing exactly on the end sends nothing and moves the offset 100 past it, so
                // the next tick takes the checksum branch; an offset that jumps past the end
                // reaches that branch directly.
                if (bleWriteOffset == bleParser.firmwareData!!.array().size) {
                    bleWriteOffset = bleWriteOffset + 100
                } else {
                    bleWriteOffset = bleWriteOffset + programmeLength
                    kBleManager.writeFEE1(data)
                }
            } else {
                // 写入校验 checksum
                val data = bleParser.getChecksumCommand(bleParser.minAddr, bleParser.checksum, bleParser.totalLen)
                
                // The checksum command covers the image from minAddr with the parser's checksum
                // and totalLen.
                kBleManager.writeFEE1(data)
                currentState = OTAState.verifyB
                // The whole image is sent: the bar stays full for the checksum.
                bleWriteOffset = bleParser.firmwareData!!.array().size
            }
            
            startTime = System.currentTimeMillis()
            
            // With both images, schedule 50 and a 2000-byte image at offset 1000 give 50 + 50 *
            // 1000 / 2000 = 75; minOf keeps an offset past the end from exceeding the stage's
            // share.
            percentage = (if (firmwareParser != null) 50 else 0) +
                         ((schedule * minOf(bleWriteOffset, bleParser.firmwareData!!.array().size)) / (bleParser.firmwareData!!.array().size).toLong()).toInt()
            
            updateProgress((percentage), getString(R.string.txt_write_ble_firmware))
        }
    }

    /**
     * 处理 BLE 校验状态
     */
    private fun handleVerifyB() {
        // Polls FEE1 like handleEraseB, with the same non-null requirement.
        if (kBleManager.mBleConnection == BleConstant.BleConnection.ota) {
            kBleManager.mCurrentDevice!!.mBluetoothGatt!!.readCharacteristic(kBleManager.mCurrentDevice!!.characteristicFEE1)
        }
        
        if (kBleManager.otaStatus) {
            // 延迟 500ms 后发送结束命令
            mainScope.launch {
                // finishUpgrade runs on the next tick, but stopUpgrade does not cancel this
                // coroutine, so the end command still goes out about 500 ms later.
                delay(500)
                bleFirmwareParser?.let { kBleManager.writeFEE1(it.getEndCommand()) }
            }
            
            startTime = System.currentTimeMillis()
            currentState = OTAState.rebootB
        }
        
        // startTime was just restarted when otaStatus was seen, so this fires only after 5000 ms
        // without it.
        if ((System.currentTimeMillis() - startTime) > 5000) {
            currentError = verifyFailed()
            currentState = OTAState.error
        }
    }

    /**
     * 处理 BLE 重启状态
     */
    private fun handleRebootB() {
        // The BLE stage finishes as soon as this state is reached, with no further reply awaited.
        finishUpgrade(success = true)
    }

    // ===== 辅助方法 =====
    /**
     * 写入固件数据到 App 区域
     */
    private fun writeFirmwareData() {
        // Always sends 128 bytes from writeOffset on AF02, padding with zeros past the end of
        // firmwareData. Padding starts at the end of the file, not at appSize, so a final app
        // packet may carry data-area bytes. A 1000-byte file at writeOffset 896 sends bytes 896 to
        // 999 and 24 zeros.
        val fp = firmwareParser ?: return
        val writeLen = 128

        val startIndex = writeOffset.toInt()  // 在固件数组中的起始位置

        // 不足 128 字节的部分补 0
        val binData = fp.firmwareData ?: return
        val binSize = binData.size
        val bytes = ByteArray(writeLen) { i ->
            val idx = startIndex + i
            if (idx < binSize) binData[idx] else 0
        }

        val otaWrite = OTAWriteReq()
        // The device address is the app base plus the offset, narrowed to Int.
        otaWrite.setStartAddress(
            (fp.appStorageOffset + writeOffset).toInt()
        )
        otaWrite.setData(bytes)
        kBleManager.writeAF02(otaWrite.assemble())
        
        startTime = System.currentTimeMillis()
    }

    /**
     * 写入固件数据到 Data 区域
     */
    private fun writeFirmwareDataSection() {
        // Builds the data-area packet by hand: a fixed 5-byte header, the device address and the
        // length 128 through integerToBytes with width 4, 16 zero bytes, then 128 data bytes, sent
        // on AF02.
        val firmwareParser = firmwareParser ?: return
        val binData = firmwareParser.firmwareData ?: return
        val startAddress = (firmwareParser.appSize + dataWriteOffset).toInt()

        // A data area that does not fill its last 128-byte packet fails here: appSize 3072,
        // dataWriteOffset 896 and a 4000-byte file give 3968 + 128 = 4096 > 4000, so the state
        // becomes error.
        if (startAddress + 128 > binData.size) {
            currentError = writeFailed()
            currentState = OTAState.error
            return
        }
        
        val bytes = binData.subList(startAddress, startAddress + 128).toByteArray()
        
        val writeData = mutableListOf<Byte>()
        writeData.addAll(listOf(0x20.toByte(), 0x05.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte()))
        writeData.addAll(GlobalFunctions.integerToBytes(firmwareParser.dataStorageOffset + dataWriteOffset, 4))
        writeData.addAll(GlobalFunctions.integerToBytes(128, 4))
        repeat(16) { writeData.add(0) }
        writeData.addAll(bytes.toList())
        
        kBleManager.writeAF02(writeData.toByteArray())
        startTime = System.currentTimeMillis()
    }

    /**
     * 写入校验数据到 App 区域
     */
    private fun writeVerifyData() {
        // Sums the app area as 32-bit little-endian words and keeps the low 32 bits; bytes 01 02
        // 03 04 add 0x04030201.
        val firmwareParser = firmwareParser ?: return
        val binData = firmwareParser.firmwareData ?: return
        var data: ULong = 0uL
        // 按 4 字节小端累加
        val cycleCount = (firmwareParser.appSize / 4).toInt()
        for (i in 0 until cycleCount) {
            val base = i * 4
            // Stops early if the file is shorter than appSize.
            if (base + 3 >= binData.size) break
            val b0 = binData[base].toUByte().toULong()
            val b1 = binData[base + 1].toUByte().toULong()
            val b2 = binData[base + 2].toUByte().toULong()
            val b3 = binData[base + 3].toUByte().toULong()
            data += (b3 shl 24) + (b2 shl 16) + (b1 shl 8) + b0
        }
        val appChecksum = data.toUInt()
        Log.d("OTA", "checksum ULong=0x${data.toString(16)}, appChecksum=0x${appChecksum.toString(16)}")
        val otaCheck = OTAChecksumReq()
        // The mask keeps the value in the unsigned 32-bit range as a Long.
        otaCheck.appChecksum = appChecksum.toLong() and 0xFFFFFFFFL
        otaCheck.size = cycleCount * 4
        otaCheck.startAddress = firmwareParser.appStorageOffset.toInt()
        
        kBleManager.writeAF01(otaCheck.assemble())
        startTime = System.currentTimeMillis()
    }

    /**
     * 写入校验数据到 Data 区域
     */
    private fun writeVerifyDataSection() {
        // Sums the data area byte by byte as unsigned values, stopping at the end of the file, and
        // sends a hand-built AF01 packet: a fixed 6-byte header, the data base address, dataSize
        // and the sum masked to 32 bits. Bytes FF and 01 sum to 256.
        val firmwareParser = firmwareParser ?: return
        val binData = firmwareParser.firmwareData ?: return
        val dataOffset = firmwareParser.appSize.toInt()
        var dataSum: Long = 0
        for (i in 0 until firmwareParser.dataSize.toInt()) {
            if (i + dataOffset >= binData.size) break
            val byte = binData[i + dataOffset]
            dataSum += (byte.toInt() and 0xFF)
        }
        
        val writeData = mutableListOf<Byte>()
        writeData.addAll(listOf(0x13.toByte(), 0x20.toByte(), 0x06.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte()))
        writeData.addAll(GlobalFunctions.integerToBytes(firmwareParser.dataStorageOffset, 4))
        writeData.addAll(GlobalFunctions.integerToBytes(firmwareParser.dataSize, 4))
        writeData.addAll(GlobalFunctions.integerToBytes(dataSum and 0xFFFFFFFFL, 4))
        
        kBleManager.writeAF01(writeData.toByteArray())
        startTime = System.currentTimeMillis()
    }

    /**
     * 重发写入数据包
     */
    private fun resendWritePacket() {
        // Resends whatever BleManager holds in sendBytes, nothing when it is null; startTime
        // restarts either way, so the next resend waits another 1000 ms.
        startTime = System.currentTimeMillis()
        val bytes = kBleManager.sendBytes
        if (bytes != null) {
            kBleManager.writeAF02(bytes)
        }
    }

    /**
     * 检查超时
     */
    private fun checkTimeout() {
        // Strictly greater: with timeout 5000 the state turns to timeout once more than 5000 ms
        // have passed since the last startTime reset.
        if ((System.currentTimeMillis() - startTime) > timeout) {
            currentError = timeout()
            currentState = OTAState.timeout
        }
    }

    /**
     * 更新进度
     */
    private fun updateProgress(value: Int, title: String) {
        // Posted rather than run inline, so progress and titleText change after the current tick
        // returns; states that call this on every tick post a coroutine each time.
        mainScope.launch {
            progress = value
            titleText = title
            progressHandler?.invoke(value, title)
        }
    }

    /**
     * 完成升级
     */
    private fun finishUpgrade(success: Boolean, error: OTAError? = null) {
        // Computed before stopUpgrade: hasFwUpgraded holds for a successful run whose last stage
        // was not BLE, hasBleUpgraded for one whose last stage was. A BLE-only run has
        // isBleUpgrade true from reset, so only hasBleUpgraded is set.
        val hasFwUpgraded = firmwareParser != null && success && !isBleUpgrade
        val hasBleUpgraded = bleFirmwareParser != null && success && isBleUpgrade

        // The result is posted, and stopUpgrade below runs first, so the loop has stopped when the
        // callback sees it; a failure keeps the last progress, success reports 100.
        mainScope.launch {
            isUpgrading = false
            progress = if (success) 100 else progress
            val result = OTAUpgradeProcessResult(
                success,
                hasFwUpgraded,
                hasBleUpgraded,
                error
            )
            completionHandler?.invoke(result)
        }

        LogUtil.d("1000", "1001")
        // processState still runs checkTimeout once after this returns, which may change
        // currentState but no handler runs again.
        stopUpgrade()
        
        // 4 秒后断开并重新连接设备
        reconnectJob = mainScope.launch {
            // Stored so the next startUpgrade can cancel it; after 4000 ms the link is dropped and
            // BleManager is set back to connect.
            delay(4000)
            LogUtil.d("1000", "1000")
            kBleManager.disconnectBle(true)
            kBleManager.mBleConnection = BleConstant.BleConnection.connect
        }
    }
}
