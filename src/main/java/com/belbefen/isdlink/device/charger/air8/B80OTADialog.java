/*
 * Runs a firmware upgrade over BLE as a polled state machine inside a progress dialog the user
 * cannot close. show() opens the dialog and starts a main-looper Handler that ticks every 50 ms
 * until the state reaches END. Each tick pulls the next packet from the shared BleMessage
 * singleton, hands it to bleDo, and advances mUpgradeProgress from the first decoded response:
 * CONNECT, UPGRADE, WRITE, VERIFY, REBOOT, then SUCCESS, or ERROR, TIMEOUT or DISCONNECT. The
 * image goes out in 200-byte chunks, and the text and bar are updated after each one. Each
 * terminal state dismisses the dialog, clears the OTA flag, disconnects and reports 0 for success
 * or 1 otherwise.
 */
package com.belbefen.isdlink.device.charger.air8;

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
import com.belbefen.isdlink.ble.packet.ota.OTARebootReq;
import com.belbefen.isdlink.ble.packet.ota.OTARebootResp;
import com.belbefen.isdlink.ble.packet.ota.OTAUpgradeCmdReq;
import com.belbefen.isdlink.ble.packet.ota.OTAUpgradeCmdResp;
import com.belbefen.isdlink.ble.packet.ota.OTAWriteReq;
import com.belbefen.isdlink.ble.packet.ota.OTAWriteResp;
import com.belbefen.isdlink.universalview.UpgradeProgressView;
import com.belbefen.isdlink.universalview.dialog.OTACompleted;
import com.belbefen.isdlink.universalview.dialog.OTADialogCallback;
import co.belbefen.isdlink.util.LogUtil;
import com.belbefen.isdlink.util.MyNotification;
import com.belbefen.isdlink.util.PxConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * 升级弹窗
 */
public class B80OTADialog extends DialogFragment {

    /**
     * Told 0 on success and 1 on error or timeout; not called on disconnect.
     */
    private OTACompleted mOTACompleted;
    /**
     * Told 0 on success and 1 on error, timeout or disconnect.
     */
    private OTADialogCallback mOTADialogCallback;
    private TextView textView;//升级的进度状态文本
    private UpgradeProgressView progressView;//升级进度动画条

    /**
     * Created in show(); drives the polling loop by re-posting one empty message to itself after
     * each tick, and is emptied in onDestroy.
     */
    private Handler handler;

    /**
     * Values of mUpgradeProgress; the handler's switch has a case for each of them except END,
     * which stops the loop instead.
     */
    private static final int CONNECT = 0;//连接
    private static final int UPGRADE = 1;//判断设备是否允许升级
    private static final int WRITE = 4;//升级
    private static final int VERIFY = 5;//验证升级是否成功
    private static final int REBOOT = 6;//重启
    private static final int SUCCESS = 7;//升级成功
    private static final int ERROR = 8;//升级失败
    private static final int TIMEOUT = 9;//超时判断
    private static final int END = 10;//结束
    private static final int DISCONNECT = 12;//BLE断开连接

    private View dialogView;
    private Dialog dialog;

    /**
     * Last assembled chunk, kept so the WRITE step can write it again while the previous write is
     * not yet confirmed by both gate flags.
     */
    private PacketBase.PackSend packSend;
    /**
     * Whole seconds since mStartTimes, recomputed by most cases; once it exceeds mTimeOut the next
     * tick switches to TIMEOUT. Each step that makes progress resets mStartTimes and this to zero,
     * so the limit applies per step, not to the whole upgrade.
     */
    private long mTimes = 0L;//记录通信计时时间
    private long mStartTimes = 0L;
    /**
     * Limit in seconds for mTimes: 25 until the checksum request is sent, then 20 for the rest of
     * the run.
     */
    private long mTimeOut = 25L;
    private int mUpgradeProgress = CONNECT;//升级的进度状态，从0开始，结束为10
    /**
     * Byte offset into the firmware image of the next chunk; also overwritten by the start address
     * reported in an OTAWriteResp.
     */
    private int mWriteSize = 0;//已经发送的byte[]长度
    /**
     * Shared BLE session whose queue, flags and connection state this dialog reads and changes on
     * every tick.
     */
    private final BleMessage mBleMessage = BleMessage.getInstance();

    /**
     * Passed to MyNotification together with the success and timeout messages.
     */
    public String mName = "";

    public void setOTACompleted(OTACompleted oTACompleted) {
        mOTACompleted = oTACompleted;
    }

    public void setOTADialogCallback(OTADialogCallback oTADialogCallback) {
        mOTADialogCallback = oTADialogCallback;
    }

    /**
     * Shows the dialog and starts upgrading the given image, which must hold at least 200 bytes
     * for the first chunk. The first tick is posted at once; later ticks follow every 50 ms until
     * a terminal state sets END.
     */
    public void show(FragmentManager manager, byte[] bytes) {
        show(manager, "UpgradeOTADialog");

        // Reused on every tick: cleared, then filled by bleDo with the responses decoded from the
        // current packet; only its first element is inspected.
        List<PacketBase> packetBaseList = new ArrayList<>();

        mStartTimes = System.currentTimeMillis();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                try {

                    PacketBase packetBase = mBleMessage.getNextPack();
                    packetBaseList.clear();

                    BleMessage.BleState bleState = mBleMessage.bleDo(packetBase, packetBaseList);

                    // Uses mTimes from the previous tick, so a step that stalls for more than
                    // mTimeOut seconds is replaced by TIMEOUT on this one, whatever state it was
                    // in.
                    if (mTimes > mTimeOut) {
                        LogUtil.d("超时", "超时");
                        mUpgradeProgress = TIMEOUT;
                    }
                    LogUtil.d("升级start", String.valueOf(mUpgradeProgress));
                    switch (mUpgradeProgress) {
                        case CONNECT://连接及初始状态
                            // Waits until bleDo reports COMMUNICATION, then queues the upgrade
                            // command and restarts the step timer; until then only the elapsed
                            // time advances.
                            mBleMessage.setCommunicating(false);
                            mTimes = (System.currentTimeMillis() - mStartTimes) / 1000L;
                            if (bleState.equals(BleMessage.BleState.COMMUNICATION)) {
                                OTAUpgradeCmdReq otaUpgradeCmdReq = new OTAUpgradeCmdReq();
                                otaUpgradeCmdReq.setBoolBlE(true);
                                mBleMessage.putPackBaseUser(otaUpgradeCmdReq);
                                mUpgradeProgress = UPGRADE;//正式进行升级
                                mStartTimes = System.currentTimeMillis();
                                mTimes = 0L;
                            }
                            break;
                        case UPGRADE://判断设备是否允许升级
                            mTimes = (System.currentTimeMillis() - mStartTimes) / 1000L;
                            if (packetBaseList.size() != 0) {
                                if (packetBaseList.get(0) instanceof OTAUpgradeCmdResp) {
                                    OTAUpgradeCmdResp otaUpgradeCmdResp = (OTAUpgradeCmdResp) packetBaseList.get(0);
                                    int status = otaUpgradeCmdResp.getStatus();

                                    // Status values below 2 start the transfer; any other value
                                    // ends in ERROR.
                                    if (status < 2) {//升级
                                        // Clears both write gates; WRITE sends the next chunk only
                                        // after both are true again.
                                        mBleMessage.mBleGattCallback.writeBool = false;//判断是否可以发送特征命令，默认可以发送
                                        mBleMessage.currentDevice.mWriteAF01Bool = false;//发送AF01发送限制
                                        mBleMessage.setOTAUpgradeBool(true);
                                        // 升级包起始报文属于初次发包 跳转到WRITE
                                        byte[] byt = new byte[200];
                                        // Copies the first 200 bytes; a shorter image throws here,
                                        // the catch below prints it and the state stays UPGRADE
                                        // for the next tick.
                                        System.arraycopy(bytes, 0, byt, 0, 200);
                                        OTAWriteReq otaWriteReq1 = new OTAWriteReq();
                                        otaWriteReq1.setOldBool(true);
                                        otaWriteReq1.setBoolBlE(true);
                                        // The start address field gets 200, the same value as the
                                        // chunk length, as later chunks also do.
                                        otaWriteReq1.setStartAddress(200);
                                        otaWriteReq1.setData(byt);
                                        mWriteSize = 200;
                                        packSend = PacketBase.assemblePackSend(otaWriteReq1);
                                        mBleMessage.currentDevice.WriteAF01(packSend);
                                        mUpgradeProgress = WRITE;
                                    } else {
                                        mUpgradeProgress = ERROR;
                                    }
                                }
                            } else {
                                //代表没有处理完，还需要进行数据接收
                                mBleMessage.setCommunicating(false);
                                // No response decoded yet: queue the upgrade command again, this
                                // time without setBoolBlE(true).
                                OTAUpgradeCmdReq otaUpgradeCmdReq = new OTAUpgradeCmdReq();
                                mBleMessage.putPackBaseUser(otaUpgradeCmdReq);
                            }
                            break;
                        case WRITE://发送数据
                            mTimes = (System.currentTimeMillis() - mStartTimes) / 1000L;
                            // A new chunk goes out only when both gates, cleared before every
                            // write, are true again; otherwise the else branch writes packSend
                            // again.
                            if (mBleMessage.mBleGattCallback.writeBool && mBleMessage.currentDevice.mWriteAF01Bool) {
                                if (mWriteSize < bytes.length) {
                                    mBleMessage.mBleGattCallback.writeBool = false;//发送AF01发送限制
                                    mBleMessage.currentDevice.mWriteAF01Bool = false;//发送AF01发送限制
                                    byte[] byt;
                                    //剩余未发送的数据长度（固件总长度-已发送长度）大于200字节就发送200字节，反之就发送全部未发送的
                                    if ((mWriteSize + 200) < bytes.length) {
                                        byt = new byte[200];
                                        for (int i = 0; i < 200; i++) {
                                            byt[i] = bytes[mWriteSize + i];
                                        }
                                    } else {
                                        byt = new byte[(bytes.length - mWriteSize)];
                                        for (int i = 0; i < (bytes.length - mWriteSize); i++) {
                                            byt[i] = bytes[mWriteSize + i];
                                        }
                                    }
                                    OTAWriteReq otaWriteReq = new OTAWriteReq();
                                    otaWriteReq.setOldBool(true);
                                    otaWriteReq.setBoolBlE(true);
                                    // The start address field carries the chunk length, so a final
                                    // chunk of 100 bytes sends 100.
                                    otaWriteReq.setStartAddress(byt.length);
                                    otaWriteReq.setData(byt);
                                    packSend = PacketBase.assemblePackSend(otaWriteReq);
                                    mBleMessage.currentDevice.WriteAF01(packSend);

                                    mWriteSize += byt.length;
                                    mStartTimes = System.currentTimeMillis();
                                    mTimes = 0L;
                                    // Integer percentage: 400 of 1000 bytes sent gives 400 * 100 /
                                    // 1000 = 40.
                                    int writeSize = mWriteSize * 100 / bytes.length;
                                    String percent = writeSize + "%";
                                    textView.setText(percent);
                                    progressView.setPercent(writeSize);
                                } else {
                                    //发送完成进入校验
                                    OTAChecksumReq otaChecksumReq = new OTAChecksumReq();
                                    // Whole image sent: request a checksum with zero checksum,
                                    // size and address, and shorten the timeout to 20 seconds for
                                    // verification and reboot.
                                    otaChecksumReq.setBoolBlE(true);
                                    otaChecksumReq.setAppChecksum(0L);
                                    otaChecksumReq.setSize(0);
                                    otaChecksumReq.setStartAddress(0);
                                    PacketBase.PackSend otaChecksumReq_PackSend = PacketBase.assemblePackSend(otaChecksumReq);
                                    mBleMessage.currentDevice.WriteAF01(otaChecksumReq_PackSend);
                                    mStartTimes = System.currentTimeMillis();
                                    mTimes = 0L;
                                    mTimeOut = 20L;
                                    mUpgradeProgress = VERIFY;
                                }
                            } else {
                                // Writes the previous chunk again on every 50 ms tick until both
                                // gates are set.
                                mBleMessage.currentDevice.WriteAF01(packSend);
                                LogUtil.d("发送失败", "发送失败");
                            }
                            //一直处理
                            if (packetBaseList.size() != 0) {
                                if (packetBaseList.get(0) instanceof OTAWriteResp) {
                                    OTAWriteResp writeResp = (OTAWriteResp) packetBaseList.get(0);
                                    mWriteSize = writeResp.getStatAddress();//续传要用到
                                }
                            }
                            // A lost link overrides whatever state this tick chose; the same check
                            // follows VERIFY and REBOOT.
                            if (!mBleMessage.isConnected) {
                                mUpgradeProgress = DISCONNECT;
                            }
                            break;
                        case VERIFY://校验一致性
                            mTimes = (System.currentTimeMillis() - mStartTimes) / 1000L;
                            if (packetBaseList.size() != 0) {
                                // A true checksum result sends the reboot request and moves to
                                // REBOOT; false ends in ERROR; other responses are ignored until
                                // the timeout.
                                if (packetBaseList.get(0) instanceof OTAChecksumResp) {
                                    OTAChecksumResp otaChecksumResp = (OTAChecksumResp) packetBaseList.get(0);
                                    boolean status = otaChecksumResp.isStatus();
                                    if (status) {
                                        mStartTimes = System.currentTimeMillis();
                                        mTimes = 0L;
                                        OTARebootReq otaRebootReq = new OTARebootReq();
                                        otaRebootReq.setBoolBlE(true);
                                        PacketBase.PackSend otaRebootReq_PackSend = PacketBase.assemblePackSend(otaRebootReq);
                                        mBleMessage.currentDevice.WriteAF01(otaRebootReq_PackSend);
                                        mUpgradeProgress = REBOOT;
                                    } else {
                                        mUpgradeProgress = ERROR;
                                    }
                                }
                            }
                            if (!mBleMessage.isConnected) {
                                mUpgradeProgress = DISCONNECT;
                            }
                            break;
                        case REBOOT://监测单片机重启是否成功
                            mTimes = (System.currentTimeMillis() - mStartTimes) / 1000L;
                            // On every REBOOT tick BleMessage may communicate and leaves OTA mode;
                            // communicating is switched off again whenever no response was
                            // decoded.
                            mBleMessage.setCommunicating(true);
                            mBleMessage.setOTAUpgradeBool(false);
                            if (packetBaseList.size() != 0) {
                                // Any OTARebootResp counts as success, whatever its content.
                                if (packetBaseList.get(0) instanceof OTARebootResp) {
                                    //重启成功
                                    mUpgradeProgress = SUCCESS;
                                }
                            } else {
                                mBleMessage.setCommunicating(false);
                            }
                            if (!mBleMessage.isConnected) {
                                mUpgradeProgress = DISCONNECT;
                            }
                            break;
                        case SUCCESS:
                            mTimes = (System.currentTimeMillis() - mStartTimes) / 1000L;
                            // The terminal cases share one teardown: message, drop view
                            // references, dismiss the dialog, clear the OTA flag, set END so no
                            // further tick is posted, and disconnect before calling back.
                            Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.update_completed), Toast.LENGTH_LONG).show();
                            MyNotification.Notification(getActivity().getApplicationContext(), mName, getResources().getString(R.string.upgrade_device_firmware) + ":" + getResources().getString(R.string.update_completed));

                            textView = null;
                            progressView = null;
                            dialog.dismiss();
                            dialog.cancel();
                            dialogView = null;
                            mBleMessage.setOTAUpgradeBool(false);
                            mUpgradeProgress = END;
                            mBleMessage.onceDisconnect();
                            if (mOTACompleted != null) {
                                // 0 signals success to both callbacks.
                                mOTACompleted.oTACompleted(0);
                            }
                            if (mOTADialogCallback != null) {
                                mOTADialogCallback.otaDialogCallback(0);
                            }
                            break;
                        case ERROR:
                            mTimes = (System.currentTimeMillis() - mStartTimes) / 1000L;
                            // ERROR shows only a toast, without a system notification, and reports
                            // 1.
                            Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.update_failed), Toast.LENGTH_LONG).show();

                            textView = null;
                            progressView = null;
                            dialog.dismiss();
                            dialog.cancel();
                            dialogView = null;
                            mBleMessage.setOTAUpgradeBool(false);
                            mUpgradeProgress = END;
                            // 断开ble
                            mBleMessage.onceDisconnect();
                            if (mOTACompleted != null) {
                                mOTACompleted.oTACompleted(1);
                            }
                            if (mOTADialogCallback != null) {
                                mOTADialogCallback.otaDialogCallback(1);
                            }
                            break;
                        case TIMEOUT:
                            // TIMEOUT leaves mTimes unchanged and also posts a notification.
                            Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.update_timeout), Toast.LENGTH_LONG).show();
                            MyNotification.Notification(getActivity().getApplicationContext(), mName, getResources().getString(R.string.upgrade_device_firmware) + ":" + getResources().getString(R.string.update_timeout));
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
                            // DISCONNECT reports only to mOTADialogCallback; mOTACompleted is not
                            // called.
                            Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.device_disconnect), Toast.LENGTH_LONG).show();
                            textView = null;
                            progressView = null;
                            dialog.dismiss();
                            dialog.cancel();
                            dialogView = null;
                            mBleMessage.setOTAUpgradeBool(false);
                            mUpgradeProgress = END;
                            mBleMessage.onceDisconnect();
                            if (mOTADialogCallback != null) {
                                mOTADialogCallback.otaDialogCallback(1);
                            }
                            break;
                    }
                } catch (Exception e) {
                    // Any exception in a tick is printed and polling goes on, because the
                    // rescheduling below runs either way.
                    e.printStackTrace();
                }

                // END is the only state that stops polling here; onDestroy also stops it by
                // clearing the handler's queue.
                if (mUpgradeProgress != END) {
                    Message message = handler.obtainMessage();
                    handler.sendMessageDelayed(message, 50);
                }
            }
        };
        // The first tick runs as soon as the main looper reaches it.
        Message message = handler.obtainMessage();
        handler.sendMessage(message);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a 270 dp wide dialog with a transparent background from dialog_upgrade and binds
        // the bar and text that WRITE updates, both starting at 0.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_upgrade, null);
        builder.setView(dialogView);
        dialog = builder.create();

        dialog.setCanceledOnTouchOutside(false);
        //去掉弹窗底部及窗口背景颜色
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

        // Returning true for the back key consumes it; with touch-outside cancelling also off, the
        // user cannot close the dialog while the upgrade runs.
        dialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

        final WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = PxConverter.dp2px(getActivity(),270);
        dialog.getWindow().setAttributes(attributes);

        progressView = dialogView.findViewById(R.id.progress_v);
        progressView.setPercent(0f);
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
        if (handler != null) {
            // Drops any pending tick, so the polling loop stops if the fragment is destroyed
            // before reaching END.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
