/*
 * Drives the monitoring screen for a multi-port charger over Bluetooth LE. A handler loop ticks
 * every 200 ms, sends the next queued request and passes the first parsed reply to one of the
 * updateData overloads. The main reply, a working-status packet, carries five channel slots: slot
 * 0 is the wireless pad and slots 1 to 4 are the USB ports shown as items 0 to 3. The loop, the
 * per-port recording timers and the chart all share one bound Power200Base object, which holds the
 * cached status, the selected port (taskViewID), the touched chart point (index) and the recorded
 * samples. Recordings can be exported to an .xlsx file in the downloads directory and shared
 * through a FileProvider URI.
 */
package com.belbefen.isdlink.device.adapter.power200;

import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.belbefen.isdlink.AAChartView;
import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.BleConstant;
import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.ble.DebugCallback;
import com.belbefen.isdlink.ble.MyBluetoothDevice;
import com.belbefen.isdlink.ble.PacketBase;
import com.belbefen.isdlink.ble.packet.ps200.PS200DCStatusReq;
import com.belbefen.isdlink.ble.packet.ps200.PS200DCStatusResp;
import com.belbefen.isdlink.ble.packet.ps200.PS200WorkingStatusReq;
import com.belbefen.isdlink.ble.packet.ps200.PS200WorkingStatusResp;
import com.belbefen.isdlink.ble.packet.universals.AlarmToneReq;
import com.belbefen.isdlink.ble.packet.universals.AlarmToneResp;
import com.belbefen.isdlink.ble.packet.universals.AlarmToneTaskReq;
import com.belbefen.isdlink.ble.packet.universals.AlarmToneTaskResp;
import com.belbefen.isdlink.ble.packet.universals.HardwareInfoResp;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.databinding.ActivityPower200Binding;
import com.belbefen.isdlink.device.adapter.power200.base.Power200Base;
import com.belbefen.isdlink.device.util.BaseActivity;
import com.belbefen.isdlink.net.UpgradeAllOTADialog;
import com.belbefen.isdlink.net.UpgradeOTACallBack;
import com.belbefen.isdlink.universalview.dialog.UniversalBuilder;
import com.belbefen.isdlink.universalview.dialog.UniversalDialog;
import com.belbefen.isdlink.util.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.belbefen.isdlink.util.AAChartCoreLib.AAChartCreator.AAMoveOverEventMessageModel;
import com.belbefen.isdlink.util.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.belbefen.isdlink.util.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.belbefen.isdlink.util.ClickContinuousUtil;
import com.belbefen.isdlink.util.Constants;
import com.belbefen.isdlink.util.CurrentDark;
import com.belbefen.isdlink.util.ExcelUtil;
import co.belbefen.isdlink.util.LogUtil;
import co.belbefen.isdlink.util.MathUtil;
import com.belbefen.isdlink.util.PxConverter;
import com.belbefen.isdlink.util.SafeHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class Power200Activity extends BaseActivity implements UpgradeOTACallBack, AAChartView.AAChartViewCallBack, DebugCallback {
    /**
     * Bound to the layout in onCreate and nulled 100 ms after onDestroy; every other method
     * reaches the shared Power200Base state through it.
     */
    private ActivityPower200Binding mBinding;
    /**
     * Single chart model built once in initUI; updateCurveValues reconfigures this same instance
     * rather than a new one.
     */
    private final AAChartModel aaChartModel = new AAChartModel();
    /**
     * One recording timer per USB item: timer for 0, timer1 for 1, timer2 for 2 and timer3 for 3.
     * onTaskItem creates and cancels them, timerInvalidate cancels one when its port drops out,
     * and onDestroy cancels all four. A null field means that port is not recording.
     */
    private Timer timer, timer1, timer2, timer3;
    /**
     * Initialised in onCreate with (10, 5000); its bool() result decides whether a debug-button
     * click opens the debug dialog.
     */
    private final ClickContinuousUtil mClickContinuousUtil = new ClickContinuousUtil();
    /**
     * Debug text buffer. setDebugCallback appends one line per call and duBugNotify empties it, so
     * it keeps growing while the debug stream is on.
     */
    private String deBugString = "";
    /**
     * True once debug notifications are enabled and the descriptor write has been issued. Closing
     * the dialog or pressing its toggle resets it.
     */
    private boolean debugBool = false;
    /**
     * Assigned only when the debug dialog opens, so setDebugCallback checks it for null before
     * writing to it.
     */
    private EditText deBugEditText;
    private CountDownTimer countDownTimer;

    //升级结果回调
    @Override
    public void UpgradeState(boolean upgradeBool, UpgradeAllOTADialog.CallBackInfo info) {
        if (upgradeBool) {
            initData();
            connect();
            //跳出OTA弹窗标识
            isReUpdate = false;
        } else {
            // The failure path leaves isReUpdate unchanged; only a successful upgrade clears it.
            updateOTAAgain(info);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Registered as the GATT debug callback in duBugNotify, so it runs on whatever thread delivers
     * notifications. The buffer is appended there and the EditText is only touched inside
     * runOnUiThread.
     */
    @Override
    public void setDebugCallback(String info) {
        deBugString += info + "\n";
        // Each posted update shows the whole buffer at the moment it runs, so posts that pile up
        // only repeat the latest text.
        runOnUiThread(() -> {
            if (deBugEditText != null) {
                deBugEditText.setText(deBugString);
                //输入框添加内容后将游标移至文字末尾
                deBugEditText.setSelection(deBugEditText.getText().length());
            }
        });
    }

    /**
     * Takes a USB item index (0 to 3) and shows a name dialog prefilled with that port's default
     * file name. Confirming writes the port's recorded samples to "<name>.xlsx" in the downloads
     * directory, opens the share chooser, and then resets the port's record through
     * recordDataInfo. For example, the name "run1" produces Downloads/run1.xlsx with the columns
     * Time, Vbus(V), Ibus(A) and Power(W).
     */
    private void shareFileName(int fileName) {
        AlertDialog saveDialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_edit, null);
        saveDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        saveDialog.setView(view);
        // The width is set only after show(), because a dialog window lays itself out when shown
        // and would replace a width set earlier.
        saveDialog.show();
        WindowManager.LayoutParams params = saveDialog.getWindow().getAttributes();
        params.width = PxConverter.dp2px(getApplicationContext(), 280);
        saveDialog.getWindow().setAttributes(params);
        // These views live in the inflated dialog_edit layout, so they are looked up on the dialog
        // after it is shown, not on the activity.
        EditText editText = saveDialog.findViewById(R.id.edit);
        TextView cancelTextView = saveDialog.findViewById(R.id.left_text_view);
        TextView confirmTextView = saveDialog.findViewById(R.id.right_text_view);
        TextView textView = saveDialog.findViewById(R.id.text_view);
        editText.setText(mBinding.getPower200Base().shareFileName[fileName]);
        textView.setText(getResources().getString(R.string.file_name));
        cancelTextView.setText(getResources().getString(R.string.cancel));
        confirmTextView.setText(getResources().getString(R.string.confirm));
        confirmTextView.setOnClickListener(v -> {
            // Trailing and leading spaces are dropped, so " run1 " and "run1" produce the same
            // file.
            String name = editText.getText().toString().trim();
            // Building the workbook is file I/O, so it runs on the shared scheduled pool. The
            // share call and the failure toast are posted back to the UI thread.
            mScheduledThreadPool.execute(() -> {
                String[] excelHeader = {"Time", "Vbus(V)", "Ibus(A)", "Power(W)"};
                String title = "-- " + name + "--";
                boolean initExcelBool = ExcelUtil.initPower200Excel(Constants.DirectoryDownloads.getPath() + "/" + name + ".xlsx"
                        , "Sheet1", title, excelHeader, mBinding.getPower200Base().recordDataInfoArray.get(fileName));
                if (initExcelBool) {
                    LogUtil.d("生成成功", "");
                    // The share is only posted here, and the record is reset right after on the
                    // pool thread. The share step reads the file from disk, not the in-memory
                    // samples.
                    runOnUiThread(() -> shareSingle(name + ".xlsx"));
                    //保存后进行清除
                    mBinding.getPower200Base().recordDataInfo(fileName);
                } else {
                    runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.failed_to_generate_file), Toast.LENGTH_LONG).show());
                }
            });
            // The dialog closes at once; it does not wait for the workbook to finish.
            saveDialog.dismiss();
            saveDialog.cancel();
        });
        cancelTextView.setOnClickListener(v -> {
            saveDialog.dismiss();
            saveDialog.cancel();
        });
    }

    //分享
    private void shareSingle(String fileName) {
        try {
            File file = new File(Constants.DirectoryDownloads, fileName);
            if (file.exists()) {
                Uri uri = FileProvider.getUriForFile(getApplicationContext()
                        , getApplicationContext().getPackageName() + ".fileprovider", file);
                Intent intent = new Intent();
                //临时权限
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("*/*");
                startActivity(Intent.createChooser(intent, fileName + "\n" + getResources().getString(R.string.share_to)));
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.failed_to_get_file), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            LogUtil.d("Exception", String.valueOf(e));
        }
    }

    //定时任务
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            //USB-A
            chartData(0);
        }
    }

    /**
     * Timer body for USB item 1; same one-second sampling as MyTimerTask.
     */
    private class MyTimerTask1 extends TimerTask {
        @Override
        public void run() {
            LogUtil.d("chartData", "chartData");
            chartData(1);
        }
    }

    /**
     * Timer body for USB item 2.
     */
    private class MyTimerTask2 extends TimerTask {
        @Override
        public void run() {
            chartData(2);
        }
    }

    /**
     * Timer body for USB item 3.
     */
    private class MyTimerTask3 extends TimerTask {
        @Override
        public void run() {
            chartData(3);
        }
    }

    /**
     * Takes one sample for USB item i. It reads cached status slot i + 1, because slot 0 is the
     * wireless pad. The raw values are thousandths, so voltage and current are divided by 1000,
     * and power is their product divided by 1,000,000. Each result is rounded to one decimal
     * through accuracy1 and parsed back. For example, 5000 and 2000 give 5.0 V, 2.0 A and 10.0 W.
     * The sample is appended to the record lists that the Excel export uses, then the chart is
     * refreshed.
     */
    private void chartData(int i) {
        // taskTime counts ticks, and the timers fire every 1000 ms, so it is the elapsed recording
        // time in seconds. It is converted to the time label below.
        mBinding.getPower200Base().recordDataInfoArray.get(i).taskTime++;
        //电压、电流、功率
        double voltage = MathUtil.getDouble(MathUtil.accuracy1.format(mBinding.getPower200Base().mWorkingStatusList.get(i + 1).outputVoltage / 1000.0));
        double current = MathUtil.getDouble(MathUtil.accuracy1.format(mBinding.getPower200Base().mWorkingStatusList.get(i + 1).outputCurrent / 1000.0));
        // Current and voltage are multiplied before dividing, so the power keeps the full
        // precision of both readings before it is rounded.
        double power = MathUtil.getDouble(MathUtil.accuracy1.format((mBinding.getPower200Base().mWorkingStatusList.get(i + 1).outputCurrent *
                mBinding.getPower200Base().mWorkingStatusList.get(i + 1).outputVoltage) / 1000000.0));
        LogUtil.d("aaa", voltage + "     " + power);
        String times = mBinding.getPower200Base().secondsToHoursMinutesSeconds(mBinding.getPower200Base().recordDataInfoArray.get(i).taskTime);
        //时间
        mBinding.getPower200Base().recordDataInfoArray.get(i).times.add(times);
        //电压、电流、功率
        mBinding.getPower200Base().recordDataInfoArray.get(i).voltages.add(voltage);
        mBinding.getPower200Base().recordDataInfoArray.get(i).currents.add(current);
        mBinding.getPower200Base().recordDataInfoArray.get(i).powers.add(power);
        // addPointData receives the same rounded sample and port index after the raw lists have
        // grown.
        mBinding.getPower200Base().addPointData(i, times, voltage, current, power);
        //更新曲线
        updateCurveView(i);
    }

    /**
     * Only redraws when index is the port currently selected in the UI. Background ports still
     * record but leave the chart alone. It copies the three curve lists into arrays sized by the
     * voltage curve, so all three lists are read with that one count.
     */
    private void updateCurveView(int index) {
        if (mBinding.getPower200Base().taskViewID == index) {
            int timesCount = mBinding.getPower200Base().recordDataInfoArray.get(index).voltageCurve.size();
            Object[] voltageArray = new Object[timesCount];
            Object[] currentArray = new Object[timesCount];
            Object[] powerArray = new Object[timesCount];
            for (int i = 0; i < timesCount; i++) {
                voltageArray[i] = mBinding.getPower200Base().recordDataInfoArray.get(index).voltageCurve.get(i);
                currentArray[i] = mBinding.getPower200Base().recordDataInfoArray.get(index).currentCurve.get(i);
                powerArray[i] = mBinding.getPower200Base().recordDataInfoArray.get(index).powerCurve.get(i);
            }
            // A set curveValuesBool skips exactly one refresh and clears the flag, so the next
            // tick redraws again.
            if (!mBinding.getPower200Base().recordDataInfoArray.get(index).curveValuesBool) {
                AASeriesElement elementVoltage = new AASeriesElement().name("Voltage").data(voltageArray);
                AASeriesElement elementCurrent = new AASeriesElement().name("Current").data(currentArray);
                AASeriesElement elementPower = new AASeriesElement().name("power").data(powerArray);
                // This runs on a timer thread, so the chart and the bound time label are only
                // changed inside runOnUiThread.
                runOnUiThread(() -> {
                    mBinding.getPower200Base().setTime(mBinding.getPower200Base().recordDataInfoArray.get(index).times.get(timesCount - 1));
                    mBinding.chartView.aa_onlyRefreshTheChartDataWithChartOptionsSeriesArray(new AASeriesElement[]{elementVoltage, elementCurrent, elementPower});
                });
            } else {
                mBinding.getPower200Base().recordDataInfoArray.get(index).curveValuesBool = false;
            }
            //移动
            if (mBinding.getPower200Base().index != -1) {
                double pointSpace = (double) (mBinding.constraintLayout2.getMeasuredWidth() - PxConverter.dp2px(getApplicationContext(), 11.8f))
                        / (mBinding.getPower200Base().recordDataInfoArray.get(index).times.size() - 1);
                runOnUiThread(() -> mBinding.chartLineView.setTranslationX((float) (pointSpace * mBinding.getPower200Base().index - PxConverter.dp2px(getApplicationContext(), 11))));
            }
            //保存后如果在点击曲线中的话就进行清除
            if (mBinding.getPower200Base().recordDataInfoArray.get(index).multipleBool && mBinding.getPower200Base().recordDataInfoArray.get(index).pointBool) {
                mBinding.getPower200Base().recordDataInfoArray.get(index).multipleBool = false;
                mBinding.getPower200Base().recordDataInfoArray.get(index).pointBool = false;
                removeLineView();
                mBinding.getPower200Base().index = -1;
            }
        }
    }

    /**
     * Clears the touched-point labels and moves the marker line to -100 px so it sits outside the
     * chart area.
     */
    private void removeLineView() {
        mBinding.getPower200Base().setCurrentTime("");
        mBinding.getPower200Base().setCurrentInfo("");
        mBinding.chartLineView.setTranslationX(-100);
    }

    /**
     * Rebuilds the chart with empty Voltage, Current and Power series on the shared model, then
     * reapplies the fixed y-axis ticks. The background colour comes from Power200Base, so a
     * dark-mode colour set in initUI is kept.
     */
    private void updateCurveValues() {
        AAChartModel aaChartModel1 = aaChartModel
                .chartType("spline")
                .backgroundColor(mBinding.getPower200Base().curveBackgroundColor)
                .colorsTheme(new String[]{"#ff2a7f99", "#5599ff99", "#9933FF99"})
                .series(
                        new AASeriesElement[]{
                                new AASeriesElement()
                                        .name("Voltage")
                                        .lineWidth((float) 2.5),
                                new AASeriesElement()
                                        .name("Current")
                                        .lineWidth((float) 2.5),
                                new AASeriesElement()
                                        .name("Power")
                                        .lineWidth((float) 2.5)
                        });
        AAOptions optionsTemp = aaChartModel1.aa_toAAOptions();
        // Fixed ticks from 0 to 150 in steps of 10 (16 marks) replace the automatic y-axis scale
        // after each conversion to options.
        optionsTemp.yAxis.tickPositions(new Object[]{0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120, 130, 140, 150});
        mBinding.chartView.aa_refreshChartWithChartOptions(optionsTemp);
    }

    /**
     * Toggles selection of USB item i. A different port that was already selected is deselected
     * first, and any touched chart point is cleared either way. If i was not selected, it becomes
     * taskViewID and the task panel appears. Whether the panel shows start or stop and an active
     * or disabled share button depends on whether that port has ever been recorded
     * (curveTaskViewBool) and is recording now (taskStatusBool). Clicking the selected port again
     * sets taskViewID to -1.
     */
    private void usbItem(int i) {
        //点击振动
        setVibrator();
        //将之前点击的item点状图缩小效果
        if (mBinding.getPower200Base().taskViewID != -1 && mBinding.getPower200Base().mUSBHeadImgs.get(mBinding.getPower200Base().taskViewID).buttonBool) {
            // The previous selection is only retracted when it is another port. When it is the
            // same port, the else branch below handles the toggle-off.
            if (mBinding.getPower200Base().taskViewID != i) {
                //剔除上次的点
                mBinding.getPower200Base().mUSBHeadImgs.get(mBinding.getPower200Base().taskViewID).lineImgView.startAnimation(mBinding.getPower200Base().setAnimation(0, 0,
                        (int) PxConverter.dp2px(getApplicationContext(), 10), 0, 700, true));
                mBinding.getPower200Base().mUSBHeadImgs.get(mBinding.getPower200Base().taskViewID).buttonBool = false;
            }
        }
        mBinding.getPower200Base().index = -1;
        removeLineView();
        //判断是否点击
        if (!mBinding.getPower200Base().mUSBHeadImgs.get(i).buttonBool) {
            mBinding.getPower200Base().mUSBHeadImgs.get(i).buttonBool = true;
            // Selection plays setAnimation with offsets 0 to 10 dp. Every deselect path calls it
            // with the two offsets swapped to reverse it.
            mBinding.getPower200Base().mUSBHeadImgs.get(i).lineImgView.startAnimation(mBinding.getPower200Base().setAnimation(0, 0,
                    0, (int) PxConverter.dp2px(getApplicationContext(), 10), 700, true));
            mBinding.getPower200Base().setTaskNavVisibleBool(true);
            mBinding.taskNavView.startAnimation(mBinding.getPower200Base().setAnimation(0, 0,
                    0, PxConverter.dp2px(getApplicationContext(), 10), 700, true));
            mBinding.otherView.startAnimation(mBinding.getPower200Base().setAnimation(0, 0,
                    0, PxConverter.dp2px(getApplicationContext(), 10), 700, true));
            // A port that has recorded before keeps its chart panel. A port that never started
            // shows neither the chart nor an enabled share button.
            if (mBinding.getPower200Base().mUSBHeadImgs.get(i).curveTaskViewBool) {
                mBinding.taskView.setVisibility(View.VISIBLE);
                mBinding.shareImgView.setEnabled(true);
                if (!mBinding.getPower200Base().mUSBHeadImgs.get(i).taskStatusBool) {
                    mBinding.taskStartView.setImageResource(R.drawable.ic_power200_start);
                    mBinding.shareImgView.setImageResource(R.drawable.ic_power200_share);
                    mBinding.shareImgView.setEnabled(true);
                } else {
                    mBinding.taskStartView.setImageResource(R.drawable.ic_power200_stop);
                    mBinding.shareImgView.setImageResource(R.drawable.ic_power200_share_null);
                    mBinding.shareImgView.setEnabled(false);
                }
            } else {
                mBinding.taskView.setVisibility(View.GONE);
                mBinding.taskStartView.setImageResource(R.drawable.ic_power200_start);
                mBinding.shareImgView.setImageResource(R.drawable.ic_power200_share_null);
                mBinding.shareImgView.setEnabled(false);
            }
            //按钮点击参数
            mBinding.getPower200Base().taskViewID = i;
        } else {
            mBinding.getPower200Base().taskViewID = -1;
            //剔除上次的点
            mBinding.getPower200Base().mUSBHeadImgs.get(i).lineImgView.startAnimation(mBinding.getPower200Base().setAnimation(0, 0,
                    (int) PxConverter.dp2px(getApplicationContext(), 10), 0, 700, true));
            mBinding.getPower200Base().mUSBHeadImgs.get(i).buttonBool = false;
            mBinding.otherView.clearAnimation();
            mBinding.taskNavView.clearAnimation();
            mBinding.getPower200Base().setTaskNavVisibleBool(false);
        }
    }

    /**
     * Sets up the binding with a fresh Power200Base and Presenter, then queues the requests,
     * builds the views and starts the BLE loop. Any exception in those three steps closes the
     * screen instead of leaving it half built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_power200);
        //加载数据
        mBinding.setPresenter(new Presenter());
        mBinding.setPower200Base(new Power200Base());
        try {
            //OTA
            mUpgradeState = UpgradeAllOTADialog.STATE.UPGRADEB;
            initData();
            initUI();
            connect();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        //点击监听
        mClickContinuousUtil.init(10, 5000);
    }

    /**
     * Adds the working-status and DC-status requests to the repeating command list and registers
     * the alarm-tone query as a one-time command under key 147. Every call adds the two requests
     * again, and UpgradeState calls it a second time after a successful upgrade.
     */
    private void initData() {
        mBleMessage.mPackCmdList.add(new PS200WorkingStatusReq());
        mBleMessage.mPackCmdList.add(new PS200DCStatusReq());
        mBleMessage.putOnceOnlyCmdMap(147, new AlarmToneReq());
        // Any model whose reported name is not exactly "Power 200" gets a currentMultiple of 25.0
        // on the shared state.
        if (!mCurrentDeviceInfo.deviceInfo.Device.equals("Power 200")) {
            mBinding.getPower200Base().currentMultiple = 25.0;
        }
    }

    /**
     * Applies the bar colour, name, ring styles and fonts. It then creates one USBHeadImg per USB
     * item, in order 0 to 3, so that list index i matches working-status slot i + 1. Finally it
     * draws the initial chart and registers this activity for chart touch events.
     */
    private void initUI() {
        setBarColor(getResources().getColor(R.color.user_white));
        //设备名称
        if (mCurrentDeviceInfo.getUserName().equals("")) {
            mBinding.getPower200Base().setName(mCurrentDeviceInfo.deviceInfo.Device);
        } else {
            mBinding.getPower200Base().setName(mCurrentDeviceInfo.deviceInfo.Device + "（" + mCurrentDeviceInfo.getUserName() + "）");
        }
        //圆环进度条属性
        mBinding.totalProgressView.setAttributes(2, 2, 3.5f, 0, Paint.Cap.BUTT);
        mBinding.totalProgressView.setColors(R.color.power200_green, R.color.power200_green_1, R.color.transparent, R.color.power200_green_2, R.color.transparent);

        mBinding.wirelesProgressView.setAttributes(0, 0, 4, 4, Paint.Cap.BUTT);
        mBinding.wirelesProgressView.setColors(R.color.transparent, R.color.transparent, R.color.transparent, R.color.power200_purple_2, R.color.power200_purple_1);

        mBinding.totalPowerTextView.setTypeface(Constants.Ubuntu_Regular);
        mBinding.wirelessPowerTextView.setTypeface(Constants.Ubuntu_Regular);
        mBinding.phoneBrandTextView.setTypeface(Constants.Ubuntu_Regular);

        mBinding.dcTextView.setTypeface(Constants.HarmonyOS_Light);
        mBinding.uSBInfoTextView.setTypeface(Constants.HarmonyOS_Light);
        mBinding.beepTextView.setTypeface(Constants.HarmonyOS_Light);
        mBinding.timeTextView.setTypeface(Constants.HarmonyOS_Bold);

        mBinding.voltageTextView.setTypeface(Constants.HarmonyOS_Bold);
        mBinding.powerTextView.setTypeface(Constants.HarmonyOS_Bold);
        mBinding.currentTextView.setTypeface(Constants.HarmonyOS_Bold);
        //USB列表点击展示任务图表
        Power200Base.USBHeadImg uSBHeadImg0 = new Power200Base.USBHeadImg();

        // Each port button starts disabled. updateData enables it when its slot reports a valid
        // device, so a port without a device cannot be selected.
        mBinding.uSBImgView1.setEnabled(false);
        uSBHeadImg0.headImgView = mBinding.uSBImgView1;
        uSBHeadImg0.taskImgView = mBinding.statusImgView1;
        uSBHeadImg0.lineImgView = mBinding.uSBLineImgView1;
        uSBHeadImg0.buttonBool = false;
        uSBHeadImg0.curveTaskViewBool = false;
        uSBHeadImg0.taskStatusBool = false;
        mBinding.getPower200Base().mUSBHeadImgs.add(uSBHeadImg0);

        Power200Base.USBHeadImg uSBHeadImg1 = new Power200Base.USBHeadImg();
        mBinding.uSBImgView2.setEnabled(false);
        uSBHeadImg1.headImgView = mBinding.uSBImgView2;
        uSBHeadImg1.taskImgView = mBinding.statusImgView2;
        uSBHeadImg1.lineImgView = mBinding.uSBLineImgView2;
        uSBHeadImg1.buttonBool = false;
        uSBHeadImg1.curveTaskViewBool = false;
        uSBHeadImg1.taskStatusBool = false;
        mBinding.getPower200Base().mUSBHeadImgs.add(uSBHeadImg1);

        Power200Base.USBHeadImg uSBHeadImg2 = new Power200Base.USBHeadImg();
        mBinding.uSBImgView3.setEnabled(false);
        uSBHeadImg2.headImgView = mBinding.uSBImgView3;
        uSBHeadImg2.taskImgView = mBinding.statusImgView3;
        uSBHeadImg2.lineImgView = mBinding.uSBLineImgView3;
        uSBHeadImg2.buttonBool = false;
        uSBHeadImg2.curveTaskViewBool = false;
        uSBHeadImg2.taskStatusBool = false;
        mBinding.getPower200Base().mUSBHeadImgs.add(uSBHeadImg2);

        Power200Base.USBHeadImg uSBHeadImg3 = new Power200Base.USBHeadImg();
        mBinding.uSBImgView4.setEnabled(false);
        uSBHeadImg3.headImgView = mBinding.uSBImgView4;
        uSBHeadImg3.taskImgView = mBinding.statusImgView4;
        uSBHeadImg3.lineImgView = mBinding.uSBLineImgView4;
        uSBHeadImg3.buttonBool = false;
        uSBHeadImg3.curveTaskViewBool = false;
        uSBHeadImg3.taskStatusBool = false;
        mBinding.getPower200Base().mUSBHeadImgs.add(uSBHeadImg3);
        // The dark background is chosen before the chart model below reads curveBackgroundColor.
        if (CurrentDark.getCurrent(this)) {
            mBinding.getPower200Base().curveBackgroundColor = "#262626";
        }
        aaChartModel.chartType("spline")//图表类型
                .backgroundColor(mBinding.getPower200Base().curveBackgroundColor)
                .markerSymbolStyle("normal")//折线连接点类型
                .dataLabelsEnabled(false)//是否显示数字
                .yAxisMax(60f)
                .touchEventEnabled(true)
                .yAxisGridLineWidth(0f)//y轴网格线宽度
                .tooltipEnabled(true)
                .legendEnabled(false)//是否显示类目
                .yAxisLineWidth(1f)
                .markerRadius(0f)//折线连接点大小
                .xAxisLabelsEnabled(false)//x轴是否显示文字
                .xAxisVisible(false)//x轴是否显示线条
                .colorsTheme(new String[]{"#ff2a7f99", "#5599ff99", "#9933FF99"})
                .series(
                        new AASeriesElement[]{
                                new AASeriesElement()
                                        .name("Voltage")
                                        .lineWidth((float) 2.5),
                                new AASeriesElement()
                                        .name("Current")
                                        .lineWidth((float) 2.5),
                                new AASeriesElement()
                                        .name("Power")
                                        .lineWidth((float) 2.5)
                        });
        //y轴坐标设置
        AAOptions optionsTemp = aaChartModel.aa_toAAOptions();
        optionsTemp.yAxis.tickPositions(new Object[]{0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120, 130, 140, 150});
        mBinding.chartView.aa_drawChartWithChartOptions(optionsTemp);
        // Needed so that chartViewMoveOverEventMessage receives touch events from the chart.
        mBinding.chartView.callBack = this;
    }

    //连接蓝牙
    private void connect() {
        if (mBleMessage.mBluetoothGatt == null) {
            if (mCurrentDeviceInfo.getMac() != null && mCurrentDeviceInfo.getUuid() != null) {
                mBleMessage.setCurrentDevice(new MyBluetoothDevice(mCurrentDeviceInfo.getMac(), mCurrentDeviceInfo.getUuid()));
            } else {
                finish();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.failed_device), Toast.LENGTH_LONG).show();
            }
        }
        // Called even on the branch that has just called finish().
        mBleMessage.startCommConn();
        //post一次消息，启动循环
        if (mBleHandler == null) {
            mBleHandler = new SafeHandler(this);
            mBleHandlerInterface = new SafeHandler.HandleMessageInterface() {
                //存储读取到的PacketBase
                final List<PacketBase> packetBaseList = new ArrayList<>();

                @Override
                public void handle(AppCompatActivity ctx, Message msg) {
                    try {
                        Thread.currentThread().getName();
                        //获取下一个打包好的数据
                        PacketBase nextPack = mBleMessage.getNextPack();
                        //清空列表
                        packetBaseList.clear();
                        BleMessage.BleState bleState = mBleMessage.bleDo(nextPack, packetBaseList);
                        // Only shows a toast; the loop carries on after a binding change.
                        if (BleMessage.BleState.BIND_INFO_CHANGED == bleState) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.the_binding_is_invalid), Toast.LENGTH_LONG).show();
                        }
                        // When the link is not in the COMMUNICATION state, the input icon slides
                        // back from 92 dp and the DC status becomes -1. Because of the -1, this
                        // runs only once per loss, and the next DC reply differs from it and
                        // replays the slide-in.
                        if (BleMessage.BleState.COMMUNICATION != bleState && mBinding.getPower200Base().getDCStatus() != -1) {
                            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0
                                    , PxConverter.dp2px(getApplicationContext(), 92), 0);
                            translateAnimation.setDuration(700);
                            translateAnimation.setFillAfter(true);
                            mBinding.inputImageView.startAnimation(translateAnimation);
                            mBinding.getPower200Base().setDCStatus(-1);
                        }
                        mBinding.getPower200Base().setWaitImgBool(BleMessage.BleState.COMMUNICATION != bleState);
                        // Only the first parsed packet is dispatched; any others in the list are
                        // dropped at the next clear.
                        if (!packetBaseList.isEmpty()) {
                            PacketBase packetBase = packetBaseList.get(0);
                            if (packetBase instanceof PS200WorkingStatusResp) {
                                updateData((PS200WorkingStatusResp) packetBase);
                            } else if (packetBase instanceof HardwareInfoResp) {
                                updateData((HardwareInfoResp) packetBase);
                            } else if (packetBase instanceof AlarmToneResp) {
                                updateData((AlarmToneResp) packetBase);
                            } else if (packetBase instanceof AlarmToneTaskResp) {
                                updateData((AlarmToneTaskResp) packetBase);
                            } else if (packetBase instanceof PS200DCStatusResp) {
                                updateData((PS200DCStatusResp) packetBase);
                            }
                        }
                        mBleMessage.clearPackBaseRead();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The next step is scheduled 200 ms after this one finishes, so the steps
                    // never overlap and a slow exchange stretches the interval.
                    Message message = Message.obtain(mBleHandler);
                    mBleHandler.sendMessageDelayed(message, 200);
                }
            };
        }
        mBleHandler.setHandlerInterface(mBleHandlerInterface);
        // All pending messages are removed before the kick-off message, so a repeat call such as
        // one from UpgradeState restarts a single loop chain instead of adding a second one.
        mBleHandler.removeCallbacksAndMessages(null);//移除所有消息与回调
        //发送更新
        Message msg = Message.obtain(mBleHandler);
        mBleHandler.sendMessage(msg);
    }

    /**
     * Builds the version string from four fields in the order main hardware, sub hardware, main
     * software, sub software, such as 1.0.2.3. It saves the version to every stored row with this
     * MAC, copies it to the scan model and shows it. On the first reply only, it asks
     * upgradeAllOTA whether an update exists.
     */
    private void updateData(HardwareInfoResp packetBase) {
        //主硬件版本号.次硬件版本号.主软件版本号.次软件版本号
        mBinding.getPower200Base().setVersion(packetBase.getBleMainHardwareVersion() + "." + packetBase.getBleSubHardwareVersion()
                        + "." + packetBase.getBleMainSoftwareVersion() + "." + packetBase.getBleSubSoftwareVersion()
        );
        DeviceData deviceData = new DeviceData();
        deviceData.setDeviceModel(mCurrentDeviceInfo.deviceInfo.DeviceModel);
        deviceData.setDeviceMAC(mCurrentDeviceInfo.getMac());
        deviceData.setUserName(mCurrentDeviceInfo.getUserName());
        deviceData.setDeviceUuid(mCurrentDeviceInfo.getUuid());
        deviceData.setVersion(mBinding.getPower200Base().getVersion());
        // The row is matched by MAC through the "deviceMAC = ?" clause, and all other fields are
        // rewritten from the current device info.
        deviceData.updateAll("deviceMAC = ?", mCurrentDeviceInfo.getMac());

        mBleMessage.scanItemsModel.setVersion(packetBase.getBleMainHardwareVersion() + "." + packetBase.getBleSubHardwareVersion()
                + "." + packetBase.getBleMainSoftwareVersion() + "." + packetBase.getBleSubSoftwareVersion());
        //升级
        mBinding.getPower200Base().setVersionString(getResources().getString(R.string.firmware) + ": " + mBinding.getPower200Base().getVersion());
        LogUtil.d("version", mBinding.getPower200Base().getVersion());
        // upgradeHintBool guards the check, so later hardware-info replies refresh the version
        // without prompting again.
        if (!upgradeHintBool) {
            upgradeHintBool = true;
            upgradeAllOTA(null, mBinding.getPower200Base().getVersion(), this);
        }
    }

    /**
     * Applies one working-status reply with five slots, comparing it to the cached copy so views
     * change only when values change. Slot 0 drives the wireless ring and the phone details. The
     * valid slots add up to the total-power ring. Slots 1 to 4 slide each USB port in or out and
     * handle a port that disconnects while recording. The cache is overwritten at the end, so each
     * comparison is against the previous reply.
     */
    private void updateData(PS200WorkingStatusResp resp) {
        //无线
        if (resp.getWorkStatusModels().get(0).validIDBool != mBinding.getPower200Base().mWorkingStatusList.get(0).validIDBool) {
            mBinding.getPower200Base().mWorkingStatusList.get(0).validIDBool = resp.getWorkStatusModels().get(0).validIDBool;
            //手机是否充电
            mBinding.getPower200Base().setWirelessVisibleBool(resp.getWorkStatusModels().get(0).validIDBool);
            if (!resp.getWorkStatusModels().get(0).validIDBool) {
                //手机品牌支持
                mBinding.getPower200Base().setPhoneProgressVisibleBool(false);
            }
        }
        if (resp.getWorkStatusModels().get(0).validIDBool) {
            if (resp.getWorkStatusModels().get(0).outputPower != mBinding.getPower200Base().mWorkingStatusList.get(0).outputPower) {
                // Power is in thousandths of a watt and the ring value is power / 150, so 7500
                // (7.5 W) gives 50 and 15000 gives 100.
                float chargingPower = (float) (resp.getWorkStatusModels().get(0).outputPower / 150.0);
                mBinding.wirelesProgressView.setPercent(chargingPower);
                mBinding.getPower200Base().setWirelessPower(MathUtil.accuracy1.format(resp.getWorkStatusModels().get(0).outputPower / 1000.0) + "W");
                mBinding.getPower200Base().mWorkingStatusList.get(0).outputPower = resp.getWorkStatusModels().get(0).outputPower;
            }
            //手机品牌支持
            if (resp.getWorkStatusModels().get(0).reserveValue1 != mBinding.getPower200Base().mWorkingStatusList.get(0).reserveValue1) {
                mBinding.getPower200Base().setPhoneProgressVisibleBool(resp.getWorkStatusModels().get(0).reserveValue1 == 1);
                mBinding.getPower200Base().setPhoneBrand(mBinding.getPower200Base().phoneBrands[resp.getWorkStatusModels().get(0).reserveValue1]);
                mBinding.getPower200Base().mWorkingStatusList.get(0).reserveValue1 = resp.getWorkStatusModels().get(0).reserveValue1;
            }
            // reserveValue is the phone battery figure. It is pushed only when it changes and the
            // flag above is 1, and the progress view is visible only for values 1 to 100.
            if (resp.getWorkStatusModels().get(0).reserveValue != mBinding.getPower200Base().mWorkingStatusList.get(0).reserveValue
                    && resp.getWorkStatusModels().get(0).reserveValue1 == 1) {
                //手机电量进度
                mBinding.phoneProgress.setProgress(resp.getWorkStatusModels().get(0).reserveValue);
            }
            LogUtil.d("百分比", "" + resp.getWorkStatusModels().get(0).reserveValue);
            if (resp.getWorkStatusModels().get(0).reserveValue1 == 1) {
                mBinding.getPower200Base().setPhoneProgressVisibleBool(resp.getWorkStatusModels().get(0).reserveValue <= 100
                        && resp.getWorkStatusModels().get(0).reserveValue > 0);//手机进度
            }
        }
        //总
        int totalPower = 0;
        // Only slots that report a valid device add to the total; an invalid slot's stale power is
        // ignored.
        for (int i = 0; i < 5; i++) {
            if (resp.getWorkStatusModels().get(i).validIDBool) {
                totalPower += resp.getWorkStatusModels().get(i).outputPower;
            }
        }
        if (totalPower != mBinding.getPower200Base().totalPowerInt) {
            mBinding.getPower200Base().setTotalPower(MathUtil.accuracy1.format(totalPower / 1000.0) + "W");
            // Total full scale is 2000 per ring unit, so 100000 (100 W) gives 50 and 200000 gives
            // 100.
            mBinding.totalProgressView.setPercent((float) (totalPower / 2000.0));
            // The ring colour flips only when the totalPowerMax result differs from the stored
            // flag, so it does not restyle on every reply.
            if (mBinding.getPower200Base().totalPowerMax(totalPower) != mBinding.getPower200Base().totalPowerMaxColorBool) {
                mBinding.getPower200Base().totalPowerMaxColorBool = !mBinding.getPower200Base().totalPowerMaxColorBool;
                if (!mBinding.getPower200Base().totalPowerMaxColorBool) {
                    mBinding.totalProgressView.setColors(R.color.power200_green, R.color.power200_green_1
                            , R.color.transparent, R.color.power200_green_2, R.color.transparent);
                } else {
                    mBinding.totalProgressView.setColors(R.color.power200_red, R.color.power200_red_1
                            , R.color.transparent, R.color.power200_red_1, R.color.transparent);
                }
            }
            mBinding.getPower200Base().totalPowerInt = totalPower;
        }
        for (int i = 0; i < 4; i++) {
            if (resp.getWorkStatusModels().get(i + 1).validIDBool != mBinding.getPower200Base().mWorkingStatusList.get(i + 1).validIDBool) {
                mBinding.getPower200Base().mWorkingStatusList.get(i + 1).validIDBool = resp.getWorkStatusModels().get(i + 1).validIDBool;
                if (resp.getWorkStatusModels().get(i + 1).validIDBool) {
                    // A port that becomes valid slides its head and status images up by 27 dp and
                    // becomes clickable. fillAfter keeps the images at the end position.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0
                            , 0, -PxConverter.dp2px(getApplicationContext(), 27));
                    translateAnimation.setDuration(700);
                    translateAnimation.setFillAfter(true);
                    mBinding.getPower200Base().mUSBHeadImgs.get(i).headImgView.startAnimation(translateAnimation);
                    mBinding.getPower200Base().mUSBHeadImgs.get(i).taskImgView.startAnimation(translateAnimation);
                    mBinding.getPower200Base().mUSBHeadImgs.get(i).headImgView.setEnabled(true);
                } else {
                    // When a port goes invalid, its recording timer stops first, then its images
                    // slide back and its selection, panel and touched point are cleared. finalI is
                    // the effectively final copy that the dialog listener needs.
                    int finalI = i;
                    timerInvalidate(finalI);
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0
                            , -PxConverter.dp2px(getApplicationContext(), 27), 0);
                    translateAnimation.setDuration(700);
                    translateAnimation.setFillAfter(true);
                    mBinding.getPower200Base().mUSBHeadImgs.get(i).headImgView.startAnimation(translateAnimation);
                    mBinding.getPower200Base().mUSBHeadImgs.get(i).taskImgView.startAnimation(translateAnimation);
                    mBinding.getPower200Base().mUSBHeadImgs.get(i).headImgView.setEnabled(false);
                    if (mBinding.getPower200Base().mUSBHeadImgs.get(i).buttonBool) {
                        mBinding.getPower200Base().mUSBHeadImgs.get(i).lineImgView.startAnimation(mBinding.getPower200Base().setAnimation(0, 0,
                                (int) PxConverter.dp2px(getApplicationContext(), 10), 0, 700, true));
                    }
                    mBinding.getPower200Base().mUSBHeadImgs.get(i).buttonBool = false;
                    mBinding.getPower200Base().mUSBHeadImgs.get(i).curveTaskViewBool = false;
                    if (mBinding.getPower200Base().taskViewID == i) {
                        //点击ID归零
                        mBinding.getPower200Base().taskViewID = -1;
                        mBinding.otherView.startAnimation(mBinding.getPower200Base().setAnimation(0, 0
                                , (int) PxConverter.dp2px(getApplicationContext(), 20), 0, 700, true));
                        mBinding.getPower200Base().mUSBHeadImgs.get(i).taskImgView.setImageResource(R.color.transparent);
                        if (mBinding.getPower200Base().recordDataInfoArray.get(i).pointBool) {
                            mBinding.getPower200Base().recordDataInfoArray.get(i).pointBool = false;
                            mBinding.getPower200Base().index = -1;
                            removeLineView();
                        }
                        mBinding.taskNavView.clearAnimation();
                        mBinding.taskNavView.setVisibility(View.GONE);
                    }
                    // With no recording running and either no samples or a share already offered,
                    // the record is simply reset. Otherwise recording is marked stopped and
                    // shareBool is set, so the next disconnect of this port resets silently, and
                    // the user is asked whether to save the data.
                    if (!mBinding.getPower200Base().mUSBHeadImgs.get(i).taskStatusBool
                            && (mBinding.getPower200Base().recordDataInfoArray.get(i).times.size() == 0
                            || mBinding.getPower200Base().recordDataInfoArray.get(i).shareBool)) {
                        mBinding.getPower200Base().recordDataInfo(i);
                    } else {
                        mBinding.getPower200Base().mUSBHeadImgs.get(i).taskStatusBool = false;
                        mBinding.getPower200Base().recordDataInfoArray.get(i).shareBool = true;
                        UniversalBuilder universalBuilder = new UniversalBuilder()
                                .setConfirmTitle(mBinding.getPower200Base().USBName[i])
                                .setUniversalContent(getResources().getString(R.string.disconnected_save_data))
                                .setLeftTextView(getResources().getString(R.string.cancel))
                                .setRightTextView(getResources().getString(R.string.save_now));
                        UniversalDialog confirmDialog = new UniversalDialog(Power200Activity.this, universalBuilder);
                        confirmDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                            @Override
                            public void onLeftClick() {
                                confirmDialog.dismiss();
                                //清除记录
                                mBinding.getPower200Base().recordDataInfo(finalI);
                            }

                            @Override
                            public void onRightClick() {
                                confirmDialog.dismiss();
                                shareFileName(finalI);
                            }
                        });
                        confirmDialog.show();
                    }
                }
            }
        }
        //点击后就更新
        if (mBinding.getPower200Base().taskViewID != -1) {
            mBinding.getPower200Base().setUsbInfo(mBinding.getPower200Base().setUSBInfoString(resp.getWorkStatusModels().get(mBinding.getPower200Base().taskViewID + 1).fastChargeProtocol
                    , resp.getWorkStatusModels().get(mBinding.getPower200Base().taskViewID + 1).outputVoltage
                    , resp.getWorkStatusModels().get(mBinding.getPower200Base().taskViewID + 1).outputPower));
        }

        // The copy runs after all comparisons above, so the cache always holds the last full
        // reply.
        for (int i = 0; i < 5; i++) {
            mBinding.getPower200Base().mWorkingStatusList.get(i).channelID = resp.getWorkStatusModels().get(i).channelID;
            mBinding.getPower200Base().mWorkingStatusList.get(i).validIDBool = resp.getWorkStatusModels().get(i).validIDBool;
            mBinding.getPower200Base().mWorkingStatusList.get(i).channelType = resp.getWorkStatusModels().get(i).channelType;
            mBinding.getPower200Base().mWorkingStatusList.get(i).fastChargeProtocol = resp.getWorkStatusModels().get(i).fastChargeProtocol;
            mBinding.getPower200Base().mWorkingStatusList.get(i).reserveValue = resp.getWorkStatusModels().get(i).reserveValue;
            mBinding.getPower200Base().mWorkingStatusList.get(i).reserveValue1 = resp.getWorkStatusModels().get(i).reserveValue1;
            mBinding.getPower200Base().mWorkingStatusList.get(i).outputVoltage = resp.getWorkStatusModels().get(i).outputVoltage;
            mBinding.getPower200Base().mWorkingStatusList.get(i).outputCurrent = resp.getWorkStatusModels().get(i).outputCurrent;
            mBinding.getPower200Base().mWorkingStatusList.get(i).outputPower = resp.getWorkStatusModels().get(i).outputPower;
            mBinding.getPower200Base().mWorkingStatusList.get(i).maximumPower = resp.getWorkStatusModels().get(i).maximumPower;
            mBinding.getPower200Base().mWorkingStatusList.get(i).currentPower = resp.getWorkStatusModels().get(i).currentPower;
        }
        //无线充断开需要将手机充电品牌百分比清空
        if (!resp.getWorkStatusModels().get(0).validIDBool) {
            mBinding.getPower200Base().mWorkingStatusList.get(0).reserveValue = -1;
        }
    }

    /**
     * Cancels and clears the recording timer for USB item i (0 to 3). Any other value, or a timer
     * that is already null, does nothing.
     */
    private void timerInvalidate(int i) {
        switch (i) {
            case 0:
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                break;
            case 1:
                if (timer1 != null) {
                    timer1.cancel();
                    timer1 = null;
                }
                break;
            case 2:
                if (timer2 != null) {
                    timer2.cancel();
                    timer2 = null;
                }
                break;
            case 3:
                if (timer3 != null) {
                    timer3.cancel();
                    timer3 = null;
                }
                break;
        }
    }

    /**
     * A reply with exactly one channel only tracks channel 0. When its validID changes it is
     * stored and the input icon slides down 92 dp. With more channels, channel 1 supplies the DC
     * text and controls the icon. At the end both channel states are stored for the next
     * comparison.
     */
    private void updateData(PS200DCStatusResp packetBase) {
        //按需更新
        if (packetBase.getTotalChannels() == 1) {
            if (packetBase.getDCStatusModel().get(0).validID != mBinding.getPower200Base().getDCStatus()) {
                mBinding.getPower200Base().setDCStatus(packetBase.getDCStatusModel().get(0).validID);
                //图片变更
                mBinding.inputImageView.setImageResource(R.drawable.ic_power200_input);
                //动画
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0
                        , 0, PxConverter.dp2px(getApplicationContext(), 92));
                translateAnimation.setDuration(700);
                translateAnimation.setFillAfter(true);
                mBinding.inputImageView.startAnimation(translateAnimation);
            }
        } else {
            // A voltage below -1 is labelled "DC-INPUT:" and anything else "DC-OUT:"; the sign of
            // the voltage decides the direction.
            if (packetBase.getDCStatusModel().get(1).validID == 1) {
                if (packetBase.getDCStatusModel().get(1).voltage < -1) {
                    mBinding.getPower200Base().dcInfoString.set("DC-INPUT: " + mBinding.getPower200Base()
                            .getVoltageA(packetBase.getDCStatusModel().get(1).voltage, packetBase.getDCStatusModel().get(1).current));
                } else {
                    mBinding.getPower200Base().dcInfoString.set("DC-OUT: " + mBinding.getPower200Base()
                            .getVoltageA(packetBase.getDCStatusModel().get(1).voltage, packetBase.getDCStatusModel().get(1).current));
                }
            }
            // Compared with the stored channel-1 state so the icon animates only on a change.
            if (packetBase.getDCStatusModel().get(1).validID != mBinding.getPower200Base().mACStatus) {
                if (packetBase.getDCStatusModel().get(1).validID == 1) {
                    mBinding.inputImageView.setImageResource(R.drawable.ic_power200_input_1);
                    //动画
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0
                            , 0, PxConverter.dp2px(getApplicationContext(), 92));
                    translateAnimation.setDuration(700);
                    translateAnimation.setFillAfter(true);
                    mBinding.inputImageView.startAnimation(translateAnimation);
                } else {
                    // Moving from 1 to another value slides the input_1 icon up over 700 ms. After
                    // 750 ms, once that slide has finished, the icon switches to the plain input
                    // image and slides down again.
                    if (mBinding.getPower200Base().mACStatus == 1) {
                        mBinding.inputImageView.setImageResource(R.drawable.ic_power200_input_1);
                        //动画
                        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0
                                , PxConverter.dp2px(getApplicationContext(), 92), 0);
                        translateAnimation.setDuration(700);
                        translateAnimation.setFillAfter(true);
                        mBinding.inputImageView.startAnimation(translateAnimation);
                        // The delayed step runs on the pool, so the view change inside it is
                        // posted back to the UI thread.
                        mScheduledThreadPool.schedule(() -> {
                            runOnUiThread(() -> {
                                mBinding.inputImageView.setImageResource(R.drawable.ic_power200_input);
                                //动画
                                TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 0
                                        , 0, PxConverter.dp2px(getApplicationContext(), 92));
                                translateAnimation1.setDuration(700);
                                translateAnimation1.setFillAfter(true);
                                mBinding.inputImageView.startAnimation(translateAnimation1);
                            });
                        }, 750, TimeUnit.MILLISECONDS);
                    } else {
                        mBinding.inputImageView.setImageResource(R.drawable.ic_power200_input);
                        //动画
                        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0
                                , 0, PxConverter.dp2px(getApplicationContext(), 92));
                        translateAnimation.setDuration(700);
                        translateAnimation.setFillAfter(true);
                        mBinding.inputImageView.startAnimation(translateAnimation);
                    }
                    mBinding.getPower200Base().dcInfoString.set("");
                }
            }
            mBinding.getPower200Base().mDCStatus = packetBase.getDCStatusModel().get(0).validID;
            mBinding.getPower200Base().mACStatus = packetBase.getDCStatusModel().get(1).validID;
        }
    }

    /**
     * Sets the switch and the bound flag to the state the device reports.
     */
    private void updateData(AlarmToneResp packetBase) {
        mBinding.beepSwitch.setChecked(packetBase.isState());
        mBinding.getPower200Base().setBeepBool(packetBase.isState());
    }

    /**
     * onClickBeepItem flips the switch before the device replies. A failed task reply flips it
     * back and copies the switch state into the flag.
     */
    private void updateData(AlarmToneTaskResp packetBase) {
        //发送成功才更新界面
        if (!packetBase.isStatus()) {
            //发送失败还原界面
            mBinding.beepSwitch.setChecked(!mBinding.beepSwitch.isChecked());
            mBinding.getPower200Base().setBeepBool(mBinding.beepSwitch.isChecked());
        }
    }

    @Override
    public void chartViewDidFinishLoad(AAChartView chartView) {

    }

    /**
     * Called for chart touch events. It stores the touched x offset and sample index, moves the
     * marker line there and shows that sample's time and voltage, current and power for the
     * selected port. pointBool records that a point is shown, so updateCurveView and a port
     * disconnect can clear it.
     */
    @Override
    public void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel) {
        Gson gsonTest = new Gson();
        gsonTest.toJson(messageModel);
        System.out.println("👌👌👌👌👌move over event message " + gsonTest.toJson(messageModel));
        mBinding.getPower200Base().plotX = (Double) messageModel.offset.get("plotX");
        mBinding.getPower200Base().index = messageModel.index;
        //白色线移动
        mBinding.chartLineView.setTranslationX(PxConverter.dp2px(getApplicationContext(), (float) mBinding.getPower200Base().plotX - 11));
        // The touched index is read from the selected port's lists, so it depends on taskViewID
        // being a valid port at that moment.
        mBinding.getPower200Base().setCurrentTime(mBinding.getPower200Base().recordDataInfoArray.get(mBinding.getPower200Base().taskViewID).times.get(mBinding.getPower200Base().index));
        mBinding.getPower200Base().setCurrentInfo(mBinding.getPower200Base().recordDataInfoArray.get(mBinding.getPower200Base().taskViewID).voltagesPoint.get(mBinding.getPower200Base().index) + "V / "
                + mBinding.getPower200Base().recordDataInfoArray.get(mBinding.getPower200Base().taskViewID).currentsPoint.get(mBinding.getPower200Base().index) + "A / "
                + mBinding.getPower200Base().recordDataInfoArray.get(mBinding.getPower200Base().taskViewID).powersPoint.get(mBinding.getPower200Base().index) + "W");
        mBinding.getPower200Base().recordDataInfoArray.get(mBinding.getPower200Base().taskViewID).pointBool = true;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the light case changes anything, by applying the "light" theme. The night case only
        // logs.
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                //关闭夜间模式
                LogUtil.e("=======", "=====关闭夜间模式====");
                Constants.ThemeHelper.applyTheme("light");
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                //开启夜间模式
                LogUtil.e("=======", "=====开启夜间模式====");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns whether dark mode applies. It reads the saved mode, and when that is follow-system
     * it checks the current night bits of uiMode. Otherwise only a saved MODE_NIGHT_YES counts, so
     * a saved MODE_NIGHT_NO returns false even when the system is dark.
     */
    public static boolean isDarkMode(Context context) {
        //获取保存值
        int savedMode = getNightModel(context);
        //跟随系统
        if (savedMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            //获取当前的Configuration配置
            int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            //判断如果等于夜间模式
            return night == Configuration.UI_MODE_NIGHT_YES;
        } else {
            //根据保存值进行判断
            return savedMode == AppCompatDelegate.MODE_NIGHT_YES;
        }
    }

    //获取当前模式
    private static int getNightModel(Context context) {
        // The preference file and the key share the name "night_mode_state_sp". With nothing saved
        // the default is follow-system.
        SharedPreferences sp = context.getSharedPreferences("night_mode_state_sp", Context.MODE_PRIVATE);
        return sp.getInt("night_mode_state_sp", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Stops the polling loop, shuts down and clears the pool, and cancels all four recording
     * timers. The binding is released 100 ms later on a separate thread, not inline.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBleHandler != null) {
            mBleHandler.removeCallbacksAndMessages(null);//清空消息与回调
            mBleHandler = null;
        }
        if (mScheduledThreadPool != null) {
            mScheduledThreadPool.shutdown();
            mScheduledThreadPool = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        if (timer3 != null) {
            timer3.cancel();
            timer3 = null;
        }
        // The unbind is delayed by 100 ms and runs off the UI thread, so it happens after the
        // handler and timers have been stopped above.
        new Thread(() -> {
            try {
                Thread.sleep(100);
                mBinding.unbind();
                mBinding = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }


    /**
     * Click handlers referenced by the layout through setPresenter in onCreate.
     */
    public class Presenter {
        public void onClickBackItem(View view) {
            finish();
        }

        /**
         * Every click restarts the debug stream through duBugNotify. The dialog opens only when
         * LogUtil.level is 1 and the click counter reports true. Its toggle disables or re-enables
         * notifications, and its button closes the dialog and disables them.
         */
        public void onClickDebugItem(View view) {
            duBugNotify();
            if (LogUtil.level == 1) {
                if (mClickContinuousUtil.bool()) {
                    LogUtil.d("debug", "状态");
                    AlertDialog editNameDialog = new AlertDialog.Builder(Power200Activity.this).create();
                    View debugView = getLayoutInflater().inflate(R.layout.dialog_debug, null);
                    editNameDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    editNameDialog.setCanceledOnTouchOutside(false);
                    editNameDialog.setView(debugView);
                    editNameDialog.show();
                    WindowManager.LayoutParams params = editNameDialog.getWindow().getAttributes();
                    params.width = PxConverter.dp2px(getApplicationContext(), 290);
                    editNameDialog.getWindow().setAttributes(params);
                    TextView confirmTextView = editNameDialog.findViewById(R.id.button_text_view);
                    deBugEditText = editNameDialog.findViewById(R.id.editText);
                    // The view only displays the text; it does not take input.
                    deBugEditText.setFocusable(false);//不可编辑
                    TextView changeText = editNameDialog.findViewById(R.id.textView2);
                    changeText.setOnClickListener(view14 -> {
                        if (debugBool) {
                            debugBool = false;
                            mBleMessage.getBluetoothGatt().setCharacteristicNotification(mBleMessage.characteristicDB01, false);
                        } else {
                            duBugNotify();
                        }
                    });
                    confirmTextView.setOnClickListener(v -> {
                        editNameDialog.dismiss();
                        editNameDialog.cancel();
                        debugBool = false;
                        mBleMessage.getBluetoothGatt().setCharacteristicNotification(mBleMessage.characteristicDB01, false);
                    });
                }
            }
        }

        /**
         * Clears the buffer and enables notifications on the debug characteristic when one exists.
         * Enabling them locally is not enough in BLE, so the CCCD descriptor is also written with
         * ENABLE_NOTIFICATION_VALUE. Only when that descriptor exists are this activity registered
         * as the debug callback and debugBool set.
         */
        public void duBugNotify() {
            deBugString = "";
            if (mBleMessage.characteristicDB01 != null) {
                boolean bleCommand = mBleMessage.getBluetoothGatt().setCharacteristicNotification(mBleMessage.characteristicDB01, true);
                LogUtil.d("收Debug", "" + bleCommand);
                if (bleCommand) {
                    //需要将CCCD设置为ENABLE_NOTIFICATION_VALUE来开启通知
                    BluetoothGattDescriptor descriptor = mBleMessage.characteristicDB01.getDescriptor(BleConstant.DESCRIPTOR_UUID);
                    if (descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        mBleMessage.getBluetoothGatt().writeDescriptor(descriptor);
                        //设置渲染监听
                        mBleMessage.mBleGattCallback.setDebugCallback(Power200Activity.this);
                        debugBool = true;
                    }
                }
            }
        }

        /**
         * Sends the opposite of the current beep state: task type 0 when it is on and 1 when it is
         * off. The flag is flipped at once and the request goes into the user queue, and a failed
         * AlarmToneTaskResp undoes the switch.
         */
        public void onClickBeepItem(View view) {
            setVibrator();
            AlarmToneTaskReq alarmToneTaskReq = new AlarmToneTaskReq();
            if (mBinding.getPower200Base().isBeepBool()) {
                alarmToneTaskReq.setTaskType(0);
            } else {
                alarmToneTaskReq.setTaskType(1);
            }
            mBinding.getPower200Base().setBeepBool(!mBinding.getPower200Base().isBeepBool());
            mBleMessage.putPackBaseUser(alarmToneTaskReq);
        }

        /**
         * Starts or stops recording for the selected port, so taskViewID must be 0 to 3 when it
         * runs. Starting resets the port's record and schedules its timer with no delay and a 1000
         * ms period, so the first sample is taken at once. Stopping cancels the timer and enables
         * sharing. In both cases curveTaskViewBool is set, so reselecting the port shows its
         * panel.
         */
        public void onTaskItem(View view) {
            setVibrator();
            mBinding.taskView.setVisibility(View.VISIBLE);
            if (!mBinding.getPower200Base().mUSBHeadImgs.get(mBinding.getPower200Base().taskViewID).taskStatusBool) {
                //点击状态小圆点
                mBinding.getPower200Base().mUSBHeadImgs.get(mBinding.getPower200Base().taskViewID)
                        .taskImgView.setImageResource(R.drawable.shape_power200_round_dot_red);
                mBinding.getPower200Base().mUSBHeadImgs.get(mBinding.getPower200Base().taskViewID).taskStatusBool = true;
                mBinding.taskStartView.setImageResource(R.drawable.ic_power200_stop);
                mBinding.shareImgView.setImageResource(R.drawable.ic_power200_share_null);
                mBinding.shareImgView.setEnabled(false);
                // Any touched point is dropped before a fresh recording replaces the samples it
                // pointed into.
                mBinding.getPower200Base().index = -1;
                removeLineView();
                //开始添加数据
                switch (mBinding.getPower200Base().taskViewID) {
                    case 0:
                        mBinding.getPower200Base().recordDataInfo(0);
                        timer = new Timer();
                        timer.schedule(new MyTimerTask(), 0, 1000);
                        break;
                    case 1:
                        mBinding.getPower200Base().recordDataInfo(1);
                        timer1 = new Timer();
                        timer1.schedule(new MyTimerTask1(), 0, 1000);
                        break;
                    case 2:
                        mBinding.getPower200Base().recordDataInfo(2);
                        timer2 = new Timer();
                        timer2.schedule(new MyTimerTask2(), 0, 1000);
                        break;
                    case 3:
                        mBinding.getPower200Base().recordDataInfo(3);
                        timer3 = new Timer();
                        timer3.schedule(new MyTimerTask3(), 0, 1000);
                        break;
                }
            } else {
                //点击状态小圆点
                mBinding.getPower200Base().mUSBHeadImgs.get(mBinding.getPower200Base().taskViewID)
                        .taskImgView.setImageResource(R.drawable.shape_power200_round_dot_blue);
                mBinding.getPower200Base().mUSBHeadImgs.get(mBinding.getPower200Base().taskViewID).taskStatusBool = false;
                mBinding.taskStartView.setImageResource(R.drawable.ic_power200_start);
                mBinding.shareImgView.setImageResource(R.drawable.ic_power200_share);
                mBinding.shareImgView.setEnabled(true);
                // The timer for the selected port is cancelled directly here, without the null
                // check timerInvalidate makes.
                switch (mBinding.getPower200Base().taskViewID) {
                    case 0:
                        timer.cancel();
                        timer = null;
                        break;
                    case 1:
                        timer1.cancel();
                        timer1 = null;
                        break;
                    case 2:
                        timer2.cancel();
                        timer2 = null;
                        break;
                    case 3:
                        timer3.cancel();
                        timer3 = null;
                        break;
                }
            }
            mBinding.getPower200Base().mUSBHeadImgs.get(mBinding.getPower200Base().taskViewID).curveTaskViewBool = true;
        }

        /**
         * Exports the selected port's recording through the same name dialog as the disconnect
         * prompt.
         */
        public void onShareItem(View view) {
            setVibrator();
            shareFileName(mBinding.getPower200Base().taskViewID);
        }

        /**
         * USB items 0 to 3 map to the four port handlers below, and to status slots 1 to 4.
         */
        public void onUSBAItem(View view) {
            usbItem(0);
        }

        public void onUSBC1Item(View view) {
            usbItem(1);
        }

        public void onUSBC2Item(View view) {
            usbItem(2);
        }

        public void onUSBC3Item(View view) {
            usbItem(3);
        }
    }
}
