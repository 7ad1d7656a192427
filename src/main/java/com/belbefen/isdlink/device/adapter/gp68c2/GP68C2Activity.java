/*
 * Drives the screen for a two-port (C1/C2) charger over BLE. onCreate queues status, parameter and
 * activation-date requests and starts a 200 ms polling task that hands the next queued packet to
 * the BLE layer. onBleByte then sorts each reply by its command byte. Two copies of the settings
 * model are kept: mSetTasksModel holds values confirmed by the device, and mSetTasksModelNew holds
 * edits that every Presenter action changes and queues through sendData. A 0xB1 reply either
 * copies the edits into the confirmed model or restores the edits from it. Working-status replies
 * are compared with per-port values cached in the binding's base, and view changes are posted with
 * runOnUiThread whatever thread delivers the reply.
 */
package com.belbefen.isdlink.device.adapter.gp68c2;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Switch;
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
import com.belbefen.isdlink.ble.packet.ps200.ActivationDateReq;
import com.belbefen.isdlink.ble.packet.ps200.ActivationDateSetReq;
import com.belbefen.isdlink.ble.packet.ps200.PS200WorkingStatusResp;
import com.belbefen.isdlink.ble.packet.ps200.WorkingStatusModel;
import com.belbefen.isdlink.ble.packet.universals.ParameterReq;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.databinding.ActivityGp68C2Binding;
import com.belbefen.isdlink.device.util.BaseActivity;
import com.belbefen.isdlink.net.UpgradeAllOTADialog;
import com.belbefen.isdlink.net.UpgradeOTACallBack;
import com.belbefen.isdlink.universalview.dialog.SettingValueDialog;
import com.belbefen.isdlink.util.Constants;
import co.belbefen.isdlink.util.LogUtil;
import co.belbefen.isdlink.util.MathUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself for connection state, device messages and OTA results. mBleMessage,
 * mCurrentDeviceInfo and mScheduledThreadPool are not declared here, so they come from the
 * superclass.
 */
public class GP68C2Activity extends BaseActivity implements BleCallBack, BleMessageCallBack, UpgradeOTACallBack {
    /**
     * Per-port view holders filled in initUI: index 0 is the left/C1 port and index 1 the right/C2
     * port. This lets updateUI address views by channel number.
     */
    static class USBInfo {
        public ImageView[] usbImgViews = new ImageView[2];
        public TextView[] protocols = new TextView[2];
        public TextView[] powers = new TextView[2];
        public ImageView[] alarmClockImgV = new ImageView[2];
    }

    /**
     * Per-port timing-control widgets, indexed like USBInfo; upUI copies a SetTasksModel's switch
     * state and on/off times into them.
     */
    static class CTime {
        public Switch[] mSwitches = new Switch[2];
        public TextView[] enableTimeViews = new TextView[2];
        public TextView[] disableTimeViews = new TextView[2];
    }

    /**
     * Click handlers bound from the layout. Each settings handler edits mSetTasksModelNew and then
     * queues the whole edit copy with sendData, not a single field.
     */
    public class Presenter {
        public void onClickBackItem(View view) {
            finish();
        }

        /**
         * powerDistribution codes match the mIVs indices: 0 average, 1 connect-first, 2 manual.
         * setVisibility(2) also reveals the manual slider block.
         */
        public void onClickManualAllocation(View view) {
            setVisibility(2);
            mSetTasksModelNew.powerDistribution = 2;
            sendData();
        }

        public void onClickAverageDistribution(View view) {
            setVisibility(0);
            mSetTasksModelNew.powerDistribution = 0;
            sendData();
        }

        public void onClickConnectFirst(View view) {
            setVisibility(1);
            mSetTasksModelNew.powerDistribution = 1;
            sendData();
        }

        public void onClickLightBrights(View view) {
            setValue(view);
        }

        public void onClickC1AlarmOn(View view) {
            setTime(view,0);
        }

        public void onClickC1AlarmOff(View view) {
            setTime(view,1);
        }

        public void onClickC2AlarmOn(View view) {
            setTime(view,2);
        }

        public void onClickC2AlarmOff(View view) {
            setTime(view,3);
        }

        public void onClickC1Alarm(View view) {
            // The switch has already toggled when the click arrives, so the observable flag and
            // portTimingControl both follow its new state, with checked giving 1 and unchecked 0.
            mB.getBase().c1AlarmSet.set(mB.c1AlarmSwitch.isChecked());
            mSetTasksModelNew.channelModels[0].portTimingControl = mB.c1AlarmSwitch.isChecked() ? 1:0;
            sendData();
        }

        public void onClickC2Alarm(View view) {
            mB.getBase().c2AlarmSet.set(mB.c2AlarmSwitch.isChecked());
            mSetTasksModelNew.channelModels[1].portTimingControl = mB.c2AlarmSwitch.isChecked()?1:0;
            sendData();
        }

        /**
         * Buzzer requests leave the settings model alone and go out as their own packet carrying
         * only the port index.
         */
        public void onClickC1Buzzer(View view) {
            setBuzzer(0);
        }

        public void onClickC2Buzzer(View view) {
            setBuzzer(1);
        }
    }

    /**
     * Generated binding for activity_gp68_c2. It is set in onCreate and set to null on a
     * background thread after onDestroy, so code running after that point cannot rely on it.
     */
    private ActivityGp68C2Binding mB;

    /**
     * 灯光亮度的选项
     */
    private final List<String> setTingLimitData = new ArrayList<>();
    /**
     * setTingLimitData的标题
     */
    private String setTingLimitTitle;
    private SettingValueDialog settingValueDialog;
    private final PacketGather mPacketGather = new PacketGather();
    /**
     * Settings last confirmed by the device. The 0xB3 parameter reply fills it, and a 0xB1 reply
     * with a non-zero status byte replaces it with a clone of the edit copy.
     */
    private SetTasksModel mSetTasksModel = new SetTasksModel();
    /**
     * Working copy that the UI edits and sendData queues. A 0xB1 reply with status byte 0 resets
     * it to a clone of mSetTasksModel and redraws the settings views from it.
     */
    private SetTasksModel mSetTasksModelNew = new SetTasksModel();
    private final USBInfo mUSBInfo = new USBInfo();
    /**
     * Selection marks for the three power distribution modes, indexed by powerDistribution.
     */
    private final ImageView[] mIVs = new ImageView[3];
    private final CTime mCTime = new CTime();
    /**
     * Target label for the open TimePickerDialog; setTime assigns it before showing the dialog,
     * and the dialog's callback writes to it.
     */
    private TextView timeValue;
    /**
     * One reusable request object; sendData points it at the current edit copy before each
     * queueing.
     */
    private final SetTasksReq mSetTasksReq = new SetTasksReq();

    @Override
    public void isConnected(boolean isConnect) {
        // The loading mask shows while disconnected. setClick is called only when the mask's click
        // state differs from the connection state.
        mB.getBase().loadingBool.set(!isConnect);
        if (mB.maskLayer.isClick() != isConnect) {
            mB.maskLayer.setClick(isConnect);
        }
    }

    @Override
    public void onBleByte(byte[] data) {
        // Frames starting with 0x31 carry their command word in byte 1; other frames are keyed by
        // byte 0 alone, as with the 0xE1 hardware-info reply. The array must hold at least one
        // byte, and 0x31 frames at least two, or indexing throws.
        if (data[0] == (byte) 0x31) {
            switch (data[1] & 0xFF) {
                case 0xA7:
                    // 激活时间
                    mPacketGather.mActivationDateResp.parse(data);
                    // Removes the 0xA7 request that initData put in the once-only map.
                    mBleMessage.deleteOnceOnlyCmd(mPacketGather.mActivationDateResp.getCmdWord());
                    mBleMessage.setCPackBaseRead(mPacketGather.mActivationDateResp);
                    // The blocking HTTP round trip runs on its own thread. Any exception,
                    // including no network, is only printed, and then no set request is queued.
                    if (mPacketGather.mActivationDateResp.getDate() == 0) {
                        //尚未激活，写入目前日期
                        new Thread(() -> {
                            URL url = null;
                            try {
                                url = new URL("https://www.baidu.com");

                                URLConnection uc = url.openConnection();//生成连接对象 
                                uc.connect(); //发出连接 
                                // getDate returns the server's Date header in epoch milliseconds,
                                // or 0 when the header is absent.
                                long ld = uc.getDate(); //取得网站日期时间 
                                ((HttpURLConnection) uc).disconnect();
                                // Formatting with the default time zone and splitting on '/' gives
                                // year, month (1-12) and day (1-31) as separate integers.
                                DateFormat f = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(ld);
                                String today = f.format(calendar.getTime());
                                String[] todays = today.split("/");
                                int year = Integer.parseInt(todays[0]);
                                int month = Integer.parseInt(todays[1]);
                                int day = Integer.parseInt(todays[2]);
                                year = year - 2022;
                                // Packs the date into one int: day in bits 0-4, month in bits 5-8,
                                // and the year counted from 2022 from bit 9 upward. For year
                                // offset 2, month 3 and day 15 this gives 15 | 96 | 1024 = 1135.
                                int todayDay = day | month << 5 | year << 9;
                                //上报数字激活时间
                                ActivationDateSetReq socketActivationDateRep = new ActivationDateSetReq();
                                socketActivationDateRep.setDate(todayDay);
                                // Queued as a user packet; the 0xA5 reply handled below empties
                                // the user packet list again.
                                mBleMessage.putPackBaseUser(socketActivationDateRep);
                            } catch (Exception mE) {
                                mE.printStackTrace();
                            }
                        }).start();
                    }
                    break;
                case 0xA5:
                    // 激活时间设置
                    mPacketGather.mActivationDateSetResp.parse(data);
                    // The 0xA5, 0x9D and 0xB1 replies each empty the user packet list that
                    // putPackBaseUser fills.
                    mBleMessage.clearPackCmdUserList();
                    mBleMessage.setCPackBaseRead(mPacketGather.mActivationDateSetResp);
                    break;
                case 0x9D:
                    mBleMessage.clearPackCmdUserList();
                    break;
                case 0xB1:
                    mBleMessage.clearPackCmdUserList();
                    try {
                        // Byte 2 is the status of the settings write. On 0, the edit copy is
                        // restored from the confirmed model and the views are redrawn. Any other
                        // value makes the edit copy the new confirmed model.
                        if (data[2] == 0) {
                            mSetTasksModelNew = (SetTasksModel) mSetTasksModel.clone();
                            upUI(mSetTasksModelNew);
                        } else {
                            mSetTasksModel = (SetTasksModel) mSetTasksModelNew.clone();
                        }
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    break;

                case 0xB3:
                    //基本工作参数
                    mSetTasksModel.init(data);
                    try {
                        mSetTasksModelNew = (SetTasksModel) mSetTasksModel.clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    upUI(mSetTasksModelNew);
                    // Removes the 0xB3 entry that initData registered in the once-only map.
                    mBleMessage.deleteOnceOnlyCmd(0xB3);
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                    break;
                case 0x95:
                    //工作状态
                    mPacketGather.mPS200WorkingStatusResp.parse(data);
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                    // parse must run before updateUI, because updateUI compares the parsed values
                    // with the cached ones.
                    updateUI(mPacketGather.mPS200WorkingStatusResp);
                    break;
            }
        } else {
            switch (data[0] & 0xFF) {
                case 0xE1:
                    mPacketGather.hardwareInfoResp.parse(data);
                    // The version string joins four numbers with dots: main and sub hardware
                    // version, then main and sub software version, e.g. 1.2.3.4.
                    mB.getBase().bleVersion = mPacketGather.hardwareInfoResp.getBleMainHardwareVersion() + "." + mPacketGather.hardwareInfoResp.getBleSubHardwareVersion() +
                            "." +
                            mPacketGather.hardwareInfoResp.getBleMainSoftwareVersion() + "." + mPacketGather.hardwareInfoResp.getBleSubSoftwareVersion();
                    DeviceData deviceData = new DeviceData();
                    deviceData.setDeviceModel(mCurrentDeviceInfo.deviceInfo.DeviceModel);
                    deviceData.setDeviceMAC(mCurrentDeviceInfo.getMac());
                    deviceData.setUserName(mCurrentDeviceInfo.getUserName());
                    deviceData.setDeviceUuid(mCurrentDeviceInfo.getUuid());
                    deviceData.setVersion(mB.getBase().bleVersion);
                    // updateAll writes these fields, including the new version, to every stored
                    // DeviceData row whose deviceMAC equals this device's MAC.
                    deviceData.updateAll("deviceMAC = ?", mCurrentDeviceInfo.getMac());
                    mBleMessage.scanItemsModel.setVersion(mB.getBase().bleVersion);
                    mB.getBase().versionString.set(getResources().getString(R.string.firmware_version) + mB.getBase().bleVersion);
                    // The flag makes the OTA check start only once while it stays true, even if
                    // more 0xE1 replies arrive.
                    if (!upgradeHintBool) {
                        upgradeHintBool = true;
                        upgradeAllOTA(null, mB.getBase().bleVersion, this);
                    }
                    break;
            }
        }
    }

    @Override
    public void setBleCallBack() {
        // A callback is registered only when none is set, so one that is already present is kept.
        if (mBleMessage.mBleGattCallback.mBleCallBack == null) {
            mBleMessage.mBleGattCallback.setBleCallBack(this);
        }
    }

    @Override
    public void setDebugCallback(String string) {
    }

    @Override
    public void UpgradeState(boolean isBool, UpgradeAllOTADialog.CallBackInfo callBack) {
        // After a successful upgrade, requests are registered again, communication restarts with
        // this activity as the message callback, the keep-screen-on flag is cleared and isReUpdate
        // is reset.
        if (isBool) {
            initData();
            initConnectData();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            isReUpdate = false;
        } else {
            //首次OTA升级失败，显示重新升级入口
            updateOTAAgain(callBack);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding, presenter and base must exist before initUI, because initUI reads views and
        // observable fields through mB.
        mB = DataBindingUtil.setContentView(this, R.layout.activity_gp68_c2);
        Presenter presenter = new Presenter();
        mB.setPresenter(presenter);
        GP68C2Base base = new GP68C2Base();
        mB.setBase(base);

        // Order matters: initData registers requests before initConnectData starts communication,
        // and connect starts the task that sends them. Any exception during setup closes the
        // screen.
        try {
            initData();
            initUI();
            initConnectData();
            connect();
            upV(this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        // This runs only when setup completed without throwing.
        String model = "" + mCurrentDeviceInfo.getDeviceModelID();
        mB.getBase().bleVersion = GP68C2Activity.this.updateOTAError(model);
    }

    private void initData() {
        // WorkStatusReq goes into the repeating command list. ParameterReq and ActivationDateReq
        // go into the once-only map, keyed by the reply command word that later removes them.
        mBleMessage.mPackCmdList.add(new WorkStatusReq());
        mBleMessage.putOnceOnlyCmdMap(0xB3,new ParameterReq());
        // The activation date is read once (0xA7 reply); an unset one is written from the web date.
        mBleMessage.putOnceOnlyCmdMap(0xA7, new ActivationDateReq());
        // The title and the three labels feed the brightness dialog opened by setValue; a label's
        // position is its brightness value.
        setTingLimitTitle = getResources().getString(R.string.light_brightness);
        setTingLimitData.clear();
        setTingLimitData.add(getResources().getString(R.string.inferior));
        setTingLimitData.add(getResources().getString(R.string.medium));
        setTingLimitData.add(getResources().getString(R.string.higher));
    }

    private void initUI() {
        // 更改顶部状态栏的颜色
        setBarColor(getResources().getColor(R.color.b80_background));
        //遮罩层
        mB.getBase().loadingBool.set(true);

        //名字
        if (mCurrentDeviceInfo.getUserName().equals("")) {
            // The title is deviceInfo.Device alone, or followed by the user name in full-width
            // parentheses when that name is not empty.
            mB.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device);
        } else {
            mB.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device + "（" + mCurrentDeviceInfo.getUserName() + "）");
        }
        //USB模式显示
        mUSBInfo.usbImgViews[0] = mB.cableLeft;
        mUSBInfo.usbImgViews[1] = mB.cableRight;
        //协议显示
        mUSBInfo.protocols[0] = mB.protocolLeft;
        mUSBInfo.protocols[1] = mB.protocolRight;
        //功率显示
        mUSBInfo.powers[0] = mB.powerLeft;
        mUSBInfo.powers[1] = mB.powerRight;
        //闹钟显示
        mUSBInfo.alarmClockImgV[0] = mB.alarmLeft;
        mUSBInfo.alarmClockImgV[1] = mB.alarmRight;

        //功率分配方式的选中图标
        mIVs[0] = mB.averageDistributionStatus;
        mIVs[1] = mB.connectFirstStatus;
        mIVs[2] = mB.manualAllocationStatus;

        mCTime.mSwitches[0] = mB.c1AlarmSwitch;
        mCTime.mSwitches[1] = mB.c2AlarmSwitch;

        mCTime.enableTimeViews[0] = mB.c1AlarmOnValue;
        mCTime.enableTimeViews[1] = mB.c2AlarmOnValue;

        mCTime.disableTimeViews[0] = mB.c1AlarmOffValue;
        mCTime.disableTimeViews[1] = mB.c2AlarmOffValue;

        // Each timing-control title is the port name followed by the localized label.
        mB.c1AlarmTitle.setText(String.format("C1%s", getResources().getString(R.string.port_timing_control)));
        mB.c2AlarmTitle.setText(String.format("C2%s", getResources().getString(R.string.port_timing_control)));

        // The slider splits a fixed 66 W between the ports: C1 gets the progress value and C2 the
        // remainder, so progress 40 gives 40 W and 26 W. Labels update while dragging, but the
        // model changes and a request is queued only on ACTION_UP, so one drag sends one request.
        mB.dragProgress.setOnProgressListener((progress, event) -> {
            mB.getBase().c1LimitValue.set(progress + "W");
            mB.getBase().c2LimitValue.set((66 - progress) + "W");
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mSetTasksModelNew.channelModels[0].manualPower = progress;
                mSetTasksModelNew.channelModels[1].manualPower = (66-progress);
                sendData();
            }
        });

    }

    private void initConnectData() {
        //对应页面的蓝牙回调
        mBleMessage.setBleMessageCallBack(this);
        // A target device is set only when no GATT connection exists. Without device info the
        // screen finishes and shows a toast.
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
        //轮训循环数据包变化过程
        List<PacketBase> list = new ArrayList<>();
        // Runs every 200 ms, starting at once. While connected it takes the next packet, otherwise
        // it passes null, and bleDo fills the list and returns a state. The list is cleared on
        // each tick and used only by this task, whose runs never overlap. A BIND_INFO_CHANGED
        // state posts a toast on the UI thread.
        mScheduledThreadPool.scheduleAtFixedRate(() -> {
            PacketBase packet = null;
            if (mBleMessage.isConnected()) {
                packet = mBleMessage.getNextPack();
            }
            list.clear();
            BleMessage.BleState bleState = mBleMessage.bleDo(packet, list);
            if (BleMessage.BleState.BIND_INFO_CHANGED == bleState) {
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.the_binding_is_invalid), Toast.LENGTH_LONG).show());
            }
        }, 0, 200, TimeUnit.MILLISECONDS);
    }

    //工作状态回显
    private void updateUI(PS200WorkingStatusResp ps200WorkingStatusResp) {
        // Handles ports 0 and 1 in turn. Each view is redrawn only when its cached value differs
        // from the response, and the posted lambdas read the response object rather than the
        // cache.
        for (int i = 0; i < 2; i++) {
            if (mB.getBase().mWorkingList.get(i).validID != ps200WorkingStatusResp.getWorkStatusModels().get(i).validID) {
                int channel = i;
                // When validID changes, a present cable shows the off or in icon depending on the
                // cached reserveValue, which still holds the previous reply's value here. A
                // missing cable with validID 0 shows the not-connected state.
                if (ps200WorkingStatusResp.getWorkStatusModels().get(channel).validIDBool) {
                    //线材在位
                    runOnUiThread(() -> {
                        mUSBInfo.usbImgViews[channel].setImageResource(mB.getBase().mWorkingList.get(channel).reserveValue == 0 ? R.drawable.ic_gp68c2_off : R.drawable.ic_gp68c2_in);
                        mUSBInfo.protocols[channel].setText("");
                    });
                } else {
                    runOnUiThread(() -> {
                        if (ps200WorkingStatusResp.getWorkStatusModels().get(channel).validID == 0) {
                            mUSBInfo.usbImgViews[channel].setImageResource(R.drawable.ic_gp68c2_no);
                            mUSBInfo.protocols[channel].setText(getResources().getString(R.string.no_connect));
                            mUSBInfo.powers[channel].setText("");
                        }
                    });
                }
            }
            if (ps200WorkingStatusResp.getWorkStatusModels().get(i).validIDBool) {
                //线材在位
                if (mB.getBase().mWorkingList.get(i).fastChargeProtocol != ps200WorkingStatusResp.getWorkStatusModels().get(i).fastChargeProtocol) {
                    // Protocol text is replaced only while the cached reserveValue is non-zero;
                    // with 0 the port keeps the disabled text set below.
                    if (mB.getBase().mWorkingList.get(i).reserveValue != 0) {
                        int channel = i;
                        runOnUiThread(() -> mUSBInfo.protocols[channel].setText(Constants.chargingProtocol[ps200WorkingStatusResp.getWorkStatusModels().get(channel).fastChargeProtocol]));
                    }
                }
                // Power and voltage are compared after integer division by 100, so smaller changes
                // are not redrawn: 1234 and 1299 both give 12. A power change always counts, but a
                // voltage change counts only while the cached reserveValue is non-zero.
                if (mB.getBase().mWorkingList.get(i).outputPower / 100 != ps200WorkingStatusResp.getWorkStatusModels().get(i).outputPower / 100 ||
                        (mB.getBase().mWorkingList.get(i).outputVoltage / 100 != ps200WorkingStatusResp.getWorkStatusModels().get(i).outputVoltage / 100
                        && mB.getBase().mWorkingList.get(i).reserveValue != 0)) {
                    int channel = i;
                    runOnUiThread(() -> mUSBInfo.powers[channel].setText(Constants.getVoltagePower(ps200WorkingStatusResp.getWorkStatusModels().get(channel).outputVoltage,
                            ps200WorkingStatusResp.getWorkStatusModels().get(channel).outputPower)));
                }
            }
            // reserveValue drives the timing icon. 0 shows the alarm-off icon and marks the port
            // disabled, any value other than 0 and 2 shows the alarm-on icon, and 2 hides the
            // icon. For 1 or 2, the cable, protocol and power views are refreshed from the
            // response.
            if (mB.getBase().mWorkingList.get(i).reserveValue != ps200WorkingStatusResp.getWorkStatusModels().get(i).reserveValue) {
                //闹钟设置
                int channel = i;
                runOnUiThread(() -> {
                    if (ps200WorkingStatusResp.getWorkStatusModels().get(channel).reserveValue != 2) {
                        mUSBInfo.alarmClockImgV[channel].setVisibility(View.VISIBLE);
                        mUSBInfo.alarmClockImgV[channel].setImageResource(ps200WorkingStatusResp.getWorkStatusModels().get(channel).reserveValue == 0 ?
                                R.drawable.ic_gp68c2_alarm_off : R.drawable.ic_gp68c2_alarm_on);
                        if (ps200WorkingStatusResp.getWorkStatusModels().get(channel).reserveValue == 0) {
                            mUSBInfo.usbImgViews[channel].setImageResource(R.drawable.ic_gp68c2_off);
                            mUSBInfo.protocols[channel].setText(getResources().getText(R.string.disable));
                            mUSBInfo.powers[channel].setText("");
                        }
                    } else {
                        mUSBInfo.alarmClockImgV[channel].setVisibility(View.INVISIBLE);
                    }
                    if (ps200WorkingStatusResp.getWorkStatusModels().get(channel).reserveValue == 2 || ps200WorkingStatusResp.getWorkStatusModels().get(channel).reserveValue
                            == 1) {
                        if (!ps200WorkingStatusResp.getWorkStatusModels().get(channel).validIDBool) {
                            mUSBInfo.usbImgViews[channel].setImageResource(R.drawable.ic_gp68c2_no);
                            mUSBInfo.protocols[channel].setText(getResources().getString(R.string.no_connect));
                            mUSBInfo.powers[channel].setText("");
                        } else {
                            mUSBInfo.protocols[channel].setText(Constants.chargingProtocol[ps200WorkingStatusResp.getWorkStatusModels().get(channel).fastChargeProtocol]);
                            mUSBInfo.powers[channel].setText(Constants.getVoltagePower(ps200WorkingStatusResp.getWorkStatusModels().get(channel).outputVoltage,
                                    ps200WorkingStatusResp.getWorkStatusModels().get(channel).outputPower));
                        }
                    }
                });
            }
            // Copying into the cache must come after all comparisons above. Moved earlier, every
            // comparison would see equal values and no view would be redrawn.
            mB.getBase().mWorkingList.get(i).validID = ps200WorkingStatusResp.getWorkStatusModels().get(i).validID;
            mB.getBase().mWorkingList.get(i).reserveValue = ps200WorkingStatusResp.getWorkStatusModels().get(i).reserveValue;
            mB.getBase().mWorkingList.get(i).validIDBool = ps200WorkingStatusResp.getWorkStatusModels().get(i).validIDBool;
            mB.getBase().mWorkingList.get(i).fastChargeProtocol = ps200WorkingStatusResp.getWorkStatusModels().get(i).fastChargeProtocol;
            mB.getBase().mWorkingList.get(i).outputVoltage = ps200WorkingStatusResp.getWorkStatusModels().get(i).outputVoltage;
            mB.getBase().mWorkingList.get(i).outputPower = ps200WorkingStatusResp.getWorkStatusModels().get(i).outputPower;
        }

    }

    /**
     * Posts one visibility update per mark. An index outside 0-2 hides all three marks and the
     * manual settings block, which follows mark 2.
     */
    private void setVisibility(int index) {
        for (int i = 0; i < 3; i++) {
            int finalI = i;
            runOnUiThread(() -> {
                mIVs[finalI].setVisibility(index == finalI ? View.VISIBLE : View.GONE);
                if (finalI == 2) {
                    mB.manualAllocationSet.setVisibility(index == finalI ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    /**
     * Redraws all settings views from a model. It is called with the edit copy after a 0xB3 read
     * or a 0xB1 reply with status 0. View writes are posted to the UI thread, while the two
     * observable alarm flags are set directly.
     */
    private void upUI(SetTasksModel setTasksModel) {
        setVisibility(setTasksModel.powerDistribution);
        //开关闹钟设定
        for (int i = 0; i < 2; i++) {
            int channel = i;
            runOnUiThread(() -> {
                mCTime.mSwitches[channel].setChecked(setTasksModel.channelModels[channel].portTimingControl == 1);
                mCTime.enableTimeViews[channel].setText(mB.getBase().getTimeString(setTasksModel.channelModels[channel].openHour, setTasksModel.channelModels[channel].openMinute));
                mCTime.disableTimeViews[channel].setText(mB.getBase().getTimeString(setTasksModel.channelModels[channel].closingHour, setTasksModel.channelModels[channel].closingMinute));
            });

        }
        //灯光亮度与手动分配功率
        runOnUiThread(() -> {
            // lightBrightness is used as an index into setTingLimitData. initData refills the
            // three labels on every call, so indices 0–2 keep the same labels.
            mB.lightBrightValue.setText(setTingLimitData.get(setTasksModel.lightBrightness));
            // The slider takes C1's manual power; C2's label shows its own stored value, not 66
            // minus the slider value.
            mB.dragProgress.setProgress(setTasksModel.channelModels[0].manualPower);
            mB.getBase().c1LimitValue.set(setTasksModel.channelModels[0].manualPower + "W");
            mB.getBase().c2LimitValue.set(setTasksModel.channelModels[1].manualPower + "W");
        });
        mB.getBase().c1AlarmSet.set(setTasksModel.channelModels[0].portTimingControl == 1);
        mB.getBase().c2AlarmSet.set(setTasksModel.channelModels[1].portTimingControl == 1);
    }

    /**
     * Opens a wheel dialog preselected at the current brightness index. On confirm, the chosen
     * position becomes lightBrightness, the label shows its text and the whole settings model is
     * queued. The dialog is kept in a field so the confirm lambda can read its picker.
     */
    private void setValue(View view) {

        setVibrator();
        TextView lightBrightValue = view.findViewById(R.id.light_bright_value);
        settingValueDialog = new SettingValueDialog(this, setTingLimitTitle, setTingLimitData, mSetTasksModelNew.lightBrightness, "", (View v) -> {
            WheelPicker wheelPicker = settingValueDialog.getWheelPicker();
            lightBrightValue.setText((String) wheelPicker.getData().get(wheelPicker.getCurrentItemPosition()));
            mSetTasksModelNew.lightBrightness = wheelPicker.getCurrentItemPosition();
            LogUtil.d("lightBrightness", String.valueOf(mSetTasksModelNew.lightBrightness));
            sendData();
            settingValueDialog.dismiss();
            settingValueDialog = null;
        });
    }

    /**
     * Every settings edit ends here: the shared request is pointed at the edit copy and queued as
     * a user packet. The confirmed copy changes only when a 0xB1 reply arrives.
     */
    private void sendData() {
        setVibrator();

        mSetTasksReq.mSetTasksModel = mSetTasksModelNew;
        mBleMessage.putPackBaseUser(mSetTasksReq);
    }

    /**
     * 蜂鸣器设置
     *
     * @param port 0:C1、1:C2
     */
    private void setBuzzer(int port) {
        setVibrator();
        SetBuzzerReq setBuzzerReq = new SetBuzzerReq();
        setBuzzerReq.setStatus(port);
        mBleMessage.putPackBaseUser(setBuzzerReq);

    }

    /**
     * 闹钟时间设置
     *
     * @param view
     * @param time 0:C1开启、1:C1关闭、2:C2开启、3:C2关闭
     */
    private void setTime(View view,int time) {
        setVibrator();
        int hour = 0;
        int minute = 0;
        // The dialog opens at the confirmed model's time for the chosen slot, while the picked
        // time is written into the edit copy.
        switch (time){
            case 0:
                timeValue = view.findViewById(R.id.c1_alarm_on_value);
                hour = mSetTasksModel.channelModels[0].openHour;
                minute = mSetTasksModel.channelModels[0].openMinute;
                break;
            case 1:
                timeValue = view.findViewById(R.id.c1_alarm_off_value);
                hour = mSetTasksModel.channelModels[0].closingHour;
                minute = mSetTasksModel.channelModels[0].closingMinute;
                break;
            case 2:
                timeValue = view.findViewById(R.id.c2_alarm_on_value);
                hour = mSetTasksModel.channelModels[1].openHour;
                minute = mSetTasksModel.channelModels[1].openMinute;
                break;
            case 3:
                timeValue = view.findViewById(R.id.c2_alarm_off_value);
                hour = mSetTasksModel.channelModels[1].closingHour;
                minute = mSetTasksModel.channelModels[1].closingMinute;
                break;
        }
        // The last argument selects 24-hour mode. On set, the time is stored in the base's
        // per-slot arrays, shown as two formatted fields joined by " : ", copied into the matching
        // channel of the edit copy, and sent.
        new TimePickerDialog(GP68C2Activity.this, (timePicker, hourOfDay, minutes) -> {
            mB.getBase().hourOfDayValue[time] = hourOfDay;
            mB.getBase().minuteValue[time] = minutes;
            timeValue.setText(String.format("%s : %s", MathUtil.cell.format(hourOfDay), MathUtil.cell.format(minutes)));
            switch (time) {
                case 0:
                    mSetTasksModelNew.channelModels[0].openHour = hourOfDay;
                    mSetTasksModelNew.channelModels[0].openMinute = minutes;
                    break;
                case 1:
                    mSetTasksModelNew.channelModels[0].closingHour = hourOfDay;
                    mSetTasksModelNew.channelModels[0].closingMinute = minutes;
                    break;
                case 2:
                    mSetTasksModelNew.channelModels[1].openHour = hourOfDay;
                    mSetTasksModelNew.channelModels[1].openMinute = minutes;
                    break;
                case 3:
                    mSetTasksModelNew.channelModels[1].closingHour = hourOfDay;
                    mSetTasksModelNew.channelModels[1].closingMinute = minutes;
                    break;
            }
            sendData();
        }, hour, minute, true).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shutting the pool down stops further polling ticks. Setting it to null makes a second
        // pass skip the shutdown.
        if (mScheduledThreadPool != null) {
            mScheduledThreadPool.shutdown();
            mScheduledThreadPool = null;
        }
        // The binding is released on a separate thread after 100 ms, which leaves time for UI work
        // already posted with runOnUiThread, which reads mB, to run first. If the sleep is
        // interrupted, the binding stays bound.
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
