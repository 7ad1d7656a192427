/*
 * Handles the GATT events of a device connection and writes their results into the shared
 * BleMessage singleton. Setup runs as a chain of callbacks. A connect triggers service discovery,
 * and discovery stores the FEE1, DB01, AF01 and AF02 characteristics and enables AF01
 * notifications. The AF01 descriptor write leads to the AF02 one, which leads to an MTU request,
 * and only the MTU result marks the link connected. Notifications are then routed by the stored
 * characteristic that sent them and by their command bytes, parsed into response objects from
 * PacketGather and passed to BleMessage. A disconnect or status 133 closes and releases the shared
 * gatt.
 */
package com.belbefen.isdlink.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.belbefen.isdlink.ble.packet.ota.OTAChecksumResp;
import com.belbefen.isdlink.ble.packet.ota.OTAEraseResp;
import com.belbefen.isdlink.ble.packet.ota.OTARebootResp;
import com.belbefen.isdlink.ble.packet.ota.OTAUpgradeCmdResp;
import com.belbefen.isdlink.ble.packet.ota.OTAWriteResp;
import com.belbefen.isdlink.ble.packet.ps200.PS200DCStatusResp;
import com.belbefen.isdlink.ble.packet.ps200.PS200WorkingStatusResp;
import com.belbefen.isdlink.ble.packet.universals.AlarmToneResp;
import com.belbefen.isdlink.ble.packet.universals.AlarmToneTaskResp;
import com.belbefen.isdlink.ble.packet.universals.BindResp;
import com.belbefen.isdlink.ble.packet.universals.ChargerWorkStateResp;
import com.belbefen.isdlink.ble.packet.universals.ElectricResp;
import com.belbefen.isdlink.ble.packet.universals.HardwareInfoResp;
import com.belbefen.isdlink.ble.packet.universals.IRResp;
import com.belbefen.isdlink.ble.packet.universals.RenameResp;
import com.belbefen.isdlink.ble.packet.universals.WorkTasksResp;
import com.belbefen.isdlink.util.HexArrayUtil;
import co.belbefen.isdlink.util.LogUtil;
import com.belbefen.isdlink.util.otaupgrade.ble.FormatUtil;

import java.util.UUID;

public class BleGattCallback extends BluetoothGattCallback {

    private final String TAG = "BleGattCallback";

    /**
     * Listener for raw bytes and connection state. While it is set, AF01 notifications are
     * forwarded to it raw instead of being parsed per command here.
     */
    public BleCallBack mBleCallBack;
    /**
     * Result of the latest characteristic write: true after GATT_SUCCESS, false after any other
     * status.
     */
    public boolean writeBool;
    private DebugCallback mDebugCallback;

    /**
     * The DB01 branch of onCharacteristicChanged calls this callback, so it has to be set before
     * debug notifications arrive.
     */
    public void setDebugCallback(DebugCallback debugCallback) {
        mDebugCallback = debugCallback;
    }

    /**
     * Shared state that every callback here reads or writes, including the stored characteristics
     * and the gatt that close() releases.
     */
    private final BleMessage mBleMessage = BleMessage.getInstance();
    /**
     * One gather instance for the life of this callback. Each matching notification parses into
     * the same response object, so its earlier values are overwritten.
     */
    private final PacketGather mPacketGather = new PacketGather();

    public BleGattCallback() {
        writeBool = false;
    }

    public void setBleCallBack(BleCallBack bleCallBack) {
        mBleCallBack = bleCallBack;
        LogUtil.d("mBleCallBack1111111", mBleCallBack + "");
    }

    @Override
    public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
        super.onPhyUpdate(gatt, txPhy, rxPhy, status);
    }

    @Override
    public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
        super.onPhyRead(gatt, txPhy, rxPhy, status);
    }

    /**
     * 作用 连接状态改变
     *
     * @param gatt     gatt
     * @param status   the status
     * @param newState the newState
     */
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        if (newState == BluetoothGatt.STATE_CONNECTED) {
            LogUtil.d(TAG, "onConnectionStateChange:连接成功 ");
            // When HexArrayUtil.checkIsSamsung() is true, waits 100 ms on the callback thread
            // before requesting the connection priority and discovering services.
            if (HexArrayUtil.checkIsSamsung()) {
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The link stays marked not connected here. The flag is only set from onMtuChanged,
            // after both descriptor writes and the MTU exchange.
            mBleMessage.setConnected(false);
            LogUtil.d(TAG, "onConnectionStateChange:申请间隔：" + gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH));
            // The discovery result arrives in onServicesDiscovered, which carries the setup chain
            // on.
            gatt.discoverServices();

        } else if (newState == BluetoothGatt.STATE_DISCONNECTED && status != 133) {
            // A disconnect with status 133 skips this branch and falls to the next one, which also
            // sets the 133 flag.
            LogUtil.e(TAG, "onConnectionStateChange:断开连接 ");
            mBleMessage.setConnected(false);
            if (mBleCallBack != null) {
                mBleCallBack.isConnected(false);
            }
            close();
        } else if (status == 133) {
            LogUtil.e(TAG, "Got the status 133 bug, closing gatt");
            // Reached for status 133 with any newState except connected. The condition is also
            // recorded through setState133Bool before the gatt is closed.
            mBleMessage.setConnected(false);
            mBleMessage.setState133Bool(true);
            if (mBleCallBack != null) {
                mBleCallBack.isConnected(false);
            }
            close();
        }
    }

    /**
     * 作用 发现服务获取特征，并设置UUID_BLE_WRITE_AF01,UUID_BLE_WRITE_AF02通道
     *
     * @param gatt   the gatt
     * @param status the status
     */
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            LogUtil.d(TAG, "发现服务回调");
            // Any of the three services may be missing. A missing service leaves its
            // characteristic field in BleMessage unchanged.
            BluetoothGattService serviceFEE0 = gatt.getService(UUID.fromString(BleConstant.UUID_BLE_SERVICE_FEE0));
            BluetoothGattService serviceAF00 = gatt.getService(UUID.fromString(BleConstant.UUID_BLE_SERVICE_AF00));
            BluetoothGattService serviceDB00 = gatt.getService(UUID.fromString(BleConstant.UUID_BLE_SERVICE_DB00));

            if (serviceFEE0 != null) {
                mBleMessage.characteristicFEE1 = serviceFEE0.getCharacteristic(UUID.fromString(BleConstant.UUID_BLE_WRITE_FEE1));
            }
            if (serviceDB00 != null) {
                mBleMessage.characteristicDB01 = serviceDB00.getCharacteristic(UUID.fromString(BleConstant.UUID_BLE_Notify_DB01));
            }

            if (serviceAF00 != null) {
                mBleMessage.characteristicAF01 = serviceAF00.getCharacteristic(UUID.fromString(BleConstant.UUID_BLE_WRITE_AF01));
                // Notifications are enabled locally on both AF01 and AF02, but only AF01's
                // descriptor is written here. AF02's is written from onDescriptorWrite once AF01's
                // succeeds, because a BluetoothGatt accepts one outstanding descriptor write at a
                // time.
                boolean af01 = gatt.setCharacteristicNotification(mBleMessage.characteristicAF01, true);
                mBleMessage.characteristicAF02 = serviceAF00.getCharacteristic(UUID.fromString(BleConstant.UUID_BLE_WRITE_AF02));
                boolean af02 = gatt.setCharacteristicNotification(mBleMessage.characteristicAF02, true);
                if (af01 && af02) {//通道设为接收通道
                    BluetoothGattDescriptor descriptor = mBleMessage.characteristicAF01.getDescriptor(BleConstant.DESCRIPTOR_UUID);
                    // If AF01 has no such descriptor, this callback chain never reaches the MTU
                    // request.
                    if (descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        boolean result = gatt.writeDescriptor(descriptor);
                        LogUtil.d(TAG, "writeDescriptorAF01: BleEnableNotification-" + result);
                    }
                }
            }
        } else {
            LogUtil.e(TAG, "onServicesDiscovered received: " + status);
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            byte[] values = characteristic.getValue();
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : values) {
                stringBuilder.append(String.format(" %02x", b));
            }
            LogUtil.d(TAG, "start 特征收: " + stringBuilder);
            // Only FEE1 reads are interpreted. One source of them is the read that
            // onCharacteristicWrite issues after a successful FEE1 write.
            if (characteristic.getUuid().toString().contains(BleConstant.UUID_BLE_WRITE_FEE1)) {
                if (values.length == 0) {
                    return;
                }
                // 首字节非0时读取启动信息，否则作为升级状态
                if (mBleMessage.mBootInfoModel.getBlockSize() == 0 && values[0] != 0) {
                    // First byte 1 selects type B, and any other non-zero value selects type A.
                    switch (values[0]) {
                        case 1:
                            mBleMessage.mBootInfoModel.setType("B");
                            break;
                        default:
                            mBleMessage.mBootInfoModel.setType("A");
                    }
                    // Byte 7 feeds both the version text, formatted as hex with a leading space,
                    // and the 0x85 instruction support value, so the reply needs at least eight
                    // bytes.
                    mBleMessage.mBootInfoModel.setVersion(String.format(" %02x", values[7]));
                    mBleMessage.mBootInfoModel.setOffset(FormatUtil.bytesToIntLittleEndian(values, 1));
                    // The offset is read little-endian from index 1, and the block size comes from
                    // bytes 5 and 6 little-endian. For example, bytes 0x00 and 0x02 give 0 + 256 *
                    // 2 = 512. The 0xff masks keep bytes above 0x7f from turning negative.
                    mBleMessage.mBootInfoModel.setBlockSize((0xff & values[5]) + 256 * (0xff & values[6]));
                    mBleMessage.mBootInfoModel.setSupport0x85Instruction(0xff & values[7]);
                    return;
                }
                // A first byte of 0 sets the OTA upgrade flag true, and any other value sets it
                // false.
                mBleMessage.setBleOTAUpgradeBool(values[0] == 0);
            }
        } else {
            LogUtil.d("特征读取回调", "失败");
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            LogUtil.d(TAG, "onCharacteristicWrite: write success");
            UUID uuid = characteristic.getUuid();
            // A successful FEE1 write is followed by a read of the same characteristic, whose
            // result arrives in onCharacteristicRead.
            if (uuid.toString().contains(BleConstant.UUID_BLE_WRITE_FEE1)) {
                LogUtil.d(TAG, "onCharacteristicWrite: write success UUID_BLE_WRITE_FEE1");
                LogUtil.d("特征读取回调", String.valueOf(gatt.readCharacteristic(characteristic)));
                if (uuid.toString().contains(BleConstant.UUID_BLE_Notify_DB01)) {
                    LogUtil.d("收Debug", "onCharacteristicWrite: write success UUID_BLE_Notify_DB01");
                }
            }
            writeBool = true;
        } else {
            writeBool = false;
            LogUtil.d(TAG, "onCharacteristicWrite: write failurestatus=" + status);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        byte[] bytes = characteristic.getValue();
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bytes) {
            stringBuilder.append(String.format(" %02x", b));
        }
        LogUtil.d(TAG, "start 收: " + stringBuilder);
        // An empty value returns before the communicating flag at the end is cleared.
        if (bytes.length == 0) {
            return;
        }
        // Characteristics are matched by reference to the objects stored in onServicesDiscovered.
        // A value from any other characteristic only clears the communicating flag.
        if (characteristic == mBleMessage.characteristicAF02) {
            // On AF02, two independent switches run on the same packet. Byte 0 selects the bind or
            // hardware-info reply, then byte 1 is checked for the OTA write reply.
            switch (0xff & bytes[0]) {
                case BindResp.CMD_WORD:
                    //绑定
                    mPacketGather.bindResp.parse(bytes);
                    // Bound code 0 marks the device bound and the bind successful. Code 1 only
                    // clears the binding flag, and any other code flags changed bound info.
                    switch (mPacketGather.bindResp.getBound()) {
                        case 0:
                            //已绑定
                            mBleMessage.mBleBinder.setBound(true);
                            mBleMessage.setBindBool(true);
                            mBleMessage.setBindBoolOk(true);
                            break;
                        case 1:
                            //正在绑定
                            mBleMessage.mBleBinder.setBinding(false);
                            break;
                        default:
                            //绑定信息变更
                            mBleMessage.mBleBinder.setBoundInfoChanged(true);
                            break;
                    }
                    mBleMessage.mBleCommunicate.setPackBaseRead(mPacketGather.bindResp);
                    break;
                case HardwareInfoResp.CMD_WORD:
                    //硬件信息
                    mBleMessage.deleteOnceOnlyCmd(mPacketGather.hardwareInfoResp.getCmdWord());
                    mPacketGather.hardwareInfoResp.parse(bytes);
                    mBleMessage.mBleQueryVersion.setQueried(true);
                    mBleMessage.mBleQueryVersion.setPackBaseRead(mPacketGather.hardwareInfoResp);
                    // Hardware info on AF02 is also forwarded raw to the listener when one is set,
                    // alongside the parsed result.
                    if (mBleCallBack != null) {
                        mBleCallBack.onBleByte(bytes);
                    }
                    break;
            }
            switch (0xff & bytes[1]) {
                case OTAWriteResp.CMD_WORD:
                    //传输二进制bin文件指令的响应
                    mPacketGather.otaWriteResp.parse(bytes);
                    mBleMessage.clearPackCmdUserList();
                    mBleMessage.mBleCommunicate.setPackBaseRead(mPacketGather.otaWriteResp);
                    break;
            }
        } else if (characteristic == mBleMessage.characteristicAF01) {
            // With a listener set, all per-command parsing in the else branch is skipped. Only the
            // OTA switch after it still runs on AF01 data.
            if (mBleCallBack != null) {
                mBleCallBack.onBleByte(bytes);
            } else {
                switch (0xff & bytes[1]) {
                    case RenameResp.CMD_WORD:
                        //改名
                        mPacketGather.renameResp.parse(bytes);
                        mBleMessage.deleteOnceOnlyCmd(mPacketGather.renameResp.getCmdWord());
                        // isStatus() becomes the setting success flag, while the other setting
                        // flag is set true for every rename reply.
                        mBleMessage.setBleSettingBooleanOk(mPacketGather.renameResp.isStatus());
                        mBleMessage.setBleSettingBoolean(true);
                        mBleMessage.mBleCommunicate.setPackBaseRead(mPacketGather.renameResp);
                        break;
                    case HardwareInfoResp.CMD_WORD:
                        //硬件信息
                        mPacketGather.hardwareInfoResp.parse(bytes);
                        mBleMessage.deleteOnceOnlyCmd(mPacketGather.hardwareInfoResp.getCmdWord());
                        mBleMessage.mBleCommunicate.setPackBaseRead(mPacketGather.hardwareInfoResp);
                        break;
                    case ElectricResp.CMD_WORD:
                        //电流电压变化主动上报
                        mPacketGather.electricResp.parse(bytes);
                        mBleMessage.mBleCommunicate.setPackBaseRead(mPacketGather.electricResp);
                        break;
                    case IRResp.CMD_WORD:
                        //上报接受的指令
                        mPacketGather.irResp.parse(bytes);
                        mBleMessage.mBleCommunicate.setPackBaseRead(mPacketGather.irResp);
                        break;
                    case WorkTasksResp.CMD_WORD:
                        //充电头作业任务管理
                        mPacketGather.workTasksResp.parse(bytes);
                        // Work-task, alarm-tone-task and every OTA reply call
                        // clearPackCmdUserList, while the other AF01 replies leave that list as it
                        // is.
                        mBleMessage.clearPackCmdUserList();
                        mBleMessage.mBleCommunicate.setPackBaseRead(mPacketGather.workTasksResp);
                        break;
                    case ChargerWorkStateResp.CMD_WORD:
                        //充电头作业状态数据
                        mPacketGather.chargerWorkStateResp.parse(bytes);
                        mBleMessage.mBleCommunicate.setPackBaseRead(mPacketGather.chargerWorkStateResp);
                        break;
                    case PS200WorkingStatusResp.CMD_WORD:
                        mPacketGather.mPS200WorkingStatusResp.parse(bytes);
                        mBleMessage.mBleCommunicate.setPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                        break;
                    case PS200DCStatusResp.CMD_WORD:
                        mPacketGather.mPS200DCStatusResp.parse(bytes);
                        mBleMessage.mBleCommunicate.setPackBaseRead(mPacketGather.mPS200DCStatusResp);
                        break;
                    case AlarmToneResp.CMD_WORD:
                        mPacketGather.mAlarmToneResp.parse(bytes);
                        mBleMessage.deleteOnceOnlyCmd(mPacketGather.mAlarmToneResp.getCmdWord());
                        mBleMessage.mBleCommunicate.setPackBaseRead(mPacketGather.mAlarmToneResp);
                        break;
                    case AlarmToneTaskResp.CMD_WORD:
                        mPacketGather.mAlarmToneTaskResp.parse(bytes);
                        mBleMessage.mBleCommunicate.setPackBaseRead(mPacketGather.mAlarmToneTaskResp);
                        mBleMessage.clearPackCmdUserList();
                        break;
                }
            }
            // Runs for every AF01 packet, with or without a listener, so OTA replies are always
            // parsed here.
            switch (0xff & bytes[1]) {
                case OTAUpgradeCmdResp.CMD_WORD:
                    //准备进行OTA升级指令的响应
                    mPacketGather.otaUpgradeCmdResp.parse(bytes);
                    // Status 0 or 1 sets boot mode true, and status 2 or higher sets it false.
                    mBleMessage.setBootModeBool(mPacketGather.otaUpgradeCmdResp.getStatus() < 2);
                    mBleMessage.clearPackCmdUserList();
                    mBleMessage.mBleCommunicate.setPackBaseRead(mPacketGather.otaUpgradeCmdResp);
                    break;
                case OTAEraseResp.CMD_WORD:
                    //擦除存储分区指令的响应
                    mPacketGather.otaEraseResp.parse(bytes);
                    mBleMessage.clearPackCmdUserList();
                    mBleMessage.mBleCommunicate.setPackBaseRead(mPacketGather.otaEraseResp);
                    break;
                case OTAWriteResp.CMD_WORD:
                    //传输二进制bin文件指令的响应
                    mPacketGather.otaWriteResp.parse(bytes);
                    mBleMessage.clearPackCmdUserList();
                    mBleMessage.mBleCommunicate.setPackBaseRead(mPacketGather.otaWriteResp);
                    break;
                case OTAChecksumResp.CMD_WORD:
                    //二进制文件校验指令（CRC）的响应
                    mPacketGather.otaChecksumResp.parse(bytes);
                    mBleMessage.clearPackCmdUserList();
                    mBleMessage.mBleCommunicate.setPackBaseRead(mPacketGather.otaChecksumResp);
                    break;
                case OTARebootResp.CMD_WORD:
                    //重启系统指令的响应
                    mPacketGather.otaRebootResp.parse(bytes);
                    mBleMessage.clearPackCmdUserList();
                    mBleMessage.mBleCommunicate.setPackBaseRead(mPacketGather.otaRebootResp);
                    break;
            }
        } else if (characteristic == mBleMessage.characteristicDB01) {
            LogUtil.d("收Debug: ", "" + stringBuilder);
            // Debug bytes are turned into text with the platform default charset before being
            // passed to the DebugCallback.
            mDebugCallback.setDebugCallback(new String(bytes));
        }
        // Every non-empty notification, whatever its source, ends by clearing
        // mBleCommunicate.communicating.
        LogUtil.d("收:", "communicating");
        //通信接收完毕
        mBleMessage.mBleCommunicate.communicating = false;
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorRead(gatt, descriptor, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        // Second step of notification setup: after AF01's descriptor is written, AF02's is
        // written. A failed write on either marks the link not connected and ends the chain.
        if (descriptor.getCharacteristic().getUuid().toString().contains(BleConstant.UUID_BLE_WRITE_AF01)) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                BluetoothGattDescriptor descriptorAF02 = mBleMessage.characteristicAF02.getDescriptor(BleConstant.DESCRIPTOR_UUID);
                if (descriptorAF02 != null) {
                    descriptorAF02.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    boolean result = gatt.writeDescriptor(descriptorAF02);
                    LogUtil.d(TAG, "writeDescriptorAF02: BleEnableNotification-" + result);
                }
            } else {
                mBleMessage.setConnected(false);
            }
        }
        if (descriptor.getCharacteristic().getUuid().toString().contains(BleConstant.UUID_BLE_WRITE_AF02)) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Last setup step: the MTU value from BleMessage is requested, and onMtuChanged
                // completes the connection.
                gatt.requestMtu(mBleMessage.getMtuValue());
            } else {
                mBleMessage.setConnected(false);
            }
        }
        LogUtil.e(TAG, "onDescriptorWrite: " + status);
    }

    @Override
    public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
        super.onReliableWriteCompleted(gatt, status);
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        super.onReadRemoteRssi(gatt, rssi, status);
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
        // Connection state is only updated when AF02 was found, so a device without the AF00
        // service is never marked connected here. For example, a failed MTU exchange with AF02
        // present reports false to both BleMessage and the listener.
        if (mBleMessage.characteristicAF02 != null) {
            mBleMessage.setConnected(status == BluetoothGatt.GATT_SUCCESS);
        }
        if (mBleCallBack != null && mBleMessage.characteristicAF02 != null) {
            mBleCallBack.isConnected(status == BluetoothGatt.GATT_SUCCESS);
        }
    }

    @Override
    public void onServiceChanged(BluetoothGatt gatt) {
        super.onServiceChanged(gatt);
    }

    /**
     * 作用 关闭连接
     */
    public void close() {
        // A second call finds the shared gatt already null and returns.
        if (mBleMessage.mBluetoothGatt == null) {
            return;
        }
        mBleMessage.mBluetoothGatt.close();
        // Clearing the shared reference after close means later users of BleMessage see no open
        // gatt.
        mBleMessage.mBluetoothGatt = null;
    }
}
