/*
 * Runs the screen for an eight-channel battery charger over Bluetooth LE. It polls the device,
 * shows each channel's charge progress and status, and lets the user edit and send one channel's
 * charge task. connect() sends queued request packets every 200 ms. Replies arrive in onBleByte,
 * are parsed into the reused objects in mPacketGather, and are routed to the updateUI overloads or
 * applied to the A8AirBase models behind the layout binding. The Presenter's setting handlers
 * stage edits in taskModel. onClickConfirm sends them, and the 0xeb reply copies them into the
 * stored task list only when its error code is zero.
 */
package com.belbefen.isdlink.device.charger.a8air;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.aigestudio.wheelpicker.WheelPicker;
import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.BleCallBack;
import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.ble.BleMessageCallBack;
import com.belbefen.isdlink.ble.MyBluetoothDevice;
import com.belbefen.isdlink.ble.PacketBase;
import com.belbefen.isdlink.ble.PacketGather;
import com.belbefen.isdlink.ble.packet.universals.ElectricReq;
import com.belbefen.isdlink.ble.packet.universals.ElectricResp;
import com.belbefen.isdlink.ble.packet.universals.WorkTasksReq;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.databinding.ActivityA8AirBinding;
import com.belbefen.isdlink.device.charger.a8air.base.A8AirBase;
import com.belbefen.isdlink.device.charger.a8air.model.A8TaskModel;
import com.belbefen.isdlink.device.charger.a8air.model.A8TaskReq;
import com.belbefen.isdlink.device.charger.a8air.model.A8WorkStateReq;
import com.belbefen.isdlink.device.charger.a8air.model.A8WorkStateResp;
import com.belbefen.isdlink.device.util.BaseActivity;
import com.belbefen.isdlink.net.UpgradeAllOTADialog;
import com.belbefen.isdlink.net.UpgradeOTACallBack;
import com.belbefen.isdlink.universalview.WaveView;
import com.belbefen.isdlink.universalview.dialog.SettingValueDialog;
import co.belbefen.isdlink.util.LogUtil;
import co.belbefen.isdlink.util.MathUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class A8AirActivity extends BaseActivity implements BleCallBack, BleMessageCallBack, UpgradeOTACallBack {

    private ActivityA8AirBinding mB;
    /**
     * Holds one response object per reply type; each incoming packet is parsed into the same
     * instance, so its fields always reflect the latest packet of that type.
     */
    private final PacketGather mPacketGather = new PacketGather();
    private SettingValueDialog settingValueDialog;
    /**
     * Per-channel view lookups that initUI fills, so updateUI and showOrderShape can address
     * channel i's views by index.
     */
    private final ViewInfo viewInfo = new ViewInfo();
    /**
     * Selected channel index 0–7, or -1 when no channel is selected; infoView toggles it and the
     * settings and detail code index the per-channel lists with it.
     */
    private int mChannel = -1;
    /**
     * Wheel position from the most recent settings dialog pick; the chemistry callback also reads
     * it as the chosen chemistry index.
     */
    private int setTingDataIndex;
    /**
     * Time of the last detail-panel refresh; updateUI compares against it so the five detail
     * strings change at most once per second.
     */
    private long mTimeMillis = System.currentTimeMillis();
    /**
     * Staging copy of the selected channel's task. onClickSettings loads it, the dialogs edit it,
     * onClickConfirm sends it, and a successful 0xeb reply copies it into the stored task list.
     */
    private final A8TaskModel taskModel = new A8TaskModel();
    /**
     * Blocks channel selection and title changes while true. It starts true, stays true while the
     * link is down, and is set while the settings editor is open; it goes false on connect, cancel
     * and confirm.
     */
    private boolean setBool = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mB = DataBindingUtil.setContentView(this, R.layout.activity_a8_air);
        mB.setPresenter(new Presenter());
        mB.setBase(new A8AirBase());

        // Request registration runs before the connection and polling start, so the first
        // scheduled tick already has packets to send; any exception during setup closes the
        // screen.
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

    @Override
    public void UpgradeState(boolean b, UpgradeAllOTADialog.CallBackInfo callBackInfo) {
        // After a successful upgrade this repeats the setup steps from onCreate and drops the
        // keep-screen-on flag; a failed upgrade is handed to updateOTAAgain.
        if (b) {
            initData();
            intConnectData();
            connect();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            isReUpdate = false;
        } else {
            updateOTAAgain(callBackInfo);
        }
    }

    @Override
    public void setBleCallBack() {
        // Registers this activity to receive the GATT callback's byte and connection events.
        mBleMessage.mBleGattCallback.setBleCallBack(this);
    }

    @Override
    public void isConnected(boolean b) {
        // The loading indicator is shown exactly while disconnected, and setBool follows it, so
        // channel taps are ignored until the link is up.
        mB.getBase().loadingBool.set(!b);
        setBool = !b;

    }

    @Override
    public void onBleByte(byte[] bytes) {

        // Dispatches on the first byte: 0x31 carries a sub-command in the second byte, and 0xe1 is
        // the hardware and version reply.
        switch (bytes[0]) {
            case (byte) 0x31:
                // (byte) 0xff is -1, so the mask keeps the sign-extended value of bytes[1]; for
                // example, 0xe7 arrives as -25, which equals the (byte) 0xe7 case constant.
                switch (bytes[1] & (byte) 0xff) {
                    case (byte) 0xe7:
                        // Work-state reply: it is parsed in place, marked as read, and then drives
                        // the per-channel views through updateUI.
                        mPacketGather.mA8WorkStateResp.parse(bytes);
                        mBleMessage.setCPackBaseRead(mPacketGather.mA8WorkStateResp);
                        updateUI(mPacketGather.mA8WorkStateResp);
                        break;

                    case (byte) 0xe5:
                        // Input power reply; its updateUI overload redraws the power text only
                        // when the values change.
                        mPacketGather.electricResp.parse(bytes);
                        mBleMessage.setCPackBaseRead(mPacketGather.electricResp);
                        updateUI(mPacketGather.electricResp);
                        break;
                    case (byte) 0xeb:
                        mPacketGather.mWorkTasksResp.parse(bytes);
                        mBleMessage.setCPackBaseRead(mPacketGather.mWorkTasksResp);
                        mBleMessage.clearPackCmdUserList();
                        // A nonzero error code leaves the stored task untouched and shows a toast
                        // posted to the UI thread. Zero commits the staged edits to the channel
                        // the reply names.
                        if (mPacketGather.mWorkTasksResp.getErorCode() != 0) {
                            runOnUiThread(() -> Toast.makeText(mApplication, getResources().getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show());
                        } else {
                            // The index comes from the reply's channel id, not from mChannel, so
                            // the commit lands on the channel the device confirmed.
                            mB.getBase().mTaskModels.get(mPacketGather.mWorkTasksResp.getChannelId()).batteryChemistry = taskModel.batteryChemistry;
                            mB.getBase().mTaskModels.get(mPacketGather.mWorkTasksResp.getChannelId()).capacityLimit = taskModel.capacityLimit;
                            mB.getBase().mTaskModels.get(mPacketGather.mWorkTasksResp.getChannelId()).current = taskModel.current;
                            mB.getBase().mTaskModels.get(mPacketGather.mWorkTasksResp.getChannelId()).voltage = taskModel.voltage;
                            LogUtil.d("voltage", mB.getBase().mTaskModels.get(mPacketGather.mWorkTasksResp.getChannelId()).voltage + "");
                        }
                        break;

                    case (byte) 0xed:
                        mPacketGather.mA8TaskResp.parse(bytes);
                        mBleMessage.setCPackBaseRead(mPacketGather.mA8TaskResp);
                        // Task list reply: the whole stored task list is replaced by the parsed
                        // one. The once-only request registered as 237 (0xED, the same sub-command
                        // byte) is then removed by its command word.
                        mB.getBase().mTaskModels = mPacketGather.mA8TaskResp.mTaskModels;
                        mBleMessage.deleteOnceOnlyCmd(mPacketGather.mA8TaskResp.getCmdWord());
                        break;

                }
                break;
            case (byte) 0xe1:
                mPacketGather.hardwareInfoResp.parse(bytes);
                // Builds the version as main.sub from the BLE software fields; the same string is
                // saved with the device record and handed to the upgrade check.
                String bleSoftVersion = mPacketGather.hardwareInfoResp.getBleMainSoftwareVersion() +
                        "." + mPacketGather.hardwareInfoResp.getBleSubSoftwareVersion();
                String bleHardVersion = getResources().getString(R.string.hardware_version) + mPacketGather.hardwareInfoResp.getBleMainHardwareVersion() +
                        "." + mPacketGather.hardwareInfoResp.getBleSubHardwareVersion();
                String bleSoftVersionTwo = getResources().getString(R.string.firmware_version) + bleSoftVersion;
                mB.getBase().hardware.set(bleHardVersion);
                mB.getBase().software.set(bleSoftVersionTwo);
                DeviceData deviceData = new DeviceData();
                deviceData.setDeviceModel(mCurrentDeviceInfo.deviceInfo.DeviceModel);
                deviceData.setDeviceMAC(mCurrentDeviceInfo.getMac());
                deviceData.setUserName(mCurrentDeviceInfo.getUserName());
                deviceData.setDeviceUuid(mCurrentDeviceInfo.getUuid());
                deviceData.setVersion(bleSoftVersion);
                // Writes the version into every stored device row whose deviceMAC matches the
                // connected device's MAC.
                deviceData.updateAll("deviceMAC = ?", mCurrentDeviceInfo.getMac());
                mBleMessage.scanItemsModel.setVersion(bleSoftVersion);

                // upgradeHintBool makes the upgrade check start only once, on the first version
                // reply that arrives while it is false.
                if (!upgradeHintBool) {
                    upgradeHintBool = true;
                    upgradeAllOTA(null, mPacketGather.hardwareInfoResp.getBleMainSoftwareVersion() + "." +
                            mPacketGather.hardwareInfoResp.getBleSubSoftwareVersion(), this);
                }
                break;
        }

    }


    @Override
    public void setDebugCallback(String s) {

    }

    /**
     * Eight slots per channel view and five title labels; initUI fills every slot, so nothing here
     * is null after setup.
     */
    static class ViewInfo {
        public TextView[] tvOrder = new TextView[8];
        public TextView[] tvTitle = new TextView[5];
        public WaveView[] preWVs = new WaveView[8];
        public ImageView[] statusIVs = new ImageView[8];


    }

    /**
     * Click handlers the layout binds to through setPresenter; onClickInfoOne to onClickInfoEight
     * map to channel indexes 0–7.
     */
    public class Presenter {


        public void onClickBackItem(View view) {
            finish();
        }

        public void onClickInfoOne(View view) {
            // upTitle and infoView both do nothing while setBool is true, so channel taps are
            // ignored during editing or while disconnected.
            upTitle(0);
            infoView(0);

        }

        public void onClickInfoTwo(View view) {
            upTitle(1);
            infoView(1);
        }

        public void onClickInfoThree(View view) {
            upTitle(2);
            infoView(2);
        }

        public void onClickInfoFour(View view) {
            upTitle(3);
            infoView(3);
        }

        public void onClickInfoFive(View view) {
            upTitle(4);
            infoView(4);
        }

        public void onClickInfoSix(View view) {
            upTitle(5);
            infoView(5);
        }

        public void onClickInfoSeven(View view) {
            upTitle(6);
            infoView(6);
        }

        public void onClickInfoEight(View view) {
            upTitle(7);
            infoView(7);
        }

        /**
         * Opens the settings editor for mChannel. It expects mChannel to be 0–7, which infoView
         * sets when it shows the infoSetAll panel.
         */
        public void onClickSettings(View view) {
            setVibrator();
            // Setting setBool first locks channel switching, so mChannel cannot change while
            // taskModel holds this channel's edits.
            setBool = true;
            mB.info.setVisibility(View.GONE);
            mB.setIv.setVisibility(View.GONE);
            mB.listview.setVisibility(View.VISIBLE);
            mB.cancelConfirm.setVisibility(View.VISIBLE);
            mB.cancelConfirmLine.setVisibility(View.VISIBLE);
            // Loads the stored task into the staging model, so Cancel can drop edits without
            // touching the stored list.
            taskModel.capacityLimit = mB.getBase().mTaskModels.get(mChannel).capacityLimit;
            taskModel.current = mB.getBase().mTaskModels.get(mChannel).current;
            taskModel.batteryChemistry = mB.getBase().mTaskModels.get(mChannel).batteryChemistry;
            taskModel.voltage = mB.getBase().mTaskModels.get(mChannel).voltage;
            switch (mChannel) {
                case 0:
                    mB.infoTv.setText(getResources().getString(R.string.channel_1_charge_Settings));
                    break;
                case 1:
                    mB.infoTv.setText(getResources().getString(R.string.channel_2_charge_Settings));
                    break;
                case 2:
                    mB.infoTv.setText(getResources().getString(R.string.channel_3_charge_Settings));
                    break;
                case 3:
                    mB.infoTv.setText(getResources().getString(R.string.channel_4_charge_Settings));
                    break;
                case 4:
                    mB.infoTv.setText(getResources().getString(R.string.channel_5_charge_Settings));
                    break;
                case 5:
                    mB.infoTv.setText(getResources().getString(R.string.channel_6_charge_Settings));
                    break;
                case 6:
                    mB.infoTv.setText(getResources().getString(R.string.channel_7_charge_Settings));
                    break;
                case 7:
                    mB.infoTv.setText(getResources().getString(R.string.channel_8_charge_Settings));
                    break;
                default:
                    break;
            }
            // The editor is built only when the channel reports error code 0; otherwise the error
            // text from isError is shown in its place.
            if (mB.getBase().mWorkStateModels.get(mChannel).errorCode == 0) {
                mB.typeError.setVisibility(View.GONE);
                // Current starts as "---" and is filled only for chemistries other than 5 and 6.
                // Chemistry 6 also blanks voltage and capacity, and chemistry 5 blanks voltage but
                // keeps the capacity limit.
                String current = "---";
                String voltage;
                String capacityLimit;
                if (mB.getBase().mTaskModels.get(mChannel).batteryChemistry == 6) {
                    voltage = "---";
                    capacityLimit = "---";
                } else {

                    if (mB.getBase().mTaskModels.get(mChannel).batteryChemistry == 5) {
                        voltage = "---";
                    } else {
                        // A current of 0 shows the auto label; otherwise milliamps are divided by
                        // 1000 before formatting, so 1500 is passed to the formatter as 1.5 and
                        // gets an "A" suffix.
                        current = mB.getBase().mTaskModels.get(mChannel).current == 0 ? getResources().getString(R.string.type_auto) : (MathUtil.current.format((double) mB.getBase().mTaskModels.get(mChannel).current / 1000)) + "A";
                        if (mB.getBase().mTaskModels.get(mChannel).batteryChemistry == 4) {
                            // For chemistry 4 the voltage field holds a small delta count, not
                            // millivolts, so it is shown as a minus-delta value such as "-△5mV".
                            voltage = "-" + "\u25B3" + mB.getBase().mTaskModels.get(mChannel).voltage + "mV";
                        } else {
                            voltage = MathUtil.voltage.format((double) mB.getBase().mTaskModels.get(mChannel).voltage / 1000) + "V";
                        }
                    }
                    // A capacity limit of 0 means no limit; any other value is shown in mAh.
                    capacityLimit = mB.getBase().mTaskModels.get(mChannel).capacityLimit == 0 ? getResources().getString(R.string.no_limit) : mB.getBase().mTaskModels.get(mChannel).capacityLimit + "mAh";
                }

                // The row list is cleared and rebuilt in fixed order: chemistry, current, voltage
                // and capacity limit. The click handler's positions 0–3 and its getChildAt calls
                // depend on that order.
                mB.getBase().setListItem.clear();

                HashMap<String, Object> map = new HashMap<>();
                map.put("Left", mB.getBase().LListItemData[0]);
                // The stored chemistry value is used directly as an index into mChemistrys, so it
                // must lie within that array.
                map.put("Right", mB.getBase().mChemistrys[mB.getBase().mTaskModels.get(mChannel).batteryChemistry]);
                mB.getBase().setListItem.add(map);

                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("Left", mB.getBase().LListItemData[1]);
                map2.put("Right", current);
                mB.getBase().setListItem.add(map2);

                HashMap<String, Object> map3 = new HashMap<>();
                map3.put("Left", mB.getBase().LListItemData[2]);
                map3.put("Right", voltage);
                mB.getBase().setListItem.add(map3);

                HashMap<String, Object> map4 = new HashMap<>();
                map4.put("Left", mB.getBase().LListItemData[3]);
                map4.put("Right", capacityLimit);
                mB.getBase().setListItem.add(map4);
                A8AirAdapter adapter = new A8AirAdapter(getApplicationContext(),
                        mB.getBase().setListItem);
                mB.listview.setAdapter(adapter);


                // One listener handles all four rows, branching on position; each dialog callback
                // writes its result into both the row text and taskModel.
                mB.listview.setOnItemClickListener((parent, view1, position, id) -> {
                    TextView rightTv = view1.findViewById(R.id.right_tv);
                    // Rows showing "---" cannot be edited, which blocks current and voltage for
                    // chemistries 5 and 6 and capacity for chemistry 6.
                    if (!rightTv.getText().toString().equals("---")) {
                        setVibrator();
                        TextView leftTv = view1.findViewById(R.id.left_tv);
                        if (position == 0) {
                            int type = 0;
                            // Preselects the wheel at the label that matches the row text; if
                            // nothing matches, index 0 is used.
                            for (int i = 0; i < mB.getBase().mChemistrys.length; i++) {
                                if (rightTv.getText().toString().equals(mB.getBase().mChemistrys[i])) {
                                    type = i;
                                    break;
                                }
                            }
                            settingValueDialog = new SettingValueDialog(A8AirActivity.this, leftTv.getText().toString(), mB.getBase().mChemistrys, type, "", view2 -> {
                                // The dialog is read through the field, so this callback relies on
                                // settingValueDialog still holding this dialog when the button
                                // fires; it is nulled right after.
                                WheelPicker wheelPicker = settingValueDialog.getWheelPicker();
                                String data = (String) wheelPicker.getData().get(wheelPicker.getCurrentItemPosition());
                                setTingDataIndex = wheelPicker.getCurrentItemPosition();
                                rightTv.setText(data);
                                settingValueDialog.dismiss();
                                settingValueDialog = null;
                                taskModel.batteryChemistry = setTingDataIndex;

                                // Reads rows 1–3 through getChildAt, which matches list positions
                                // only because setListViewHeightBasedOnChildren sizes the list so
                                // all four rows are laid out as children.
                                TextView capacityLimit1 = mB.listview.getChildAt(1).findViewById(R.id.right_tv);
                                TextView capacityLimit2 = mB.listview.getChildAt(2).findViewById(R.id.right_tv);
                                TextView capacityLimit3 = mB.listview.getChildAt(3).findViewById(R.id.right_tv);
                                // Reset the voltage to the chemistry's default when it is outside its range
                                switch (setTingDataIndex) {
                                    case 0:
                                        if (taskModel.voltage < 4250 || taskModel.voltage > 4450) {
                                            taskModel.voltage = 4350;
                                        }
                                        break;
                                    case 1:
                                        // For example, switching to chemistry 1 while
                                        // taskModel.voltage is 4350 falls outside 4100–4300, so it
                                        // is reset to 4200; a value of 4150 would be kept.
                                        if (taskModel.voltage < 4100 || taskModel.voltage > 4300) {
                                            taskModel.voltage = 4200;

                                        }
                                        break;
                                    case 2:
                                        if (taskModel.voltage < 3550 || taskModel.voltage > 3750) {
                                            taskModel.voltage = 3650;
                                        }
                                        break;
                                    case 3:
                                        if (taskModel.voltage < 1800 || taskModel.voltage > 2000) {
                                            taskModel.voltage = 1900;
                                        }
                                        break;
                                    case 4:
                                        // Chemistry 4 keeps a delta count from 1 to 13 in the
                                        // voltage field; 0 or any millivolt value above 13 is
                                        // replaced by 5.
                                        if (taskModel.voltage > 13 || taskModel.voltage == 0) {
                                            taskModel.voltage = 5;
                                        }
                                        break;
                                }

                                // Values between 1 and 13 are rendered as a delta, chemistries 5
                                // and 6 as "---", and everything else as volts.
                                capacityLimit2.setText(taskModel.voltage > 0 && taskModel.voltage <= 13 ? "-" + "\u25B3" + taskModel.voltage + "mV" : setTingDataIndex == 5 || setTingDataIndex == 6 ? "---" : (MathUtil.voltage.format((double) taskModel.voltage / 1000) + "V"));
                                // Chemistries 5 and 6 clear current and voltage in the model as
                                // well as on screen; only 6 also clears the capacity limit, while
                                // 5 keeps it and shows the no-limit label when it is 0.
                                if (setTingDataIndex == 5 || setTingDataIndex == 6) {
                                    capacityLimit1.setText("---");
                                    capacityLimit2.setText("---");
                                    taskModel.voltage = 0;
                                    taskModel.current = 0;
                                    if (setTingDataIndex == 6) {
                                        capacityLimit3.setText("---");
                                        taskModel.capacityLimit = 0;
                                    } else {
                                        if (taskModel.capacityLimit == 0) {
                                            capacityLimit3.setText(getResources().getString(R.string.no_limit));
                                        }
                                    }
                                } else {
                                    // For other chemistries, a zero current or capacity limit gets
                                    // its auto or no-limit label back, replacing the "---" a
                                    // previous 5 or 6 choice may have left.
                                    if (taskModel.current == 0) {
                                        capacityLimit1.setText(getResources().getString(R.string.type_auto));
                                    }

                                    if (taskModel.capacityLimit == 0) {
                                        capacityLimit3.setText(getResources().getString(R.string.no_limit));
                                    }
                                }

                            });
                        } else if (position == 1) {
                            int type = 0;
                            // A current of 0 (auto) keeps the wheel at index 0, which is the auto
                            // entry.
                            if (taskModel.current != 0) {
                                for (int i = 0; i < mB.getBase().currentArray.size(); i++) {
                                    if (rightTv.getText().toString().equals(mB.getBase().currentArray.get(i))) {
                                        type = i;
                                        break;
                                    }
                                }
                            }
                            settingValueDialog = new SettingValueDialog(A8AirActivity.this, leftTv.getText().toString(), mB.getBase().currentArray, type, "", view3 -> {
                                WheelPicker wheelPicker = settingValueDialog.getWheelPicker();
                                String data = (String) wheelPicker.getData().get(wheelPicker.getCurrentItemPosition());
                                setTingDataIndex = wheelPicker.getCurrentItemPosition();
                                rightTv.setText(data);
                                settingValueDialog.dismiss();
                                settingValueDialog = null;
                                // Wheel index maps to 100 mA steps, with index 0 meaning auto (0);
                                // for example, index 15 becomes 1500.
                                taskModel.current = setTingDataIndex == 0 ? 0 : setTingDataIndex * 100;
                            });
                        } else if (position == 2) {

                            // Chemistry 4 edits the delta count from niMhArray; every other
                            // editable chemistry edits an absolute voltage.
                            if (taskModel.batteryChemistry == 4) {
                                int type2 = 0;
                                for (int i = 0; i < mB.getBase().niMhArray.size(); i++) {
                                    if (rightTv.getText().toString().equals(mB.getBase().niMhArray.get(i))) {
                                        type2 = i;
                                        break;
                                    }
                                }

                                settingValueDialog = new SettingValueDialog(A8AirActivity.this, leftTv.getText().toString(), mB.getBase().niMhArray, type2, "", view4 -> {
                                    WheelPicker wheelPicker = settingValueDialog.getWheelPicker();
                                    setTingDataIndex = wheelPicker.getCurrentItemPosition();
                                    rightTv.setText((String) wheelPicker.getData().get(setTingDataIndex));
                                    settingValueDialog.dismiss();
                                    settingValueDialog = null;
                                    // The delta list starts at 3, so index 0 stores 3 and index 2
                                    // stores 5.
                                    taskModel.voltage = setTingDataIndex + 3;
                                });

                            } else {
                                // Allowed range in volts per chemistry: 0 gives 4.25–4.45, 1 gives
                                // 4.1–4.3, 2 gives 3.55–3.75, and any other editable chemistry
                                // (here 3) gives 1.8–2.0. These match the millivolt bounds in the
                                // chemistry callback.
                                double min, max;
                                if (taskModel.batteryChemistry == 0) {
                                    min = 4.25;
                                    max = 4.45;
                                } else if (taskModel.batteryChemistry == 1) {
                                    min = 4.1;
                                    max = 4.3;
                                } else if (taskModel.batteryChemistry == 2) {
                                    min = 3.55;
                                    max = 3.75;
                                } else {
                                    min = 1.8;
                                    max = 2;
                                }
                                // The wheel starts at the current voltage formatted in volts,
                                // converted from the millivolts stored in taskModel.
                                String voltage2 = MathUtil.voltage.format((double) taskModel.voltage / 1000);
                                // Numeric wheel from min to max in 0.01 steps, shown with two
                                // decimals and a "V" unit.
                                settingValueDialog = new SettingValueDialog(A8AirActivity.this, leftTv.getText().toString(), min, max, 0.01, 2, voltage2, "V", view5 -> {
                                    WheelPicker wheelPicker = settingValueDialog.getWheelPicker();
                                    setTingDataIndex = wheelPicker.getCurrentItemPosition();
                                    String data = (String) wheelPicker.getData().get(setTingDataIndex);
                                    rightTv.setText(data + "V");

                                    settingValueDialog.dismiss();
                                    settingValueDialog = null;
                                    // The picked label is converted back to whole millivolts; for
                                    // example, "2.00" parses to 2.0 and is stored as 2000.
                                    taskModel.voltage = (int) (Double.parseDouble(data) * 1000);
                                });
                            }
                        } else if (position == 3) {
                            int type = 0;
                            // No limit (0) leaves the wheel at index 0; otherwise the row text,
                            // which carries an "mAh" suffix, is matched against each entry plus
                            // "mAh".
                            if (taskModel.capacityLimit != 0) {
                                for (int i = 0; i < mB.getBase().capacityLimitArray.size(); i++) {
                                    if ((mB.getBase().capacityLimitArray.get(i) + "mAh").equals(rightTv.getText().toString())) {
                                        type = i;
                                        break;
                                    }
                                }
                            }
                            settingValueDialog = new SettingValueDialog(A8AirActivity.this, leftTv.getText().toString(), mB.getBase().capacityLimitArray, type, "mAh", view6 -> {
                                WheelPicker wheelPicker = settingValueDialog.getWheelPicker();
                                setTingDataIndex = wheelPicker.getCurrentItemPosition();
                                String data = (String) wheelPicker.getData().get(setTingDataIndex);
                                // Index 0 is the no-limit entry and stores 0 without a unit; any
                                // other pick parses the label as whole mAh.
                                taskModel.capacityLimit = setTingDataIndex == 0 ? 0 : Integer.parseInt(data);
                                rightTv.setText(setTingDataIndex == 0 ? data : data + "mAh");
                                settingValueDialog.dismiss();
                                settingValueDialog = null;
                            });
                        }
                    }
                });
                // Must follow setAdapter, because the height is measured from the adapter's rows.
                setListViewHeightBasedOnChildren(mB.listview);
            } else {
                mB.typeError.setVisibility(View.VISIBLE);
                mB.typeError.setText(mB.getBase().isError(mB.getBase().mWorkStateModels.get(mChannel).errorCode));
            }
        }

        /**
         * Closes the editor without sending anything; the staged edits in taskModel are
         * overwritten the next time onClickSettings runs.
         */
        public void onClickCancel(View view) {
            setVibrator();
            mB.listview.setVisibility(View.GONE);
            mB.cancelConfirm.setVisibility(View.GONE);
            mB.cancelConfirmLine.setVisibility(View.GONE);
            mB.info.setVisibility(View.VISIBLE);
            mB.setIv.setVisibility(View.VISIBLE);
            setBool = false;

        }

        /**
         * Closes the editor and queues the staged task for mChannel; the stored list changes only
         * when the 0xeb reply reports success.
         */
        public void onClickConfirm(View view) {
            setVibrator();
            mB.listview.setVisibility(View.GONE);
            mB.cancelConfirm.setVisibility(View.GONE);
            mB.cancelConfirmLine.setVisibility(View.GONE);
            mB.info.setVisibility(View.VISIBLE);
            mB.setIv.setVisibility(View.VISIBLE);
            setBool = false;

            WorkTasksReq req = new WorkTasksReq();
            req.setChannelId(mChannel);
            req.setBatteryType(taskModel.batteryChemistry);
            req.setWorkCurrent(taskModel.current);
            req.setFullChangedVolt(taskModel.voltage);
            req.setCapacityLimit(taskModel.capacityLimit);
            // Queued as a user command that connect()'s polling loop sends; onBleByte clears the
            // user command list when the 0xeb reply arrives.
            mBleMessage.putPackBaseUser(req);
        }
    }

    /**
     * Shows the "charging information" header for channel num; when setBool is true the header is
     * left as it is.
     */
    public void upTitle(int num) {
        if (!setBool) {
            switch (num) {
                case 0:
                    mB.infoTv.setText(getResources().getString(R.string.channel_1_charging_information));
                    break;
                case 1:
                    mB.infoTv.setText(getResources().getString(R.string.channel_2_charging_information));
                    break;
                case 2:
                    mB.infoTv.setText(getResources().getString(R.string.channel_3_charging_information));
                    break;
                case 3:
                    mB.infoTv.setText(getResources().getString(R.string.channel_4_charging_information));
                    break;
                case 4:
                    mB.infoTv.setText(getResources().getString(R.string.channel_5_charging_information));
                    break;
                case 5:
                    mB.infoTv.setText(getResources().getString(R.string.channel_6_charging_information));
                    break;
                case 6:
                    mB.infoTv.setText(getResources().getString(R.string.channel_7_charging_information));
                    break;
                case 7:
                    mB.infoTv.setText(getResources().getString(R.string.channel_8_charging_information));
                    break;
            }
        }

    }

    /**
     * Toggles selection: tapping a new channel selects it and shows its detail panel, and tapping
     * the selected channel again deselects it (-1) and brings back the version info.
     */
    public void infoView(int num) {
        if (!setBool) {
            setVibrator();
            if (mChannel != num) {
                mChannel = num;
                showOrderShape(num);
                mB.versionInfo.setVisibility(View.GONE);
                mB.infoSetAll.setVisibility(View.VISIBLE);

            } else {
                mChannel = -1;
                showOrderShape(-1);
                mB.versionInfo.setVisibility(View.VISIBLE);
                mB.infoSetAll.setVisibility(View.GONE);
            }
        }

    }

    private void initUI() {
        setBarColor(getResources().getColor(R.color.user_white));
        mB.getBase().loadingBool.set(true);
        // Device name alone when no user name is stored, otherwise the name followed by the user
        // name in full-width parentheses.
        if (mCurrentDeviceInfo.getUserName().equals("")) {
            mB.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device);
        } else {
            mB.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device + "（" + mCurrentDeviceInfo.getUserName() + "）");
        }
        viewInfo.tvOrder[0] = mB.tv1;
        viewInfo.tvOrder[1] = mB.tv2;
        viewInfo.tvOrder[2] = mB.tv3;
        viewInfo.tvOrder[3] = mB.tv4;
        viewInfo.tvOrder[4] = mB.tv5;
        viewInfo.tvOrder[5] = mB.tv6;
        viewInfo.tvOrder[6] = mB.tv7;
        viewInfo.tvOrder[7] = mB.tv8;
        // Order labels show 1–8, one above each index.
        for (int i = 0; i < viewInfo.tvOrder.length; i++) {
            viewInfo.tvOrder[i].setText(String.format("%s", (i + 1)));
        }

        viewInfo.tvTitle[0] = mB.title1;
        viewInfo.tvTitle[1] = mB.title2;
        viewInfo.tvTitle[2] = mB.title3;
        viewInfo.tvTitle[3] = mB.title4;
        viewInfo.tvTitle[4] = mB.title5;
        for (int i = 0; i < viewInfo.tvTitle.length; i++) {
            // The five title labels take their text from titleItemData in the same order.
            viewInfo.tvTitle[i].setText(mB.getBase().titleItemData[i]);
        }
        viewInfo.preWVs[0] = mB.wv1;
        viewInfo.preWVs[1] = mB.wv2;
        viewInfo.preWVs[2] = mB.wv3;
        viewInfo.preWVs[3] = mB.wv4;
        viewInfo.preWVs[4] = mB.wv5;
        viewInfo.preWVs[5] = mB.wv6;
        viewInfo.preWVs[6] = mB.wv7;
        viewInfo.preWVs[7] = mB.wv8;


        viewInfo.statusIVs[0] = mB.ivStatus1;
        viewInfo.statusIVs[1] = mB.ivStatus2;
        viewInfo.statusIVs[2] = mB.ivStatus3;
        viewInfo.statusIVs[3] = mB.ivStatus4;
        viewInfo.statusIVs[4] = mB.ivStatus5;
        viewInfo.statusIVs[5] = mB.ivStatus6;
        viewInfo.statusIVs[6] = mB.ivStatus7;
        viewInfo.statusIVs[7] = mB.ivStatus8;
        // All eight wave views start with flow off; updateUI only changes their color and
        // progress.
        mB.wv1.setFlow(false);
        mB.wv2.setFlow(false);
        mB.wv3.setFlow(false);
        mB.wv4.setFlow(false);
        mB.wv5.setFlow(false);
        mB.wv6.setFlow(false);
        mB.wv7.setFlow(false);
        mB.wv8.setFlow(false);


    }

    private void initData() {
        // Two requests go into the polled command list, and the task list request is registered
        // once under key 237. The 0xed reply removes it, and updateUI registers it again when a
        // channel's chemistry no longer matches.
        mBleMessage.mPackCmdList.add(new A8WorkStateReq());
        mBleMessage.mPackCmdList.add(new ElectricReq());
        mBleMessage.putOnceOnlyCmdMap(237, new A8TaskReq());
    }


    private void intConnectData() {

        mBleMessage.setBleMessageCallBack(this);
        // A device is set only when no GATT object exists yet; startCommConn is still called in
        // every case.
        if (mBleMessage.mBluetoothGatt == null) {
            if (mCurrentDeviceInfo != null) {
                mBleMessage.setCurrentDevice(new MyBluetoothDevice(mCurrentDeviceInfo.getMac(),
                        mCurrentDeviceInfo.getUuid()));
            } else {
                finish();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.failed_device), Toast.LENGTH_LONG).show();
            }
        }
        mBleMessage.startCommConn();

    }


    private void connect() {
        // Reused output list that bleDo fills on each tick; it is cleared first so packets from
        // the last tick are not carried over.
        List<PacketBase> packSendList = new ArrayList<>();

        // Runs every 200 ms on the shared scheduled pool, starting at once; a fixed-rate task does
        // not overlap with itself, so packSendList is never used by two ticks at once.
        mScheduledThreadPool.scheduleAtFixedRate(() -> {
            PacketBase packSend = null;
            if (mBleMessage.isConnected()) {
                // While disconnected, null is passed, so bleDo gets a tick with nothing to send.
                packSend = mBleMessage.getNextPack();
            }
            packSendList.clear();
            BleMessage.BleState bleState = mBleMessage.bleDo(packSend, packSendList);
            // A BIND_INFO_CHANGED result shows a long toast, posted to the UI thread because this
            // runs on the pool thread.
            if (BleMessage.BleState.BIND_INFO_CHANGED == bleState) {
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.the_binding_is_invalid), Toast.LENGTH_LONG).show());
            }
        }, 0, 200, TimeUnit.MILLISECONDS);

    }

    private void updateUI(A8WorkStateResp a8WorkStateResp) {
        // Compares each of the eight channels against the stored models, posts only the view
        // changes that differ, and then copies the new values in. The copy must come last, because
        // every comparison reads the previous values.
        for (int i = 0; i < 8; i++) {
            int finalI = i;
            // A chemistry that differs from the stored task means the task list is out of date, so
            // the task list request is registered again for a fresh 0xed reply.
            if (a8WorkStateResp.workStateModels.get(i).batteryChemistry != mB.getBase().mTaskModels.get(i).batteryChemistry) {
                mBleMessage.putOnceOnlyCmdMap(237, new A8TaskReq());
            }
            // The wave is redrawn only for a working channel whose percentage changed.
            if (a8WorkStateResp.workStateModels.get(i).workState != 0 && a8WorkStateResp.workStateModels.get(i).mAhPer != mB.getBase().mWorkStateModels.get(i).mAhPer) {
                runOnUiThread(() -> {
                    // Color bands: up to 30 is red, 31–99 is green, and 100 or more is orange; for
                    // example, 45 draws green.
                    if (a8WorkStateResp.workStateModels.get(finalI).mAhPer <= 30) {
                        viewInfo.preWVs[finalI].setWaveColor(getResources().getColor(R.color.c4air_red));
                    } else if (a8WorkStateResp.workStateModels.get(finalI).mAhPer > 30 && a8WorkStateResp.workStateModels.get(finalI).mAhPer <= 99) {
                        viewInfo.preWVs[finalI].setWaveColor(getResources().getColor(R.color.c4air_green));
                    } else {
                        viewInfo.preWVs[finalI].setWaveColor(getResources().getColor(R.color.c4air_orange));
                    }
                    viewInfo.preWVs[finalI].setProgress(a8WorkStateResp.workStateModels.get(finalI).mAhPer);
                });


            }
            // The status icon changes only when the work state or the error code changes.
            if (a8WorkStateResp.workStateModels.get(i).workState != mB.getBase().mWorkStateModels.get(i).workState || a8WorkStateResp.workStateModels.get(i).errorCode != mB.getBase().mWorkStateModels.get(i).errorCode) {
                if (a8WorkStateResp.workStateModels.get(i).workState != 0) {
                    runOnUiThread(() -> {
                        viewInfo.statusIVs[finalI].setVisibility(View.VISIBLE);
                        // States 5 and 6 show the finish icon and force a green wave; any other
                        // nonzero state shows the lightning icon.
                        if (a8WorkStateResp.workStateModels.get(finalI).workState == 5 || a8WorkStateResp.workStateModels.get(finalI).workState == 6) {
                            viewInfo.statusIVs[finalI].setImageResource(R.drawable.ic_a8air_finish);
                            viewInfo.preWVs[finalI].setWaveColor(getResources().getColor(R.color.c4air_green));
                        } else {
                            viewInfo.statusIVs[finalI].setImageResource(R.drawable.ic_a8air_lightning);
                        }
                        // Checked after the state icon, so a nonzero error code always ends with
                        // the warning icon.
                        if (a8WorkStateResp.workStateModels.get(finalI).errorCode != 0) {
                            viewInfo.statusIVs[finalI].setImageResource(R.drawable.ic_a8air_warn);
                        }

                    });

                } else {
                    // State 0 hides the icon and empties the wave.
                    runOnUiThread(() -> {
                        viewInfo.statusIVs[finalI].setVisibility(View.GONE);
                        viewInfo.preWVs[finalI].setProgress(0);
                    });

                }
            }
            mB.getBase().mWorkStateModels.get(i).mAhPer = a8WorkStateResp.workStateModels.get(i).mAhPer;
            mB.getBase().mWorkStateModels.get(i).workState = a8WorkStateResp.workStateModels.get(i).workState;
            mB.getBase().mWorkStateModels.get(i).batteryChemistry = a8WorkStateResp.workStateModels.get(i).batteryChemistry;
            mB.getBase().mWorkStateModels.get(i).errorCode = a8WorkStateResp.workStateModels.get(i).errorCode;
            mB.getBase().mWorkStateModels.get(i).mAh = a8WorkStateResp.workStateModels.get(i).mAh;
            mB.getBase().mWorkStateModels.get(i).mWh = a8WorkStateResp.workStateModels.get(i).mWh;
            mB.getBase().mWorkStateModels.get(i).time = a8WorkStateResp.workStateModels.get(i).time;
            mB.getBase().mWorkStateModels.get(i).current = a8WorkStateResp.workStateModels.get(i).current;
            mB.getBase().mWorkStateModels.get(i).voltage = a8WorkStateResp.workStateModels.get(i).voltage;
            mB.getBase().mWorkStateModels.get(i).iR = a8WorkStateResp.workStateModels.get(i).iR;

        }
        // Detail strings refresh only while a channel is selected, at most once per second, and
        // only when that channel reports no error.
        if (mChannel != -1) {
            if (System.currentTimeMillis() - mTimeMillis > 1000 && a8WorkStateResp.workStateModels.get(mChannel).errorCode == 0) {
                mTimeMillis = System.currentTimeMillis();
                LogUtil.d("mAh", mChannel + "  " + mB.getBase().mWorkStateModels.get(mChannel).mAh + a8WorkStateResp.workStateModels.get(mChannel).mAh);
                // The stored chemistry indexes mChemistrys. Voltage and current are divided by
                // 1000, so 4180 mV is passed to the formatter as 4.18.
                mB.getBase().setOptionsOne.set(mB.getBase().mChemistrys[mB.getBase().mWorkStateModels.get(mChannel).batteryChemistry]);
                mB.getBase().setOptionsTwo.set(mB.getBase().mWorkStateModels.get(mChannel).mAh + "mAh");
                mB.getBase().setOptionsThree.set(mB.getBase().getTime(mB.getBase().mWorkStateModels.get(mChannel).time));
                mB.getBase().setOptionsFour.set(MathUtil.current.format((double) mB.getBase().mWorkStateModels.get(mChannel).voltage / 1000) + "V");
                mB.getBase().setOptionsFive.set(MathUtil.current.format((double) mB.getBase().mWorkStateModels.get(mChannel).current / 1000) + "A");

            }
        }

    }

    private void updateUI(ElectricResp electricResp) {
        // The power text is redrawn only when input current or voltage differs from the last
        // stored pair; the new pair is stored afterwards either way.
        if (mB.getBase().inputCurrent != electricResp.getInputCurrent() || mB.getBase().inputVoltage != electricResp.getInputVoltage()) {
            runOnUiThread(() -> mB.voltagePower.setText(mB.getBase().getVoltagePower(electricResp.getInputVoltage(), electricResp.getInputCurrent())));
        }

        mB.getBase().inputCurrent = electricResp.getInputCurrent();
        mB.getBase().inputVoltage = electricResp.getInputVoltage();
    }


    /**
     * Sets the ListView height to fit every row, so the whole list is laid out at once; the
     * settings click code relies on this when it reads rows with getChildAt.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows; for example, four 120 px rows with 2 px
        // dividers give 480 + 3 × 2 = 486.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }


    /**
     * Highlights the order label of the given channel and resets the other seven; -1 matches none,
     * so every label is reset.
     */
    private void showOrderShape(int channel) {
        runOnUiThread(() -> {
            for (int i = 0; i < 8; i++) {
                if (i == channel) {
                    viewInfo.tvOrder[i].setBackgroundResource(R.drawable.a8air_order_shape);
                    viewInfo.tvOrder[i].setTextColor(getResources().getColor(R.color.user_white));
                } else {
                    viewInfo.tvOrder[i].setBackground(null);
                    viewInfo.tvOrder[i].setTextColor(getResources().getColor(R.color.power200_gray_1));
                }
            }
        });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the polling loop so no more ticks run after the screen is destroyed.
        if (mScheduledThreadPool != null) {
            mScheduledThreadPool.shutdown();
            mScheduledThreadPool = null;
        }
        // The binding is unbound on a separate thread after a 100 ms sleep, not during onDestroy
        // itself.
        new Thread(() -> {
            try {
                Thread.sleep(100L);
                mB.unbind();
                mB = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
