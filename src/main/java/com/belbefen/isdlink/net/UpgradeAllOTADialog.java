/*
 * Runs an over-the-air firmware upgrade as a non-cancellable dialog, driven by a state machine
 * that a main-looper Handler steps every 70 ms. show() works out whether the main image, the BLE
 * image or both are flashed. Each tick, the shared BleMessage singleton processes one pending
 * packet and collects any responses, and the current STATE decides what to send next. The main
 * path runs CONNECT, BOOT, RECONNECT, ERASE, WRITE, VERIFY, REBOOT and SUCCESS; the BLE path runs
 * BOOTB through SUCCESSB; SUCCESS hands over to the BLE path when both images are given. exit()
 * reports the outcome through UpgradeOTACallBack and sets END, which stops the loop.
 */
package com.belbefen.isdlink.net;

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
import com.belbefen.isdlink.ble.MyBluetoothDevice;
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
import com.belbefen.isdlink.scan.ScanItemsModel;
import com.belbefen.isdlink.universalview.UpgradeProgressView;
import co.belbefen.isdlink.util.LogUtil;
import com.belbefen.isdlink.util.MyNotification;
import com.belbefen.isdlink.util.PxConverter;
import com.belbefen.isdlink.util.otaupgrade.FirmwareAnalysis;
import com.belbefen.isdlink.util.otaupgrade.ble.CommandUtil571;
import co.belbefen.isdlink.ota.FirmwareBleAnalysis;

import java.util.ArrayList;
import java.util.List;

public class UpgradeAllOTADialog extends DialogFragment {
    /**
     * Progress bar and percent label, built in onCreateDialog and written only from the
     * main-looper handler; exit and onDestroy set them to null.
     */
    private UpgradeProgressView progressView;
    private Dialog dialog;
    private View dialogView;
    private TextView textView;
    /**
     * Receives exactly one UpgradeState call from exit, carrying the success flag and the
     * CallBackInfo built in show.
     */
    private UpgradeOTACallBack upCallback;
    /**
     * Current step of the state machine. It must be set through setUpgradeProgress before show
     * posts the first tick, because that tick switches on it directly.
     */
    private STATE mUpgradeProgress;
    /**
     * Watchdog base time. If more than mTimeOut passes after it, the state becomes TIMEOUT.
     */
    private long mStartTimes = 0;
    /**
     * Defaults to 15 s. UPGRADEB raises it to 60 s while waiting for the boot-mode link and puts
     * it back to 15 s once the link communicates.
     */
    private long mTimeOut = 15 * 1000;
    /**
     * One 128-byte chunk buffer, reused for every OTAWriteReq. When the image does not fill the
     * last chunk, the rest is zero-padded.
     */
    public byte[] mWriteBuf = new byte[128];
    /**
     * Bytes of the main image the device has confirmed, in steps of 128. Each chunk is written at
     * getAppStorageOffset() + mWriteSize.
     */
    private int mWriteSize = 0;
    /**
     * When true, ERASE waits 3 s after a successful erase before the first write. BOOT clears it
     * when the upgrade command answers with status 1, because no reconnect was forced.
     */
    private boolean sleepBool = true;
    private final BleMessage mBleMessage = BleMessage.getInstance();
    private Handler handler;
    /**
     * BLE image bytes taken from faB in UPGRADEB; WRITEB programs them chunk by chunk.
     */
    private byte[] realBuffer;
    /**
     * Position in realBuffer of the next BLE chunk. It is pushed 100 past the end to tell WRITEB
     * that every chunk has been sent.
     */
    private int offset = 0;
    /**
     * Time of the last WRITEB pass with the ready flag set. The resend branch measures from it.
     */
    private long mWriteTimes = 0;
    /**
     * Separate clock for the 5 s reconnect retries in RECONNECT.
     */
    private long mRetryTimes = 0;
    /**
     * Length of the last BLE chunk sent, so a stalled chunk can be rewound and sent again.
     */
    private int mLastWriteLen = 0;
    /**
     * Device label built in show; exit puts it in the completion notification.
     */
    public String mName = "";
    /**
     * True once there is no main image left to flash. CONNECT then takes the BLE path instead of
     * BOOT.
     */
    private boolean pFABool = false;
    /**
     * Source of the MAC and UUID used each time the code rebuilds MyBluetoothDevice to reconnect.
     */
    private ScanItemsModel mCurrentDeviceInfo;
    /**
     * Scales the percent shown. It is 1 for a single image and 0.5 when both are flashed, so the
     * main image fills 0–50% and the BLE image 50–100%.
     */
    private double schedule = 1;
    /**
     * Makes ERASEB send the erase command once while mWriteFEE1Bool stays set. It is cleared
     * whenever that flag drops, so the erase can be sent again.
     */
    private boolean mEraseBool;

    /**
     * Single-element flag that makes CCONNECT start a connection only once, however many ticks
     * pass before it connects.
     */
    private final boolean[] oneBool = new boolean[]{false};

    public void setUpCallback(UpgradeOTACallBack upCallback) {
        this.upCallback = upCallback;
    }

    /**
     * Sets the starting state, for example CCONNECT to open a new link or CONNECT to use the
     * existing one.
     */
    public void setUpgradeProgress(STATE mUpgradeProgress) {
        this.mUpgradeProgress = mUpgradeProgress;
    }
    /**
     * Last BLE percent text shown. WRITEB resets the watchdog only when this text changes.
     */
    private String bleProgressValue="";
    /**
     * Upgrade result handed to the callback. UPDATESTATE means success, and UPDATE2 becomes 1 once
     * the BLE path has started.
     */
    public static class CallBackInfo {
        /** 0:只升级主固件   1:升级BLE固件   2:主固件和BLE固件都升级*/
        public int FA = 0;
        public boolean UPDATESTATE = false;
        public int UPDATE2 = 0;
    }
    /**
     * Shows the dialog, classifies the job and starts the polling loop. With both images, schedule
     * becomes 0.5, FA 2 and pFABool false. With only faB, FA is 1 and pFABool true, so CONNECT
     * goes straight to the BLE path. With neither image, FA stays 0.
     */
    public void show(FragmentManager fm, FirmwareAnalysis faP, FirmwareBleAnalysis faB,  ScanItemsModel currentDeviceInfo) {
        show(fm, "UpgradeAllOTADialog");
        mCurrentDeviceInfo = currentDeviceInfo;
        // Captured by the handler and reused across ticks. It is cleared before each bleDo call,
        // so it only ever holds the responses from the current tick.
        List<PacketBase> packetBaseList = new ArrayList<>();
        mName = mCurrentDeviceInfo.getDevice() + " - " + mCurrentDeviceInfo.getUserName();
        CallBackInfo callBackInfo = new CallBackInfo();
        if(faP != null && faB != null){
            // 是一起按键进行升级的,
            schedule = 0.5;
            callBackInfo.FA = 2;
        }else{
            if(faP != null){
                callBackInfo.FA = 0;
            }
            if(faB != null){
                callBackInfo.FA = 1;
            }
        }
        // A missing main image counts as already flashed, so the BLE path starts at once.
        if(faP != null){
            pFABool = false;
        }else{
            pFABool = true;
        }
        mStartTimes = System.currentTimeMillis();
        // Bound to the main looper, so every state step and every progress view update runs on the
        // UI thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    // Takes the next queued packet and runs it through bleDo, which fills
                    // packetBaseList with any responses and returns the link state.
                    PacketBase pack = mBleMessage.getNextPack();
                    packetBaseList.clear();
                    BleMessage.BleState result = mBleMessage.bleDo(pack, packetBaseList);
                    // Losing the link during a transfer state ends the upgrade as DISCONNECT.
                    // BOOT, RECONNECT and the boot-entry states are left out because reconnects
                    // are expected there.
                    if ((mUpgradeProgress == STATE.WRITE || mUpgradeProgress == STATE.WRITEB ||
                            mUpgradeProgress == STATE.ERASE || mUpgradeProgress == STATE.ERASEB ||
                            mUpgradeProgress == STATE.VERIFY || mUpgradeProgress == STATE.VERIFYB ||
                            mUpgradeProgress == STATE.REBOOT || mUpgradeProgress == STATE.REBOOTB) && !mBleMessage.isConnected) {
                        mUpgradeProgress = STATE.DISCONNECT;
                    }
                    LogUtil.d("00000",mUpgradeProgress+"");
                    switch (mUpgradeProgress) {
                        // Starts a new connection to the stored device once, then waits tick by
                        // tick for isConnected before moving to CONNECT.
                        case CCONNECT:{
                            if (mBleMessage.isConnected) {
                                mUpgradeProgress = STATE.CONNECT;
                                mStartTimes = System.currentTimeMillis();
                            } else {
                                if (!oneBool[0]) {
                                    mBleMessage.disConnectDevice();
                                    mBleMessage.setCommunicating(false);
                                    mBleMessage.setCurrentDevice(new MyBluetoothDevice(mCurrentDeviceInfo.getMac(), mCurrentDeviceInfo.getUuid()));
                                    mBleMessage.startCommConn();
                                    oneBool[0] = true;
                                    mStartTimes = System.currentTimeMillis();
                                }
                            }
                            break;
                        }
                        case CONNECT:
                            // When the link communicates, sends the upgrade command. On the BLE
                            // path the command gets setBoolBlE(true). FA becomes 2 if the main
                            // image already succeeded (UPDATESTATE true) and 1 otherwise, and the
                            // boot state flags are reset.
                            if (result.equals(BleMessage.BleState.COMMUNICATION)) {
                                mBleMessage.setOTAUpgradeBool(false);
                                OTAUpgradeCmdReq reqCmd = new OTAUpgradeCmdReq();
                                if (pFABool) {
                                    callBackInfo.FA = callBackInfo.UPDATESTATE ? 2: 1;
                                    callBackInfo.UPDATE2 = 1;
                                    callBackInfo.UPDATESTATE = false;
                                    reqCmd.setBoolBlE(true);
                                    mBleMessage.setBootModeBool(false);
                                    mBleMessage.setBleOTAUpgradeBool(false);
                                    mBleMessage.mBootInfoModel.clear();
                                    mUpgradeProgress = STATE.BOOTB;
                                } else {
                                    mUpgradeProgress = STATE.BOOT;
                                }
                                mBleMessage.putPackBaseUser(reqCmd);
                                mStartTimes = System.currentTimeMillis();
                            } else {
                                // 判断设备是否已进入BOOT模式
                                isBoot();
                                // The device is already in boot mode, so only the BLE image can be
                                // written; the result is reported as a BLE-only upgrade.
                                if(mBleMessage.isBootModeBool()){
                                    callBackInfo.FA = 1;
                                    callBackInfo.UPDATE2 = 1;
                                    callBackInfo.UPDATESTATE = false;
                                }
                            }
                            break;
                        case BOOT: {
                            // Waits for OTAUpgradeCmdResp. Status 0 forces a fresh connection
                            // before erasing; status 1 keeps the link and skips the post-erase
                            // sleep; 2 or higher is an error.
                            if (packetBaseList.size() != 0) {
                                if (packetBaseList.get(0) instanceof OTAUpgradeCmdResp) {
                                    OTAUpgradeCmdResp resp = (OTAUpgradeCmdResp) packetBaseList.get(0);
                                    if (resp.getStatus() < 2) {
                                        if (resp.getStatus() == 0) {
                                            mBleMessage.disConnectDevice();
                                            mBleMessage.startCommConn();
                                            mUpgradeProgress = STATE.RECONNECT;
                                        } else {
                                            mUpgradeProgress = STATE.RECONNECT;
                                            sleepBool = false;
                                        }
                                        mStartTimes = System.currentTimeMillis();
                                        // Starts the 5 s retry clock for RECONNECT at the same
                                        // moment as the watchdog.
                                        mRetryTimes = mStartTimes;
                                    } else {
                                        mUpgradeProgress = STATE.ERROR;
                                    }
                                }
                            } else {
                                // No response yet, so the upgrade command is queued again on every
                                // tick until one arrives.
                                mBleMessage.setCommunicating(false);
                                OTAUpgradeCmdReq reqCmd = new OTAUpgradeCmdReq();
                                mBleMessage.putPackBaseUser(reqCmd);
                            }
                        }
                        break;
                        case RECONNECT:
                            // Once the link is back, asks the device to erase the whole app
                            // region, from the storage offset for getAppSize() bytes.
                            if (result.equals(BleMessage.BleState.COMMUNICATION)) {
                                OTAEraseReq reqPacket = new OTAEraseReq();
                                reqPacket.setStartAddress(faP.getAppStorageOffset());
                                reqPacket.setSize(faP.getAppSize());
                                mBleMessage.putPackBaseUser(reqPacket);
                                mUpgradeProgress = STATE.ERASE;
                                mStartTimes = System.currentTimeMillis();
                            } else {
                                // A retry every 5 s keeps its own clock, so the 15 s timeout
                                // still ends this state.
                                if ((System.currentTimeMillis() - mRetryTimes) > 5 * 1000) {
                                    mBleMessage.disConnectDevice();
                                    mBleMessage.startCommConn();
                                    mRetryTimes = System.currentTimeMillis();
                                }
                            }
                            break;
                        case ERASE:
                            if (packetBaseList.size() != 0) {
                                if (packetBaseList.get(0) instanceof OTAEraseResp) {
                                    OTAEraseResp resp = (OTAEraseResp) packetBaseList.get(0);
                                    // A successful erase starts streaming. The first 128 bytes go
                                    // out through WriteAF02 directly, without the putPackBaseUser
                                    // queue. Anything other than an erase response, or no
                                    // response, re-queues the erase on the next tick.
                                    mBleMessage.setOTAUpgradeBool(true);
                                    mBleMessage.clearPackBaseRead();
                                    if (resp.isStatus()) {
                                        if (sleepBool) {
                                            Thread.sleep(3000);
                                        }
                                        for (int i = 0; i < 128; i++) {
                                            mWriteBuf[i] = faP.getFirmwareDataList().get(i);
                                        }
                                        OTAWriteReq reqWrite = new OTAWriteReq();
                                        reqWrite.setStartAddress((int) (faP.getAppStorageOffset() + mWriteSize));
                                        reqWrite.setData(mWriteBuf);
                                        PacketBase.PackSend reqEn = PacketBase.assemblePackSend(reqWrite);
                                        // Data chunks go out on the AF02 write path. The checksum
                                        // later goes out on AF01.
                                        mBleMessage.currentDevice.WriteAF02(reqEn);
                                        mUpgradeProgress = STATE.WRITE;
                                        mStartTimes = System.currentTimeMillis();
                                    } else {
                                        mUpgradeProgress = STATE.ERROR;
                                    }
                                } else {
                                    mStartTimes = System.currentTimeMillis();
                                    OTAEraseReq reqPacket = new OTAEraseReq();
                                    reqPacket.setStartAddress(faP.getAppStorageOffset());
                                    reqPacket.setSize(faP.getAppSize());
                                    mBleMessage.putPackBaseUser(reqPacket);
                                }
                            } else {
                                mStartTimes = System.currentTimeMillis();
                                OTAEraseReq reqPacket = new OTAEraseReq();
                                reqPacket.setStartAddress(faP.getAppStorageOffset());
                                reqPacket.setSize(faP.getAppSize());
                                mBleMessage.putPackBaseUser(reqPacket);
                            }
                            break;
                        case WRITE:
                            // While the device object has mWriteAF02Bool set, the stored mPackSend
                            // is written again and responses are not examined.
                            if (mBleMessage.currentDevice.mWriteAF02Bool) {
                                mBleMessage.currentDevice.WriteAF02(mBleMessage.currentDevice.mPackSend);
                            } else {
                                if (packetBaseList.size() != 0 && packetBaseList.get(0) instanceof OTAWriteResp) {
                                    OTAWriteResp resp = (OTAWriteResp) packetBaseList.get(0);
                                    packetBaseList.clear();
                                    mBleMessage.clearPackBaseRead();
                                    if (resp.getStatus() == 0) {
                                        // A status-0 ack counts only if its address matches the
                                        // chunk just sent. Acks for other addresses are ignored
                                        // and the chunk is not advanced.
                                        if (resp.getStatAddress() == (int) (faP.getAppStorageOffset() + mWriteSize)) {
                                            mWriteSize += 128;
                                            // The local schedule hides the field, hence the
                                            // qualified name. For example, with 1000 bytes, 512
                                            // written and a factor of 0.5, 51200/1000 gives 51 by
                                            // integer division, times 0.5 gives 25.5, shown as
                                            // 25%.
                                            int schedule = (int) ((mWriteSize * 100) / (faP.getFirmwareDataList().size()) * UpgradeAllOTADialog.this.schedule);
                                            String mSchedule = schedule + "%";
                                            textView.setText(mSchedule);
                                            progressView.setPercent(schedule);
                                            // Done once the confirmed size reaches the image size.
                                            // For example, 1000 bytes take 8 chunks: the last
                                            // starts at 896 and is padded to 1024.
                                            if (mWriteSize >= faP.getFirmwareDataList().size()) {
                                                mBleMessage.setOTAUpgradeBool(false);
                                                OTAChecksumReq v = new OTAChecksumReq();
                                                long check = 0;
                                                // Checksum over size/4 little-endian 32-bit words,
                                                // so any trailing size%4 bytes are left out. For
                                                // example, bytes 01 02 03 04 add 0x04030201. The sum
                                                // is kept in a long, and the size sent is the
                                                // whole-word count times 4.
                                                int sizes = faP.getFirmwareDataList().size() / 4;
                                                for (int i = 0; i < sizes; i++) {
                                                    // 按小端拼成一个32位字后累加
                                                    long word = (faP.getFirmwareDataList().get(i * 4 + 3) & 0XFF);
                                                    word = word << 8;
                                                    word += (faP.getFirmwareDataList().get(i * 4 + 2) & 0XFF);
                                                    word = word << 8;
                                                    word += (faP.getFirmwareDataList().get(i * 4 + 1) & 0XFF);
                                                    word = word << 8;
                                                    word += (faP.getFirmwareDataList().get(i * 4 + 0) & 0XFF);
                                                    check += word;
                                                }
                                                v.setAppChecksum(check);
                                                v.setSize(sizes * 4);
                                                v.setStartAddress((int) faP.getAppStorageOffset());
                                                PacketBase.PackSend reqEn = PacketBase.assemblePackSend(v);
                                                mBleMessage.currentDevice.WriteAF01(reqEn);
                                                mStartTimes = System.currentTimeMillis();
                                                mUpgradeProgress = STATE.VERIFY;
                                            } else {
                                                // Builds the next chunk from mWriteSize,
                                                // zero-filling any positions past the end of the
                                                // image.
                                                int mSize = faP.getFirmwareDataList().size();
                                                for (int i = 0; i < 128; i++) {
                                                    int len = mWriteSize + i;
                                                    if (len < mSize) {
                                                        mWriteBuf[i] = faP.getFirmwareDataList().get(len);
                                                    } else {
                                                        mWriteBuf[i] = 0x00;
                                                    }
                                                }
                                                OTAWriteReq reqWrite = new OTAWriteReq();
                                                reqWrite.setStartAddress((int) (faP.getAppStorageOffset() + mWriteSize));
                                                reqWrite.setData(mWriteBuf);
                                                PacketBase.PackSend reqEn = PacketBase.assemblePackSend(reqWrite);
                                                mBleMessage.currentDevice.WriteAF02(reqEn);
                                                mStartTimes = System.currentTimeMillis();
                                            }
                                        }
                                    } else if (resp.getStatus() == 0xFE || resp.getStatus() == 0xFD) {
                                        if (resp.getStatAddress() == 0) {
                                            mWriteSize = 0;
                                            for (int i = 0; i < 128; i++) {
                                                mWriteBuf[i] = faP.getFirmwareDataList().get(i);
                                            }
                                            OTAWriteReq reqWrite = new OTAWriteReq();
                                            reqWrite.setStartAddress((int) (faP.getAppStorageOffset() + mWriteSize));
                                            reqWrite.setData(mWriteBuf);
                                            PacketBase.PackSend reqEn = PacketBase.assemblePackSend(reqWrite);
                                            mBleMessage.currentDevice.WriteAF02(reqEn);
                                            mStartTimes = System.currentTimeMillis();
                                        } else {
                                            mWriteSize = (int) (resp.getStatAddress() - faP.getAppStorageOffset());
                                        }

                                        if (resp.getStatAddress() == (int) (faP.getAppStorageOffset() + mWriteSize)) {
                                            mWriteSize += 128;
                                            if (mWriteSize >= faP.getFirmwareDataList().size()) {
                                                mBleMessage.setOTAUpgradeBool(false);
                                                OTAChecksumReq v = new OTAChecksumReq();
                                                long check = 0;
                                                int sizes = faP.getFirmwareDataList().size() / 4;
                                                for (int i = 0; i < sizes; i++) {
                                                    // 按小端拼成一个32位字后累加
                                                    long word = (faP.getFirmwareDataList().get(i * 4 + 3) & 0XFF);
                                                    word = word << 8;
                                                    word += (faP.getFirmwareDataList().get(i * 4 + 2) & 0XFF);
                                                    word = word << 8;
                                                    word += (faP.getFirmwareDataList().get(i * 4 + 1) & 0XFF);
                                                    word = word << 8;
                                                    word += (faP.getFirmwareDataList().get(i * 4 + 0) & 0XFF);
                                                    check += word;
                                                }
                                                v.setAppChecksum(check);
                                                v.setSize(sizes * 4);
                                                v.setStartAddress((int) faP.getAppStorageOffset());
                                                PacketBase.PackSend reqEn = PacketBase.assemblePackSend(v);
                                                mBleMessage.currentDevice.WriteAF01(reqEn);
                                                mStartTimes = System.currentTimeMillis();
                                                mUpgradeProgress = STATE.VERIFY;
                                            } else {
                                                int mSize = faP.getFirmwareDataList().size();
                                                for (int i = 0; i < 128; i++) {
                                                    int len = mWriteSize + i;
                                                    if (len < mSize) {
                                                        mWriteBuf[i] = faP.getFirmwareDataList().get(len);
                                                    } else {
                                                        mWriteBuf[i] = 0x00;
                                                    }
                                                }
                                                OTAWriteReq reqWrite = new OTAWriteReq();
                                                reqWrite.setStartAddress((int) (faP.getAppStorageOffset() + mWriteSize));
                                                reqWrite.setData(mWriteBuf);
                                                PacketBase.PackSend reqEn = PacketBase.assemblePackSend(reqWrite);
                                                mBleMessage.currentDevice.WriteAF02(reqEn);
                                                mStartTimes = System.currentTimeMillis();
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        case VERIFY:
                            // A passing checksum queues the reboot request. A failing one is an
                            // error. Without a response the state waits, bounded by the watchdog.
                            if (packetBaseList.size() != 0) {
                                if (packetBaseList.get(0) instanceof OTAChecksumResp) {
                                    OTAChecksumResp resp = (OTAChecksumResp) packetBaseList.get(0);
                                    if (resp.isStatus()) {
                                        mBleMessage.setOTAUpgradeBool(false);
                                        OTARebootReq reqReboot = new OTARebootReq();
                                        mBleMessage.putPackBaseUser(reqReboot);
                                        mUpgradeProgress = STATE.REBOOT;
                                        mStartTimes = System.currentTimeMillis();
                                    } else {
                                        mUpgradeProgress = STATE.ERROR;
                                    }
                                }
                            }
                            break;
                        case REBOOT:
                            mBleMessage.setCommunicating(true);
                            if (packetBaseList.size() != 0) {
                                // Any OTARebootResp counts as success. The communicating flag is
                                // set for the tick and cleared again when nothing arrived.
                                if (packetBaseList.get(0) instanceof OTARebootResp) {
                                    mUpgradeProgress = STATE.SUCCESS;
                                    mStartTimes = System.currentTimeMillis();
                                }
                            }else{
                                mBleMessage.setCommunicating(false);
                            }
                            break;
                        case SUCCESS: {
                            // When a BLE image is also pending, it marks the main image done and
                            // goes back to CONNECT. Because UPDATESTATE is now true, CONNECT
                            // reports FA 2 for the combined job.
                            callBackInfo.UPDATESTATE = true;
                            if (faB != null) {
                                mBleMessage.setOTAUpgradeBool(false);
                                pFABool = true;
                                mUpgradeProgress = STATE.CONNECT;
                                mStartTimes = System.currentTimeMillis();
                            } else {
                                callBackInfo.FA = 0;
                                exit(true, callBackInfo);
                            }
                        }
                        break;
                        case BOOTB:
                            // Waits until BleMessage reports boot mode; isBoot then reconnects and
                            // moves on to UPGRADEB.
                            isBoot();
                            break;
                        case UPGRADEB: {
                            // After the boot-mode link communicates, loads the BLE image and
                            // writes the two-byte FEE1 command. BOOTINFOB repeats that command
                            // until the boot info arrives. Until then the watchdog is stretched to
                            // 60 s.
                            if (BleMessage.BleState.COMMUNICATION == result) {
                                realBuffer = faB.getAllocate().array();
                                mBleMessage.setOTAUpgradeBool(true);
                                mBleMessage.mBootInfoModel.clear();
                                byte[] bytes = new byte[]{(byte) 0x84, (byte) 0x12};
                                mBleMessage.currentDevice.writeFEE1(bytes);
                                mStartTimes = System.currentTimeMillis();
                                mTimeOut = 15000;
                                mUpgradeProgress = STATE.BOOTINFOB;
                            } else {
                                mTimeOut = 60 * 1000;
                            }
                        }
                        break;
                        case BOOTINFOB: {
                            // Sends the same command on every tick until mBootInfoModel reports a
                            // block size above 100.
                            if (mBleMessage.mBootInfoModel.getBlockSize() > 100) {
                                mStartTimes = System.currentTimeMillis();
                                mUpgradeProgress = STATE.ERASEB;
                            } else {
                                byte[] bytes = new byte[]{(byte) 0x84, (byte) 0x12};
                                mBleMessage.currentDevice.writeFEE1(bytes);
                            }
                        }
                        break;
                        case ERASEB: {
                            // Acts only after 3 s in this state. The erase covers ceil(totalLen /
                            // blockSize) blocks; for example, 10000 bytes with 4096-byte blocks
                            // gives (10000+4095)/4096 = 3. It then polls FEE1 by reading until
                            // isBleOTAUpgradeBool turns true, and moves on to WRITEB.
                            if (System.currentTimeMillis() - mStartTimes > 3000) {
                                if (mBleMessage.currentDevice.mWriteFEE1Bool) {
                                    if(!mEraseBool){
                                        if (mBleMessage.mBootInfoModel.getBlockSize() > 100) {
                                            mEraseBool = true;
                                            int blockNum = (faB.getTotalLen() + (mBleMessage.mBootInfoModel.getBlockSize() - 1)) / mBleMessage.mBootInfoModel.getBlockSize();
                                            byte[] bytes = CommandUtil571.getEraseCommand(faB.getMinAddr(), blockNum);
                                            mBleMessage.currentDevice.writeFEE1(bytes);
                                        }
                                    }
                                    if (mBleMessage.isBleOTAUpgradeBool()) {
                                        mStartTimes = System.currentTimeMillis();
                                        mUpgradeProgress = STATE.WRITEB;
                                    } else {
                                        mBleMessage.mBluetoothGatt.readCharacteristic(mBleMessage.characteristicFEE1);
                                    }
                                }else{
                                    mEraseBool = false;
                                    byte[] bytes = new byte[]{(byte) 0x84, (byte) 0x12};
                                    mBleMessage.currentDevice.writeFEE1(bytes);
                                }
                            }
                        }
                        break;
                        case WRITEB: {
                            // The length is taken at the current offset, before it advances. The
                            // length of each sent chunk is kept for the retry branch below.
                            int writeLen = CommandUtil571.getProgrammeLength(realBuffer, offset);
                            LogUtil.d("programmeLength", String.valueOf(offset));
                            // A true ready flag lets the next chunk go, and the flag is cleared
                            // just before each send. When offset equals the buffer length nothing
                            // is sent; the 100-byte push lets the following tick move to VERIFYB.
                            if (mBleMessage.isBleOTAUpgradeBool()) {
                                mWriteTimes = System.currentTimeMillis();
                                if (offset <= realBuffer.length) {
                                    byte[] bytes = CommandUtil571.getProgrammeCommand(offset + faB.getMinAddr(), realBuffer, offset);
                                    if (offset == realBuffer.length) {
                                        offset += 100;
                                    } else {
                                        mBleMessage.setBleOTAUpgradeBool(false);
                                        offset += writeLen;
                                        mLastWriteLen = writeLen;
                                        mBleMessage.currentDevice.writeFEE1(bytes);
                                    }
                                    // Percent of realBuffer sent, scaled and shifted. For example,
                                    // 5000 of 20000 bytes gives 25 with factor 1, or 12 + 50 = 62
                                    // with factor 0.5.
                                    int schedules = (int) (((double) Math.min(offset, realBuffer.length) / (double) realBuffer.length) * 100 * UpgradeAllOTADialog.this.schedule);
                                    int schedule = schedules + (UpgradeAllOTADialog.this.schedule == 0.5 ? 50: 0);
                                    String mSchedule = schedule + "%";
                                    LogUtil.d("percentage", String.valueOf(schedule));
                                    textView.setText(mSchedule);
                                    progressView.setPercent(schedule);
                                    // The watchdog resets only when the shown percent changes. If
                                    // the percent stays frozen for mTimeOut, the upgrade times
                                    // out.
                                    if(!bleProgressValue.equals(mSchedule)){
                                        mStartTimes = System.currentTimeMillis();
                                    }
                                    bleProgressValue = mSchedule;
                                } else {
                                    mStartTimes = System.currentTimeMillis();
                                    mUpgradeProgress = STATE.VERIFYB;
                                }
                            } else {
                                long currentTime = System.currentTimeMillis();
                                // Elapsed time in whole seconds, so more than 1 means at least
                                // 2000 ms. Then the offset rewinds by the last chunk length and
                                // the flag reopens, and the same chunk is sent again.
                                long l = (currentTime - mWriteTimes) / 1000;
                                if (l > 1) {
                                    mStartTimes = System.currentTimeMillis();
                                    mBleMessage.setBleOTAUpgradeBool(true);
                                    offset = offset - mLastWriteLen;
                                }
                            }
                        }
                        break;
                        case VERIFYB: {
                            // Sends the checksum command for the whole buffer and clears the ready
                            // flag, so REBOOTB waits for the device to raise it again.
                            byte[] bytes = CommandUtil571.getChecksumCommand(faB.getMinAddr(), faB.getChecksum(), realBuffer.length);
                            mBleMessage.currentDevice.writeFEE1(bytes);
                            mBleMessage.setBleOTAUpgradeBool(false);
                            mUpgradeProgress = STATE.REBOOTB;
                            mStartTimes = System.currentTimeMillis();
                        }
                        break;
                        case REBOOTB: {
                            // Reads FEE1 on every tick. Once the ready flag is set, it waits 100
                            // ms and writes the end command.
                            mBleMessage.mBluetoothGatt.readCharacteristic(mBleMessage.characteristicFEE1);
                            if (mBleMessage.isBleOTAUpgradeBool()) {
                                byte[] bytes = CommandUtil571.getEndCommand();
                                Thread.sleep(100);
                                mBleMessage.currentDevice.writeFEE1(bytes);
                                mUpgradeProgress = STATE.SUCCESSB;
                            }
                        }
                        break;
                        case SUCCESSB:
                            // FA keeps the value CONNECT set for the BLE path: 1, or 2 after a
                            // main upgrade.
                            callBackInfo.UPDATESTATE = true;
                            exit(true, callBackInfo);
                            break;
                        // Every failure state ends the same way; exit picks the message from the
                        // state that is still current.
                        case ERROR:
                        case TIMEOUT:
                        case DISCONNECT:
                            callBackInfo.UPDATESTATE = false;
                            exit(false, callBackInfo);
                            break;
                        // TRY_CONNECT, BOOTBB and END have no step here.
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // An exception from any step, including an interrupted sleep, is printed. The
                    // loop keeps running, and only the watchdog ends it.
                    e.printStackTrace();
                }
                // Every step that makes progress resets mStartTimes. Going longer than
                // mTimeOut without one moves to TIMEOUT, also when a state keeps throwing.
                if (mUpgradeProgress != STATE.END && (System.currentTimeMillis() - mStartTimes) > mTimeOut) {
                    mUpgradeProgress = STATE.TIMEOUT;
                }
                // Reschedules every 70 ms until exit sets END.
                if (mUpgradeProgress != STATE.END) {
                    Message messageDelayed = handler.obtainMessage();
                    handler.sendMessageDelayed(messageDelayed, 70);
                }
            }
        };
        // The first tick is posted at once.
        Message message = handler.obtainMessage();
        handler.sendMessage(message);
    }

    /**
     * Ends the upgrade. It shows a toast chosen by the outcome and, on success, a notification. It
     * resets the device ID for any job other than main-only, disconnects, dismisses the dialog,
     * clears the boot and OTA flags and calls the callback. It needs the fragment attached,
     * because it calls getActivity() and getResources(). END is set last so the check after the
     * switch stops rescheduling.
     */
    private void exit(boolean bool, CallBackInfo callBackInfo) {
        if (bool) {
            Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.update_completed), Toast.LENGTH_LONG).show();
            MyNotification.Notification(getActivity().getApplicationContext(), mName, getResources().getString(R.string.upgrade_device_firmware) + ":" + getResources().getString(R.string.update_completed));
        } else {
            if (mUpgradeProgress == STATE.ERROR) {
                Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.update_failed), Toast.LENGTH_LONG).show();
            } else if (mUpgradeProgress == STATE.TIMEOUT) {
                // A timeout also marks the link as disconnected.
                mBleMessage.setConnected(false);
                Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.update_timeout), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.device_disconnect), Toast.LENGTH_LONG).show();
            }
        }
        if (callBackInfo.FA != 0) {
            mBleMessage.setDeviceID("00000000");
        }
        mBleMessage.disConnectDevice();
        textView = null;
        progressView = null;
        dialog.dismiss();
        dialog.cancel();
        dialogView = null;

        mBleMessage.setBootModeBool(false);
        mBleMessage.setOTAUpgradeBool(false);
        if (upCallback != null) {
            upCallback.UpgradeState(bool, callBackInfo);
        }
        mUpgradeProgress = STATE.END;
    }
    /**
     * Runs only when BleMessage reports boot mode. It drops the link, sets a fixed device ID,
     * rebuilds the device from the stored MAC and UUID, reconnects and moves to UPGRADEB.
     * Otherwise it changes nothing.
     */
    private void isBoot(){
        if (mBleMessage.isBootModeBool()) {
            mBleMessage.disConnectDevice();
            mBleMessage.setDeviceID("81050000");
            mBleMessage.setCommunicating(false);
            mBleMessage.setCurrentDevice(new MyBluetoothDevice(mCurrentDeviceInfo.getMac(), mCurrentDeviceInfo.getUuid()));
            mBleMessage.startCommConn();
            mStartTimes = System.currentTimeMillis();
            mUpgradeProgress = STATE.UPGRADEB;
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_upgrade, null);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false; // 默认返回 false
            }
        });
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = PxConverter.dp2px(getActivity(), 270);
        dialog.getWindow().setAttributes(layoutParams);
        progressView = dialogView.findViewById(R.id.progress_v);
        progressView.setPercent(0);
        textView = dialogView.findViewById(R.id.text_v);
        textView.setText("0%");
        return dialog;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dialog.dismiss();
        dialog.cancel();
        dialogView = null;
        dialog = null;
        textView = null;
        progressView = null;
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if(dialog != null ){
            dialog.dismiss();
        }
    }

    /**
     * States of the upgrade loop. CCONNECT through SUCCESS flash the main image; BOOTB through
     * SUCCESSB flash the BLE image. ERROR, TIMEOUT and DISCONNECT lead to exit(false), and END
     * halts the handler.
     */
    public enum STATE {
        /**
         * 正常固件升级
         */
        CCONNECT,
        /**
         * 如果是正常连接成功
         */
        CONNECT,
        BOOT,
        TRY_CONNECT,
        RECONNECT,
        ERASE,
        WRITE,
        VERIFY,
        REBOOT,
        SUCCESS,

        /**
         * BLE升级
         */
        BOOTB,
        BOOTBB,
        UPGRADEB,
        BOOTINFOB,
        ERASEB,
        WRITEB,
        VERIFYB,
        REBOOTB,
        SUCCESSB,


        ERROR,
        TIMEOUT,
        DISCONNECT,
        END,
    }
}
