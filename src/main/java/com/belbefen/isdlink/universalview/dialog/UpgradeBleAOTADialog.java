/*
 * Runs a Bluetooth LE firmware upgrade behind a modal progress dialog by polling a step machine on
 * the main looper every 65 ms until it reaches END. Each tick first lets the shared BleMessage
 * singleton process its next packet, then checks for a timeout and a lost link, and then runs the
 * current step. The steps go from boot-mode entry through a boot-info request, block erase,
 * chunked writes, a checksum and the end command. show must be given the parsed firmware,
 * onCreateDialog supplies the views that the write step updates, and the final steps dismiss the
 * dialog, disconnect and report to the callback.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.ble.PacketBase;
import com.belbefen.isdlink.universalview.UpgradeProgressView;
import co.belbefen.isdlink.util.LogUtil;
import com.belbefen.isdlink.util.MyNotification;
import com.belbefen.isdlink.util.PxConverter;
import com.belbefen.isdlink.util.otaupgrade.ble.CommandUtil571;
import co.belbefen.isdlink.ota.FirmwareBleAnalysis;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the step, timing and write-position state shared across ticks, since one handler instance
 * drives the whole upgrade.
 */
public class UpgradeBleAOTADialog extends DialogFragment {
    private Handler handler;
    /**
     * Step codes switched on in handleMessage; the normal path runs CONNECT, UPGRADE, RECONNECT,
     * ERASE, WRITE, VERIFY, REBOOT, SUCCESS, then END, which stops reposting.
     */
    private static final int CONNECT = 0;
    private static final int UPGRADE = 1;
    private static final int RECONNECT = 2;
    private static final int ERASE = 3;
    private static final int WRITE = 4;
    private static final int VERIFY = 5;
    private static final int REBOOT = 6;
    private static final int SUCCESS = 7;
    private static final int ERROR = 8;
    private static final int TIMEOUT = 9;
    private static final int END = 10;
    private static final int DISCONNECT = 11;
    private Dialog dialog;
    private View dialogView;
    private UpgradeProgressView progressView;
    private TextView textView;
    /**
     * Whole seconds since mStartTimes for the current step, compared against mTimeOut, which
     * starts at 60 s, becomes 800 s when writing starts and 30 s after the checksum is sent.
     */
    private long mTimes = 0;
    private long mStartTimes = 0;
    private long mTimeOut = 60;
    /**
     * Public current step; END is the only value that stops the polling loop.
     */
    public int mUpgradeProgress = CONNECT;
    private final BleMessage mBleMessage = BleMessage.getInstance();
    /**
     * Byte position in realBuffer of the next chunk to write, also added to the firmware's minimum
     * address to form each chunk's target address.
     */
    private int offset = 0;
    /**
     * Set once the erase command has been sent so that later polling ticks do not resend it;
     * cleared whenever the device's FEE1 write flag is found false.
     */
    private boolean mEraseBool;
    private byte[] realBuffer;
    /**
     * Time of the last chunk write, used to detect a missing go-ahead and resend that chunk.
     */
    private long mWriteTimes = 0;
    /**
     * Length of the last written chunk, so the resend branch can move offset back to that chunk's
     * start.
     */
    private int mLastChunkLength = 0;
    private OTADialogCallback mOTADialogCallback;
    /**
     * Passed as the title argument of the completion and failure notifications.
     */
    public String mName = "";

    public void setOTADialogCallback(OTADialogCallback OTADialogCallback) {
        mOTADialogCallback = OTADialogCallback;
    }

    /**
     * Shows the dialog, resets the shared flags, takes the firmware bytes and posts the first
     * tick; everything after this runs inside handleMessage.
     */
    public synchronized void show(FragmentManager fragmentManager, FirmwareBleAnalysis firmwareAnalysis) {
        this.show(fragmentManager, "UpgradeBleOTADialog");
        mStartTimes = System.currentTimeMillis();
        // The later steps treat this flag as the go-ahead to send their next command and clear it
        // after each write, so it must start false.
        mBleMessage.setBleOTAUpgradeBool(false);
        // Cleared so that the block-size test in RECONNECT only passes on boot info received
        // during this upgrade.
        mBleMessage.mBootInfoModel.clear();
        realBuffer = firmwareAnalysis.getAllocate().array();

        // Reused on every tick. oneBool is a one-element array so the anonymous handler can change
        // it from inside.
        final List<PacketBase> packetBaseList = new ArrayList<>();
        final boolean[] oneBool = {false};

        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    // bleDo runs on every tick whatever the step; only the UPGRADE step reads the
                    // state it returns.
                    final PacketBase nextPack = mBleMessage.getNextPack();
                    packetBaseList.clear();
                    BleMessage.BleState bleState = mBleMessage.bleDo(nextPack, packetBaseList);
                    // Uses mTimes from the previous tick and overrides the step, so the TIMEOUT
                    // branch runs in this same tick.
                    if (mTimes > mTimeOut) {
                        LogUtil.d("超时", "超时");
                        mUpgradeProgress = TIMEOUT;
                    }
                    // Skipped in CONNECT and UPGRADE, where the link is deliberately dropped and
                    // re-established. Because it runs after the timeout check, a lost link turns a
                    // pending TIMEOUT into DISCONNECT.
                    if (mUpgradeProgress != CONNECT &&
                            mUpgradeProgress != UPGRADE && mUpgradeProgress != DISCONNECT && !mBleMessage.isConnected) {
                        mUpgradeProgress = DISCONNECT;
                    }
                    LogUtil.d("start", String.valueOf(mUpgradeProgress));
                    //仅在RECONNECT和ERASE阶段继续执行擦除与写入检查
                    boolean checkBootInfo = false;
                    switch (mUpgradeProgress) {
                        //验证连接状态&尝试读取BootInfo
                        case CONNECT:
                            // On the first tick that sees boot mode, the link state is forced to
                            // DISCONNECTED. A later boot-mode tick moves on only when more than 3
                            // whole seconds have passed since mStartTimes. For example, if boot
                            // mode appears 1 s after show, the move waits until the 4 s mark; if
                            // it appears at 10 s, the next tick moves at once.
                            mTimes = (System.currentTimeMillis() - mStartTimes) / 1000;
                            if (mBleMessage.isBootModeBool()) {
                                if (!oneBool[0]) {
                                    mBleMessage.setBleState(BleMessage.BleState.DISCONNECTED);
                                    mTimes = 0;
                                }
                                if (oneBool[0] && mTimes > 3) {
                                    // SUCCESS sets this device ID back to its own value once the
                                    // upgrade finishes.
                                    mBleMessage.setDeviceID("81050000");
                                    mStartTimes = System.currentTimeMillis();
                                    mTimes = 0;
                                    mUpgradeProgress = UPGRADE;
                                }
                                oneBool[0] = true;
                            }
                            break;
                        //安装OTA
                        case UPGRADE:
                            mTimes = (System.currentTimeMillis() - mStartTimes) / 1000;
                            // Waits until bleDo reports COMMUNICATION, then sends the two-byte
                            // request and restarts the timer for the boot-info wait.
                            if (BleMessage.BleState.COMMUNICATION == bleState) {
                                mBleMessage.setOTAUpgradeBool(true);
                                mBleMessage.mBootInfoModel.clear();
                                byte[] bytes = new byte[]{-124, 18};
                                mBleMessage.currentDevice.writeFEE1(bytes);
                                mStartTimes = System.currentTimeMillis();
                                mTimes = 0;
                                mUpgradeProgress = RECONNECT;
                            }
                            break;
                        //OTA重新连接后&尝试读取BootInfo
                        case RECONNECT:
                            checkBootInfo = true;
                            mTimes = (System.currentTimeMillis() - mStartTimes) / 1000;
                            // A block size above 100 is taken as valid boot info; until then the
                            // same two-byte request is resent on every tick, every 65 ms.
                            if (mBleMessage.mBootInfoModel.getBlockSize() > 100) {
                                mStartTimes = System.currentTimeMillis();
                                mTimes = 0;
                                mUpgradeProgress = ERASE;
                            } else {
                                byte[] bytes = new byte[]{-124, 18};
                                mBleMessage.currentDevice.writeFEE1(bytes);
                            }
                            break;
                        // ERASE has no work of its own; the shared boot-info block after the
                        // switch does the erase and moves to WRITE.
                        case ERASE:
                            checkBootInfo = true;
                            break;
                        //发送固件
                        case WRITE:
                            mTimes = (System.currentTimeMillis() - mStartTimes) / 1000;
                            // Computed at the current offset before it moves. The length of each
                            // written chunk is kept so the resend branch can step back by it.
                            int programmeLength = CommandUtil571.getProgrammeLength(realBuffer, offset);
                            LogUtil.d("programmeLength", String.valueOf(offset));
                            if (mBleMessage.isBleOTAUpgradeBool()) {
                                mWriteTimes = System.currentTimeMillis();
                                // Once offset equals the buffer length, nothing is written and
                                // offset is pushed 100 past the end. Because the go-ahead is not
                                // cleared in that case, the next tick finds offset past the length
                                // and moves to VERIFY.
                                if (offset <= realBuffer.length) {
                                    byte[] programmeCmd = CommandUtil571.getProgrammeCommand(firmwareAnalysis.getMinAddr() + offset, realBuffer, offset);
                                    if (offset == realBuffer.length) {
                                        offset += 100;
                                    } else {
                                        offset += programmeLength;
                                        mLastChunkLength = programmeLength;
                                        mBleMessage.currentDevice.writeFEE1(programmeCmd);
                                        mBleMessage.setBleOTAUpgradeBool(false);
                                    }
                                    // Clamped to 100 by min, since offset can pass the end; for
                                    // example, offset 250 of 1000 bytes shows 25%.
                                    int percentage = (int) (((double) Math.min(offset, realBuffer.length) / realBuffer.length) * 100);
                                    String percentageStr = percentage + "%";
                                    LogUtil.d("percentage", String.valueOf(percentage));
                                    textView.setText(percentageStr);
                                    progressView.setPercent(percentage);
                                } else {
                                    mUpgradeProgress = VERIFY;
                                }
                            } else {
                                // Integer seconds greater than 1 means at least 2000 ms without a
                                // go-ahead. Offset then steps back one chunk and the go-ahead is
                                // set, so the next tick rewrites the same chunk and updates
                                // mWriteTimes.
                                if (((System.currentTimeMillis() - mWriteTimes) / 1000) > 1) {
                                    offset = offset - mLastChunkLength;
                                    mBleMessage.setBleOTAUpgradeBool(true);
                                }
                            }
                            break;
                        //校验固件
                        case VERIFY:
                            mTimes = (System.currentTimeMillis() - mStartTimes) / 1000;
                            // The checksum covers the whole buffer from the minimum address. The
                            // go-ahead is cleared so that REBOOT waits for the device's answer,
                            // and the timeout shrinks to 30 s.
                            byte[] checksumCmd = CommandUtil571.getChecksumCommand(
                                    firmwareAnalysis.getMinAddr(), firmwareAnalysis.getChecksum(), realBuffer.length);
                            mBleMessage.currentDevice.writeFEE1(checksumCmd);
                            mBleMessage.setBleOTAUpgradeBool(false);
                            mUpgradeProgress = REBOOT;
                            mStartTimes = System.currentTimeMillis();
                            mTimes = 0;
                            mTimeOut = 30;
                            break;
                        //校验完成，退出BOOT模式
                        case REBOOT:
                            mTimes = (System.currentTimeMillis() - mStartTimes) / 1000;
                            // Reads FEE1 on every tick while waiting; the end command is sent 100
                            // ms after the go-ahead appears, with the main thread blocked for that
                            // sleep.
                            mBleMessage.mBluetoothGatt.readCharacteristic(mBleMessage.characteristicFEE1);
                            if (mBleMessage.isBleOTAUpgradeBool()) {
                                byte[] rebootCmd = CommandUtil571.getEndCommand();
                                Thread.sleep(100);
                                mBleMessage.currentDevice.writeFEE1(rebootCmd);
                                mUpgradeProgress = SUCCESS;
                            }
                            break;
                        //升级完成
                        case SUCCESS:
                            // END is set before the toast, notification and callback, so if any of
                            // them throws, the catch below still sees END and polling stops.
                            mUpgradeProgress = END;
                            Toast.makeText(getActivity().getApplicationContext(),
                                    getResources().getString(R.string.update_completed), Toast.LENGTH_LONG).show();
                            MyNotification.Notification(getActivity().getApplicationContext(), mName,
                                    getResources().getString(R.string.upgrade_device_firmware) + ":" + getResources().getString(R.string.update_completed));
                            mBleMessage.disConnectDevice();
                            textView = null;
                            progressView = null;
                            dialog.dismiss();
                            dialog.cancel();
                            dialogView = null;
                            mBleMessage.setBootModeBool(false);
                            mBleMessage.setOTAUpgradeBool(false);
                            // The callback gets 0 only here; the ERROR, TIMEOUT and DISCONNECT
                            // branches pass 1.
                            mOTADialogCallback.otaDialogCallback(0);
                            mBleMessage.setDeviceID("00000000");
                            break;
                        //升级失败
                        case ERROR:
                            mUpgradeProgress = END;
                            Toast.makeText(getActivity().getApplicationContext(),
                                    getResources().getString(R.string.update_failed), Toast.LENGTH_LONG).show();
                            MyNotification.Notification(getActivity().getApplicationContext(), mName,
                                    getResources().getString(R.string.upgrade_device_firmware) + ":" + getResources().getString(R.string.update_failed));
                            textView = null;
                            progressView = null;
                            dialog.dismiss();
                            dialog.cancel();
                            dialogView = null;
                            mBleMessage.setOTAUpgradeBool(false);
                            mOTADialogCallback.otaDialogCallback(1);
                            mBleMessage.disConnectDevice();
                            break;
                        //超时
                        case TIMEOUT:
                            mUpgradeProgress = END;
                            Toast.makeText(getActivity().getApplicationContext(),
                                    getResources().getString(R.string.update_timeout), Toast.LENGTH_LONG).show();
                            MyNotification.Notification(getActivity().getApplicationContext(), mName,
                                    getResources().getString(R.string.upgrade_device_firmware) + ":" + getResources().getString(R.string.update_timeout));
                            textView = null;
                            progressView = null;
                            dialog.dismiss();
                            dialog.cancel();
                            dialogView = null;
                            mBleMessage.setOTAUpgradeBool(false);
                            mBleMessage.disConnectDevice();
                            mOTADialogCallback.otaDialogCallback(1);
                            break;
                        //蓝牙断开
                        case DISCONNECT:
                            // Unlike the other final branches, a lost link shows only a toast and
                            // posts no notification.
                            mUpgradeProgress = END;
                            Toast.makeText(getActivity().getApplicationContext(),
                                    getResources().getString(R.string.device_disconnect), Toast.LENGTH_LONG).show();
                            textView = null;
                            progressView = null;
                            dialog.dismiss();
                            dialog.cancel();
                            dialogView = null;
                            mBleMessage.setOTAUpgradeBool(false);
                            mOTADialogCallback.otaDialogCallback(1);
                            mBleMessage.disConnectDevice();
                            break;
                        default:
                            break;
                    }
                    // Runs only for RECONNECT and ERASE, including the RECONNECT tick that has
                    // just switched to ERASE, so erasing can start in that same tick.
                    if (checkBootInfo) {
                        LogUtil.d("getBlockSize", String.valueOf(mBleMessage.mBootInfoModel.getBlockSize()));

                        //擦除块
                        mTimes = (System.currentTimeMillis() - mStartTimes) / 1000;
                        if (mBleMessage.currentDevice.mWriteFEE1Bool) {
                            if (!mEraseBool && mBleMessage.mBootInfoModel.getBlockSize() > 100) {
                                mEraseBool = true;
                                // Ceiling division of the firmware length by the block size; for
                                // example, 10000 bytes with 4096-byte blocks gives (10000 + 4095)
                                // / 4096 = 3 blocks.
                                int blockCount = (firmwareAnalysis.getTotalLen() + (mBleMessage.mBootInfoModel.getBlockSize() - 1)) / mBleMessage.mBootInfoModel.getBlockSize();
                                byte[] eraseCmd = CommandUtil571.getEraseCommand(firmwareAnalysis.getMinAddr(), blockCount);
                                mBleMessage.currentDevice.writeFEE1(eraseCmd);
                            }


                            //获取写指令
                            if (mBleMessage.isBleOTAUpgradeBool()) {
                                mStartTimes = System.currentTimeMillis();
                                mTimes = 0;
                                mTimeOut = 800;
                                mUpgradeProgress = WRITE;
                            } else {
                                mBleMessage.mBluetoothGatt.readCharacteristic(mBleMessage.characteristicFEE1);
                            }
                        } else {
                            // If the FEE1 write flag is false, the erase flag is cleared so the
                            // erase is sent again later, and the two-byte request is repeated.
                            mEraseBool = false;
                            byte[] bytes = new byte[]{-124, 18};
                            mBleMessage.currentDevice.writeFEE1(bytes);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reposts the next tick 65 ms later unless a final branch has set END.
                if (mUpgradeProgress != END) {
                    Message message = handler.obtainMessage();
                    /*延时发送指令*/
                    handler.sendMessageDelayed(message, 65);
                }
            }
        };
        // The first tick runs as soon as the main looper handles it.
        Message message = handler.obtainMessage();
        handler.sendMessage(message);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        dialogView = inflater.inflate(R.layout.dialog_upgrade, null);
        builder.setView(dialogView);
        dialog = builder.create();
        // Outside touches are ignored, and the key listener returns true for Back, so the user
        // cannot close the dialog during an upgrade.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));/*将dialog的背景设置为透明*/
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);/*将dialog的界面的背景设置穿透*/
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);/*将dialog的back键监听*/
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // A width of 270 dp is converted to pixels for the dialog window.
        params.width = PxConverter.dp2px(getActivity(), 270);
        dialog.getWindow().setAttributes(params);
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
        dialogView = null;
        dialog = null;
        textView = null;
        progressView = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (dialog != null) dialog.dismiss();
    }


}
