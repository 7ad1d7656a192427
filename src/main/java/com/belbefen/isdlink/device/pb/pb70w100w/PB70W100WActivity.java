/*
 * Drives the screen for one Bluetooth power bank: it shows battery, temperature and per-port
 * state, and sends the user's settings to the device. onCreate registers the request packets,
 * opens the link and starts a 150 ms polling task that hands each queued packet to the BLE layer.
 * Replies come back through onBleByte, which routes on the first and second byte, parses them into
 * the shared PacketGather and updates the bound views, mostly through the two updateUI overloads
 * and upUI. Settings live in two 11-slot int arrays: setData holds the last confirmed values and
 * setNewData holds pending edits, which are sent whole and then committed or rolled back by the
 * device's acknowledgement. When the user leaves the app, a one-second timer can disconnect the
 * device after a long idle period, and the next onResume then finishes the screen.
 */
package com.belbefen.isdlink.device.pb.pb70w100w;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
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
import com.belbefen.isdlink.ble.packet.ps200.MWhReq;
import com.belbefen.isdlink.ble.packet.ps200.PS200DCStatusReq;
import com.belbefen.isdlink.ble.packet.ps200.PS200DCStatusResp;
import com.belbefen.isdlink.ble.packet.ps200.PS200WorkingStatusReq;
import com.belbefen.isdlink.ble.packet.ps200.PS200WorkingStatusResp;
import com.belbefen.isdlink.ble.packet.universals.HardwareInfoReq;
import com.belbefen.isdlink.ble.packet.universals.ParameterReq;
import com.belbefen.isdlink.ble.packet.universals.SingleByteSetReq;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.databinding.ActivityPb70w100wBinding;
import com.belbefen.isdlink.device.pb.pb40.ViewAnimation;
import com.belbefen.isdlink.device.util.BaseActivity;
import com.belbefen.isdlink.device.util.Debug;
import com.belbefen.isdlink.device.util.DebugShow;
import com.belbefen.isdlink.device.util.Presenters;
import com.belbefen.isdlink.net.UpgradeAllOTADialog;
import com.belbefen.isdlink.net.UpgradeOTACallBack;
import com.belbefen.isdlink.universalview.dialog.SettingValueDialog;
import com.belbefen.isdlink.util.Constants;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class PB70W100WActivity extends BaseActivity implements BleCallBack, BleMessageCallBack, UpgradeOTACallBack {

    /**
     * Idle-watch timer started in onUserLeaveHint to run MyTimerTask once a second; cancelled and
     * nulled in onResume, in onDestroy and by the task itself.
     */
    private Timer timer;
    /**
     * Only cancelled and nulled in onResume.
     */
    private Timer timer1;
    /**
     * Slot i mirrors setData[i] in upUI and is passed to presenters.sendData with the same index;
     * initUI fills it with the battery, beep, power, lamp and auto-close switches for slots 0 to
     * 4.
     */
    private final Switch[] mSwitches = new Switch[5];
    private ActivityPb70w100wBinding mB;
    /**
     * Rotation animation for the find-device spinner; created by click12 and paused when the
     * device reports the search finished or the user stops it.
     */
    private ObjectAnimator animator;
    /**
     * Holds one reusable response object per packet type; each reply is parsed into the same
     * instance, which replaces its previous contents.
     */
    private final PacketGather mPacketGather = new PacketGather();

    private CountDownTimer countDownTimer;
    /**
     * Port views indexed by the channel ID the device reports: 0 is wireless, 1 is left, 2 is
     * center, 3 is right.
     */
    private final USBInfo USBInfo_2 = new USBInfo();

    /**
     * Each array has four slots indexed by channel ID, but initUI only fills protocols and status
     * at 1 and 3, and powers at 1 to 3. mIVs holds the two allocation-mode indicators, indexed by
     * the mode value in data[10].
     */
    static class USBInfo {
        public ImageView[] usbImgViews = new ImageView[4];
        public TextView[] protocols = new TextView[4];
        public TextView[] powers = new TextView[4];
        public TextView[] status = new TextView[4];
        private final ImageView[] mIVs = new ImageView[2];
    }

    /**
     * Start time of the current hidden-tap window used by click13; 0 means no window is open.
     */
    private long outTime = 0;
    /**
     * Number of click13 taps counted inside the current five-second window.
     */
    private int buttonClick = 0;

    /**
     * Options shown by the settings picker, rebuilt each time setTingView opens it.
     */
    private List<String> setTingLimitData = new ArrayList<>();
    /**
     * Picker position chosen or preselected; it keeps its old value when the current tag text
     * matches no option and is not empty.
     */
    private int setTingLimitDataIndex;
    private SettingValueDialog settingValueDialog;
    private String setTingLimitTitle;
    /**
     * Set by MyTimerTask after it disconnects an idle device, so that the next onResume closes the
     * screen.
     */
    private boolean flashBool = false;
    private boolean setBleCallBackBool = false;
    private String deBugString = "";
    /**
     * Last settings the device confirmed. Slots 0-4 are switch states (1 = on), 5 and 6 the C1 and
     * C2 power limits in watts, 7 the wireless lower limit in watts, 8 and 9 the C1 and C2
     * policies (1 = output priority), and 10 the allocation mode. A 0xB3 reply overwrites the
     * defaults.
     */
    private int[] setData = {0, 0, 0, 0, 0, 36, 36, 10, 1, 1, 0};
    /**
     * Pending settings that the UI edits and sends as one whole array. A 0xB1 acknowledgement
     * either copies it into setData or restores it from setData.
     */
    private int[] setNewData = {0, 0, 0, 0, 0, 36, 36, 10, 1, 1, 0};


    /**
     * Setup order matters: debug hooks come first, then the upgrade state is chosen, the request
     * packets are registered, the link is opened and the polling task is started. Any exception
     * closes the screen before the version string is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mB = (ActivityPb70w100wBinding) DataBindingUtil.setContentView(this, R.layout.activity_pb70w100w);
        mB.setBase(new PB70W100WBase());
        mB.setPresenters(presenters);
        try {
            setDebug(new Debug() {
                @Override
                public DebugCallback debugCallback() {
                    return new DebugCallback() {
                        @Override
                        public void setDebugCallback(String databao) {
                            // Debug lines accumulate into one growing string, and the whole text
                            // is posted to the UI thread each time a line arrives.
                            deBugString = deBugString + (databao + "\n");
                            runOnUiThread(() -> mB.debugTv.setText(deBugString));
                        }
                    };
                }
            });
            presenters.setDebugShow(new DebugShow() {
                @Override
                public void setDebugShow() {
                    // Replaces the accumulated debug text with whatever duBugNotify returns.
                    deBugString = duBugNotify();
                }
            });
            // These two model IDs use the UPGRADEB upgrade path; they also take the BLE-only
            // version branch in onBleByte.
            if (mCurrentDeviceInfo.getDeviceModelID().equals("01100001") || mCurrentDeviceInfo.getDeviceModelID().equals("81100001")) {
                mUpgradeState = UpgradeAllOTADialog.STATE.UPGRADEB;
            }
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
        // Provisional version string from updateOTAError; the first 0xE1 reply replaces it with
        // the real BLE version.
        mB.getBase().bleVersion = updateOTAError(mCurrentDeviceInfo.getDeviceModelID() + "");
    }


    /**
     * Upgrade callback. On success it clears keep-screen-on, re-registers the request packets,
     * reopens the link and restarts polling as onCreate does, and resets the hint flags so the
     * next version reply can prompt again. On failure it hands the info to updateOTAAgain.
     */
    @Override
    public void UpgradeState(boolean bool, UpgradeAllOTADialog.CallBackInfo callBackInfo) {
        if (bool) {
            setBleCallBackBool = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            initData();
            intConnectData();
            connect();
            upgradeHintBool = false;
            isReUpdate = false;
        } else {
            updateOTAAgain(callBackInfo);
        }
    }

    /**
     * Builds the static UI and maps binding views into the USBInfo_2 and mSwitches arrays. It also
     * draws the port state cached in the device record, so the screen shows something before the
     * first live status packet arrives.
     */
    private void initUI() {
        setBarColor(getResources().getColor(R.color.b80_background));
        mB.getBase().loadingBool.set(true);
        // An empty user name shows only the device name; otherwise the user name is appended in
        // full-width brackets.
        if (mCurrentDeviceInfo.getUserName().equals("")) {
            mB.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device);
        } else {
            mB.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device + "（" + mCurrentDeviceInfo.getUserName() + "）");
        }
        mB.batteryTemp.setText(getResources().getString(R.string.battery_temp) + ": --");
        mB.systemTemp.setText(getResources().getString(R.string.system_temp) + ": --");
        mB.percent.setTypeface(Constants.Ubuntu_Light);
        mB.symbol.setTypeface(Constants.Ubuntu_Light);
        USBInfo_2.usbImgViews[0] = mB.cableWireless;
        USBInfo_2.usbImgViews[1] = mB.cableLeft;
        USBInfo_2.usbImgViews[2] = mB.cableCenter;
        USBInfo_2.usbImgViews[3] = mB.cableRight;
        USBInfo_2.protocols[1] = mB.protocolLeft;
        USBInfo_2.protocols[3] = mB.protocolRight;
        USBInfo_2.powers[1] = mB.powerLeft;
        USBInfo_2.powers[2] = mB.powerCenter;
        USBInfo_2.powers[3] = mB.powerRight;
        USBInfo_2.status[1] = mB.statusLeft;
        USBInfo_2.status[3] = mB.statusRight;
        mB.c1PloyTitle.setText(String.format("C1%s", getResources().getString(R.string.port_drp_policy)));
        mB.c2PloyTitle.setText(String.format("C2%s", getResources().getString(R.string.port_drp_policy)));
        mB.includeItem.fourTitle.setText(getResources().getString(R.string.automatically_dim_the_screen));
        USBInfo_2.status[1].setText(R.string.no_connect);
        USBInfo_2.status[3].setText(R.string.no_connect);
        USBInfo_2.powers[2].setText(R.string.no_connect);
        USBInfo_2.mIVs[0] = mB.averageDistributionStatus;
        USBInfo_2.mIVs[1] = mB.manualAllocationStatus;
        mB.dragProgress.setPB70W(true);
        // The two port limits always add up to 130 W: a slider value of 80 gives C1 80W and C2
        // 50W. Labels update while dragging, but the values are stored and sent only when the
        // finger lifts (ACTION_UP), so a drag sends a single request.
        mB.dragProgress.setOnProgressListener((v, motionEvent) -> {
            mB.getBase().c1LimitValue.set(v + "W");
            mB.getBase().c2LimitValue.set((130 - v) + "W");
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                setNewData[5] = v;
                setNewData[6] = (130 - v);
                sendDataSlide();
            }
        });
        mSwitches[1] = mB.includeItem.beepSwitch;
        mSwitches[2] = mB.includeItem.powerSwitch;
        mSwitches[3] = mB.includeItem.lampSwitch;
        mSwitches[4] = mB.includeItem.autoCloseSwitch;
        mSwitches[0] = mB.includeItem.batterySwitch;
        // Falls back to 0 % on the progress ring when the cached percentage is not a number.
        int v = 0;
        try {
            v = Integer.parseInt(mCurrentDeviceInfo.getCH1WorkPercentage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mB.borderProgress.setProgress(v);
        mB.progressSearch.setPercent(20);
        mB.progressSearch.setAttributes(0, 0, 3, 0, Paint.Cap.BUTT);
        mB.progressSearch.setColors(R.color.transparent, R.color.transparent, R.color.transparent, R.color.pb40_search_grey, R.color.transparent);
        mB.percent.setTypeface(Constants.Ubuntu_Regular);
        mB.getBase().batteryCare.set(getResources().getString(R.string.battery_care_disable));
        // Unless the cached work state is "S", each of the first four characters of the
        // binding-action string marks a port as active when it is not 'S'. Character 0 maps to the
        // left port (index 1), 1 to the center USB port (index 2), 2 to the right port (index 3)
        // and 3 to wireless (index 0). For the left and right ports, 'D' draws the output icon and
        // any other non-'S' character draws the input icon.
        if (!mCurrentDeviceInfo.getWorkState().equals("S")) {
            for (int i = 0; i < 4; i++) {
                if (mCurrentDeviceInfo.getBindingAction().charAt(i) != 'S') {
                    if (i < 3) {
                        if (i != 1) {
                            int finalI = i;
                            runOnUiThread(() -> {
                                int action = mCurrentDeviceInfo.getBindingAction().charAt(finalI) == 'D' ? 1 : -1;
                                int index = finalI == 0 ? 1 : 3;
                                switch (action) {
                                    case -1 -> {
                                        USBInfo_2.usbImgViews[index].setImageResource(R.drawable.ic_pb50dw_in);
                                        USBInfo_2.status[index].setText(R.string.input);
                                    }
                                    case 1 -> {
                                        USBInfo_2.usbImgViews[index].setImageResource(R.drawable.ic_pb50dw_out);
                                        USBInfo_2.status[index].setText(R.string.output);
                                    }
                                }
                            });
                        } else {
                            // Character 1 maps to index 2, the center USB port, which only has an
                            // icon and a power label.
                            USBInfo_2.usbImgViews[i + 1].setImageResource(R.drawable.ic_pb80w_usb_in);
                            USBInfo_2.powers[i + 1].setText("");
                        }
                    } else {
                        USBInfo_2.usbImgViews[0].setImageResource(R.drawable.ic_pb80w_wireless_on);
                    }
                }
            }
        }
        mB.percent.setText(mCurrentDeviceInfo.getCH1WorkPercentage());
    }


    /**
     * Every 150 ms, starting at once, it takes the next queued packet (or null when not connected)
     * and calls bleDo on every tick. The reply list is shared between ticks and cleared before
     * each call. A BIND_INFO_CHANGED result shows a toast on the UI thread.
     */
    private void connect() {
        final List<PacketBase> response = new ArrayList<>();
        mScheduledThreadPool.scheduleAtFixedRate(() -> {
            PacketBase mPacketBase = null;
            if (mBleMessage.isConnected()) {
                mPacketBase = mBleMessage.getNextPack();
            }
            response.clear();
            BleMessage.BleState state = mBleMessage.bleDo(mPacketBase, response);
            if (BleMessage.BleState.BIND_INFO_CHANGED == state) {
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.the_binding_is_invalid), Toast.LENGTH_LONG).show());
            }
        }, 0, 150, TimeUnit.MILLISECONDS);

    }

    /**
     * Registers this activity for parsed messages. A device object is created only when no GATT
     * connection exists yet, and startCommConn runs afterwards.
     */
    private void intConnectData() {
        mBleMessage.setBleMessageCallBack(this);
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

    /**
     * The two status requests go into the repeating command list. The three once-only requests are
     * keyed by their reply codes in decimal: 179 is 0xB3, 169 is 0xA9 and 167 is 0xA7. The
     * matching cases in onBleByte delete each one after its first answer.
     */
    private void initData() {
        mBleMessage.mPackCmdList.add(new PS200WorkingStatusReq());
        mBleMessage.mPackCmdList.add(new PS200DCStatusReq());
        mBleMessage.putOnceOnlyCmdMap(179, new ParameterReq());
        mBleMessage.putOnceOnlyCmdMap(169, new MWhReq());
        mBleMessage.putOnceOnlyCmdMap(167, new ActivationDateReq());
    }

    /**
     * Registers this activity only if no callback is set, so repeated calls keep the first
     * registration.
     */
    @Override
    public void setBleCallBack() {
        if (mBleMessage.mBleGattCallback.mBleCallBack == null) {
            mBleMessage.mBleGattCallback.setBleCallBack(this);
        }
    }

    /**
     * Shows the loading overlay while disconnected and enables the presenters' clicks only while
     * connected.
     */
    @Override
    public void isConnected(boolean bool) {
        mB.getBase().loadingBool.set(!bool);
        presenters.clickStatus.set(bool);
    }

    /**
     * Routes raw replies by the first byte: 0xE1 is a BLE module hardware reply, and 0x31 is a
     * device reply routed again by its second byte. Other heads are ignored. Most cases parse into
     * mPacketGather and call setCPackBaseRead with the parsed object.
     */
    @Override
    public void onBleByte(byte[] bytes) {
        int packHead = (bytes[0] & 0xff);
        switch (packHead) {
            case 0xE1 -> {
                mPacketGather.hardwareInfoResp.parse(bytes);
                // The BLE version is four numbers joined with dots, such as 1.2.3.4. It is saved
                // to every stored DeviceData row with this MAC and to the scan model.
                mB.getBase().bleVersion = mPacketGather.hardwareInfoResp.getBleMainHardwareVersion() + "." + mPacketGather.hardwareInfoResp.getBleSubHardwareVersion() + "." + mPacketGather.hardwareInfoResp.getBleMainSoftwareVersion() + "." + mPacketGather.hardwareInfoResp.getBleSubSoftwareVersion();
                DeviceData deviceData = new DeviceData();
                deviceData.setVersion(mB.getBase().bleVersion);
                deviceData.updateAll("deviceMAC = ?", mCurrentDeviceInfo.getMac());
                mBleMessage.scanItemsModel.setVersion(mB.getBase().bleVersion);
                Log.d("固件", mCurrentDeviceInfo.getDeviceModelID().toString());
                // For the two BLE-only models, the firmware line shows just the BLE version, and
                // the OTA prompt (with a null app version) runs once per hint cycle because of
                // upgradeHintBool.
                if (mCurrentDeviceInfo.getDeviceModelID().toString().equals("01100001") || mCurrentDeviceInfo.getDeviceModelID().toString().equals("81100001")) {
                    mB.getBase().versionBLEString.set(getResources().getString(R.string.firmware_version) + mB.getBase().bleVersion);
                    if (!upgradeHintBool) {
                        upgradeHintBool = true;
                        upgradeAllOTA(null, mB.getBase().bleVersion, this);
                    }
                } else {
                    // Other models queue a HardwareInfoReq with the BLE flag off; the inner 0xE1
                    // case below builds the app version. The user queue is cleared after 4 seconds
                    // whether or not a reply came.
                    HardwareInfoReq req = new HardwareInfoReq();
                    req.setBleBool(false);
                    mBleMessage.putPackBaseUser(req);
                    mScheduledThreadPool.schedule(() -> {
                        mBleMessage.clearPackCmdUserList();
                    }, 4, TimeUnit.SECONDS);
                }

            }
            case 0x31 -> {
                int mo = bytes[1] & 0xff;
                switch (mo) {
                    // Acknowledgement of the activation-date set request sent from the 0xA7 case.
                    case 0xA5 -> {
                        mPacketGather.mActivationDateSetResp.parse(bytes);
                        mBleMessage.clearPackCmdUserList();
                        mBleMessage.setCPackBaseRead(mPacketGather.mActivationDateSetResp);
                    }
                    case 0x97 -> {
                        mPacketGather.mPS200DCStatusResp.parse(bytes);
                        mBleMessage.setCPackBaseRead(mPacketGather.mPS200DCStatusResp);
                        updateUI(mPacketGather.mPS200DCStatusResp);
                    }
                    case 0x95 -> {
                        mPacketGather.mPS200WorkingStatusResp.parse(bytes);
                        mBleMessage.setCPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                        updateUI(mPacketGather.mPS200WorkingStatusResp);
                    }
                    // Settings acknowledgement. A third byte of 0 restores the pending array from
                    // the confirmed one and redraws the controls; any other value commits the
                    // pending array. clone keeps the two arrays independent so later edits do not
                    // change the confirmed copy.
                    case 0xB1 -> {
                        mBleMessage.clearPackCmdUserList();
                        if (bytes[2] == 0x00) {
                            setNewData = setData.clone();
                            upUI(setNewData);
                        } else {
                            setData = setNewData.clone();
                        }
                    }
                    // Parameter reply: every byte after the two header bytes is copied into the
                    // same slot of both arrays, so the payload must fit the 11 slots. The controls
                    // are then redrawn, and once-only request 179 is removed so it is not asked
                    // again.
                    case 0xB3 -> {
                        for (int i = 0; i < bytes.length - 2; i++) {
                            setData[i] = bytes[i + 2];
                            setNewData[i] = setData[i];
                        }
                        upUI(setNewData);
                        mBleMessage.deleteOnceOnlyCmd(179);
                        mBleMessage.setCPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                    }
                    case 0x9F -> {
                        mPacketGather.mFindDeviceSetResp.parse(bytes);
                        mBleMessage.setCPackBaseRead(mPacketGather.mFindDeviceSetResp);
                        mBleMessage.clearPackCmdUserList();
                        // State 1 means the search ended on the device side, so the spinner is
                        // hidden and its rotation paused on the UI thread.
                        if (mPacketGather.mFindDeviceSetResp.getState() == 1) {
                            mB.getBase().findDevice = false;
                            runOnUiThread(() -> {
                                mB.progressSearch.setVisibility(View.GONE);
                                animator.pause();
                            });
                        }
                    }
                    case 0xA7 -> {
                        mPacketGather.mActivationDateResp.parse(bytes);
                        mBleMessage.deleteOnceOnlyCmd(mPacketGather.mActivationDateResp.getCmdWord());
                        mBleMessage.setCPackBaseRead(mPacketGather.mActivationDateResp);
                        int date = mPacketGather.mActivationDateResp.getDate();
                        // When the device reports date 0, a background thread reads the time from
                        // an HTTP Date header and packs it as (year - 2022) << 9 | month << 5 |
                        // day. For example, a year 2 past the base, month 3 and day 15 gives 1024
                        // | 96 | 15 = 1135. Any network or parse failure is only printed, so no
                        // set request is sent.
                        if (date == 0) {
                            new Thread(() -> {
                                try {
                                    URL url = new URL("https://www.baidu.com");
                                    URLConnection uc = url.openConnection();
                                    uc.connect();
                                    long ld = uc.getDate();
                                    ((HttpURLConnection) uc).disconnect();
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTimeInMillis(ld);
                                    String dateString = format.format(calendar.getTime());
                                    String[] split = dateString.split("/");
                                    int year = Integer.parseInt(split[0]);
                                    int month = Integer.parseInt(split[1]);
                                    int day = Integer.parseInt(split[2]);
                                    year = year - 2022;
                                    month = month << 5;
                                    year = year << 9;
                                    int days = year | month | day;
                                    ActivationDateSetReq req = new ActivationDateSetReq();
                                    req.setDate(days);
                                    mBleMessage.putPackBaseUser(req);
                                    mB.getBase().dateString.set(getResources().getString(R.string.activation_date) + dateString);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }).start();
                        } else {
                            // A non-zero date is shown using the response's own formatted time.
                            mB.getBase().dateString.set(getResources().getString(R.string.activation_date) + mPacketGather.mActivationDateResp.getTime());
                        }
                    }
                    case 0xA9 -> {
                        mPacketGather.mMWhResp.parse(bytes);
                        mBleMessage.deleteOnceOnlyCmd(mPacketGather.mMWhResp.getCmdWord());
                        mBleMessage.setCPackBaseRead(mPacketGather.mMWhResp);
                        // The cycle count is read from the same reply that carries the mWh data.
                        mB.getBase().mWh.set(getResources().getString(R.string.cycles) + mPacketGather.mMWhResp.getCycles());
                    }
                    // App firmware version reply, also four dotted numbers. The firmware line
                    // shows the app and BLE versions together, and the OTA check runs once per
                    // hint cycle with both versions.
                    case 0xE1 -> {
                        mPacketGather.hardwareInfoResp.parse(bytes);
                        mBleMessage.clearPackCmdUserList();
                        mBleMessage.setCPackBaseRead(mPacketGather.hardwareInfoResp);
                        mB.getBase().version = mPacketGather.hardwareInfoResp.getAppMainVersion() + "." + mPacketGather.hardwareInfoResp.getAppSubVersion() + "." + mPacketGather.hardwareInfoResp.getAppMendVersion() + "." + mPacketGather.hardwareInfoResp.getAppCompileVersion();
                        mB.getBase().versionBLEString.set(getResources().getString(R.string.firmware_version) + mB.getBase().version + ", " + mB.getBase().bleVersion);
                        if (!upgradeHintBool) {
                            upgradeHintBool = true;
                            upgradeAllOTA(mB.getBase().version, mB.getBase().bleVersion, this);
                        }
                    }
                    case 0xF1 -> {
                        mPacketGather.otaUpgradeCmdResp.parse(bytes);
                        // Boot mode is on when the reported status is below 2, so 0 or 1 gives
                        // true and 2 or more gives false.
                        mBleMessage.setBootModeBool(mPacketGather.otaUpgradeCmdResp.getStatus() < 2);
                        mBleMessage.clearPackCmdUserList();
                        mBleMessage.setCPackBaseRead(mPacketGather.otaUpgradeCmdResp);
                    }
                }
            }
        }
    }

    /**
     * Redraws every settings control from an 11-slot array laid out as in setData. A switch is
     * checked only when its slot is exactly 1, and a policy slot of 1 shows output priority while
     * any other value shows input priority.
     */
    public void upUI(int[] data) {
        setVisibility(data[10]);
        runOnUiThread(() -> {
            for (int i = 0; i < 5; i++) {
                mSwitches[i].setChecked(data[i] == 1);
            }
            mB.getBase().c1LimitValue.set(data[5] + "W");
            mB.getBase().c2LimitValue.set(data[6] + "W");
            // The slider position is the C1 limit; the C2 label comes from slot 6 rather than
            // being derived here.
            mB.dragProgress.setProgress(data[5]);
            mB.wirelessLowerLimit.setText(data[7] + "W");
            mB.c1Ploy.setText(data[8] == 1 ? getResources().getString(R.string.output_priority) : getResources().getString(R.string.input_priority));
            mB.c2Ploy.setText(data[9] == 1 ? getResources().getString(R.string.output_priority) : getResources().getString(R.string.input_priority));
        });
    }

    /**
     * Vibrates, then queues one SingleByteSetReq that carries the whole pending array; the 0xB1
     * reply decides whether it is committed or rolled back.
     */
    private void sendDataSlide() {
        setVibrator();
        SingleByteSetReq req = new SingleByteSetReq();
        req.dataS = setNewData;
        mBleMessage.putPackBaseUser(req);
    }

    /**
     * Mode 0 shows only the first indicator. Mode 1 shows only the second indicator plus the
     * manual allocation controls. Any other value hides both indicators and the manual controls.
     */
    private void setVisibility(final int i) {
        for (int index = 0; index < 2; index++) {
            int finalIndex = index;
            runOnUiThread(() -> {
                USBInfo_2.mIVs[finalIndex].setVisibility(i == finalIndex ? View.VISIBLE : View.GONE);
                if (finalIndex == 1) {
                    mB.manualAllocationSet.setVisibility(i != finalIndex ? View.GONE : View.VISIBLE);
                }
            });
        }

    }

    /**
     * Click handlers bound in the layout. Each one edits setNewData and queues a request, opens a
     * picker, or acts on the screen directly.
     */
    Presenters presenters = new Presenters() {

        @Override
        public void click1(View view) {
            // Toggles switch slot 0 (the battery switch). presenters.sendData returns the array to
            // keep as pending state; click2 to click5 do the same for slots 1 to 4.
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

        // Selects allocation mode 0, updating the indicators at once and sending the new mode.
        @Override
        public void click6(View view) {
            setVisibility(0);
            setNewData[10] = 0;
            sendDataSlide();
        }

        // Selects allocation mode 1 and shows the manual limit controls before the device answers.
        @Override
        public void click7(View view) {
            setVisibility(1);
            setNewData[10] = 1;
            sendDataSlide();
        }

        @Override
        public void click8(View view) {
            // The list number plus 5 is the setNewData slot the picker writes: 2 gives slot 7
            // (wireless lower limit), 3 gives slot 8 (C1 policy) and 4 gives slot 9 (C2 policy).
            mB.getBase().clickLimitListNumber = 2;
            setTingView(view);
        }

        @Override
        public void click9(View view) {
            mB.getBase().clickLimitListNumber = 3;
            setTingView(view);

        }

        @Override
        public void click10(View view) {
            mB.getBase().clickLimitListNumber = 4;
            setTingView(view);
        }

        @Override
        public void click11(View view) {
            finish();
        }

        // Toggles the find-device search. Starting sends a 15-unit time and spins the search ring,
        // and the animation end hides the ring and clears the flag. Stopping sends time 0, hides
        // the ring and pauses the rotation.
        @Override
        public void click12(View view) {
            setVibrator();
            FindDeviceSetReq req = new FindDeviceSetReq();
            if (!mB.getBase().findDevice) {
                mB.getBase().findDevice = true;
                req.setTime(15);
                mBleMessage.putPackBaseUser(req);
                animator = ViewAnimation.rotateAnimation(mB.progressSearch);
                Animator.AnimatorListener listener = new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mB.progressSearch.setVisibility(View.GONE);
                        mB.getBase().findDevice = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                };
                animator.addListener(listener);
            } else {
                mB.getBase().findDevice = false;
                req.setTime(0);
                mBleMessage.putPackBaseUser(req);
                mB.progressSearch.setVisibility(View.GONE);
                animator.pause();
            }
        }

        // Hidden gesture: the first tap opens a window, and the 11th tap while integer seconds
        // since that start are under 5 (under 5000 ms) reveals the activation-date text. A tap
        // after the window closes resets the count without being counted itself.
        @Override
        public void click13(View view) {
            if (outTime == 0) {
                outTime = System.currentTimeMillis();
            }
            long nowTime = System.currentTimeMillis();
            long num = 5;
            if (num > (nowTime - outTime) / 1000) {
                buttonClick = buttonClick + 1;
                if (buttonClick > 10) {
                    outTime = 0;
                    buttonClick = 0;
                    mB.dateTV.setVisibility(View.VISIBLE);
                }
            } else {
                outTime = 0;
                buttonClick = 0;
            }

        }


        @Override
        public void clickDebug(View view, int v, int v1) {
            super.clickDebug(view, v, v1);
        }

    };

    /**
     * Opens a wheel picker for the tapped settings row. The view tree is read by position: the
     * row's child 0 holds the title at index 1 and, at index 2, a layout whose child 0 is the
     * current value tag. The layout must keep this exact structure or the casts fail.
     */
    private void setTingView(View view) {
        setVibrator();
        LinearLayout adapterItem = (LinearLayout) view;
        LinearLayout llOne = (LinearLayout) adapterItem.getChildAt(0);
        TextView fourTitle = (TextView) llOne.getChildAt(1);
        LinearLayout llTwo = (LinearLayout) llOne.getChildAt(2);
        TextView fourTag = (TextView) llTwo.getChildAt(0);
        setTingLimitTitle = fourTitle.getText().toString();
        setTingLimitData.clear();
        // Slot 7 offers fixed wattages; slots 8 and 9 offer the two priority strings in the order
        // that maps to stored values 1 and 2.
        if (mB.getBase().clickLimitListNumber == 2) {
            setTingLimitData.add("15W");
            setTingLimitData.add("10W");
            setTingLimitData.add("5W");
        } else {
            setTingLimitData.add(getResources().getString(R.string.output_priority));
            setTingLimitData.add(getResources().getString(R.string.input_priority));
        }
        // Preselects the option equal to the tag text. An empty tag selects 0, and a tag matching
        // nothing leaves the previous index unchanged.
        for (int i = 0; i < setTingLimitData.size(); i++) {
            if (setTingLimitData.get(i).equals(fourTag.getText().toString())) {
                setTingLimitDataIndex = i;
                break;
            } else if (fourTag.getText().toString().equals("")) {
                setTingLimitDataIndex = 0;
            }
        }
        settingValueDialog = new SettingValueDialog(PB70W100WActivity.this, setTingLimitTitle, setTingLimitData, setTingLimitDataIndex, "", v -> {
            WheelPicker wheelPicker = settingValueDialog.getWheelPicker();
            //选中的item文字
            String str = (String) wheelPicker.getData().get(wheelPicker.getCurrentItemPosition());
            //选中的item索引
            setTingLimitDataIndex = wheelPicker.getCurrentItemPosition();
            fourTag.setText(str);
            // Policy pickers store position + 1, so output priority is 1 and input priority is 2.
            // The wattage picker strips non-digits, so "10W" stores 10 in slot 7.
            if (mB.getBase().clickLimitListNumber > 2) {
                setNewData[mB.getBase().clickLimitListNumber + 5] = setTingLimitDataIndex + 1;
            } else {
                setNewData[mB.getBase().clickLimitListNumber + 5] = Integer.parseInt(str.replaceAll("[\\D]", ""));
            }
            SingleByteSetReq req = new SingleByteSetReq();
            req.dataS = setNewData;
            mBleMessage.putPackBaseUser(req);
            settingValueDialog.dismiss();
            settingValueDialog = null;
        });
    }


    /**
     * Reads only the first DC status model, and each field redraws only when it differs from the
     * value cached in the base. The current field holds the battery temperature in its upper 16
     * bits, voltage holds the charge-time value, and validID holds a status bit and the
     * percentage.
     */
    private void updateUI(PS200DCStatusResp s) {
        if (mB.getBase().hintInt != s.getDCStatusModel().get(0).current) {
            mB.getBase().hintInt = s.getDCStatusModel().get(0).current;
            runOnUiThread(() -> {
                // Any non-zero temperature in the upper 16 bits turns the battery-temperature text
                // red.
                if ((s.getDCStatusModel().get(0).current >> 16 & 0xFFFF) > 0) {
                    mB.batteryTemp.setTextColor(getResources().getColor(R.color.pb70_90_100_ele_red3));
                } else {
                    mB.batteryTemp.setTextColor(getResources().getColor(R.color.power200_gray_2));
                }
            });
        }
        if (mB.getBase().time != s.getDCStatusModel().get(0).voltage) {
            mB.getBase().time = s.getDCStatusModel().get(0).voltage;
            // A charge-time value of 0 clears the text instead of formatting it.
            if (s.getDCStatusModel().get(0).voltage != 0) {
                mB.getBase().chargeTime.set((mB.getBase().getTime(s.getDCStatusModel().get(0).voltage)));
            } else {
                mB.getBase().chargeTime.set("");
            }
        }
        if (mB.getBase().percent != s.getDCStatusModel().get(0).validID) {
            // Bit 7 is the flag that the working-status update uses for charge-done, and the low 7
            // bits are the percent. For example, 213 gives the flag set and 213 & 127 = 85 %.
            mB.getBase().status = (s.getDCStatusModel().get(0).validID >> 7 & 1) == 1;
            mB.getBase().percent = s.getDCStatusModel().get(0).validID;
            final int Percent = mB.getBase().percent & 127;
            runOnUiThread(() -> {
                mB.borderProgress.setProgress(Percent);
                mB.percent.setText(Percent + "");
            });
        }
        if (mB.getBase().temp != s.getDCStatusModel().get(0).current) {
            mB.getBase().temp = s.getDCStatusModel().get(0).current;
            // The upper 16 bits of current are shown in degrees, so 0x001A0000 shows 26˚C. This
            // uses its own cache (temp), separate from hintInt, so the color and the text update
            // independently.
            final String temp = (mB.getBase().temp >> 16 & 0xFFFF) + "˚C";
            String str = getResources().getString(R.string.battery_temp) + ": " + temp;
            runOnUiThread(() -> {
                mB.batteryTemp.setText(str);
            });
        }
    }

    /**
     * Compares each of the four working-status models against the copy cached in the base and
     * redraws only what changed. Model 2's reserve value is the system temperature. A positive
     * channel ID is a wired port indexed into USBInfo_2, and channel 0 is wireless.
     */
    private void updateUI(PS200WorkingStatusResp s) {
        if (mB.getBase().mWorkingList.get(2).reserveValue != s.getWorkStatusModels().get(2).reserveValue) {
            String str = getResources().getString(R.string.system_temp) + ": " + s.getWorkStatusModels().get(2).reserveValue + "˚C";
            runOnUiThread(() -> {
                mB.systemTemp.setText(str);
            });
        }
        for (int index = 0; index < 4; index++) {
            final int channelID = s.getWorkStatusModels().get(index).channelID;
            if (channelID > 0) {
                // A change in the connected flag swaps the port icon. Model 2 uses the USB icon,
                // while the other models show input when validID is -1 and output otherwise. On
                // disconnect the labels are cleared or set to not connected.
                if (mB.getBase().mWorkingList.get(index).validIDBool != s.getWorkStatusModels().get(index).validIDBool) {
                    if (s.getWorkStatusModels().get(index).validIDBool) {
                        if (index != 2) {
                            final int indexS = index;
                            runOnUiThread(() -> {
                                USBInfo_2.usbImgViews[channelID].setImageResource(s.getWorkStatusModels().get(indexS).validID == -1 ? R.drawable.ic_pb50dw_in : R.drawable.ic_pb50dw_out);
                                USBInfo_2.status[channelID].setText(s.getWorkStatusModels().get(indexS).validID == -1 ? R.string.input : R.string.output);
                            });
                        } else {
                            runOnUiThread(() -> {
                                USBInfo_2.usbImgViews[channelID].setImageResource(R.drawable.ic_pb80w_usb_in);
                            });
                        }
                    } else {
                        if (index != 2) {
                            runOnUiThread(() -> {
                                USBInfo_2.usbImgViews[channelID].setImageResource(R.drawable.ic_pb50dw_no);
                                USBInfo_2.status[channelID].setText(R.string.no_connect);
                                USBInfo_2.protocols[channelID].setText("");
                                USBInfo_2.powers[channelID].setText("");
                            });
                        } else {
                            runOnUiThread(() -> {
                                USBInfo_2.usbImgViews[channelID].setImageResource(R.drawable.ic_pb80w_usb_no);
                                USBInfo_2.powers[channelID].setText(R.string.no_connect);
                            });
                        }
                    }
                }
                if (s.getWorkStatusModels().get(index).validIDBool) {
                    // An input port while the battery status flag is set shows charge-done once,
                    // and the text check avoids rewriting it on every packet.
                    if (s.getWorkStatusModels().get(index).validID == -1 && mB.getBase().status) {//充满
                        if (!USBInfo_2.status[channelID].getText().equals(getResources().getString(R.string.charge_done))) {
                            USBInfo_2.status[channelID].setText(getResources().getString(R.string.charge_done));
                            USBInfo_2.protocols[channelID].setText("");
                            USBInfo_2.powers[channelID].setText("");
                        }
                    } else {
                        // Power and voltage are compared in whole hundreds of raw units, so 1234
                        // and 1299 count as equal and do not redraw. Channel 2 shows power only,
                        // and other channels show voltage and power.
                        if ((s.getWorkStatusModels().get(index).outputPower / 100) != (mB.getBase().mWorkingList.get(index).outputPower / 100) || (s.getWorkStatusModels().get(index).outputVoltage / 100) != (mB.getBase().mWorkingList.get(index).outputVoltage / 100)) {
                            if (channelID != 2) {
                                final int indexS = index;
                                runOnUiThread(() -> USBInfo_2.powers[channelID].setText(mB.getBase().getVoltagePower(s.getWorkStatusModels().get(indexS).outputVoltage, s.getWorkStatusModels().get(indexS).outputPower)));
                            } else {
                                final int indexS = index;
                                runOnUiThread(() -> USBInfo_2.powers[channelID].setText(mB.getBase().getPower(s.getWorkStatusModels().get(indexS).outputPower)));
                            }
                        }
                        // The protocol label indexes Constants.chargingProtocol by the reported
                        // protocol number; channel 2 has no protocol label.
                        if (s.getWorkStatusModels().get(index).fastChargeProtocol != mB.getBase().mWorkingList.get(index).fastChargeProtocol) {
                            if (channelID != 2) {
                                final int indexS = index;
                                runOnUiThread(() -> USBInfo_2.protocols[channelID].setText(Constants.chargingProtocol[s.getWorkStatusModels().get(indexS).fastChargeProtocol]));
                            }
                        }
                    }
                }
            } else {
                // The wireless icon changes only when its connected flag flips.
                if (s.getWorkStatusModels().get(index).validIDBool != mB.getBase().mWorkingList.get(index).validIDBool) {
                    USBInfo_2.usbImgViews[channelID].setImageResource(s.getWorkStatusModels().get(index).validIDBool ? R.drawable.ic_pb80w_wireless_on : R.drawable.ic_pb80w_wireless_off);
                }
            }
            // Copies all six compared fields into the cache after each model is handled, so the
            // next packet is compared against this one.
            mB.getBase().mWorkingList.get(index).validID = s.getWorkStatusModels().get(index).validID;
            mB.getBase().mWorkingList.get(index).reserveValue = s.getWorkStatusModels().get(index).reserveValue;
            mB.getBase().mWorkingList.get(index).validIDBool = s.getWorkStatusModels().get(index).validIDBool;
            mB.getBase().mWorkingList.get(index).fastChargeProtocol = s.getWorkStatusModels().get(index).fastChargeProtocol;
            mB.getBase().mWorkingList.get(index).outputVoltage = s.getWorkStatusModels().get(index).outputVoltage;
            mB.getBase().mWorkingList.get(index).outputPower = s.getWorkStatusModels().get(index).outputPower;
        }
    }

    /**
     * Returning to the screen stops the idle countdown and resets its seconds count. If the
     * countdown already disconnected the device, the screen closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (timer != null) {
            timer.cancel();
            timer = null;
            mB.getBase().taskTime = 0;
        }
        if (flashBool) {
            runOnUiThread(this::finish);
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
    }

    @Override
    public void setDebugCallback(String s) {

    }

    /**
     * Starts the idle countdown whenever the user leaves the screen; the task runs immediately and
     * then every second.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        timer = new Timer();
        timer.schedule(new MyTimerTask(), 0, 1000);
    }

    /**
     * Counts seconds while working-status entry 0 reports not connected, and any connected report
     * resets the count. After 1800 ticks (about 30 minutes at the one-second period), it
     * disconnects, puts the BLE layer into idle, stops the polling pool and sets flashBool.
     */
    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            boolean bool = !mB.getBase().mWorkingList.get(0).validIDBool && !mB.getBase().mWorkingList.get(0).validIDBool;
            if (bool) {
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

    /**
     * Cancels the animation, timers and polling pool. The binding is unbound and dropped on a
     * separate thread after a 100 ms sleep.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mScheduledThreadPool != null) {
            mScheduledThreadPool.shutdown();
            mScheduledThreadPool = null;
        }
        new Thread(() -> {
            try {
                Thread.sleep(100);
                mB.unbind();
                mB = null;
            } catch (InterruptedException i) {
                i.printStackTrace();
            }
        }).start();
    }
}
