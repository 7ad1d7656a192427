/*
 * Runs a firmware over-the-air upgrade of a BLE device as a state machine, polled on the main
 * looper about every 70 ms while a modal dialog shows percent progress. Each tick takes the next
 * packet from the shared BleMessage singleton and lets bleDo report the link state and fill a list
 * of received packets. It then advances mUpgradeProgress: connect, send the upgrade command,
 * optionally disconnect and reconnect, erase the app region, stream 128-byte write packets, send a
 * checksum and request a reboot. Terminal states show a toast, close the dialog, disconnect once
 * and report 0 (success) or 1 to both callbacks, then set END, which stops rescheduling.
 */
package com.belbefen.isdlink.universalview.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.belbefen.isdlink.R;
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
import com.belbefen.isdlink.universalview.UpgradeProgressView;
import co.belbefen.isdlink.util.LogUtil;
import com.belbefen.isdlink.util.PxConverter;
import com.belbefen.isdlink.util.otaupgrade.FirmwareAnalysis;

import java.util.ArrayList;
import java.util.List;


public class UpgradeOTADialog extends DialogFragment {
    private TextView textView;
    private UpgradeProgressView progressView;
    /**
     * Whole seconds since mStartTimes, recomputed inside most states. The timeout test at the top
     * of each tick therefore sees the value from the previous tick.
     */
    private long mTimes = 0;
    private long mStartTimes = 0;
    /**
     * Phase limit in seconds, compared with mTimes. It is 600 while connecting and erasing, 900
     * once writing starts, and 30 or 20 during verification, depending on which write path
     * finished. Passing it sends the machine to TIMEOUT.
     */
    private long mTimeOut = 600;
    private Dialog dialog;
    private View dialogView;
    /**
     * State codes held in mUpgradeProgress. SUCCESS, ERROR, TIMEOUT and DISCONNECT tear down the
     * dialog and move to END, the only state after which no further tick is scheduled.
     */
    private final static int CONNECT = 0;
    private final static int UPGRADE = 1;
    private final static int RECONNECT = 2;
    private final static int ERASE = 3;
    private final static int WRITE = 4;
    private final static int VERIFY = 5;
    private final static int REBOOT = 6;
    private final static int SUCCESS = 7;
    private final static int ERROR = 8;
    private final static int TIMEOUT = 9;
    private final static int END = 10;
    private final static int TRY_CONNECT = 11;
    private final static int DISCONNECT = 12;  //蓝牙断开
    /**
     * Starts at CONNECT, so a fresh instance always begins by waiting for a communicating link.
     */
    private int mUpgradeProgress = CONNECT;

    private Handler handler;
    /**
     * A single 128-byte payload reused for every write packet. The last packet's bytes past the
     * end of the firmware are set to zero.
     */
    public byte[] mWriteBuf = new byte[128];

    /**
     * Byte offset into the firmware data of the packet awaiting acknowledgement. The device
     * address for that packet is the app storage offset plus this value, and each matching reply
     * advances it by 128.
     */
    private int mWriteSize = 0;
    /**
     * Cleared only when the device accepts the upgrade command without a reconnect. While it stays
     * true, a successful erase waits 3 seconds before the first write.
     */
    private boolean sleepBool = true;


    /**
     * Every send, receive and connection call goes through this shared singleton; the dialog keeps
     * no link of its own.
     */
    private final BleMessage mBleMessage;

    public UpgradeOTADialog() {
        mBleMessage = BleMessage.getInstance();
    }

    /**
     * Receives 0 when the upgrade ends in SUCCESS and 1 for ERROR, TIMEOUT or DISCONNECT. A null
     * listener is skipped.
     */
    private OTACompleted mOTACompleted;

    public void setOTACompleted(OTACompleted mOTACompleted) {
        this.mOTACompleted = mOTACompleted;
    }

    /**
     * Notified with the same 0 or 1 code as mOTACompleted, right after it.
     */
    private OTADialogCallback mOTADialogCallback;

    public void setOTADialogCallback(OTADialogCallback mOTADialogCallback) {
        this.mOTADialogCallback = mOTADialogCallback;
    }


    /**
     * Shows the dialog and starts the loop. Each tick that does not end in END posts the next one
     * 70 ms later, so state, timers and buffers persist across ticks in the fields above.
     */
    public void show(FragmentManager manager, FirmwareAnalysis firmwareAnalysis) {
        show(manager, "UpgradeOTADialog");

        // Reused on every tick and cleared before bleDo, so it holds only the packets received on
        // the current tick. Only the element at index 0 is ever checked.
        List<PacketBase> packetBaseList = new ArrayList<>();
        // Starts the clock for the CONNECT phase. With the 600-second limit, the timeout fires
        // once 601 whole seconds have passed.
        mStartTimes = System.currentTimeMillis();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    // getNextPack supplies the packet handed to bleDo, and bleDo returns the link
                    // state that CONNECT and RECONNECT test.
                    PacketBase packetBase = mBleMessage.getNextPack();
                    packetBaseList.clear();
                    BleMessage.BleState bleState = mBleMessage.bleDo(packetBase, packetBaseList); //接收包入队
                    // Checked before the switch, so a timeout overrides whatever state the
                    // previous tick chose. Example: 601,000 ms since the phase began gives mTimes
                    // 601 > 600, so the machine moves to TIMEOUT.
                    if (mTimes > mTimeOut) {
                        mUpgradeProgress = TIMEOUT;
                    }

                    LogUtil.d("升级start", String.valueOf(mUpgradeProgress));
                    switch (mUpgradeProgress) {
                        case CONNECT:
                            mBleMessage.setCommunicating(false);
                            mTimes = (System.currentTimeMillis()-mStartTimes)/1000;
                            // The upgrade command is queued only once the link reports
                            // COMMUNICATION. The clock then restarts so the UPGRADE phase gets its
                            // own time.
                            if (bleState.equals(BleMessage.BleState.COMMUNICATION)) {
                                //先发升级指令，让设备进入升级模式。
                                OTAUpgradeCmdReq otaUpgradeCmdReq = new OTAUpgradeCmdReq();
                                mBleMessage.putPackBaseUser(otaUpgradeCmdReq);
                                mUpgradeProgress = UPGRADE;
                                mStartTimes =System.currentTimeMillis();
                                mTimes = 0;
                            }
                            break;
                        case UPGRADE:
                            mTimes = (System.currentTimeMillis()-mStartTimes)/1000;
                            // An empty list resends the upgrade command on every tick, about every
                            // 70 ms, until a reply arrives. A packet of another type is ignored
                            // without a resend.
                            if (packetBaseList.size() != 0) {
                                //返回状态：0需断开当前连接后重新连接设备，1直接进入擦除，其余为升级错误。

                                if (packetBaseList.get(0) instanceof OTAUpgradeCmdResp) {

                                    OTAUpgradeCmdResp otaUpgradeCmdResp = (OTAUpgradeCmdResp) packetBaseList.get(0);
                                    // Status 0 goes through TRY_CONNECT, status 1 skips straight
                                    // to RECONNECT, and any value of 2 or more ends in ERROR.
                                    if (otaUpgradeCmdResp.getStatus() < 2) {
                                        if (otaUpgradeCmdResp.getStatus() == 0) {
                                            // 断开当前连接，稍后重新连接设备。
                                            mBleMessage.disConnectDevice();
                                            // mStartTimes is not reset here, so TRY_CONNECT's
                                            // 3-second wait is counted from when the upgrade
                                            // command phase started, not from the disconnect.
                                            mUpgradeProgress = TRY_CONNECT;
                                        } else {
                                            //进入下一步，擦除固件。
                                            mUpgradeProgress = RECONNECT;
                                            // The link was never dropped, so RECONNECT sends the
                                            // erase on its first communicating tick, and the
                                            // 3-second pause before writing is skipped.
                                            sleepBool = false;
                                        }
                                    } else {
                                        //升级错误。
                                        mUpgradeProgress = ERROR;
                                    }
                                }
                            } else {
                                //重新发送
                                mBleMessage.setCommunicating(false);
                                //先发升级指令，让设备进入升级模式。
                                OTAUpgradeCmdReq otaUpgradeCmdReq = new OTAUpgradeCmdReq();
                                mBleMessage.putPackBaseUser(otaUpgradeCmdReq);
                            }
                            break;
                        case TRY_CONNECT:
                            mTimes = (System.currentTimeMillis()-mStartTimes)/1000;
                            // Integer seconds must exceed 3. Example: 3,999 ms gives 3 and keeps
                            // waiting; 4,000 ms gives 4 and reconnects.
                            if (mTimes > 3) {
                                mStartTimes =System.currentTimeMillis();
                                mTimes = 0;
                                // Starts reconnecting. RECONNECT then waits for bleDo to report
                                // COMMUNICATION before erasing.
                                mBleMessage.startCommConn();
                                mUpgradeProgress = RECONNECT;

                            }
                            break;
                        case RECONNECT:
                            mTimes = (System.currentTimeMillis()-mStartTimes)/1000;
                            // Both routes into this state, the reconnect and a status 1 reply,
                            // erase the range from the app storage offset for the firmware's app
                            // size.
                            if (bleState.equals(BleMessage.BleState.COMMUNICATION)) {
                                //执行擦除指令。
                                OTAEraseReq otaEraseReq = new OTAEraseReq();
                                otaEraseReq.setStartAddress(firmwareAnalysis.getAppStorageOffset());
                                otaEraseReq.setSize(firmwareAnalysis.getAppSize());
                                mBleMessage.putPackBaseUser(otaEraseReq);
                                mStartTimes= System.currentTimeMillis();
                                mTimes = 0;
                                mUpgradeProgress = ERASE;
                            }
                            break;
                        case ERASE:
                            //发送完擦除指令后等待回复，回复成功则开始写入数据，未收到回复则重发擦除指令。
                            mTimes = (System.currentTimeMillis()-mStartTimes)/1000;
                            // Without an erase reply at index 0, the erase request is queued again
                            // on every tick until one arrives or the 600-second limit passes.
                            if (packetBaseList.size() != 0) {
                                if (packetBaseList.get(0) instanceof OTAEraseResp) {
                                    OTAEraseResp otaEraseResp = (OTAEraseResp) packetBaseList.get(0);

                                    // The OTA flag is set and the read queue cleared before the
                                    // status is checked, so both happen even when the erase
                                    // failed.
                                    mBleMessage.setOTAUpgradeBool(true);
                                    mBleMessage.clearPackBaseRead();
                                    if (otaEraseResp.isStatus()) {
                                        //擦除成功
                                        //重新连接过的设备先等待3秒
                                        if (sleepBool) {
                                            Thread.sleep(3000);
                                        }
                                        // The first packet always holds firmware bytes 0 to 127
                                        // and is sent to the app storage offset, since mWriteSize
                                        // is still 0.
                                        for (int i = 0; i < 128; i++) {
                                            mWriteBuf[i] = firmwareAnalysis.getFirmwareDataList().get(i);
                                        }
                                        OTAWriteReq otaWriteReq = new OTAWriteReq();
                                        otaWriteReq.setStartAddress((int) (firmwareAnalysis.getAppStorageOffset() + mWriteSize));
                                        otaWriteReq.setData(mWriteBuf);
                                        // Write packets are assembled and written straight to the
                                        // device with WriteAF02, not queued through
                                        // putPackBaseUser like the other requests.
                                        PacketBase.PackSend packSend = PacketBase.assemblePackSend(otaWriteReq);
                                        mBleMessage.currentDevice.WriteAF02(packSend);
                                        mUpgradeProgress = WRITE;
                                        mStartTimes= System.currentTimeMillis();
                                        mTimes = 0;
                                        // Writing gets its own 900-second window, counted from the
                                        // clock restart above.
                                        mTimeOut = 900;
                                        LogUtil.d("写入","写入");
                                    } else {
                                        //擦除失败
                                        mUpgradeProgress = ERROR;
                                    }

                                }else {
                                    OTAEraseReq otaEraseReq = new OTAEraseReq();
                                    otaEraseReq.setStartAddress(firmwareAnalysis.getAppStorageOffset());
                                    otaEraseReq.setSize(firmwareAnalysis.getAppSize());
                                    mBleMessage.putPackBaseUser(otaEraseReq);
                                }
                            }else {
                                OTAEraseReq otaEraseReq = new OTAEraseReq();
                                otaEraseReq.setStartAddress(firmwareAnalysis.getAppStorageOffset());
                                otaEraseReq.setSize(firmwareAnalysis.getAppSize());
                                mBleMessage.putPackBaseUser(otaEraseReq);
                            }

                            //主动检测连接状态
                            if (!mBleMessage.isConnected) {
                                mUpgradeProgress = DISCONNECT;
                            }
                            break;
                        case WRITE:
                            //每次写入128个字节，收到回复后比较写入的地址是否正确，
                            //正确则继续写入下一包，全部写入后发送校验请求。
                            mTimes = (System.currentTimeMillis()-mStartTimes)/1000;
                            // While the device's mWriteAF02Bool flag is set, its stored mPackSend
                            // is written again and replies are not examined on this tick.
                            if (mBleMessage.currentDevice.mWriteAF02Bool) {
                                mBleMessage.currentDevice.WriteAF02(mBleMessage.currentDevice.mPackSend);
                            } else {
                                // Only a write reply at index 0 is handled. Any other tick leaves
                                // the state unchanged and waits.
                                if (packetBaseList.size() != 0 && packetBaseList.get(0) instanceof OTAWriteResp) {

                                    OTAWriteResp otaWriteReq = (OTAWriteResp) packetBaseList.get(0);
                                    packetBaseList.clear();

                                    mBleMessage.clearPackBaseRead();
                                    // With status 0 the reply must echo the address of the packet
                                    // just sent. If it does not, nothing is sent and the loop
                                    // waits for another reply.
                                    if (otaWriteReq.getStatus() == 0) {
                                        if (otaWriteReq.getStatAddress() == (int) (firmwareAnalysis.getAppStorageOffset() + mWriteSize)) {
                                            mWriteSize += 128;
                                            // Example: 1,000 bytes of firmware after the third
                                            // acknowledged packet gives mWriteSize 384, and 384 *
                                            // 100 / 1000 = 38 percent.
                                            int proVale = mWriteSize * 100 / firmwareAnalysis.getFirmwareDataList().size();
                                            textView.setText(proVale + "%");
                                            progressView.setPercent(proVale);
                                            //判断是否写入完成
                                            if (mWriteSize >= firmwareAnalysis.getFirmwareDataList().size()) {
                                                //数据传输完成，计算Checksum值=所有固件 累加的值。
                                                mBleMessage.setOTAUpgradeBool(false);
                                                // The checksum sums the firmware as little-endian
                                                // 32-bit words over whole words only. Example: bytes
                                                // 01 02 03 04 add 0x04030201. For 1,001 bytes, times
                                                // is 250, so the final byte is left out and the size
                                                // sent is 1,000.
                                                long checksum = 0;
                                                int times =firmwareAnalysis.getFirmwareDataList().size() / 4;
                                                for (int i = 0; i < times; i ++) {
                                                    // Adding 0L widens the byte to long before the
                                                    // shifts, so a high byte of 0x80 or more moved by 24
                                                    // bits stays positive, and the long sum does not
                                                    // wrap at 32 bits.
                                                    checksum += (((((((firmwareAnalysis.getFirmwareDataList().get(i *4 + 3)&0x000000ff) + 0L)<<8)+
                                                            (firmwareAnalysis.getFirmwareDataList().get(i *4 + 2)&0x000000ff))<<8) +
                                                            (firmwareAnalysis.getFirmwareDataList().get(i *4 + 1)&0x000000ff))<<8)+
                                                            (firmwareAnalysis.getFirmwareDataList().get(i *4 + 0)&0x000000ff);
                                                }
                                                //发送VERIFY请求。
                                                OTAChecksumReq otaChecksumReq = new OTAChecksumReq();
                                                otaChecksumReq.setAppChecksum(checksum);
                                                otaChecksumReq.setSize(times * 4);
                                                otaChecksumReq.setStartAddress((int) firmwareAnalysis.getAppStorageOffset());
                                                PacketBase.PackSend packSend = PacketBase.assemblePackSend(otaChecksumReq);
                                                // The checksum request is written directly with
                                                // WriteAF01, not through the queue.
                                                mBleMessage.currentDevice.WriteAF01(packSend);
                                                mStartTimes= System.currentTimeMillis();
                                                mTimes = 0;
                                                // Verification must finish within 30 seconds of this
                                                // clock restart.
                                                mTimeOut = 30;
                                                mUpgradeProgress = VERIFY;
                                            } else {
                                                // The next 128 bytes start at the new mWriteSize and
                                                // are zero-padded past the end. Example: size 1,000
                                                // and mWriteSize 896 copy bytes 896 to 999 into
                                                // slots 0 to 103 and zero slots 104 to 127.
                                                int allLength = firmwareAnalysis.getFirmwareDataList().size();
                                                for (int i = 0; i < 128; i++) {
                                                    int  newi= mWriteSize + i;
                                                    if (newi < allLength) {
                                                       mWriteBuf[i] = firmwareAnalysis.getFirmwareDataList().get(newi);
                                                    }else {
                                                        mWriteBuf[i] = 0;
                                                    }
                                                }
                                                //继续写入
                                                OTAWriteReq otaWriteReqNext = new OTAWriteReq();
                                                otaWriteReqNext.setStartAddress((int) (firmwareAnalysis.getAppStorageOffset() + mWriteSize));
                                                otaWriteReqNext.setData(mWriteBuf);
                                                PacketBase.PackSend packSendnext = PacketBase.assemblePackSend(otaWriteReqNext);
                                                mBleMessage.currentDevice.WriteAF02(packSendnext);
                                            }

                                        }
                                    }else if (otaWriteReq.getStatus() == 0xFE || otaWriteReq.getStatus() == 0xFD) {
                                        if (otaWriteReq.getStatAddress() == 0) {
                                            mWriteSize = 0;
                                            for (int i = 0; i < 128; i++) {
                                                mWriteBuf[i] = firmwareAnalysis.getFirmwareDataList().get(i);
                                            }
                                            //继续写入
                                            OTAWriteReq otaWriteReqNext = new OTAWriteReq();
                                            otaWriteReqNext.setStartAddress((int) (firmwareAnalysis.getAppStorageOffset() + mWriteSize));
                                            otaWriteReqNext.setData(mWriteBuf);
                                            PacketBase.PackSend packSendnext = PacketBase.assemblePackSend(otaWriteReqNext);
                                            mBleMessage.currentDevice.WriteAF02(packSendnext);
                                        }else {
                                            // The int cast keeps mWriteSize in the same int range
                                            // used to build every write address.
                                            mWriteSize =  (int) (otaWriteReq.getStatAddress() - firmwareAnalysis.getAppStorageOffset());
                                        }
                                    // After the non-zero branch this test holds, because
                                    // mWriteSize was just derived from this address, so mWriteSize
                                    // moves 128 past it and the next packet goes out. After the
                                    // zero branch it holds only when the app storage offset is 0.
                                    if (otaWriteReq.getStatAddress() == (int) (firmwareAnalysis.getAppStorageOffset() + mWriteSize)) {
                                        mWriteSize += 128;
                                        //判断是否写入完成
                                            if (mWriteSize >= firmwareAnalysis.getFirmwareDataList().size()) {
                                                //数据传输完成，计算Checksum值=所有固件 累加的值。
                                                mBleMessage.setOTAUpgradeBool(false);
                                                long checksum = 0;
                                                int times =firmwareAnalysis.getFirmwareDataList().size() / 4;
                                                for (int i = 0; i < times; i ++) {
                                                    checksum += (((((((firmwareAnalysis.getFirmwareDataList().get(i *4 + 3)&0x000000ff) + 0L)<<8)+
                                                            (firmwareAnalysis.getFirmwareDataList().get(i *4 + 2)&0x000000ff))<<8) +
                                                            (firmwareAnalysis.getFirmwareDataList().get(i *4 + 1)&0x000000ff))<<8)+
                                                            (firmwareAnalysis.getFirmwareDataList().get(i *4 + 0)&0x000000ff);
                                                }
                                                //发送VERIFY请求。
                                                OTAChecksumReq otaChecksumReq = new OTAChecksumReq();
                                                otaChecksumReq.setAppChecksum(checksum);
                                                otaChecksumReq.setSize(times * 4);
                                                otaChecksumReq.setStartAddress((int) firmwareAnalysis.getAppStorageOffset());
                                                PacketBase.PackSend packSend = PacketBase.assemblePackSend(otaChecksumReq);
                                                mBleMessage.currentDevice.WriteAF01(packSend);
                                                mStartTimes= System.currentTimeMillis();
                                                mTimes = 0;
                                                // On this resync path verification gets 20 seconds,
                                                // not the 30 set on the normal path.
                                                mTimeOut = 20;
                                                mUpgradeProgress = VERIFY;
                                            } else {
                                                int allLength = firmwareAnalysis.getFirmwareDataList().size();
                                                for (int i = 0; i < 128; i++) {
                                                    int newi= mWriteSize + i;
                                                    if (newi < allLength) {
                                                        mWriteBuf[i] = firmwareAnalysis.getFirmwareDataList().get(newi);
                                                    } else {
                                                        mWriteBuf[i] = 0;
                                                    }
                                                }
                                                //继续写入
                                                OTAWriteReq otaWriteReqNext = new OTAWriteReq();
                                                otaWriteReqNext.setStartAddress((int) (firmwareAnalysis.getAppStorageOffset() + mWriteSize));
                                                otaWriteReqNext.setData(mWriteBuf);
                                                PacketBase.PackSend packSendnext = PacketBase.assemblePackSend(otaWriteReqNext);
                                                mBleMessage.currentDevice.WriteAF02(packSendnext);
                                            }
                                        }
                                    }

                                }

                            }

                            //主动检测连接状态
                            if (!mBleMessage.isConnected) {
                                mUpgradeProgress = DISCONNECT;
                            }

                            break;
                        case VERIFY:
                            //数据校验--
                            mTimes = (System.currentTimeMillis()-mStartTimes)/1000;
                            // Nothing is resent while verifying. The state waits for a checksum
                            // reply until mTimeOut, 30 or 20 seconds, passes. Other packet types
                            // are ignored.
                            if (packetBaseList.size() != 0) {
                                if (packetBaseList.get(0) instanceof OTAChecksumResp) {
                                    OTAChecksumResp otaChecksumResp = (OTAChecksumResp) packetBaseList.get(0);
                                    if (otaChecksumResp.isStatus()) {
                                        //进入重启，发送重启请求，等待回复。
                                        mStartTimes = System.currentTimeMillis();
                                        mTimes = 0;
                                        OTARebootReq otaRebootReq = new OTARebootReq();
                                        // The reboot request goes through the queue, and REBOOT
                                        // waits for its reply.
                                        mBleMessage.putPackBaseUser(otaRebootReq);
                                        mUpgradeProgress = REBOOT;
                                    } else {
                                        //升级失败
                                        mUpgradeProgress = ERROR;
                                    }

                                }
                            }
                            //主动检测连接状态
                            if (!mBleMessage.isConnected) {
                                mUpgradeProgress = DISCONNECT;
                            }
                            break;
                        case REBOOT:
                            //重启 --Reset
                            mTimes =(System.currentTimeMillis()-mStartTimes)/1000;
                            // The communicating flag is set on every REBOOT tick and cleared again
                            // when no packet arrived on that tick.
                            mBleMessage.setCommunicating(true);
                            if (packetBaseList.size() != 0) {

                                // Any reboot reply counts as success; its contents are not
                                // checked.
                                if (packetBaseList.get(0) instanceof OTARebootResp) {
                                    //重启
                                    mUpgradeProgress = SUCCESS;

                                }
                            }else {
                                mBleMessage.setCommunicating(false);
                            }
                            //主动检测连接状态
                            if (!mBleMessage.isConnected) {
                                mUpgradeProgress = DISCONNECT;
                            }
                            break;
                        case SUCCESS:
                            mTimes = (System.currentTimeMillis()-mStartTimes)/1000;
                            // Teardown shared by every terminal state: toast, drop the view
                            // references, dismiss the dialog, clear the OTA flag, set END,
                            // disconnect once, then notify. This state reports code 0.
                            Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.update_completed), Toast.LENGTH_LONG).show();
                            textView = null;
                            progressView = null;
                            dialog.dismiss();
                            dialog.cancel();
                            dialogView = null;
                            mBleMessage.setOTAUpgradeBool(false);
                            // END is set before the disconnect and the callbacks, so even if they
                            // throw, the check below schedules no further tick.
                            mUpgradeProgress = END;
                            mBleMessage.onceDisconnect();
                            if (mOTACompleted != null) {
                                mOTACompleted.oTACompleted(0);
                            }
                            if (mOTADialogCallback != null) {
                                mOTADialogCallback.otaDialogCallback(0);
                            }
                            break;
                        case ERROR:
                            //升级失败
                            mTimes = (System.currentTimeMillis()-mStartTimes)/1000;
                            // Same teardown as SUCCESS with a failure toast and code 1. It is
                            // reached from a rejected upgrade command, a failed erase or a failed
                            // checksum.
                            Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.update_failed), Toast.LENGTH_LONG).show();
                            textView = null;
                            progressView = null;
                            dialog.dismiss();
                            dialog.cancel();
                            dialogView = null;
                            mBleMessage.setOTAUpgradeBool(false);
                            mUpgradeProgress = END;
                            mBleMessage.onceDisconnect();
                            if (mOTACompleted != null) {
                                mOTACompleted.oTACompleted(1);
                            }
                            if (mOTADialogCallback != null) {
                                mOTADialogCallback.otaDialogCallback(1);
                            }

                            break;
                        case TIMEOUT:
                            // Reached only through the timeout test at the top of the tick. mTimes
                            // is not recomputed because the loop ends here.
                            Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.update_timeout), Toast.LENGTH_LONG).show();
                            textView = null;
                            progressView = null;
                            dialog.dismiss();
                            dialog.cancel();
                            dialogView = null;
                            mBleMessage.setOTAUpgradeBool(false);
                            mUpgradeProgress = END;
                            mBleMessage.onceDisconnect();
                            if (mOTACompleted != null) {
                                mOTACompleted.oTACompleted(1);
                            }
                            if (mOTADialogCallback != null) {
                                mOTADialogCallback.otaDialogCallback(1);
                            }
                            break;
                        case DISCONNECT:
                            // Reached when the link drops during ERASE, WRITE, VERIFY or REBOOT.
                            // It reports code 1 like the other failure states.
                            Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.device_disconnect), Toast.LENGTH_LONG).show();
                            textView = null;
                            progressView = null;
                            dialog.dismiss();
                            dialog.cancel();
                            dialogView = null;
                            mBleMessage.setOTAUpgradeBool(false);
                            mUpgradeProgress = END;
                            mBleMessage.onceDisconnect();
                            if (mOTACompleted != null) {
                                mOTACompleted.oTACompleted(1);
                            }
                            if (mOTADialogCallback != null) {
                                mOTADialogCallback.otaDialogCallback(1);
                            }

                            break;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // The next tick is posted 70 ms after this one finishes, so the real period is 70
                // ms plus the work done on the tick, including the 3-second pause after an erase.
                if (mUpgradeProgress != END) {
                    Message housekeeperMessage = handler.obtainMessage();
                    handler.sendMessageDelayed(housekeeperMessage, 70);
                }

            }
        };
        // The first tick is posted with no delay and runs on the main looper once the current
        // main-thread work finishes.
        Message message = handler.obtainMessage();
        handler.sendMessage(message);

    }


    /**
     * Builds a 270 dp wide, transparent-backed dialog that cannot be closed by touching outside or
     * by Back. It stores the progress views that WRITE updates and that teardown clears.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_upgrade, null);

        builder.setView(dialogView);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // 屏蔽返回键
        dialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = PxConverter.dp2px(getActivity(), 270);
        dialog.getWindow().setAttributes(layoutParams);
        progressView = dialogView.findViewById(R.id.progress_v);
        // Progress starts at 0 so that a reused layout never shows a previous value.
        progressView.setPercent(0.0f);
        textView = dialogView.findViewById(R.id.text_v);
        textView.setText("0%");

        return dialog;
    }


    /**
     * Only delegates, so the upgrade loop keeps running while the fragment is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Destroying the fragment mid-upgrade stops the loop without reaching a terminal state.
     * Neither callback is invoked and BleMessage's OTA flag keeps its last value.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dialog.dismiss();
        dialog.cancel();
        dialogView = null;
        dialog = null;
        textView = null;
        progressView = null;
        // handler stays null when the dialog was shown without the firmware overload, which never
        // starts the loop. removeCallbacksAndMessages(null) drops every pending tick for this
        // handler.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
