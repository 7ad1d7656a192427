/*
 * Handles the Android GATT callbacks for the current BLE device and writes what it learns into the
 * shared BleManager singleton, which the rest of the app polls or is notified through
 * mBleCallBack. Connecting starts a fixed chain: service discovery, enabling AF01 notifications,
 * then AF02 notifications, then an MTU request, and the successful MTU reply finally sets
 * isConnection. Later traffic arrives as notifications on AF01, AF02 and DB01. These are sent to
 * otaParse while mBleConnection is ota, and to mBleCallBack otherwise. FEE1 writes are always
 * followed by a read, and the read reply fills the boot info model or the OTA status flag.
 */
package co.belbefen.isdlink.ble.manager

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import co.belbefen.isdlink.ble.BleConstant
import co.belbefen.isdlink.ble.model.BleDeviceModel
import co.belbefen.isdlink.ble.packet.HardwareInfoReq
import co.belbefen.isdlink.ble.packet.HardwareInfoResp
import co.belbefen.isdlink.ble.packet.PackBase
import co.belbefen.isdlink.ota.FirmwareUpgradeManager
import co.belbefen.isdlink.ota.packet.OTAChecksumResp
import co.belbefen.isdlink.ota.packet.OTAUpgradeCmdResp
import co.belbefen.isdlink.ota.packet.OTAWriteResp
import co.belbefen.isdlink.util.GlobalFunctions
import co.belbefen.isdlink.util.LogUtil
import java.util.StringJoiner
import java.util.UUID

class BleGattCallback : BluetoothGattCallback() {

    private val TAG: String = "BleGattCallback"
    /**
     * Every callback reads and writes state on this shared manager instance, such as the current
     * device, status flags and pending-request maps, so the manager is the only channel between
     * this class and its callers.
     */
    private val mBleManager: BleManager = BleManager.getInstance()

    override fun onPhyUpdate(gatt: BluetoothGatt?, txPhy: Int, rxPhy: Int, status: Int) {
        super.onPhyUpdate(gatt, txPhy, rxPhy, status)
    }

    override fun onPhyRead(gatt: BluetoothGatt?, txPhy: Int, rxPhy: Int, status: Int) {
        super.onPhyRead(gatt, txPhy, rxPhy, status)
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        super.onConnectionStateChange(gatt, status, newState)

        // Status 133 overrides newState, so that branch runs whatever state is reported. Any other
        // state, such as connecting, matches no branch and does nothing.
        when (if (status == 133) 133 else newState) {

            BluetoothProfile.STATE_CONNECTED -> {
                LogUtil.d(TAG, "onConnectionStateChange: 连接成功")
                try {
                    // The callback thread pauses 50 ms before the priority request. An
                    // interruption is only printed, and the connect path carries on.
                    Thread.sleep(50)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                var flag = false
                if (gatt != null) {
                    // flag stays false when gatt is null. The result is only logged, and discovery
                    // is started either way.
                    flag = gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                }
                LogUtil.d(TAG, "onConnectionStateChange: requestConnectionPriority=$flag, 开始发现服务")
                // The answer arrives in onServicesDiscovered, which starts the descriptor, MTU and
                // isConnection chain.
                gatt?.discoverServices()
            }

            BluetoothProfile.STATE_DISCONNECTED -> {
                LogUtil.e(TAG, "onConnectionStateChange: 断开连接")
                // A normal disconnect sets both flags. The 133 branch below clears isConnection
                // only and leaves isDisConnection as it was.
                val iDevice: BleDeviceModel? = mBleManager.mCurrentDevice
                if (iDevice != null) {
                    iDevice.isConnection = false
                    iDevice.isDisConnection = true
                }
                val mBleCallBack: BleCallBack? = mBleManager.mBleCallBack
                mBleCallBack?.isConnected(false)
                // Releases the stored BluetoothGatt and nulls it, so a later close finds nothing
                // to close.
                close()
            }

            133 -> {
                LogUtil.e(TAG, "Got status 133 bug, closing gatt")
                val iDevice: BleDeviceModel? = mBleManager.mCurrentDevice
                if (iDevice != null) {
                    iDevice.isConnection = false
                }
                val mBleCallBack: BleCallBack? = mBleManager.mBleCallBack
                mBleCallBack?.isConnected(false)
                close()
                // The 1000 ms pause runs after close. An interruption here is rethrown as a
                // RuntimeException rather than swallowed.
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    throw java.lang.RuntimeException(e)
                }
            }
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        super.onServicesDiscovered(gatt, status)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            LogUtil.d(TAG, "onServicesDiscovered: 服务发现成功")
            val iDevice: BleDeviceModel? = mBleManager.mCurrentDevice
            if (iDevice != null) {
                // Each service is looked up on its own. A missing service leaves its
                // characteristic field on the device with whatever value it held before.
                val mFEE0Service: BluetoothGattService? =
                    gatt?.getService(UUID.fromString("0000fee0-0000-1000-8000-00805f9b34fb"))
                val mAF00Service: BluetoothGattService? =
                    gatt?.getService(UUID.fromString("0000af00-0000-1000-8000-00805f9b34fb"))
                val mDB00Service: BluetoothGattService? =
                    gatt?.getService(UUID.fromString("0000db00-0000-1000-8000-00805f9b34fb"))

                if (mFEE0Service != null) {
                    iDevice.characteristicFEE1 = mFEE0Service.getCharacteristic(UUID.fromString("0000fee1-0000-1000-8000-00805f9b34fb"))
                }
                if (mDB00Service != null) {
                    iDevice.characteristicDB01 = mDB00Service.getCharacteristic(UUID.fromString("0000db01-0000-1000-8000-00805f9b34fb"))
                }
                if (mAF00Service != null) {
                    iDevice.characteristicAF01 = mAF00Service.getCharacteristic(UUID.fromString("0000af01-0000-1000-8000-00805f9b34fb"))
                    // gatt cannot be null here, because mAF00Service was obtained from it. Both
                    // AF01 and AF02 get local notification enabled before any descriptor is
                    // written.
                    val bleEnableNotificationAF01: Boolean = gatt!!.setCharacteristicNotification(iDevice.characteristicAF01, true)
                    iDevice.characteristicAF02 = mAF00Service.getCharacteristic(UUID.fromString("0000af02-0000-1000-8000-00805f9b34fb"))
                    val bleEnableNotificationAF02: Boolean = gatt.setCharacteristicNotification(iDevice.characteristicAF02, true)

                    // Only the AF01 descriptor is written here. Android GATT handles one
                    // outstanding operation at a time, so the AF02 descriptor write is chained
                    // from onDescriptorWrite.
                    if (bleEnableNotificationAF01 && bleEnableNotificationAF02) {

                        /*
                         * 开启 notify 通知
                         * */
                        val characteristic: BluetoothGattCharacteristic? = iDevice.characteristicAF01
                        if (characteristic != null) {
                            val descriptor: BluetoothGattDescriptor? = characteristic.getDescriptor(BleConstant.DESCRIPTOR_UUID)
                            if (descriptor != null) {
                                descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                                val result: Boolean = gatt.writeDescriptor(descriptor)
                                LogUtil.d(TAG, "writeDescriptorAF01: BleEnableNotification-$result")
                            }
                        }
                    }
                }
            }
        } else {
            LogUtil.e(TAG, "onServicesDiscovered failed, status=$status")
        }
    }

    override fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
        super.onCharacteristicRead(gatt, characteristic, status)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (characteristic == null) return
            val value = characteristic.value
            if (value != null) {
                val sb = StringBuilder()
                for (b in value) {
                    val format = String.format(" %02x", b)
                    sb.append(format)
                }
                LogUtil.d(TAG, "特征读取: $sb")
                val uuid = characteristic.uuid.toString()
                // A FEE1 reply is only read back after a FEE1 write in onCharacteristicWrite. An
                // empty reply is logged and otherwise ignored.
                if (uuid.contains("0000fee1-0000-1000-8000-00805f9b34fb") && value.isNotEmpty()) {
                    val bootInfoModel = mBleManager.mBootInfoModel
                    // blockSize 0 means boot info has not been captured yet. The first reply with
                    // a non-zero first byte fills the model and returns without touching
                    // otaStatus. Any later reply, or one starting with 0x00, falls through and
                    // sets otaStatus instead.
                    if (bootInfoModel.blockSize == 0) {
                        val byte = value[0]
                        if (byte != 0x00.toByte()) {
                            // Only a first byte of 0x01 gives "B"; any other non-zero byte gives
                            // "A".
                            bootInfoModel.type = if (byte == 0x01.toByte()) "B" else "A"
                            // The format keeps a leading space, so byte 0x12 is stored as " 12".
                            bootInfoModel.version = String.format(" %02x", value[7])
                            bootInfoModel.offset = GlobalFunctions.bytesToIntLittleEndian(value, 1)
                            // The value is little-endian from bytes 5 and 6, and the masks strip
                            // sign extension. For example, value[5]=0x00 and value[6]=0x02 give
                            // 0x0200 = 512, and value[6]=0x80 gives 0x8000 rather than a negative
                            // number.
                            bootInfoModel.blockSize = (0xFF00 and (value[6].toInt() shl 8)) or (0x00FF and value[5].toInt())
                            // The same byte 7 used for version is kept here as an unsigned int, so
                            // 0xFE becomes 254.
                            bootInfoModel.support0x85Instruction = (0x00FF and value[7].toInt())
                            return
                        }
                    }
                    // otaStatus is true exactly when the reply's first byte is 0x00.
                    mBleManager.otaStatus = value[0] == 0x00.toByte()
                }
            }
        } else {
            LogUtil.d(TAG, "特征读取回调失败")
        }
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
        super.onCharacteristicWrite(gatt, characteristic, status)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            LogUtil.d(TAG, "onCharacteristicWrite: write success")
            if (characteristic != null) {
                if (characteristic.uuid.toString().contains("0000fee1-0000-1000-8000-00805f9b34fb")) {
                    LogUtil.d(TAG, "onCharacteristicWrite: write success UUID_BLE_WRITE_FEE1")
                    // Every successful FEE1 write triggers a read-back whose result lands in
                    // onCharacteristicRead. readResult is false when gatt is null.
                    val readResult = gatt?.readCharacteristic(characteristic) ?: false
                    LogUtil.d(TAG, "readCharacteristic after write FEE1: $readResult")
                }
                if (characteristic.uuid.toString().contains("0000db01-0000-1000-8000-00805f9b34fb")) {
                    LogUtil.d(TAG, "收Debug: onCharacteristicWrite success UUID_BLE_Notify_DB01")
                }
            }
            // writeBool reflects the status of the last completed write on any characteristic, not
            // just FEE1 or DB01.
            mBleManager.writeBool = true
        } else {
            mBleManager.writeBool = false
            LogUtil.d(TAG, "onCharacteristicWrite: write failure status=$status")
        }
    }

    override fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
        super.onCharacteristicChanged(gatt, characteristic)
        if (characteristic != null) {
            val value = characteristic.value
            // Notifications shorter than two bytes are dropped entirely, which keeps the value[1]
            // reads in the branches below within bounds.
            if (value != null && value.size >= 2) {
                val joiner = StringJoiner(" ")
                for (b in value) {
                    val format = String.format("%02x", b)
                    joiner.add(format)
                }
                LogUtil.d("${characteristic.uuid} notify", joiner.toString())
                when (characteristic.uuid.toString()) {
                    "0000db01-0000-1000-8000-00805f9b34fb" -> {
                        // DB01 notifications are treated as UTF-8 debug text rather than as a
                        // packet.
                        mBleManager.mBleCallBack?.onDebug(value.toString(Charsets.UTF_8))
                    }
                    "0000af02-0000-1000-8000-00805f9b34fb" -> {
                        // A packet whose first byte is 25 sets reqBindingBool from its second byte
                        // being zero and reports the link as connected. Unless otaBool is set, it
                        // also requests hardware info, whose 0xE1 reply is parsed below.
                        if (value[0] == 25.toByte()) {
                            mBleManager.reqBindingBool = value[1] == 0x00.toByte()
                            mBleManager.mBleCallBack?.isConnected(true)
                            if (!mBleManager.otaBool) {
                                mBleManager.writeAF02(HardwareInfoReq().assemble())
                            }
                        }
                        // In ota mode every AF02 packet, including the 25 packet, goes to
                        // otaParse. Otherwise an 0xE1 reply is stored as hardwareInfoResp, and
                        // every packet except the 25 packet is forwarded to onBleByte.
                        if (mBleManager.mBleConnection == BleConstant.BleConnection.ota) {
                            mBleManager.otaCharacter = 1
                            otaParse(value)
                        } else {
                            // The first byte is read unsigned, so it matches CMD_WORD (0xE1).
                            if (value[0].toInt() and 0xFF == HardwareInfoResp.CMD_WORD) {
                                mBleManager.reqHardWareBool = true
                                mBleManager.hardwareInfoResp = HardwareInfoResp().apply { parse(value) }
                            }
                            if (value[0] != 25.toByte()) {
                                mBleManager.mBleCallBack?.onBleByte(value)
                            }
                        }
                        // Cleared after every AF02 notification, whichever branch handled it.
                        mBleManager.reqSendBool = false
                    }
                    "0000af01-0000-1000-8000-00805f9b34fb" -> {
                        // The pending maps and mByteArrayUser are only updated while a callback is
                        // registered. Without one, only the 193 reply below is inspected.
                        mBleManager.mBleCallBack?.let {
                            if (!mBleManager.mPackOnlyOnceMap.isEmpty()) {
                                // The key is the second byte read unsigned, so 0xC1 removes key
                                // 193.
                                mBleManager.mPackOnlyOnceMap.remove(value[1].toInt() and 0xFF)
                            }
                            if (mBleManager.mByteArrayUser != null) {
                                // The subtraction is done in Int and then wrapped back to a byte.
                                // For example, value[1]=0x05 gives 4, which is compared with byte
                                // 1 of the pending user array, and 0x00 wraps to 0xFF. A match
                                // clears the pending user request.
                                val errCode = (value[1] - 1).toByte()
                                val userId = mBleManager.mByteArrayUser?.get(1)
                                if (errCode == userId) {
                                    mBleManager.mByteArrayUser = null
                                }
                            } else {
                                if (!mBleManager.mByteArrayOnlyOnceMap.isEmpty()) {
                                    // This map is keyed by the raw signed Byte of value[1], not by
                                    // the masked Int used for mPackOnlyOnceMap above.
                                    mBleManager.mByteArrayOnlyOnceMap.remove(value[1])
                                }
                            }
                            if (mBleManager.mBleConnection == BleConstant.BleConnection.ota) {
                                // This block only logs. The size guard exists because it reads
                                // value[7].
                                if (value.size > 7) {
                                    val otaState = FirmwareUpgradeManager.shared.currentState
                                    val isWriteResp = value[1] == OTAWriteResp.CMD_WORD.toByte()
                                    val is83 = value[7] == 0xFE.toByte()
                                    LogUtil.d("Q6---", "$otaState --$isWriteResp---$is83")
                                }
                                otaParse(value)
                            } else {
                                it.onBleByte(value)
                            }
                        } ?: run {
                            // With no callback registered, a second byte of 193 (0xC1) sets
                            // nameBool to 1 when the third byte is non-zero and to 2 when it is
                            // zero.
                            if ((value[1].toInt() and 0xFF) == 193) {
                                mBleManager.nameBool = if (value[2] != 0x00.toByte()) 1 else 2
                            }
                        }
                        mBleManager.reqSendBool = false
                    }
                    else -> {  }
                }
            }
        }
    }

    override fun onDescriptorRead(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
        super.onDescriptorRead(gatt, descriptor, status)
    }

    override fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
        super.onDescriptorWrite(gatt, descriptor, status)
        // Which stage of the connect chain this write completes is decided from the UUID of the
        // descriptor's owning characteristic.
        val uuid: String? = descriptor?.characteristic?.uuid?.toString()
        if (uuid != null) {
            when {
                uuid.contains("0000af01-0000-1000-8000-00805f9b34fb") -> {
                    // On success the AF02 descriptor write is chained from here.
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        val iDevice: BleDeviceModel? = mBleManager.mCurrentDevice
                        if (iDevice != null) {
                            val characteristic: BluetoothGattCharacteristic? = iDevice.characteristicAF02
                            if (characteristic != null) {
                                val changeDes: BluetoothGattDescriptor? = characteristic.getDescriptor(BleConstant.DESCRIPTOR_UUID)
                                if (changeDes != null) {
                                    changeDes.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                                    val result = gatt?.writeDescriptor(changeDes) ?: false
                                    LogUtil.d(TAG, "writeDescriptorAF02: BleEnableNotification-$result")
                                }
                            }
                        }
                    } else {
                        // A failed AF01 or AF02 descriptor write marks the device as not connected
                        // and notifies false, but does not close the gatt.
                        val iDevice: BleDeviceModel? = mBleManager.mCurrentDevice
                        iDevice?.isConnection = false
                        mBleManager.mBleCallBack?.isConnected(false)
                    }
                }
                uuid.contains("0000af02-0000-1000-8000-00805f9b34fb") -> {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        val iDevice: BleDeviceModel? = mBleManager.mCurrentDevice
                        // Falls back to 240 when the MTU expression is null. The reply arrives in
                        // onMtuChanged, which ends the chain.
                        gatt?.requestMtu(iDevice?.mMtuValue ?: 240)
                    } else {
                        val iDevice: BleDeviceModel? = mBleManager.mCurrentDevice
                        iDevice?.isConnection = false
                        mBleManager.mBleCallBack?.isConnected(false)
                    }
                }
            }
        }
        // Every descriptor write is logged with its status, including ones for characteristics not
        // matched above.
        LogUtil.e(TAG, "onDescriptorWrite status=$status")
    }

    override fun onReliableWriteCompleted(gatt: BluetoothGatt?, status: Int) {
        super.onReliableWriteCompleted(gatt, status)
    }

    override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
        super.onReadRemoteRssi(gatt, rssi, status)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // The RSSI is only logged; nothing stores it.
            LogUtil.d("aaa00000", rssi.toString())
        }
    }

    override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
        super.onMtuChanged(gatt, mtu, status)
        val iDevice: BleDeviceModel? = mBleManager.mCurrentDevice
        // Setting isConnection is the last step of the connect chain. It is true only when the MTU
        // exchange succeeded and AF02 was found during discovery.
        if (iDevice != null && iDevice.characteristicAF02 != null) {
            iDevice.isConnection = status == BluetoothGatt.GATT_SUCCESS
        }
    }

    override fun onServiceChanged(gatt: BluetoothGatt) {
        super.onServiceChanged(gatt)
    }

    private fun otaParse(data: ByteArray) {
        var mData0 = data[0]
        if (data[0] == 0x31.toByte() || data[0] == 0x21.toByte()) mData0 = data[1] // 0x31/0x21 包的命令字在 data[1]
        // Masking makes the signed byte comparable with the hex literals. For example, 0xF5, which
        // arrives as -11, matches 0xF5.
        when (mData0.toInt() and 0xFF) {
            0x20, 0xF5 -> {
                LogUtil.d("写入回调", mBleManager.otaStatus.toString())
                val resp = OTAWriteResp()
                resp.parse(data)
                LogUtil.d("Q6Write--1-F5", resp.status.toString())
                mBleManager.currentRespPack = resp
                // A 0x20 response with data[2] equal to 0x06 replaces the parsed write response
                // with an empty PackBase and forces otaStatus to true.
                if (mData0.toInt() == 0x20 && data[2] == 0x06.toByte()) {
                    mBleManager.currentRespPack = PackBase()
                    mBleManager.otaStatus = true
                }
            }

            0xF1 -> {
                val resp = OTAUpgradeCmdResp()
                resp.parse(data)
                mBleManager.currentRespPack = resp
                // For 0xF1 success is read from the third byte, while 0xF3 and 0xF7 below use the
                // fourth.
                mBleManager.otaStatus = data[2] == 0x00.toByte()
                LogUtil.d("升级状态", mBleManager.otaStatus.toString())
            }

            0xFD -> {
                // 0xFD changes only otaStatus and leaves currentRespPack as the previous response.
                mBleManager.otaStatus = true
                LogUtil.d("重启", "true")
            }

            0xF3 -> {
                mBleManager.currentRespPack = PackBase()
                mBleManager.otaStatus = data[3] == 0x00.toByte()
                LogUtil.d("擦除", mBleManager.otaStatus.toString())
            }

            0xF7 -> {
                // This empty PackBase is immediately replaced by the parsed checksum response.
                mBleManager.currentRespPack = PackBase()
                val resp = OTAChecksumResp()
                resp.parse(data)
                mBleManager.currentRespPack = resp
                mBleManager.otaStatus = data[3] == 0x00.toByte()
                LogUtil.d("校验和", mBleManager.otaStatus.toString())
            }
            else -> {  }
        }
    }

    /**
     * Does nothing when there is no current device. Because mBluetoothGatt is nulled, repeated
     * calls from both disconnect branches close the handle only once.
     */
    fun close() {
        val iDevice: BleDeviceModel? = mBleManager.mCurrentDevice
        if (iDevice != null) {
            val bluetoothGatt: BluetoothGatt? = iDevice.mBluetoothGatt
            if (bluetoothGatt != null) {
                bluetoothGatt.close()
            }
            iDevice.mBluetoothGatt = null
        }
    }
}
