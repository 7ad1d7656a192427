/*
 * Shows and controls one Bluetooth LE power bank with a USB-C port, a phone wireless pad and a
 * watch wireless pad. onCreate queues the status requests, opens the connection and starts a 200
 * ms loop. On each tick the loop hands the next queued packet to mBleMessage.bleDo. Replies arrive
 * in onBleByte, which dispatches on the first two bytes to parse status, settings, locate, OTA and
 * hardware-info answers. updateUI turns each status reply into fields of the TestVPB25DWBase held
 * by the binding. Button taps in presenters queue setting packets, and switch states are confirmed
 * only when the device acknowledges them.
 */
package com.belbefen.isdlink.device.customDevice.testvpb25dw;

import android.content.res.Configuration;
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

import androidx.databinding.DataBindingUtil;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.BleCallBack;
import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.ble.BleMessageCallBack;
import com.belbefen.isdlink.ble.MyBluetoothDevice;
import com.belbefen.isdlink.ble.PacketBase;
import com.belbefen.isdlink.ble.PacketGather;
import com.belbefen.isdlink.ble.packet.ps200.FindDeviceSetReq;
import com.belbefen.isdlink.ble.packet.ps200.PB10DWWorkingStatusReq;
import com.belbefen.isdlink.ble.packet.ps200.PB10DWWorkingStatusResp;
import com.belbefen.isdlink.ble.packet.universals.ParameterReq;
import com.belbefen.isdlink.ble.packet.universals.SingleByteSetReq;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.databinding.ActivityTestvPb25dwBinding;
import com.belbefen.isdlink.device.util.BaseActivity;
import com.belbefen.isdlink.device.util.Presenters;
import com.belbefen.isdlink.net.UpgradeAllOTADialog;
import com.belbefen.isdlink.net.UpgradeOTACallBack;
import com.belbefen.isdlink.util.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class TestVPB25DWActivity extends BaseActivity implements BleCallBack, BleMessageCallBack, UpgradeOTACallBack {
    /**
     * Holds one reusable parser per reply type; every incoming packet of a type is parsed into the
     * same object.
     */
    private final PacketGather mPacketGather = new PacketGather();
    /**
     * On/off state of the seven option switches, in the same index order as options and
     * mSwitchesStatus. Index 6 is the locate switch and the rest are device settings. Only
     * switchUI writes it, always on the UI thread.
     */
    private final boolean[] mSwitches = new boolean[7];
    /**
     * Indicator image for each switch; switchUI swaps its drawable between the bright and the dark
     * resource.
     */
    private final ImageView[] mSwitchesStatus = new ImageView[7];
    /**
     * Time of the last refresh of the remaining-time block in updateUI. It limits that block to
     * about one run per second unless the reported time changes.
     */
    private long mTimeMillis = System.currentTimeMillis();
    private ActivityTestvPb25dwBinding mB;
    /**
     * Tappable row for each option, indexed like mSwitches. Each row gets an accessibility
     * delegate that reports its checked state.
     */
    public LinearLayout[] options = new LinearLayout[7];
    /**
     * Countdown that ends a locate request in the UI. It is null whenever no locate is running,
     * and every path that stops it also sets it back to null.
     */
    private CountDownTimer positionTimer;
    /**
     * Click handlers bound through the layout. click2 to click7 record which setting (0 to 5) is
     * being changed and then send the new settings. The index is kept as a string in
     * setOptionsIndex so the 0xB1 acknowledgement in onBleByte can tell which switch to flip. An
     * empty string means no change is waiting.
     */
    Presenters presenters = new Presenters() {
        @Override
        public void click1(View view) {
            finish();
        }

        @Override
        public void click2(View view) {
            // Must be set before userSetOptions, which parses this index to choose the entry to
            // invert.
            mB.getBase().setOptionsIndex = "0";
            userSetOptions();
        }

        @Override
        public void click3(View view) {
            mB.getBase().setOptionsIndex = "1";
            userSetOptions();
        }

        @Override
        public void click4(View view) {
            mB.getBase().setOptionsIndex = "2";
            userSetOptions();
        }

        @Override
        public void click5(View view) {
            mB.getBase().setOptionsIndex = "3";
            userSetOptions();
        }

        @Override
        public void click6(View view) {
            mB.getBase().setOptionsIndex = "4";
            userSetOptions();
        }

        @Override
        public void click7(View view) {
            mB.getBase().setOptionsIndex = "5";
            userSetOptions();
        }

        @Override
        public void click8(View view) {
            setVibrator();
            // A new request object is built on every tap; only its time value differs between the
            // on and off paths.
            FindDeviceSetReq findDeviceSetReq = new FindDeviceSetReq();
            // The locate switch toggles. Turning it on asks for 15 s and starts a matching 15 s
            // timer that turns the UI back off. Turning it off sends a time of 0 and cancels any
            // running timer.
            if (!mB.getBase().findDevice) {
                mB.getBase().findDevice = true;
                findDeviceSetReq.setTime(15);
                // putPackBaseUser only queues the packet; the scheduled loop in connect sends it
                // on a later tick.
                mBleMessage.putPackBaseUser(findDeviceSetReq);
                // Locate has no acknowledgement step, so its switch is lit at once, unlike the
                // settings switches.
                switchUI(6, true);
                // Total 15000 ms with 1000 ms ticks. onTick does nothing, so only onFinish
                // matters.
                positionTimer = new CountDownTimer(15 * 1000, 1 * 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // Clearing the field lets the next tap build a fresh timer and keeps the
                        // null check in the else branch and in onDestroy consistent.
                        if (positionTimer != null) {
                            positionTimer.cancel();
                            positionTimer = null;
                        }
                        switchUI(6, false);
                        mB.getBase().findDevice = false;
                    }
                };
                positionTimer.start();

            } else {
                if (positionTimer != null) {
                    positionTimer.cancel();
                    positionTimer = null;
                }
                mB.getBase().findDevice = false;
                findDeviceSetReq.setTime(0);
                mBleMessage.putPackBaseUser(findDeviceSetReq);
                switchUI(6, false);
            }
        }

        // Toggles the expanded charge-time line. It does nothing unless chargeTimeShowBool is
        // true, which updateUI sets only while the C port is charging the bank and a remaining
        // time is shown.
        @Override
        public void click9(View view) {
            if (mB.getBase().chargeTimeShowBool) {
                setVibrator();
                mB.getBase().chargeTimeShow = !mB.getBase().chargeTimeShow;
                // Flips the view and the arrow icon right away; updateUI later uses chargeTimeShow
                // to decide whether to fill the charge-time text.
                runOnUiThread(() -> {
                    if (mB.getBase().chargeTimeShow) {
                        mB.chargeTime.setVisibility(View.VISIBLE);
                        mB.leftArrow.setImageResource(R.drawable.ic_testvpb40_left_arrow);
                    } else {
                        mB.chargeTime.setVisibility(View.GONE);
                        mB.leftArrow.setImageResource(R.drawable.ic_testvpb40_right_arrow);
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and returns its binding. Base and presenters are attached before the
        // init calls, because initUI reads and writes getBase() fields.
        mB = DataBindingUtil.setContentView(this, R.layout.activity_testv_pb25dw);
        mB.setBase(new TestVPB25DWBase());
        mB.setPresenters(presenters);
        // The order matters. initData queues the requests before connect starts the loop that
        // sends them, and intConnectData registers this activity as the message callback before
        // any reply can arrive. Any exception here ends the activity.
        try {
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
        // This runs only when initialisation succeeded.
        mB.getBase().version = updateOTAError(mCurrentDeviceInfo.getDeviceModelID() + "");
    }

    private void initUI() {
        // Colours the status bar to match the top of this screen's background.
        setBarColor(getResources().getColor(R.color.testv_25_bgstart));
        // The loading indicator stays up until isConnected reports a live connection.
        mB.getBase().loadingBool.set(true);
        mB.remainTv.setTypeface(Constants.OPPPSans_Middle);
        mB.batterycare.setTypeface(Constants.OPPPSans_Middle);
        mB.percent.setTypeface(Constants.OPPPSans_Middle);
        mB.hintTv.setTypeface(Constants.OPPPSans_Middle);
        mB.usbStateLeft.setTypeface(Constants.OPPPSans_Middle);
        mB.typec1Protocol.setTypeface(Constants.OPPPSans_Middle);
        mB.typec1Power.setTypeface(Constants.OPPPSans_Middle);
        mB.sound.setTypeface(Constants.OPPPSans_Middle);
        mB.operation.setTypeface(Constants.OPPPSans_Middle);
        mB.broadcast.setTypeface(Constants.OPPPSans_Middle);
        mB.charge.setTypeface(Constants.OPPPSans_Middle);
        mB.battery.setTypeface(Constants.OPPPSans_Middle);
        mB.limit80.setTypeface(Constants.OPPPSans_Middle);
        mB.cycle.setTypeface(Constants.OPPPSans_Middle);
        mB.version.setTypeface(Constants.OPPPSans_Middle);

        // This index order (0 battery care ... 5 comfort mode, 6 sound location) must match the
        // indexes used by presenters and the byte order of the 0xB3 settings reply.
        options[0] = mB.batteryCare;
        options[1] = mB.operationSound;
        options[2] = mB.powerBroadcast;
        options[3] = mB.offAfterCharging;
        options[4] = mB.autoCloseWireless;
        options[5] = mB.comfortMode;
        options[6] = mB.soundLocation;
        mSwitchesStatus[0] = mB.batteryCareStatus;
        mSwitchesStatus[1] = mB.operationSoundStatus;
        mSwitchesStatus[2] = mB.powerBroadcastStatus;
        mSwitchesStatus[3] = mB.offAfterChargingStatus;
        mSwitchesStatus[4] = mB.autoCloseStatus;
        mSwitchesStatus[5] = mB.comfortModeStatus;
        mSwitchesStatus[6] = mB.soundLocationStatus;

        // Starting state before the first status reply: standby text shown and working-time view
        // hidden.
        mB.getBase().isBatteryCare.set(false);
        mB.getBase().standbyShowBool.set(true);
        mB.getBase().workingShowBool.set(false);
        mB.getBase().remainEleBool.set("剩余电量");

        mB.waveview.setPB25DW(true);
        // Each delegate builds its spoken text only while its node has accessibility focus, from
        // the current base state. mValidID[1] equal to 1 means the phone pad is active; any other
        // value is read as off.
        mB.phoneIv.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (info.isAccessibilityFocused()) {
                    info.setClassName(TextView.class.getName());
                    info.setContentDescription("手机无线充" + (mB.getBase().mValidID[1] == 1 ? "已开启" : "已关闭"));
                }
            }
        });
        // Same pattern as the phone pad, reading the watch-pad flag in mValidID[2].
        mB.wirelessIv.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (info.isAccessibilityFocused()) {
                    info.setClassName(TextView.class.getName());
                    info.setContentDescription("手表无线充" + (mB.getBase().mValidID[2] == 1 ? "已开启" : "已关闭"));
                }
            }
        });
        // Joins only the visible parts. For example, with the working view shown, remainTvBool
        // "充电剩余时间", hour "02" and minute "30", it reads remainTv + "为02时30分: " followed by the
        // charge-time text. The charge-time text is added only for that exact charging label.
        mB.lastTime.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (info.isAccessibilityFocused()) {
                    info.setContentDescription((mB.getBase().workingShowBool.get() ? mB.getBase().remainTvBool.get() + "为" : "")
                            + (mB.getBase().hourTimeShowBool.get() ? mB.getBase().hourBool.get() + "时" : "")
                            + (mB.getBase().minuteTimeShowBool.get() ? mB.getBase().minuteBool.get() + "分" : "") + ": "
                            + (Objects.equals(mB.getBase().remainTvBool.get(), "充电剩余时间") ? mB.getBase().chargeTime.get() : ""));
                }
            }
        });
        // Live region is turned off for the focused node so percentage updates are not announced
        // on each change.
        mB.percent.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (info.isAccessibilityFocused()) {
                    info.setLiveRegion(View.ACCESSIBILITY_LIVE_REGION_NONE);
                    info.setContentDescription(mB.getBase().percentageString.get() != null ? "剩余电量为" + mB.getBase().percentageString.get() : "");
                }
            }
        });
        // mValidID[0] of 0 means nothing on C1, -1 is read as input, and any other value as
        // output.
        mB.c1Layout.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (info.isAccessibilityFocused()) {
                    String payway = "";
                    String content = "";
                    if (mB.getBase().mValidID[0] != 0) {
                        payway = "C1为" + (mB.getBase().mValidID[0] == -1 ? "输入" : "输出");
                        // Adding 500 before the integer division by 1000 rounds to the nearest
                        // whole unit: 9400 becomes 9 and 9600 becomes 10. Power uses its absolute
                        // value, so -18500 and 18500 both read as 19.
                        content = mB.getBase().fastChargeProtocol.get() + ": " + ((mB.getBase().cPortVoltage + 500) / 1000) + "伏" +
                                ((Math.abs(mB.getBase().cPortPower) + 500) / 1000) + "瓦";
                    } else {
                        payway = "C1未连接";
                    }
                    info.setLiveRegion(View.ACCESSIBILITY_LIVE_REGION_NONE);
                    info.setContentDescription(payway + ": " + content);
                }
            }
        });
        // finalI copies the loop variable so the anonymous delegate can capture it. Rows 0 to 5
        // report the last requested setting in oldSetOptions, and row 6 reports findDevice.
        for (int i = 0; i < 7; i++) {
            int finalI = i;
            options[i].setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setCheckable(true);
                    if (finalI != 6) {
                        info.setChecked(mB.getBase().oldSetOptions[finalI] == 1);
                    } else {
                        info.setChecked(mB.getBase().findDevice);
                    }
                }

                @Override
                public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                    super.onInitializeAccessibilityEvent(host, event);
                    if (finalI != 6) {
                        event.setChecked(mB.getBase().oldSetOptions[finalI] == 1);
                    } else {
                        event.setChecked(mB.getBase().findDevice);
                    }
                }
            });
        }

        // Starts from the cached percentage in the stored device info. If parsing fails, progress
        // stays 0 and the low-charge colours are used.
        int progress = 0;
        try {
            progress = Integer.parseInt(mCurrentDeviceInfo.getCH1WorkPercentage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same 20 percent threshold that updateUI applies to live readings.
        if (progress > 20) {
            mB.waveview.setWaveColor(getResources().getColor(R.color.startColor75), getResources().getColor(R.color.endColor75));
            mB.waveview.setWaveColorBg(getResources().getColor(R.color.startColor75_bg), getResources().getColor(R.color.endColor75_bg));
        } else {
            mB.waveview.setWaveColor(getResources().getColor(R.color.startColor10), getResources().getColor(R.color.endColor10));
            mB.waveview.setWaveColorBg(getResources().getColor(R.color.startColor10_bg), getResources().getColor(R.color.endColor10_bg));
        }
        // Compares the whole uiMode value, so shadows are drawn only when it equals exactly normal
        // type plus day mode. Any other bit, such as night mode or another UI type, skips them.
        if (getApplicationContext().getResources().getConfiguration().uiMode == (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_NO)) {
            mB.waveview.setBackground(new DropShadowDrawable(getResources().getColor(R.color.testv_25_shadow), 15, 10, 30, false, true));
            mB.phoneShadow.setBackground(new DropShadowDrawable(getResources().getColor(R.color.testv_25_shadow), 15, 10, 30, true, true));
            mB.usbShadow.setBackground(new DropShadowDrawable(getResources().getColor(R.color.testv_25_shadow), 16, 8, 20, true, false));
            mB.watchShadow.setBackground(new DropShadowDrawable(getResources().getColor(R.color.testv_25_shadow), 15, 8, 25, true, false));
        }

        // The label shows the cached string as stored, while the wave uses the parsed number,
        // which may be 0.
        mB.getBase().percentageString.set(mCurrentDeviceInfo.getCH1WorkPercentage() + "%");
        mB.waveview.setProgress(progress);

        // Unless the cached work state is "S", the first three characters of the binding action
        // set the port icons: index 0 is C1, 1 the phone pad and 2 the watch pad. 'D' selects the
        // lit icon. Any other non-'S' character changes only C1, to its other icon. A string
        // shorter than three characters throws, and onCreate catches that and finishes.
        if (!mCurrentDeviceInfo.getWorkState().equals("S")) {
            for (int i = 0; i < 3; i++) {
                if (mCurrentDeviceInfo.getBindingAction().charAt(i) != 'S') {
                    if (mCurrentDeviceInfo.getBindingAction().charAt(i) == 'D') {
                        int finalI = i;
                        runOnUiThread(() -> {
                            if (finalI == 0)
                                mB.typec1Iv.setImageResource(R.drawable.ic_testv_pb25dw_c_1);
                            else if (finalI == 1)
                                mB.phoneIv.setImageResource(R.drawable.ic_testv_pb25dw_phone_1);
                            else
                                mB.wirelessIv.setImageResource(R.drawable.ic_testv_pb25dw_wireless_1);
                        });
                    } else {
                        int finalI1 = i;
                        runOnUiThread(() -> {
                            if (finalI1 == 0)
                                mB.typec1Iv.setImageResource(R.drawable.ic_testv_pb25dw_c_2);
                        });
                    }
                }
            }
        }
    }

    private void initData() {
        // The status request goes into mPackCmdList, the list of commands that is sent again and
        // again, so status replies (0x91) keep arriving.
        PB10DWWorkingStatusReq pB10DWWorkingStatusReq = new PB10DWWorkingStatusReq();
        mBleMessage.mPackCmdList.add(pB10DWWorkingStatusReq);
        // The parameter request is stored as a once-only command under 179, which is 0xB3. The
        // 0xB3 branch of onBleByte removes it by that key after the settings reply is read.
        mBleMessage.putOnceOnlyCmdMap(179, new ParameterReq());
        // Sets the shared status parser to this model's layout before any 0x91 reply is parsed.
        mPacketGather.mPB10DWWorkingStatusResp.setTestVPb25dw(true);
    }

    /**
     * Registers this activity for message callbacks. When no GATT connection exists, it targets
     * the device saved in mCurrentDeviceInfo. startCommConn is reached on every path, including
     * after finish in the missing-device case.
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

    private void connect() {
        List<PacketBase> bleWaitPackList = new ArrayList<>();
        // Runs on the pool thread every 200 ms from a zero delay. A packet is taken only while
        // connected; otherwise bleDo is called with null. The wait list is one list reused and
        // cleared on every tick.
        mScheduledThreadPool.scheduleAtFixedRate(() -> {
            PacketBase packetBase = null;
            if (mBleMessage.isConnected()) {
                packetBase = mBleMessage.getNextPack();
            }
            bleWaitPackList.clear();
            BleMessage.BleState bleState = mBleMessage.bleDo(packetBase, bleWaitPackList);

            // The tick runs off the main thread, so the toast is posted through runOnUiThread.
            if (BleMessage.BleState.BIND_INFO_CHANGED == bleState) {
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.the_binding_is_invalid), Toast.LENGTH_LONG).show());
            }
        }, 0, 200, TimeUnit.MILLISECONDS);
    }

    /**
     * The loading overlay is shown exactly while not connected. The mask layer gets the connection
     * flag through setClick.
     */
    @Override
    public void isConnected(boolean isConnection) {
        mB.getBase().loadingBool.set(!isConnection);
        mB.maskLayer.setClick(isConnection);
    }

    @Override
    public void onBleByte(byte[] bytes) {
        // A first byte of 0x31 marks a reply to a read or set command. The second byte, masked to
        // 0 to 255 so values above 0x7F compare correctly, picks the reply type.
        if (bytes[0] == (byte) 0x31) {//读取数据返回
            switch (bytes[1] & 0x00ff) {
                // 0xB1 acknowledges a settings write. The pending switch from setOptionsIndex
                // flips only when the third byte is 0xff, and the pending index is cleared either
                // way. This is the only place a tap on settings 0 to 5 changes mSwitches.
                case 0xB1:
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                    mBleMessage.clearPackCmdUserList();
                    if (!mB.getBase().setOptionsIndex.equals("")) {
                        int index = Integer.parseInt(mB.getBase().setOptionsIndex);
                        if (bytes[2] == (byte) 0xff) {
                            switchUI(index, !mSwitches[index]);
                        }
                        mB.getBase().setOptionsIndex = "";
                    }
                    // This runnable is posted after the one from switchUI, so on the UI thread it
                    // reads the already-flipped mSwitches[0], which drives the battery-care look.
                    runOnUiThread(() -> {
                        if (mSwitches[0]) {
                            mB.waveview.setBatteryCare(true);
                            mB.getBase().isBatteryCare.set(true);
                        } else {
                            mB.waveview.setBatteryCare(false);
                            mB.getBase().isBatteryCare.set(false);
                        }
                    });
                    break;
                // 0x91 is the periodic status reply; it is parsed into the shared parser and
                // rendered by updateUI.
                case 0x91:
                    mPacketGather.mPB10DWWorkingStatusResp.parse(bytes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mPB10DWWorkingStatusResp);
                    updateUI(mPacketGather.mPB10DWWorkingStatusResp);
                    break;
                case 0xB3:
                    // Each byte after the two header bytes sets one switch and its requested
                    // state, in order. For example, an 8-byte reply fills indexes 0 to 5. Any
                    // non-zero byte counts as on.
                    for (int i = 0; i < bytes.length - 2; i++) {
                        switchUI(i, bytes[i + 2] != 0);
                        mB.getBase().oldSetOptions[i] = bytes[i + 2] != 0 ? 1 : 0;
                    }
                    runOnUiThread(() -> {
                        if (mSwitches[0]) {
                            mB.waveview.setBatteryCare(true);
                            mB.getBase().isBatteryCare.set(true);
                        } else {
                            mB.waveview.setBatteryCare(false);
                            mB.getBase().isBatteryCare.set(false);
                        }
                    });
                    // Removing key 179 stops the parameter request queued in initData once its
                    // answer has been read.
                    mBleMessage.deleteOnceOnlyCmd(179);
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                    break;
                // 0x9F is the locate reply. State 1 ends the locate early, with the same reset as
                // the timer's onFinish.
                case 0x9F:
                    mPacketGather.mFindDeviceSetResp.parse(bytes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mFindDeviceSetResp);
                    mBleMessage.clearPackCmdUserList();
                    if (mPacketGather.mFindDeviceSetResp.getState() == 1) {
                        mB.getBase().findDevice = false;
                        switchUI(6, false);
                        if (positionTimer != null) {
                            positionTimer.cancel();
                            positionTimer = null;
                        }
                    }
                    break;
                // 0xF1 is the OTA command reply; a status below 2 switches mBleMessage into boot
                // mode.
                case 0xF1:
                    mPacketGather.otaUpgradeCmdResp.parse(bytes);
                    mBleMessage.setBootModeBool(mPacketGather.otaUpgradeCmdResp.getStatus() < 2);
                    mBleMessage.clearPackCmdUserList();
                    mBleMessage.setCPackBaseRead(mPacketGather.otaUpgradeCmdResp);
                    break;
            }
        } else if ((bytes[0] & 0x00ff) == 0xE1) {
            mPacketGather.hardwareInfoResp.parse(bytes);
            mB.getBase().version = mPacketGather.hardwareInfoResp.getBleMainHardwareVersion() + "." + mPacketGather.hardwareInfoResp.getBleSubHardwareVersion() + "." + mPacketGather.hardwareInfoResp.getBleMainSoftwareVersion() + "." + mPacketGather.hardwareInfoResp.getBleSubSoftwareVersion();
            // Writes the new version into every DeviceData row whose deviceMAC matches this
            // device, along with its model, user and uuid.
            DeviceData deviceData = new DeviceData();
            deviceData.setDeviceModel(mCurrentDeviceInfo.deviceInfo.DeviceModel);
            deviceData.setDeviceMAC(mCurrentDeviceInfo.getMac());
            deviceData.setUserName(mCurrentDeviceInfo.getUserName());
            deviceData.setDeviceUuid(mCurrentDeviceInfo.getUuid());
            deviceData.setVersion(mB.getBase().version);
            deviceData.setDevice(mCurrentDeviceInfo.deviceInfo.Device);
            deviceData.updateAll("deviceMAC = ?", mCurrentDeviceInfo.getMac());
            mBleMessage.scanItemsModel.setVersion(mB.getBase().version);
            mB.getBase().versionString.set(getResources().getString(R.string.firmware_version) + mB.getBase().version);
            // upgradeHintBool makes the upgrade check run at most once, even though hardware info
            // can arrive many times.
            if (!upgradeHintBool) {
                upgradeHintBool = true;
                upgradeAllOTA(null, mB.getBase().version, this);
            }
        }
    }

    @Override
    public void setBleCallBack() {
        // Registers this activity only when no callback is set, so an existing one is never
        // replaced.
        if (mBleMessage.mBleGattCallback.mBleCallBack == null) {
            mBleMessage.mBleGattCallback.setBleCallBack(this);
        }
    }

    @Override
    public void setDebugCallback(String s) {

    }

    /**
     * With isExecute true, the setup steps run again after an upgrade: the requests are queued,
     * the connection is restarted and a new polling task is scheduled. The keep-screen-on flag is
     * then cleared. Otherwise the upgrade is retried with the same callback info.
     */
    @Override
    public void UpgradeState(boolean isExecute, UpgradeAllOTADialog.CallBackInfo callBackInfo) {
        if (isExecute) {
            initData();
            intConnectData();
            connect();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            isReUpdate = false;
        } else {
            updateOTAAgain(callBackInfo);
        }
    }

    /**
     * Writes the state and the image together inside one UI-thread runnable. Callers that post
     * later runnables, such as the battery-care updates in onBleByte, therefore see the new value.
     */
    private void switchUI(int index, boolean bright) {
        runOnUiThread(() -> {
            if (bright) {
                mSwitches[index] = true;
                mSwitchesStatus[index].setImageResource(R.drawable.ic_testvpb40_buttom_bright);
            } else {
                mSwitches[index] = false;
                mSwitchesStatus[index].setImageResource(R.drawable.ic_testvpb40_buttom_dark);
            }
        });
    }

    /**
     * Sends the full set of six settings with the chosen one inverted, without changing mSwitches;
     * the switch moves only on the 0xB1 acknowledgement. For example, if switch 2 is off,
     * oldSetOptions[2] becomes 1 and the packet carries entries 0 to 5 with that 1 in place.
     * Locate (index 6) is left out because it has its own request.
     */
    public void userSetOptions() {
        setVibrator();
        int index = Integer.parseInt(mB.getBase().setOptionsIndex);
        mB.getBase().oldSetOptions[index] = !mSwitches[index] ? 1 : 0;
        mB.getBase().setOptionsList.clear();
        for (int i = 0; i < 6; i++) {
            mB.getBase().setOptionsList.add(mB.getBase().oldSetOptions[i]);
        }
        SingleByteSetReq singleByteSetReq = new SingleByteSetReq();
        singleByteSetReq.setData(mB.getBase().setOptionsList);
        mBleMessage.putPackBaseUser(singleByteSetReq);
    }

    /**
     * Updates plain fields on the base and copies them into observable fields; view-only changes
     * are posted to the UI thread. isValidIDChange marks a port change so the temperature hint
     * block at the end runs again.
     */
    private void updateUI(PB10DWWorkingStatusResp pb10DWWorkingStatusResp) {
        mB.getBase().cycles.set(getResources().getString(R.string.cycles) + pb10DWWorkingStatusResp.getBatteryCycles() + "    ");
        // C port logo 0 shows no label, -1 shows IN with the input icon, and any other value shows
        // OUT.
        if (pb10DWWorkingStatusResp.getCPortLogo() != mB.getBase().mValidID[0]) {
            mB.getBase().isValidIDChange = true;
            mB.getBase().mValidID[0] = pb10DWWorkingStatusResp.getCPortLogo();
            runOnUiThread(() -> {
                if (mB.getBase().mValidID[0] == 0) {
                    mB.typec1Iv.setImageResource(R.drawable.ic_testv_pb25dw_c);
                    mB.getBase().usbStatusLeft.set("");
                } else if (mB.getBase().mValidID[0] == -1) {
                    mB.typec1Iv.setImageResource(R.drawable.ic_testv_pb25dw_c_2);
                    mB.getBase().usbStatusLeft.set("IN");
                } else {
                    mB.typec1Iv.setImageResource(R.drawable.ic_testv_pb25dw_c_1);
                    mB.getBase().usbStatusLeft.set("OUT");
                }
            });
        }
        Log.d("时间", pb10DWWorkingStatusResp.getRemainTime() + "");
        // The protocol code from the reply is used directly as an index into chargingProtocol, and
        // the label is set only when its text differs.
        if (!Objects.equals(mB.getBase().fastChargeProtocol.get(), mB.getBase().chargingProtocol[pb10DWWorkingStatusResp.getCPortProtocol()])) {
            mB.getBase().fastChargeProtocol.set(mB.getBase().chargingProtocol[pb10DWWorkingStatusResp.getCPortProtocol()]);
        }
        // Compares the formatted text and, on a change, keeps the raw voltage and power for the
        // accessibility text. A reading of 0 and 0 shows an empty label instead of a formatted
        // one.
        if (!Objects.equals(mB.getBase().outputVoltagePower.get(), mB.getBase().getVoltagePower(pb10DWWorkingStatusResp.getCPortVoltage(), pb10DWWorkingStatusResp.getCPortPower()))) {
            mB.getBase().cPortVoltage = pb10DWWorkingStatusResp.getCPortVoltage();
            mB.getBase().cPortPower = pb10DWWorkingStatusResp.getCPortPower();
            if (pb10DWWorkingStatusResp.getCPortVoltage() == 0 && pb10DWWorkingStatusResp.getCPortPower() == 0)
                mB.getBase().outputVoltagePower.set("");
            else
                mB.getBase().outputVoltagePower.set(mB.getBase().getVoltagePower(pb10DWWorkingStatusResp.getCPortVoltage(), pb10DWWorkingStatusResp.getCPortPower()));
        }
        if (pb10DWWorkingStatusResp.getPhoneWirelessChargingLogo() != mB.getBase().mValidID[1]) {
            mB.getBase().isValidIDChange = true;
            mB.getBase().mValidID[1] = pb10DWWorkingStatusResp.getPhoneWirelessChargingLogo();
            runOnUiThread(() -> {
                mB.phoneIv.setImageResource((mB.getBase().mValidID[1] == 1) ? R.drawable.ic_testv_pb25dw_phone_1 : R.drawable.ic_testv_pb25dw_phone);
            });
        }
        if (pb10DWWorkingStatusResp.getWatchWirelessChargingLogo() != mB.getBase().mValidID[2]) {
            mB.getBase().isValidIDChange = true;
            mB.getBase().mValidID[2] = pb10DWWorkingStatusResp.getWatchWirelessChargingLogo();
            runOnUiThread(() -> {
                mB.wirelessIv.setImageResource((mB.getBase().mValidID[2] == 1) ? R.drawable.ic_testv_pb25dw_wireless_1 : R.drawable.ic_testv_pb25dw_wireless);
            });
        }

        // Bit 7 of the battery byte is a status flag and bits 0 to 6 hold the percentage. For
        // example, 0x8A gives status true and 10 percent, and 0x50 gives status false and 80
        // percent.
        mB.getBase().status = ((pb10DWWorkingStatusResp.getBatteryPercentage() >> 7) & 0b00000001) == 1;
        // The whole byte is compared, so a change in the flag alone also redraws the gauge.
        if (mB.getBase().percentage != pb10DWWorkingStatusResp.getBatteryPercentage()) {
            mB.getBase().percentage = pb10DWWorkingStatusResp.getBatteryPercentage();
            int per = (mB.getBase().percentage) & 0b01111111;
            runOnUiThread(() -> {
                // The empty-battery warning stays up until a non-zero percentage arrives, and then
                // it is cleared once.
                if (mB.getBase().isNoEle && per != 0) {
                    mB.lowerIv.setVisibility(View.INVISIBLE);
                    mB.hintTv.setVisibility(View.INVISIBLE);
                    mB.getBase().isNoEle = false;
                }
                if (per > 20) {
                    mB.waveview.setWaveColor(getResources().getColor(R.color.startColor75), getResources().getColor(R.color.endColor75));
                    mB.waveview.setWaveColorBg(getResources().getColor(R.color.startColor75_bg), getResources().getColor(R.color.endColor75_bg));
                } else {
                    mB.waveview.setWaveColor(getResources().getColor(R.color.startColor10), getResources().getColor(R.color.endColor10));
                    mB.waveview.setWaveColorBg(getResources().getColor(R.color.startColor10_bg), getResources().getColor(R.color.endColor10_bg));
                    if (per == 0) {
                        mB.lowerIv.setImageResource(R.drawable.ic_testvpb40_lowpower);
                        mB.hintTv.setText(R.string.testv_low_power);
                        mB.lowerIv.setVisibility(View.VISIBLE);
                        mB.hintTv.setVisibility(View.VISIBLE);
                        mB.getBase().isNoEle = true;
                    }
                }
                mB.getBase().percentageString.set(per + "%");
                mB.waveview.setProgress(per);
            });
        }

        // The time block runs when more than 1000 ms have passed or the reported remaining time
        // has changed. Otherwise it is skipped, and the temperature hint below is still checked.
        if (System.currentTimeMillis() - mTimeMillis > 1000 || pb10DWWorkingStatusResp.getRemainTime() != mB.getBase().remainTimeLiveInt) {
            mTimeMillis = System.currentTimeMillis();
            mB.getBase().remainTimeLiveInt = pb10DWWorkingStatusResp.getRemainTime();

            // With all three ports idle, the standby text is shown and the time, arrow and
            // charge-time views are hidden.
            if (mB.getBase().mValidID[0] == 0 && mB.getBase().mValidID[1] == 0 && mB.getBase().mValidID[2] == 0) {
                mB.getBase().chargeIvIcon = R.drawable.ic_testvpb40_s;
                mB.getBase().remainEle = "剩余电量";
                mB.getBase().remainEleShowBool = true;
                mB.getBase().remainShowBool = false;
                mB.getBase().hourShowBool = false;
                mB.getBase().minuteShowBool = false;
                mB.getBase().arrowShowBool = false;
                mB.getBase().chargeTimeShowBool = false;
                mB.getBase().hour = "";
                mB.getBase().minute = "";
            } else {
                // Any port flag equal to 1 selects the discharge display. A getLastTimeMinute
                // result of "5" with a non-zero time shows the low-charge message instead of a
                // time.
                if (mB.getBase().mValidID[0] == 1 || mB.getBase().mValidID[1] == 1 || mB.getBase().mValidID[2] == 1) {
                    if (mB.getBase().getLastTimeMinute(mB.getBase().remainTimeLiveInt).equals("5")) {
                        mB.getBase().arrowShowBool = false;
                        mB.getBase().chargeTimeShowBool = false;
                        if (mB.getBase().remainTimeLiveInt != 0) {
                            mB.getBase().remainEleShowBool = true;
                            mB.getBase().remainShowBool = false;
                            mB.getBase().hourShowBool = false;
                            mB.getBase().minuteShowBool = false;
                            mB.getBase().chargeIvIcon = R.drawable.ic_testvpb40_charge_s;
                            mB.getBase().remainEle = "电量即将耗尽，请及时充电";
                        }
                    } else {
                        if (mB.getBase().remainTimeLiveInt != 0) {
                            mB.getBase().chargeIvIcon = R.drawable.ic_testvpb25dw_discharge;
                            mB.getBase().remainTv = "放电剩余时间";
                            mB.getBase().arrowShowBool = false;
                            mB.getBase().chargeTimeShowBool = false;
                            // While the temperature hint is active, both hour and minute show "~"
                            // and the time view is used.
                            if (mB.getBase().isHint) {
                                mB.getBase().hour = "~";
                                mB.getBase().minute = "~";
                                mB.getBase().hourShowBool = true;
                                mB.getBase().minuteShowBool = true;
                                mB.getBase().remainEleShowBool = false;
                                mB.getBase().remainShowBool = true;
                            } else {
                                // Layout by value: hour "00" with minute "00" falls back to
                                // standby, "00" with "25" shows minutes only, "03" with "00" shows
                                // hours only, and "03" with "25" shows both.
                                mB.getBase().hour = mB.getBase().getLastTimeHour(mB.getBase().remainTimeLiveInt);
                                mB.getBase().minute = mB.getBase().getLastTimeMinute(mB.getBase().remainTimeLiveInt);
                                if (mB.getBase().getLastTimeHour(mB.getBase().remainTimeLiveInt).equals("00")) {
                                    if (mB.getBase().getLastTimeMinute(mB.getBase().remainTimeLiveInt).equals("00")) {
                                        mB.getBase().hourShowBool = false;
                                        mB.getBase().minuteShowBool = false;
                                        mB.getBase().remainEleShowBool = true;
                                        mB.getBase().remainShowBool = false;
                                    } else {
                                        mB.getBase().hourShowBool = false;
                                        mB.getBase().minuteShowBool = true;
                                        mB.getBase().remainEleShowBool = false;
                                        mB.getBase().remainShowBool = true;
                                    }
                                } else {
                                    if (mB.getBase().getLastTimeMinute(mB.getBase().remainTimeLiveInt).equals("00")) {
                                        mB.getBase().hourShowBool = true;
                                        mB.getBase().minuteShowBool = false;
                                        mB.getBase().remainEleShowBool = false;
                                        mB.getBase().remainShowBool = true;
                                    } else {
                                        mB.getBase().hourShowBool = true;
                                        mB.getBase().minuteShowBool = true;
                                        mB.getBase().remainEleShowBool = false;
                                        mB.getBase().remainShowBool = true;
                                    }
                                }
                            }
                        }
                    }
                }
                // A C port flag of -1 selects the charging display, and the charging branch runs
                // after the discharge branch. A "5" result is read as almost full, unless
                // isFullyEle was set on the previous pass. In that case the flag is cleared and
                // the "full" text is kept, and the status block below sets the flag again while
                // status stays true.
                if (mB.getBase().mValidID[0] == -1) {
                    if (mB.getBase().getLastTimeMinute(mB.getBase().remainTimeLiveInt).equals("5")) {
                        mB.getBase().arrowShowBool = false;
                        mB.getBase().chargeTimeShowBool = false;
                        if (mB.getBase().isFullyEle) {
                            mB.getBase().isFullyEle = false;
                        } else if (mB.getBase().remainTimeLiveInt != 0) {
                            mB.getBase().remainEleShowBool = true;
                            mB.getBase().remainShowBool = false;
                            mB.getBase().hourShowBool = false;
                            mB.getBase().minuteShowBool = false;
                            mB.getBase().chargeIvIcon = R.drawable.ic_testvpb40_discharge_s;
                            mB.getBase().remainEle = "电量即将充满";
                        }
                    } else {
                        if (mB.getBase().remainTimeLiveInt != 0) {
                            mB.getBase().chargeIvIcon = R.drawable.ic_testvpb25dw_charge;
                            mB.getBase().remainTv = "充电剩余时间";
                            // The arrow icon follows chargeTimeShow, which click9 toggles.
                            runOnUiThread(() -> {
                                if (mB.getBase().chargeTimeShow) {
                                    mB.leftArrow.setImageResource(R.drawable.ic_testvpb40_left_arrow);
                                } else {
                                    mB.leftArrow.setImageResource(R.drawable.ic_testvpb40_right_arrow);
                                }
                            });
                            // Only this branch makes the arrow and the charge-time toggle
                            // available, which click9 checks before it acts.
                            mB.getBase().arrowShowBool = true;
                            mB.getBase().chargeTimeShowBool = true;
                            if (mB.getBase().isHint) {
                                mB.getBase().hour = "~";
                                mB.getBase().minute = "~";
                                mB.getBase().hourShowBool = true;
                                mB.getBase().minuteShowBool = true;
                                mB.getBase().remainEleShowBool = false;
                                mB.getBase().remainShowBool = true;
                            } else {
                                // Same hour and minute layout rules as the discharge branch.
                                mB.getBase().hour = mB.getBase().getLastTimeHour(mB.getBase().remainTimeLiveInt);
                                mB.getBase().minute = mB.getBase().getLastTimeMinute(mB.getBase().remainTimeLiveInt);
                                if (mB.getBase().getLastTimeHour(mB.getBase().remainTimeLiveInt).equals("00")) {
                                    if (mB.getBase().getLastTimeMinute(mB.getBase().remainTimeLiveInt).equals("00")) {
                                        mB.getBase().hourShowBool = false;
                                        mB.getBase().minuteShowBool = false;
                                        mB.getBase().remainEleShowBool = true;
                                        mB.getBase().remainShowBool = false;
                                    } else {
                                        mB.getBase().hourShowBool = false;
                                        mB.getBase().minuteShowBool = true;
                                        mB.getBase().remainEleShowBool = false;
                                        mB.getBase().remainShowBool = true;
                                    }
                                } else {
                                    if (mB.getBase().getLastTimeMinute(mB.getBase().remainTimeLiveInt).equals("00")) {
                                        mB.getBase().hourShowBool = true;
                                        mB.getBase().minuteShowBool = false;
                                        mB.getBase().remainEleShowBool = false;
                                        mB.getBase().remainShowBool = true;
                                    } else {
                                        mB.getBase().hourShowBool = true;
                                        mB.getBase().minuteShowBool = true;
                                        mB.getBase().remainEleShowBool = false;
                                        mB.getBase().remainShowBool = true;
                                    }
                                }
                            }
                        }
                    }
                }

                // The status bit from the battery byte overrides the choices above. When
                // discharging, it keeps the time view and hides the arrow. When charging, it shows
                // the full-charge text and sets isFullyEle.
                if (mB.getBase().status) {
                    if (mB.getBase().mValidID[0] == 1 || mB.getBase().mValidID[1] == 1 || mB.getBase().mValidID[2] == 1) {
                        mB.getBase().remainEleShowBool = false;
                        mB.getBase().remainShowBool = true;
                        mB.getBase().arrowShowBool = false;
                        mB.getBase().chargeTimeShowBool = false;
                    }
                    if (mB.getBase().mValidID[0] == -1) {
                        mB.getBase().remainEleShowBool = true;
                        mB.getBase().remainShowBool = false;
                        mB.getBase().arrowShowBool = false;
                        mB.getBase().chargeTimeShowBool = false;
                        mB.getBase().hourShowBool = false;
                        mB.getBase().minuteShowBool = false;
                        mB.getBase().chargeIvIcon = R.drawable.ic_testvpb40_discharge_s;
                        mB.getBase().remainEle = "电量已充满";
                        mB.getBase().isFullyEle = true;
                    }
                }

            }
            // The icon id is chosen on the pool thread and applied on the UI thread; the
            // observable fields below push their values through the binding.
            runOnUiThread(() -> {
                mB.chargeIv.setImageResource(mB.getBase().chargeIvIcon);
            });
            mB.getBase().remainEleBool.set(mB.getBase().remainEle);
            mB.getBase().remainTvBool.set(mB.getBase().remainTv);
            mB.getBase().arrowViewShowBool.set(mB.getBase().arrowShowBool);
            mB.getBase().standbyShowBool.set(mB.getBase().remainEleShowBool);
            mB.getBase().workingShowBool.set(mB.getBase().remainShowBool);
            mB.getBase().hourTimeShowBool.set(mB.getBase().hourShowBool);
            mB.getBase().minuteTimeShowBool.set(mB.getBase().minuteShowBool);
            mB.getBase().hourTvShowBool.set(mB.getBase().hourShowBool);
            mB.getBase().minuteTvShowBool.set(mB.getBase().minuteShowBool);
            mB.getBase().hourBool.set(mB.getBase().hour);
            mB.getBase().minuteBool.set(mB.getBase().minute);
            // The charge-time text is filled only when the arrow and time views are shown and the
            // user has expanded it. A charging time of 0 leaves the previous text in place.
            if (!mB.getBase().arrowShowBool || !mB.getBase().remainShowBool || !mB.getBase().chargeTimeShow) {
                mB.getBase().chargeTime.set("");
            } else {
                if (pb10DWWorkingStatusResp.getChargingTime() != 0)
                    mB.getBase().chargeTime.set("已充电时间：" + mB.getBase().getTime(pb10DWWorkingStatusResp.getChargingTime()));
            }
            // This mirrors chargeTimeShowBool so the view matches what click9 is allowed to
            // toggle.
            mB.getBase().chargeTimeViewShowBool.set(mB.getBase().chargeTimeShowBool);
        }
        // Runs when the temperature flag, a port flag or the status bit changed since the last
        // pass. The new values are stored first, so the next identical reply skips this block.
        if (mB.getBase().hintInt != pb10DWWorkingStatusResp.getAbnormalBatteryTemperatureLogo() || mB.getBase().isValidIDChange || mB.getBase().statusLive != mB.getBase().status) {
            mB.getBase().hintInt = pb10DWWorkingStatusResp.getAbnormalBatteryTemperatureLogo();
            mB.getBase().isValidIDChange = false;
            mB.getBase().statusLive = mB.getBase().status;
            runOnUiThread(() -> {
                // A flag of 1 sets isHint, which later time passes use for the "~" display. With
                // every port idle, the hint stays hidden; otherwise the text depends on the
                // direction. With the status bit set, the hint is hidden in every case.
                if (mB.getBase().hintInt == 1) {
                    mB.getBase().isHint = true;
                    if (mB.getBase().mValidID[0] == 0 && mB.getBase().mValidID[1] == 0 && mB.getBase().mValidID[2] == 0) {
                        mB.lowerIv.setVisibility(View.INVISIBLE);
                        mB.hintTv.setVisibility(View.INVISIBLE);
                    } else {
                        mB.lowerIv.setImageResource(R.drawable.ic_testvpb40_temp);
                        mB.lowerIv.setVisibility(View.VISIBLE);
                        mB.hintTv.setVisibility(View.VISIBLE);
                        if (mB.getBase().mValidID[0] == 1 || mB.getBase().mValidID[1] == 1 || mB.getBase().mValidID[2] == 1) {
                            mB.hintTv.setText("稍等系统降温后，将继续放电");
                        }
                        if (mB.getBase().mValidID[0] == -1) {
                            mB.hintTv.setText(R.string.testv_hight_temp);
                        }
                    }
                    if (mB.getBase().statusLive) {
                        mB.lowerIv.setVisibility(View.INVISIBLE);
                        mB.hintTv.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // A flag other than 1 hides the hint only if it was showing, and then clears
                    // isHint so the time digits come back.
                    if (mB.getBase().isHint) {
                        mB.lowerIv.setVisibility(View.INVISIBLE);
                        mB.hintTv.setVisibility(View.INVISIBLE);
                        mB.getBase().isHint = false;
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running locate countdown so its onFinish cannot touch the UI after the screen
        // is gone.
        if (positionTimer != null) {
            positionTimer.cancel();
            positionTimer = null;
        }
        // shutdown stops the polling task from being scheduled again; the field is nulled after
        // it.
        if (mScheduledThreadPool != null) {
            mScheduledThreadPool.shutdown();
            mScheduledThreadPool = null;
        }
        // The binding is released on a separate thread after a 100 ms pause. If that sleep is
        // interrupted, the trace is printed and the binding is left in place.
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
}
