/*
 * Binds a screen to the device selected in the application, keeps a packet loop running to it over
 * BLE, and runs its firmware-update prompts. onCreate points the shared BleMessage at that device
 * and empties the app's files directory in the background. connectD then starts a fixed-rate task
 * on mScheduledThreadPool that hands queued packets to BleMessage. upgradeBleOTA and upgradeFOTA
 * each read one manifest answer after a fixed delay, and upgradeFOTA falls through to
 * upgradeBleOTA. upgradeAllOTA queries two manifests in parallel with XTask, prompts once,
 * downloads both images in a second parallel group and opens UpgradeAllOTADialog, keeping the
 * answers and downloads in fields that updateOTAAgain reuses. onDestroy sets onDestroyBool so
 * pending delayed callbacks stop prompting, then tears down the connection, both task engines and
 * the pool.
 */
package com.belbefen.isdlink.device.util;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.BleConstant;
import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.ble.MyBluetoothDevice;
import com.belbefen.isdlink.ble.PacketBase;
import com.belbefen.isdlink.ble.PacketGather;
import com.belbefen.isdlink.ble.packet.ota.OTAUpgradeCmdReq;
import com.belbefen.isdlink.net.DownF;
import com.belbefen.isdlink.net.Downloader;
import com.belbefen.isdlink.net.UpgradeAllOTADialog;
import com.belbefen.isdlink.net.UpgradeOTACallBack;
import com.belbefen.isdlink.scan.ScanItemsModel;
import com.belbefen.isdlink.universalview.dialog.OTACompleted;
import com.belbefen.isdlink.universalview.dialog.OTADialogCallback;
import com.belbefen.isdlink.universalview.dialog.UniversalBuilder;
import com.belbefen.isdlink.universalview.dialog.UniversalDialog;
import com.belbefen.isdlink.universalview.dialog.UpgradeBleAOTADialog;
import com.belbefen.isdlink.universalview.dialog.UpgradeOTADialog;
import com.belbefen.isdlink.util.Constants;
import com.belbefen.isdlink.util.DeviceUpdateDataAnalysis;
import co.belbefen.isdlink.util.LogUtil;
import co.belbefen.isdlink.main.MyApplication;
import com.belbefen.isdlink.util.SafeHandler;
import com.belbefen.isdlink.util.otaupgrade.FirmwareAnalysis;
import co.belbefen.isdlink.ota.FirmwareBleAnalysis;
import com.jaeger.library.StatusBarUtil;
import com.xuexiang.xtask.XTask;
import com.xuexiang.xtask.api.TaskChainEngine;
import com.xuexiang.xtask.api.step.ConcurrentGroupTaskStep;
import com.xuexiang.xtask.core.ITaskChainEngine;
import com.xuexiang.xtask.core.param.ITaskResult;
import com.xuexiang.xtask.core.param.impl.TaskResult;
import com.xuexiang.xtask.core.step.impl.TaskChainCallbackAdapter;
import com.xuexiang.xtask.core.step.impl.TaskCommand;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BaseActivity extends AppCompatActivity {
    /**
     * Application instance cast from getApplication in onCreate; it supplies the current device
     * and the BLE flow's download directory.
     */
    public MyApplication mApplication;
    /**
     * Device chosen in the application, read once in onCreate. onCreate calls getMac on it without
     * a null check, so it must be set before this activity starts; connectD is the only method
     * that checks it for null.
     */
    public ScanItemsModel mCurrentDeviceInfo;

    /**
     * Supplies the debug notification callback; it must be set through setDebug before duBugNotify
     * reaches its descriptor write.
     */
    private Debug debug;
    /**
     * Download result for the image listed by the BLE manifest. It is kept across calls, so a
     * later upgradeAllOTA skips the download when its fileName is non-empty, and updateOTAAgain
     * reloads the file from it.
     */
    private DownF.DDown bDownF;
    /**
     * Answer of the BLE manifest query in upgradeAllOTA's first group; its upBool and value decide
     * whether the BLE part is offered.
     */
    private DownF.DResponse bInfoF;
    /**
     * Download result for the image listed by the firmware manifest, reused by upgradeAllOTA and
     * updateOTAAgain under the same non-empty fileName rule as bDownF.
     */
    private DownF.DDown pDownF;
    /**
     * Answer of the firmware manifest query in upgradeAllOTA's first group, stored on success or
     * nullData.
     */
    private DownF.DResponse pInfoF;

    /**
     * engineInfo runs the manifest-query group and engineDown the download group. Both are created
     * in the constructor and destroyed in onDestroy.
     */
    private final TaskChainEngine engineInfo;
    private final TaskChainEngine engineDown ;

    /**
     * Manifest lookup name shared by both first-group tasks of upgradeAllOTA; it is set before
     * either task is added.
     */
    private  String deviceName;
    /**
     * Copies of the versions passed to upgradeAllOTA; the prompt text there is built from the
     * method parameters.
     */
    private  String version;
    private  String versionBle;

    //设备写数据、读数据
    public ScheduledExecutorService mScheduledThreadPool;
    /**
     * Single-thread executor (core and maximum size 1, unbounded queue) whose thread factory also
     * creates mScheduledThreadPool's threads.
     */
    public ThreadPoolExecutor threadPoolExecutor;

    //设备的回调
    public SafeHandler.HandleMessageInterface mBleHandlerInterface;
    // 线程池中的handle
    public SafeHandler mBleHandler = null;
    //设备数据
    public BleMessage mBleMessage = BleMessage.getInstance();

    /**
     * Downloader used by the BLE-only flow; upgradeFOTA declares a local of the same name that
     * shadows this field.
     */
    public Downloader downloaderTmp = Downloader.getInstance();
    /**
     * Timer of whichever single-manifest download is waiting. upgradeBleOTA and upgradeFOTA both
     * store their timer here, so starting one flow replaces the reference held by the other; each
     * flow nulls it once it cancels the timer or the timer finishes.
     */
    private CountDownTimer countDownTimer;
    public boolean upgradeHintBool = false;
    /**
     * Set at the start of onDestroy. Delayed manifest checks and timer callbacks test it so they
     * neither show dialogs nor start another check for a destroyed activity.
     */
    private boolean onDestroyBool = false;
    public final PacketGather mPacketGather = new PacketGather();

    /**
     * Interval in milliseconds of connectD's packet loop. It is read only when connectD schedules
     * the task, so a change applies only to a later connectD call.
     */
    public long period = 100;
    /**
     * Set by updateOTAAgain and never cleared in this class. While it is true, the upgradeAllOTA
     * prompt uses the re-update title with an empty body instead of version details.
     */
    public boolean isReUpdate = false;

    /**
     * Builds the executors and both XTask engines eagerly, so they exist before onCreate runs. The
     * scheduled pool keeps 7 core threads. mUpgradeState is assigned here because its declaration
     * has no initializer.
     */
    public BaseActivity() { 
        this.threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        this.mScheduledThreadPool = Executors.newScheduledThreadPool(7, this.threadPoolExecutor.getThreadFactory());
        this.mUpgradeState = UpgradeAllOTADialog.STATE.CCONNECT;
        this.engineInfo = XTask.getTaskChain();
        this.engineDown = XTask.getTaskChain();

    }

    /**
     * Starting state that upgradeAllOTA passes to UpgradeAllOTADialog; updateOTAAgain passes
     * CCONNECT instead.
     */
    public UpgradeAllOTADialog.STATE mUpgradeState;
    /**
     * Points the shared BleMessage at the current device and clears its pending command lists
     * before any connection starts, so no commands from an earlier screen are sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApplication = (MyApplication) getApplication();
        mCurrentDeviceInfo = mApplication.getCurrentDeviceInfo();

        mBleMessage.scanItemsModel = mCurrentDeviceInfo;
        mBleMessage.initOnceOnlyCmdMap();
        mBleMessage.clearPackCmdUserList();
        mBleMessage.clearCmdList();
        mBleMessage.mSetModel.mCurrentMac = mCurrentDeviceInfo.getMac();
        mBleMessage.mSetModel.mCurrentBool = true;
        mBleMessage.addState = 2;

        // Deletes each top-level entry of the app's files directory on a pool thread. This is the
        // directory upgradeFOTA downloads into, so each creation of this activity starts with it
        // empty. File.delete returns false for a non-empty directory, and that case is only
        // logged.
        this.mScheduledThreadPool.execute(() -> {
            String absolutePath = getFilesDir().getAbsolutePath();
            File[] listFiles = new File(absolutePath).listFiles();
            for (int i2 = 0; i2 < Objects.requireNonNull(listFiles).length; i2++) {
                if (listFiles[i2].exists() && !listFiles[i2].delete()) {
                    LogUtil.d("Success", "No");
                }
            }
        });
    }

    /**
     * Starts the combined update check only for model IDs whose first two characters are 81, with
     * no firmware version and BLE version 0.0.0.0. The model ID needs at least two characters or
     * substring throws.
     */
    public void upV(Context context) {
        if (mCurrentDeviceInfo.getDeviceModelID().substring(0, 2).equals("81")) {
            upgradeAllOTA(null, "0.0.0.0",context);
        }
    }

    /**
     * Sets the decor view's system UI visibility to a fixed flag mask, then colours the status bar
     * with StatusBarUtil's non-translucent variant.
     */
    public void setBarColor(int color) {
        getWindow().getDecorView().setSystemUiVisibility(134225920);
        StatusBarUtil.setColorNoTranslucent(this, color);
    }

    /**
     * Vibrates once for 50 ms with no initial delay, only when the shake setting in mSetModel is
     * on. The repeat index -1 stops the pattern from looping.
     */
    public void setVibrator() {
        if (mBleMessage.mSetModel.mShockBool) {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(new long[]{0, 50}, -1);
        }
    }

    /**
     * Opens communication with the current device and starts the packet loop. A device is
     * registered with BleMessage only while it has no GATT yet. With no device info the activity
     * finishes and shows a toast, but startCommConn and the loop below still run.
     */
    public void connectD() {
        if (mBleMessage.mBluetoothGatt == null) {
            if (mCurrentDeviceInfo != null) {
                mBleMessage.setCurrentDevice(new MyBluetoothDevice(mCurrentDeviceInfo.getMac(), mCurrentDeviceInfo.getUuid()));
            } else {
                finish();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.failed_device), Toast.LENGTH_LONG).show();
            }
        }
        mBleMessage.startCommConn();
        // Scratch list handed to bleDo on every tick and cleared first, so each tick starts empty;
        // only the single task scheduled below uses it.
        final List linkedList = new ArrayList();
        // Every period ms (100 by default) the task takes the next queued packet while connected,
        // or passes null when not, so bleDo still runs while disconnected. Each connectD call adds
        // another such task, and all of them run until onDestroy shuts the pool down, because
        // periodic tasks do not continue after shutdown.
        mScheduledThreadPool.scheduleAtFixedRate(() -> {
            LogUtil.d("mScheduledThreadPool","mScheduledThreadPool");
            PacketBase nextPack;
            if (mBleMessage.isConnected()) {
                nextPack = mBleMessage.getNextPack();
            } else {
                nextPack = null;
            }
            linkedList.clear();
            BleMessage.BleState bleDo = mBleMessage.bleDo(nextPack, linkedList);
            // bleDo runs on a pool thread, so the invalid-binding toast is posted to the UI
            // thread; it appears again on every tick that returns BIND_INFO_CHANGED.
            if (BleMessage.BleState.BIND_INFO_CHANGED == bleDo) {
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.the_binding_is_invalid), Toast.LENGTH_LONG).show());
            }
        }, 0, period, TimeUnit.MILLISECONDS);
    }

    /**
     * Checks the BLE manifest for an image newer than version and, if the user confirms, downloads
     * it and opens UpgradeBleAOTADialog. context hosts the progress dialog and is cast to
     * OTADialogCallback when the image loads, so it must be an activity that implements that
     * interface.
     */
    public void upgradeBleOTA(final String version, final Context context) {
        String url;
        // Log level 6 selects one manifest address and every other level the second one;
        // upgradeFOTA and upgradeAllOTA pick their addresses by the same rule.
        if (LogUtil.level != 6) {
            url = "https://updates.example/ota/bleTest.json";
        } else {
            url = "https://updates.example/ota/ble.json";
        }
        String page = mCurrentDeviceInfo.deviceInfo.Device;
        // Two model IDs use a fixed manifest page name instead of the device name; upgradeAllOTA
        // repeats this mapping and adds two more pairs.
        if (mCurrentDeviceInfo.getDeviceModelID().equals("01120001") || mCurrentDeviceInfo.getDeviceModelID().equals("81120001")) {
            page = "PB25DWB";
        }
        // Only starts the manifest request; the task below reads the answer.
        Downloader.getInstance().bleInfoForUpdate(url, mBleMessage.mBootInfoModel.getType(), page);
        // Reads the manifest answer after a fixed 5 s delay and uses whatever getBleUpdateInfo
        // holds at that moment. A null answer or a null version ends the check with no prompt. The
        // dialog work runs on the UI thread.
        mScheduledThreadPool.schedule(() -> {
            DeviceUpdateDataAnalysis updateData = Downloader.getInstance().getBleUpdateInfo();
            runOnUiThread(() -> {
                try {
                    if(updateData != null){
                        if(updateData.version != null){
                            boolean versionBool = Constants.getVersionBool(version, updateData.version);
                            // Log level 1 shows the prompt whatever getVersionBool returns; at any
                            // other level its result decides. Example: version 1.0.0 and manifest
                            // 1.0.1 give the body (1.0.0->1.0.1), a line break, then the notes,
                            // taken from information when Downloader.language is zh-CN and from
                            // informationEn otherwise.
                            if (LogUtil.level == 1 ? true : versionBool) {
                                StringBuilder sb = new StringBuilder();
                                if (Downloader.language.equals("zh-CN")) {
                                    sb.append("(").append(version).append("->").append(updateData.version).append(")\r\n").append(updateData.information);
                                } else {
                                    sb.append("(").append(version).append("->").append(updateData.version).append(")\r\n").append(updateData.informationEn);
                                }
                                final UniversalBuilder title = new UniversalBuilder().setConfirmTitle(getResources().getString(R.string.update_bluetooth_mf))
                                        .setUniversalContent(sb.toString())
                                        .setLeftTextView(getResources().getString(R.string.cancel))
                                        .setRightTextView(getResources().getString(R.string.upgrade));
                                final UniversalDialog confirmDialog = new UniversalDialog(this, title);
                                confirmDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                                    @Override
                                    public void onLeftClick() {
                                        confirmDialog.dismiss();
                                    }

                                    @Override
                                    public void onRightClick() {
                                        confirmDialog.dismiss();
                                        // The download gives no completion callback here, so the
                                        // timer below polls isDownloadBool to learn when the file
                                        // is ready.
                                        downloaderTmp.setStorePath(mApplication.getFileDir());
                                        downloaderTmp.download(updateData.url);
                                        ProgressDialog waitingDialog = new ProgressDialog(context);
                                        waitingDialog.setMessage(getResources().getString(R.string.download_hint));
                                        waitingDialog.setIndeterminate(true);
                                        waitingDialog.setCancelable(false);
                                        waitingDialog.show();
                                        // Polls for up to 20 s in 1 s ticks and shows the
                                        // remaining seconds in the dialog, for example 19 on the
                                        // first tick. fileBool lets the image load at most once,
                                        // even though later ticks would still see the download as
                                        // done.
                                        countDownTimer = new CountDownTimer(20000, 1000) {
                                            boolean fileBool = true;
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                waitingDialog.setMessage(getResources().getString(R.string.download_hint) + "(" + millisUntilFinished / 1000 + ")");
                                                LogUtil.e("TAG11111111111", "线程：" + Thread.currentThread().getName() + String.valueOf(updateData));
                                                if (downloaderTmp.isDownloadBool()) {
                                                    if (fileBool) {
                                                        fileBool = false;
                                                        FirmwareBleAnalysis firmwareAnalysis = new FirmwareBleAnalysis();
                                                        boolean loadBool = firmwareAnalysis.loadFirmware(downloaderTmp.getStorePath(), downloaderTmp.getFileName());
                                                        // The image is accepted only when it loads and its
                                                        // total length is over 3000; a shorter image is
                                                        // reported as a firmware error.
                                                        if (loadBool && firmwareAnalysis.getTotalLen() > 3000) {
                                                            UpgradeBleAOTADialog upgradeOTADialog = new UpgradeBleAOTADialog();
                                                            upgradeOTADialog.setOTADialogCallback((OTADialogCallback) context);
                                                            // In boot mode, the device is reconnected under a
                                                            // replacement device ID with the OTA flag set, and
                                                            // the dialog starts at progress 1. Otherwise an OTA
                                                            // request with the BLE flag is queued and boot mode
                                                            // is cleared, so the dialog starts from its default
                                                            // progress.
                                                            if (mBleMessage.isBootModeBool()) {
                                                                mBleMessage.setOTAUpgradeBool(true);//如果是连接了BOOT
                                                                mBleMessage.setDeviceID("81050000");//替换了出厂DeviceID
                                                                mBleMessage.setCurrentDevice(new MyBluetoothDevice(mCurrentDeviceInfo.getMac(), mCurrentDeviceInfo.getUuid()));
                                                                mBleMessage.startCommConn();
                                                                upgradeOTADialog.mUpgradeProgress = 1;
                                                            } else {
                                                                OTAUpgradeCmdReq otaUpgradeCmdReq = new OTAUpgradeCmdReq();
                                                                otaUpgradeCmdReq.setBoolBlE(true);
                                                                mBleMessage.putPackBaseUser(otaUpgradeCmdReq);//向设备发送进入BOOT模式的请求 并要求在OTA模式下工作
                                                                mBleMessage.setBootModeBool(false);
                                                            }
                                                            // FLAG_KEEP_SCREEN_ON stops the display from
                                                            // sleeping while this window is shown.
                                                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                                            upgradeOTADialog.mName = mCurrentDeviceInfo.getDevice() + " - " + mCurrentDeviceInfo.getUserName();
                                                            upgradeOTADialog.show(getFragmentManager(), firmwareAnalysis);
                                                        } else {

                                                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.firmware_error), Toast.LENGTH_LONG).show();
                                                        }
                                                        // The timer is cancelled after one load attempt,
                                                        // whether it succeeded or not, so no further ticks
                                                        // run and onFinish is not reached.
                                                        if (countDownTimer != null) {
                                                            countDownTimer.cancel();
                                                            countDownTimer = null;
                                                        }
                                                        waitingDialog.dismiss();
                                                    }
                                                }
                                            }

                                            // Reached only when 20 s pass before isDownloadBool
                                            // turns true. The waiting dialog closes, and this flow
                                            // offers nothing further.
                                            @Override
                                            public void onFinish() {
                                                if (countDownTimer != null) {
                                                    countDownTimer.cancel();
                                                    countDownTimer = null;
                                                }
                                                waitingDialog.dismiss();
                                            }
                                        };
                                        countDownTimer.start();
                                    }
                                });
                                // The prompt is skipped if the activity was destroyed during the 5
                                // s wait.
                                if (!onDestroyBool) {
                                    confirmDialog.show();
                                }
                            }
                        }
                    }
                } catch (Exception e){
                    // Any exception in the UI-thread work is printed, and the check ends.
                    e.printStackTrace();
                }
            });
        }, 5, TimeUnit.SECONDS);

    }

    /**
     * Checks the firmware manifest and offers its image. The flow moves on to upgradeBleOTA with
     * bleVersion when the user cancels, when no newer image is listed, or when the answer is null.
     * context is cast to OTACompleted once the image loads, so it must implement that interface.
     */
    public void upgradeFOTA(final String version, final String bleVersion, final Context context) {
        String url;
        if (LogUtil.level != 6) {
            url = "https://updates.example/ota/firmwareTest.json";
        } else {
            url = "https://updates.example/ota/firmware.json";
        }
        DownF.getInfoF(url, mCurrentDeviceInfo.deviceInfo.Device, version, new DownF.DCallback() {
            @Override
            public void DResponse(DownF.DResponse response) {
                switch (response.result) {
                    case success:
                        break;
                    case failure:
                        break;
                }
            }
        });

        // The answer to this request is read back after 3 s through getBleUpdateInfo, the same
        // getter the BLE flow reads.
        Downloader.getInstance().firmwareInfo(url, mCurrentDeviceInfo.deviceInfo.DeviceModel);
        // After 3 s the answer is handled on the UI thread. Each branch that does not prompt goes
        // on to the BLE check, unless the activity has been destroyed.
        mScheduledThreadPool.schedule(() -> {
            DeviceUpdateDataAnalysis updateData = Downloader.getInstance().getBleUpdateInfo();
            runOnUiThread(() -> {
                try{
                    if (updateData != null) { //不更新 也要向下执行
                        boolean versionBool = Constants.getVersionBool(version, updateData.version);
                        if (LogUtil.level == 1 ? true : versionBool) {//版本不同 或测试代码
                            StringBuilder sb = new StringBuilder();
                            if (Downloader.language.equals("zh-CN")) {
                                sb.append("(").append(version).append("->").append(updateData.version).append(")\r\n").append(updateData.information);
                            } else {
                                sb.append("(").append(version).append("->").append(updateData.version).append(")\r\n").append(updateData.informationEn);
                            }
                            final UniversalBuilder title = new UniversalBuilder().setConfirmTitle(getResources().getString(R.string.update_power_mf))
                                    .setUniversalContent(sb.toString())
                                    .setLeftTextView(getResources().getString(R.string.cancel))
                                    .setRightTextView(getResources().getString(R.string.upgrade));
                            final UniversalDialog confirmDialog = new UniversalDialog(context, title);
                            confirmDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                                @Override
                                public void onLeftClick() {
                                    // Cancelling the firmware update still runs the BLE check with
                                    // bleVersion.
                                    confirmDialog.dismiss();
                                    upgradeBleOTA(bleVersion, context);
                                }

                                @Override
                                public void onRightClick() {
                                    confirmDialog.dismiss();
                                    // The image goes into context's files directory, the directory
                                    // that onCreate empties. The local downloaderTmp below shadows
                                    // the field.
                                    String absolutePath = context.getFilesDir().getAbsolutePath();
                                    Downloader.getInstance().setStorePath(absolutePath);
                                    Downloader downloaderTmp = Downloader.getInstance();
                                    downloaderTmp.download(updateData.url);
                                    ProgressDialog waitingDialog = new ProgressDialog(context);
                                    waitingDialog.setMessage(getResources().getString(R.string.download_hint));
                                    waitingDialog.setIndeterminate(true);
                                    waitingDialog.setCancelable(false);
                                    waitingDialog.show();
                                    // Uses the same 20 s timer with 1 s polling as the BLE flow,
                                    // and fileBool again limits loading to one attempt.
                                    countDownTimer = new CountDownTimer(20000, 1000) {
                                        boolean fileBool = true;

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            waitingDialog.setMessage(getResources().getString(R.string.download_hint) + "(" + millisUntilFinished / 1000 + ")");
                                            if (downloaderTmp.isDownloadBool()) {
                                                if (fileBool) {
                                                    fileBool = false;
                                                    FirmwareAnalysis firmwareAnalysis = new FirmwareAnalysis();
                                                    boolean loadBool = firmwareAnalysis.loadFirmware(downloaderTmp.getStorePath(), downloaderTmp.getFileName());
                                                    // On a successful load, the timer is cancelled,
                                                    // queued commands are cleared and BleMessage's GATT
                                                    // callback is detached before UpgradeOTADialog is
                                                    // shown.
                                                    if (loadBool) {
                                                        runOnUiThread(() -> {
                                                            if (countDownTimer != null) {
                                                                countDownTimer.cancel();
                                                                countDownTimer = null;
                                                            }
                                                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                                            mBleMessage.clearCmdList();
                                                            waitingDialog.dismiss();
                                                            mBleMessage.mBleGattCallback.setBleCallBack(null);
                                                            UpgradeOTADialog upgradeOTADialog = new UpgradeOTADialog();
                                                            upgradeOTADialog.setOTACompleted((OTACompleted) context);
                                                            upgradeOTADialog.show(getFragmentManager(), firmwareAnalysis);
                                                        });
                                                    } else {

                                                        // After a failed load only a toast appears. The
                                                        // timer keeps running, and its onFinish then
                                                        // restarts the whole firmware check.
                                                        runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.firmware_error), Toast.LENGTH_LONG).show());
                                                    }
                                                }
                                            }
                                        }

                                        // Runs after 20 s when the download never finished or the
                                        // image failed to load. Unless the activity is gone,
                                        // upgradeFOTA is called again with the same arguments;
                                        // that fetches the manifest again and prompts the user
                                        // again.
                                        @Override
                                        public void onFinish() {
                                            if (countDownTimer != null) {
                                                countDownTimer.cancel();
                                                countDownTimer = null;
                                            }
                                            waitingDialog.dismiss();
                                            if (!onDestroyBool) {
                                                upgradeFOTA(version, bleVersion,context);
                                            }
                                        }
                                    };
                                    countDownTimer.start();
                                }
                            });
                            if (!onDestroyBool) {
                                confirmDialog.show();
                            }
                        } else {
                            if (!onDestroyBool) {
                                upgradeBleOTA(bleVersion, context);
                            }
                        }
                    } else {
                        if (!onDestroyBool) {
                            upgradeBleOTA(bleVersion, context);
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

            });
        }, 3, TimeUnit.SECONDS);

    }


    /**
     * Queries the firmware (P) and BLE (B) manifests in parallel, prompts once for whatever is
     * newer, downloads both images in a second parallel group and opens UpgradeAllOTADialog. The
     * results stay in pInfoF, bInfoF, pDownF and bDownF for reuse. version is null when called
     * from upV or updateOTAError.
     */
    public void upgradeAllOTA(final String version, final String bleVersion, final Context context) {
        this.version = version;
        this.versionBle = bleVersion;
        // Manifest lookup name: three model-ID pairs map to fixed names, and any other ID keeps
        // deviceInfo.Device.
        deviceName = mCurrentDeviceInfo.deviceInfo.Device;
        if (mCurrentDeviceInfo.getDeviceModelID().equals("01120001") || mCurrentDeviceInfo.getDeviceModelID().equals("81120001")) {
            deviceName = "PB25DWB";
        } else if (mCurrentDeviceInfo.getDeviceModelID().equals("01100001") || mCurrentDeviceInfo.getDeviceModelID().equals("81100001")) {
            deviceName = "PB70WB";
        } else if (mCurrentDeviceInfo.getDeviceModelID().equals("010b0001") || mCurrentDeviceInfo.getDeviceModelID().equals("810b0001")) {
            deviceName = "PB10DWB";
        }

        ConcurrentGroupTaskStep concurrentGroupTask = XTask.getConcurrentGroupTask("group1"); //添加一个并发任务组
        // First task: asks the firmware manifest about version. Success and nullData both store
        // the response in pInfoF and succeed; failure marks the task failed, which leads the chain
        // to onTaskChainError.
        concurrentGroupTask.addTask(XTask.getTask(new TaskCommand() {
            @Override
            public void run() throws Exception {
                LogUtil.d("XTask", "组1任务1");

                String url;
                if (LogUtil.level != 6) {
                    url = "https://updates.example/ota/firmwareTest.json";
                } else {
                    url = "https://updates.example/ota/firmware.json";
                }

                DownF.getInfoF(url, deviceName, version, new DownF.DCallback() {
                    @Override
                    public void DResponse(DownF.DResponse response) {
                        if (response.result == DownF.CallbackResult.success || response.result == DownF.CallbackResult.nullData) {
                            pInfoF = response;
                            TaskResult success = TaskResult.succeed();

                            notifyTaskSucceed(success);//标记任务成功
                        } else if (response.result == DownF.CallbackResult.failure) {
                            TaskResult result = TaskResult.failed();
                            notifyTaskFailed(result);//标记任务失败
                        }
                    }
                });
            }
        }, false));


        // Second task: the same query against the BLE manifest with bleVersion, storing the answer
        // in bInfoF.
        concurrentGroupTask.addTask(XTask.getTask(new TaskCommand() {
            @Override
            public void run() throws Exception {
                LogUtil.d("XTask", "组1任务2");

                String url;

                if (LogUtil.level != 6) {
                    url = "https://updates.example/ota/bleTest.json";
                } else {
                    url = "https://updates.example/ota/ble.json";
                }

                DownF.getInfoF(url, deviceName, bleVersion, new DownF.DCallback() {
                    @Override
                    public void DResponse(DownF.DResponse response) {
                        if (response.result == DownF.CallbackResult.success || response.result == DownF.CallbackResult.nullData) {
                            bInfoF = response;
                            TaskResult success = TaskResult.succeed();
                            notifyTaskSucceed(success);//标记任务成功
                        } else if (response.result == DownF.CallbackResult.failure) {
                            TaskResult result = TaskResult.failed();
                            notifyTaskFailed(result);//标记任务失败
                        }
                    }
                });
            }
        }, false));


        // The callbacks below run on engineInfo once both first-group tasks have reported; the
        // engine is reset before the prompt is built.
        engineInfo.addTask(concurrentGroupTask).setTaskChainCallback(new TaskChainCallbackAdapter() { //组任务链
            @Override
            public void onTaskChainCompleted(final ITaskChainEngine taskChainEngine, ITaskResult taskResult) { //组1回调
                LogUtil.d("XTask", "组1完成");
                taskChainEngine.reset();
                final ConcurrentGroupTaskStep group2 = XTask.getConcurrentGroupTask("group2");
                StringBuilder sb = new StringBuilder();
                // The body depends on the answers, checked in this order: re-update, both newer,
                // firmware only, BLE only. Example: both newer, version 1.2 to 1.3 and bleVersion
                // 2.0 to 2.1, gives P: (1.2 -> 1.3), a blank line, then B: (2.0 -> 2.1), under the
                // default title.
                String title = getResources().getString(R.string.upgrade_device_firmware);
                try {
                    if (isReUpdate) {
                        sb.append("\r\n");
                        title = getResources().getString(R.string.reupdate_firmware);
                    } else if (pInfoF.upBool && bInfoF.upBool) {
                        // The both-newer text is built only when every version and url string is
                        // non-empty; otherwise sb stays empty and no dialog appears.
                        if (pInfoF.value.version.length() != 0 && pInfoF.value.url.length() != 0 && bInfoF.value.version.length() != 0 && bInfoF.value.url.length() != 0) {
                            sb.append("P: (").append(version).append(" -> ").append(pInfoF.value.version).append(")\r\n")
                                    .append("\r\n")
                                    .append("B: (").append(bleVersion).append(" -> ").append(bInfoF.value.version).append(")\r");
                        }
                    } else if (pInfoF.upBool) {
                        if (pInfoF.value.version.length() != 0 && pInfoF.value.url.length() != 0) {
                            title = getResources().getString(R.string.update_power_mf);
                            String informationEn = pInfoF.value.informationEn;
                            String language = Constants.getLanguage();
                            // Here Constants.getLanguage picks the notes language, while the
                            // single-manifest flows read Downloader.language.
                            String information = language.equals("zh-CN") ? pInfoF.value.information : informationEn;
                            sb.append("\r\n")
                                    .append("P: (").append(version).append(" -> ").append(pInfoF.value.version).append(")\r\n")
                                    .append(information).append(")\r\n");
                        }
                    } else if (bInfoF.upBool) {
                        if (bInfoF.value.version.length() != 0 && bInfoF.value.url.length() != 0) {
                            title = getResources().getString(R.string.update_bluetooth_mf);
                            String informationEn = bInfoF.value.informationEn;
                            String language = Constants.getLanguage();
                            String information = language.equals("zh-CN") ? bInfoF.value.information : informationEn;
                            sb.append("\r\n")
                                    .append("B: (").append(bleVersion).append(" -> ").append(bInfoF.value.version).append(")\r\n")
                                    .append(information).append(")\r\n");
                        }
                    }
                    // An empty body means there is nothing to offer, so no dialog is shown and the
                    // call ends without a message.
                    if (sb.length() != 0) {
                        final UniversalBuilder builder = new UniversalBuilder().setConfirmTitle(title)
                                .setUniversalContent(sb.toString())
                                .setLeftTextView(getResources().getString(R.string.cancel))
                                .setRightTextView(getResources().getString(R.string.upgrade));
                        final UniversalDialog confirmDialog = new UniversalDialog(context, builder);
                        confirmDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                            @Override
                            public void onLeftClick() {
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void onRightClick() {

                                confirmDialog.dismiss();
                                // First download task. A pDownF with a non-empty fileName from an
                                // earlier run counts as done without downloading again; a null
                                // pDownF or an empty fileName downloads pInfoF's url. nullData
                                // counts as success, and failure fails the task.
                                group2.addTask(XTask.getTask(new TaskCommand() {
                                    @Override
                                    public void run() throws Exception {
                                        LogUtil.d("XTask", "组2任务1");
                                        if (pDownF != null) {
                                            if (pDownF.fileName.length() != 0) {
                                                Log.d("返回P", "已有");
                                                TaskResult success = TaskResult.succeed();
                                                notifyTaskSucceed(success);//标记任务成功
                                            } else {
                                                DownF.getDownF(pInfoF.value.url, new DownF.DCallbackDown() {
                                                    @Override
                                                    public void DDown(DownF.DDown response) {
                                                        if (response.result == DownF.DownCallbackResult.success || response.result == DownF.DownCallbackResult.nullData) {
                                                            Log.d("返回P", "成功");
                                                            pDownF = response;
                                                            TaskResult success = TaskResult.succeed();
                                                            notifyTaskSucceed(success);//标记任务成功
                                                        } else if (response.result == DownF.DownCallbackResult.failure) {
                                                            TaskResult result = TaskResult.failed();
                                                            notifyTaskFailed(result);//标记任务失败
                                                            Log.d("返回P", "失败");
                                                        }
                                                    }
                                                });
                                            }
                                        } else {
                                            DownF.getDownF(pInfoF.value.url, new DownF.DCallbackDown() {
                                                @Override
                                                public void DDown(DownF.DDown response) {
                                                    if (response.result == DownF.DownCallbackResult.success || response.result == DownF.DownCallbackResult.nullData) {
                                                        Log.d("返回P", "成功");
                                                        pDownF = response;
                                                        TaskResult success = TaskResult.succeed();
                                                        notifyTaskSucceed(success);//标记任务成功
                                                    } else if (response.result == DownF.DownCallbackResult.failure) {
                                                        TaskResult result = TaskResult.failed();
                                                        notifyTaskFailed(result);//标记任务失败
                                                        Log.d("返回P", "失败");
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }, false));
                                // Second download task: bDownF follows the same reuse rule, and a
                                // download fetches bInfoF's url.
                                group2.addTask(XTask.getTask(new TaskCommand() {
                                    @Override
                                    public void run() throws Exception {
                                        LogUtil.d("XTask", "组2任务2");
                                        if (bDownF != null) {
                                            if (bDownF.fileName.length() != 0) {
                                                Log.d("返回B", "已有");
                                                TaskResult success = TaskResult.succeed();
                                                notifyTaskSucceed(success);//标记任务成功
                                            } else {
                                                DownF.getDownF(bInfoF.value.url, new DownF.DCallbackDown() {
                                                    @Override
                                                    public void DDown(DownF.DDown response) {
                                                        if (response.result == DownF.DownCallbackResult.success || response.result == DownF.DownCallbackResult.nullData) {
                                                            Log.d("返回B", "成功");
                                                            bDownF = response;
                                                            TaskResult success = TaskResult.succeed();
                                                            notifyTaskSucceed(success);//标记任务成功
                                                        } else if (response.result == DownF.DownCallbackResult.failure) {
                                                            TaskResult result = TaskResult.failed();
                                                            notifyTaskFailed(result);//标记任务失败
                                                            Log.d("返回B", "失败");
                                                        }
                                                    }
                                                });
                                            }
                                        } else {
                                            DownF.getDownF(bInfoF.value.url, new DownF.DCallbackDown() {
                                                @Override
                                                public void DDown(DownF.DDown response) {
                                                    if (response.result == DownF.DownCallbackResult.success || response.result == DownF.DownCallbackResult.nullData) {
                                                        Log.d("返回B", "成功");
                                                        bDownF = response;
                                                        TaskResult success = TaskResult.succeed();
                                                        notifyTaskSucceed(success);//标记任务成功
                                                    } else if (response.result == DownF.DownCallbackResult.failure) {
                                                        TaskResult result = TaskResult.failed();
                                                        notifyTaskFailed(result);//标记任务失败
                                                        Log.d("返回B", "失败");
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }, false));
                                // Runs the download group on engineDown; the callbacks below run
                                // after both downloads have reported.
                                engineDown.addTask(group2).setTaskChainCallback(new TaskChainCallbackAdapter() { //组任务链
                                    @Override
                                    public void onTaskChainCompleted(final ITaskChainEngine taskChainEngine, ITaskResult taskResult) { //组2回调
                                        LogUtil.d("XTask", "组2完成");
                                        taskChainEngine.reset();
                                        FirmwareAnalysis p = null;
                                        boolean pBool = false;
                                        FirmwareBleAnalysis b = null;
                                        boolean bBool = false;

                                        // An image is loaded only when its manifest marked it
                                        // newer and a file name is present. Example: with only B
                                        // newer, p stays null and pBool false, and the dialog gets
                                        // a null firmware analysis.
                                        if (pInfoF.upBool && pDownF.fileName.length() != 0) {
                                            p = new FirmwareAnalysis();
                                            pBool = p.loadFirmware(Constants.getStorePath(), pDownF.fileName);
                                        }

                                        if (bInfoF.upBool && bDownF.fileName.length() != 0) {
                                            b = new FirmwareBleAnalysis();
                                            bBool = b.loadFirmware(Constants.getStorePath(), bDownF.fileName);
                                        }


                                        // At least one loaded image opens the dialog on the UI
                                        // thread; if neither loads, a firmware-error toast is
                                        // shown instead.
                                        if (pBool || bBool) {

                                            final FirmwareAnalysis pAnalysis = p;
                                            final FirmwareBleAnalysis bAnalysis = b;

                                            runOnUiThread(() -> {
                                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                                mBleMessage.clearCmdList();
                                                // Queued commands are cleared and BleMessage's GATT
                                                // callback is detached before the combined dialog
                                                // starts.
                                                mBleMessage.mBleGattCallback.setBleCallBack(null);
                                                UpgradeAllOTADialog upgradeOTADialog = new UpgradeAllOTADialog();
                                                upgradeOTADialog.setUpgradeProgress(mUpgradeState);
                                                // context receives the upgrade callbacks only if it
                                                // implements UpgradeOTACallBack; otherwise null is
                                                // passed.
                                                upgradeOTADialog.setUpCallback(context instanceof UpgradeOTACallBack ? (UpgradeOTACallBack) context : null);
                                                upgradeOTADialog.show(getFragmentManager(), pAnalysis, bAnalysis, mCurrentDeviceInfo);
                                            });
                                        } else {
                                            runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.firmware_error), Toast.LENGTH_LONG).show());
                                        }
                                    }

                                    // A failed download task ends here with only a toast; pDownF
                                    // and bDownF keep whatever value they already held.
                                    @Override
                                    public void onTaskChainError(ITaskChainEngine taskChainEngine, ITaskResult taskResult) { //组2失败回调
                                        runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.download_failed), Toast.LENGTH_LONG).show());
                                    }
                                }).start();
                            }
                        });
                        confirmDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed manifest query shows a network-error toast and no prompt.
            @Override
            public void onTaskChainError(ITaskChainEngine taskChainEngine, ITaskResult taskResult) { //组1失败回调
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_anomaly), Toast.LENGTH_LONG).show());
            }
        }).start();
    }

    /**
     * Offers to repeat an update from images that upgradeAllOTA already downloaded, and only when
     * the reported UPDATESTATE is false. isReUpdate is set first, even when no dialog appears, and
     * it stays set for later upgradeAllOTA prompts.
     */
    public void updateOTAAgain(UpgradeAllOTADialog.CallBackInfo callBackInfo) {
        isReUpdate = true;
        if (!callBackInfo.UPDATESTATE) {
            final UniversalBuilder builder = new UniversalBuilder()
                    .setConfirmTitle(getString(R.string.reupdate_firmware))
                    .setUniversalContent("")
                    .setLeftTextView(getString(R.string.cancel))
                    .setRightTextView(getString(R.string.upgrade));
            final UniversalDialog confirmDialog = new UniversalDialog(this, builder);
            confirmDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                @Override
                public void onLeftClick() {
                    confirmDialog.dismiss();
                }

                @Override
                public void onRightClick() {
                    confirmDialog.dismiss();
                    FirmwareAnalysis firmwareAnalysis = null;
                    FirmwareBleAnalysis bleFirmwareAnalysis = null;

                    // FA 0 reloads only the firmware image, and FA 1 only the BLE image. Any other
                    // FA defers to UPDATE2, where 0 reloads both images and any other value only
                    // the BLE image. Each chosen file comes from pDownF or bDownF, which an
                    // earlier download must have filled.
                    if (callBackInfo.FA == 0) {
                        firmwareAnalysis = new FirmwareAnalysis();
                        firmwareAnalysis.loadFirmware(Constants.getStorePath(), pDownF.fileName);
                    } else if (callBackInfo.FA == 1) {
                        bleFirmwareAnalysis = new FirmwareBleAnalysis();
                        bleFirmwareAnalysis.loadFirmware(Constants.getStorePath(), bDownF.fileName);
                    } else {
                        if (callBackInfo.UPDATE2 == 0) {
                            firmwareAnalysis = new FirmwareAnalysis();
                            bleFirmwareAnalysis = new FirmwareBleAnalysis();
                            firmwareAnalysis.loadFirmware(Constants.getStorePath(), pDownF.fileName);
                            bleFirmwareAnalysis.loadFirmware(Constants.getStorePath(), bDownF.fileName);
                        } else {
                            bleFirmwareAnalysis = new FirmwareBleAnalysis();
                            bleFirmwareAnalysis.loadFirmware(Constants.getStorePath(), bDownF.fileName);
                        }
                    }
                    UpgradeAllOTADialog upgradeOTADialog = new UpgradeAllOTADialog();
                    // The dialog restarts from CCONNECT, not mUpgradeState, and uses this activity
                    // as its callback when it implements UpgradeOTACallBack.
                    upgradeOTADialog.setUpgradeProgress(UpgradeAllOTADialog.STATE.CCONNECT);
                    upgradeOTADialog.setUpCallback(BaseActivity.this instanceof UpgradeOTACallBack ? (UpgradeOTACallBack) BaseActivity.this : null);
                    upgradeOTADialog.show(getFragmentManager(), firmwareAnalysis, bleFirmwareAnalysis, mCurrentDeviceInfo);
                }
            });
            confirmDialog.show();
        }
    }
    public String updateOTAError(String deviceModelID) {
        String upOTA = "";
        if (deviceModelID.startsWith("81")) {
            mBleMessage.setBootModeBool(true);
            upOTA = "0.0.0.0";
            upgradeAllOTA(null, upOTA, this);
        }
        return upOTA;
    }
    /**
     * Subscribes to characteristicDB01 in two steps. Notifications are first enabled locally on
     * the GATT; if that succeeds and the descriptor found by BleConstant.DESCRIPTOR_UUID exists,
     * ENABLE_NOTIFICATION_VALUE is written to it and the debug callback is attached. Nothing
     * happens when the characteristic is null, and the method returns an empty string in every
     * case.
     */
    public String duBugNotify() {
        if (mBleMessage.characteristicDB01 != null) {
            boolean descriptorWriteReturn = mBleMessage.getBluetoothGatt().setCharacteristicNotification(mBleMessage.characteristicDB01, true);
            LogUtil.d("收Debug", descriptorWriteReturn + "");
            if (descriptorWriteReturn) {
                BluetoothGattDescriptor descriptor = mBleMessage.characteristicDB01.getDescriptor(BleConstant.DESCRIPTOR_UUID);
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    mBleMessage.getBluetoothGatt().writeDescriptor(descriptor);
                    // debug must have been set through setDebug before this line runs.
                    mBleMessage.mBleGattCallback.setDebugCallback(debug.debugCallback());
                }
            }
        }
        return "";
    }


    public void setDebug(Debug debug) {
        this.debug = debug;
    }

    /**
     * On every call, a freshly defaulted Configuration (font scale 1, other fields left undefined)
     * is applied to the resources before they are returned. Each getResources call in this class,
     * including the dialog texts, goes through this method.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Marks the activity destroyed first so pending callbacks stop prompting, then detaches the
     * callbacks, clears queued commands, disconnects, resets scanning, destroys both engines and
     * shuts down the pool. After shutdown the periodic loops from connectD stop, but one-shot
     * delayed checks that are already scheduled still run by default; this is why those checks
     * test onDestroyBool.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        onDestroyBool = true;
        LogUtil.d("销毁了", "好了2");
        try {
            if (mBleMessage.mBleGattCallback != null) {
                mBleMessage.mBleGattCallback.setBleCallBack(null);
            }
            mBleMessage.clearCmdList();
            mBleMessage.disConnectDevice();
            mBleMessage.setBleMessageCallBack(null);
            mBleMessage.scanStop();
            mBleMessage.scan(true);
            mBleMessage.escBool = false;
            if (mBleHandler != null) {
                mBleHandler.removeCallbacksAndMessages(null);
                mBleHandler = null;
            }
            if (engineInfo != null) {
                engineInfo.destroy();
            }
            if (engineDown != null) {
                engineDown.destroy();
            }
            if (mScheduledThreadPool != null) {
                mScheduledThreadPool.shutdown();
                mScheduledThreadPool = null;
            }

        } catch (Exception e) {
        }
    }

}
