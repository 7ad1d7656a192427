/*
 * Runs the control screen for one Bluetooth LE device: it links to the device, polls it, shows its
 * battery and port state, and sends option changes. onCreate calls initData to queue status
 * requests, initUI to wire views, intConnectData to start the link, and connect to start a 100 ms
 * polling loop on mScheduledThreadPool. Replies arrive in onBleByte, are parsed into the shared
 * PacketGather objects, and flow through switchUI and the two updateUI overloads into
 * TestVPB40Base fields and bound observables. Presenter clicks queue setting packets whose replies
 * flip the switches. After the user leaves, MyTimerTask counts idle seconds and drops the link
 * once the limit passes.
 */
package com.belbefen.isdlink.device.customDevice.testvpb40;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.BleCallBack;
import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.ble.BleMessageCallBack;
import com.belbefen.isdlink.ble.MyBluetoothDevice;
import com.belbefen.isdlink.ble.PacketBase;
import com.belbefen.isdlink.ble.PacketGather;
import com.belbefen.isdlink.ble.packet.ps200.DCStatusModel;
import com.belbefen.isdlink.ble.packet.ps200.FindDeviceSetReq;
import com.belbefen.isdlink.ble.packet.ps200.MWhReq;
import com.belbefen.isdlink.ble.packet.ps200.PS200DCStatusReq;
import com.belbefen.isdlink.ble.packet.ps200.PS200DCStatusResp;
import com.belbefen.isdlink.ble.packet.ps200.PS200WorkingStatusReq;
import com.belbefen.isdlink.ble.packet.ps200.PS200WorkingStatusResp;
import com.belbefen.isdlink.ble.packet.ps200.WorkingStatusModel;
import com.belbefen.isdlink.ble.packet.universals.ParameterReq;
import com.belbefen.isdlink.ble.packet.universals.SingleByteSetReq;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.databinding.ActivityTestVpb40Binding;
import com.belbefen.isdlink.device.util.BaseActivity;
import com.belbefen.isdlink.net.UpgradeAllOTADialog;
import com.belbefen.isdlink.net.UpgradeOTACallBack;
import com.belbefen.isdlink.util.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class TestVPB40Activity extends BaseActivity implements BleCallBack, BleMessageCallBack, UpgradeOTACallBack {
    /**
     * Holds one reusable parser per reply type, so each parse overwrites what the previous reply
     * of that type left there.
     */
    private final PacketGather mPacketGather = new PacketGather();
    private ActivityTestVpb40Binding mBinding;
    /**
     * Idle timer created in onUserLeaveHint and cancelled in onResume; it is null while the screen
     * is in the foreground.
     */
    private Timer timer;
    /**
     * Set on the first hardware-info reply so the firmware upgrade check runs once per activity
     * instance, however often that reply repeats.
     */
    private boolean upgradeHintBool = false;
    /**
     * On/off state of the six option rows, indexed the same way as mSwitchesStatus and
     * usbInfo.options; indexes 0 to 4 are device options and 5 is the locate row. switchUI writes
     * it on the UI thread.
     */
    private final boolean[] mSwitches = new boolean[6];
    /**
     * Status icons that match mSwitches index by index; switchUI swaps each between the bright and
     * dark drawable.
     */
    private final ImageView[] mSwitchesStatus = new ImageView[6];
    private final USBInfo usbInfo = new USBInfo();
    /**
     * positionTimer limits the locate function to 15 seconds; onBleByte, onClickLocation and
     * onDestroy cancel it and set it to null.
     */
    private CountDownTimer countDownTimer, positionTimer;
    /**
     * Time of the last pass through the remaining-time block in updateUI(PS200DCStatusResp), which
     * uses it to limit that block to about one pass per second.
     */
    private long mTimeMillis = System.currentTimeMillis();
    HorizontalWaveProgressView hv;

    /**
     * The steps share one try block, so an exception in any of them prints its trace and closes
     * the activity instead of leaving a half-wired screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_test_vpb40);
        // The presenter and base must be bound before initUI and the BLE callbacks, because those
        // read mBinding.getBase() directly.
        mBinding.setPresenter(new Presenter());
        mBinding.setBase(new TestVPB40Base());
        try {
            initData();
            initUI();
            intConnectData();
            connect();
            upV(this);
            // Seeds the version text from the model ID; a hardware-info reply (first byte 0xE1)
            // later replaces it with the version read from the device.
            mBinding.getBase().version = updateOTAError(mCurrentDeviceInfo.getDeviceModelID() + "");
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Debug messages from the BLE layer are ignored on this screen.
     */
    @Override
    public void setDebugCallback(String msg) {

    }

    /**
     * The loading overlay is the inverse of the link state, so it shows whenever the device is not
     * connected.
     */
    @Override
    public void isConnected(boolean isConnected) {
        mBinding.getBase().loadingBool.set(!isConnected);
    }

    /**
     * Routes each incoming packet by its first byte, then by the command byte at index 1 for 0x31
     * packets. Every handled reply is passed to setCPackBaseRead, and most branches then update
     * state or views. Unknown command bytes fall through with no effect. The method reads bytes[0]
     * and bytes[1] without a length check, so the BLE layer must never deliver fewer than two
     * bytes.
     */
    @Override
    public void onBleByte(byte[] bytes) {
        if (bytes[0] == (byte) 0x31) {
            switch (bytes[1] & 0xFF) {
                // Working-status reply for the two ports; updateUI compares it with the cached
                // per-port state and redraws only the parts that changed.
                case 0x95 -> {
                    mPacketGather.mPS200WorkingStatusResp.parse(bytes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                    updateUI(mPacketGather.mPS200WorkingStatusResp);
                }
                // DC status reply carrying charge level, remaining-time value and hint flags,
                // handled by the PS200DCStatusResp overload of updateUI.
                case 0x97 -> {
                    mPacketGather.mPS200DCStatusResp.parse(bytes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200DCStatusResp);
                    updateUI(mPacketGather.mPS200DCStatusResp);
                }
                // Reply to the locate request. Queued user commands are cleared, and a state of 1
                // ends locating early by resetting findDevice, darkening row 5 and stopping the 15
                // second countdown so its onFinish never runs.
                case 0x9F -> {
                    mPacketGather.mFindDeviceSetResp.parse(bytes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mFindDeviceSetResp);
                    mBleMessage.clearPackCmdUserList();
                    if (mPacketGather.mFindDeviceSetResp.getState() == 1) {
                        mBinding.getBase().findDevice = false;
                        switchUI(5, false);
                        if (positionTimer != null) {
                            positionTimer.cancel();
                            positionTimer = null;
                        }
                    }
                }
                // Cycle-count reply. Its once-only request is removed so the poll loop stops
                // sending MWhReq, and the count is appended to the localized prefix with trailing
                // spaces.
                case 0xA9 -> {
                    mPacketGather.mMWhResp.parse(bytes);
                    mBleMessage.deleteOnceOnlyCmd(mPacketGather.mMWhResp.getCmdWord());
                    mBleMessage.setCPackBaseRead(mPacketGather.mMWhResp);
                    mBinding.getBase().cycles.set(getResources().getString(R.string.cycles) + mPacketGather.mMWhResp.getCycles() + "    ");
                }
                // Reply to the SingleByteSetReq sent by userSetOptions. It has no parser of its
                // own, so the working-status object is passed as the last read packet. The row
                // index comes from setOptionsIndex, kept as a string; a 0xFF byte at index 2 flips
                // that row, and any other value leaves it unchanged. Resetting the index to ""
                // makes a later 0xB1 with no click pending do nothing.
                case 0xB1 -> {
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                    mBleMessage.clearPackCmdUserList();
                    if (!mBinding.getBase().setOptionsIndex.equals("")) {
                        int index = Integer.parseInt(mBinding.getBase().setOptionsIndex);
                        if (bytes[2] == (byte) 0xFF) {
                            switchUI(index, !mSwitches[index]);
                        }
                        mBinding.getBase().setOptionsIndex = "";
                    }
                    // Battery care (row 0) also drives the wave view and an observable; this
                    // runnable is posted after any switchUI runnable above, so it reads the
                    // updated mSwitches[0].
                    runOnUiThread(() -> {
                        if (mSwitches[0]) {
                            mBinding.waveview.setBatteryCare(true);
                            mBinding.getBase().isBatteryCare.set(true);
                        } else {
                            mBinding.waveview.setBatteryCare(false);
                            mBinding.getBase().isBatteryCare.set(false);
                        }
                    });
                }
                // Parameter reply. Payload byte i (starting at index 2) sets row i, nonzero
                // meaning on: for {0x31, 0xB3, 0x01, 0x00, ...}, row 0 turns on and row 1 turns
                // off. oldSetOptions gets the same value as 1 or 0 so the next userSetOptions
                // starts from the device's real settings.
                case 0xB3 -> {
                    for (int i = 0; i < bytes.length - 2; i++) {
                        switchUI(i, bytes[i + 2] != (byte) 0x00);
                        mBinding.getBase().oldSetOptions[i] = bytes[i + 2] != (byte) 0x00 ? 1 : 0;
                    }
                    runOnUiThread(() -> {
                        if (mSwitches[0]) {
                            mBinding.waveview.setBatteryCare(true);
                            mBinding.getBase().isBatteryCare.set(true);
                        } else {
                            mBinding.waveview.setBatteryCare(false);
                            mBinding.getBase().isBatteryCare.set(false);
                        }
                    });
                    // ParameterReq was queued as once-only under 0xB3; removing it here stops the
                    // poll loop from requesting the parameters again.
                    mBleMessage.deleteOnceOnlyCmd(0xB3);
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                }
                // OTA command reply. A status below 2 puts the message layer into boot mode, and
                // pending user commands are dropped.
                case 0xF1 -> {
                    mPacketGather.otaUpgradeCmdResp.parse(bytes);
                    mBleMessage.setBootModeBool(mPacketGather.otaUpgradeCmdResp.getStatus() < 2);
                    mBleMessage.clearPackCmdUserList();
                    mBleMessage.setCPackBaseRead(mPacketGather.otaUpgradeCmdResp);
                }
            }
        } else if ((bytes[0] & 0xFF) == 0xE1) {
            mPacketGather.hardwareInfoResp.parse(bytes);
            mBinding.getBase().version = mPacketGather.hardwareInfoResp.getBleMainHardwareVersion() + "." + mPacketGather.hardwareInfoResp.getBleSubHardwareVersion() + "." + mPacketGather.hardwareInfoResp.getBleMainSoftwareVersion() + "." + mPacketGather.hardwareInfoResp.getBleSubSoftwareVersion();
            // Saves the device identity and new version to every stored DeviceData row whose
            // deviceMAC matches this device.
            DeviceData mDeviceData = new DeviceData();
            mDeviceData.setDeviceModel(mCurrentDeviceInfo.deviceInfo.DeviceModel);
            mDeviceData.setDeviceMAC(mCurrentDeviceInfo.getMac());
            mDeviceData.setUserName(mCurrentDeviceInfo.getUserName());
            mDeviceData.setDeviceUuid(mCurrentDeviceInfo.getUuid());
            mDeviceData.setVersion(mBinding.getBase().version);
            mDeviceData.setDevice(mCurrentDeviceInfo.deviceInfo.Device);
            mDeviceData.updateAll("deviceMAC = ?", mCurrentDeviceInfo.getMac());
            mBleMessage.scanItemsModel.setVersion(mBinding.getBase().version);
            mBinding.getBase().versionString.set(getResources().getString(R.string.firmware_version) + mBinding.getBase().version);
            // Only the first hardware-info reply starts the upgrade check; later replies just
            // refresh the version text.
            if (!upgradeHintBool) {
                upgradeHintBool = true;
                upgradeAllOTA(null, mBinding.getBase().version, this);
            }
        }
    }

    /**
     * Registers this activity as the GATT callback only when none is set, so an existing listener
     * is never replaced.
     */
    @Override
    public void setBleCallBack() {
        if (mBleMessage.mBleGattCallback.mBleCallBack == null) {
            mBleMessage.mBleGattCallback.setBleCallBack(this);
        }
    }

    /**
     * On a successful upgrade, the periodic and once-only requests are queued again, communication
     * restarts, and the keep-screen-on flag set for the upgrade is cleared; on failure the retry
     * is handed to updateOTAAgain with the dialog's info.
     */
    @Override
    public void UpgradeState(boolean b, UpgradeAllOTADialog.CallBackInfo callBackInfo) {
        if (b) {
            initData();
            intConnectData();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            isReUpdate = false;
        } else {
            updateOTAAgain(callBackInfo);
        }
    }

    /**
     * Sends the full set of five device options with one row inverted. A Presenter handler must
     * store the row index in setOptionsIndex first. The new value is the opposite of mSwitches, so
     * a tap on battery care while it is off stores 1 in oldSetOptions[0] and sends [1, o1, o2, o3,
     * o4]. The switch icon does not change here; it flips only when the 0xB1 reply reports 0xFF.
     * Index 5 never comes here, because locating uses FindDeviceSetReq.
     */
    public void userSetOptions() {
        setVibrator();
        int index = Integer.parseInt(mBinding.getBase().setOptionsIndex);
        mBinding.getBase().oldSetOptions[index] = !mSwitches[index] ? 1 : 0;
        // The list is cleared before refilling so it always holds exactly the five entries 0 to 4
        // in row order.
        mBinding.getBase().setOptionsList.clear();
        for (int i = 0; i < 5; i++) {
            mBinding.getBase().setOptionsList.add(mBinding.getBase().oldSetOptions[i]);
        }
        SingleByteSetReq singleByteSetReq = new SingleByteSetReq();
        singleByteSetReq.setData(mBinding.getBase().setOptionsList);
        mBleMessage.putPackBaseUser(singleByteSetReq);
    }

    /**
     * Queues the requests the poll loop sends. mPackCmdList holds the repeating status requests,
     * and the once-only map holds requests keyed by the reply's command word. onBleByte removes
     * those entries when the 0xB3 and 0xA9 replies arrive.
     */
    private void initData() {
        mBleMessage.mPackCmdList.add(new PS200WorkingStatusReq());
        mBleMessage.mPackCmdList.add(new PS200DCStatusReq());
        mBleMessage.putOnceOnlyCmdMap(0xB3, new ParameterReq());
        mBleMessage.putOnceOnlyCmdMap(0xA9, new MWhReq());
    }

    /**
     * Links this activity to the message layer, targets the stored device by MAC and UUID when no
     * GATT link exists yet, and starts communication.
     */
    private void intConnectData() {
        mBleMessage.setBleMessageCallBack(this);
        if (mBleMessage.mBluetoothGatt == null) {
            if (mCurrentDeviceInfo != null) {
                // An existing GATT link is kept as is, so returning to this screen reuses the
                // current connection instead of setting a new target device.
                mBleMessage.setCurrentDevice(new MyBluetoothDevice(mCurrentDeviceInfo.getMac(), mCurrentDeviceInfo.getUuid()));
            } else {
                finish();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.failed_device), Toast.LENGTH_LONG).show();
            }
        }
        mBleMessage.startCommConn();
    }

    /**
     * Prepares the views before any BLE data arrives: it sets fonts, maps views into the index
     * arrays, sets default visibility, adds spoken descriptions, and shows the cached charge level
     * and port directions.
     */
    private void initUI() {
        setBarColor(getResources().getColor(R.color.testv_bgstart));
        mBinding.getBase().loadingBool.set(true);
        mBinding.remainTv.setTypeface(Constants.OPPPSans_Middle);
        mBinding.batterycare.setTypeface(Constants.OPPPSans_Middle);
        mBinding.percent.setTypeface(Constants.OPPPSans_Middle);
        mBinding.hintTv.setTypeface(Constants.OPPPSans_Middle);
        mBinding.limit.setTypeface(Constants.OPPPSans_Middle);
        mBinding.usbStateLeft.setTypeface(Constants.OPPPSans_Middle);
        mBinding.usbStateRight.setTypeface(Constants.OPPPSans_Middle);
        mBinding.typec1Protocol.setTypeface(Constants.OPPPSans_Middle);
        mBinding.typec2Protocol.setTypeface(Constants.OPPPSans_Middle);
        mBinding.typec1Power.setTypeface(Constants.OPPPSans_Middle);
        mBinding.typec2Power.setTypeface(Constants.OPPPSans_Middle);
        mBinding.sound.setTypeface(Constants.OPPPSans_Middle);
        mBinding.operation.setTypeface(Constants.OPPPSans_Middle);
        mBinding.broadcast.setTypeface(Constants.OPPPSans_Middle);
        mBinding.charge.setTypeface(Constants.OPPPSans_Middle);
        mBinding.battery.setTypeface(Constants.OPPPSans_Middle);
        mBinding.limit80.setTypeface(Constants.OPPPSans_Middle);
        mBinding.cycle.setTypeface(Constants.OPPPSans_Middle);
        mBinding.version.setTypeface(Constants.OPPPSans_Middle);

        // The array positions here set the meaning of every index used by mSwitches, oldSetOptions
        // and the Presenter handlers, so a reorder must change all of them together.
        usbInfo.options[0] = mBinding.batteryCare;
        usbInfo.options[1] = mBinding.operationSound;
        usbInfo.options[2] = mBinding.powerBroadcast;
        usbInfo.options[3] = mBinding.offAfterCharging;
        usbInfo.options[4] = mBinding.comfortMode;
        usbInfo.options[5] = mBinding.soundLocation;
        mSwitchesStatus[0] = mBinding.batteryCareStatus;
        mSwitchesStatus[1] = mBinding.operationSoundStatus;
        mSwitchesStatus[2] = mBinding.powerBroadcastStatus;
        mSwitchesStatus[3] = mBinding.offAfterChargingStatus;
        mSwitchesStatus[4] = mBinding.comfortModeStatus;
        mSwitchesStatus[5] = mBinding.soundLocationStatus;
        // Port arrays use index 0 for Type-C1 and 1 for Type-C2, the same order as
        // mWorkingStatusList and the response's model list.
        usbInfo.usbPortsView[0] = mBinding.typec1Iv;
        usbInfo.usbPortsView[1] = mBinding.typec2Iv;
        usbInfo.usbStates[0] = mBinding.usbStateLeft;
        usbInfo.usbStates[1] = mBinding.usbStateRight;
        usbInfo.protocols[0] = mBinding.typec1Protocol;
        usbInfo.protocols[1] = mBinding.typec2Protocol;
        usbInfo.powers[0] = mBinding.typec1Power;
        usbInfo.powers[1] = mBinding.typec2Power;
        mBinding.getBase().isBatteryCare.set(false);
        mBinding.getBase().standbyShowBool.set(true);
        mBinding.getBase().workingShowBool.set(false);

        // onCreate runs on the UI thread, so this block runs at once and sets the default labels
        // and standby icons before the first reply.
        runOnUiThread(() -> {
            mBinding.typec1Tv.setText("Type-C1");
            mBinding.typec2Tv.setText("Type-C2");
            mBinding.minuteTv.setText("分");
            mBinding.hourTv.setText("时");
            mBinding.getBase().remainEleBool.set("剩余电量");
            mBinding.chargeIv.setImageResource(R.drawable.ic_testvpb40_s);
            usbInfo.usbPortsView[0].setImageResource(R.drawable.ic_testvpb40_standby);
            usbInfo.usbPortsView[1].setImageResource(R.drawable.ic_testvpb40_standby);
        });

        // Builds the remaining-time description from the bound hour and minute values when the
        // view gains accessibility focus. The elapsed charge time is added only when the label
        // equals the one set in the charging branch of updateUI(PS200DCStatusResp).
        mBinding.lastTime.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (info.isAccessibilityFocused()) {
                    info.setContentDescription((mBinding.getBase().workingShowBool.get() ? mBinding.getBase().remainTvBool.get() + "为" : "")
                            + (mBinding.getBase().hourTimeShowBool.get() ? mBinding.getBase().hourBool.get() + "时" : "")
                            + (mBinding.getBase().minuteTimeShowBool.get() ? mBinding.getBase().minuteBool.get() + "分" : "")
                            + ": " + (Objects.equals(mBinding.getBase().remainTvBool.get(), "充电剩余时间") ? mBinding.getBase().chargeTime.get() : ""));
                }
            }
        });

        // Turns off live-region announcements for the percentage and reads it once on focus, with
        // an empty description until a percentage exists.
        mBinding.percent.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (info.isAccessibilityFocused()) {
                    info.setLiveRegion(View.ACCESSIBILITY_LIVE_REGION_NONE);
                    info.setContentDescription(mBinding.getBase().percentageString.get() != null ? "剩余电量为" + mBinding.getBase().percentageString.get() : "");
                }
            }
        });

        // Builds the Type-C1 description from the cached port state. A validID of -1 reads as
        // input and anything else as output. Voltage and power are rounded to the nearest whole
        // unit from thousandths: 5200 gives (5200+500)/1000 = 5 and 5600 gives 6. Power uses its
        // absolute value so a negative reading gives a positive number.
        mBinding.c1Layout.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                String is;
                String protocol;
                if (mBinding.getBase().mWorkingStatusList.get(0).validIDBool) {
                    is = "C1为" + (mBinding.getBase().mWorkingStatusList.get(0).validID == -1 ? "输入" : "输出");
                    protocol = mBinding.getBase().chargingProtocol[mBinding.getBase().mWorkingStatusList.get(0).fastChargeProtocol];
                    int voltage = ((mBinding.getBase().mWorkingStatusList.get(0).outputVoltage + 500) / 1000);
                    int power = ((Math.abs(mBinding.getBase().mWorkingStatusList.get(0).outputPower) + 500) / 1000);
                    protocol = protocol + ": " + voltage + "伏" + power + "瓦";
                } else {
                    is = "C1未连接";
                    protocol = "";
                }
                info.setLiveRegion(View.ACCESSIBILITY_LIVE_REGION_NONE);
                info.setContentDescription(is + ": " + protocol);
            }
        });

        // Same description for Type-C2, read from index 1 of mWorkingStatusList.
        mBinding.c2Layout.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                String is;
                String protocol;
                if (mBinding.getBase().mWorkingStatusList.get(1).validIDBool) {
                    is = "C2为" + (mBinding.getBase().mWorkingStatusList.get(1).validID == -1 ? "输入" : "输出");
                    protocol = mBinding.getBase().chargingProtocol[mBinding.getBase().mWorkingStatusList.get(1).fastChargeProtocol];
                    int voltage = ((mBinding.getBase().mWorkingStatusList.get(1).outputVoltage + 500) / 1000);
                    int power = ((Math.abs(mBinding.getBase().mWorkingStatusList.get(1).outputPower) + 500) / 1000);
                    protocol = protocol + ": " + voltage + "伏" + power + "瓦";
                } else {
                    is = "C2未连接";
                    protocol = "";
                }
                info.setLiveRegion(View.ACCESSIBILITY_LIVE_REGION_NONE);
                info.setContentDescription(is + ": " + protocol);
            }
        });

        // Each option row is announced as a checkable item. Rows 0 to 4 take their state from
        // oldSetOptions, and row 5 from findDevice. finalI is copied because the lambda needs an
        // effectively final index.
        for (int i = 0; i < 6; i++) {
            int finalI = i;
            usbInfo.options[i].setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setCheckable(true);
                    if (finalI != 5) {
                        info.setChecked((mBinding.getBase().oldSetOptions[finalI]) == 1);
                    } else {
                        info.setChecked(mBinding.getBase().findDevice);
                    }
                }

                @Override
                public void onInitializeAccessibilityEvent(@NonNull View host, @NonNull AccessibilityEvent event) {
                    super.onInitializeAccessibilityEvent(host, event);
                    if (finalI != 5) {
                        event.setChecked((mBinding.getBase().oldSetOptions[finalI]) == 1);
                    } else {
                        event.setChecked(mBinding.getBase().findDevice);
                    }
                }
            });
        }

        // The cached percentage is a string; if it does not parse, the stack trace is printed and
        // progress stays 0, which selects the lowest color band.
        int progress = 0;
        try {
            progress = Integer.parseInt(mCurrentDeviceInfo.getCH1WorkPercentage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Color bands: above 75, above 20, above 10, and the rest. For example, 50 falls in the
        // second band and 10 in the last. updateUI(PS200DCStatusResp) repeats the same thresholds.
        if (progress > 75) {
            mBinding.waveview.setWaveColor(getResources().getColor(R.color.startColor90), getResources().getColor(R.color.endColor90));
            mBinding.waveview.setWaveColorBg(getResources().getColor(R.color.startColor90_bg), getResources().getColor(R.color.endColor90_bg));
        } else if (progress > 20) {
            mBinding.waveview.setWaveColor(getResources().getColor(R.color.startColor75), getResources().getColor(R.color.endColor75));
            mBinding.waveview.setWaveColorBg(getResources().getColor(R.color.startColor75_bg), getResources().getColor(R.color.endColor75_bg));
        } else if (progress > 10) {
            mBinding.waveview.setWaveColor(getResources().getColor(R.color.startColor20), getResources().getColor(R.color.endColor20));
            mBinding.waveview.setWaveColorBg(getResources().getColor(R.color.startColor20_bg), getResources().getColor(R.color.endColor20_bg));
        } else {
            mBinding.waveview.setWaveColor(getResources().getColor(R.color.startColor10), getResources().getColor(R.color.endColor10));
            mBinding.waveview.setWaveColorBg(getResources().getColor(R.color.startColor10_bg), getResources().getColor(R.color.endColor10_bg));
        }
        mBinding.getBase().percentageString.set(mCurrentDeviceInfo.getCH1WorkPercentage() + "%");
        mBinding.waveview.setProgress(progress);
        // When the cached work state is not "S", each of the first two characters of the binding
        // action sets one port's icon: 'D' shows the out icon, and any other non-'S' character
        // shows the in icon. getBindingAction must therefore hold at least two characters.
        if (!mCurrentDeviceInfo.getWorkState().equals("S")) {
            for (int i = 0; i < 2; i++) {
                int finalI = i;
                if (mCurrentDeviceInfo.getBindingAction().charAt(i) != 'S') {
                    if (mCurrentDeviceInfo.getBindingAction().charAt(i) == 'D') {
                        runOnUiThread(() -> usbInfo.usbPortsView[finalI].setImageResource(R.drawable.ic_testvpb40_type_out));
                    } else {
                        runOnUiThread(() -> usbInfo.usbPortsView[finalI].setImageResource(R.drawable.ic_testvpb40_type_in));
                    }
                }
            }
        }
    }

    /**
     * Every 100 ms, after no initial delay, the pool takes the next queued packet only while
     * connected and passes it, or null, to bleDo. The list is created once and cleared before each
     * pass. A BIND_INFO_CHANGED result shows a toast on each pass that returns it.
     */
    private void connect() {
        List<PacketBase> list = new ArrayList<>();
        mScheduledThreadPool.scheduleAtFixedRate(() -> {
            PacketBase packetBase = null;
            if (mBleMessage.isConnected()) {
                packetBase = mBleMessage.getNextPack();
            }
            list.clear();
            BleMessage.BleState bleState = mBleMessage.bleDo(packetBase, list);
            if (BleMessage.BleState.BIND_INFO_CHANGED == bleState) {
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.the_binding_is_invalid), Toast.LENGTH_LONG).show());
            }
        }, 0, 100, TimeUnit.MILLISECONDS);
    }

    /**
     * All writes to mSwitches and the status icons happen on the UI thread, so reads made in later
     * posted runnables see them in call order.
     */
    private void switchUI(int index, boolean state) {
        runOnUiThread(() -> {
            if (state) {
                mSwitches[index] = true;
                mSwitchesStatus[index].setImageResource(R.drawable.ic_testvpb40_buttom_bright);
            } else {
                mSwitches[index] = false;
                mSwitchesStatus[index].setImageResource(R.drawable.ic_testvpb40_buttom_dark);
            }
        });
    }

    /**
     * Redraws the two port areas only where the new reply differs from the cached
     * mWorkingStatusList entry. A validID of -1 shows the input icon and "IN", 1 shows output and
     * "OUT", and any other value clears the port to standby. The cache is written at the end of
     * each pass, after the comparisons that depend on it.
     */
    private void updateUI(PS200WorkingStatusResp resp) {
        for (int i = 0; i < 2; i++) {
            int finalI = i;
            if (((WorkingStatusModel) resp.getWorkStatusModels().get(i)).validID != mBinding.getBase().mWorkingStatusList.get(i).validID) {
                // Posts to the UI thread; the inner runOnUiThread calls then run at once, because
                // they are already on that thread.
                runOnUiThread(() -> {
                    if (((WorkingStatusModel) resp.getWorkStatusModels().get(finalI)).validID == -1) {
                        runOnUiThread(() -> {
                            usbInfo.usbPortsView[finalI].setImageResource(R.drawable.ic_testvpb40_type_in);
                            usbInfo.usbStates[finalI].setText("IN");
                        });
                    } else if (((WorkingStatusModel) resp.getWorkStatusModels().get(finalI)).validID == 1) {
                        runOnUiThread(() -> {
                            usbInfo.usbPortsView[finalI].setImageResource(R.drawable.ic_testvpb40_type_out);
                            usbInfo.usbStates[finalI].setText("OUT");
                        });
                    } else {
                        usbInfo.usbPortsView[finalI].setImageResource(R.drawable.ic_testvpb40_standby);
                        usbInfo.usbStates[finalI].setText("");
                        usbInfo.powers[finalI].setText("");
                        usbInfo.protocols[finalI].setText("");
                    }
                });
            }
            // Protocol and power text are updated only while the port reports a valid ID; the
            // protocol code indexes the chargingProtocol array.
            if (((WorkingStatusModel) resp.getWorkStatusModels().get(i)).validIDBool) {
                if (((WorkingStatusModel) resp.getWorkStatusModels().get(i)).fastChargeProtocol != mBinding.getBase().mWorkingStatusList.get(i).fastChargeProtocol) {
                    runOnUiThread(() -> usbInfo.protocols[finalI].setText(mBinding.getBase().chargingProtocol[((WorkingStatusModel) resp.getWorkStatusModels().get(finalI)).fastChargeProtocol]));
                }
                // Voltage and power are compared after integer division by 1000, so small changes
                // do not redraw: 5200 to 5900 stays at 5 and leaves the text unchanged, while 5900
                // to 6100 goes from 5 to 6 and redraws.
                if ((((WorkingStatusModel) resp.getWorkStatusModels().get(i)).outputPower / 1000) != (mBinding.getBase().mWorkingStatusList.get(i).outputPower / 1000) || (((WorkingStatusModel) resp.getWorkStatusModels().get(i)).outputVoltage / 1000) != (mBinding.getBase().mWorkingStatusList.get(i).outputVoltage / 1000)) {
                    String str = mBinding.getBase().getVoltagePower(((WorkingStatusModel) resp.getWorkStatusModels().get(i)).outputVoltage, ((WorkingStatusModel) resp.getWorkStatusModels().get(i)).outputPower);
                    runOnUiThread(() -> {
                        usbInfo.powers[finalI].setText(str);
                        usbInfo.protocols[finalI].setVisibility(View.VISIBLE);
                    });
                }
            }
            // Copying the fields here keeps the cache equal to the last reply, which both the next
            // comparison and the accessibility descriptions read.
            mBinding.getBase().mWorkingStatusList.get(i).validID = ((WorkingStatusModel) resp.getWorkStatusModels().get(i)).validID;
            mBinding.getBase().mWorkingStatusList.get(i).validIDBool = ((WorkingStatusModel) resp.getWorkStatusModels().get(i)).validIDBool;
            mBinding.getBase().mWorkingStatusList.get(i).fastChargeProtocol = ((WorkingStatusModel) resp.getWorkStatusModels().get(i)).fastChargeProtocol;
            mBinding.getBase().mWorkingStatusList.get(i).outputVoltage = ((WorkingStatusModel) resp.getWorkStatusModels().get(i)).outputVoltage;
            mBinding.getBase().mWorkingStatusList.get(i).outputPower = ((WorkingStatusModel) resp.getWorkStatusModels().get(i)).outputPower;
        }
    }

    /**
     * Updates the charge level, the remaining-time block and the hint from a DC status reply. The
     * validID byte holds a flag in bit 7 and the percentage in the low 7 bits: 0x85 gives status
     * true and progress 5. state is true when either port reports input (-1), and it selects the
     * hint threshold below.
     */
    private void updateUI(PS200DCStatusResp resp) {
        mBinding.getBase().status = (((((DCStatusModel) resp.getDCStatusModel().get(0)).validID >> 7) & 0x1) == 1);
        boolean state = (mBinding.getBase().mWorkingStatusList.get(0).validID == -1) || (mBinding.getBase().mWorkingStatusList.get(1).validID == -1);
        // The full byte is compared, so a change only in the bit 7 flag also redraws the level
        // with the same percentage.
        if (mBinding.getBase().percentage != ((DCStatusModel) resp.getDCStatusModel().get(0)).validID) {
            mBinding.getBase().percentage = ((DCStatusModel) resp.getDCStatusModel().get(0)).validID;
            int progress = mBinding.getBase().percentage & 0x7F;
            runOnUiThread(() -> {
                if (progress > 75) {
                    mBinding.waveview.setWaveColor(getResources().getColor(R.color.startColor90), getResources().getColor(R.color.endColor90));
                    mBinding.waveview.setWaveColorBg(getResources().getColor(R.color.startColor90_bg), getResources().getColor(R.color.endColor90_bg));
                } else if (progress > 20) {
                    mBinding.waveview.setWaveColor(getResources().getColor(R.color.startColor75), getResources().getColor(R.color.endColor75));
                    mBinding.waveview.setWaveColorBg(getResources().getColor(R.color.startColor75_bg), getResources().getColor(R.color.endColor75_bg));
                } else if (progress > 10) {
                    mBinding.waveview.setWaveColor(getResources().getColor(R.color.startColor20), getResources().getColor(R.color.endColor20));
                    mBinding.waveview.setWaveColorBg(getResources().getColor(R.color.startColor20_bg), getResources().getColor(R.color.endColor20_bg));
                } else {
                    mBinding.waveview.setWaveColor(getResources().getColor(R.color.startColor10), getResources().getColor(R.color.endColor10));
                    mBinding.waveview.setWaveColorBg(getResources().getColor(R.color.startColor10_bg), getResources().getColor(R.color.endColor10_bg));
                    // Zero percent adds the low-power icon and hint on top of the lowest color
                    // band.
                    if (progress == 0) {
                        mBinding.lowerIv.setImageResource(R.drawable.ic_testvpb40_lowpower);
                        mBinding.hintTv.setText(R.string.testv_low_power);
                        mBinding.lowerIv.setVisibility(View.VISIBLE);
                        mBinding.hintTv.setVisibility(View.VISIBLE);
                    }
                }
                mBinding.getBase().percentageString.set(progress + "%");
                mBinding.waveview.setProgress(progress);
            });
        }
        // This block runs when more than 1000 ms have passed since its last run, or sooner when
        // maximumPower changes. The sign of maximumPower picks the branch: 0 shows the plain
        // charge level, negative values the discharge time, and positive values the charge time
        // with its arrow.
        if ((System.currentTimeMillis() - mTimeMillis > 1000) || ((DCStatusModel) resp.getDCStatusModel().get(0)).maximumPower != mBinding.getBase().maximumPowerLiveInt) {
            mTimeMillis = System.currentTimeMillis();
            mBinding.getBase().maximumPowerLiveInt = ((DCStatusModel) resp.getDCStatusModel().get(0)).maximumPower;
            Log.d("时间", mBinding.getBase().maximumPowerLiveInt + "-----" + ((DCStatusModel) resp.getDCStatusModel().get(0)).maximumPower);
            if (mBinding.getBase().maximumPowerLiveInt == 0) {
                mBinding.getBase().chargeIvIcon = R.drawable.ic_testvpb40_s;
                mBinding.getBase().remainEle = "剩余电量";
                mBinding.getBase().remainEleShowBool = true;
                mBinding.getBase().remainShowBool = false;
                mBinding.getBase().hourShowBool = false;
                mBinding.getBase().minuteShowBool = false;
                mBinding.getBase().arrowShowBool = false;
                mBinding.getBase().chargeTimeShowBool = false;
                mBinding.getBase().hour = "";
                mBinding.getBase().minute = "";
            } else {
                // A minute value of "5" from getLastTimeMinute replaces the time with a near-empty
                // message; otherwise the hour and minute strings decide what shows. For example,
                // hour "00" with minute "30" shows minutes only, "02" with "00" shows hours only,
                // and "00" with "00" falls back to the plain level.
                if (mBinding.getBase().maximumPowerLiveInt < 0) {
                    if (!mBinding.getBase().getLastTimeMinute(mBinding.getBase().maximumPowerLiveInt).equals("5")) {
                        if (mBinding.getBase().maximumPowerLiveInt != 0) {
                            mBinding.getBase().chargeIvIcon = R.drawable.ic_testvpb40_discharge;
                            mBinding.getBase().remainTv = "放电剩余时间";
                            mBinding.getBase().arrowShowBool = false;
                            mBinding.getBase().chargeTimeShowBool = false;
                            mBinding.getBase().hour = mBinding.getBase().getLastTimeHour(mBinding.getBase().maximumPowerLiveInt);
                            mBinding.getBase().minute = mBinding.getBase().getLastTimeMinute(mBinding.getBase().maximumPowerLiveInt);
                            if (mBinding.getBase().getLastTimeHour(mBinding.getBase().maximumPowerLiveInt).equals("00")) {
                                if (!mBinding.getBase().getLastTimeMinute(mBinding.getBase().maximumPowerLiveInt).equals("00")) {
                                    mBinding.getBase().hourShowBool = false;
                                    mBinding.getBase().minuteShowBool = true;
                                    mBinding.getBase().remainEleShowBool = false;
                                    mBinding.getBase().remainShowBool = true;
                                } else {
                                    mBinding.getBase().hourShowBool = false;
                                    mBinding.getBase().minuteShowBool = false;
                                    mBinding.getBase().remainEleShowBool = true;
                                    mBinding.getBase().remainShowBool = false;
                                }
                            } else if (!mBinding.getBase().getLastTimeMinute(mBinding.getBase().maximumPowerLiveInt).equals("00")) {
                                mBinding.getBase().hourShowBool = true;
                                mBinding.getBase().minuteShowBool = true;
                                mBinding.getBase().remainEleShowBool = false;
                                mBinding.getBase().remainShowBool = true;
                            } else {
                                mBinding.getBase().hourShowBool = true;
                                mBinding.getBase().minuteShowBool = false;
                                mBinding.getBase().remainEleShowBool = false;
                                mBinding.getBase().remainShowBool = true;
                            }
                        }
                    } else {
                        mBinding.getBase().arrowShowBool = false;
                        mBinding.getBase().chargeTimeShowBool = false;
                        if (mBinding.getBase().maximumPowerLiveInt != 0) {
                            mBinding.getBase().remainEleShowBool = true;
                            mBinding.getBase().remainShowBool = false;
                            mBinding.getBase().hourShowBool = false;
                            mBinding.getBase().minuteShowBool = false;
                            mBinding.getBase().chargeIvIcon = R.drawable.ic_testvpb40_charge_s;
                            mBinding.getBase().remainEle = "电量即将耗尽，请及时充电";
                        }
                    }
                }
                // The same layout rules as the discharge branch, plus the charge label, the arrow,
                // and an arrow direction that follows chargeTimeShow. A minute value of "5" shows
                // the near-full message.
                if (mBinding.getBase().maximumPowerLiveInt > 0) {
                    if (!mBinding.getBase().getLastTimeMinute(mBinding.getBase().maximumPowerLiveInt).equals("5")) {
                        if (mBinding.getBase().maximumPowerLiveInt != 0) {
                            mBinding.getBase().chargeIvIcon = R.drawable.ic_testvpb40_charge;
                            mBinding.getBase().remainTv = "充电剩余时间";
                            runOnUiThread(() -> {
                                if (mBinding.getBase().chargeTimeShow) {
                                    mBinding.leftArrow.setImageResource(R.drawable.ic_testvpb40_left_arrow);
                                } else {
                                    mBinding.leftArrow.setImageResource(R.drawable.ic_testvpb40_right_arrow);
                                }
                            });
                            mBinding.getBase().arrowShowBool = true;
                            mBinding.getBase().chargeTimeShowBool = true;
                            mBinding.getBase().hour = mBinding.getBase().getLastTimeHour(mBinding.getBase().maximumPowerLiveInt);
                            mBinding.getBase().minute = mBinding.getBase().getLastTimeMinute(mBinding.getBase().maximumPowerLiveInt);
                            if (mBinding.getBase().getLastTimeHour(mBinding.getBase().maximumPowerLiveInt).equals("00")) {
                                if (!mBinding.getBase().getLastTimeMinute(mBinding.getBase().maximumPowerLiveInt).equals("00")) {
                                    mBinding.getBase().hourShowBool = false;
                                    mBinding.getBase().minuteShowBool = true;
                                    mBinding.getBase().remainEleShowBool = false;
                                    mBinding.getBase().remainShowBool = true;
                                } else {
                                    mBinding.getBase().hourShowBool = false;
                                    mBinding.getBase().minuteShowBool = false;
                                    mBinding.getBase().remainEleShowBool = true;
                                    mBinding.getBase().remainShowBool = false;
                                }
                            } else if (!mBinding.getBase().getLastTimeMinute(mBinding.getBase().maximumPowerLiveInt).equals("00")) {
                                mBinding.getBase().hourShowBool = true;
                                mBinding.getBase().minuteShowBool = true;
                                mBinding.getBase().remainEleShowBool = false;
                                mBinding.getBase().remainShowBool = true;
                            } else {
                                mBinding.getBase().hourShowBool = true;
                                mBinding.getBase().minuteShowBool = false;
                                mBinding.getBase().remainEleShowBool = false;
                                mBinding.getBase().remainShowBool = true;
                            }
                        }
                    } else {
                        mBinding.getBase().arrowShowBool = false;
                        mBinding.getBase().chargeTimeShowBool = false;
                        if (mBinding.getBase().maximumPowerLiveInt != 0) {
                            mBinding.getBase().remainEleShowBool = true;
                            mBinding.getBase().remainShowBool = false;
                            mBinding.getBase().hourShowBool = false;
                            mBinding.getBase().minuteShowBool = false;
                            mBinding.getBase().chargeIvIcon = R.drawable.ic_testvpb40_discharge_s;
                            mBinding.getBase().remainEle = "电量即将充满";
                        }
                    }
                }
                // The override applies when the status flag is set or the upper 16 bits of hintInt
                // are at least 1. hintInt still holds the value from the previous reply here,
                // because it is updated further down. An output port shows the time area without
                // the arrow. An input port then switches to the full-charge message, and because
                // that check runs second, it wins when both ports are active.
                if (mBinding.getBase().status || ((mBinding.getBase().hintInt >> 16) & 0xFFFF) >= 1) {
                    if (mBinding.getBase().mWorkingStatusList.get(0).validID == 1 || mBinding.getBase().mWorkingStatusList.get(1).validID == 1) {
                        mBinding.getBase().remainEleShowBool = false;
                        mBinding.getBase().remainShowBool = true;
                        mBinding.getBase().arrowShowBool = false;
                        mBinding.getBase().chargeTimeShowBool = false;
                    }
                    if (mBinding.getBase().mWorkingStatusList.get(0).validID == -1 || mBinding.getBase().mWorkingStatusList.get(1).validID == -1) {
                        mBinding.getBase().remainEleShowBool = true;
                        mBinding.getBase().remainShowBool = false;
                        mBinding.getBase().arrowShowBool = false;
                        mBinding.getBase().chargeTimeShowBool = false;
                        mBinding.getBase().hourShowBool = false;
                        mBinding.getBase().minuteShowBool = false;
                        mBinding.getBase().chargeIvIcon = R.drawable.ic_testvpb40_discharge_s;
                        mBinding.getBase().remainEle = "电量已充满";
                    }
                }
            }
            // The plain fields set above are copied into the bound observables in one place, so
            // the layout gets all of the changes together.
            runOnUiThread(() -> mBinding.chargeIv.setImageResource(mBinding.getBase().chargeIvIcon));
            mBinding.getBase().remainEleBool.set(mBinding.getBase().remainEle);
            mBinding.getBase().remainTvBool.set(mBinding.getBase().remainTv);
            mBinding.getBase().arrowViewShowBool.set(mBinding.getBase().arrowShowBool);
            mBinding.getBase().standbyShowBool.set(mBinding.getBase().remainEleShowBool);
            mBinding.getBase().workingShowBool.set(mBinding.getBase().remainShowBool);
            mBinding.getBase().hourTimeShowBool.set(mBinding.getBase().hourShowBool);
            mBinding.getBase().minuteTimeShowBool.set(mBinding.getBase().minuteShowBool);
            mBinding.getBase().hourTvShowBool.set(mBinding.getBase().hourShowBool);
            mBinding.getBase().minuteTvShowBool.set(mBinding.getBase().minuteShowBool);
            mBinding.getBase().hourBool.set(mBinding.getBase().hour);
            mBinding.getBase().minuteBool.set(mBinding.getBase().minute);
            // The elapsed charge time shows only when the arrow and time area are visible and the
            // user has opened it with onClickLastTime. A voltage of 0 keeps the previous text
            // instead of clearing it.
            if (mBinding.getBase().arrowShowBool && mBinding.getBase().remainShowBool && mBinding.getBase().chargeTimeShow) {
                if (((DCStatusModel) resp.getDCStatusModel().get(0)).voltage != 0) {
                    mBinding.getBase().chargeTime.set("已充电时间：" + mBinding.getBase().getTime(((DCStatusModel) resp.getDCStatusModel().get(0)).voltage));
                }
            } else {
                mBinding.getBase().chargeTime.set("");
            }
            mBinding.getBase().chargeTimeViewShowBool.set(mBinding.getBase().chargeTimeShowBool);
        }
        // The hint refreshes only when the current word differs from the cached hintInt and
        // voltage is nonzero. Its upper 16 bits are a level: with an input port the hint shows
        // above 0, otherwise above 2. For example, 0x00030000 shows the hint in both cases, while
        // 0x00010000 shows it only when a port is input. Protocol and power texts are hidden while
        // the hint is shown.
        if (((DCStatusModel) resp.getDCStatusModel().get(0)).voltage != 0) {
            if (mBinding.getBase().hintInt != ((DCStatusModel) resp.getDCStatusModel().get(0)).current) {
                mBinding.getBase().hintInt = ((DCStatusModel) resp.getDCStatusModel().get(0)).current;
                // A copy of state made for the posted lambda, which cannot capture a variable that
                // is not effectively final.
                boolean finalState = state;
                runOnUiThread(() -> {
                    if (finalState) {
                        if (((((DCStatusModel) resp.getDCStatusModel().get(0)).current >> 16) & 0xFFFF) > 0) {
                            mBinding.lowerIv.setImageResource(R.drawable.ic_testvpb40_temp);
                            mBinding.hintTv.setText(R.string.testv_hight_temp);
                            mBinding.lowerIv.setVisibility(View.VISIBLE);
                            mBinding.hintTv.setVisibility(View.VISIBLE);
                            mBinding.typec1Protocol.setVisibility(View.INVISIBLE);
                            mBinding.typec2Protocol.setVisibility(View.INVISIBLE);
                            mBinding.typec1Power.setVisibility(View.INVISIBLE);
                            mBinding.typec2Power.setVisibility(View.INVISIBLE);
                        } else {
                            mBinding.lowerIv.setVisibility(View.INVISIBLE);
                            mBinding.hintTv.setVisibility(View.INVISIBLE);
                            mBinding.typec1Protocol.setVisibility(View.VISIBLE);
                            mBinding.typec2Protocol.setVisibility(View.VISIBLE);
                            mBinding.typec1Power.setVisibility(View.VISIBLE);
                            mBinding.typec2Power.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (((((DCStatusModel) resp.getDCStatusModel().get(0)).current >> 16) & 0xFFFF) > 2) {
                            mBinding.lowerIv.setImageResource(R.drawable.ic_testvpb40_temp);
                            mBinding.hintTv.setText("稍等系统降温后，将继续放电");
                            mBinding.lowerIv.setVisibility(View.VISIBLE);
                            mBinding.hintTv.setVisibility(View.VISIBLE);
                            mBinding.typec1Protocol.setVisibility(View.INVISIBLE);
                            mBinding.typec2Protocol.setVisibility(View.INVISIBLE);
                            mBinding.typec1Power.setVisibility(View.INVISIBLE);
                            mBinding.typec2Power.setVisibility(View.INVISIBLE);
                        } else {
                            mBinding.lowerIv.setVisibility(View.INVISIBLE);
                            mBinding.hintTv.setVisibility(View.INVISIBLE);
                            mBinding.typec1Protocol.setVisibility(View.VISIBLE);
                            mBinding.typec2Protocol.setVisibility(View.VISIBLE);
                            mBinding.typec1Power.setVisibility(View.VISIBLE);
                            mBinding.typec2Power.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Click handlers bound from the layout. Each option handler stores its row index as a string
     * before calling userSetOptions, and that index must match the row's position in
     * usbInfo.options and mSwitches.
     */
    public class Presenter {
        public void onClickBackItem(View view) {
            finish();
        }

        public void onClickBatteryCare(View view) {
            mBinding.getBase().setOptionsIndex = "0";
            userSetOptions();
        }

        public void onClickComfortMode(View view) {
            mBinding.getBase().setOptionsIndex = "4";
            userSetOptions();
        }

        public void onClickOperation(View view) {
            mBinding.getBase().setOptionsIndex = "1";
            userSetOptions();
        }

        public void onClickTouchKey(View view) {
            mBinding.getBase().setOptionsIndex = "2";
            userSetOptions();
        }

        public void onClickLightsOff(View view) {
            mBinding.getBase().setOptionsIndex = "3";
            userSetOptions();
        }

        /**
         * Toggles locating. Starting sends a FindDeviceSetReq with time 0x0F, lights row 5 and
         * starts a 15 second countdown with 1 second ticks that turns the row off locally when it
         * ends. Stopping cancels the countdown and sends time 0. A 0x9F reply with state 1 can
         * also end it early.
         */
        public void onClickLocation(View view) {
            setVibrator();
            FindDeviceSetReq mFindDeviceSetReq = new FindDeviceSetReq();
            if (!mBinding.getBase().findDevice) {
                mBinding.getBase().findDevice = true;
                mFindDeviceSetReq.setTime(0x0F);
                mBleMessage.putPackBaseUser(mFindDeviceSetReq);
                switchUI(5, true);
                // The countdown clears its own reference in onFinish, so a later tap sees null and
                // creates a new timer instead of reusing a finished one.
                positionTimer = new CountDownTimer(15 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (positionTimer != null) {
                            positionTimer.cancel();
                            positionTimer = null;
                        }
                        switchUI(5, false);
                        mBinding.getBase().findDevice = false;
                    }
                };
                positionTimer.start();

            } else {
                if (positionTimer != null) {
                    positionTimer.cancel();
                    positionTimer = null;
                }
                mBinding.getBase().findDevice = false;
                mFindDeviceSetReq.setTime(0);
                mBleMessage.putPackBaseUser(mFindDeviceSetReq);
                switchUI(5, false);
            }
        }

        /**
         * Toggles the elapsed charge-time view and arrow. The next DC status pass reads
         * chargeTimeShow to choose the arrow and decide whether to fill chargeTime.
         */
        public void onClickLastTime(View view) {
            setVibrator();
            mBinding.getBase().chargeTimeShow = !mBinding.getBase().chargeTimeShow;
            runOnUiThread(() -> {
                if (mBinding.getBase().chargeTimeShow) {
                    mBinding.chargeTime.setVisibility(View.VISIBLE);
                    mBinding.leftArrow.setImageResource(R.drawable.ic_testvpb40_left_arrow);
                } else {
                    mBinding.chargeTime.setVisibility(View.GONE);
                    mBinding.leftArrow.setImageResource(R.drawable.ic_testvpb40_right_arrow);
                }
            });
        }
    }

    /**
     * Starts a 1 second idle counter each time the user leaves the screen. Any earlier timer is
     * cancelled first, so only one counter ever increments taskTime.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        Timer oldTimer = timer;
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        timer = new Timer();
        timer.schedule(new MyTimerTask(), 0, 1000);
    }

    /**
     * The field is cleared before the old timer is cancelled, so a task still running sees null
     * and does not touch the timer. The idle count restarts from 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Timer oldTimer = timer;
        timer = null;
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        if (mBinding != null) {
            mBinding.getBase().taskTime = 0;
        }
    }

    /**
     * Adds one to taskTime per second while the screen is in the background. Once the count passes
     * 1200 (just over 20 minutes), it stops itself, disconnects, puts the message layer in idle
     * and shuts down the polling pool. If mBinding is already null after onDestroy, it cancels
     * itself instead.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            if (mBinding != null) {
                mBinding.getBase().taskTime++;
                if (mBinding.getBase().taskTime > 1200) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    mBleMessage.disConnectDevice();
                    mBleMessage.startIdle();
                    if (mScheduledThreadPool != null) {
                        mScheduledThreadPool.shutdown();
                        mScheduledThreadPool = null;
                    }
                }
            } else {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        }
    }

    /**
     * Cancels the countdowns and stops the polling pool. The binding is unbound on a separate
     * thread after a 100 ms sleep, and mBinding becomes null only then. The idle timer is not
     * cancelled here; MyTimerTask ends itself once it sees mBinding is null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (positionTimer != null) {
            positionTimer.cancel();
            positionTimer = null;
        }
        if (mScheduledThreadPool != null) {
            mScheduledThreadPool.shutdown();
            mScheduledThreadPool = null;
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

    /**
     * Groups views by index: two entries per port array, with 0 for Type-C1 and 1 for Type-C2, and
     * six option rows in the order mSwitches uses.
     */
    static class USBInfo {
        public ImageView[] usbPortsView = new ImageView[2];
        public TextView[] usbStates = new TextView[2];
        public TextView[] protocols = new TextView[2];
        public TextView[] powers = new TextView[2];
        public LinearLayout[] options = new LinearLayout[6];
    }

}
