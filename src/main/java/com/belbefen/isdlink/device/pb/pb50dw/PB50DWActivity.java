/*
 * Drives the screen for one power-bank device over Bluetooth LE. It queues status requests and
 * once-only reads, then runs a 100 ms polling loop that hands each next packet to the shared BLE
 * message layer. Replies arrive in onBleByte, which dispatches on a command byte to parsers and UI
 * updates. Port and battery state is compared with a cached copy in the binding's base object, so
 * only changed views are redrawn, always on the UI thread. Settings live in two ten-slot arrays,
 * last confirmed and pending, which each set reply either commits or rolls back. Leaving the app
 * starts a timer that disconnects after about ten minutes and makes the next resume close the
 * screen.
 */
package com.belbefen.isdlink.device.pb.pb50dw;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.belbefen.isdlink.databinding.ActivityPb50dwBinding;
import com.belbefen.isdlink.device.pb.pb40.ViewAnimation;
import com.belbefen.isdlink.device.pb.pb50dw.base.PB50DWBase;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class PB50DWActivity extends BaseActivity implements BleCallBack, BleMessageCallBack, UpgradeOTACallBack {
    /**
     * Index order matches the settings payload: 0 battery protection, 1 beep, 2 power management,
     * 3 lamp, 4 auto-off. The slots are filled in initUI, and upUI dereferences every slot, so
     * settings must not be drawn before initUI has run.
     */
    private final Switch[] mSwitches = new Switch[5];//设置页面开关组
    /**
     * onBleByte parses every reply into the matching object held here and passes that object back
     * to the BLE layer as the last packet read.
     */
    private final PacketGather mPacketGather = new PacketGather();//0x31数据集合
    /**
     * Rotation of the find-device ring: created on a first find press, paused when the search
     * stops, cancelled in onDestroy.
     */
    private ObjectAnimator animator;
    /**
     * Marks ports that initUI found bound in the stored binding string; the index matches
     * usbImgViews.
     */
    private boolean[] usbBools = {false, false, false, false, false};
    private final USBInfo USBInfo = new USBInfo();//USB集合
    /**
     * Start of the hidden-tap window in milliseconds; 0 means no window is open. buttonClick
     * counts taps inside it.
     */
    private long outTime = 0;
    private int buttonClick = 0;
    /**
     * Started when the user leaves the app and cancelled on resume; see MyTimerTask.
     */
    private Timer timer;
    private ActivityPb50dwBinding mB;
    private int setTingLimitDataIndex;//滚轮选中位置
    private String setTingLimitTitle;//滚轮标题
    private List<String> setTingLimitData = new ArrayList<>();//滚轮选中的滚动数据
    private SettingValueDialog settingValueDialog;//滚轮对象
    /**
     * Set once the leave timeout has dropped the connection; onResume then finishes the activity.
     */
    private boolean flashBool = false;

    private Timer timer1;

    private CountDownTimer countDownTimer;

    /**
     * Debug text accumulated line by line and shown in debugTv.
     */
    private String deBugString = "";
    /**
     * Last settings confirmed by the device. Slots 0–4 are the switch states as 1/0, 5 and 6 the
     * C1/C2 lower limits in watts, and 7 the wireless lower limit in watts. Slots 8 and 9 are the
     * C1/C2 port policy, where 1 means output priority and 2 means input priority. These defaults
     * stand until a 179 read replaces them.
     */
    private int[] setData = {0, 0, 0, 0, 0, 36, 36, 10, 1, 1};
    /**
     * Pending settings, edited by the UI and sent whole in each set request. A 177 reply copies
     * this array into setData on success, or overwrites it from setData on failure.
     */
    private int[] setNewData = {0, 0, 0, 0, 0, 36, 36, 10, 1, 1};
    /**
     * Click handlers bound to the layout. click1–5 toggle the five switches, and click6–10 open
     * the picker for slots 5–9 of setNewData.
     */
    Presenters presenters = new Presenters() {
        @Override
        public void click1(View v) {
            // sendData returns the array to keep as pending settings; the last argument is the
            // switch index in mSwitches order.
            setNewData = presenters.sendData(mSwitches, setNewData, 0);
        }

        @Override
        public void click2(View v) {
            setNewData = presenters.sendData(mSwitches, setNewData, 1);
        }

        @Override
        public void click3(View v) {
            setNewData = presenters.sendData(mSwitches, setNewData, 2);
        }

        @Override
        public void click4(View v) {
            setNewData = presenters.sendData(mSwitches, setNewData, 3);
        }

        @Override
        public void click5(View v) {
            setNewData = presenters.sendData(mSwitches, setNewData, 4);
        }

        @Override
        public void click6(View v) {
            // clickLimitListNumber picks the setNewData slot (number + 5) the picker edits. It
            // must be set before setTingView, which reads it to build the choice list and again
            // when the choice is confirmed.
            mB.getBase().clickLimitListNumber = 0;
            setTingView(v);
        }

        @Override
        public void click7(View v) {
            mB.getBase().clickLimitListNumber = 1;
            setTingView(v);
        }

        @Override
        public void click8(View v) {
            mB.getBase().clickLimitListNumber = 2;
            setTingView(v);
        }

        @Override
        public void click9(View v) {
            mB.getBase().clickLimitListNumber = 3;
            setTingView(v);
        }

        @Override
        public void click10(View v) {
            mB.getBase().clickLimitListNumber = 4;
            setTingView(v);
        }

        @Override
        public void click11(View v) {
            // Closes the screen.
            finish();
        }

        @Override
        public void click12(View v) {
            // Toggles a device search. A first press sends a time of 15 and spins the ring; a
            // second press sends 0 to stop it.
            setVibrator();
            FindDeviceSetReq findDeviceSetReq = new FindDeviceSetReq();//查找设备设置发包
            if (!mB.getBase().findDevice) {
                mB.getBase().findDevice = true;
                findDeviceSetReq.setTime(15);
                mBleMessage.putPackBaseUser(findDeviceSetReq);

                //搜索进度条开始旋转
                animator = ViewAnimation.rotateAnimation(mB.progressSearch);
                // When the ring animation ends on its own, the search flag is cleared so the next
                // press starts a new search.
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        mB.progressSearch.setVisibility(View.GONE);//动画结束，搜索进度条不可见
                        mB.getBase().findDevice = false;//动画结束，设置找设备为false
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            } else {
                // Early stop: a time of 0 is sent, and the ring is hidden and paused.
                mB.getBase().findDevice = false;
                findDeviceSetReq.setTime(0);
                mBleMessage.putPackBaseUser(findDeviceSetReq);
                mB.progressSearch.setVisibility(View.GONE);
                animator.pause();
            }

        }

        @Override
        public void click13(View v) {
            // Hidden gesture: more than 10 taps within 5 seconds of the first tap reveal the
            // activation date. Example: the first tap at 0 s opens the window, and the 11th tap at
            // 4.9 s shows dateTV, since whole elapsed seconds (4) are still under 5. A tap at 5 s
            // or later resets both counters without counting itself.
            if (outTime == 0) {
                outTime = System.currentTimeMillis();
            }
            if (5 > ((System.currentTimeMillis() - outTime) / 1000)) {
                buttonClick++;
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
        public void clickDebug(View v, int start, int end) {
            // Defers to the presenter's default debug handling.
            super.clickDebug(v, start, end);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything else here, because initUI, the callbacks and the
        // replies all reach views through mB.
        mB = DataBindingUtil.setContentView(this, R.layout.activity_pb50dw);
        mB.setBase(new PB50DWBase());
        mB.setPresenters(presenters);
        // Any exception during setup, such as a short binding string in initUI, closes the screen
        // rather than leaving it half initialised.
        try {
            //DEBUG信息回调
            setDebug(new Debug() {
                @Override
                public DebugCallback debugCallback() {
                    return new DebugCallback() {
                        @Override
                        public void setDebugCallback(String string) {
                            // Each debug line is appended with a newline, then the whole text is
                            // pushed to the view on the UI thread.
                            deBugString = deBugString + string + "\n";
                            runOnUiThread(() -> {
                                mB.debugTv.setText(deBugString);
                            });
                        }
                    };
                }
            });

            // Refreshing the debug display replaces the accumulated text with what duBugNotify
            // returns.
            presenters.setDebugShow(new DebugShow() {
                @Override
                public void setDebugShow() {
                    deBugString = duBugNotify();
                }
            });

            // Order matters. Requests are queued first, views are bound next, then the reply
            // callback is set and the link opened, and connect finally starts the loop that sends
            // the queue.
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
        // Initial BLE version string comes from updateOTAError with the model ID. The BLE module's
        // hardware info reply later replaces it.
        mB.getBase().bleVersion = updateOTAError(String.valueOf(mCurrentDeviceInfo.getDeviceModelID()));
    }

    @Override
    public void onDestroy() {
        // Stops the animator, timers and polling pool, so no scheduled tick keeps running after
        // destruction.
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

        // Unbinding runs on a short-lived thread after a 1 ms sleep; mB becomes null only after
        // that.
        new Thread(() -> {
            try {
                Thread.sleep(1);
                mB.unbind();
                mB = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public void UpgradeState(boolean bool, UpgradeAllOTADialog.CallBackInfo callBackInfo) {
        // After a successful upgrade, the request queue and link are rebuilt. upgradeHintBool is
        // cleared so the next firmware info reply runs the version check again. A failure hands
        // its details to updateOTAAgain.
        if (bool) {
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
     * 界面、界面数据初始化
     */
    private void initUI() {
        //动态状态栏设置颜色
        setBarColor(getResources().getColor(R.color.b80_background));

        // The loading state stays on until isConnected reports a link.
        mB.getBase().loadingBool.set(true);
        //设备名、昵称
        if (mCurrentDeviceInfo.getUserName().equals("")) {
            // With a nickname, the title reads as the model name followed by the nickname in
            // full-width brackets.
            mB.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device);
        } else {
            mB.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device + "（" + mCurrentDeviceInfo.getUserName() + "）");
        }

        // Placeholders until the first status and cycle replies arrive.
        mB.batteryTemp.setText(getResources().getString(R.string.battery_temp) + ": " + "--");
        mB.systemTemp.setText(getResources().getString(R.string.system_temp) + ": " + "--");
        mB.getBase().mWh.set(getResources().getString(R.string.cycles) + "--");

        //USB
        USBInfo.usbImgViews[0] = mB.phone;
        // Image slots follow the port index used by the status replies: 0 phone, 1 watch, 2 left
        // cable, 3 right cable. The two-slot arrays below hold only the cable ports, at index port
        // − 2.
        USBInfo.usbImgViews[1] = mB.watch;
        USBInfo.usbImgViews[2] = mB.cableLeft;
        USBInfo.usbImgViews[3] = mB.cableRight;

        USBInfo.layout[0] = mB.layoutLeft;
        USBInfo.layout[1] = mB.layoutRight;

        USBInfo.protocols[0] = mB.protocolLeft;
        USBInfo.protocols[1] = mB.protocolRight;

        USBInfo.powers[0] = mB.powerLeft;
        USBInfo.powers[1] = mB.powerRight;

        USBInfo.status[0] = mB.statusLeft;
        USBInfo.status[1] = mB.statusRight;

        runOnUiThread(() -> {
            mB.includeOptional.c1PloyTitle.setText(String.format("C1%s", getResources().getString(R.string.port_drp_policy)));
            mB.includeOptional.c2PloyTitle.setText(String.format("C2%s", getResources().getString(R.string.port_drp_policy)));
            USBInfo.status[0].setText(R.string.no_connect);
            USBInfo.status[1].setText(R.string.no_connect);
        });


        /*
         * s[0] 电量保护
         * s[1] 提示音
         * s[2] 电源管理
         * s[3] 灯光管理
         * s[4] 自动关机
         *
         *
         * */
        mSwitches[1] = mB.includeItem.beepSwitch;
        // Slot order must match setData indices 0–4, regardless of the order of assignment.
        mSwitches[2] = mB.includeItem.powerSwitch;
        mSwitches[3] = mB.includeItem.lampSwitch;
        mSwitches[4] = mB.includeItem.autoCloseSwitch;
        mSwitches[0] = mB.includeItem.batterySwitch;

        //设置搜索进度条
        mB.progressSearch.setPercent(20);
        // The search ring draws a 20 percent arc, which the animator spins.
        mB.progressSearch.setAttributes(0, 0, 3, 0, Paint.Cap.BUTT);
        mB.progressSearch.setColors(R.color.transparent, R.color.transparent, R.color.transparent, R.color.pb40_search_grey, R.color.transparent);

        mB.percent.setTypeface(Constants.Ubuntu_Regular);
        //通道电量状态进度条
        mB.progressView.setAttributes(0, 0, 3, 4, Paint.Cap.BUTT);
        mB.progressView.setColors(R.color.pb50dw_progress_bg, R.color.transparent, R.color.transparent, R.color.transparent, R.color.pb50dw_progress_track);
        //设置输出进度条颜色
        if (!mCurrentDeviceInfo.getCH1WorkPercentage().equals("")) {
            // The stored charge percentage seeds the ring before any reply; an unparsable value
            // counts as 0. Colours: 90 and up green1, 75–89 green, 21–74 orange, 20 and below red.
            // For example, 20 is red and 21 is orange.
            int i;
            try {
                i = Integer.parseInt(mCurrentDeviceInfo.getCH1WorkPercentage());
            } catch (Exception e) {
                e.printStackTrace();
                i = 0;
            }
            if (i >= 90) {
                mB.progressView.setColors(R.color.pb50dw_progress_bg, R.color.transparent, R.color.transparent, R.color.pb40_progress_green1, R.color.pb50dw_progress_track);
            } else if (i >= 75) {
                mB.progressView.setColors(R.color.pb50dw_progress_bg, R.color.transparent, R.color.transparent, R.color.pb40_progress_green, R.color.pb50dw_progress_track);
            } else if (i > 20) {
                mB.progressView.setColors(R.color.pb50dw_progress_bg, R.color.transparent, R.color.transparent, R.color.pb40_progress_orange, R.color.pb50dw_progress_track);
            } else {
                mB.progressView.setColors(R.color.pb50dw_progress_bg, R.color.transparent, R.color.transparent, R.color.pb40_progress_red, R.color.pb50dw_progress_track);
            }
            mB.getBase().percentage.set(i);
            mB.progressView.setPercent(i);
        }

        //设置电池寿命
        mB.getBase().batteryCare.set(getResources().getString(R.string.battery_care_disable));
        //处于通信连接中状态


        if (!mCurrentDeviceInfo.getWorkState().equals("S")) {
            // Runs only when the stored work state is not "S". Characters 0–3 of the binding
            // string describe ports 0–3, so the string needs at least four characters. 'S' leaves
            // a port alone; on a cable port 'D' means output and any other character means input.
            for (int i = 2; i < 4; i++) {
                if (mCurrentDeviceInfo.getBindingAction().charAt(i) != 'S') {
                    usbBools[i] = true;
                    int finalI = i;
                    runOnUiThread(() -> {
                        // Panel index is port − 2, so port 2 uses the left panel 0 and port 3 the
                        // right panel 1.
                        USBInfo.layout[finalI - 2].setVisibility(View.VISIBLE);
                        int State;
                        if (mCurrentDeviceInfo.getBindingAction().charAt(finalI) == 'D') {
                            State = 1;
                        } else {
                            State = -1;
                        }
                        switch (State) {
                            case -1:
                                USBInfo.usbImgViews[finalI].setImageResource(R.drawable.ic_pb50dw_in);
                                USBInfo.status[finalI - 2].setText(R.string.input);
                                break;
                            case 1:
                                USBInfo.usbImgViews[finalI].setImageResource(R.drawable.ic_pb50dw_out);
                                USBInfo.status[finalI - 2].setText(R.string.output);
                                break;
                        }
                    });
                }
            }
            for (int i = 0; i < 2; i++) {
                if (mCurrentDeviceInfo.getBindingAction().charAt(i) != 'S') {
                    usbBools[i] = true;

                    // For ports 0 and 1, only 'D' swaps in the device icon; any other non-'S'
                    // character just marks usbBools.
                    boolean bool = mCurrentDeviceInfo.getBindingAction().charAt(i) == 'D';
                    if (bool) {
                        int hint = i == 0 ? R.drawable.ic_pb50dw_phone : R.drawable.ic_pb50dw_watch;
                        USBInfo.usbImgViews[i].setImageResource(hint);
                    }
                }
            }
            // A bound device hides the search icon.
            mB.imageSearch.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 连接
     */
    private void connect() {
        // Reused by every tick and cleared before each bleDo call, so it holds only that tick's
        // output.
        List<PacketBase> packetBaseList = new ArrayList<>();
        /*
         *连接执行代码
         * */
        mScheduledThreadPool.scheduleAtFixedRate(() -> {
            // Every 100 ms from time 0: pull the next queued packet only while connected
            // (otherwise null), then let bleDo handle it and report the link state. Each tick that
            // returns BIND_INFO_CHANGED posts a toast on the UI thread.
            PacketBase packetBase = null;
            if (mBleMessage.isConnected()) {
                packetBase = mBleMessage.getNextPack();
            }
            //获取数据：要发送的指令包、蓝牙状态、升级状态
            packetBaseList.clear();
            BleMessage.BleState bluetoothClientState = mBleMessage.bleDo(packetBase, packetBaseList);
            //蓝牙状态（绑定信息错误、...）
            if (BleMessage.BleState.BIND_INFO_CHANGED == bluetoothClientState) {
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.the_binding_is_invalid), Toast.LENGTH_LONG).show());
            }
        }, 0, 100, TimeUnit.MILLISECONDS);
    }

    /**
     * 通信
     */
    private void intConnectData() {

        // Once this is set, replies come back through onBleByte and isConnected.
        mBleMessage.setBleMessageCallBack(this);
        // A device is set only when no GATT link exists yet. Without device info the screen is
        // closed with a message.
        if (mBleMessage.mBluetoothGatt == null) {
            if (mCurrentDeviceInfo != null) {
                mBleMessage.setCurrentDevice(new MyBluetoothDevice(mCurrentDeviceInfo.getMac(), mCurrentDeviceInfo.getUuid()));
            } else {
                finish();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.failed_device), Toast.LENGTH_LONG).show();
            }
        }
        //开始连接
        mBleMessage.startCommConn();
    }

    /**
     * 添加发包
     */
    private void initData() {
        // The two status requests go into the command list. The three keyed entries are once-only
        // and stay until onBleByte deletes them with the same key: 179 settings, 169 cycles, 167
        // activation date.
        mBleMessage.mPackCmdList.add(new PS200WorkingStatusReq());
        mBleMessage.mPackCmdList.add(new PS200DCStatusReq());

        mBleMessage.putOnceOnlyCmdMap(179, new ParameterReq());
        mBleMessage.putOnceOnlyCmdMap(169, new MWhReq());
        mBleMessage.putOnceOnlyCmdMap(167, new ActivationDateReq());
    }

    @Override
    public void setBleCallBack() {
        // Registers this activity only when no GATT callback is set, so an existing listener is
        // kept.
        if (mBleMessage.mBleGattCallback.mBleCallBack == null) {
            mBleMessage.mBleGattCallback.setBleCallBack(this);
        }
    }

    @Override
    public void isConnected(boolean bool) {
        // The loading indicator is the inverse of the link state; presenter clicks are enabled
        // only while connected.
        mB.getBase().loadingBool.set(!bool);
        presenters.clickStatus.set(bool);
    }

    @Override
    public void onBleByte(byte[] bytes) {
        // Application replies start with ASCII '1' (0x31), followed by a command byte read
        // unsigned, and need at least three bytes. A first byte of 225 instead carries the BLE
        // module's own hardware info.
        if (bytes[0] == '1' && bytes.length > 2) {
            int data = bytes[1] & 0xff;
            switch (data) {
                case 225: {
                    // Application firmware info: pending user packets and the once-only entry are
                    // dropped, and the four-part app version is built from it.
                    mPacketGather.hardwareInfoResp.parse(bytes);
                    mBleMessage.clearPackCmdUserList();
                    mBleMessage.deleteOnceOnlyCmd(mPacketGather.hardwareInfoResp.getCmdWord());
                    mBleMessage.setCPackBaseRead(mPacketGather.hardwareInfoResp);
                    // Runs once until UpgradeState succeeds and clears the flag. It stores the
                    // combined BLE and app version in the device table and the scan model, then
                    // starts the upgrade check.
                    if (!upgradeHintBool) {
                        mB.getBase().version = mPacketGather.hardwareInfoResp.getAppMainVersion() + "." + mPacketGather.hardwareInfoResp.getAppSubVersion() + "." + mPacketGather.hardwareInfoResp.getAppMendVersion() + "." + mPacketGather.hardwareInfoResp.getAppCompileVersion();
                        mB.getBase().versionBLEString.set(getResources().getString(R.string.firmware_version) + mB.getBase().bleVersion + ", " + mB.getBase().version);
                        DeviceData deviceData = new DeviceData();
                        deviceData.setDeviceModel(mCurrentDeviceInfo.deviceInfo.DeviceModel);
                        deviceData.setDeviceMAC(mCurrentDeviceInfo.getMac());
                        deviceData.setUserName(mCurrentDeviceInfo.getUserName());
                        deviceData.setDeviceUuid(mCurrentDeviceInfo.getUuid());
                        deviceData.setVersion(mB.getBase().bleVersion + "," + mB.getBase().version);
                        // Rewrites every stored row whose deviceMAC equals this device's MAC.
                        deviceData.updateAll("deviceMAC = ?", mCurrentDeviceInfo.getMac());
                        mBleMessage.scanItemsModel.setVersion(mB.getBase().bleVersion + "," + mB.getBase().version);
                        upgradeHintBool = true;//避免升级检测应答每次连接返回多次弹出多个弹框
                        upgradeAllOTA(mB.getBase().version, mB.getBase().bleVersion, this);
                    }
                }
                break;

                case 159: {
                    // Find-device reply: state 1 ends the search and stops the ring, as an early
                    // stop would.
                    mPacketGather.mFindDeviceSetResp.parse(bytes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mFindDeviceSetResp);
                    mBleMessage.clearPackCmdUserList();
                    if (mPacketGather.mFindDeviceSetResp.getState() == 1) {
                        mB.getBase().findDevice = false;
                        mB.progressSearch.setVisibility(View.GONE);
                        animator.pause();
                    }
                }
                break;

                case 149: {

                    // Status replies redraw only views whose values differ from the cached copy;
                    // see updateUI.
                    mPacketGather.mPS200WorkingStatusResp.parse(bytes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                    updateUI(mPacketGather.mPS200WorkingStatusResp);
                }
                break;

                case 151: {
                    mPacketGather.mPS200DCStatusResp.parse(bytes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200DCStatusResp);
                    updateUI(mPacketGather.mPS200DCStatusResp);
                }
                break;

                case 165: {
                    // Acknowledges an activation date set; pending user packets are dropped.
                    mPacketGather.mActivationDateSetResp.parse(bytes);
                    mBleMessage.clearPackCmdUserList();
                    mBleMessage.setCPackBaseRead(mPacketGather.mActivationDateSetResp);
                }
                break;

                case 169: {
                    // Cycle count; the once-only entry is removed so it is not requested again.
                    mPacketGather.mMWhResp.parse(bytes);
                    mBleMessage.deleteOnceOnlyCmd(mPacketGather.mMWhResp.getCmdWord());
                    mBleMessage.setCPackBaseRead(mPacketGather.mMWhResp);
                    mB.getBase().mWh.set(getResources().getString(R.string.cycles) + mPacketGather.mMWhResp.getCycles());
                }
                break;

                case 167: {
                    mPacketGather.mActivationDateResp.parse(bytes);
                    mBleMessage.deleteOnceOnlyCmd(mPacketGather.mActivationDateResp.getCmdWord());
                    mBleMessage.setCPackBaseRead(mPacketGather.mActivationDateResp);
                    // A date of 0 means the device has no activation date yet. Today's date is
                    // then taken from the Date header of an HTTPS request and written back to the
                    // device. This happens off the main thread, since Android forbids network
                    // calls there.
                    if (mPacketGather.mActivationDateResp.getDate() == 0) {
                        new Thread(() -> {
                            try {   //需要连接的是哪个服务器，这里是连接百度
                                URL url = new URL("https://www.baidu.com");
                                URLConnection uc = url.openConnection();
                                uc.connect();
                                long ld = uc.getDate();  //取网站日期时间
                                ((HttpURLConnection) uc).disconnect();
                                @SuppressLint("SimpleDateFormat") DateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(ld);
                                String date = format.format(calendar.getTime());
                                String[] da = date.split("/");
                                // Packed as (year − 2022) << 9 | month << 5 | day, which leaves 5
                                // bits for the day and 4 for the month. Example 2024/03/15: 2 << 9
                                // = 1024, 3 << 5 = 96, and 1024 + 96 + 15 = 1135. Any failure is
                                // only logged, and no set request is sent.
                                int year = Integer.parseInt(da[0]) - 2022;
                                int month = Integer.parseInt(da[1]);
                                int day = Integer.parseInt(da[2]);
                                int dataNum = (year << 9 | month << 5 | day);
                                ActivationDateSetReq request = new ActivationDateSetReq();
                                request.setDate(dataNum);
                                mBleMessage.putPackBaseUser(request);
                                mB.getBase().dateString.set(getResources().getString(R.string.activation_date) + date);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }).start();
                    } else {
                        // A nonzero date is shown through the response's own formatting.
                        mB.getBase().dateString.set(getResources().getString(R.string.activation_date) + mPacketGather.mActivationDateResp.getTime());
                    }
                }
                break;

                case 177: {
                    //设置应答，失败时恢复为上次确认的数据
                    mBleMessage.clearPackCmdUserList();
                    // A third byte of 0 means rejected: pending values revert to the last
                    // confirmed set and the views are redrawn. Any other value commits the pending
                    // set. clone keeps the two arrays separate, so later edits to one do not
                    // change the other.
                    if (bytes[2] == 0) {
                        setNewData = setData.clone();
                        upUI(setNewData);
                    } else {
                        setData = setNewData.clone();
                    }
                }
                break;

                case 179: {
                    //读取设置参数
                    int count = Math.min(bytes.length - 2, Math.min(setData.length, setNewData.length));
                    for (int i = 0; i < count; i++) {
                        setData[i] = bytes[i + 2];
                        setNewData[i] = bytes[i + 2];
                    }
                    upUI(setNewData);
                    // Removes the once-only settings read, so it is requested only once.
                    mBleMessage.deleteOnceOnlyCmd(179);
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                }
                break;
            }
        } else if ((bytes[0] & 0xff) == 225) {
            // BLE module info: its four-part version is stored, then the application firmware info
            // is requested with the BLE flag false, and that reply arrives as '1' 225. After 4 s
            // the user packet list is cleared, whether or not the reply came.
            mPacketGather.hardwareInfoResp.parse(bytes);
            mB.getBase().bleVersion = mPacketGather.hardwareInfoResp.getBleMainHardwareVersion() + "." + mPacketGather.hardwareInfoResp.getBleSubHardwareVersion() + "." + mPacketGather.hardwareInfoResp.getBleMainSoftwareVersion() + "." + mPacketGather.hardwareInfoResp.getBleSubSoftwareVersion();
            HardwareInfoReq hardwareInfoReq = new HardwareInfoReq();
            hardwareInfoReq.setBleBool(false);
            mBleMessage.putPackBaseUser(hardwareInfoReq);
            mScheduledThreadPool.schedule(() -> {
                mBleMessage.clearPackCmdUserList();
            }, 4, TimeUnit.SECONDS);

        }
    }

    /**
     * 更新界面数据
     */
    @SuppressLint("SetTextI18n")
    public void upUI(int[] writeArr) {
        // Switches are checked only for value 1. Slots 5–7 print as watts, and slots 8–9 show
        // output priority for 1 and input priority otherwise.
        runOnUiThread(() -> {
            //s[0] 电量保护, s[1] 提示音, s[2] 电源管理, s[3] 灯光管理, s[4] 自动关机
            for (int i = 0; i < 5; i++) {
                mSwitches[i].setChecked(writeArr[i] == 1);
            }

            mB.includeOptional.c1LowerLimit.setText(writeArr[5] + "W");
            mB.includeOptional.c2LowerLimit.setText(writeArr[6] + "W");
            mB.includeOptional.wirelessLowerLimit.setText(writeArr[7] + "W");
            mB.includeOptional.c1Ploy.setText(writeArr[8] == 1 ? getResources().getString(R.string.output_priority) : getResources().getString(R.string.input_priority));
            mB.includeOptional.c2Ploy.setText(writeArr[9] == 1 ? getResources().getString(R.string.output_priority) : getResources().getString(R.string.input_priority));
        });
    }

    /**
     * 更新界面数据
     */
    private void updateUI(PS200DCStatusResp respModel) {
        // Only the first DC record is used. validID bit 7 is the status flag and its low 7 bits
        // the charge percentage; voltage feeds the charge time, and 0 clears it. current carries
        // the battery temperature in its low 16 bits and, in its high 16 bits, a value that shows
        // tmpTV when nonzero. Example: validID 0xD5 (213) gives status true and 85 percent.
        mB.getBase().status = (respModel.getDCStatusModel().get(0).validID >> 7 & 1) == 1;
        if (respModel.getDCStatusModel().get(0).voltage != 0) {
            //充电时间
            mB.getBase().chargeTime.set(mB.getBase().getTime(respModel.getDCStatusModel().get(0).voltage));
            if (mB.getBase().hintInt != respModel.getDCStatusModel().get(0).current) {
                mB.getBase().hintInt = respModel.getDCStatusModel().get(0).current;
                runOnUiThread(() -> {
                    // Example: current 0x0001001E shows tmpTV (high half 1), and its low half
                    // becomes "30˚C" below. hintInt is refreshed only while voltage is nonzero.
                    if ((((respModel.getDCStatusModel().get(0).current) >> 16) & 65535) > 0) {
                        mB.tmpTV.setVisibility(View.VISIBLE);
                    } else {
                        mB.tmpTV.setVisibility(View.GONE);
                    }
                });
            }
        } else {
            // Without a charge-time value, the text is blanked.
            mB.getBase().chargeTime.set("");
        }


        //处理电量百分比
        if (mB.getBase().percent != respModel.getDCStatusModel().get(0).validID) {
            mB.getBase().percent = respModel.getDCStatusModel().get(0).validID;
            int percentage = mB.getBase().percent & 127;

            //百分比颜色
            runOnUiThread(() -> {
                if (percentage >= 90) {
                    mB.progressView.setColors(R.color.pb50dw_progress_bg, R.color.transparent, R.color.transparent, R.color.pb40_progress_green1, R.color.pb50dw_progress_track);
                } else if (percentage >= 75) {
                    mB.progressView.setColors(R.color.pb50dw_progress_bg, R.color.transparent, R.color.transparent, R.color.pb40_progress_green, R.color.pb50dw_progress_track);
                } else if (percentage > 20) {
                    mB.progressView.setColors(R.color.pb50dw_progress_bg, R.color.transparent, R.color.transparent, R.color.pb40_progress_orange, R.color.pb50dw_progress_track);
                } else {
                    mB.progressView.setColors(R.color.pb50dw_progress_bg, R.color.transparent, R.color.transparent, R.color.pb40_progress_red, R.color.pb50dw_progress_track);
                }

                mB.getBase().percentage.set(percentage);//设置电量百分比
                mB.progressView.setPercent(percentage);
            });
        }

        // The temp cache also holds the full current value, so a change in either half triggers a
        // redraw, but only the low 16 bits are shown.
        if (mB.getBase().temp != respModel.getDCStatusModel().get(0).current) {
            mB.getBase().temp = respModel.getDCStatusModel().get(0).current;
            String string = (mB.getBase().temp & 65535) + "˚C";
            String temp = getResources().getString(R.string.battery_temp) + ": " + string;
            runOnUiThread(() -> {
                mB.batteryTemp.setText(temp);
            });
        }

    }

    /**
     * 更新界面数据
     */
    private void updateUI(PS200WorkingStatusResp respModel) {
        //连接状态
        for (int i = 0; i < 4; i++) {
            // Ports 2 and 3 are the cables; 0 and 1 are the phone and watch. Each comparison uses
            // mWorkingStatusList, which holds the previous reply for port i until the copy at the
            // end of this loop pass.
            if (i > 1) {
                // A connection change on a cable port redraws it. When connected, the image shows
                // output only for validID 1, and the label shows input only for validID −1. When
                // disconnected, protocol and power are cleared and the label shows not connected.
                if (mB.getBase().mWorkingStatusList.get(i).validIDBool != respModel.getWorkStatusModels().get(i).validIDBool) {
                    boolean bool = respModel.getWorkStatusModels().get(i).validIDBool;
                    if (bool) {
                        int finalI = i;
                        runOnUiThread(() -> {
                            boolean bb = respModel.getWorkStatusModels().get(finalI).validID == 1;//true显示输出状态 false 显示输入状态
                            USBInfo.usbImgViews[finalI].setImageResource(bb ? R.drawable.ic_pb50dw_out : R.drawable.ic_pb50dw_in);
                            USBInfo.status[finalI - 2].setText(respModel.getWorkStatusModels().get(finalI).validID == -1 ? R.string.input : R.string.output);
                        });

                    } else {
                        int finalI = i;
                        runOnUiThread(() -> {
                            USBInfo.usbImgViews[finalI].setImageResource(R.drawable.ic_pb50dw_no);
                            USBInfo.protocols[finalI - 2].setText("");
                            USBInfo.powers[finalI - 2].setText("");
                            USBInfo.status[finalI - 2].setText(R.string.no_connect);
                        });
                    }

                }
                if (respModel.getWorkStatusModels().get(i).validIDBool) {
                    // A connected input port with the DC status flag set shows charge done and
                    // blanks its protocol and power. The label is written only if it does not
                    // already read charge done.
                    if (respModel.getWorkStatusModels().get(i).validID == -1 && mB.getBase().status) {
                        if (!USBInfo.status[i - 2].getText().equals(getResources().getString(R.string.charge_done))) {
                            int finalI = i;
                            runOnUiThread(() -> {
                                USBInfo.status[finalI - 2].setText(getResources().getString(R.string.charge_done));
                                USBInfo.protocols[finalI - 2].setText("");
                                USBInfo.powers[finalI - 2].setText("");
                            });
                        }
                    } else {
                        // The raw protocol code is used as an index into chargingProtocol, so it
                        // must lie within that array.
                        if (mB.getBase().mWorkingStatusList.get(i).fastChargeProtocol != respModel.getWorkStatusModels().get(i).fastChargeProtocol) {
                            int finalI = i;
                            runOnUiThread(() -> {
                                USBInfo.protocols[finalI - 2].setText(mB.getBase().chargingProtocol[respModel.getWorkStatusModels().get(finalI).fastChargeProtocol]);//协议
                            });

                        }

                        // Power text is redrawn only when power or voltage moves to another bucket
                        // of 100 raw units. For example, 5012 to 5099 causes no redraw, but 5099
                        // to 5100 does.
                        if (mB.getBase().mWorkingStatusList.get(i).outputPower / 100 != respModel.getWorkStatusModels().get(i).outputPower / 100 || mB.getBase().mWorkingStatusList.get(i).outputVoltage / 100 != respModel.getWorkStatusModels().get(i).outputVoltage / 100) {
                            int finalI = i;
                            runOnUiThread(() -> {
                                USBInfo.powers[finalI - 2].setText(mB.getBase().getVoltagePower(respModel.getWorkStatusModels().get(finalI).outputVoltage, respModel.getWorkStatusModels().get(finalI).outputPower));
                            });
                        }
                    }
                }

                // When the status flag has changed and this port is an input, statusLive catches
                // up. If the flag went false, the protocol and the input/output label are restored
                // from the cached validID.
                if (mB.getBase().statusLive != mB.getBase().status) {
                    if (respModel.getWorkStatusModels().get(i).validID == -1) {
                        mB.getBase().statusLive = mB.getBase().status;
                        if (!mB.getBase().status) {

                            int finalI = i;
                            runOnUiThread(() -> {
                                USBInfo.protocols[finalI - 2].setText(mB.getBase().chargingProtocol[respModel.getWorkStatusModels().get(finalI).fastChargeProtocol]);//协议
                                if (mB.getBase().mWorkingStatusList.get(finalI).validID == 1) {
                                    USBInfo.status[finalI - 2].setText(getResources().getString(R.string.output));
                                } else if (mB.getBase().mWorkingStatusList.get(finalI).validID == -1) {
                                    USBInfo.status[finalI - 2].setText(getResources().getString(R.string.input));
                                }
                            });
                        }
                    }
                }
            } else {
                // Phone and watch slots only swap between their present and absent icons.
                if (mB.getBase().mWorkingStatusList.get(i).validIDBool != respModel.getWorkStatusModels().get(i).validIDBool) {
                    boolean bool = respModel.getWorkStatusModels().get(i).validIDBool;
                    if (bool) {
                        int finalI = i;
                        int s = i == 0 ? R.drawable.ic_pb50dw_phone : R.drawable.ic_pb50dw_watch;
                        runOnUiThread(() -> {
                            USBInfo.usbImgViews[finalI].setImageResource(s);
                        });
                    } else {
                        int finalI = i;
                        int s = i == 0 ? R.drawable.ic_pb50dw_phone_no : R.drawable.ic_pb50dw_watch_no;
                        runOnUiThread(() -> {
                            USBInfo.usbImgViews[finalI].setImageResource(s);
                        });
                    }

                }
                // System temperature comes from port 2's reserveValue and is checked while
                // handling ports 0 and 1, before port 2's cache entry is refreshed at i = 2.
                if (mB.getBase().mWorkingStatusList.get(2).reserveValue != respModel.getWorkStatusModels().get(2).reserveValue) {
                    String s = getResources().getString(R.string.system_temp) + ": " + respModel.getWorkStatusModels().get(2).reserveValue + "˚C";
                    runOnUiThread(() -> {
                        mB.systemTemp.setText(s);
                    });
                }
            }
            // The cache is refreshed field by field after all comparisons, so the next reply is
            // compared with this one.
            mB.getBase().mWorkingStatusList.get(i).validID = respModel.getWorkStatusModels().get(i).validID;
            mB.getBase().mWorkingStatusList.get(i).reserveValue = respModel.getWorkStatusModels().get(i).reserveValue;
            mB.getBase().mWorkingStatusList.get(i).validIDBool = respModel.getWorkStatusModels().get(i).validIDBool;
            mB.getBase().mWorkingStatusList.get(i).fastChargeProtocol = respModel.getWorkStatusModels().get(i).fastChargeProtocol;
            mB.getBase().mWorkingStatusList.get(i).outputVoltage = respModel.getWorkStatusModels().get(i).outputVoltage;
            mB.getBase().mWorkingStatusList.get(i).outputPower = respModel.getWorkStatusModels().get(i).outputPower;
        }

    }

    @Override
    public void setDebugCallback(String string) {

    }

    // 当单击设置时，请弹出对话框以选择限制
    private void setTingView(View v) {
        // The clicked row must be a LinearLayout whose first child holds the title at child 1 and
        // a LinearLayout at child 2. That LinearLayout's first child shows the current value. Any
        // other shape throws ClassCastException.
        setVibrator();
        LinearLayout linearLayout = (LinearLayout) v;
        LinearLayout Layout = (LinearLayout) linearLayout.getChildAt(0);
        TextView title = (TextView) Layout.getChildAt(1);   //标题
        LinearLayout Layout1 = (LinearLayout) Layout.getChildAt(2);
        TextView data = (TextView) Layout1.getChildAt(0);   //被选中的数据，滚轮滑动位置默认的数据

        setTingLimitTitle = title.getText().toString();//获取对话框标题
        setTingLimitData.clear();
        // Choice lists: slots 0 and 1 (C1/C2) offer 36, 24 or 12 W, slot 2 offers 10 or 5 W, and
        // slots 3 and 4 offer output or input priority.
        if (mB.getBase().clickLimitListNumber == 0 || mB.getBase().clickLimitListNumber == 1) {
            setTingLimitData.add("36W");//添加三项滚动名称
            setTingLimitData.add("24W");
            setTingLimitData.add("12W");
        } else {
            if (mB.getBase().clickLimitListNumber == 2) {
                setTingLimitData.add("10W");//添加两项滚动名称
                setTingLimitData.add("5W");
            } else {
                setTingLimitData.add(getResources().getString(R.string.output_priority));//添加两项滚动名称
                setTingLimitData.add(getResources().getString(R.string.input_priority));
            }
        }
        // The wheel starts at the entry matching the shown value, or at 0 for an empty value. A
        // value that matches nothing keeps the previous index.
        for (int i = 0; i < setTingLimitData.size(); i++) {
            if (setTingLimitData.get(i).equals(data.getText().toString())) {
                setTingLimitDataIndex = i;
                break;
            } else if (data.getText().toString().equals("")) {
                setTingLimitDataIndex = 0;
                break;
            }
        }


        //对话框相关设置
        settingValueDialog = new SettingValueDialog(this, setTingLimitTitle, setTingLimitData, setTingLimitDataIndex, "",
                v1 -> {//confirmView 确定按钮
                    // On confirm, the label at the wheel position becomes the row text and the new
                    // setting.
                    WheelPicker wheelPicker = settingValueDialog.getWheelPicker();  //获取滚轮
                    String string = (String) wheelPicker.getData().get(wheelPicker.getCurrentItemPosition());
                    setTingLimitDataIndex = wheelPicker.getCurrentItemPosition();//选中位置
                    data.setText(string);

                    //发包
                    if (mB.getBase().clickLimitListNumber > 2) {
                        // Policy slots store position + 1, so output priority is 1 and input
                        // priority is 2. Limit slots store the label's digits, e.g. "24W" → 24.
                        // Both are written at index number + 5.
                        setNewData[mB.getBase().clickLimitListNumber + 5] = setTingLimitDataIndex + 1;
                    } else {
                        setNewData[mB.getBase().clickLimitListNumber + 5] = Integer.parseInt(string.replaceAll("[\\D]", ""));
                    }
                    // The whole pending array goes out in one set request, and the 177 reply then
                    // commits or reverts it.
                    SingleByteSetReq newData = new SingleByteSetReq();
                    newData.dataS = setNewData;
                    mBleMessage.putPackBaseUser(newData);

                    settingValueDialog.dismiss();
                    // The reference is dropped, so each click builds a fresh dialog.
                    settingValueDialog = null;
                });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning cancels the leave timer and resets its count.
        if (timer != null) {
            timer.cancel();
            timer = null;
            mB.getBase().taskTime = 0;
        }
        // After a timeout disconnect, the screen closes on return.
        if (flashBool) {
            runOnUiThread(this::finish);
        }


        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }


    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Each leave restarts the ticker with no delay, once per second. taskTime is reset only in
        // onResume, and only when a timer existed.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new MyTimerTask(), 0, 1000);

    }

    static class USBInfo {
        public ImageView[] usbImgViews = new ImageView[4];
        public ConstraintLayout[] layout = new ConstraintLayout[2];
        public TextView[] protocols = new TextView[2];
        public TextView[] powers = new TextView[2];
        public TextView[] chargeDone = new TextView[2];
        public TextView[] status = new TextView[2];
    }

    // 离开界面超时后断开连接
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            // taskTime rises once per tick. At the 601st tick, about 600 s after leaving since the
            // first tick runs at once, the link is dropped and the BLE layer set idle. The polling
            // pool is then stopped, and flashBool makes onResume finish the screen.
            mB.getBase().taskTime++;
            if (mB.getBase().taskTime > 600) {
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

}
