/*
 * Drives the screen for one Bluetooth power bank: it queues status and parameter requests, polls
 * the link every 200 ms, and turns each reply into UI updates. Replies arrive in onBleByte, which
 * routes them by command byte to updateUI, upUI, the activation-date flow or the firmware-version
 * flow. Setting changes start from the Presenters click handlers, which edit setNewData and queue
 * a write. The reply to that write either commits the edit into setData or rolls it back. A
 * background timer started when the user leaves the app shuts the link down after a long idle
 * period, and onResume then closes the screen.
 */
package com.belbefen.isdlink.device.pb.pb20w;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.aigestudio.wheelpicker.WheelPicker;
import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.BleCallBack;
import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.ble.BleMessageCallBack;
import com.belbefen.isdlink.ble.DebugCallback;
import com.belbefen.isdlink.ble.MyBluetoothDevice;
import com.belbefen.isdlink.ble.PacketBase;
import com.belbefen.isdlink.ble.PacketGather;
import com.belbefen.isdlink.ble.packet.ps200.ActivationDateReq;
import com.belbefen.isdlink.ble.packet.ps200.ActivationDateSetReq;
import com.belbefen.isdlink.ble.packet.ps200.FindDeviceSetReq;
import com.belbefen.isdlink.ble.packet.ps200.PB10DWWorkingStatusReq;
import com.belbefen.isdlink.ble.packet.ps200.PB10DWWorkingStatusResp;
import com.belbefen.isdlink.ble.packet.universals.ParameterReq;
import com.belbefen.isdlink.ble.packet.universals.SingleByteSetReq;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.databinding.ActivityPb20wBinding;
import com.belbefen.isdlink.device.pb.pb40.ViewAnimation;
import com.belbefen.isdlink.device.util.BaseActivity;
import com.belbefen.isdlink.device.util.Debug;
import com.belbefen.isdlink.device.util.DebugShow;
import com.belbefen.isdlink.device.util.Presenters;
import com.belbefen.isdlink.device.util.PublicUIHandling;
import com.belbefen.isdlink.net.UpgradeAllOTADialog;
import com.belbefen.isdlink.net.UpgradeOTACallBack;
import com.belbefen.isdlink.universalview.dialog.SettingValueDialog;
import com.belbefen.isdlink.util.Constants;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class PB20WActivity extends BaseActivity implements BleCallBack, BleMessageCallBack, UpgradeOTACallBack {
    private ActivityPb20wBinding mB;
    /**
     * Holds the six toggles by protocol slot, filled in initUI: 0 battery, 1 beep, 2 power, 3
     * lamp, 4 auto close, 5 fast charging; the same indices are used in setData, setNewData and
     * upUI.
     */
    private final Switch[] mSwitches = new Switch[6];
    private final PacketGather mPacketGather = new PacketGather();
    private boolean[] usbBools = {false, false};
    private final USBInfo USBInfo = new USBInfo();
    private ObjectAnimator animator;
    private boolean flashBool = false;
    private boolean setBleCallBackBool = false;
    /**
     * Grows without limit as debug lines arrive; presenters' DebugShow hook replaces it with the
     * result of duBugNotify.
     */
    private String deBugString = "";
    private SettingValueDialog settingValueDialog;
    private String setTingLimitTitle;
    private int setTingLimitDataIndex;
    private List<String> setTingLimitData = new ArrayList<>();
    /**
     * Last settings confirmed by the device, seven slots: 0–5 are switch states (1 = on) and 6 is
     * the sensitivity index 0–2.
     */
    private int[] setData = {0, 0, 0, 0, 0, 0, 0};
    /**
     * Pending settings sent in the next write; on a rejected write they are reset from setData, on
     * an accepted one they are copied into setData.
     */
    private int[] setNewData = {0, 0, 0, 0, 0, 0, 0};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mB = DataBindingUtil.setContentView(this, R.layout.activity_pb20w);
        mB.setBase(new PB20WBase());
        mB.setPresenter(presenters);
        // Any exception during setup closes the screen before the polling loop or the version
        // lookup can run with half-built state.
        try {
            setDebug(new Debug() {
                @Override
                public DebugCallback debugCallback() {
                    return new DebugCallback() {
                        @Override
                        public void setDebugCallback(String bleMessage) {
                            // Each message is appended on the callback's thread, and the text view
                            // is refreshed on the UI thread.
                            deBugString += bleMessage + "\n";
                            runOnUiThread(() -> mB.debugTv.setText(deBugString));
                        }
                    };
                }
            });
            presenters.setDebugShow(new DebugShow() {
                @Override
                public void setDebugShow() {
                    deBugString = duBugNotify();
                }
            });
            // Order matters: the request queues are filled and the connection target is set before
            // connect() starts the polling loop that sends them.
            initData();
            initUI();
            intConnectData();
            connect();
            upV(this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        // Runs only when the setup above succeeded.
        mB.getBase().bleVersion = updateOTAError(mCurrentDeviceInfo.getDeviceModelID() + "");
    }

    private void initUI() {
        setBarColor(getResources().getColor(R.color.b80_background));
        mB.getBase().loadingBool.set(true);
        // With a user name the title reads as the device name followed by the user name in
        // full-width parentheses; otherwise it shows the device name alone.
        if (mCurrentDeviceInfo.getUserName().equals("")) {
            mB.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device);
        } else {
            mB.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device + "（" + mCurrentDeviceInfo.getUserName() + "）");
        }
        USBInfo.usbImgViews[0] = mB.cableLeft;
        USBInfo.usbImgViews[1] = mB.cableRight;
        mB.getBase().cyclesString.set(getResources().getString(R.string.cycles) + "--");
        mB.getBase().versionString.set(getResources().getString(R.string.firmware_version) + "--");
        presenters.debugUIShow.set(false);
        mSwitches[1] = mB.beepSwitch;
        mSwitches[2] = mB.powerSwitch;
        mSwitches[3] = mB.lampSwitch;
        mSwitches[4] = mB.autoCloseSwitch;
        mSwitches[5] = mB.fastChargingSwitch;
        mSwitches[0] = mB.batterySwitch;

        mB.percent.setTypeface(Constants.Ubuntu_Regular);
        mB.symbol.setTypeface(Constants.Ubuntu_Regular);
        // Progress shows the cached CH1 percentage from the stored device info until the first
        // live status reply replaces it; an empty cache leaves it unset.
        mB.progressView.setAttributes(0, 0, 3, 4, Paint.Cap.BUTT);
        mB.progressView.setColors(R.color.pb50dw_progress_bg, R.color.transparent, R.color.transparent, R.color.transparent, R.color.pb50dw_progress_track);
        if (!mCurrentDeviceInfo.getCH1WorkPercentage().equals("")) {
            int isInt = Integer.parseInt(mCurrentDeviceInfo.getCH1WorkPercentage());
            PublicUIHandling.setProgress(mB.progressView, isInt);
            mB.getBase().percentage.set(isInt);
        }
        mB.getBase().batteryCare.set(getResources().getString(R.string.battery_care_disable));

        // When the cached work state is not "S", the first two characters of the binding action
        // choose the icons: character 1 'D' shows wireless on the left, and character 0 'D' shows
        // output on the right (otherwise input).
        if (!mCurrentDeviceInfo.getWorkState().equals("S")) {
            mB.cableLeft.setImageResource(mCurrentDeviceInfo.getBindingAction().charAt(1) == 'D' ? R.drawable.ic_pb20w_wireless : R.drawable.ic_pb20w_location);
            mB.cableRight.setImageResource(mCurrentDeviceInfo.getBindingAction().charAt(0) == 'D' ? R.drawable.ic_pb50dw_out : R.drawable.ic_pb50dw_in);
            mB.statusRight.setText(mCurrentDeviceInfo.getBindingAction().charAt(0) == 'D' ? R.string.output : R.string.input);
        }
    }

    private void connect() {
        List<PacketBase> packets = new ArrayList<>();
        // Runs every 200 ms on the shared scheduler: while connected it takes the next queued
        // packet, otherwise it passes null so bleDo can drive connection handling alone. The
        // packets list is reused and cleared on each tick.
        mScheduledThreadPool.scheduleAtFixedRate(() -> {
            PacketBase packetBase = null;
            if (mBleMessage.isConnected()) {
                packetBase = mBleMessage.getNextPack();
            }
            packets.clear();
            BleMessage.BleState bleState = mBleMessage.bleDo(packetBase, packets);
            // A BIND_INFO_CHANGED result only shows a toast; the loop keeps running.
            if (BleMessage.BleState.BIND_INFO_CHANGED == bleState) {
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.the_binding_is_invalid), Toast.LENGTH_LONG).show());
            }
        }, 0, 200, TimeUnit.MILLISECONDS);
    }

    //配网
    private void intConnectData() {
        mBleMessage.setBleMessageCallBack(this);

        // The target device is set only when no GATT connection exists. If there is no device
        // info, the screen finishes and shows a toast, but startCommConn is still called.
        if (mBleMessage.mBluetoothGatt == null) {
            if (mCurrentDeviceInfo != null) {
                mBleMessage.setCurrentDevice(new MyBluetoothDevice(mCurrentDeviceInfo.getMac(), mCurrentDeviceInfo.getUuid()));
            } else {
                finish();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.failed_device), Toast.LENGTH_LONG).show();
            }
        }
        mBleMessage.startCommConn();
    }

    //初始化蓝牙
    private void initData() {
        // The working-status request is a repeating command. The 0xB3 parameter and 0xA7
        // activation-date requests are once-only entries that onBleByte deletes when their replies
        // arrive.
        mBleMessage.mPackCmdList.add(new PB10DWWorkingStatusReq());
        mBleMessage.putOnceOnlyCmdMap(0xB3, new ParameterReq());
        mBleMessage.putOnceOnlyCmdMap(0xA7, new ActivationDateReq());
    }


    //连接回调
    @Override
    public void setBleCallBack() {
        // Registers this activity only if no callback is set yet, so repeated calls keep the first
        // listener.
        if (mBleMessage.mBleGattCallback.mBleCallBack == null) {
            mBleMessage.mBleGattCallback.setBleCallBack(this);
        }
    }


    @Override
    public void isConnected(boolean isBool) {
        // Shows the loading state and blocks presenter clicks while disconnected.
        mB.getBase().loadingBool.set(!isBool);
        mB.getBase().isConnected = isBool;
        presenters.clickStatus.set(isBool);
    }

    @Override
    public void onBleByte(byte[] value) {
        // Frames whose first byte is 0x31 carry a command word in byte 1; frames starting with
        // 0xE1 carry hardware info; other frames are ignored.
        if (value[0] == 0x31) {
            int cmdWord = value[1] & 0xFF;
            switch (cmdWord) {
                case 0x91:
                    mPacketGather.mPB10DWWorkingStatusResp.parse(value);
                    mBleMessage.setCPackBaseRead(mPacketGather.mPB10DWWorkingStatusResp);
                    updateUI(mPacketGather.mPB10DWWorkingStatusResp);
                    break;
                // Write acknowledgement: status byte 0 restores the pending settings from the
                // confirmed ones and redraws, and any other status commits the pending settings.
                // Either way the user command queue is cleared.
                case 0xB1:
                    mBleMessage.clearPackCmdUserList();
                    if (value[2] == 0) {
                        setNewData = setData.clone();
                        upUI(setNewData);
                    } else {
                        setData = setNewData.clone();
                    }
                    break;
                case 0x9F:
                    mPacketGather.mFindDeviceSetResp.parse(value);
                    mBleMessage.setCPackBaseRead(mPacketGather.mFindDeviceSetResp);
                    mBleMessage.clearPackCmdUserList();
                    // State 1 ends the find-device search early: the left label returns to
                    // "location" and the blinking animation is paused.
                    if (mPacketGather.mFindDeviceSetResp.getState() == 1) {
                        mB.getBase().findDevice = false;
                        runOnUiThread(() -> mB.statusLeft.setText(getResources().getString(R.string.location)));
                        animator.pause();
                    }
                    break;
                case 0xA7:
                    mPacketGather.mActivationDateResp.parse(value);//读取激活时间
                    mBleMessage.deleteOnceOnlyCmd(mPacketGather.mActivationDateResp.getCmdWord());
                    mBleMessage.setCPackBaseRead(mPacketGather.mActivationDateResp);
                    // A stored date of 0 means none was written yet, so the current date is read
                    // from the Date header of an HTTPS response on a worker thread, because
                    // network access cannot run on the main thread.
                    if (mPacketGather.mActivationDateResp.getDate() == 0) {//写入激活时间
                        new Thread(() -> {
                            try {
                                URL url = new URL("https://www.baidu.com");
                                URLConnection connection = url.openConnection();
                                connection.connect();
                                long dateL = connection.getDate();
                                ((HttpURLConnection) connection).disconnect();
                                DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(dateL);
                                String sss = sdf.format(calendar.getTime());
                                String[] splits = sss.split("/");
                                // Packs the date into bits: day in bits 0–4, month in bits 5–8,
                                // and years since 2022 from bit 9. Example 2024/03/15 gives 15 |
                                // 3<<5 | 2<<9 = 15 + 96 + 1024 = 1135.
                                int year = Integer.parseInt(splits[0]) - 2022;
                                int month = Integer.parseInt(splits[1]);
                                int dates = Integer.parseInt(splits[2]);
                                int date = dates | (month << 5) | (year << 9);
                                ActivationDateSetReq mActivationDateSetReq = new ActivationDateSetReq();
                                mActivationDateSetReq.setDate(date);
                                mBleMessage.putPackBaseUser(mActivationDateSetReq);
                                mB.getBase().dateString.set(getResources().getString(R.string.activation_date) + sss);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }).start();
                    } else {
                        mB.getBase().dateString.set(getResources().getString(R.string.activation_date) + mPacketGather.mActivationDateResp.getTime());
                    }
                    break;
                case 0xA5:
                    mPacketGather.mActivationDateSetResp.parse(value);
                    mBleMessage.clearPackCmdUserList();
                    mBleMessage.setCPackBaseRead(mPacketGather.mActivationDateSetResp);
                    break;
                case 0xB3:
                    // Copies every byte after the two header bytes into both setting arrays in
                    // order, so byte 2 becomes slot 0 and byte 8 the sensitivity slot; the array
                    // length limits how many bytes fit.
                    for (int i = 0; i < value.length - 2; i++) {
                        setData[i] = value[i + 2];
                        setNewData[i] = (byte) setData[i];
                    }
                    upUI(setNewData);
                    mBleMessage.deleteOnceOnlyCmd(0xB3);
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                    break;
                case 0xF1:
                    mPacketGather.otaUpgradeCmdResp.parse(value);
                    // A status below 2 puts the link into boot mode for the firmware update.
                    mBleMessage.setBootModeBool(mPacketGather.otaUpgradeCmdResp.getStatus() < 2);//设置是否是Boot模式
                    mBleMessage.clearPackCmdUserList();
                    mBleMessage.setCPackBaseRead(mPacketGather.otaUpgradeCmdResp);
                    break;

            }
        } else if ((value[0] & 0xFF) == 0xE1) {
            mPacketGather.hardwareInfoResp.parse(value);
            mB.getBase().bleVersion = mPacketGather.hardwareInfoResp.getBleMainHardwareVersion() + "." + mPacketGather.hardwareInfoResp.getBleSubHardwareVersion() + "." + mPacketGather.hardwareInfoResp.getBleMainSoftwareVersion() + "." + mPacketGather.hardwareInfoResp.getBleSubSoftwareVersion();
            DeviceData deviceData = new DeviceData();
            deviceData.setDeviceModel(mCurrentDeviceInfo.deviceInfo.DeviceModel);
            deviceData.setDeviceMAC(mCurrentDeviceInfo.getMac());
            deviceData.setUserName(mCurrentDeviceInfo.getUserName());
            deviceData.setDeviceUuid(mCurrentDeviceInfo.getUuid());
            deviceData.setVersion(mB.getBase().bleVersion);
            // Saves the version to every stored device row whose MAC matches this device.
            deviceData.updateAll("deviceMAC = ?", mCurrentDeviceInfo.getMac());
            mBleMessage.scanItemsModel.setVersion(mB.getBase().bleVersion);
            mB.getBase().versionString.set(getResources().getString(R.string.firmware_version) + mB.getBase().bleVersion);
            // The upgrade check runs only for the first hardware-info reply, because
            // upgradeHintBool stays set afterwards.
            if (!upgradeHintBool) {
                upgradeHintBool = true;
                upgradeAllOTA(null, mB.getBase().bleVersion, this);
            }
        }
    }

    /**
     * Expects the clicked row to be a LinearLayout whose first child holds the title TextView at
     * index 1 and, at index 2, a LinearLayout whose first child shows the current value. Any other
     * layout fails the casts.
     */
    private void setTingView(View view) {
        setVibrator();
        LinearLayout valueView = (LinearLayout) view;
        LinearLayout titleValueView = (LinearLayout) valueView.getChildAt(0);
        TextView titleView = (TextView) titleValueView.getChildAt(1);
        LinearLayout keyValueView = (LinearLayout) titleValueView.getChildAt(2);
        TextView keyView = (TextView) keyValueView.getChildAt(0);
        setTingLimitTitle = titleView.getText().toString();
        setTingLimitData.clear();
        setTingLimitData.add(getResources().getString(R.string.inferior));
        setTingLimitData.add(getResources().getString(R.string.medium));
        setTingLimitData.add(getResources().getString(R.string.higher));
        // Picks the dialog's start index from the shown label: a match uses its index and an empty
        // label uses 0. A non-empty label matching no entry keeps the previous index.
        for (int i = 0; i < setTingLimitData.size(); i++) {
            if (setTingLimitData.get(i).equals(keyView.getText().toString())) {
                setTingLimitDataIndex = i;
                break;
            } else if (keyView.getText().toString().equals("")) {
                setTingLimitDataIndex = 0;
                continue;
            }
        }
        // On confirm, the chosen wheel position goes into setNewData slot 6, and the full
        // seven-value array is queued in one write; the reply to it (0xB1) commits or rolls it
        // back.
        settingValueDialog = new SettingValueDialog(this, setTingLimitTitle, setTingLimitData, setTingLimitDataIndex, "", v1 -> {
            WheelPicker wheelPicker = settingValueDialog.getWheelPicker();
            String dataString = (String) wheelPicker.getData().get(wheelPicker.getCurrentItemPosition());
            setTingLimitDataIndex = wheelPicker.getCurrentItemPosition();
            keyView.setText(dataString);
            setNewData[6] = setTingLimitDataIndex;
            SingleByteSetReq mSingleByteSetReq = new SingleByteSetReq();
            mSingleByteSetReq.dataS = setNewData;
            mBleMessage.putPackBaseUser(mSingleByteSetReq);
            settingValueDialog.dismiss();
            settingValueDialog = null;
        });
    }

    @Override
    public void UpgradeState(boolean isEnd, UpgradeAllOTADialog.CallBackInfo callBackInfo) {
        // When the update ends, the request queues are refilled and the connection restarted,
        // since the update flow cleared them; otherwise the update is retried with the given info.
        if (isEnd) {
            initData();
            intConnectData();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            isReUpdate = false;
        } else {
            updateOTAAgain(callBackInfo);
        }
    }

    /**
     * Redraws every setting from a seven-value array on the UI thread. Slots 0–5 set the switches
     * (checked only when the value is exactly 1), and slot 6 maps 0/1/2 to low/medium/higher text.
     * Any other value shows an empty label.
     */
    public void upUI(int[] intData) {
        runOnUiThread(() -> {
            for (int i = 0; i < 7; i++) {
                if (i != 6) {
                    mSwitches[i].setChecked(intData[i] == 1);
                } else {
                    String value;
                    switch (intData[i]) {
                        case 0:
                            value = getResources().getString(R.string.inferior);
                            break;
                        case 1:
                            value = getResources().getString(R.string.medium);
                            break;
                        case 2:
                            value = getResources().getString(R.string.higher);
                            break;
                        default:
                            value = "";
                            break;
                    }
                    mB.shakeSensitivityLimit.setText(value);
                }
            }
        });
    }

    /**
     * Keeps the left and right cable icons, assigned in initUI.
     */
    static class USBInfo {
        public ImageView[] usbImgViews = new ImageView[2];
    }

    /**
     * Compares each field with the previous reply in workData and redraws only what changed, then
     * stores a clone of this reply as the new baseline. If cloning fails, the old baseline stays,
     * so the same changes are redrawn next time.
     */
    private void updateUI(PB10DWWorkingStatusResp updateUI) {
        if (mB.getBase().workData.getBatteryPercentage() != updateUI.getBatteryPercentage()) { //更新电池电量
            // The battery byte holds a flag in bit 7 and the percent in bits 0–6. Example 0xE4:
            // bit 7 is 1, so status is true, and 0xE4 & 0x7F = 100 percent. When the flag is set,
            // the right side shows "charge done".
            mB.getBase().status = (((updateUI.getBatteryPercentage() >> 7) & 1) == 1);
            int batteryPercentage = (updateUI.getBatteryPercentage() & 0x7F);
            runOnUiThread(() -> {
                PublicUIHandling.setProgress(mB.progressView, batteryPercentage);
                mB.getBase().percentage.set(batteryPercentage);
                if (mB.getBase().status) {
                    mB.protocolRight.setText(getResources().getString(R.string.charge_done));
                    mB.powerRight.setText("");
                }
            });
        }
        if (mB.getBase().workData.getPhoneWirelessChargingLogo() != updateUI.getPhoneWirelessChargingLogo()) {
            runOnUiThread(() -> {
                mB.cableLeft.setImageResource(updateUI.getPhoneWirelessChargingLogo() == 1 ? R.drawable.ic_pb20w_wireless : R.drawable.ic_pb20w_location);
                mB.statusLeft.setText(updateUI.getPhoneWirelessChargingLogo() != 1 ? getResources().getString(R.string.location) : "");
                mB.getBase().isLocation = updateUI.getPhoneWirelessChargingLogo() != 1;
            });
        }
        // Powers are compared after dividing by 100, so small changes are not redrawn. Example:
        // 1250 and 1299 both give 12, so no redraw; 1300 gives 13 and triggers one.
        if (updateUI.getPhoneWirelessChargingLogo() == 1 && (updateUI.getPhonePower() / 100 != mB.getBase().workData.getPhonePower() / 100)) {
            runOnUiThread(() -> mB.statusLeft.setText(mB.getBase().getPower(updateUI.getPhonePower())));
            mB.getBase().isLocation = false;
        }
        if (mB.getBase().workData.getValidIDBool() != updateUI.getValidIDBool()) {
            runOnUiThread(() -> {
                if (updateUI.getValidIDBool()) {
                    mB.cableRight.setImageResource(updateUI.getCPortLogo() == 1 ? R.drawable.ic_pb50dw_out : R.drawable.ic_pb50dw_in);
                    mB.statusRight.setText(updateUI.getCPortLogo() == 1 ? R.string.output : R.string.input);
                } else {
                    mB.cableRight.setImageResource(R.drawable.ic_pb50dw_no);
                    mB.statusRight.setText(R.string.no_connect);
                    mB.protocolRight.setText("");
                    mB.powerRight.setText("");
                    mB.getBase().chargeTime.set("");
                }
            });
        }
        // Port protocol, power and charge time refresh only while a valid ID is present and the
        // battery flag is clear. The protocol value indexes chargingProtocol directly.
        if (updateUI.getValidIDBool() && !mB.getBase().status) {
            if (mB.getBase().workData.getCPortProtocol() != updateUI.getCPortProtocol()) {
                runOnUiThread(() -> mB.protocolRight.setText(mB.getBase().chargingProtocol[updateUI.getCPortProtocol()]));
            }
            if (mB.getBase().workData.getCPortPower() / 100 != updateUI.getCPortPower() / 100) {
                runOnUiThread(() -> mB.powerRight.setText(mB.getBase().getVoltagePower(updateUI.getCPortVoltage(), updateUI.getCPortPower())));
            }
            // Charge time is refreshed only when the C-port logo is -1 and the time changed.
            if ((updateUI.getCPortLogo() == -1) && (mB.getBase().workData.getChargingTime() != updateUI.getChargingTime())) {
                runOnUiThread(() -> mB.getBase().chargeTime.set(mB.getBase().getTime(updateUI.getChargingTime())));
            }
        }
        if (updateUI.getBatteryCycles() != mB.getBase().workData.getBatteryCycles()) { //电池循环次数
            runOnUiThread(() -> mB.getBase().cyclesString.set(getResources().getString(R.string.cycles) + updateUI.getBatteryCycles()));
        }
        try {
            mB.getBase().workData = (PB10DWWorkingStatusResp) updateUI.clone();
        } catch (Exception e) {
        }
    }


    @Override
    public void setDebugCallback(String bleMessage) {
    }

    @Override
    public void onResume() {
        super.onResume();
        //APP后台运行监听
        if (timer != null) {
            timer.cancel();
            timer = null;
            mB.getBase().taskTime = 0;
        }
        // flashBool is set by MyTimerTask after the idle timeout has already disconnected and
        // stopped polling, so the screen closes instead of staying stale.
        if (flashBool) {
            runOnUiThread(PB20WActivity.this::finish);
        }
        //手动定时
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
    }

    //APP后台运行监听
    private Timer timer;
    private Timer timer1;

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Each leave-hint creates a new timer that ticks once per second.
        timer = new Timer();
        timer.schedule(new MyTimerTask(), 0, 1000);
    }

    /**
     * Counts seconds while the first working-status entry reports no valid ID, and resets the
     * count when one is present. After more than 1800 ticks (about 30 minutes) it disconnects,
     * sets the link to idle and shuts the polling scheduler down.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            if (!(mB.getBase().mWorkingStatusList.get(0).validIDBool || mB.getBase().mWorkingStatusList.get(0).validIDBool)) {
                mB.getBase().taskTime++;
            } else {
                mB.getBase().taskTime = 0;
            }
            if (mB.getBase().taskTime > 1800) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                flashBool = true;
                mBleMessage.disConnectDevice();
                mBleMessage.startIdle();
                if (mScheduledThreadPool != null) {
                    mScheduledThreadPool.shutdown();
                    mScheduledThreadPool = null;
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        // Stops the idle timer, the find animation and the polling scheduler, so no further
        // callbacks queue UI work.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (mScheduledThreadPool != null) {
            mScheduledThreadPool.shutdown();
            mScheduledThreadPool = null;
        }
        // The binding is released 100 ms later on a background thread, so UI work already posted
        // can still reach mB during that window.
        new Thread(() -> {
            try {
                Thread.sleep(100);
                mB.unbind();
                mB = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }


    Presenters presenters = new Presenters() {
        @Override
        public void click1(View view) {
            setNewData = presenters.sendData(mSwitches, setNewData, 0);
        }

        @Override
        public void click2(View view) {
            setNewData = presenters.sendData(mSwitches, setNewData, 1);
        }

        @Override
        public void click3(View view) {
            setNewData = presenters.sendData(mSwitches, setNewData, 2);
        }

        @Override
        public void click4(View view) {
            setNewData = presenters.sendData(mSwitches, setNewData, 3);
        }

        @Override
        public void click5(View view) {
            setNewData = presenters.sendData(mSwitches, setNewData, 4);
        }

        @Override
        public void click6(View view) {
            setNewData = presenters.sendData(mSwitches, setNewData, 5);
        }

        @Override
        public void click7(View view) {
            finish();
        }

        @Override
        public void click8(View view) {
            // Finding works only while connected and the left side shows the location state. The
            // first tap sends a 15-value time and starts the blinking animation; a second tap
            // sends 0 and pauses it.
            if (mB.getBase().isConnected && mB.getBase().isLocation) {
                setVibrator();
                FindDeviceSetReq mFindDeviceSetReq = new FindDeviceSetReq();
                if (!mB.getBase().findDevice) {
                    mB.getBase().findDevice = true;
                    mFindDeviceSetReq.setTime(15);
                    mBleMessage.putPackBaseUser(mFindDeviceSetReq);
                    runOnUiThread(() -> mB.statusLeft.setText(getResources().getString(R.string.locationing)));
                    animator = ViewAnimation.locationAnimation20W(mB.cableLeft);
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }

                        // When the animation ends on its own, the label and the findDevice flag
                        // reset, so the next tap starts a new search.
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            runOnUiThread(() -> mB.statusLeft.setText(getResources().getString(R.string.location)));
                            mB.getBase().findDevice = false;
                        }
                    });
                } else {
                    mB.getBase().findDevice = false;
                    mFindDeviceSetReq.setTime(0);
                    mBleMessage.putPackBaseUser(mFindDeviceSetReq);
                    animator.pause();
                    runOnUiThread(() -> mB.statusLeft.setText(getResources().getString(R.string.location)));
                }
            }
        }

        @Override
        public void click9(View view) {
            setTingView(view);
        }

        @Override
        public void clickDebug(View view, int position, int aOff) {
            super.clickDebug(view, position, aOff);
        }
    };
}
