/*
 * Runs the screen for a B80 or B60 charger over BLE: reads the charger's three charge tasks, lets
 * the user edit and save them, shows live per-cell data, and offers BLE-module and device firmware
 * updates. onCreate registers request packets with mBleMessage, builds the views and starts a 200
 * ms loop on mScheduledThreadPool that passes each next packet to mBleMessage.bleDo. Replies come
 * back through onBleByte, which switches on the command byte, parses into the shared PacketGather
 * objects and writes the results into the B80Base binding model. Each mode (fast, standard,
 * storage) has five values: pMode* rows hold what the device last confirmed, and aMode* rows hold
 * what the screen held when Save was pressed. Saving sends one task-set packet per mode in turn,
 * with the field index tracking the step. After the first device hardware reply, the update checks
 * run, and the OTA dialogs report back through oTACompleted and otaDialogCallback.
 */
package com.belbefen.isdlink.device.charger.b80;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aigestudio.wheelpicker.WheelPicker;
import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.BleCallBack;
import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.ble.BleMessageCallBack;
import com.belbefen.isdlink.ble.MyBluetoothDevice;
import com.belbefen.isdlink.ble.PacketBase;
import com.belbefen.isdlink.ble.PacketGather;
import com.belbefen.isdlink.ble.packet.b80.B80ConfigureReq;
import com.belbefen.isdlink.ble.packet.b80.B80ConfigureSetReq;
import com.belbefen.isdlink.ble.packet.b80.B80LimitReq;
import com.belbefen.isdlink.ble.packet.b80.B80TaskReq;
import com.belbefen.isdlink.ble.packet.b80.B80TaskSetReq;
import com.belbefen.isdlink.ble.packet.b80.B80WorkReq;
import com.belbefen.isdlink.ble.packet.b80.B80WorkResp;
import com.belbefen.isdlink.ble.packet.b80.PowerCalibrationReq;
import com.belbefen.isdlink.ble.packet.universals.HardwareInfoReq;
import com.belbefen.isdlink.ble.packet.universals.HardwareInfoResp;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.databinding.ActivityB80Binding;
import com.belbefen.isdlink.device.charger.air8.B80OTADialog;
import com.belbefen.isdlink.device.charger.air8.BinAnalysis;
import com.belbefen.isdlink.device.util.BaseActivity;
import com.belbefen.isdlink.net.Downloader;
import com.belbefen.isdlink.universalview.dialog.OTACompleted;
import com.belbefen.isdlink.universalview.dialog.OTADialogCallback;
import com.belbefen.isdlink.universalview.dialog.SettingValueDialog;
import com.belbefen.isdlink.universalview.dialog.UniversalBuilder;
import com.belbefen.isdlink.universalview.dialog.UniversalDialog;
import com.belbefen.isdlink.universalview.dialog.UpgradeOTADialog;
import com.belbefen.isdlink.util.Constants;
import com.belbefen.isdlink.util.DeviceUpdateDataAnalysis;
import co.belbefen.isdlink.util.LogUtil;
import co.belbefen.isdlink.util.MathUtil;
import com.belbefen.isdlink.util.otaupgrade.FirmwareAnalysis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class B80Activity extends BaseActivity implements BleCallBack, BleMessageCallBack , OTADialogCallback, OTACompleted {

    /**
     * One reusable response object per command; onBleByte parses each reply into its object in
     * place, so a new reply of the same kind overwrites the last, and the same instance is handed
     * to mBleMessage through setCPackBaseRead.
     */
    private final PacketGather mPacketGather = new PacketGather();

    private ActivityB80Binding mBinding;
    /**
     * Set only by a 0xE1 reply on the command path (second byte 0xE1); upgradeOTA reads the app
     * version fields from it, so the device firmware check depends on that reply having arrived.
     */
    private HardwareInfoResp mHardwareInfoResp;

    /**
     * Options for the picker wheel; bottomDialogValue clears it and valueInterval refills it on
     * every row tap, so it only ever holds the list for the row last tapped.
     */
    private List<String> setTingData = new ArrayList<>();

    /**
     * Position of the currently shown value within setTingData, used to preselect the wheel; if
     * the shown text matches no option, the value left from the previous dialog is kept.
     */
    private int setTingDataIndex;
    //保存任务时当前发送的模式序号
    private int index = 0;

    //每组电池详细信息集合
    private List<VoltageList> voltageList = new ArrayList<>(22);
    /**
     * One empty string per reported cell, backing the calibration inputs in cellAdapter; updateUI
     * rebuilds it only when the cell count changes, so values typed by the user survive each
     * polling reply.
     */
    private List<String> voltageListV = new ArrayList<>(22);
    private ListView listview;
    private VoltageAdapter adapter;
    /**
     * Cell count from the last work reply handled by updateUI; starting at 0 makes the first
     * non-empty reply build the calibration inputs.
     */
    private int cells = 0;

    private CellAdapter cellAdapter;

    private SettingValueDialog settingValueDialog;

    /**
     * Which setting row was tapped: 0 battery type, 1 cell count, 2 voltage, 3 current;
     * valueInterval uses it to build the option list, and a pick on row 0 also rewrites the other
     * three rows of that mode.
     */
    private int clickListNumber;

    /**
     * Timer that waits for a firmware download; both update paths assign it, each tick callback
     * clears it when it finishes, and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Timer that waits up to 15 s for all three task-set acknowledgements after Save; it is
     * cleared when it finishes or succeeds and cancelled in onDestroy.
     */
    private CountDownTimer mSetCountDownTimer;

    /**
     * Title for the picker dialog, set by valueInterval to match the tapped row and, for the
     * voltage row, to the storage or full-charge wording depending on modeSet.
     */
    private String setTingTitle;

    /**
     * Result of the BLE-module OTA dialog: code 0 registers the request packets again and restarts
     * communication so the charger state is read afresh; any other code runs the BLE update check
     * again.
     */
    @Override
    public void oTACompleted(int code) {
        if (0 == code) {
            initData();
            intConnectData();
        } else {
            upgradeBLEOTA();
        }
    }

    /**
     * Order matters here: the binding and its Presenter and B80Base must exist before initUI reads
     * getBase(), request packets are registered before communication starts, and the polling loop
     * starts last; any exception in these steps closes the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b80);
        // DataBindingUtil inflates the layout and binds it; every mBinding view field and the
        // B80Base model used by the rest of the class come from this call.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_b80);
        mBinding.setPresenter(new Presenter());
        mBinding.setBase(new B80Base());
        try {
            initData();
            initUI();
            intConnectData();
            connect();
            upV(this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Registers the packets needed to read the charger: B80WorkReq goes on the general command
     * list, while the three entries in the once-only map are keyed by command word and removed by
     * onBleByte through deleteOnceOnlyCmd when their replies arrive; it is called again after a
     * successful OTA so the state is reread.
     */
    private void initData() {
        mBleMessage.mPackCmdList.add(new B80WorkReq());
        mBleMessage.putOnceOnlyCmdMap(0xD3, new B80ConfigureReq());
        mBleMessage.putOnceOnlyCmdMap(0xD7, new B80LimitReq());
        // The 0xD9 task request starts a chain; its reply handler queues further 0xD9 requests for
        // tasks 1 and 2, so one registration here reads all three modes.
        mBleMessage.putOnceOnlyCmdMap(0xD9, new B80TaskReq());
    }

    private void initUI() {
        setBarColor(getResources().getColor(R.color.b80_background));
        // The loading indicator stays up until isConnected reports a connection.
        mBinding.getBase().loadingBool.set(true);

        // The title is the device name alone, or the device name followed by the user name in
        // full-width parentheses when the user name is set.
        if (mCurrentDeviceInfo.getUserName().equals("")) {
            mBinding.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device);
        } else {
            mBinding.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device + "（" + mCurrentDeviceInfo.getUserName() + "）");
        }
        //设置界面中文字体
        mBinding.fastChargeMode.setTypeface(Constants.HarmonyOS_Bold);
        mBinding.standardMode.setTypeface(Constants.HarmonyOS_Bold);
        mBinding.storageMode.setTypeface(Constants.HarmonyOS_Bold);

        mBinding.fastChargeMode.setText(R.string.fast_charge_mode);
        mBinding.standardMode.setText(R.string.standard_mode);
        mBinding.storageMode.setText(R.string.storage_mode);

        //各项数值标题
        mBinding.fastChargeBatteryTypeTitle.setTypeface(Constants.HarmonyOS_Bold);
        mBinding.fastChargeBatteryCellTitle.setTypeface(Constants.HarmonyOS_Bold);
        mBinding.fastChargeVoltageTitle.setTypeface(Constants.HarmonyOS_Bold);
        mBinding.fastChargeCurrentTitle.setTypeface(Constants.HarmonyOS_Bold);
        mBinding.fastChargeBalanceTitle.setTypeface(Constants.HarmonyOS_Bold);

        mBinding.fastChargeBatteryTypeTitle.setText(R.string.battery_type);
        mBinding.fastChargeBatteryCellTitle.setText(R.string.battery_cells);
        mBinding.fastChargeVoltageTitle.setText(R.string.full_charge_voltage);
        mBinding.fastChargeCurrentTitle.setText(R.string.charging_current);
        mBinding.fastChargeBalanceTitle.setText(R.string.balance);

        mBinding.standardModeBatteryTypeTitle.setTypeface(Constants.HarmonyOS_Bold);
        mBinding.standardModeBatteryCellTitle.setTypeface(Constants.HarmonyOS_Bold);
        mBinding.standardModeVoltageTitle.setTypeface(Constants.HarmonyOS_Bold);
        mBinding.standardModeCurrentTitle.setTypeface(Constants.HarmonyOS_Bold);
        mBinding.standardModeBalanceTitle.setTypeface(Constants.HarmonyOS_Bold);

        mBinding.standardModeBatteryTypeTitle.setText(R.string.battery_type);
        mBinding.standardModeBatteryCellTitle.setText(R.string.battery_cells);
        mBinding.standardModeVoltageTitle.setText(R.string.full_charge_voltage);
        mBinding.standardModeCurrentTitle.setText(R.string.charging_current);
        mBinding.standardModeBalanceTitle.setText(R.string.balance);

        mBinding.storageModeBatteryTypeTitle.setTypeface(Constants.HarmonyOS_Bold);
        mBinding.storageModeBatteryCellTitle.setTypeface(Constants.HarmonyOS_Bold);
        mBinding.storageModeVoltageTitle.setTypeface(Constants.HarmonyOS_Bold);
        mBinding.storageModeCurrentTitle.setTypeface(Constants.HarmonyOS_Bold);
        mBinding.storageModeBalanceTitle.setTypeface(Constants.HarmonyOS_Bold);

        mBinding.storageModeBatteryTypeTitle.setText(R.string.battery_type);
        mBinding.storageModeBatteryCellTitle.setText(R.string.battery_cells);
        mBinding.storageModeVoltageTitle.setText(R.string.storage_voltage);
        mBinding.storageModeCurrentTitle.setText(R.string.charging_current);
        mBinding.storageModeBalanceTitle.setText(R.string.balance);

        //各项数值
        mBinding.fastChargeBatteryType.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.fastChargeBatteryCell.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.fastChargeVoltage.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.fastChargeCurrent.setTypeface(Constants.HarmonyOS_Medium);

        mBinding.standardModeBatteryType.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.standardModeBatteryCell.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.standardModeVoltage.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.standardModeCurrent.setTypeface(Constants.HarmonyOS_Medium);

        mBinding.storageModeBatteryType.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.storageModeBatteryCell.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.storageModeVoltage.setTypeface(Constants.HarmonyOS_Medium);
        mBinding.storageModeCurrent.setTypeface(Constants.HarmonyOS_Medium);

        //取消保存按钮
        mBinding.cancelButton.setTypeface(Constants.HarmonyOS_Bold);
        mBinding.saveButton.setTypeface(Constants.HarmonyOS_Bold);
        mBinding.switchLanguage.setTypeface(Constants.HarmonyOS_Bold);

        mBinding.cancelButton.setText(R.string.cancel);
        mBinding.saveButton.setText(R.string.save);

        // Shows "--" until the 0xD3 configuration reply sets the language label.
        mBinding.switchLanguage.setText("--");

        //初始化界面数值
        mBinding.getBase().batteryType1.set("--");
        mBinding.getBase().batteryCell1.set("--");
        mBinding.getBase().voltage1.set("--");
        mBinding.getBase().current1.set("--");

        mBinding.getBase().batteryType2.set("--");
        mBinding.getBase().batteryCell2.set("--");
        mBinding.getBase().voltage2.set("--");
        mBinding.getBase().current2.set("--");

        mBinding.getBase().batteryType3.set("--");
        mBinding.getBase().batteryCell3.set("--");
        mBinding.getBase().voltage3.set("--");
        mBinding.getBase().current3.set("--");

        //将每组数值放入集合中，方便操作
        mBinding.getBase().mFastChangeTvList.add(mBinding.fastChargeBatteryType);
        mBinding.getBase().mFastChangeTvList.add(mBinding.fastChargeBatteryCell);
        mBinding.getBase().mFastChangeTvList.add(mBinding.fastChargeVoltage);
        mBinding.getBase().mFastChangeTvList.add(mBinding.fastChargeCurrent);

        mBinding.getBase().mStandardModeTvList.add(mBinding.standardModeBatteryType);
        mBinding.getBase().mStandardModeTvList.add(mBinding.standardModeBatteryCell);
        mBinding.getBase().mStandardModeTvList.add(mBinding.standardModeVoltage);
        mBinding.getBase().mStandardModeTvList.add(mBinding.standardModeCurrent);

        mBinding.getBase().mStorageModeTvList.add(mBinding.storageModeBatteryType);
        mBinding.getBase().mStorageModeTvList.add(mBinding.storageModeBatteryCell);
        mBinding.getBase().mStorageModeTvList.add(mBinding.storageModeVoltage);
        mBinding.getBase().mStorageModeTvList.add(mBinding.storageModeCurrent);

        //每组电压listview适配显示
        listview = findViewById(R.id.listview);
        adapter = new VoltageAdapter(this, voltageList);
        listview.setAdapter(adapter);
        //电芯数组默认空值
        Arrays.fill(mBinding.getBase().cells, "");
        // The adapter is given voltageListV itself, so updateUI changes that same list in place
        // and only needs to notify the adapter afterwards.
        cellAdapter = new CellAdapter(getApplicationContext(), voltageListV);
        //设置RecyclerView 布局
        mBinding.cellRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.cellRecycler.setAdapter(cellAdapter);
    }


    private void intConnectData() {
        // Registers this activity for message callbacks before communication starts; a device is
        // created from the stored MAC and UUID only when no GATT connection exists yet.
        mBleMessage.setBleMessageCallBack(this);
        if (null == mBleMessage.mBluetoothGatt) {
            if (mCurrentDeviceInfo != null) {
                mBleMessage.setCurrentDevice(new MyBluetoothDevice(mCurrentDeviceInfo.getMac(),mCurrentDeviceInfo.getUuid()));
            } else {
                finish();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.failed_device), Toast.LENGTH_LONG).show();
            }
        }
        // Runs whether or not a device was just created, so a reconnect after OTA reuses an
        // existing GATT connection.
        mBleMessage.startCommConn();
    }

    /**
     * Starts the communication loop: every 200 ms, beginning at once, a pool thread takes the next
     * packet and passes it to bleDo; the loop keeps running for as long as the pool runs.
     */
    private void connect() {
        List<PacketBase> cCmdList = new ArrayList<>();
        mScheduledThreadPool.scheduleAtFixedRate(() -> {
            PacketBase nextPack = null;
            // While disconnected, nextPack stays null and bleDo still runs, so the connection
            // handling inside it goes on without a packet to send.
            if (mBleMessage.isConnected()) {
                nextPack = mBleMessage.getNextPack();//获取BLE需请求命令
            }
            // One list is reused by every tick, so it is cleared before each bleDo call.
            cCmdList.clear();
            BleMessage.BleState bleState = mBleMessage.bleDo(nextPack, cCmdList);
            // The toast has to be posted with runOnUiThread because this code runs on a pool
            // thread.
            if (BleMessage.BleState.BIND_INFO_CHANGED == bleState) {
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.the_binding_is_invalid), Toast.LENGTH_LONG).show());
            }
        }, 0, 200, TimeUnit.MILLISECONDS);
    }

    /**
     * Shows the loading indicator while disconnected and hides it once connected.
     */
    @Override
    public void isConnected(boolean isbool) {
        mBinding.getBase().loadingBool.set(!isbool);
    }

    /**
     * Entry point for every received frame: a first byte other than 49 or 33 is handled only as
     * BLE-module hardware info; for all other frames the second byte selects the handler, which
     * parses the frame into its PacketGather object and usually passes that object back to
     * mBleMessage.
     */
    @Override
    public void onBleByte(byte[] data) {
        byte head = data[0];
        if (head != 49 && head != 33) {
            //蓝牙模块硬件信息
            if ((head & 0xFF) == 0xe1) {
                // The mask turns the signed byte into 0 to 255, so the 0xE1 byte, which is -31 as
                // a signed byte, matches 0xe1.
                mPacketGather.hardwareInfoResp.parse(data);
                if (mPacketGather.hardwareInfoResp.isBleBool()) {
                    mBinding.getBase().versionBLE = mPacketGather.hardwareInfoResp.getBleMainHardwareVersion() + "." + mPacketGather.hardwareInfoResp.getBleSubHardwareVersion() + "."
                            + mPacketGather.hardwareInfoResp.getBleMainSoftwareVersion() + "." + mPacketGather.hardwareInfoResp.getBleSubSoftwareVersion();
                    DeviceData deviceData = new DeviceData();
                    deviceData.setDeviceModel(mCurrentDeviceInfo.deviceInfo.DeviceModel);
                    deviceData.setDeviceMAC(mCurrentDeviceInfo.getMac());
                    deviceData.setUserName(mCurrentDeviceInfo.getUserName());
                    deviceData.setDeviceUuid(mCurrentDeviceInfo.getUuid());
                    deviceData.setVersion(mBinding.getBase().versionBLE);
                    // Uses the stored device MAC as the where-clause argument, so only the rows
                    // whose deviceMAC matches this device take the new version and names.
                    deviceData.updateAll("deviceMAC = ?", mCurrentDeviceInfo.getMac());
                    mBleMessage.scanItemsModel.setVersion(mBinding.getBase().versionBLE);
                    mBinding.getBase().versionBLET.set("BLE " + getResources().getString(R.string.firmware_version) + mBinding.getBase().versionBLE);
                    HardwareInfoReq hardwareInfoReq = new HardwareInfoReq();
                    hardwareInfoReq.setBleBool(false);
                    mBleMessage.putOnceOnlyCmdMap(0xe1, hardwareInfoReq);
                }
            }
            return;
        }
        // The mask makes the command byte unsigned, so the cases can be written as 0xd1 to 0xfd.
        switch (data[1] & 0xFF) {
            // Live work data: each reply refreshes the per-cell list through updateUI.
            case 0xd1:
                mPacketGather.mB80WorkResp.parse(data);
                mBleMessage.setCPackBaseRead(mPacketGather.mB80WorkResp);
                updateUI(mPacketGather.mB80WorkResp);
                break;
            // Configuration reply: language 0 shows the English label and sets isENG; any other
            // value shows the Chinese label and clears isENG; the views are changed on the UI
            // thread.
            case 0xd3:
                mPacketGather.mB80ConfigureResp.parse(data);
                mBleMessage.deleteOnceOnlyCmd(mPacketGather.mB80ConfigureResp.getCmdWord());
                mBleMessage.setCPackBaseRead(mPacketGather.mB80ConfigureResp);
                runOnUiThread(() -> {
                    if (mPacketGather.mB80ConfigureResp.getLanguage() == 0) {
                        mBinding.switchLanguage.setText(R.string.en);
                        mBinding.getBase().isENG = true;
                    } else {
                        mBinding.switchLanguage.setText(R.string.zh);
                        mBinding.getBase().isENG = false;
                    }
                });
                break;
            // Language-set acknowledgement: on success, isENG is flipped instead of being read
            // back, so the label follows the value onClickLanguage sent; for example, with isENG
            // true it sends 1, and the flip then shows the Chinese label.
            case 0xd5:
                mPacketGather.mB80ConfigureSetResp.parse(data);
                mBleMessage.clearPackCmdUserList();
                mBleMessage.setCPackBaseRead(mPacketGather.mB80ConfigureSetResp);
                if (mPacketGather.mB80ConfigureSetResp.isState()) {
                    runOnUiThread(() -> {
                        mBinding.getBase().isENG = !mBinding.getBase().isENG;
                        if (mBinding.getBase().isENG) {
                            mBinding.switchLanguage.setText(R.string.en);
                        } else {
                            mBinding.switchLanguage.setText(R.string.zh);
                        }

                    });
                }
                break;
            // The limit reply is parsed and its once-only request removed; nothing here reads its
            // values.
            case 0xd7:
                mPacketGather.mB80LimitResp.parse(data);
                mBleMessage.deleteOnceOnlyCmd(mPacketGather.mB80LimitResp.getCmdWord());
                mBleMessage.setCPackBaseRead(mPacketGather.mB80LimitResp);
                break;
            // Task replies form a chain: the reply for task 0 is stored and a request for task 1
            // is queued, task 1 queues task 2, and any other task number is stored and then all
            // three modes are turned into display strings, so the screen fills only after the
            // third reply.
            case 0xd9:
                mPacketGather.mB80TaskResp.parse(data);
                mBleMessage.deleteOnceOnlyCmd(mPacketGather.mB80TaskResp.getCmdWord());
                mBleMessage.setCPackBaseRead(mPacketGather.mB80TaskResp);
                // A fresh request object is built for each reply and put under 0xd9, which
                // replaces the entry that deleteOnceOnlyCmd has just removed.
                B80TaskReq b80TaskReq = new B80TaskReq();
                if (mPacketGather.mB80TaskResp.getTask() == 0) {
                    taskQueryValue(mPacketGather.mB80TaskResp.getTask());
                    b80TaskReq.setTask(1);
                    mBleMessage.putOnceOnlyCmdMap(0xd9, b80TaskReq);
                } else if (mPacketGather.mB80TaskResp.getTask() == 1) {
                    taskQueryValue(mPacketGather.mB80TaskResp.getTask());
                    b80TaskReq.setTask(2);
                    mBleMessage.putOnceOnlyCmdMap(0xd9, b80TaskReq);
                } else {
                    taskQueryValue(mPacketGather.mB80TaskResp.getTask());
                    taskValue2Str();
                }
                break;
            // Task-set acknowledgement: on success, index says which mode was just confirmed. Mode
            // 0 leads to sending mode 1, mode 1 to mode 2, and mode 2 resets index, raises
            // saveDataIsBool for the waiting timer and copies aModeStr into pModeStr, so Cancel
            // later restores the saved values.
            case 0xdb:
                mPacketGather.mB80TaskSetResp.parse(data);
                mBleMessage.clearPackCmdUserList();
                mBleMessage.setCPackBaseRead(mPacketGather.mB80TaskSetResp);
                if (mPacketGather.mB80TaskSetResp.isState()) {
                    // Each step sends the next row of aModeInt, which onClickSave filled before
                    // sending mode 0, so the three packets carry the values from the moment Save
                    // was pressed.
                    switch (index) {
                        case 0:
                            index = 1;
                            B80TaskSetReq b80TaskSetHigh = new B80TaskSetReq();
                            b80TaskSetHigh.setTask(1);
                            b80TaskSetHigh.setChemistry(mBinding.getBase().aModeInt[1][0]);
                            b80TaskSetHigh.setCell(mBinding.getBase().aModeInt[1][1]);
                            b80TaskSetHigh.setVoltage(mBinding.getBase().aModeInt[1][2]);
                            b80TaskSetHigh.setCurrent(mBinding.getBase().aModeInt[1][3]);
                            b80TaskSetHigh.setBalance(mBinding.getBase().aModeInt[1][4]);
                            mBleMessage.putPackBaseUser(b80TaskSetHigh);
                            break;
                        case 1:
                            index = 2;
                            B80TaskSetReq b80TaskSetBalance = new B80TaskSetReq();
                            b80TaskSetBalance.setTask(2);
                            b80TaskSetBalance.setChemistry(mBinding.getBase().aModeInt[2][0]);
                            b80TaskSetBalance.setCell(mBinding.getBase().aModeInt[2][1]);
                            b80TaskSetBalance.setVoltage(mBinding.getBase().aModeInt[2][2]);
                            b80TaskSetBalance.setCurrent(mBinding.getBase().aModeInt[2][3]);
                            b80TaskSetBalance.setBalance(mBinding.getBase().aModeInt[2][4]);
                            mBleMessage.putPackBaseUser(b80TaskSetBalance);
                            break;
                        case 2:
                            index = 0;
                            // waitingDialog polls this flag every second; setting it here is the
                            // only success signal the timer sees.
                            mBinding.getBase().saveDataIsBool = true;
                            for (int j = 0; j < 3; j++) {
                                for (int i = 0; i < 5; i++) {
                                    mBinding.getBase().pModeStr[j][i] = mBinding.getBase().aModeStr[j][i];
                                }
                            }
                            break;
                    }
                } else {
                    // A failed acknowledgement stops the chain and leaves index where it was; a
                    // new Save starts over because onClickSave resets index to 0.
                    mBinding.getBase().saveDataIsBool = false;
                    runOnUiThread(() -> Toast.makeText(mApplication, getResources().getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show());
                }
                break;
            // Answer to a save command; a zero third byte shows success and anything else shows
            // failure; the user packet queue is cleared either way.
            case 0xdf:
                if (data[2] == 0) {
                    runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.saved_successfully), Toast.LENGTH_LONG).show());
                } else {
                    runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.save_failed), Toast.LENGTH_LONG).show());
                }
                mBleMessage.clearPackCmdUserList();
                break;
            // The OTA replies (checksum, upgrade command, erase, write, reboot) are parsed, the
            // user queue is cleared and the parsed object is passed to mBleMessage for the OTA
            // logic to read.
            case 0xf7:
                mPacketGather.otaChecksumResp.parse(data);
                mBleMessage.clearPackCmdUserList();
                mBleMessage.setCPackBaseRead(mPacketGather.otaChecksumResp);
                break;
            // Device hardware reply: the hardware, boot and app versions are each built as four
            // dotted parts, and the app version is shown as the firmware version.
            case 0xe1:
                mPacketGather.hardwareInfoResp.parse(data);
                mBleMessage.deleteOnceOnlyCmd(mPacketGather.hardwareInfoResp.getCmdWord());
                mHardwareInfoResp = mPacketGather.hardwareInfoResp;
                mBinding.getBase().mHardwareVersion = mPacketGather.hardwareInfoResp.getMainHardwareVersion() + "." + mPacketGather.hardwareInfoResp.getSubHardwareVersion() + "."
                        + mPacketGather.hardwareInfoResp.getMainSoftwareVersion() + "." + mPacketGather.hardwareInfoResp.getSubSoftwareVersion();
                mBinding.getBase().mBootVersion = mPacketGather.hardwareInfoResp.getBootMainVersion() + "." + mPacketGather.hardwareInfoResp.getBootSubVersion() + "."
                        + mPacketGather.hardwareInfoResp.getBootMendVersion() + "." + mPacketGather.hardwareInfoResp.getBootCompileVersion();
                mBinding.getBase().mAppVersion = mPacketGather.hardwareInfoResp.getAppMainVersion() + "." + mPacketGather.hardwareInfoResp.getAppSubVersion() + "."
                        + mPacketGather.hardwareInfoResp.getAppMendVersion() + "." + mPacketGather.hardwareInfoResp.getAppCompileVersion();
                mBinding.getBase().versionT.set(getResources().getString(R.string.firmware_version)+ mBinding.getBase().mAppVersion);
                // upgradeHintBool lets only the first device hardware reply start the update
                // checks; later 0xE1 replies refresh the versions only.
                if (!upgradeHintBool){
                    upgradeHintBool = true;
                    upgradeBLEOTA();
                }
                break;
            case 0xf1:
                mPacketGather.otaUpgradeCmdResp.parse(data);
                // A status below 2 puts mBleMessage in boot mode; 2 or higher takes it out of boot
                // mode.
                mBleMessage.setBootModeBool(mPacketGather.otaUpgradeCmdResp.getStatus() < 2);
                mBleMessage.clearPackCmdUserList();
                mBleMessage.setCPackBaseRead(mPacketGather.otaUpgradeCmdResp);
                break;
            case 0xf3:
                mPacketGather.otaEraseResp.parse(data);
                mBleMessage.clearPackCmdUserList();
                mBleMessage.setCPackBaseRead(mPacketGather.otaEraseResp);
                break;
            case 0xf5:
                mPacketGather.otaWriteResp.parse(data);
                mBleMessage.clearPackCmdUserList();
                mBleMessage.setCPackBaseRead(mPacketGather.otaWriteResp);
                break;
            case 0xfd:
                mPacketGather.otaRebootResp.parse(data);
                mBleMessage.clearPackCmdUserList();
                mBleMessage.setCPackBaseRead(mPacketGather.otaRebootResp);
                break;
        }
    }

    /**
     * Registers this activity as the GATT callback only when none is set, so an existing callback
     * is never replaced.
     */
    @Override
    public void setBleCallBack() {
        if (null == mBleMessage.mBleGattCallback.mBleCallBack) {
            mBleMessage.mBleGattCallback.setBleCallBack(this);
        }
    }

    /**
     * Result of the device firmware OTA dialog: code 0 registers requests and restarts
     * communication; any other code sets boot mode and runs the device firmware check again.
     */
    @Override
    public void otaDialogCallback(int code) {
        if (0 == code) {
            initData();
            intConnectData();
        } else {
            mBleMessage.setBootModeBool(true);
            upgradeOTA();
        }
    }

    @Override
    public void setDebugCallback(String debug) {
        //调试回调
    }

    public class Presenter {
        //返回
        public void onClickBackItem(View view) {
            // Closes the screen; onDestroy then stops the timers and releases the binding.
            finish();
        }

        //充电器设置第一项点击事件
        public void onClickSetTingOneItem(View view) {
            // The four row handlers only record which row was tapped before opening the picker,
            // since setTingView and valueInterval read clickListNumber to decide what to offer.
            clickListNumber = 0;
            setTingView(view);
        }

        //充电器设置第二项点击事件
        public void onClickSetTingTwoItem(View view) {
            clickListNumber = 1;
            setTingView(view);
        }

        //充电器设置第三项点击事件
        public void onClickSetTingThreeItem(View view) {
            clickListNumber = 2;
            setTingView(view);
        }

        //充电器设置第四项点击事件
        public void onClickSetTingFourItem(View view) {
            clickListNumber = 3;
            setTingView(view);
        }

        //取消按钮
        public void onClickCancel(View view) {

            // Restores all twelve value views from pModeStr, the values last read from or
            // confirmed by the charger; Boolean.parseBoolean gives false for anything other than
            // "true" in any case, so an unset column unchecks the switch.
            setVibrator();

            for (int i = 0; i < 4; i++) {
                mBinding.getBase().mFastChangeTvList.get(i).setText(mBinding.getBase().pModeStr[0][i]);
                mBinding.getBase().mStandardModeTvList.get(i).setText(mBinding.getBase().pModeStr[1][i]);
                mBinding.getBase().mStorageModeTvList.get(i).setText(mBinding.getBase().pModeStr[2][i]);
            }
            runOnUiThread(() -> {
                mBinding.fastChargeSwitch.setChecked(Boolean.parseBoolean(mBinding.getBase().pModeStr[0][4]));
                mBinding.standardSwitch.setChecked(Boolean.parseBoolean(mBinding.getBase().pModeStr[1][4]));
                mBinding.storageSwitch.setChecked(Boolean.parseBoolean(mBinding.getBase().pModeStr[2][4]));
            });
            Toast.makeText(getApplicationContext(), R.string.settings_recover_success, Toast.LENGTH_LONG).show();
        }

        //保存全部
        public void onClickSave(View view) {
            // The waiting dialog and its timer start before any packet is sent. taskStr2Value then
            // fills aModeInt from the screen, index is reset so the 0xDB handler starts from mode
            // 0, and only the fast-charge task is queued here; the other two follow from the
            // acknowledgements.
            setVibrator();
            //数据加载中显示
            waitingDialog();
            //数据转换成代码标志
            taskStr2Value();
            index = 0;
            B80TaskSetReq b80TaskSetFast = new B80TaskSetReq();
            b80TaskSetFast.setTask(0);
            b80TaskSetFast.setChemistry(mBinding.getBase().aModeInt[0][0]);
            b80TaskSetFast.setCell(mBinding.getBase().aModeInt[0][1]);
            b80TaskSetFast.setVoltage(mBinding.getBase().aModeInt[0][2]);
            b80TaskSetFast.setCurrent(mBinding.getBase().aModeInt[0][3]);
            b80TaskSetFast.setBalance(mBinding.getBase().aModeInt[0][4]);
            mBleMessage.putPackBaseUser(b80TaskSetFast);
        }

        //语言切换
        public void onClickLanguage(View view) {
            // Asks for the other language: with isENG true it sends 1, otherwise 0; the label
            // changes only after the 0xD5 acknowledgement reports success.
            setVibrator();
            B80ConfigureSetReq b80ConfigureSetReq = new B80ConfigureSetReq();
            b80ConfigureSetReq.setLanguage(mBinding.getBase().isENG ? 1 : 0);
            mBleMessage.putPackBaseUser(b80ConfigureSetReq);
        }

        //电芯电压校准确认
        public void onClickCellConfirm(View view) {
            // Works only when the charger has reported cells. Each input is read as volts; a value
            // below 5 is sent in millivolts, so "3.5" becomes 3500. An empty input throws on
            // parsing and is skipped. A value of 5 or more, or non-empty text that cannot be
            // parsed, stops the loop and nothing is sent.
            boolean bb = false;
            boolean aa = false;
            ArrayList<Integer> cellInt = new ArrayList<>();
            if (voltageList.size() != 0) {
                for (String b : cellAdapter.getValues()) {
                    try {
                        if (Double.parseDouble(b) < 5) {
                            cellInt.add((int) (Double.parseDouble(b) * 1000));
                            if (b.isEmpty()) {
                                bb = true;
                                Toast.makeText(mApplication, "校验值不能为空", Toast.LENGTH_SHORT).show();
                                break;
                            }
                        } else {
                            aa = true;
                            break;
                        }
                    } catch (Exception e) {
                        //空值不处理，格式错误不发送
                        if (!b.isEmpty()) {
                            aa = true;
                            break;
                        }
                    }
                }
                // Without a rejected value, one calibration packet carries all accepted millivolt
                // values in input order.
                if (!aa) {
                    PowerCalibrationReq powerCalibrationReq = new PowerCalibrationReq();
                    // The cell count sent is the number of accepted values, so skipped empty
                    // inputs reduce it below the reported cell count.
                    powerCalibrationReq.setCell(cellInt.size());
                    powerCalibrationReq.setVoltages(cellInt);
                    mBleMessage.putPackBaseUser(powerCalibrationReq);
                } else if (!bb)
                    Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
            }
        }
    }

    //将查询到的任务数据保存到对应模式
    private void taskQueryValue(int task) {
        // Copies the five fields of the latest task reply into row task of pModeInt, in column
        // order chemistry, cells, voltage, current, balance, the same layout used by every mode
        // array.
        mBinding.getBase().pModeInt[task][0] = mPacketGather.mB80TaskResp.getChemistry();
        mBinding.getBase().pModeInt[task][1] = mPacketGather.mB80TaskResp.getCell();
        mBinding.getBase().pModeInt[task][2] = mPacketGather.mB80TaskResp.getVoltage();
        mBinding.getBase().pModeInt[task][3] = mPacketGather.mB80TaskResp.getCurrent();
        mBinding.getBase().pModeInt[task][4] = mPacketGather.mB80TaskResp.getBalance();
    }

    //将得到的值进行转换字符串
    private void taskValue2Str() {
        // Turns each pModeInt row into display text. Chemistry codes 0, 1, 3 and 6 become LiHv,
        // LiPo, LiFe and ULiHv, and any other code shows "--". Cells 12 becomes "12S". Millivolts
        // 4200 is divided to 4.2 and formatted by MathUtil.voltage with a "V" suffix. Milliamps
        // are divided as integers, so 40000 gives "40A" and 1500 gives "1A".
        for (int j = 0; j < 3; j++) {
            //类型
            switch (mBinding.getBase().pModeInt[j][0]) {
                case 0:
                    mBinding.getBase().pModeStr[j][0] = "LiHv";
                    break;
                case 1:
                    mBinding.getBase().pModeStr[j][0] = "LiPo";
                    break;
                case 3:
                    mBinding.getBase().pModeStr[j][0] = "LiFe";
                    break;
                case 6:
                    mBinding.getBase().pModeStr[j][0] = "ULiHv";
                    break;
                default:
                    mBinding.getBase().pModeStr[j][0] = "--";
                    break;
            }
            //节数
            mBinding.getBase().pModeStr[j][1] = mBinding.getBase().pModeInt[j][1] + "S";
            //电压
            mBinding.getBase().pModeStr[j][2] = MathUtil.voltage.format(mBinding.getBase().pModeInt[j][2] / 1000.0) + "V";
            //电流
            mBinding.getBase().pModeStr[j][3] = (mBinding.getBase().pModeInt[j][3] / 1000) + "A";
            //平衡
            switch (mBinding.getBase().pModeInt[j][4]) {
                case 0:
                    mBinding.getBase().pModeStr[j][4] = "true";
                    break;
                case 1:
                    mBinding.getBase().pModeStr[j][4] = "false";
                    break;
            }
        }
        // Setting the observable fields updates the bound text views; the switch states are not
        // bound, so they are set separately on the UI thread.
        mBinding.getBase().batteryType1.set(mBinding.getBase().pModeStr[0][0]);
        mBinding.getBase().batteryCell1.set(mBinding.getBase().pModeStr[0][1]);
        mBinding.getBase().voltage1.set(mBinding.getBase().pModeStr[0][2]);
        mBinding.getBase().current1.set(mBinding.getBase().pModeStr[0][3]);

        mBinding.getBase().batteryType2.set(mBinding.getBase().pModeStr[1][0]);
        mBinding.getBase().batteryCell2.set(mBinding.getBase().pModeStr[1][1]);
        mBinding.getBase().voltage2.set(mBinding.getBase().pModeStr[1][2]);
        mBinding.getBase().current2.set(mBinding.getBase().pModeStr[1][3]);

        mBinding.getBase().batteryType3.set(mBinding.getBase().pModeStr[2][0]);
        mBinding.getBase().batteryCell3.set(mBinding.getBase().pModeStr[2][1]);
        mBinding.getBase().voltage3.set(mBinding.getBase().pModeStr[2][2]);
        mBinding.getBase().current3.set(mBinding.getBase().pModeStr[2][3]);

        runOnUiThread(() -> {
            mBinding.fastChargeSwitch.setChecked(Boolean.parseBoolean(mBinding.getBase().pModeStr[0][4]));
            mBinding.standardSwitch.setChecked(Boolean.parseBoolean(mBinding.getBase().pModeStr[1][4]));
            mBinding.storageSwitch.setChecked(Boolean.parseBoolean(mBinding.getBase().pModeStr[2][4]));
        });
    }

    //将字符串转换数值
    private void taskStr2Value() {
        // Reverses taskValue2Str on what the screen shows now: the four texts and the switch state
        // of each mode go into the aXModeStr arrays, are copied to aModeStr rows 0 to 2, and are
        // then encoded into aModeInt.
        for (int i = 0; i < 4; i++) {
            mBinding.getBase().aFastModeStr[i] = mBinding.getBase().mFastChangeTvList.get(i).getText().toString();
            mBinding.getBase().aStandardModeStr[i] = mBinding.getBase().mStandardModeTvList.get(i).getText().toString();
            mBinding.getBase().aStorageModeStr[i] = mBinding.getBase().mStorageModeTvList.get(i).getText().toString();
        }
        mBinding.getBase().aFastModeStr[4] = String.valueOf(mBinding.fastChargeSwitch.isChecked());
        mBinding.getBase().aStandardModeStr[4] = String.valueOf(mBinding.standardSwitch.isChecked());
        mBinding.getBase().aStorageModeStr[4] = String.valueOf(mBinding.storageSwitch.isChecked());
        for (int i = 0; i < 5; i++) {
            mBinding.getBase().aModeStr[0][i] = mBinding.getBase().aFastModeStr[i];
        }
        for (int i = 0; i < 5; i++) {
            mBinding.getBase().aModeStr[1][i] = mBinding.getBase().aStandardModeStr[i];
        }
        for (int i = 0; i < 5; i++) {
            mBinding.getBase().aModeStr[2][i] = mBinding.getBase().aStorageModeStr[i];
        }
        for (int j = 0; j < 3; j++) {
            //电芯类型
            switch (mBinding.getBase().aModeStr[j][0]) {
                case "LiHv":
                    mBinding.getBase().aModeInt[j][0] = 0;
                    break;
                case "LiPo":
                    mBinding.getBase().aModeInt[j][0] = 1;
                    break;
                case "LiFe":
                    mBinding.getBase().aModeInt[j][0] = 3;
                    break;
                case "ULiHv":
                    mBinding.getBase().aModeInt[j][0] = 6;
                    break;
            }
            //电芯节数
            Pattern p = Pattern.compile("[^0-9]");
            // Only the digits of each text are kept: "12S" gives 12, "4.20V" gives 420 and then
            // 4200 millivolts, and "40A" gives 40 and then 40000 milliamps; text with no digits,
            // such as "--", leaves an empty string, which Integer.parseInt rejects with an
            // exception.
            mBinding.getBase().aModeInt[j][1] = Integer.parseInt(p.matcher(mBinding.getBase().aModeStr[j][1]).replaceAll(""));
            //电压
            mBinding.getBase().aModeInt[j][2] = Integer.parseInt(p.matcher(mBinding.getBase().aModeStr[j][2]).replaceAll("")) * 10;
            //电流
            mBinding.getBase().aModeInt[j][3] = Integer.parseInt(p.matcher(mBinding.getBase().aModeStr[j][3]).replaceAll("")) * 1000;
            //平衡状态
            switch (mBinding.getBase().aModeStr[j][4]) {
                case "true":
                    mBinding.getBase().aModeInt[j][4] = 0;
                    break;
                case "false":
                    mBinding.getBase().aModeInt[j][4] = 1;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Finds two text views by walking the layout. The mode title is child 1 of child 0 of child 0
     * of the tapped row's parent. The value is child 0 of child 2 of child 0 of the tapped row.
     * The layout must keep this nesting, or the casts fail.
     */
    private void setTingView(View view) {
        setVibrator();
        LinearLayout linearLayout = (LinearLayout) view.getParent();
        LinearLayout ll0 = (LinearLayout) linearLayout.getChildAt(0);
        LinearLayout ll1 = (LinearLayout) ll0.getChildAt(0);
        TextView title = (TextView) ll1.getChildAt(1);

        LinearLayout impl0 = (LinearLayout) view;
        LinearLayout impl1 = (LinearLayout) impl0.getChildAt(0);
        LinearLayout impl2 = (LinearLayout) impl1.getChildAt(2);
        TextView value = (TextView) impl2.getChildAt(0);

        // The current range is 1 to 40 A for a B80 and 1 to 55 A for a B60; any other device name
        // keeps the previous range.
        if (mCurrentDeviceInfo.deviceInfo.Device.equals("B80")) {
            mBinding.getBase().currentMinMax[0] = 1;
            mBinding.getBase().currentMinMax[1] = 40;
        } else if (mCurrentDeviceInfo.deviceInfo.Device.equals("B60")) {
            mBinding.getBase().currentMinMax[0] = 1;
            mBinding.getBase().currentMinMax[1] = 55;
        }

        // The mode is chosen by comparing the title with the localized mode names. The cell and
        // voltage ranges are then set from that mode's type text plus the device name, for example
        // "LiPo" and "B80" giving "LiPoB80".
        if (title.getText().equals(getResources().getString(R.string.fast_charge_mode))) {
            mBinding.getBase().modeSet = 0;
            batteryTypeValue(0, mBinding.getBase().mFastChangeTvList.get(0).getText().toString() + mCurrentDeviceInfo.deviceInfo.Device);
        } else if (title.getText().equals(getResources().getString(R.string.standard_mode))) {
            mBinding.getBase().modeSet = 1;
            batteryTypeValue(1, mBinding.getBase().mStandardModeTvList.get(0).getText().toString() + mCurrentDeviceInfo.deviceInfo.Device);
        } else if (title.getText().equals(getResources().getString(R.string.storage_mode))) {
            mBinding.getBase().modeSet = 2;
            batteryTypeValue(2, mBinding.getBase().mStorageModeTvList.get(0).getText().toString() + mCurrentDeviceInfo.deviceInfo.Device);
        }
        bottomDialogValue(value);
    }

    //弹出底部弹窗
    private void bottomDialogValue(TextView value) {
        // Rebuilds the options for the tapped row and preselects the one equal to the shown text.
        // Confirming writes the chosen text into the tapped value view and dismisses the dialog.
        setTingData.clear();
        valueInterval(clickListNumber);
        for (int j = 0; j < setTingData.size(); j++) {
            if (setTingData.get(j).equals(value.getText())) {
                setTingDataIndex = j;
            }
        }
        settingValueDialog = new SettingValueDialog(B80Activity.this, setTingTitle, setTingData, setTingDataIndex, "", v1 -> {
            WheelPicker wheelPicker = settingValueDialog.getWheelPicker();
            String data = (String) wheelPicker.getData().get(wheelPicker.getCurrentItemPosition());
            setTingDataIndex = wheelPicker.getCurrentItemPosition();
            value.setText(data);
            settingValueDialog.dismiss();
            settingValueDialog = null;
            // Picking a battery type also fills the other three rows of the same mode with
            // defaults for that chemistry and device; for example, LiFe on a B80 gives 15S, 3.65V
            // and 40A. Picks on other rows change only their own value.
            if (clickListNumber == 0) {
                String current = null;
                String cells;
                String voltage;
                String storageVoltage = null;
                // For a device other than B80 or B60, current stays null, and setText(null) leaves
                // the current view empty.
                if (mCurrentDeviceInfo.deviceInfo.Device.equals("B80")) {
                    current = "40A";
                } else if (mCurrentDeviceInfo.deviceInfo.Device.equals("B60")) {
                    current = "55A";
                }
                switch (data + mCurrentDeviceInfo.deviceInfo.Device) {
                    case "LiHvB60":
                        voltage = "4.35V";
                        cells = "10S";
                        break;
                    case "LiHvB80":
                        voltage = "4.35V";
                        cells = "12S";
                        break;
                    case "ULiHvB60":
                        voltage = "4.45V";
                        cells = "10S";
                        break;
                    case "ULiHvB80":
                        voltage = "4.45V";
                        cells = "12S";
                        break;
                    case "LiPoB60":
                        voltage = "4.20V";
                        cells = "10S";
                        break;
                    case "LiPoB80":
                        voltage = "4.20V";
                        cells = "12S";
                        break;
                    case "LiFeB60":
                        voltage = "3.65V";
                        cells = "11S";
                        break;
                    case "LiFeB80":
                        voltage = "3.65V";
                        cells = "15S";
                        break;
                    default:
                        voltage = "--";
                        cells = "--";
                        break;
                }

                // modeSet was set by setTingView for this tap, so the defaults go to the same mode
                // whose type was just picked.
                if (mBinding.getBase().modeSet == 0) {
                    mBinding.getBase().mFastChangeTvList.get(1).setText(cells);
                    mBinding.getBase().mFastChangeTvList.get(2).setText(voltage);
                    mBinding.getBase().mFastChangeTvList.get(3).setText(current);
                } else if (mBinding.getBase().modeSet == 1) {
                    mBinding.getBase().mStandardModeTvList.get(1).setText(cells);
                    mBinding.getBase().mStandardModeTvList.get(2).setText(voltage);
                    mBinding.getBase().mStandardModeTvList.get(3).setText(current);
                } else if (mBinding.getBase().modeSet == 2) {
                    // The storage mode uses a storage voltage instead of the full-charge voltage:
                    // LiFe 3.20V, LiHv and LiPo 3.80V, ULiHv 3.90V; any other text leaves it null.
                    switch (data) {
                        case "LiFe":
                            storageVoltage = "3.20V";
                            break;
                        case "LiHv":
                        case "LiPo":
                            storageVoltage = "3.80V";
                            break;
                        case "ULiHv":
                            storageVoltage = "3.90V";
                            break;
                    }
                    mBinding.getBase().mStorageModeTvList.get(1).setText(cells);
                    mBinding.getBase().mStorageModeTvList.get(2).setText(storageVoltage);
                    mBinding.getBase().mStorageModeTvList.get(3).setText(current);
                }
            }
        });
    }

    //根据电芯类型获取不同类别充电电压范围及电芯节数信息
    private void batteryTypeValue(int mode, String type) {
        // Sets the picker ranges for a type-and-device key. Modes 0 and 1 share the full-charge
        // ranges and mode 2 uses the storage ranges, with voltages in millivolts. For example,
        // "LiPoB80" in mode 0 allows 6 to 18 cells and 4150 to 4250 mV. A key with no case, such
        // as "--B80", leaves the previous ranges unchanged.
        switch (mode) {
            case 0:
            case 1:
                switch (type) {
                    case "LiHvB60":
                        mBinding.getBase().cellsMinMax[0] = 6;
                        mBinding.getBase().cellsMinMax[1] = 13;
                        mBinding.getBase().voltageMinMax[0] = 4300;
                        mBinding.getBase().voltageMinMax[1] = 4400;
                        break;
                    case "LiHvB80":
                        mBinding.getBase().cellsMinMax[0] = 6;
                        mBinding.getBase().cellsMinMax[1] = 18;
                        mBinding.getBase().voltageMinMax[0] = 4300;
                        mBinding.getBase().voltageMinMax[1] = 4400;
                        break;
                    case "ULiHvB60":
                        mBinding.getBase().cellsMinMax[0] = 6;
                        mBinding.getBase().cellsMinMax[1] = 13;
                        mBinding.getBase().voltageMinMax[0] = 4400;
                        mBinding.getBase().voltageMinMax[1] = 4500;
                        break;
                    case "ULiHvB80":
                        mBinding.getBase().cellsMinMax[0] = 6;
                        mBinding.getBase().cellsMinMax[1] = 18;
                        mBinding.getBase().voltageMinMax[0] = 4400;
                        mBinding.getBase().voltageMinMax[1] = 4500;
                        break;
                    case "LiPoB60":
                        mBinding.getBase().cellsMinMax[0] = 6;
                        mBinding.getBase().cellsMinMax[1] = 14;
                        mBinding.getBase().voltageMinMax[0] = 4150;
                        mBinding.getBase().voltageMinMax[1] = 4250;
                        break;
                    case "LiPoB80":
                        mBinding.getBase().cellsMinMax[0] = 6;
                        mBinding.getBase().cellsMinMax[1] = 18;
                        mBinding.getBase().voltageMinMax[0] = 4150;
                        mBinding.getBase().voltageMinMax[1] = 4250;
                        break;
                    case "LiFeB60":
                        mBinding.getBase().cellsMinMax[0] = 6;
                        mBinding.getBase().cellsMinMax[1] = 16;
                        mBinding.getBase().voltageMinMax[0] = 3600;
                        mBinding.getBase().voltageMinMax[1] = 3700;
                        break;
                    case "LiFeB80":
                        mBinding.getBase().cellsMinMax[0] = 8;
                        mBinding.getBase().cellsMinMax[1] = 22;
                        mBinding.getBase().voltageMinMax[0] = 3600;
                        mBinding.getBase().voltageMinMax[1] = 3700;
                        break;
                }
                break;
            // Storage ranges keep the same cell limits as charging but allow lower voltages; for
            // example, LiFe on a B80 allows 2800 to 3300 mV.
            case 2:
                switch (type) {
                    case "LiHvB60":
                        mBinding.getBase().cellsMinMax[0] = 6;
                        mBinding.getBase().cellsMinMax[1] = 13;
                        mBinding.getBase().voltageMinMax[0] = 3300;
                        mBinding.getBase().voltageMinMax[1] = 3900;
                        break;
                    case "LiHvB80":
                        mBinding.getBase().cellsMinMax[0] = 6;
                        mBinding.getBase().cellsMinMax[1] = 18;
                        mBinding.getBase().voltageMinMax[0] = 3300;
                        mBinding.getBase().voltageMinMax[1] = 3900;
                        break;
                    case "ULiHvB60":
                        mBinding.getBase().cellsMinMax[0] = 6;
                        mBinding.getBase().cellsMinMax[1] = 13;
                        mBinding.getBase().voltageMinMax[0] = 3400;
                        mBinding.getBase().voltageMinMax[1] = 4000;
                        break;
                    case "ULiHvB80":
                        mBinding.getBase().cellsMinMax[0] = 6;
                        mBinding.getBase().cellsMinMax[1] = 18;
                        mBinding.getBase().voltageMinMax[0] = 3400;
                        mBinding.getBase().voltageMinMax[1] = 4000;
                        break;
                    case "LiPoB60":
                        mBinding.getBase().cellsMinMax[0] = 6;
                        mBinding.getBase().cellsMinMax[1] = 14;
                        mBinding.getBase().voltageMinMax[0] = 3200;
                        mBinding.getBase().voltageMinMax[1] = 3900;
                        break;
                    case "LiPoB80":
                        mBinding.getBase().cellsMinMax[0] = 6;
                        mBinding.getBase().cellsMinMax[1] = 18;
                        mBinding.getBase().voltageMinMax[0] = 3200;
                        mBinding.getBase().voltageMinMax[1] = 3900;
                        break;
                    case "LiFeB60":
                        mBinding.getBase().cellsMinMax[0] = 6;
                        mBinding.getBase().cellsMinMax[1] = 16;
                        mBinding.getBase().voltageMinMax[0] = 2800;
                        mBinding.getBase().voltageMinMax[1] = 3300;
                        break;
                    case "LiFeB80":
                        mBinding.getBase().cellsMinMax[0] = 8;
                        mBinding.getBase().cellsMinMax[1] = 22;
                        mBinding.getBase().voltageMinMax[0] = 2800;
                        mBinding.getBase().voltageMinMax[1] = 3300;
                        break;
                }
                break;
        }
    }

    /**
     * Posted to the UI thread because it changes adapters. The per-cell list is rebuilt from each
     * work reply, and a first-cell voltage of zero or below leaves it empty.
     */
    private void updateUI(B80WorkResp b80) {
        runOnUiThread(() -> {
            voltageList.clear();
            if (b80.getCells()[0] > 0) {
                // This local index only numbers the rows from 1; the field index that drives the
                // save chain is not touched.
                int index = 1;
                for (int i = 0; i < b80.getCells().length; i++) {
                    // Each row shows the cell voltage, converted from millivolts so that 3850
                    // shows as 3.85 through MathUtil.voltage, and the cell's second value divided
                    // by ten and formatted through MathUtil.current.
                    voltageList.add(new VoltageList(index + "、 电压：" + MathUtil.voltage.format(b80.getCells()[i] / 1000.0) + "V"
                            , MathUtil.current.format(b80.getCellIRs()[i] / 10.0)));
                    index++;
                }
                adapter.notifyDataSetChanged();
                // The calibration inputs are reset only when the reported cell count changes, so
                // text typed for the same number of cells is kept between replies.
                if (cells != b80.getCells().length) {
                    cells = b80.getCells().length;
                    voltageListV.clear();
                    for (int i = 0; i < cells; i++) {
                        voltageListV.add("");
                    }
                    cellAdapter.notifyDataSetChanged();
                }
            } else {
                voltageList.clear();
            }
        });
    }

    //数值弹窗显示数字
    private void valueInterval(int itemNumber) {
        // Builds the wheel options. Row 1 lists whole cell counts, so 6 to 18 gives 13 entries.
        // Row 2 steps voltage by 10 mV, so 4150 to 4250 gives 11 entries from 4.15V. Row 3 lists
        // whole amps, so 1 to 40 gives 40 entries. Row 0 lists the four chemistries.
        switch (itemNumber) {
            case 0:
                setTingTitle = getResources().getString(R.string.battery_type);
                setTingData.add("LiHv");
                setTingData.add("LiPo");
                setTingData.add("LiFe");
                setTingData.add("ULiHv");
                break;
            case 1:
                setTingTitle = getResources().getString(R.string.battery_cells);
                for (int i = mBinding.getBase().cellsMinMax[0]; i <= mBinding.getBase().cellsMinMax[1]; i = i + 1) {
                    String str = i + "S";
                    setTingData.add(str);
                }
                break;
            case 2:
                if (mBinding.getBase().modeSet == 2) {
                    setTingTitle = getResources().getString(R.string.storage_voltage);
                } else {
                    setTingTitle = getResources().getString(R.string.full_charge_voltage);
                }
                for (int i = mBinding.getBase().voltageMinMax[0]; i <= mBinding.getBase().voltageMinMax[1]; i = i + 10) {
                    String str = MathUtil.voltage.format(i / 1000.0) + "V";
                    setTingData.add(str);
                }
                break;
            case 3:
                setTingTitle = getResources().getString(R.string.charging_current);
                for (int i = mBinding.getBase().currentMinMax[0]; i <= mBinding.getBase().currentMinMax[1]; i = i + 1) {
                    String str = i + "A";
                    setTingData.add(str);
                }
                break;
        }
    }


    //充电任务保存后等待设置显示
    private void waitingDialog() {
        // The non-cancelable dialog blocks input while the three task-set packets are acknowledged
        // one after another.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.saving));
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        // Runs for 15 s and ticks each second: a tick that sees saveDataIsBool closes the dialog,
        // stops the timer, clears the flag for the next save and reports success; if the flag
        // never appears, onFinish reports failure after 15 s.
        mSetCountDownTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mBinding.getBase().saveDataIsBool) {
                    progressDialog.dismiss();
                    mSetCountDownTimer.cancel();
                    mSetCountDownTimer = null;
                    mBinding.getBase().saveDataIsBool = false;
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.saved_successfully), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFinish() {
                // onFinish clears the field only if a successful tick has not already done so.
                if (null != mSetCountDownTimer){
                    mSetCountDownTimer.cancel();
                    mSetCountDownTimer = null;
                }
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.save_failed), Toast.LENGTH_LONG).show();
            }
        }.start();
    }

    /**
     * BLE-module update check. The descriptor address is chosen by LogUtil.level, where 6 picks
     * the first and any other level the second. Three seconds after the request, the downloaded
     * info is compared with versionBLE on the UI thread, and either an upgrade dialog is shown or
     * the device firmware check in upgradeOTA follows.
     */
    private void upgradeBLEOTA() {
        String urlBLE;
        if (LogUtil.level == 6){
            urlBLE = "https://updates.example/ota/ble.json";
        } else {
            urlBLE = "https://updates.example/ota/bleTest.json";
        }
        Downloader.getInstance().bleInfoForUpdate(urlBLE, "A", "B80");
        // The fixed three-second delay is the only wait for the descriptor; if getBleUpdateInfo is
        // still null then, nothing further happens on this path.
        mScheduledThreadPool.schedule(() -> {
            DeviceUpdateDataAnalysis deviceUpdateDataAnalysis = Downloader.getInstance().getBleUpdateInfo();
            runOnUiThread(() -> {
                if (deviceUpdateDataAnalysis != null) {
                    try {
                        boolean update = false;
                        String[] vv = deviceUpdateDataAnalysis.version.split("\\.");
                        String[] vvLocal = mBinding.getBase().versionBLE.split("\\.");
                        if (Integer.parseInt(vvLocal[0]) < Integer.parseInt(vv[0]) || 255 == Integer.parseInt(vvLocal[0])) {
                            update = true;
                        } else if (Integer.parseInt(vvLocal[1]) < Integer.parseInt(vv[1]) && Integer.parseInt(vvLocal[0]) <= Integer.parseInt(vv[0])) {
                            update = true;
                        } else if (Integer.parseInt(vvLocal[2]) < Integer.parseInt(vv[2]) && Integer.parseInt(vvLocal[0]) == Integer.parseInt(vv[0]) && Integer.parseInt(vvLocal[1]) == Integer.parseInt(vv[1])) {
                            update = true;
                        } else if (Integer.parseInt(vvLocal[3]) < Integer.parseInt(vv[3]) && Integer.parseInt(vvLocal[0]) == Integer.parseInt(vv[0]) && Integer.parseInt(vvLocal[1]) == Integer.parseInt(vv[1]) && Integer.parseInt(vvLocal[2]) == Integer.parseInt(vv[2])) {
                            update = true;
                        }

                        // A LogUtil.level of 1 offers the update whatever the versions are.
                        if (LogUtil.level == 1) {
                            update = true;
                        }

                        if (update) {
                            //确定信息
                            StringBuilder confirmInfo = new StringBuilder();
                            // Downloader.language chooses whether the Chinese or English release
                            // notes follow the version line.
                            if (Downloader.language.equals("zh-CN")) {
                                confirmInfo.append(getResources().getString(R.string.firmware_update_prompt)).append("\r\n")
                                        .append("(").append(mBinding.getBase().versionBLE)
                                        .append("->")
                                        .append(deviceUpdateDataAnalysis.version)
                                        .append(")")
                                        .append("\r\n")
                                        .append(deviceUpdateDataAnalysis.information);
                            } else {
                                confirmInfo.append(getResources().getString(R.string.firmware_update_prompt)).append("\r\n")
                                        .append("(").append(mBinding.getBase().versionBLE)
                                        .append("->")
                                        .append(deviceUpdateDataAnalysis.version)
                                        .append(")")
                                        .append("\r\n")
                                        .append(deviceUpdateDataAnalysis.informationEn);
                            }
                            UniversalBuilder b = new UniversalBuilder()
                                    .setConfirmTitle(getResources().getString(R.string.upgrade_ble_firmware))
                                    .setUniversalContent(confirmInfo.toString())
                                    .setLeftTextView(getResources().getString(R.string.cancel))
                                    .setRightTextView(getResources().getString(R.string.upgrade));
                            UniversalDialog universalDialog = new UniversalDialog(this, b);

                            // The left (cancel) button moves on to the device firmware check; the
                            // right (upgrade) button downloads the file into the app's files
                            // directory.
                            universalDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                                @Override
                                public void onLeftClick() {
                                    universalDialog.dismiss();
                                    upgradeOTA();
                                }

                                @Override
                                public void onRightClick() {
                                    universalDialog.dismiss();
                                    String storePath = getFilesDir().getAbsolutePath();
                                    Downloader.getInstance().setStorePath(storePath);
                                    Downloader downloaderTmp = Downloader.getInstance();
                                    downloaderTmp.download(deviceUpdateDataAnalysis.url);
                                    ProgressDialog progressDialog = new ProgressDialog(B80Activity.this);
                                    progressDialog.setMessage(getResources().getString(R.string.download_hint));
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.show();
                                    // Waits up to 20 s for the download, showing the seconds left.
                                    // fileBool makes sure the file is loaded only once after the
                                    // downloader reports it is done.
                                    countDownTimer = new CountDownTimer(20 * 1000, 1000) {
                                        boolean fileBool = true;

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            progressDialog.setMessage(getResources().getString(R.string.download_hint) + "(" + millisUntilFinished / 1000 + ")");
                                            if (downloaderTmp.isDownloadBool() && fileBool) {
                                                fileBool = false;
                                                // Bytes that load are handed to B80OTADialog after
                                                // the command list is cleared, and its result comes
                                                // back through oTACompleted. A null result shows a
                                                // firmware error, and the dialog stays until the
                                                // timer ends.
                                                byte[] bytes = BinAnalysis.loadService(downloaderTmp.getStorePath(), downloaderTmp.getFileName());
                                                if (bytes != null) {
                                                    runOnUiThread(() -> {
                                                        if (countDownTimer != null) {
                                                            countDownTimer.cancel();
                                                            countDownTimer = null;
                                                        }
                                                        mBleMessage.clearCmdList();
                                                        progressDialog.dismiss();
                                                        B80OTADialog ble80OTADialog = new B80OTADialog();
                                                        ble80OTADialog.mName = "B80 - " + mCurrentDeviceInfo.getUserName();
                                                        ble80OTADialog.setOTACompleted(B80Activity.this);
                                                        ble80OTADialog.show(getFragmentManager(), bytes);
                                                    });
                                                } else {
                                                    //固件错误
                                                    runOnUiThread(() -> {
                                                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.firmware_error), Toast.LENGTH_LONG).show();
                                                    });
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            if (countDownTimer != null) {
                                                countDownTimer.cancel();
                                                countDownTimer = null;
                                            }
                                            progressDialog.dismiss();
                                        }
                                    };
                                    countDownTimer.start();
                                }
                            });
                            universalDialog.show();
                        } else {
                            // When no BLE update is needed, the device firmware check runs
                            // straight away.
                            upgradeOTA();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }, 3, TimeUnit.SECONDS);
    }

    /**
     * Device firmware update check. It follows the BLE path with a 15 s download window, compares
     * the app version fields of mHardwareInfoResp with the remote version, and hands a loaded
     * FirmwareAnalysis to UpgradeOTADialog, whose result returns through otaDialogCallback. Cancel
     * or no update ends the flow.
     */
    private void upgradeOTA() {
        String url;
        if (LogUtil.level == 6){
            url = "https://updates.example/ota/firmware.json";
        } else {
            url = "https://updates.example/ota/firmwareTest.json";
        }

        Downloader.getInstance().firmwareInfo(url, "B80");
        mScheduledThreadPool.schedule(() -> {
            DeviceUpdateDataAnalysis deviceUpdateDataAnalysis = Downloader.getInstance().getBleUpdateInfo();
            runOnUiThread(() -> {
                if (deviceUpdateDataAnalysis != null) {
                    try {
                        boolean update = false;
                        String[] vv = deviceUpdateDataAnalysis.version.split("\\.");
                        // If no device hardware reply has arrived, mHardwareInfoResp is null; the
                        // exception is caught below, and no dialog appears.
                        if (mHardwareInfoResp.getAppMainVersion() < Integer.parseInt(vv[0]) || 255 == mHardwareInfoResp.getAppMainVersion()) {
                            update = true;
                        } else if (mHardwareInfoResp.getAppSubVersion() < Integer.parseInt(vv[1]) && mHardwareInfoResp.getAppMainVersion() <= Integer.parseInt(vv[0])) {
                            update = true;
                        } else if (mHardwareInfoResp.getAppMendVersion() < Integer.parseInt(vv[2]) && mHardwareInfoResp.getAppMainVersion() == Integer.parseInt(vv[0]) && mHardwareInfoResp.getAppSubVersion() == Integer.parseInt(vv[1])) {
                            update = true;
                        } else if (mHardwareInfoResp.getAppCompileVersion() < Integer.parseInt(vv[3]) && mHardwareInfoResp.getAppMainVersion() == Integer.parseInt(vv[0]) && mHardwareInfoResp.getAppSubVersion() == Integer.parseInt(vv[1]) && mHardwareInfoResp.getAppMendVersion() == Integer.parseInt(vv[2])) {
                            update = true;
                        }

                        // As in the BLE path, a LogUtil.level of 1 forces the dialog.
                        if (LogUtil.level == 1) {
                            update = true;
                        }

                        if (update) {
                            //确定信息
                            StringBuilder confirmInfo = new StringBuilder();
                            if (Downloader.language.equals("zh-CN")) {
                                confirmInfo.append(getResources().getString(R.string.firmware_update_prompt)).append("\r\n")
                                        .append("(").append(mBinding.getBase().mAppVersion)
                                        .append("->")
                                        .append(deviceUpdateDataAnalysis.version)
                                        .append(")")
                                        .append("\r\n")
                                        .append(deviceUpdateDataAnalysis.information);
                            } else {
                                confirmInfo.append(getResources().getString(R.string.firmware_update_prompt)).append("\r\n")
                                        .append("(").append(mBinding.getBase().mAppVersion)
                                        .append("->")
                                        .append(deviceUpdateDataAnalysis.version)
                                        .append(")")
                                        .append("\r\n")
                                        .append(deviceUpdateDataAnalysis.informationEn);
                            }
                            UniversalBuilder b = new UniversalBuilder()
                                    .setConfirmTitle(getResources().getString(R.string.upgrade_device_firmware))
                                    .setUniversalContent(confirmInfo.toString())
                                    .setLeftTextView(getResources().getString(R.string.cancel))
                                    .setRightTextView(getResources().getString(R.string.upgrade));
                            UniversalDialog universalDialog = new UniversalDialog(this, b);

                            universalDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                                @Override
                                public void onLeftClick() {
                                    // Cancelling here only closes the dialog; no further check
                                    // follows.
                                    universalDialog.dismiss();
                                }

                                @Override
                                public void onRightClick() {
                                    universalDialog.dismiss();
                                    String storePath = getFilesDir().getAbsolutePath();
                                    Downloader.getInstance().setStorePath(storePath);
                                    Downloader downloaderTmp = Downloader.getInstance();
                                    downloaderTmp.download(deviceUpdateDataAnalysis.url);
                                    ProgressDialog progressDialog = new ProgressDialog(B80Activity.this);
                                    progressDialog.setMessage(getResources().getString(R.string.download_hint));
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.show();
                                    countDownTimer = new CountDownTimer(15 * 1000, 1000) {
                                        boolean fileBool = true;

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            progressDialog.setMessage(getResources().getString(R.string.download_hint) + "(" + millisUntilFinished / 1000 + ")");
                                            if (downloaderTmp.isDownloadBool() && fileBool) {
                                                fileBool = false;
                                                // loadFirmware reports through its return value
                                                // whether the downloaded file could be read; only
                                                // then is the analysis object passed to the OTA
                                                // dialog.
                                                FirmwareAnalysis firmwareAnalysis = new FirmwareAnalysis();
                                                if (firmwareAnalysis.loadFirmware(downloaderTmp.getStorePath(), downloaderTmp.getFileName())) {
                                                    runOnUiThread(() -> {
                                                        if (countDownTimer != null) {
                                                            countDownTimer.cancel();
                                                            countDownTimer = null;
                                                        }
                                                        progressDialog.dismiss();
                                                        UpgradeOTADialog upgradeOTADialog = new UpgradeOTADialog();
                                                        upgradeOTADialog.setOTADialogCallback(B80Activity.this);
                                                        upgradeOTADialog.show(getFragmentManager(), firmwareAnalysis);
                                                    });
                                                } else {
                                                    //固件错误
                                                    runOnUiThread(() -> {
                                                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.firmware_error), Toast.LENGTH_LONG).show();
                                                    });
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            if (countDownTimer != null) {
                                                countDownTimer.cancel();
                                                countDownTimer = null;
                                            }
                                            progressDialog.dismiss();
                                            progressDialog.dismiss();
                                        }
                                    };
                                    countDownTimer.start();
                                }
                            });
                            universalDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }, 3, TimeUnit.SECONDS);
    }

    /**
     * Cancels both timers so their callbacks cannot touch closed dialogs, then unbinds the layout
     * on a separate thread after about 100 ms, after which mBinding is null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (null != mSetCountDownTimer) {
            mSetCountDownTimer.cancel();
            mSetCountDownTimer = null;
        }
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
}
