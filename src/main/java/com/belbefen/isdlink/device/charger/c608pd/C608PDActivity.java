/*
 * Runs the 608PD charger screen. onCreate builds the shared C608PDBase and the reusable task
 * dialog. initData queues the real-time poll and the two once-only reads, and onBleByte writes
 * each reply into the base before refreshing the screen or the dialog. The task in the base is the
 * one object shared by the dialog's buttons, the 0xED reply and sendTask, so a fresh 0xED reply
 * replaces any unsent edits. The buzzer value is written into chargerSet before it is sent and
 * turned back if the device refuses it. The first 0xE1 reply fills in the firmware version and
 * starts the upgrade check once.
 */
package com.belbefen.isdlink.device.charger.c608pd;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.BleCallBack;
import com.belbefen.isdlink.ble.BleMessageCallBack;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.databinding.ActivityC608pdBinding;
import com.belbefen.isdlink.databinding.Dialog608pdBinding;
import com.belbefen.isdlink.device.charger.c608pd.protocol.ChargeTaskReq;
import com.belbefen.isdlink.device.charger.c608pd.protocol.ChargerSetInquiryReq;
import com.belbefen.isdlink.device.charger.c608pd.protocol.ChargerSetReq;
import com.belbefen.isdlink.device.charger.c608pd.protocol.PresetChargeModel;
import com.belbefen.isdlink.device.charger.c608pd.protocol.PresetChargeTaskInquiryReq;
import com.belbefen.isdlink.device.charger.c608pd.protocol.RealTimeDataModel;
import com.belbefen.isdlink.device.charger.c608pd.protocol.RealTimeDataReq;
import com.belbefen.isdlink.device.charger.c608pd.protocol.StopTaskReq;
import com.belbefen.isdlink.device.util.BaseActivity;
import com.belbefen.isdlink.device.util.ConstantsD;
import com.belbefen.isdlink.device.util.Presenters;
import com.belbefen.isdlink.net.UpgradeAllOTADialog;
import com.belbefen.isdlink.net.UpgradeOTACallBack;
import com.belbefen.isdlink.util.Constants;

/**
 * Screen for the 608PD charger. It polls the real-time data (0xE4, answered by 0xE5 and read by
 * RealTimeDataModel), reads the charger settings once (0x9E, answered by 0x9F with buzzer, battery
 * mode, voltage and current as ChargerSetReq sends them) and the preset task (0xEC, answered by
 * 0xED with the fields of ChargeTaskReq in its order). The task dialog edits a task and starts it
 * (ChargeTaskReq, task number 0xFF) or stores it as the preset (task number 0); stop sends
 * StopTaskReq. A set, task or stop reply (0x9D, 0xEB, 0xE7) carries 0 in byte 2 when accepted.
 */
public class C608PDActivity extends BaseActivity implements BleCallBack, BleMessageCallBack, UpgradeOTACallBack {
    /**
     * Task number that starts the edited task at once.
     */
    private static final int RUN_NOW = 0xFF;
    /**
     * Task number that stores the edited task as the preset instead of running it.
     */
    private static final int PRESET = 0;

    private ActivityC608pdBinding mB;
    private Dialog608pdBinding mDialogBinding;
    private Dialog mTaskDialog;
    /**
     * Labels indexed by the real-time working status, 0 standby through 4 discharge done.
     */
    private String[] mStates;
    /**
     * Labels indexed by task type minus one: 1 charge, 2 discharge, 3 storage.
     */
    private String[] mTaskTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mB = DataBindingUtil.setContentView(this, R.layout.activity_c608pd);
        mB.setBase(new C608PDBase());
        // presenters is a field initializer, so it already exists when it is handed to both
        // bindings.
        mB.setPresenters(presenters);
        mStates = new String[]{getString(R.string.standby), getString(R.string.charging), getString(R.string.charge_done),
                getString(R.string.discharging), getString(R.string.work_discharge_done)};
        mTaskTypes = new String[]{getString(R.string.charging), getString(R.string.discharging), getString(R.string.storage_mode)};
        initUI();
        initData();
        connectD();
        upV(this);
        // Placeholder version until a 0xE1 hardware reply overwrites it in onBleByte.
        mB.getBase().bleVersion = updateOTAError(mCurrentDeviceInfo.getDeviceModelID() + "");
    }

    private void initUI() {
        setBarColor(getResources().getColor(R.color.b80_background));
        mB.getBase().loadingBool.set(true);
        if (mCurrentDeviceInfo.getUserName().equals("")) {
            mB.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device);
        } else {
            mB.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device + "（" + mCurrentDeviceInfo.getUserName() + "）");
        }
        // Until the first 0xE5 reply, the percent shows the channel 1 value held in the device
        // record.
        mB.getBase().percent.set(mCurrentDeviceInfo.getCH1WorkPercentage() + "%");
        mB.getBase().versionString.set(getString(R.string.firmware_version) + "--");

        // The dialog is inflated once here and reused; each show only refreshes its texts.
        mDialogBinding = Dialog608pdBinding.inflate(LayoutInflater.from(this));
        mDialogBinding.setPresenters(presenters);
        mTaskDialog = new Dialog(this);
        mTaskDialog.setContentView(mDialogBinding.getRoot());
        // The minus and plus of each row: chemistry, cells, voltage (per cell), current.
        mDialogBinding.item11.setOnClickListener(v -> changeTask(0, -1));
        mDialogBinding.item12.setOnClickListener(v -> changeTask(0, 1));
        mDialogBinding.item21.setOnClickListener(v -> changeTask(1, -1));
        mDialogBinding.item22.setOnClickListener(v -> changeTask(1, 1));
        mDialogBinding.item331.setOnClickListener(v -> changeTask(2, -1));
        mDialogBinding.item332.setOnClickListener(v -> changeTask(2, 1));
        mDialogBinding.item31.setOnClickListener(v -> changeTask(3, -1));
        mDialogBinding.item32.setOnClickListener(v -> changeTask(3, 1));
        // Fills the dialog from the default task so it has text before 0xED answers.
        taskUI();
    }

    private void initData() {
        // Both lists are emptied first so earlier requests, such as those from an initData call
        // before an upgrade, are not kept.
        mBleMessage.mPackCmdList.clear();
        mBleMessage.mPackCmdOnceOnlyMap.clear();
        mBleMessage.mPackCmdList.add(new RealTimeDataReq());
        // Each once-only read is keyed by its reply command, so the matching case in onBleByte can
        // remove it.
        mBleMessage.putOnceOnlyCmdMap(0x9F, new ChargerSetInquiryReq());
        mBleMessage.putOnceOnlyCmdMap(0xED, new PresetChargeTaskInquiryReq());
        mBleMessage.setBleMessageCallBack(this);
    }

    @Override
    public void isConnected(boolean isConnected) {
        mB.getBase().loadingBool.set(!isConnected);
    }

    @Override
    public void onBleByte(byte[] data) {
        if (data[0] == 0x31) {
            C608PDBase base = mB.getBase();
            switch (data[1] & 0xFF) {
                // Each real-time reply is parsed into the one model held by the base and shown
                // right away.
                case 0xE5:
                    base.realTimeData.init(data);
                    realTimeUI(base.realTimeData);
                    break;
                case 0x9F:
                    base.chargerSet[0] = data[2] & 0xFF;
                    base.chargerSet[1] = data[3] & 0xFF;
                    // Voltage and current are two bytes, low byte first: 0x2C then 0x01 give
                    // 0x012C, which is 300.
                    base.chargerSet[2] = (data[4] & 0xFF) | ((data[5] & 0xFF) << 8);
                    base.chargerSet[3] = (data[6] & 0xFF) | ((data[7] & 0xFF) << 8);
                    mBleMessage.deleteOnceOnlyCmd(0x9F);
                    // The switch is set on the UI thread, after the once-only read is dropped.
                    runOnUiThread(() -> mB.beepSwitch.setChecked(base.chargerSet[0] != 0));
                    break;
                case 0xED:
                    // Single bytes are masked to 0 to 255, and voltage and current are little
                    // endian as in 0x9F.
                    base.task.taskNumber = data[2] & 0xFF;
                    base.task.taskID = data[3] & 0xFF;
                    base.task.chemistry = data[4] & 0xFF;
                    base.task.cell = data[5] & 0xFF;
                    base.task.voltage = (data[6] & 0xFF) | ((data[7] & 0xFF) << 8);
                    base.task.current = (data[8] & 0xFF) | ((data[9] & 0xFF) << 8);
                    base.task.taskType = data[10] & 0xFF;
                    mBleMessage.deleteOnceOnlyCmd(0xED);
                    // taskUI touches the dialog views, so it runs on the UI thread; it also
                    // overwrites any edits in an open dialog.
                    runOnUiThread(this::taskUI);
                    break;
                // A refused buzzer setting puts the switch back.
                case 0x9D:
                    mBleMessage.clearPackCmdUserList();
                    if (data[2] != 0) {
                        // click6 already stored the new buzzer value before sending, so a refusal
                        // flips it back and the switch follows; an accepted reply leaves it as it
                        // is.
                        base.chargerSet[0] = base.chargerSet[0] != 0 ? 0 : 1;
                        runOnUiThread(() -> mB.beepSwitch.setChecked(base.chargerSet[0] != 0));
                    }
                    break;
                // Task and stop replies only clear the user command list; their accept byte is not
                // read and no state changes.
                case 0xEB:
                case 0xE7:
                    mBleMessage.clearPackCmdUserList();
                    break;
            }
            return;
        }
        if ((data[0] & 0xFF) == 0xE1) {
            mPacketGather.hardwareInfoResp.parse(data);
            // Parts are joined with dots in the order main hardware, sub hardware, main software,
            // sub software.
            mB.getBase().bleVersion = mPacketGather.hardwareInfoResp.getBleMainHardwareVersion() + "." +
                    mPacketGather.hardwareInfoResp.getBleSubHardwareVersion() + "." +
                    mPacketGather.hardwareInfoResp.getBleMainSoftwareVersion() + "." +
                    mPacketGather.hardwareInfoResp.getBleSubSoftwareVersion();
            DeviceData deviceData = new DeviceData();
            deviceData.setVersion(mB.getBase().bleVersion);
            // Every stored DeviceData row with this device's MAC gets the new version.
            deviceData.updateAll("deviceMAC = ?", mCurrentDeviceInfo.getMac());
            mBleMessage.scanItemsModel.setVersion(mB.getBase().bleVersion);
            mB.getBase().versionString.set(getString(R.string.firmware_version) + mB.getBase().bleVersion);
            // The upgrade check runs once, on the first 0xE1 reply.
            if (!upgradeHintBool) {
                upgradeHintBool = true;
                upgradeAllOTA(null, mB.getBase().bleVersion, this);
            }
        }
    }

    private void realTimeUI(RealTimeDataModel data) {
        C608PDBase base = mB.getBase();
        base.percent.set(data.electricity + "%");
        // A working status outside 0 to 4 shows no state word.
        String state = data.workingStatus >= 0 && data.workingStatus < mStates.length ? mStates[data.workingStatus] : "";
        // Three lines: the state, chemistry and cell count such as 4S; then voltage, current and
        // power; then capacity and elapsed time.
        base.info.set(state + "  " + chemistry(data.chemistry) + " " + data.cell + "S\n"
                + ConstantsD.getVoltageCurrent(data.totalBVoltage, data.current) + "  " + Constants.getPower(data.outputPower) + "W\n"
                + data.capacity + "mAh  " + Constants.getTime(data.time));
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < data.batteryModels.size(); i++) {
            RealTimeDataModel.BatteryModel cell = data.batteryModels.get(i);
            // Cells are numbered from 1, each on its own line with voltage and internal
            // resistance; the trim drops the last line break.
            cells.append(i + 1).append(": ").append(Constants.getVoltageT(cell.voltage)).append("  ")
                    .append(Constants.getIR(cell.iR)).append('\n');
        }
        base.cells.set(cells.toString().trim());
        // Only the progress view is posted to the UI thread; the texts go through observable
        // fields.
        runOnUiThread(() -> mB.progressView.setPercent(data.electricity));
    }

    private String chemistry(int code) {
        // A chemistry code outside Constants.chemistrys shows as empty text.
        return code >= 0 && code < Constants.chemistrys.length ? Constants.chemistrys[code] : "";
    }

    /**
     * Steps one value of the edited task: chemistry through the known ones, cells 1 to 6, voltage
     * per cell by 10 mV (2000 to 4500), current by 100 mA (100 to 10000).
     */
    private void changeTask(int row, int step) {
        PresetChargeModel task = mB.getBase().task;
        switch (row) {
            case 0:
                // floorMod wraps in both directions: with N chemistries, 0 minus 1 gives N - 1,
                // and N - 1 plus 1 gives 0.
                task.chemistry = Math.floorMod(task.chemistry + step, Constants.chemistrys.length);
                break;
            case 1:
                // Cells are clamped, not wrapped: 6 plus 1 stays 6, and 1 minus 1 stays 1.
                task.cell = Math.max(1, Math.min(6, task.cell + step));
                break;
            case 2:
                // A voltage of 4495 plus one step would be 4505 and is clamped to 4500.
                task.voltage = Math.max(2000, Math.min(4500, task.voltage + step * 10));
                break;
            default:
                // The default branch serves row 3, the current; 9950 plus one step is clamped to
                // 10000.
                task.current = Math.max(100, Math.min(10000, task.current + step * 100));
                break;
        }
        taskUI();
    }

    private void taskUI() {
        PresetChargeModel task = mB.getBase().task;
        mDialogBinding.taskValue1.setText(chemistry(task.chemistry));
        mDialogBinding.taskValue2.setText(task.cell + "S");
        mDialogBinding.taskValue3.setText(Constants.getVoltageT(task.voltage));
        mDialogBinding.taskValue4.setText(Constants.getCurrent(task.current));
        // taskType 1 to 3 maps to mTaskTypes[taskType - 1]; 0 or anything above 3 shows empty
        // text.
        mDialogBinding.presetTask.setText(task.taskType >= 1 && task.taskType <= mTaskTypes.length ? mTaskTypes[task.taskType - 1] : "");
    }

    private void sendTask(int taskNumber) {
        setVibrator();
        ChargeTaskReq chargeTaskReq = new ChargeTaskReq();
        try {
            // The task is cloned so the queued packet keeps its values while the dialog goes on
            // editing the base task.
            chargeTaskReq.data = (PresetChargeModel) mB.getBase().task.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // The task number is set only on the copy, so the base task keeps the number from the last
        // 0xED reply.
        chargeTaskReq.data.taskNumber = taskNumber;
        mBleMessage.putPackBaseUser(chargeTaskReq);
        mTaskDialog.dismiss();
    }

    private void setTaskType(int taskType) {
        // Only the edited task changes; the type reaches the device with the next start or store.
        mB.getBase().task.taskType = taskType;
        taskUI();
    }

    @Override
    public void setBleCallBack() {
        // The activity registers itself only when no callback is set, so one already in place is
        // not replaced.
        if (mBleMessage.mBleGattCallback.mBleCallBack == null)
            mBleMessage.mBleGattCallback.setBleCallBack(this);
    }

    @Override
    public void setDebugCallback(String message) {

    }

    @Override
    public void UpgradeState(boolean success, UpgradeAllOTADialog.CallBackInfo callBackInfo) {
        if (success) {
            // After a successful upgrade the request lists are rebuilt, so the settings and preset
            // are read again, and the link is restored; a failure goes to updateOTAAgain.
            initData();
            connectD();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            isReUpdate = false;
            return;
        }
        updateOTAAgain(callBackInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving the activity's window.
        mTaskDialog.dismiss();
    }

    /**
     * The screen uses clickBack, click1 (task dialog), click5 (stop) and click6 (buzzer); the task
     * dialog click2 (read the preset), click3 (cancel), click18 (start), click4 (store as preset)
     * and click14 to click16 (charge, discharge, storage).
     */
    Presenters presenters = new Presenters() {
        @Override
        public void clickBack(View v) {
            setVibrator();
            finish();
        }

        @Override
        public void click1(View v) {
            // The dialog is refreshed from the current task before it is shown.
            taskUI();
            mTaskDialog.show();
        }

        @Override
        public void click5(View v) {
            setVibrator();
            // Nothing local changes; the 0xE7 reply only clears the user command list.
            mBleMessage.putPackBaseUser(new StopTaskReq());
        }

        @Override
        public void click6(View v) {
            setVibrator();
            // The switch's new checked state is written into chargerSet before sending; a refused
            // 0x9D reply reverts it.
            mB.getBase().chargerSet[0] = mB.beepSwitch.isChecked() ? 1 : 0;
            ChargerSetReq chargerSetReq = new ChargerSetReq();
            // All four values are sent, so the battery mode, voltage and current last read by 0x9F
            // go back unchanged, or 0, 5, 5 if that read has not been answered.
            chargerSetReq.data = mB.getBase().chargerSet.clone();
            mBleMessage.putPackBaseUser(chargerSetReq);
        }

        @Override
        public void click2(View v) {
            // Queues the preset read again; its 0xED reply overwrites the edited task and redraws
            // the dialog.
            mBleMessage.putOnceOnlyCmdMap(0xED, new PresetChargeTaskInquiryReq());
        }

        @Override
        public void click3(View v) {
            mTaskDialog.dismiss();
        }

        @Override
        public void click18(View v) {
            // Task number 0xFF makes the device run the edited task now.
            sendTask(RUN_NOW);
        }

        @Override
        public void click4(View v) {
            // Task number 0 stores the edited task as the preset.
            sendTask(PRESET);
        }

        @Override
        public void click14(View v) {
            // Types 1, 2 and 3 match mTaskTypes entries 0, 1 and 2 as shown by taskUI.
            setTaskType(1);
        }

        @Override
        public void click15(View v) {
            setTaskType(2);
        }

        @Override
        public void click16(View v) {
            setTaskType(3);
        }
    };
}
