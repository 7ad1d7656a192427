/*
 * Keeps the in-memory device list together with the latest broadcast data for each MAC address,
 * and turns it into online state, display strings and status text resource IDs. A device counts as
 * online while its last parsed broadcast is at most ONLINE_TIMEOUT_SECONDS old.
 * updateFromBroadcast stores packets only for MACs already in the list. checkOfflineTransition
 * reports online/offline flips against lastOnlineStateMap, and the getters read scanDataMap. List
 * edits, removals and changed broadcasts call onDataChangedListener, while offline transitions are
 * only returned as a flag.
 */
package co.belbefen.isdlink.main

import android.util.Log
import co.belbefen.isdlink.R
import co.belbefen.isdlink.ble.model.BroadcastPacket
import co.belbefen.isdlink.database.BleDeviceDB
import co.belbefen.isdlink.util.LogUtil

/**
 * 设备广播扫描数据管理
 * 封装设备状态维护与业务判断的单一数据源
 */
class DeviceStatusManager {

    // 设备列表
    private val devices = mutableListOf<BleDeviceDB>()

    // 从广播解析的设备数据（MAC -> 解析数据）
    data class ScanData(
        var lastScanTime: Long = 0,     // 最后一次广播解析时间（秒）
        var battery: String = "",       // 工作百分比
        var workState: String = "O",    // 工作状态
        val userName: String = ""       // 用户名
    )
    /**
     * Keyed by deviceMAC; entries are created only by updateFromBroadcast and dropped by
     * removeDevice or clear.
     */
    private val scanDataMap = mutableMapOf<String, ScanData>()

    // 广播解析出的完整数据（MAC -> BroadcastPacket）
    private val broadcastPacketMap = mutableMapOf<String, BroadcastPacket>()

    // 在线/离线状态变化追踪（MAC -> 上次在线状态）
    private val lastOnlineStateMap = mutableMapOf<String, Boolean>()

    /** 设备在线超时阈值（秒） */
    companion object {
        // Compared with <=, so a device last scanned at second 100 is still online at 110 and
        // offline from 111.
        const val ONLINE_TIMEOUT_SECONDS = 10L
    }

    /** 数据变更回调，由持有方注入 */
    var onDataChangedListener: OnDataChangedListener? = null

    fun interface OnDataChangedListener {
        fun onDataChanged()
    }

    // ── 设备列表维护 ──

    fun setDevices(newDevices: List<BleDeviceDB>) {
        // Same size with all elements present is treated as no change, so a reordering of the same
        // devices is ignored and the listener is not called.
        if (devices.size == newDevices.size && devices.containsAll(newDevices)) return
        devices.clear()
        devices.addAll(newDevices)
        notifyDataChanged()
    }

    /**
     * An index of 0 (already first) or -1 (not in the list) leaves the list untouched and sends no
     * notification.
     */
    fun moveItemToTop(target: BleDeviceDB) {
        val index = devices.indexOf(target)
        if (index > 0) {
            devices.removeAt(index)
            devices.add(0, target)
            notifyDataChanged()
        }
    }

    // ── 只读访问 ──

    fun getDevices(): List<BleDeviceDB> = devices.toList()

    // ── 广播接收处理 ──

    /**
     * 处理广播解析结果
     * @return true 表示状态有变化需要刷新UI
     */
    fun updateFromBroadcast(packet: BroadcastPacket): Boolean {
        // Packets whose MAC matches no device in the list are dropped here, and nothing is stored
        // for them.
        val mac = devices.find { it.deviceMAC == packet.mMac }?.deviceMAC ?: return false

        // Seconds, matching lastScanTime and ONLINE_TIMEOUT_SECONDS.
        val currentTime = System.currentTimeMillis() / 1000
        // CH1 wins when non-empty: CH1 "85" gives "85%", an empty CH1 with CH2 "40" gives "40%",
        // and both empty give "".
        val workingLevel = packet.mCH1WorkPercentage.takeIf { it.isNotEmpty() }?.plus("%")
            ?: packet.mCH2WorkPercentage.takeIf { it.isNotEmpty() }?.plus("%")
            ?: ""

        // Stored on every accepted packet, even when the compared fields are unchanged.
        broadcastPacketMap[mac] = packet

        var hasChanged = false
        val newState = ScanData(
            lastScanTime = currentTime,
            battery = workingLevel,
            workState = packet.mWorkState,
            userName = packet.mUserName
        )

        val oldState = scanDataMap[mac]
        // A gap over the timeout also counts as a change, so a device that returns after 11 s of
        // silence with identical data still refreshes the UI; the first packet for a MAC always
        // counts.
        if (oldState == null ||
            oldState.battery != newState.battery ||
            oldState.workState != newState.workState ||
            oldState.userName != newState.userName ||
            currentTime - oldState.lastScanTime > ONLINE_TIMEOUT_SECONDS
        ) {
            hasChanged = true
        }

        // The timestamp is overwritten on every packet, and this is what keeps the device online
        // between changes.
        scanDataMap[mac] = newState
        LogUtil.d("scanDataMap", "scanDataMap")

        if (hasChanged) {
            // 重置在线状态为 true（广播接收即在线）
            lastOnlineStateMap[mac] = true
            notifyDataChanged()
        }
        return hasChanged
    }

    fun getBroadcastPacket(device: BleDeviceDB): BroadcastPacket? {
        val mac = device.deviceMAC ?: return null
        return broadcastPacketMap[mac]
    }

    // ── 离线判定 ──

    /**
     * 检查每个设备的在线状态变化
     * @return true 表示有设备在线/离线状态发生变化（需刷新UI）
     */
    fun checkOfflineTransition(): Boolean {
        val currentTime = System.currentTimeMillis() / 1000
        var hasTransition = false

        // Devices without a MAC or without any received broadcast are skipped and never produce a
        // transition.
        devices.forEach { device ->
            val mac = device.deviceMAC ?: return@forEach
            val scanData = scanDataMap[mac] ?: return@forEach

            val isRecentlyScanned = (currentTime - scanData.lastScanTime) <= ONLINE_TIMEOUT_SECONDS
            // With no recorded state the device is assumed to have been online, so a stale entry
            // reports one online-to-offline flip.
            val wasOnline = lastOnlineStateMap[mac] ?: true

            // Only flips are reported: a device that stays offline returns false on later calls,
            // because its stored state is already false.
            if (wasOnline && !isRecentlyScanned) {
                lastOnlineStateMap[mac] = false
                hasTransition = true
            } else if (!wasOnline && isRecentlyScanned) {
                lastOnlineStateMap[mac] = true
                hasTransition = true
            }
        }
        // This method does not call the listener; the caller decides whether to refresh.
        return hasTransition
    }

    // ── 组合封装 ──

    /**
     * 判断设备是否在线
     * @return true 在线，false 离线
     */
    fun isOnline(device: BleDeviceDB): Boolean {
        val mac = device.deviceMAC ?: return false
        val scanData = scanDataMap[mac] ?: return false
        val currentTime = System.currentTimeMillis() / 1000
        return (currentTime - scanData.lastScanTime) <= ONLINE_TIMEOUT_SECONDS
    }

    /**
     * 获取电量显示文字（无数据时返回 ""）
     */
    fun getBattery(device: BleDeviceDB): String {
        val mac = device.deviceMAC ?: return ""
        return scanDataMap[mac]?.battery ?: ""
    }

    fun getUserName(device: BleDeviceDB): String {
        val mac = device.deviceMAC ?: return ""
        return scanDataMap[mac]?.userName ?: ""
    }

    fun getWorkState(device: BleDeviceDB): String {
        // "O" is the fallback for a missing MAC or missing scan data, and getStatusText maps it to
        // offline.
        val mac = device.deviceMAC ?: return "O"
        return scanDataMap[mac]?.workState ?: "O"
    }

    /** 在线设备计数 */
    fun getOnlineCount(): Int {
        val currentTime = System.currentTimeMillis() / 1000
        // Applies the same timeout rule as isOnline, using one currentTime for the whole count.
        return devices.count { device ->
            val mac = device.deviceMAC ?: return@count false
            val scanData = scanDataMap[mac] ?: return@count false
            (currentTime - scanData.lastScanTime) <= ONLINE_TIMEOUT_SECONDS
        }
    }

    /**
     * 设备状态文本（转换后的字符串资源ID）
     * - 离线设备 → R.string.offline
     * - 在线设备 → 根据设备型号与工作状态返回对应状态
     */
    fun getStatusText(device: BleDeviceDB): Int {

        if(device.deviceName.equals("B60", ignoreCase = false)){
            Log.d("B60Device","TEST " + !isOnline(device) + "--" + getWorkState(device))
        }

        // Offline is decided by broadcast age first, so workState only matters for devices heard
        // within the timeout.
        if (!isOnline(device)) {
            return R.string.offline
        }

        val workState = getWorkState(device)

        // These models always show standby while online, whatever workState says.
        when (device.deviceName) {
            "K4", "A80", "B60", "B80", "X16", "X24", "K2Air", "Q6RETRO" ->
                return R.string.standby
        }

        // Example: an online device named "PB…" gives working for "D" and charge_done for "F"; any
        // unrecognised state string falls through to offline.
        return when (workState) {
            "S" -> R.string.standby
            "C" -> {
                if (
                    device.deviceName.equals("Power 200", ignoreCase = false) ||
                    device.deviceName.equals("Power 200X", ignoreCase = false) ||
                    device.deviceName.equals("Power 200H", ignoreCase = false) ||
                    device.deviceName.equals("Power 200", ignoreCase = false) ||
                    device.deviceName.equals("EDGE", ignoreCase = false) ||
                    device.deviceName.equals("ZIP", ignoreCase = false)
                ) {
                    R.string.working
                } else {
                    R.string.charging
                }
            }
            "D" -> {
                if (device.deviceName?.startsWith("PB") == true ||
                    device.deviceName?.startsWith("MAG") == true ||
                    device.deviceName.equals("EDGE", ignoreCase = false) ||
                    device.deviceName.equals("ZIP", ignoreCase = false) ||
                    device.deviceName.equals("GP68C2", ignoreCase = false)
                ) {
                    R.string.working
                } else {
                    R.string.discharging
                }
            }
            "F" -> {
                if (device.deviceName?.startsWith("PB") == true) {
                    R.string.charge_done
                } else {
                    R.string.complete
                }
            }
            "O" -> R.string.offline
            else -> R.string.offline
        }
    }

    // ── 生命周期管理 ──

    fun removeDevice(device: BleDeviceDB) {
        // A device with no MAC returns here and stays in the list.
        val mac = device.deviceMAC ?: return
        devices.remove(device)
        scanDataMap.remove(mac)
        broadcastPacketMap.remove(mac)
        lastOnlineStateMap.remove(mac)
        notifyDataChanged()
    }

    /**
     * Unlike removeDevice, clear does not notify the listener.
     */
    fun clear() {
        devices.clear()
        scanDataMap.clear()
        broadcastPacketMap.clear()
        lastOnlineStateMap.clear()
    }

    // ── 内部 ──

    private fun notifyDataChanged() {
        onDataChangedListener?.onDataChanged()
    }
}
