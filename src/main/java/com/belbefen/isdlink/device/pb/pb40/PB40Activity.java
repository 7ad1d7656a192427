/*
 * Drives the screen for a BLE power bank with two USB ports. It queues status and settings
 * requests on the shared BLE message queue, polls that queue every 50 ms from a scheduled pool,
 * and decodes each reply in onBleByte into switch states, battery and port displays, firmware info
 * and an activation date. onCreate must run initData, initUI, intConnectData and connect in that
 * order, because replies write into the mSwitches and USBInfo slots that initUI fills. The nested
 * Presenter turns taps into set requests, and a refused set reply flips the switch back. A timer
 * closes the page after about 30 minutes away with both ports idle, and an OTA check can follow
 * the first hardware-info reply.
 */
package com.belbefen.isdlink.device.pb.pb40;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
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
import com.belbefen.isdlink.ble.packet.ps200.ActivationDateReq;
import com.belbefen.isdlink.ble.packet.ps200.ActivationDateSetReq;
import com.belbefen.isdlink.ble.packet.ps200.BatteryCareReq;
import com.belbefen.isdlink.ble.packet.ps200.BatteryCareSetReq;
import com.belbefen.isdlink.ble.packet.ps200.EndOffLightReq;
import com.belbefen.isdlink.ble.packet.ps200.EndOffLightSetReq;
import com.belbefen.isdlink.ble.packet.ps200.FindDeviceSetReq;
import com.belbefen.isdlink.ble.packet.ps200.LongKeyReq;
import com.belbefen.isdlink.ble.packet.ps200.LongKeySetReq;
import com.belbefen.isdlink.ble.packet.ps200.MWhReq;
import com.belbefen.isdlink.ble.packet.ps200.PS200DCStatusReq;
import com.belbefen.isdlink.ble.packet.ps200.PS200DCStatusResp;
import com.belbefen.isdlink.ble.packet.ps200.PS200WorkingStatusReq;
import com.belbefen.isdlink.ble.packet.ps200.PS200WorkingStatusResp;
import com.belbefen.isdlink.ble.packet.universals.AlarmToneReq;
import com.belbefen.isdlink.ble.packet.universals.AlarmToneTaskReq;
import com.belbefen.isdlink.ble.packet.universals.ParameterReq;
import com.belbefen.isdlink.ble.packet.universals.SingleByteSetReq;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.databinding.ActivityPb40Binding;
import com.belbefen.isdlink.device.pb.pb40.pbview.ScorllingView;
import com.belbefen.isdlink.device.util.BaseActivity;
import com.belbefen.isdlink.net.UpgradeAllOTADialog;
import com.belbefen.isdlink.net.UpgradeOTACallBack;
import com.belbefen.isdlink.util.Constants;
import com.belbefen.isdlink.util.PxConverter;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class PB40Activity extends BaseActivity implements BleCallBack, BleMessageCallBack, UpgradeOTACallBack {

    /**
     * Holds one reusable response object per command; each reply is parsed into the same instance,
     * so a new reply overwrites the previous one of its kind.
     */
    private final PacketGather mPacketGather = new PacketGather();
    private ActivityPb40Binding mBinding;
    /**
     * Rotation of the search ring, created on the first find-device tap; it is paused by a second
     * tap or by a 0x9F reply with state 1, and cancelled in onDestroy.
     */
    private ObjectAnimator animator;
    /**
     * Set once the OTA check has started, so later hardware-info replies do not start it again.
     */
    private boolean upgradeHintBool = false;
    private CountDownTimer countDownTimer;
    /**
     * Indexes are fixed by initUI: 0 battery care, 1 beep, 2 touch key, 3 lights, 4 comfort mode.
     * The same order is used by the reply handlers, the 0xB3 payload and the comfort-mode list.
     */
    private final Switch[] mSwitches = new Switch[5];
    /**
     * Per-port views and state, index 0 for the left port and 1 for the right.
     */
    private final USBInfo usbInfo = new USBInfo();
    /**
     * Idle timer started when the user leaves the page; onResume cancels it.
     */
    private Timer timer;
    /**
     * Set by the idle timer just before it finishes the page, so onResume finishes it again if the
     * page comes back to the front.
     */
    private boolean flashBool = false;
    /**
     * True when initUI already slid the port-0 icon from stored state, so updateUI skips sliding
     * it again on the first valid reading; usb2Bool does the same for port 1.
     */
    public boolean usb1Bool = false;
    public boolean usb2Bool = false;


    @Override
    public void UpgradeState(boolean isSuccess, UpgradeAllOTADialog.CallBackInfo info) {
        // On success the request lists are refilled and communication restarted, as in onCreate;
        // on failure the callback info is handed to updateOTAAgain.
        if (isSuccess){
            initData();
            intConnectData();
            isReUpdate = false;
        }else {
            updateOTAAgain(info);

        }
    }

    @Override
    public void setDebugCallback(String DebugString) {

    }

    @Override
    public void setBleCallBack() {
        // Registers this activity only when no callback is set, so an existing one is kept.
        if (mBleMessage.mBleGattCallback.mBleCallBack==null){
            mBleMessage.mBleGattCallback.setBleCallBack(this);
        }

    }

    @Override
    public void isConnected(boolean isConnected) {
        //设置进度等待是否出现
        mBinding.getBase().loadingBool.set(!isConnected);
        //设置搜索按钮是否可用
        runOnUiThread(() -> mBinding.imageSearch.setEnabled(isConnected));
    }


    @Override
    public void onBleByte(byte[] bytes) {
        // Only frames whose first byte is 0x31 or 0xE1 are handled, and all others are ignored;
        // within 0x31 the second byte selects the command.
        if ((bytes[0]&0xff) == 0x31) {
            switch (bytes[1]&0xff) {
                case 0x8A: //长按开机开关状态
                    mPacketGather.mLongKeyResp.parse(bytes);
                    // Read replies remove their request from the once-only map so it is not sent
                    // again, then mark the packet as read and mirror the state into the switch.
                    mBleMessage.deleteOnceOnlyCmd(mPacketGather.mLongKeyResp.getCmdWord());
                    mBleMessage.setCPackBaseRead(mPacketGather.mLongKeyResp);
                    switchUI(2, mPacketGather.mLongKeyResp.isState());
                    break;
                case 0x88: //长按开机开关设置
                    mPacketGather.mLongKeySetResp.parse(bytes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mLongKeySetResp);
                    // A set reply clears the user request list so the request is not resent.
                    mBleMessage.clearPackCmdUserList();
                    // A refused set flips the switch back, because the user's tap has already
                    // toggled it before the request was sent.
                    if (!mPacketGather.mLongKeySetResp.isState()) {
                        switchUI(2, !mSwitches[2].isChecked());
                    }
                    break;
                case 0x93: //操作提示音状态
                    mPacketGather.mAlarmToneResp.parse(bytes);
                    mBleMessage.deleteOnceOnlyCmd(mPacketGather.mAlarmToneResp.getCmdWord());
                    mBleMessage.setCPackBaseRead(mPacketGather.mAlarmToneResp);
                    switchUI(1, mPacketGather.mAlarmToneResp.isState());
                    break;
                case 0x9B: //电池保养状态
                    mPacketGather.mBatteryCareResp.parse(bytes);
                    mBleMessage.deleteOnceOnlyCmd(mPacketGather.mBatteryCareResp.getCmdWord());
                    mBleMessage.setCPackBaseRead(mPacketGather.mBatteryCareResp);
                    // The switch and hint change only when the state differs from the stored one.
                    // State 2 shows the charge-to-100 hint and any other state a blank; any
                    // nonzero state turns the switch on. Example: 0 then 2 turns the switch on and
                    // shows the hint, and a second 2 changes nothing.
                    if (mBinding.getBase().batteryCareState != mPacketGather.mBatteryCareResp.getState()) {
                        switchUI(0, mPacketGather.mBatteryCareResp.getState() != 0);
                        mBinding.getBase().batteryCareState = mPacketGather.mBatteryCareResp.getState();
                        runOnUiThread(() -> mBinding.batteryHint.setText(mPacketGather.mBatteryCareResp.getState() == 2 ? getResources().getString(R.string.charge_to_100) : " "));
                    }
                    break;
                case 0x99: //电池保养设置
                    mPacketGather.mBatteryCareSetResp.parse(bytes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mBatteryCareSetResp);
                    mBleMessage.clearPackCmdUserList();
                    if (!mPacketGather.mBatteryCareSetResp.isState()) {
                        switchUI(0, !mSwitches[0].isChecked());
                    }
                    break;
                // Reply to the beep setting sent by onClickOperationBeep; a false status reverts
                // switch 1.
                case 0x9D:
                    mPacketGather.mAlarmToneTaskResp.parse(bytes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mAlarmToneTaskResp);
                    mBleMessage.clearPackCmdUserList();
                    if (!mPacketGather.mAlarmToneTaskResp.isStatus()) {
                        switchUI(1, !mSwitches[1].isChecked());
                    }
                    break;
                case 0x9F: //查找设备设置
                    mPacketGather.mFindDeviceSetResp.parse(bytes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mFindDeviceSetResp);
                    mBleMessage.clearPackCmdUserList();
                    // A reply state of 1 resets the find flag, hides the ring and pauses its
                    // animation on the UI thread, matching a second tap on the search button.
                    if (mPacketGather.mFindDeviceSetResp.getState() == 1) {
                        mBinding.getBase().findDevice = false;
                        runOnUiThread(() -> {
                            mBinding.progressSearch.setVisibility(View.GONE);
                            animator.pause();
                        });
                    }
                    break;
                case 0xEF: //亮灯熄灯状态
                    mPacketGather.mEndOffLightResp.parse(bytes);
                    mBleMessage.deleteOnceOnlyCmd(mPacketGather.mEndOffLightResp.getCmdWord());
                    mBleMessage.setCPackBaseRead(mPacketGather.mEndOffLightResp);
                    switchUI(3, mPacketGather.mEndOffLightResp.isState());
                    break;
                case 0xED:  //亮灯熄灯设置
                    mPacketGather.mEndOffLightSetResp.parse(bytes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mEndOffLightSetResp);
                    mBleMessage.clearPackCmdUserList();
                    if (!mPacketGather.mEndOffLightSetResp.isState()) {
                        switchUI(3, !mSwitches[3].isChecked());
                    }
                    break;
                case 0xA7: //激活日期
                    mPacketGather.mActivationDateResp.parse(bytes);
                    mBleMessage.deleteOnceOnlyCmd(mPacketGather.mActivationDateResp.getCmdWord());
                    mBleMessage.setCPackBaseRead(mPacketGather.mActivationDateResp);
                    final int date = mPacketGather.mActivationDateResp.getDate();
                    // A date of 0 makes the app read the current date from the Date header of an
                    // HTTPS response on a new thread, encode it and queue a set request. A nonzero
                    // date is shown in the form the response object formats it.
                    if (date == 0) {
                        //未激活时用网络时间写入激活日期
                        new Thread(() -> {
                            try {
                                URL url = new URL("https://www.baidu.com");
                                URLConnection uc = url.openConnection();
                                //开始连接
                                uc.connect();
                                //取得网站日期时间
                                long ld = uc.getDate();
                                ((HttpURLConnection) uc).disconnect();
                                //转换为标准时间对象
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(ld);
                                String str = sdf.format(calendar.getTime());
                                String[] time = str.split("/");
                                // Packs the date as (year - 2022) << 9 | month << 5 | day, so the
                                // day takes 5 bits, the month 4 and the year offset the rest.
                                // Example: 2024/03/15 gives 2 << 9 = 1024, plus 3 << 5 = 96, plus
                                // 15, which is 1135.
                                int year = Integer.parseInt(time[0]) - 2022;
                                int month = Integer.parseInt(time[1]);
                                int day = Integer.parseInt(time[2]);
                                year = (year << 9) | ((month << 5)) | day;
                                ActivationDateSetReq activationDateSetReq = new ActivationDateSetReq();
                                activationDateSetReq.setDate(year);
                                // Queued as a user request, so the 0xA5 reply clears it from the
                                // user list.
                                mBleMessage.putPackBaseUser(activationDateSetReq);
                                // Shows the same yyyy/MM/dd string that was encoded. Any
                                // exception, such as no network, is only printed, and neither the
                                // label nor the device is updated.
                                mBinding.getBase().dateString.set(getResources().getString(R.string.activation_date) + str);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }).start();
                    } else {
                        mBinding.getBase().dateString.set(getResources().getString(R.string.activation_date) + mPacketGather.mActivationDateResp.getTime());
                    }
                    break;
                case 0xA5://激活日期设置
                    mPacketGather.mActivationDateSetResp.parse(bytes);
                    mBleMessage.clearPackCmdUserList();
                    mBleMessage.setCPackBaseRead(mPacketGather.mActivationDateSetResp);
                    break;
                case 0x95: //工作状态
                    // Working and DC status requests sit in mPackCmdList rather than the once-only
                    // map, so these replies delete nothing.
                    mPacketGather.mPS200WorkingStatusResp.parse(bytes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                    updateUI(mPacketGather.mPS200WorkingStatusResp);
                    break;
                case 0x97:
                    mPacketGather.mPS200DCStatusResp.parse(bytes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200DCStatusResp);
                    updateUI(mPacketGather.mPS200DCStatusResp);
                    break;
                case 0xA9: //MWh信息
                    mPacketGather.mMWhResp.parse(bytes);
                    mBleMessage.deleteOnceOnlyCmd(mPacketGather.mMWhResp.getCmdWord());
                    mBleMessage.setCPackBaseRead(mPacketGather.mMWhResp);
                    // Shows the cycle count from the 0xA9 reply after the cycles label.
                    mBinding.getBase().mWh.set(getResources().getString(R.string.cycles) + mPacketGather.mMWhResp.getCycles());
                    break;
                case 0xB3:
                    // Payload byte i, after the two header bytes, sets switch i, and any nonzero
                    // byte means on; a seven-byte frame fills all five switches. The read is then
                    // removed from the once-only map with the literal 0xB3 key that initData used.
                    for (int i = 0; i < bytes.length - 2; i++) {
                        switchUI(i, bytes[i + 2] != 0x00);
                    }
                    mBleMessage.deleteOnceOnlyCmd(0xB3);
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                    break;
                case 0xB1:
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                    mBleMessage.clearPackCmdUserList();
                    // Any third byte other than 0xff flips the comfort-mode switch back, undoing
                    // the tap sent by onClickComfortMode.
                    if (bytes[2] != (byte) 0xff) {
                        switchUI(4, !mSwitches[4].isChecked());
                    }
                    break;
                case 0xF1: //OTA升级状态
                    mPacketGather.otaUpgradeCmdResp.parse(bytes);
                    // A status below 2 puts the message layer in boot mode, and 2 or above takes
                    // it out.
                    mBleMessage.setBootModeBool(mPacketGather.otaUpgradeCmdResp.getStatus() < 2);
                    mBleMessage.clearPackCmdUserList();
                    mBleMessage.setCPackBaseRead(mPacketGather.otaUpgradeCmdResp);
                    break;
                default:
                    break;
            }
        }else if ((bytes[0]&0xff) == 0xE1){
            mPacketGather.hardwareInfoResp.parse(bytes);
            mBinding.getBase().version = mPacketGather.hardwareInfoResp.getBleMainHardwareVersion() +"."+ mPacketGather.hardwareInfoResp.getBleSubHardwareVersion() +"."+ mPacketGather.hardwareInfoResp.getBleMainSoftwareVersion() +"."+ mPacketGather.hardwareInfoResp.getBleSubSoftwareVersion();
            //保存设备信息
            DeviceData deviceData = new DeviceData();
            deviceData.setDeviceModel(mCurrentDeviceInfo.deviceInfo.DeviceModel);
            deviceData.setDeviceMAC(mCurrentDeviceInfo.getMac());
            deviceData.setUserName(mCurrentDeviceInfo.getUserName());
            deviceData.setDeviceUuid(mCurrentDeviceInfo.getUuid());
            deviceData.setVersion(mBinding.getBase().version);
            deviceData.setDevice(mCurrentDeviceInfo.deviceInfo.Device);
            // Writes the model, MAC, name, UUID, version and device name onto every stored row
            // whose deviceMAC matches this device.
            deviceData.updateAll("deviceMAC = ?", mCurrentDeviceInfo.getMac());
            mBleMessage.scanItemsModel.setVersion(mBinding.getBase().version);
            //设置版本号
            mBinding.getBase().versionString.set(getResources().getString(R.string.firmware_version) + mBinding.getBase().version);
            // The OTA check runs at most once for each activity instance, and only when the stored
            // charge is above 15%. A non-numeric percentage skips the check.
            try {
                if (!upgradeHintBool && Integer.parseInt(mCurrentDeviceInfo.getCH1WorkPercentage()) > 15) {
                    upgradeHintBool = true;
                    upgradeAllOTA(null,mBinding.getBase().version,this);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and its PB40Base must exist before initUI and any reply handler, since both
        // read mBinding.getBase().
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pb40);
        mBinding.setPresenter(new Presenter());
        mBinding.setBase(new PB40Base());
        // initUI must fill mSwitches and usbInfo before connect starts the polling loop, because
        // replies index into them; any exception during setup closes the page.
        try {
            initData();
            initUI();
            intConnectData();
            connect();
            upV(this);
            // The return value of updateOTAError replaces the version string on the base object,
            // and a later hardware-info reply overwrites it.
            mBinding.getBase().version = updateOTAError(mCurrentDeviceInfo.getDeviceModelID()+"");
        } catch (Exception exception) {
            exception.printStackTrace();
            PB40Activity.this.finish();
        }
    }

    private void initData() {
        // These two status requests go in mPackCmdList. Every other read goes in the once-only
        // map, keyed by the code its reply arrives with, and the reply handlers use that key to
        // delete it.
        mBleMessage.mPackCmdList.add(new PS200WorkingStatusReq());
        mBleMessage.mPackCmdList.add(new PS200DCStatusReq());
        if (mCurrentDeviceInfo.getVersion() != null && Constants.getVersionBool("1.4.1.46", mCurrentDeviceInfo.getVersion())) {
            mBleMessage.putOnceOnlyCmdMap(0xB3, new ParameterReq());
        } else {
            mBleMessage.putOnceOnlyCmdMap(0x9B, new BatteryCareReq());
            mBleMessage.putOnceOnlyCmdMap(0x93, new AlarmToneReq());
            mBleMessage.putOnceOnlyCmdMap(0x8A, new LongKeyReq());
            mBleMessage.putOnceOnlyCmdMap(0xEF, new EndOffLightReq());
        }
        mBleMessage.putOnceOnlyCmdMap(0xA9, new MWhReq());
        mBleMessage.putOnceOnlyCmdMap(0xA7, new ActivationDateReq());
    }

    /**
     * 绑定
     */
    private void intConnectData() {
        // Registers this activity as the message callback before communication starts.
        mBleMessage.setBleMessageCallBack(this);
        // A new target device is set only when no GATT exists. With no device info the page
        // finishes and a toast is shown, though startCommConn still runs.
        if (mBleMessage.mBluetoothGatt == null) {
            //判断是否当前设备可以连接
            if (mCurrentDeviceInfo != null) {
                mBleMessage.setCurrentDevice(new MyBluetoothDevice(mCurrentDeviceInfo.getMac(), mCurrentDeviceInfo.getUuid()));
            } else {
                PB40Activity.this.finish();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.failed_device), Toast.LENGTH_LONG).show();
            }
        }
        mBleMessage.startCommConn();
    }

    private void initUI() {
        setBarColor(getResources().getColor(R.color.user_white));
        // 设置设备名称
        if (mCurrentDeviceInfo.getUserName().equals("")) {
            mBinding.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device);
        } else {
            mBinding.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device + "（" + mCurrentDeviceInfo.getUserName() + "）");
        }
        if (mCurrentDeviceInfo.getVersion() != null && Constants.getVersionBool("1.4.1.46", mCurrentDeviceInfo.getVersion())) {
            mBinding.comfortLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.comfortLayout.setVisibility(View.GONE);
        }
        mBinding.percent.setTypeface(Constants.Ubuntu_Regular);
        mBinding.progressView.setAttributes(0, 0, 6, 6, Paint.Cap.BUTT);
        mBinding.progressView.setColors(R.color.transparent, R.color.transparent, R.color.transparent, R.color.transparent, R.color.transparent);
        mBinding.progressSearch.setPercent(20);
        mBinding.progressSearch.setAttributes(0, 0, 3, 0, Paint.Cap.BUTT);
        mBinding.progressSearch.setColors(R.color.transparent, R.color.transparent, R.color.transparent, R.color.pb40_search_grey, R.color.transparent);
        // The loading indicator stays on until isConnected reports a connection.
        mBinding.getBase().loadingBool.set(true);
        // Fixes the switch order that the reply handlers and onClickComfortMode rely on.
        mSwitches[0] = mBinding.batterySwitch;
        mSwitches[1] = mBinding.beepSwitch;
        mSwitches[2] = mBinding.touchingSwitch;
        mSwitches[3] = mBinding.lightningSwitch;
        mSwitches[4] = mBinding.comfortModeSwitch;
        usbInfo.scrollViews[0] = mBinding.svLeft;
        usbInfo.scrollViews[1] = mBinding.svRight;
        usbInfo.protocols[0] = mBinding.pdText1;
        usbInfo.protocols[1] = mBinding.pdText2;
        usbInfo.powers[0] = mBinding.powerText1;
        usbInfo.powers[1] = mBinding.powerText2;
        usbInfo.usbImgViews[0] = mBinding.chargeLeft;
        usbInfo.usbImgViews[1] = mBinding.chargeRight;
        usbInfo.inputBools[0] = false;
        usbInfo.inputBools[1] = false;
        usbInfo.fastCharges[0] = FastChargeState.NOT;
        usbInfo.fastCharges[1] = FastChargeState.NOT;
        //显示进度条
        int precent = 0;
        // A stored percentage that is not a number leaves it at 0, which shows the red colour.
        try {
            precent = Integer.parseInt(mCurrentDeviceInfo.getCH1WorkPercentage());

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Colour bands are 90 and up green1, 75 to 89 green, 21 to 74 orange, and 20 and below
        // red; the DC-status updateUI uses the same bands. Example: 20 is red and 21 is orange.
        if (precent >= 90) {
            mBinding.progressView.setColors(R.color.transparent, R.color.transparent, R.color.transparent, R.color.pb40_progress_green1, R.color.pb40_progress_grey);
        } else if (precent >= 75) {
            mBinding.progressView.setColors(R.color.transparent, R.color.transparent, R.color.transparent, R.color.pb40_progress_green, R.color.pb40_progress_grey);
        } else if (precent > 20) {
            mBinding.progressView.setColors(R.color.transparent, R.color.transparent, R.color.transparent, R.color.pb40_progress_orange, R.color.pb40_progress_grey);
        } else {
            mBinding.progressView.setColors(R.color.transparent, R.color.transparent, R.color.transparent, R.color.pb40_progress_red, R.color.pb40_progress_grey);
        }
        //设置进度条百分比
        mBinding.getBase().percentageString.set(mCurrentDeviceInfo.getCH1WorkPercentage() + "%");
        mBinding.progressView.setPercent(precent);
        //直接打开或者重新连接 查找按钮为不可判断
        mBinding.imageSearch.setEnabled(false);
        // When the stored work state is not "S", each port whose binding-action character is not
        // 'S' is marked valid, slides its icon up by 100 dp and sets usb1Bool or usb2Bool, so
        // updateUI does not slide it again. The search button is then hidden. getBindingAction
        // must have at least two characters on this path.
        if (!mCurrentDeviceInfo.getWorkState().equals("S")) {
            if (mCurrentDeviceInfo.getBindingAction().charAt(0) != 'S') {
                usb1Bool = true;
                mBinding.getBase().mWorkingStatusList.get(0).validIDBool = true;
                ViewAnimation.chargeAnimator(usbInfo.usbImgViews[0], 0, -PxConverter.dp2px(getApplicationContext(), 100));
            }
            if (mCurrentDeviceInfo.getBindingAction().charAt(1) != 'S') {
                usb2Bool = true;
                mBinding.getBase().mWorkingStatusList.get(1).validIDBool = true;
                ViewAnimation.chargeAnimator(usbInfo.usbImgViews[1], 0, -PxConverter.dp2px(getApplicationContext(), 100));
            }
            //隐藏查找按钮
            mBinding.imageSearch.setVisibility(View.INVISIBLE);
        }
    }

    private void connect() {
        final List<PacketBase> packsBase = new ArrayList<>();
        // Runs every 50 ms from time 0. When connected, the next queued packet is taken; otherwise
        // bleDo gets null. packsBase is cleared each tick and reused as the output list for bleDo,
        // and every BIND_INFO_CHANGED result shows a toast.
        mScheduledThreadPool.scheduleAtFixedRate(() -> {
            PacketBase mPacketBase = null;
            if (mBleMessage.isConnected()) {
                //当连接状态则继续发下一个包
                mPacketBase = mBleMessage.getNextPack();
            }
            packsBase.clear();
            //执行蓝牙,获得要发送的包
            BleMessage.BleState bleState = mBleMessage.bleDo(mPacketBase, packsBase);
            if (BleMessage.BleState.BIND_INFO_CHANGED == bleState) {
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.the_binding_is_invalid), Toast.LENGTH_LONG).show());
            }

        }, 0, 50, TimeUnit.MILLISECONDS);
    }

    /**
     * Compares each of the two ports in the new reply with the copy in mWorkingStatusList and
     * touches only the views whose fields changed. The copy is updated at the end of each pass, so
     * every comparison is against the previous reply; view work is posted to the UI thread.
     */
    private void updateUI(PS200WorkingStatusResp mPS200WorkingStatusResp) {
        //循环读取底下两个出口的数据
        for (int i = 0; i < 2; i++) {
            //先判断充电状态是否一样，不一样则加载充电图标
            if (mPS200WorkingStatusResp.getWorkStatusModels().get(i).validIDBool != mBinding.getBase().mWorkingStatusList.get(i).validIDBool) {
                //先判断两个设备充电状态是否都未持有有效id 如果都是无效ID设置为放电模式
                if (!mPS200WorkingStatusResp.getWorkStatusModels().get(0).validIDBool && !mPS200WorkingStatusResp.getWorkStatusModels().get(1).validIDBool) {
                    //延迟显示查找按钮
                    mBinding.getBase().status = false;
                    // With both ports now invalid, status is cleared and the search button
                    // reappears after 750 ms; otherwise the button and the search ring are hidden.
                    mScheduledThreadPool.schedule(() -> runOnUiThread(() -> mBinding.imageSearch.setVisibility(View.VISIBLE)), 750, TimeUnit.MILLISECONDS);
                } else {
                    runOnUiThread(() -> {
                        mBinding.imageSearch.setVisibility(View.INVISIBLE);
                        mBinding.progressSearch.setVisibility(View.GONE);
                    });
                }
                // A port that lost its valid ID resets its fast-charge state to NOT, clears its
                // usb flag and stops its scroller. Because the state is NOT again, the next valid
                // reading restarts the flow animation.
                if (!mPS200WorkingStatusResp.getWorkStatusModels().get(i).validIDBool) {
                    usbInfo.fastCharges[i] = FastChargeState.NOT;
                    if (i == 0) {
                        usb1Bool = false;
                    } else {
                        usb2Bool = false;
                    }
                    int a = i;
                    runOnUiThread(() -> usbInfo.scrollViews[a].stop());
                }
                // A validID of -1 marks the port as input; this picks Input over Output for the
                // scroller and leads to the charge-done text below.
                usbInfo.inputBools[i] = mPS200WorkingStatusResp.getWorkStatusModels().get(i).validID == -1;
            }
            if (mPS200WorkingStatusResp.getWorkStatusModels().get(i).validIDBool) {
                // The protocol label changes only when the protocol number changes; that number
                // indexes the chargingProtocol array of the base object.
                if (mPS200WorkingStatusResp.getWorkStatusModels().get(i).fastChargeProtocol != mBinding.getBase().mWorkingStatusList.get(i).fastChargeProtocol) {
                    int a = i;
                    runOnUiThread(() -> usbInfo.protocols[a].setText(mBinding.getBase().chargingProtocol[mPS200WorkingStatusResp.getWorkStatusModels().get(a).fastChargeProtocol]));
                }
                // The scroller restarts only when the fast-charge class derived from output power
                // changes; FAST uses step 7, while NORMAL and NOT use step 4.
                if (mBinding.getBase().fastCharge(mPS200WorkingStatusResp.getWorkStatusModels().get(i).outputPower) != usbInfo.fastCharges[i]) {
                    usbInfo.fastCharges[i] = mBinding.getBase().fastCharge(mPS200WorkingStatusResp.getWorkStatusModels().get(i).outputPower);
                    int a = i;
                    runOnUiThread(() -> {
                        int step = usbInfo.fastCharges[a] == FastChargeState.FAST ? 7 : 4;
                        if (usbInfo.inputBools[a]) {
                            usbInfo.scrollViews[a].Input();
                        } else {
                            usbInfo.scrollViews[a].Output();
                        }
                        usbInfo.scrollViews[a].setVisibility(View.VISIBLE);
                        usbInfo.scrollViews[a].isStarted(true, step);
                    });
                }
                //设置输出电压如果没有改变不填入数据
                if ((mPS200WorkingStatusResp.getWorkStatusModels().get(i).outputPower/1000 != mBinding.getBase().mWorkingStatusList.get(i).outputPower/1000) || (mPS200WorkingStatusResp.getWorkStatusModels().get(i).outputVoltage/1000 != mBinding.getBase().mWorkingStatusList.get(i).outputVoltage/1000)|| (mPS200WorkingStatusResp.getWorkStatusModels().get(i).outputPower/1000) == 0) {
                    // Power and voltage are compared in whole thousands, and the text is always
                    // refreshed when power is under 1000. Example: power 5400 then 5900 with the
                    // same voltage thousands gives 5 and 5, so the text is left as it was.
                    String voltagePower = mBinding.getBase().getVoltagePower(mPS200WorkingStatusResp.getWorkStatusModels().get(i).outputVoltage, mPS200WorkingStatusResp.getWorkStatusModels().get(i).outputPower);
                    int a = i;
                    runOnUiThread(() -> {
                        // While status is set or the upper 16 bits of hintInt are at least 1, an
                        // input port shows charge-done and hides its protocol and scroller.
                        // Otherwise the power text is shown, with the protocol and scroller
                        // visible.
                        if (mBinding.getBase().status || (mBinding.getBase().hintInt >> 16 & 0xFFFF) >= 1) {
                            if (mPS200WorkingStatusResp.getWorkStatusModels().get(a).validID == -1) {
                                usbInfo.powers[a].setText(getResources().getString(R.string.charge_done));
                                usbInfo.protocols[a].setVisibility(View.INVISIBLE);
                                usbInfo.scrollViews[a].setVisibility(View.INVISIBLE);
                            } else {
                                usbInfo.powers[a].setText(voltagePower);
                            }
                        } else {
                            usbInfo.powers[a].setText(voltagePower);
                            usbInfo.protocols[a].setVisibility(View.VISIBLE);
                            usbInfo.scrollViews[a].setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
            //判断是否显示充电动画
            if (mPS200WorkingStatusResp.getWorkStatusModels().get(i).validIDBool != mBinding.getBase().mWorkingStatusList.get(i).validIDBool) {
                int a = i;
                //判断USB借口是否是持有效的ID
                runOnUiThread(() -> {
                    // A port that turns valid slides its icon up unless initUI already did: port 0
                    // checks usb1Bool, port 1 checks usb2Bool, and the flag is cleared when used.
                    // Trace for port 0 with usb1Bool true: the flag becomes false and no animation
                    // runs.
                    if (mPS200WorkingStatusResp.getWorkStatusModels().get(a).validIDBool) {
                        if (usb1Bool || a != 0) {
                            usb1Bool = false;
                            if (a == 1) {
                                if (usb2Bool) {
                                    usb2Bool = false;
                                } else {
                                    ViewAnimation.chargeAnimator(usbInfo.usbImgViews[a], 0, -PxConverter.dp2px(getApplicationContext(), 100));
                                }
                            }
                        } else {
                            ViewAnimation.chargeAnimator(usbInfo.usbImgViews[a], 0, -PxConverter.dp2px(getApplicationContext(), 100));
                        }
                    } else {
                        // A port that turns invalid slides its icon back down, blanks its texts
                        // and stops the scroller; status is cleared when both ports are invalid.
                        ViewAnimation.chargeAnimator(usbInfo.usbImgViews[a], -PxConverter.dp2px(getApplicationContext(), 100), 0);
                        if (!mPS200WorkingStatusResp.getWorkStatusModels().get(0).validIDBool && !mPS200WorkingStatusResp.getWorkStatusModels().get(1).validIDBool) {
                            mBinding.getBase().status = false;
                        }
                        usbInfo.scrollViews[a].setVisibility(View.INVISIBLE);
                        usbInfo.scrollViews[a].stop();
                        usbInfo.protocols[a].setText("");
                        usbInfo.powers[a].setText("");
                    }
                });
            }
            // Stores this reply as the baseline for the next comparison, so it must stay after all
            // the checks above.
            mBinding.getBase().mWorkingStatusList.get(i).validID = mPS200WorkingStatusResp.getWorkStatusModels().get(i).validID;
            mBinding.getBase().mWorkingStatusList.get(i).validIDBool = mPS200WorkingStatusResp.getWorkStatusModels().get(i).validIDBool;
            mBinding.getBase().mWorkingStatusList.get(i).fastChargeProtocol = mPS200WorkingStatusResp.getWorkStatusModels().get(i).fastChargeProtocol;
            mBinding.getBase().mWorkingStatusList.get(i).outputVoltage = mPS200WorkingStatusResp.getWorkStatusModels().get(i).outputVoltage;
            mBinding.getBase().mWorkingStatusList.get(i).outputPower = mPS200WorkingStatusResp.getWorkStatusModels().get(i).outputPower;
        }
        //设置电压
        mBinding.getBase().debugOutputVoltage.set(getString(R.string.voltage) + mBinding.getBase().mWorkingStatusList.get(0).outputVoltage);
    }

    /**
     * Reads only the first DC model. Its validID carries the battery percentage in bits 0-6 and
     * the status flag in bit 7; for example, 0xD5 gives status true and 85%, shown green. The
     * whole byte is stored in percentage, so a change in either part redraws the gauge.
     */
    private void updateUI(PS200DCStatusResp mPS200DCStatusResp) {
        mBinding.getBase().status = ((mPS200DCStatusResp.getDCStatusModel().get(0).validID >> 7) & 0x01) == 1;
        if (mBinding.getBase().percentage != mPS200DCStatusResp.getDCStatusModel().get(0).validID) {
            mBinding.getBase().percentage = mPS200DCStatusResp.getDCStatusModel().get(0).validID;
            //获取到当前电量百分比
            int percent = mBinding.getBase().percentage & 0x7f;
            //设置颜色
            runOnUiThread(() -> {
                if (percent >= 90) {
                    mBinding.progressView.setColors(R.color.transparent, R.color.transparent, R.color.transparent, R.color.pb40_progress_green1, R.color.pb40_progress_grey);
                } else if (percent >= 75) {
                    mBinding.progressView.setColors(R.color.transparent, R.color.transparent, R.color.transparent, R.color.pb40_progress_green, R.color.pb40_progress_grey);
                } else if (percent > 20) {
                    mBinding.progressView.setColors(R.color.transparent, R.color.transparent, R.color.transparent, R.color.pb40_progress_orange, R.color.pb40_progress_grey);
                } else {
                    mBinding.progressView.setColors(R.color.transparent, R.color.transparent, R.color.transparent, R.color.pb40_progress_red, R.color.pb40_progress_grey);
                }
                //设置进度条百分比
                mBinding.getBase().percentageString.set(percent + "%");
                mBinding.progressView.setPercent(percent);
            });
        }
        //当前充电时间
        if (mPS200DCStatusResp.getDCStatusModel().get(0).voltage != 0) {
            // A nonzero voltage field is formatted by getTime into the charge-time label, and zero
            // clears it.
            mBinding.getBase().chargeTime.set(mBinding.getBase().getTime(mPS200DCStatusResp.getDCStatusModel().get(0).voltage));
        } else {
            mBinding.getBase().chargeTime.set("");
        }
        // hintInt keeps the whole current field. When its upper 16 bits are above 0, the notice in
        // textView5 replaces both ports' texts and scrollers; otherwise they return, with
        // scrollers shown only for valid ports.
        if (mBinding.getBase().hintInt != mPS200DCStatusResp.getDCStatusModel().get(0).current) {
            mBinding.getBase().hintInt = mPS200DCStatusResp.getDCStatusModel().get(0).current;
            runOnUiThread(() -> {
                if ((mPS200DCStatusResp.getDCStatusModel().get(0).current >> 16 & 0xFFFF) > 0) {
                    mBinding.textView5.setVisibility(View.VISIBLE);
                    mBinding.powerText1.setVisibility(View.INVISIBLE);
                    mBinding.powerText2.setVisibility(View.INVISIBLE);
                    mBinding.pdText1.setVisibility(View.INVISIBLE);
                    mBinding.pdText2.setVisibility(View.INVISIBLE);
                    usbInfo.scrollViews[0].setVisibility(View.INVISIBLE);
                    usbInfo.scrollViews[1].setVisibility(View.INVISIBLE);
                } else {
                    mBinding.textView5.setVisibility(View.INVISIBLE);
                    mBinding.powerText1.setVisibility(View.VISIBLE);
                    mBinding.powerText2.setVisibility(View.VISIBLE);
                    mBinding.pdText1.setVisibility(View.VISIBLE);
                    mBinding.pdText2.setVisibility(View.VISIBLE);
                    usbInfo.scrollViews[0].setVisibility(mBinding.getBase().mWorkingStatusList.get(0).validIDBool ? View.VISIBLE : View.INVISIBLE);
                    usbInfo.scrollViews[1].setVisibility(mBinding.getBase().mWorkingStatusList.get(1).validIDBool ? View.VISIBLE : View.INVISIBLE);
                }
            });
        }
        // textView3 shows only when the stored percentage byte is 0, both ports are invalid and
        // textView5 is not visible.
        if (mBinding.getBase().percentage == 0 &&
                !mBinding.getBase().mWorkingStatusList.get(0).validIDBool &&
                !mBinding.getBase().mWorkingStatusList.get(1).validIDBool &&
                mBinding.textView5.getVisibility() != View.VISIBLE) {
            runOnUiThread(() -> mBinding.textView3.setVisibility(View.VISIBLE));
        } else {
            runOnUiThread(() -> mBinding.textView3.setVisibility(View.GONE));
        }
    }

    private void switchUI(int index, boolean aBoolean) {
        // Posts the change to the UI thread, so the reply handlers can call it from any thread.
        runOnUiThread(() -> mSwitches[index].setChecked(aBoolean));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back cancels the idle timer and resets its count.
        if (timer != null) {
            timer.cancel();
            timer = null;
            mBinding.getBase().taskTime = 0;
        }
        // If the idle timer closed the page while it was away, finish is called again on return.
        if (flashBool) {
            runOnUiThread(PB40Activity.this::finish);
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Starts the idle countdown when the user leaves; MyTimerTask runs at once and then every
        // second.
        timer = new Timer();
        timer.schedule(new MyTimerTask(), 0, 1000);
    }

    /**
     * Click count and start time for the hidden debug gesture in onClickFindDate.
     */
    private int buttonClick = 0;
    private long outTime = 0;

    /**
     * Click handlers bound through data binding. The switch has already toggled when a handler
     * runs, so isChecked gives the new value that is sent, and a refused reply flips it back in
     * onBleByte.
     */
    public class Presenter {
        public void onClickBackItem(View view) {
            finish();
        }

        public void onClickBatteryCare(View view) {//电池保养
            setVibrator();
            BatteryCareSetReq batteryCareSetReq = new BatteryCareSetReq();
            int value = mSwitches[0].isChecked() ? 1 : 0;
            batteryCareSetReq.setState(value);
            mBleMessage.putPackBaseUser(batteryCareSetReq);
        }

        public void onClickOperationBeep(View view) {//操作提示音
            setVibrator();
            AlarmToneTaskReq alarmToneTaskReq = new AlarmToneTaskReq();
            int value = mSwitches[1].isChecked() ? 1 : 0;
            alarmToneTaskReq.setTaskType(value);
            mBleMessage.putPackBaseUser(alarmToneTaskReq);
        }

        public void onClickTouchKey(View view) {//长按开机
            setVibrator();
            LongKeySetReq longKeySetReq = new LongKeySetReq();
            int value = mSwitches[2].isChecked() ? 1 : 0;
            longKeySetReq.setState(value);
            mBleMessage.putPackBaseUser(longKeySetReq);
        }

        public void onClickLightsOff(View view) {//亮灯熄灯
            setVibrator();
            EndOffLightSetReq endOffLightSetReq = new EndOffLightSetReq();
            int value = mSwitches[3].isChecked() ? 1 : 0;
            endOffLightSetReq.setState(value);
            mBleMessage.putPackBaseUser(endOffLightSetReq);
        }
        public void onClickComfortMode(View view) {//舒适模式
            setVibrator();
            // Rebuilds the list from all five switches in index order, 1 for on, so one
            // SingleByteSetReq carries every setting at once.
            mBinding.getBase().setOptionsList.clear();
            for (int i = 0; i < mSwitches.length; i++) {
                int value = mSwitches[i].isChecked() ? 1 : 0;
                mBinding.getBase().setOptionsList.add(value);
            }
            SingleByteSetReq singleByteSetReq = new SingleByteSetReq();
            singleByteSetReq.setData(mBinding.getBase().setOptionsList);
            mBleMessage.putPackBaseUser(singleByteSetReq);
        }

        public void onClickFindDevice(View view) {//查找设备
            setVibrator();
            FindDeviceSetReq findDeviceSetReq = new FindDeviceSetReq();
            // The first tap sends 15 and starts the ring rotation, and the listener resets the
            // flag when the animation ends. A second tap while searching sends 0 and pauses the
            // ring.
            if (!mBinding.getBase().findDevice) {
                mBinding.getBase().findDevice = true;
                findDeviceSetReq.setTime(15);
                mBleMessage.putPackBaseUser(findDeviceSetReq);
                animator = ViewAnimation.rotateAnimation(mBinding.progressSearch);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // mBinding can be null here because onDestroy clears it shortly after the
                        // page closes.
                        if (mBinding != null) {
                            mBinding.progressSearch.setVisibility(View.GONE);
                            mBinding.getBase().findDevice = false;
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
            } else {
                mBinding.getBase().findDevice = false;
                findDeviceSetReq.setTime(0);
                mBleMessage.putPackBaseUser(findDeviceSetReq);
                mBinding.progressSearch.setVisibility(View.GONE);
                animator.pause();
            }
        }

        /**
         * 5秒内连续点击超过10次显示调试信息
         */
        public void onClickFindDate(View view) {
            // The window starts at the first click. Elapsed time is counted in whole seconds, so
            // clicks up to 4.999 s fall inside it. The eleventh click inside the window shows the
            // date and voltage debug views and resets the count; a click after the window only
            // resets and is not counted.
            if (outTime == 0) {
                outTime = System.currentTimeMillis();
            }
            if (5 > ((System.currentTimeMillis() - outTime) / 1000)) {
                buttonClick++;
                if (buttonClick > 10) {
                    outTime = 0;
                    buttonClick = 0;
                    mBinding.dateTV.setVisibility(View.VISIBLE);
                    mBinding.debugVoltage.setVisibility(View.VISIBLE);
                }
            } else {
                outTime = 0;
                buttonClick = 0;
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the animation and both timers and shuts the polling pool, so no further polls or
        // idle ticks run.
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
        // The binding is released 100 ms later on a separate thread rather than at once; code that
        // may run after that checks mBinding for null.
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

    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            // Counts one tick per second while both ports are invalid and resets to 0 as soon as
            // either is valid. More than 1800 consecutive idle ticks, about 30 minutes, stop the
            // timer, set flashBool and close the page.
            boolean is = (!mBinding.getBase().mWorkingStatusList.get(0).validIDBool && !mBinding.getBase().mWorkingStatusList.get(1).validIDBool ? 1 : 0) != 0;
            if (is) {
                mBinding.getBase().taskTime++;
            } else {
                mBinding.getBase().taskTime = 0;
            }
            //后台空闲超过1800秒则关闭页面
            if (mBinding.getBase().taskTime > 1800) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                flashBool = true;
                PB40Activity.this.finish();
            }
        }
    }

    /**
     * Per-port arrays, each of length 2: index 0 holds the left port's views and 1 the right's.
     * inputBools and fastCharges hold the state that decides the scroller direction and when it
     * restarts.
     */
    static class USBInfo {
        public ScorllingView[] scrollViews = new ScorllingView[2];
        public TextView[] protocols = new TextView[2];
        public TextView[] powers = new TextView[2];
        public ImageView[] usbImgViews = new ImageView[2];
        public boolean[] inputBools = new boolean[2];
        public FastChargeState[] fastCharges = new FastChargeState[2];
    }

    /**
     * Fast-charge class that PB40Base.fastCharge returns for a port's output power; a change
     * between classes restarts that port's scroller.
     */
    enum FastChargeState {
        NOT,
        NORMAL,
        FAST
    }
}
