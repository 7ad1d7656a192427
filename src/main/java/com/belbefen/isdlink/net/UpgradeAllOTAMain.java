/*
 * Checks two remote update listings for the current device, one for the main firmware and one for
 * the Bluetooth firmware. If either has an upgrade, it offers it in a confirmation dialog, then
 * downloads and loads the chosen files. upgradeAllOTA runs both listing lookups at the same time
 * on engineInfo, and once both succeed it builds the dialog text from pInfoF and bInfoF. Pressing
 * Upgrade starts a second concurrent group on engineDown, which fills pDownF and bDownF and then
 * loads the files with FirmwareAnalysis and FirmwareBleAnalysis. Every outcome reaches the caller
 * only through UpgradeOTAMainCallBack, so it must be set before the flow starts.
 */
package com.belbefen.isdlink.net;

import android.content.Context;
import android.util.Log;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.scan.ScanItemsModel;
import com.belbefen.isdlink.universalview.dialog.UniversalBuilder;
import com.belbefen.isdlink.universalview.dialog.UniversalDialog;
import com.belbefen.isdlink.util.Constants;
import co.belbefen.isdlink.util.LogUtil;
import com.belbefen.isdlink.util.otaupgrade.FirmwareAnalysis;
import co.belbefen.isdlink.ota.FirmwareBleAnalysis;
import com.xuexiang.xtask.XTask;
import com.xuexiang.xtask.api.TaskChainEngine;
import com.xuexiang.xtask.api.step.ConcurrentGroupTaskStep;
import com.xuexiang.xtask.core.ITaskChainEngine;
import com.xuexiang.xtask.core.param.ITaskResult;
import com.xuexiang.xtask.core.param.impl.TaskResult;
import com.xuexiang.xtask.core.step.impl.TaskChainCallbackAdapter;
import com.xuexiang.xtask.core.step.impl.TaskCommand;

/**
 * 读取固件与蓝牙固件的升级信息，确认后下载并解析固件
 */
public class UpgradeAllOTAMain {
    /**
     * Current main firmware version. It is sent with the main listing lookup and shown on the left
     * of the arrow in the dialog.
     */
    private  String version;
    /**
     * Current Bluetooth firmware version, used the same way for the Bluetooth listing.
     */
    private  String versionBle;
    private ScanItemsModel  mCurrentDeviceInfo;
    /**
     * When true, the dialog skips the version comparison and uses the re-update title. Its body is
     * just a line break, which is non-empty, so the dialog still appears.
     */
    public  boolean isReUpdate=false;
    private UpgradeOTAMainCallBack upgradeOTAMainCallBack;
    /**
     * Not changed in this class; it is passed unchanged to UpgradeOTAMainCallBack.success.
     */
    public  UpgradeAllOTADialog.STATE mUpgradeState=UpgradeAllOTADialog.STATE.CCONNECT;
    private Context context;
    /**
     * Name sent to both listing lookups. It is filled in by upgradeAllOTA, not by the constructor.
     */
    private String deviceName;
    /**
     * Only stores its arguments; nothing runs until upgradeAllOTA is called.
     */
    public UpgradeAllOTAMain(String version,String versionBle ,ScanItemsModel mCurrentDeviceInfo, Context context){
        this.version =version;
        this.versionBle =versionBle;
        this.mCurrentDeviceInfo =mCurrentDeviceInfo;
        this.context =context;
    }

    /**
     * Main firmware listing response. It is set only when the lookup reports success or nullData,
     * and it is read by the dialog, download and load steps.
     */
    private  DownF.DResponse pInfoF;
    /**
     * Downloaded main firmware. Once set it is never cleared, so later confirmations skip this
     * download.
     */
    private  DownF.DDown pDownF;
    /**
     * Bluetooth listing response, set under the same rule as pInfoF.
     */
    private  DownF.DResponse bInfoF;
    /**
     * Downloaded Bluetooth firmware, kept and reused like pDownF.
     */
    private  DownF.DDown bDownF;
    /**
     * Two separate engines live as long as the object: one runs the listing stage and one runs the
     * download stage started from the dialog.
     */
    private final TaskChainEngine engineInfo =XTask.getTaskChain();
    private final TaskChainEngine engineDown =XTask.getTaskChain();
    /**
     * Resolves the device name, then starts the listing stage. Everything after that runs in
     * callbacks, so this method returns at once.
     */
    public void  upgradeAllOTA(){
        deviceName =mCurrentDeviceInfo.deviceInfo.Device;
        // Two pairs of model IDs override the reported name. For example, model ID 81100001 makes
        // both lookups use PB70WB instead of deviceInfo.Device.
        if(mCurrentDeviceInfo.getDeviceModelID().toString().equals("01120001")||mCurrentDeviceInfo.getDeviceModelID().toString().equals("81120001")){
            deviceName ="PB25DWB";
        }else if(mCurrentDeviceInfo.getDeviceModelID().toString().equals("01100001")||mCurrentDeviceInfo.getDeviceModelID().toString().equals("81100001")){
            deviceName ="PB70WB";
        }

        // Both listing tasks share one concurrent group, so the chain completes only after both
        // have signalled success.
        ConcurrentGroupTaskStep concurrentGroupTask =  XTask.getConcurrentGroupTask("group1");
        concurrentGroupTask.addTask(XTask.getTask(new TaskCommand() {
            @Override
            public void run() throws Exception {
                LogUtil.d("XTask","组1任务1");
                // The listing address chosen depends only on whether LogUtil.level equals 6.
                String url =LogUtil.level != 6?"https://www.device-maker.example/ota/firmwareTest.json":"https://www.device-maker.example/ota/firmware.json";
                DownF.getInfoF(url, deviceName, version, new DownF.DCallback() {
                    @Override
                    public void DResponse(DownF.DResponse response) {
                        // nullData is treated like success, so pInfoF is still set and the task
                        // completes. A failure result fails the task and sends the chain to
                        // onTaskChainError.
                        if (response.result == DownF.CallbackResult.success||response.result == DownF.CallbackResult.nullData) {
                            pInfoF =response;
                            TaskResult taskResult =TaskResult.succeed();
                            notifyTaskSucceed(taskResult);
                        }
                        else if (response.result == DownF.CallbackResult.failure) {
                            TaskResult taskResult =TaskResult.failed();
                            notifyTaskFailed(taskResult);
                        }
                    }
                });

            }
        }, false));
        concurrentGroupTask.addTask(XTask.getTask(new TaskCommand() {
            @Override
            public void run() throws Exception {
                LogUtil.d("XTask","组1任务2");
                String url =LogUtil.level != 6?"https://www.device-maker.example/ota/bleTest.json":"https://www.device-maker.example/ota/ble.json";
                // Same as the main task, but it uses the Bluetooth listing and versionBle and
                // stores the result in bInfoF.
                DownF.getInfoF(url, deviceName, versionBle, new DownF.DCallback() {
                    @Override
                    public void DResponse(DownF.DResponse response) {
                        if (response.result == DownF.CallbackResult.success||response.result == DownF.CallbackResult.nullData) {
                            bInfoF =response;
                            TaskResult taskResult =TaskResult.succeed();
                            notifyTaskSucceed(taskResult);
                        }
                        else if (response.result == DownF.CallbackResult.failure) {
                            TaskResult taskResult =TaskResult.failed();
                            notifyTaskFailed(taskResult);
                        }
                    }
                });
            }
        }, false));
        // Runs when both lookups have succeeded and chooses the dialog title and body from the two
        // upBool flags.
        engineInfo.addTask(concurrentGroupTask).setTaskChainCallback(new TaskChainCallbackAdapter() {
            @Override
            public void onTaskChainCompleted(ITaskChainEngine engine, ITaskResult response) {
                LogUtil.d("XTask","组1完成");
                // Resets the finished listing engine before moving on to the dialog stage.
                engine.reset();
                ConcurrentGroupTaskStep group2 =  XTask.getConcurrentGroupTask("group2");
                StringBuilder body =new StringBuilder();


                // Default title, replaced below depending on which part needs an update.
                String tile =context.getResources().getString(R.string.upgrade_device_firmware);
                try {
                    if(isReUpdate){
                        body.append("\r\n");
                        tile =context.getResources().getString(R.string.reupdate_firmware);
                    }else {
                        // Both parts need an update. The body lists both version changes only when
                        // all four version and url fields are non-empty; otherwise the body stays
                        // empty and no dialog appears.
                        if(pInfoF.upBool&&bInfoF.upBool){
                            if(pInfoF.value.version.length() == 0||pInfoF.value.url.length()==0||bInfoF.value.version.length() == 0||bInfoF.value.url.length()==0){

                            }else {
                                // For example, a current version of 1.0 and a listed 1.2 produce
                                // the line P: (1.0 -> 1.2).
                                body.append("P: (").append(version).append(" -> ").append(pInfoF.value.version).append(")").append("\r\n")
                                        .append("\r\n").append("B: (").append(versionBle).append(" -> ").append(bInfoF.value.version).append(")").append("\r");
                            }
                        }else  if(pInfoF.upBool){
                            // Only the main firmware needs an update. The title and the notes
                            // added depend on its version and url both being non-empty.
                            if(pInfoF.value.version.length() == 0||pInfoF.value.url.length()==0){

                            }else {
                                tile =context.getResources().getString(R.string.update_power_mf);
                                String informationEn =pInfoF.value.informationEn;
                                String information =pInfoF.value.information;
                                // Chinese notes are used only when Constants.getLanguage returns
                                // exactly zh-CN; any other value gets the English notes.
                                String content =Constants.getLanguage().equals("zh-CN")?information:informationEn;
                                body.append("\r\n").append("P: (").append(version).append(" -> ").append(pInfoF.value.version).append(")").append("\r\n")
                                        .append(content).append(")").append("\r\n");
                            }
                        }else if(bInfoF.upBool&&bInfoF.value.version.length() != 0&&bInfoF.value.url.length()!=0){
                            // Only the Bluetooth firmware needs an update, and its version and url
                            // were both non-empty.
                            tile =context.getResources().getString(R.string.update_bluetooth_mf);
                            String informationEn =bInfoF.value.informationEn;
                            String information =bInfoF.value.information;
                            String content =Constants.getLanguage().equals("zh-CN")?information:informationEn;
                            body.append("\r\n").append("B: (").append(versionBle).append(" -> ").append(bInfoF.value.version).append(")").append("\r\n").append(content).append(")").append("\r\n");
                        }
                    }
                    // An empty body means there is nothing to offer, so no dialog is shown and no
                    // callback is called.
                    if(body.length()!=0){
                        UniversalBuilder builder =new UniversalBuilder().setConfirmTitle(tile)
                                .setUniversalContent(body.toString())
                                .setLeftTextView(context.getResources().getString(R.string.cancel))
                                .setRightTextView(context.getResources().getString(R.string.upgrade));
                        UniversalDialog confirmDialog = new UniversalDialog(context,builder);
                        // Cancel only closes the dialog. Upgrade closes it and starts the download
                        // stage.
                        confirmDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                            @Override
                            public void onLeftClick() {
                                confirmDialog.dismiss();
                            }
                            @Override
                            public void onRightClick() {
                                confirmDialog.dismiss();
                                // group2 was created when the listing stage completed, but its
                                // tasks are added only once Upgrade is pressed.
                                group2.addTask(XTask.getTask(new TaskCommand() {
                                    @Override
                                    public void run() throws Exception {
                                        LogUtil.d("XTask","组2任务1");
                                        // A download kept from an earlier run is reused, and the
                                        // task succeeds at once without downloading again.
                                        if(pDownF!=null){
                                            if(pDownF.fileName.length() != 0){
                                                Log.d("返回P","已有");
                                            }
                                            TaskResult taskResult =TaskResult.succeed();
                                            notifyTaskSucceed(taskResult);
                                        }else {
                                            // Downloads from the url in the main listing. nullData
                                            // counts as success and is stored in pDownF as well.
                                            DownF.getDownF(pInfoF.value.url, new DownF.DCallbackDown() {
                                                @Override
                                                public void DDown(DownF.DDown response) {
                                                    if (response.result == DownF.DownCallbackResult.success||response.result == DownF.DownCallbackResult.nullData) {
                                                        Log.d("返回P","成功");
                                                        pDownF =response;
                                                        TaskResult taskResult =TaskResult.succeed();
                                                        notifyTaskSucceed(taskResult);


                                                    }
                                                    else if (response.result == DownF.DownCallbackResult.failure) {
                                                        // A failed download fails the download chain, which
                                                        // leads to downloadFailed.
                                                        TaskResult taskResult =TaskResult.failed();
                                                        notifyTaskFailed(taskResult);
                                                        Log.d("返回P","失败");
                                                    }

                                                }
                                            });
                                        }


                                    }
                                }, false));
                                // Same download logic for the Bluetooth file, using bInfoF's url
                                // and storing the result in bDownF.
                                group2.addTask(XTask.getTask(new TaskCommand() {
                                    @Override
                                    public void run() throws Exception {
                                        LogUtil.d("XTask","组2任务2");
                                        if(bDownF!=null){
                                            if(bDownF.fileName.length() != 0){
                                                Log.d("返回B","已有");
                                            }
                                            TaskResult taskResult =TaskResult.succeed();
                                            notifyTaskSucceed(taskResult);
                                        }else {
                                            DownF.getDownF(bInfoF.value.url, new DownF.DCallbackDown() {
                                                @Override
                                                public void DDown(DownF.DDown response) {
                                                    if (response.result == DownF.DownCallbackResult.success||response.result == DownF.DownCallbackResult.nullData) {
                                                        Log.d("返回B","成功");
                                                        bDownF =response;
                                                        TaskResult taskResult =TaskResult.succeed();
                                                        notifyTaskSucceed(taskResult);


                                                    }
                                                    else if (response.result == DownF.DownCallbackResult.failure) {
                                                        TaskResult taskResult =TaskResult.failed();
                                                        notifyTaskFailed(taskResult);
                                                        Log.d("返回B","失败");
                                                    }

                                                }
                                            });
                                        }

                                    }
                                }, false));

                                // Runs after both download tasks succeed. Each part is loaded from
                                // Constants.getStorePath only if its listing asked for an update
                                // and its file name is non-empty.
                                engineDown.addTask(group2).setTaskChainCallback(new TaskChainCallbackAdapter(){
                                    @Override
                                    public void onTaskChainCompleted(ITaskChainEngine engine, ITaskResult response) {
                                        LogUtil.d("XTask","组2完成");
                                        engine.reset();
                                        FirmwareAnalysis firmwareAnalysis =null;
                                        FirmwareBleAnalysis firmwareBleAnalysis =null;
                                        // p and b record whether each loadFirmware call succeeded;
                                        // a part that is skipped leaves its flag false.
                                        boolean p =false;
                                        boolean b =false;
                                        if(pInfoF.upBool&&pDownF.fileName.length() != 0){
                                            firmwareAnalysis =new FirmwareAnalysis();
                                            p =firmwareAnalysis.loadFirmware(Constants.getStorePath(),pDownF.fileName);
                                        }
                                        if(bInfoF.upBool&&bDownF.fileName.length() != 0){
                                            firmwareBleAnalysis =new FirmwareBleAnalysis();
                                            b =firmwareBleAnalysis.loadFirmware(Constants.getStorePath(),bDownF.fileName);
                                        }
                                        // One successful load is enough for success. The analysis
                                        // object for a skipped part is passed as null.
                                        if(p||b){
                                            upgradeOTAMainCallBack.success(firmwareAnalysis,firmwareBleAnalysis,mUpgradeState,mCurrentDeviceInfo);
                                        }else {
                                            // Reached when neither part loaded, including the case
                                            // where neither loadFirmware call was made.
                                            upgradeOTAMainCallBack.firmwareError();
                                        }
                                    }

                                    @Override
                                    public void onTaskChainError(ITaskChainEngine engine, ITaskResult response) {
                                        // A failure in either download task ends the flow here,
                                        // and nothing is loaded.
                                        upgradeOTAMainCallBack.downloadFailed();
                                    }
                                }).start();
                            }
                        });
                        confirmDialog.show();
                    }
                }catch (Exception e){
                    // Any exception while building the text or the dialog is only printed, so the
                    // caller receives no callback.
                    e.printStackTrace();
                }
            }
            @Override
            public void onTaskChainError(ITaskChainEngine engine, ITaskResult response) {
                // A failure in either listing lookup ends the flow with networkAnomaly, and no
                // dialog is shown.
                upgradeOTAMainCallBack.networkAnomaly();
            }
        }).start();

    }
    /**
     * Must be set before either chain finishes, because every outcome is reported through this
     * callback.
     */
    public  void setUpgradeOTAMainCallBack(UpgradeOTAMainCallBack upgradeOTAMainCallBack){
        this.upgradeOTAMainCallBack = upgradeOTAMainCallBack;
    }
}
