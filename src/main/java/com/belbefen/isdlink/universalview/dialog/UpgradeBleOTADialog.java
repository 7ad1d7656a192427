/*
 * Runs a Bluetooth LE firmware upgrade as a dialog with a progress bar and a percentage. It does
 * this through a state machine driven by a main-thread Handler that show() starts and that reposts
 * itself every 55 ms. Each tick checks the timeout and the connection, then acts for the current
 * phase: erase, send data chunks, send a checksum command, send the end command, then report and
 * dismiss. The phases advance by polling flags on the BleMessage singleton: this class clears
 * isBleOTAUpgradeBool or mWriteFEE1Bool after a write and moves on only once the flag reads true
 * again. onCreateDialog builds the views that the write phase updates, and onDestroy removes
 * pending ticks.
 */
package com.belbefen.isdlink.universalview.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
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
import com.belbefen.isdlink.universalview.UpgradeProgressView;
import co.belbefen.isdlink.util.LogUtil;
import com.belbefen.isdlink.util.PxConverter;
import com.belbefen.isdlink.util.otaupgrade.ble.CommandUtil;
import co.belbefen.isdlink.ota.FirmwareBleAnalysis;

public class UpgradeBleOTADialog extends DialogFragment {
    private Dialog dialog;
    private View dialogView;
    private UpgradeProgressView progressView;
    private TextView textView;
    /**
     * Whole seconds elapsed since mStartTimes; the active phases recompute it each tick, and the
     * next tick compares it with mTimeOut.
     */
    private long mTimes = 0;
    private long mStartTimes = 0;
    /**
     * The erase and reboot phases use 20 seconds; the write phase raises this to 20 * 60 so that a
     * long transfer fits.
     */
    private long mTimeOut = 20;//单位秒
    /**
     * 当前升级阶段，取值见下方常量
     */
    private int mUpgradeProgress = ERASE;
    private final BleMessage mBleMessage = BleMessage.getInstance();

    private static final int END = 10;
    private static final int DISCONNECT = 11;

    private static final int ERASE = 3;
    private static final int WRITE = 4;
    private static final int VERIFY = 5;
    private static final int REBOOT = 6;
    private static final int SUCCESS = 7;
    private static final int ERROR = 8;
    private static final int TIMEOUT = 9;

    /**
     * Makes sure the first erase command is built and sent only on the first ERASE tick; later
     * ticks only resend it or poll.
     */
    private boolean mEraseBool;

    /**
     * Backing array of the firmware buffer; an index into it plus getMinAddr() gives the device
     * address of that byte.
     */
    private byte[] realBuffer;

    private Handler handler;

    /**
     * Index in realBuffer of the next chunk to send; after the last chunk it is pushed 100 past
     * the length to mark that all data went out.
     */
    private int offset = 0;
    /**
     * Time the last chunk was sent; the write phase uses it to decide on a resend.
     */
    private long mWriteTimes = 0;
    /**
     * Length of the last chunk sent; a resend steps offset back by exactly this amount.
     */
    private int mLastProgrammeLength = 0;

    public UpgradeBleOTADialog() {

    }

    /**
     * Use this overload rather than plain show(), because it also starts the tick loop; the
     * timeout clock starts here, before the first erase.
     */
    public void show(FragmentManager manager, FirmwareBleAnalysis firmwareBleAnalysis) {
        show(manager, "UpgradeBleOTADialog");

        /***
         * 蓝牙升级固件
         */
        mStartTimes = System.currentTimeMillis();
        // The acknowledge flag is cleared so that ERASE waits for a fresh acknowledgment; the OTA
        // flag marks the upgrade as running, and every exit state clears it.
        mBleMessage.setBleOTAUpgradeBool(false);
        mBleMessage.setOTAUpgradeBool(true);
        FirmwareBleAnalysis firmwareAnalysis = firmwareBleAnalysis;
        realBuffer = firmwareAnalysis.getAllocate().array();
        // Bound to the main looper, so the view updates and Toasts in the switch run on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    // Uses mTimes from the previous tick, so a timeout is noticed one tick after
                    // the limit passes.
                    if (mTimes > mTimeOut) {
                        LogUtil.d("超时", "超时");
                        mUpgradeProgress = TIMEOUT;
                    }
                    // A lost connection overrides whatever phase is current, including TIMEOUT, on
                    // the same tick.
                    if ((mUpgradeProgress != DISCONNECT) && !mBleMessage.isConnected) {
                        mUpgradeProgress = DISCONNECT;
                    }
                    LogUtil.d("start", String.valueOf(mUpgradeProgress));
                    switch (mUpgradeProgress) {
                        case ERASE:
                            mTimes = (System.currentTimeMillis() - mStartTimes) / 1000;
                            if (!mEraseBool) {
                                mEraseBool = true;
                                // Rounds up to whole blocks: for 10000 bytes and a block size of
                                // 4096, (10000 + 4095) / 4096 = 3 blocks to erase.
                                int num = (firmwareAnalysis.getTotalLen()
                                        + (mBleMessage.mBootInfoModel.getBlockSize() - 1))
                                        / mBleMessage.mBootInfoModel.getBlockSize();
                                byte[] bytes = CommandUtil.getEraseCommand(firmwareAnalysis.getMinAddr(), num);
                                mBleMessage.currentDevice.writeFEE1(bytes);
                                // Cleared right after writing, so that later ticks can tell
                                // whether the write went through.
                                mBleMessage.currentDevice.mWriteFEE1Bool = false;
                            }
                            // Once the device acknowledges, the clock restarts with the 20-minute
                            // limit for writing.
                            if (mBleMessage.isBleOTAUpgradeBool()) {
                                mStartTimes = System.currentTimeMillis();
                                mTimes = 0;
                                mTimeOut = 20 * 60;
                                mUpgradeProgress = WRITE;
                            } else {
                                // While the write flag stays false, the erase command is sent
                                // again each tick; once it is true, the characteristic is read to
                                // poll for the acknowledgment.
                                if (!mBleMessage.currentDevice.mWriteFEE1Bool) {
                                    int num =
                                            (firmwareAnalysis.getTotalLen()
                                                    + (mBleMessage.mBootInfoModel.getBlockSize() - 1))
                                                    / mBleMessage.mBootInfoModel.getBlockSize();
                                    byte[] bytes = CommandUtil.getEraseCommand(firmwareAnalysis.getMinAddr(), num);
                                    mBleMessage.currentDevice.writeFEE1(bytes);
                                } else {
                                    mBleMessage.mBluetoothGatt
                                            .readCharacteristic(mBleMessage.characteristicFEE1);
                                }
                            }
                            break;

                        case WRITE:
                            mTimes = (System.currentTimeMillis() - mStartTimes) / 1000;
                            // Computed before sending. The length of each sent chunk is kept,
                            // and a resend subtracts that one.
                            int programmeLength =
                                    CommandUtil.getProgrammeLength(realBuffer, offset);
                            LogUtil.d("programmeLength", String.valueOf(offset));
                            if (mBleMessage.isBleOTAUpgradeBool()) {
                                // The equal case happens once, after the last chunk has been
                                // acknowledged: nothing is sent, offset jumps past the end, and
                                // the next tick moves to VERIFY. For a 1000-byte buffer, offset
                                // 1000 becomes 1100, the bar shows min(1100, 1000) / 1000 = 100%,
                                // and the next tick finds 1100 > 1000.
                                if (offset <= realBuffer.length) {
                                    mWriteTimes = System.currentTimeMillis();
                                    byte[] writeBytes =
                                            CommandUtil
                                                    .getProgrammeCommand(
                                                            offset + firmwareAnalysis.getMinAddr(),
                                                            realBuffer, offset);
                                    if (offset == realBuffer.length) {
                                        offset = offset + 100;
                                    } else {
                                        offset += programmeLength;
                                        mLastProgrammeLength = programmeLength;
                                        mBleMessage.currentDevice.writeFEE1(writeBytes);
                                        // Cleared after each chunk, so the next chunk waits for
                                        // the device's acknowledgment.
                                        mBleMessage.setBleOTAUpgradeBool(false);
                                    }
                                    // Capped at the buffer length, so the jump past the end still
                                    // shows 100%; for example, offset 250 of 1000 shows 25%.
                                    int percentage = (int) ((double) Math.min(offset, realBuffer.length) / realBuffer.length * 100);
                                    String text = (int) percentage + "%";
                                    LogUtil.d("percentage", String.valueOf(percentage));
                                    textView.setText(text);
                                    progressView.setPercent((int) percentage);
                                } else {
                                    mUpgradeProgress = VERIFY;
                                }
                            } else {
                                // Integer seconds, so a resend happens only after at least 2000 ms
                                // without an acknowledgment. Offset steps back one chunk and the
                                // flag is forced true, so the next tick sends the same chunk
                                // again.
                                if ((System.currentTimeMillis() - mWriteTimes) / 1000 > 1) {
                                    offset = offset - mLastProgrammeLength;
                                    mBleMessage.setBleOTAUpgradeBool(true);
                                }
                            }
                            break;

                        case VERIFY:
                            mTimes = (System.currentTimeMillis() - mStartTimes) / 1000;
                            // Takes a single tick: it sends the checksum command covering the
                            // whole buffer, clears the flag and moves to REBOOT with a 20-second
                            // limit, without waiting here for a reply.
                            byte[] verifyBytes =
                                    CommandUtil.getChecksumCommand(firmwareAnalysis.getMinAddr(),
                                            firmwareAnalysis.getChecksum(), realBuffer.length);
                            mBleMessage.currentDevice.writeFEE1(verifyBytes);
                            mBleMessage.setBleOTAUpgradeBool(false);
                            mUpgradeProgress = REBOOT;
                            mStartTimes = System.currentTimeMillis();
                            mTimes = 0;
                            mTimeOut = 20;
                            break;

                        case REBOOT:
                            mTimes = (System.currentTimeMillis() - mStartTimes) / 1000;
                            // Reads the characteristic on every tick until the flag shows the
                            // checksum was acknowledged.
                            mBleMessage.mBluetoothGatt
                                    .readCharacteristic(mBleMessage.characteristicFEE1);
                            if (mBleMessage.isBleOTAUpgradeBool()) {
                                // The 200 ms pause blocks the main thread before the end command
                                // is sent.
                                Thread.sleep(200);
                                mBleMessage.currentDevice.mWriteFEE1Bool = false;
                                mBleMessage.setBleOTAUpgradeBool(false);
                                byte[] rebootBytes = CommandUtil.getEndCommand();
                                mBleMessage.currentDevice.writeFEE1(rebootBytes);
                                mUpgradeProgress = SUCCESS;
                            }
                            break;

                        case SUCCESS:
                            Thread.sleep(100);
                            // The end command is resent each tick until the write flag is true;
                            // only then does the upgrade count as done and the loop stop.
                            if (!mBleMessage.currentDevice.mWriteFEE1Bool) {
                                mBleMessage.setBleOTAUpgradeBool(false);
                                byte[] rebootBytes = CommandUtil.getEndCommand();
                                mBleMessage.currentDevice.writeFEE1(rebootBytes);
                            } else {
                                Toast.makeText(UpgradeBleOTADialog.this.getActivity().getApplicationContext(),
                                        getResources().getString(R.string.update_completed),
                                        Toast.LENGTH_LONG).show();
                                // END stops reposting at the check after the switch, and clearing
                                // the OTA flag ends the upgrade state in BleMessage.
                                mUpgradeProgress = END;
                                mBleMessage.setOTAUpgradeBool(false);
                                dialog.dismiss();
                                dialog.cancel();
                            }
                            break;

                        // The three failure states differ only in their message: each dismisses
                        // the dialog, drops the view references and clears the OTA flag.
                        case TIMEOUT:
                            Toast.makeText(UpgradeBleOTADialog.this.getActivity().getApplicationContext(),
                                    getResources().getString(R.string.update_timeout),
                                    Toast.LENGTH_LONG).show();
                            textView = null;
                            progressView = null;
                            dialog.dismiss();
                            dialog.cancel();
                            dialogView = null;
                            mBleMessage.setOTAUpgradeBool(false);
                            break;

                        case ERROR:
                            Toast.makeText(UpgradeBleOTADialog.this.getActivity().getApplicationContext(),
                                    getResources().getString(R.string.update_failed),
                                    Toast.LENGTH_LONG).show();
                            textView = null;
                            progressView = null;
                            dialog.dismiss();
                            dialog.cancel();
                            dialogView = null;
                            mBleMessage.setOTAUpgradeBool(false);
                            break;

                        case DISCONNECT:
                            Toast.makeText(UpgradeBleOTADialog.this.getActivity().getApplicationContext(),
                                    getResources().getString(R.string.device_disconnect),
                                    Toast.LENGTH_LONG).show();
                            textView = null;
                            progressView = null;
                            dialog.dismiss();
                            dialog.cancel();
                            dialogView = null;
                            mBleMessage.setOTAUpgradeBool(false);
                            break;

                        // Reached only from SUCCESS; it releases the references once more and adds
                        // no new tick.
                        case END:
                            textView = null;
                            progressView = null;
                            dialogView = null;
                            mBleMessage.setOTAUpgradeBool(false);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mUpgradeProgress != END) {
                    Message message = handler.obtainMessage();
                    handler.sendMessageDelayed(message, 55);
                }
            }
        };
        // The first tick runs as soon as the main thread handles it; later ticks are delayed by 55
        // ms.
        Message message = handler.obtainMessage();
        handler.sendMessage(message);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a fixed-width dialog with a transparent window around the inflated layout, so
        // that only the layout's own background shows.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        dialogView =
                getActivity().getLayoutInflater().inflate(R.layout.dialog_upgrade, null);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);// 点击边缘无效
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().getDecorView()
                .setBackgroundColor(0);
        // Returning true for the back key consumes it; together with the disabled outside touch,
        // the user cannot close the dialog during the upgrade.
        dialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = PxConverter.dp2px(getActivity(), 270f);
        dialog.getWindow().setAttributes(lp);
        // The write phase updates these views, so this method must have run before the first chunk
        // is sent.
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
        // Removing all pending messages stops the self-reposting tick loop once the fragment is
        // destroyed.
        super.onDestroy();
        dialogView = null;
        dialog = null;
        textView = null;
        progressView = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
