/*
 * Drives an over-the-air firmware upgrade as a state machine that is polled by a handler which
 * re-posts itself every 80 ms. Each tick takes the next queued packet from the shared BleMessage
 * singleton and lets bleDo process it and collect responses into a list. The current stage then
 * checks the connection state or the first response and either waits or sends the next request.
 * The stages run in order: erase, then write in 128-byte chunks, then verify with a checksum, then
 * reboot. The stage, the tick counter, the write offset and the chunk buffer are fields shared
 * across ticks, so they carry progress from one tick to the next.
 */
package com.belbefen.isdlink.util.otaupgrade;

import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.ble.PacketBase;
import com.belbefen.isdlink.ble.packet.ota.OTAChecksumReq;
import com.belbefen.isdlink.ble.packet.ota.OTAChecksumResp;
import com.belbefen.isdlink.ble.packet.ota.OTAEraseReq;
import com.belbefen.isdlink.ble.packet.ota.OTAEraseResp;
import com.belbefen.isdlink.ble.packet.ota.OTARebootReq;
import com.belbefen.isdlink.ble.packet.ota.OTARebootResp;
import com.belbefen.isdlink.ble.packet.ota.OTAUpgradeCmdReq;
import com.belbefen.isdlink.ble.packet.ota.OTAUpgradeCmdResp;
import com.belbefen.isdlink.ble.packet.ota.OTAWriteReq;
import com.belbefen.isdlink.ble.packet.ota.OTAWriteResp;
import co.belbefen.isdlink.util.LogUtil;
import com.belbefen.isdlink.util.SafeHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the upgrade progress between handler ticks; one instance keeps one stage, offset and
 * timeout counter for as long as its handler keeps posting.
 */
public class UpgradeHandle {


    /**
     * Shared BLE link that queues outgoing packets, reports the connection state and owns the
     * device used for direct chunk writes.
     */
    public BleMessage mBleMessage = BleMessage.getInstance();

    /**
     * Reused for every write request, so each chunk is copied in just before its request is
     * assembled; its 128 bytes match the step added to mWriteSize per acknowledged chunk.
     */
    public byte[] mWriteBuf = new byte[128];

    /**
     * Stage codes kept in mUpgradeProgress; the switch in the tick handler dispatches on them.
     */
    private static final int CONNECT = 0;//重新建立连接
    private static final int UPGRADE = 1;//进入升级模式
    private static final int RECONNECT = 2;//重新连接升级通道
    private static final int ERASE = 3;//擦除
    private static final int WRITE = 4;//写入
    private static final int VERIFY = 5;//校验
    private static final int REBOOT = 6;//重启
    private static final int SUCCESS = 7;//成功
    private static final int ERROR = 8;//错误
    private static final int TIMEOUT = 9;//超时错误

    /**
     * Created lazily on the first upgradeHandle call and reused afterwards, so later calls restart
     * the polling chain rather than build a new handler.
     */
    private SafeHandler mBleHandler = null;
    //升级 连接 擦除 写入
    private int mUpgradeProgress = RECONNECT;//重新连接

    /**
     * Counts ticks spent in the current stage; each stage increments it and resets it to 0 when it
     * advances, so only a stalled stage can exceed mTimeOut.
     */
    private int mTimes = 0;//超时次数
    /**
     * Tick limit before the stage is forced to TIMEOUT. With ticks at least 80 ms apart, 100,000
     * ticks is at least 8,000 seconds; it is raised to 1,000,000 once chunk writing begins.
     */
    private int mTimeOut = 100_000;
    /**
     * Byte offset of the chunk currently awaiting acknowledgement, relative to the app storage
     * offset; the device address of a chunk is offset plus mWriteSize.
     */
    private int mWriteSize = 0;//写的长度


    //处理ota升级逻辑
    private SafeHandler.HandleMessageInterface mBleHandlerInterface;

    /**
     * ota升级处理
     */
    public void upgradeHandle(FirmwareAnalysis firmwareAnalysis, AppCompatActivity activity) {
        // The handler and its callback are built only once, so the response list and stage fields
        // survive repeated upgradeHandle calls instead of being reset.
        if (mBleHandler == null) {
            mBleHandler = new SafeHandler(activity);
            // The callback runs one state-machine tick per message and always posts the next
            // message at the end, even after an exception.
            mBleHandlerInterface = new SafeHandler.HandleMessageInterface() {

                // Scratch list cleared every tick; bleDo's responses are read from index 0 only.
                final List<PacketBase> packetBaseList = new ArrayList<>();

                @Override
                public void handle(AppCompatActivity appCompatActivity, Message message) {
                    // Any exception, including one from the sleeps or from list indexing, is
                    // caught below, so the chain of ticks continues and the stage is left
                    // unchanged.
                    try {
                        //从连接队列中获取包
                        PacketBase packetBase = mBleMessage.getNextPack();
                        packetBaseList.clear();
                        packetBaseList.removeAll(Collections.singleton(null));
                        // After this call the list is read as the responses received in this tick,
                        // and the returned state shows whether the link is in the communication
                        // phase.
                        BleMessage.BleState bleState = mBleMessage.bleDo(packetBase, packetBaseList);
                        // This check runs before the switch, so a stalled stage turns into TIMEOUT
                        // on the same tick, and TIMEOUT then only counts ticks.
                        if (mTimes > mTimeOut) {
                            LogUtil.d("超时", "超时");
                            mUpgradeProgress = TIMEOUT;
                        }
                        LogUtil.d("start", String.valueOf(mUpgradeProgress));
                        // mUpgradeProgress starts at RECONNECT, so a fresh instance begins by
                        // waiting for communication and then sending the erase request.
                        switch (mUpgradeProgress) {
                            case CONNECT://重新连接
                                mTimes++;
                                // When communication is up, the request to enter upgrade mode is
                                // queued and the OTA flag is set on the shared link.
                                if (bleState.equals(BleMessage.BleState.COMMUNICATION)) {//连接成功后发送进入升级模式命令
                                    mUpgradeProgress = UPGRADE;
                                    OTAUpgradeCmdReq otaUpgradeCmdReq = new OTAUpgradeCmdReq();
                                    mBleMessage.putPackBaseUser(otaUpgradeCmdReq);
                                    mTimes = 0;
                                    mBleMessage.setOTAUpgradeBool(true);
                                }
                                break;

                            case UPGRADE: //进入升级模式等待回复
                                mTimes++;
                                // Only the first collected response is examined, and only if it
                                // has the expected type; anything else leaves the stage waiting.
                                if (packetBaseList.size() != 0 && packetBaseList.get(0) instanceof OTAUpgradeCmdResp) {
                                    OTAUpgradeCmdResp otaUpgradeCmdResp = (OTAUpgradeCmdResp) packetBaseList.get(0);
                                    // Status 0 or 1 is accepted. The link is then dropped and
                                    // restarted so that the RECONNECT stage waits for a new
                                    // communication state.
                                    if (otaUpgradeCmdResp.getStatus() < 2) {
                                        mUpgradeProgress = RECONNECT;
                                        mBleMessage.disConnectDevice();
                                        // Waits half a second between disconnecting and starting
                                        // the new connection.
                                        Thread.sleep(500);
                                        mTimes = 0;
                                        mBleMessage.startCommConn();
                                    }
                                }
                                break;

                            case RECONNECT://重新建立升级连接
                                mTimes++;
                                if (bleState.equals(BleMessage.BleState.COMMUNICATION)) {//连接成功后发送擦出命令
                                    OTAEraseReq otaEraseReq = new OTAEraseReq();
                                    // The erase covers the region from the app storage offset,
                                    // sized by the app size from the firmware analysis.
                                    otaEraseReq.setStartAddress(firmwareAnalysis.getAppStorageOffset());
                                    otaEraseReq.setSize(firmwareAnalysis.getAppSize());
                                    mBleMessage.putPackBaseUser(otaEraseReq);
                                    mTimes = 0;
                                    mUpgradeProgress = ERASE;
                                }
                                break;

                            case ERASE://等待擦除回复
                                mTimes++;
                                // The read queue is cleared only after an erase response arrives,
                                // before its status is checked.
                                if (packetBaseList.size() != 0 && packetBaseList.get(0) instanceof OTAEraseResp) {
                                    OTAEraseResp otaEraseResp = (OTAEraseResp) packetBaseList.get(0);
                                    mBleMessage.clearPackBaseRead();
                                    if (otaEraseResp.isStatus()) {//擦除成功
                                        // Waits 4 seconds after a successful erase before the
                                        // first write is sent.
                                        Thread.sleep(4000);
                                        // Copies firmware bytes 0 to 127 without padding. This
                                        // assumes the firmware list holds at least 128 bytes; a
                                        // shorter list makes get throw, which the catch logs, and
                                        // the stage stays ERASE.
                                        for (int i = 0; i < 128; i++) { //写之前拷贝数据
                                            mWriteBuf[i] = firmwareAnalysis.getFirmwareDataList().get(i);
                                        }
                                        OTAWriteReq otaWriteReq = new OTAWriteReq();
                                        // mWriteSize is 0 here on a first run, so the first chunk
                                        // targets the app storage offset itself.
                                        otaWriteReq.setStartAddress((int) (firmwareAnalysis.getAppStorageOffset() + mWriteSize));
                                        otaWriteReq.setData(mWriteBuf);
                                        // Write chunks bypass the user packet queue and go
                                        // straight to the device's AF02 write, so each chunk is
                                        // sent immediately.
                                        PacketBase.PackSend packSend = PacketBase.assemblePackSend(otaWriteReq);
                                        mBleMessage.currentDevice.WriteAF02(packSend);
                                        mUpgradeProgress = WRITE;
                                        mTimes = 0;
                                        // Raises the stall limit tenfold for the writing phase.
                                        mTimeOut = 1_000_000;
                                        LogUtil.d("写入", "写入");
                                    }
                                }
                                break;

                            case WRITE://等待写回复(关键)
                                mTimes++;
                                // The list is cleared after the response is taken, so nothing else
                                // in this tick sees it again.
                                if (packetBaseList.size() != 0 && packetBaseList.get(0) instanceof OTAWriteResp) {
                                    OTAWriteResp otaWriteResp = (OTAWriteResp) packetBaseList.get(0);
                                    packetBaseList.clear();
                                    if (otaWriteResp.getStatus() == 0) {//写状态成功
                                        // A success counts only if the acknowledged address equals
                                        // the address of the chunk just sent; otherwise the offset
                                        // stays put and no new chunk is sent.
                                        if (otaWriteResp.getStatAddress() == (int) (firmwareAnalysis.getAppStorageOffset() + mWriteSize)) {//地址对应上
                                            // Advances to the next chunk. For example, with a
                                            // 300-byte image the offset goes 0, 128, 256, 384, and
                                            // 384 is at least 300, so the transfer finishes.
                                            mWriteSize += 128; //加（长度）偏移次数
                                            // Completion is decided by offset against the firmware
                                            // byte count, so the last chunk may cover bytes past
                                            // the end.
                                            if (mWriteSize >= firmwareAnalysis.getFirmwareDataList().size()) { //传输完成
                                                mBleMessage.setOTAUpgradeBool(false);
                                                int firmwareSize = firmwareAnalysis.getFirmwareDataList().size();
                                                long checksum = 0;
                                                //按小端序每4字节累加
                                                for (int i = 0; i < firmwareSize; i += 4) {
                                                    // Reads each 4 bytes as a little-endian unsigned
                                                    // word and adds it into a long. Because + binds
                                                    // tighter than <<, each byte shifts in under the
                                                    // previous ones; bytes 01 02 03 04 give 0x04030201.
                                                    // Indexing i+3 requires the size to be a multiple of
                                                    // 4.
                                                    checksum += (((((firmwareAnalysis.getFirmwareDataList().get(i + 3) & 0xff) + 0L << 8)
                                                            + (firmwareAnalysis.getFirmwareDataList().get(i + 2) & 0xff) << 8)
                                                            + (firmwareAnalysis.getFirmwareDataList().get(i + 1) & 0xff) << 8)
                                                            + (firmwareAnalysis.getFirmwareDataList().get(i) & 0xff));
                                                }
                                                OTAChecksumReq otaChecksumReq = new OTAChecksumReq();
                                                otaChecksumReq.setAppChecksum(checksum);
                                                otaChecksumReq.setSize(firmwareSize);
                                                // The checksum request describes the whole image:
                                                // the sum, the byte count and the start address.
                                                otaChecksumReq.setStartAddress((int) firmwareAnalysis.getAppStorageOffset());
                                                PacketBase.PackSend packSend = PacketBase.assemblePackSend(otaChecksumReq);
                                                mBleMessage.currentDevice.WriteAF02(packSend);
                                                mTimes = 0;
                                                mUpgradeProgress = VERIFY;
                                            } else { //传输没完成
                                                int firmwareSize = firmwareAnalysis.getFirmwareDataList().size();
                                                // k starts one below the offset because it is
                                                // pre-incremented in the loop. With offset 256 and
                                                // 300 bytes, slots 0 to 43 get bytes 256 to 299, and
                                                // the remaining 84 slots are zero.
                                                int k = (mWriteSize - 1);
                                                for (int i = 0; i < 128; i++) { //写之前拷贝数据
                                                    if( ++k < firmwareSize )
                                                        mWriteBuf[i] = firmwareAnalysis.getFirmwareDataList().get(k);
                                                    else
                                                        mWriteBuf[i] = 0;
                                                }
                                                OTAWriteReq otaWriteReq = new OTAWriteReq();
                                                // The new chunk's address is computed from the
                                                // already advanced offset, so the next
                                                // acknowledgement must match it.
                                                otaWriteReq.setStartAddress((int) (firmwareAnalysis.getAppStorageOffset() + mWriteSize));
                                                otaWriteReq.setData(mWriteBuf);
                                                PacketBase.PackSend packSend = PacketBase.assemblePackSend(otaWriteReq);
                                                mBleMessage.currentDevice.WriteAF02(packSend);
                                            }
                                            // Leaves the switch after a matched success, so the
                                            // status checks below run only when this one did not
                                            // match.
                                            break;
                                        }
                                    }
                                    // Status 253 or 254 carries a device address to resume from.
                                    if (otaWriteResp.getStatus() == 254 ||
                                            otaWriteResp.getStatus() == 253) {//写地址异常
                                        // Reported address 0 restarts the whole transfer from the
                                        // first chunk and resends it now. Any other address only
                                        // moves the offset to that address minus the storage
                                        // offset, and no chunk is sent in this tick.
                                        if (otaWriteResp.getStatAddress() == 0) {
                                            mWriteSize = 0;
                                            for (int i = 0; i < 128; i++) { //写之前拷贝数据
                                                mWriteBuf[i] = firmwareAnalysis.getFirmwareDataList().get(i);
                                            }
                                            OTAWriteReq otaWriteReq = new OTAWriteReq();
                                            otaWriteReq.setStartAddress((int) (firmwareAnalysis.getAppStorageOffset() + mWriteSize));
                                            otaWriteReq.setData(mWriteBuf);
                                            PacketBase.PackSend packSend = PacketBase.assemblePackSend(otaWriteReq);
                                            mBleMessage.currentDevice.WriteAF02(packSend);
                                        } else
                                            mWriteSize = (int) (otaWriteResp.getStatAddress() - firmwareAnalysis.getAppStorageOffset());
                                    }

                                    // Same success path as above, evaluated only when the earlier
                                    // success check did not leave the switch.
                                    if (otaWriteResp.getStatus() == 0) {//写状态成功
                                        if (otaWriteResp.getStatAddress() == (int) (firmwareAnalysis.getAppStorageOffset() + mWriteSize)) {//地址对应上
                                            mWriteSize += 128; //加（长度）偏移次数
                                            if (mWriteSize >= firmwareAnalysis.getFirmwareDataList().size()) { //传输完成
                                                mBleMessage.setOTAUpgradeBool(false);
                                                int firmwareSize = firmwareAnalysis.getFirmwareDataList().size();
                                                long checksum = 0;
                                                //按小端序每4字节累加
                                                for (int i = 0; i < firmwareSize; i += 4) {
                                                    checksum += (((((firmwareAnalysis.getFirmwareDataList().get(i + 3) & 0xff) + 0L << 8)
                                                            + (firmwareAnalysis.getFirmwareDataList().get(i + 2) & 0xff) << 8)
                                                            + (firmwareAnalysis.getFirmwareDataList().get(i + 1) & 0xff) << 8)
                                                            + (firmwareAnalysis.getFirmwareDataList().get(i) & 0xff));
                                                }
                                                OTAChecksumReq otaChecksumReq = new OTAChecksumReq();
                                                otaChecksumReq.setAppChecksum(checksum);
                                                otaChecksumReq.setSize(firmwareSize);
                                                otaChecksumReq.setStartAddress((int) firmwareAnalysis.getAppStorageOffset());
                                                PacketBase.PackSend packSend = PacketBase.assemblePackSend(otaChecksumReq);
                                                mBleMessage.currentDevice.WriteAF02(packSend);
                                                mTimes = 0;
                                                mUpgradeProgress = VERIFY;
                                            } else { //传输没完成
                                                int firmwareSize = firmwareAnalysis.getFirmwareDataList().size();
                                                int k = (mWriteSize - 1);
                                                for (int i = 0; i < 128; i++) { //写之前拷贝数据
                                                    if( ++k < firmwareSize )
                                                        mWriteBuf[i] = firmwareAnalysis.getFirmwareDataList().get(k);
                                                    else
                                                        mWriteBuf[i] = 0;
                                                }
                                                OTAWriteReq otaWriteReq = new OTAWriteReq();
                                                otaWriteReq.setStartAddress((int) (firmwareAnalysis.getAppStorageOffset() + mWriteSize));
                                                otaWriteReq.setData(mWriteBuf);
                                                PacketBase.PackSend packSend = PacketBase.assemblePackSend(otaWriteReq);
                                                mBleMessage.currentDevice.WriteAF02(packSend);
                                            }

                                            break;
                                        }
                                    }
                                }
                                break;

                            case VERIFY://固件校验
                                mTimes++;
                                // A failed checksum moves to ERROR and a passing one queues the
                                // reboot request; both stages then only count ticks.
                                if (packetBaseList.size() != 0 && packetBaseList.get(0) instanceof OTAChecksumResp) {
                                    OTAChecksumResp otaChecksumResp = (OTAChecksumResp) packetBaseList.get(0);
                                    if (otaChecksumResp.isStatus()) {
                                        mTimes = 0;
                                        OTARebootReq otaRebootReq = new OTARebootReq();
                                        mBleMessage.putPackBaseUser(otaRebootReq);
                                        mUpgradeProgress = REBOOT;
                                    } else {
                                        mUpgradeProgress = ERROR;
                                    }
                                }
                                break;

                            case REBOOT://重启
                                mTimes++;
                                // Any reboot response ends the upgrade as SUCCESS, and its content
                                // is not examined.
                                if (packetBaseList.size() != 0 && packetBaseList.get(0) instanceof OTARebootResp) {
                                    mUpgradeProgress = SUCCESS;
                                }
                                break;

                            case SUCCESS://成功
                                mTimes++;
                                break;

                            case ERROR://出错
                                mTimes++;
                                break;

                            // The end stages still increment mTimes, so they stay terminal while
                            // ticks keep running.
                            case TIMEOUT://超时
                                mTimes++;
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //定时发送
                    Message nextMessage = Message.obtain(mBleHandler);
                    // Re-posts a tick 80 ms later. The chain only stops when pending messages are
                    // removed, as upgradeHandle does before restarting it.
                    mBleHandler.sendMessageDelayed(nextMessage, 80);
                }
            };
        }
        // Installs the callback on the handler every call, so a reused handler keeps using the
        // same callback and its state.
        mBleHandler.setHandlerInterface(mBleHandlerInterface);
        // Drops any pending tick so that only one polling chain runs after a repeated call.
        mBleHandler.removeCallbacksAndMessages(null);
        // Starts the chain with an immediate tick; each tick then schedules the next.
        Message message = Message.obtain(mBleHandler);
        mBleHandler.sendMessage(message);
    }


}
