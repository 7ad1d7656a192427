/*
 * Runs the device screen for a PB10DW or PB25DW power bank: it shows battery, charging and port
 * status and lets the user change the device's settings over Bluetooth LE. Setup in onCreate fills
 * the binding model, queues the first status requests and starts a 200 ms polling loop in
 * connect() that hands the next queued packet to mBleMessage. Device replies come back through
 * onBleByte, which parses each frame into a reusable parser in mPacketGather and updates the
 * switches, the model or the layout. Each setting change from a Presenter click is sent as a
 * request, and a failed set response flips the switch back. While the screen is in the background,
 * MyTimerTask counts idle seconds and drops the connection after about a minute with nothing
 * charging.
 */
package com.belbefen.isdlink.device.pb.pb10dw;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.belbefen.isdlink.ble.packet.ps200.BatteryCareSetReq;
import com.belbefen.isdlink.ble.packet.ps200.EndOffLightSetReq;
import com.belbefen.isdlink.ble.packet.ps200.FindDeviceSetReq;
import com.belbefen.isdlink.ble.packet.ps200.LongKeySetReq;
import com.belbefen.isdlink.ble.packet.ps200.PB10DWWorkingStatusReq;
import com.belbefen.isdlink.ble.packet.ps200.PB10DWWorkingStatusResp;
import com.belbefen.isdlink.ble.packet.ps200.ReduceWirelessPowerSetReq;
import com.belbefen.isdlink.ble.packet.universals.AlarmToneTaskReq;
import com.belbefen.isdlink.ble.packet.universals.ParameterReq;
import com.belbefen.isdlink.ble.packet.universals.SingleByteSetReq;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.databinding.ActivityPb10dwBinding;
import com.belbefen.isdlink.device.pb.pb10dw.model.PB10DWModel;
import com.belbefen.isdlink.device.pb.pb40.ViewAnimation;
import com.belbefen.isdlink.device.util.BaseActivity;
import com.belbefen.isdlink.net.UpgradeAllOTADialog;
import com.belbefen.isdlink.net.UpgradeOTACallBack;
import com.belbefen.isdlink.util.Constants;
import com.belbefen.isdlink.util.PxConverter;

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

/**
 * Acts as the BLE byte callback, the message callback and the OTA result callback at once, so all
 * three paths reach this one instance and share mPacketGather, mSwitches and the binding model.
 */
public class PB10DWActivity extends BaseActivity implements BleCallBack, BleMessageCallBack, UpgradeOTACallBack {
    private static final String TAG = "PB10DWActivity";
    /**
     * Holds one reusable parser per response type. Each parse overwrites the values from the
     * previous frame of that kind, so code that reads a parser afterwards sees only the latest
     * frame.
     */
    private final PacketGather mPacketGather = new PacketGather();
    /**
     * Indexed by setting, not by layout order: 0 battery care, 1 operation beep, 2 broadcast
     * power, 3 charge off, 4 auto close wireless charging. onBleByte, the 0xB3 loop and
     * onClickComfortMode all rely on this order.
     */
    private final Switch[] mSwitches = new Switch[5];
    private ActivityPb10dwBinding mBinding;
    /**
     * Rotation animator for the find-device search ring. It is created on the first search tap in
     * onClickPositionItem and paused when the search stops.
     */
    private ObjectAnimator animator;
    /**
     * Passed to arrowAnimator, which reads the drawable back from the view itself, so these fields
     * keep whatever value they started with.
     */
    private AnimationDrawable animationUp;
    private AnimationDrawable animationDown;
    private CountDownTimer countDownTimer;
    private Timer mTimer;
    /**
     * Together with DURATION, sets the hidden debug gesture: six taps on the debug item within
     * 1000 ms.
     */
    private final int
            COUNTS = 6;
    private final long
            DURATION = 1000;
    /**
     * Sliding window of the last COUNTS tap times in uptime milliseconds. The oldest entry is at
     * index 0.
     */
    private long[]
            mHits = new long[COUNTS];
    /**
     * Once set by repeatClick, updateUI writes the raw voltage, power and temperature readings
     * into the two debug text views on every status frame.
     */
    private boolean
            debugBool = false;
    /**
     * Idle seconds counted by MyTimerTask while the screen is in the background. onResume resets
     * it to 0.
     */
    private int
            mTime = 0;
    /**
     * Set after the background idle timeout has disconnected the device, so the next onResume
     * closes the screen instead of showing a dead connection.
     */
    private boolean
            flashBool = false;
    /**
     * Counts taps on the activation-date item. It stops growing after 6, and the fifth tap reveals
     * the raw date.
     */
    private int
            verClickCount = 0;

    @Override
    public void setDebugCallback(String debugData) {

    }

    @Override
    public void isConnected(boolean isConnect) {
        // The waiting image stays visible while disconnected. onClickPositionItem also reads this
        // flag and refuses to start a search until it clears.
        mBinding.getModel().waitImgBool.set(!isConnect);
    }

    @Override
    public void onBleByte(byte[] btyes) {
        // onDestroy clears mBinding on a worker thread, and frames that arrive after that are
        // dropped here.
        if (mBinding == null) {
            return;
        }
        // Frames starting with 0x31 are dispatched on their second byte. Set responses clear the
        // user command list and, on failure, toggle the matching switch back, because the user's
        // tap had already flipped it. Read responses remove their once-only request and set the
        // switch from the reported state.
        if ((btyes[0] & 0xFF) == 0x31) {
            switch (btyes[1] & 0xFF) {
                //Set the product power key cmdWord
                case 0x88:
                    mPacketGather.mLongKeySetResp.parse(btyes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mLongKeySetResp);
                    mBleMessage.clearPackCmdUserList();
                    // A failed set response inverts the switch's current state. This undoes the
                    // flip the user made before the request was sent.
                    if (!mPacketGather.mLongKeySetResp.isState()) {
                        switchUI(2, !mSwitches[2].isChecked());
                    }
                    break;

                //Access the cmdWord of the key status of the product
                case 0x8A:
                    mPacketGather.mLongKeyResp.parse(btyes);
                    // Removing the once-only entry stops the polling loop from asking for this
                    // value again after the first answer.
                    mBleMessage.deleteOnceOnlyCmd(mPacketGather.mLongKeyResp.getCmdWord());
                    mBleMessage.setCPackBaseRead(mPacketGather.mLongKeyResp);
                    switchUI(2, mPacketGather.mLongKeyResp.isState());
                    break;
                //Set the auto off cmdWord for wireless charging
                case 0xA1:
                    mPacketGather.mReduceWirelessPowerSetResp.parse(btyes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mReduceWirelessPowerSetResp);
                    mBleMessage.clearPackCmdUserList();
                    // Same revert-on-failure rule as the other set responses, applied to switch 4.
                    if(!mPacketGather.mReduceWirelessPowerSetResp.isState()) {
                        switchUI(4, !mSwitches[4].isChecked());
                    }
                    break;

                case 0xA3:
                    mPacketGather.mReduceWirelessPowerResp.parse(btyes);
                    mBleMessage.deleteOnceOnlyCmd(mPacketGather.mReduceWirelessPowerResp.getCmdWord());
                    mBleMessage.setCPackBaseRead(mPacketGather.mReduceWirelessPowerResp);
                    switchUI(4, mPacketGather.mReduceWirelessPowerResp.isState());
                    break;

                //Set the Prompt Sound cmdWord
                case 0x9D:
                    mPacketGather.mAlarmToneTaskResp.parse(btyes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mAlarmToneTaskResp);
                    mBleMessage.clearPackCmdUserList();
                    // The alarm-tone response uses isStatus rather than isState, but the revert on
                    // a false result is the same.
                    if (!mPacketGather.mAlarmToneTaskResp.isStatus()) {
                        switchUI(1, !mSwitches[1].isChecked());
                    }
                    break;

                //Read the prompt sound status cmdWord
                case 0x93:
                    mPacketGather.mAlarmToneResp.parse(btyes);
                    mBleMessage.deleteOnceOnlyCmd(mPacketGather.mAlarmToneResp.getCmdWord());
                    mBleMessage.setCPackBaseRead(mPacketGather.mAlarmToneResp);
                    switchUI(1, mPacketGather.mAlarmToneResp.isState());
                    break;

                //Set the lights off after charging cmdWord
                case 0xED:
                    mPacketGather.mEndOffLightSetResp.parse(btyes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mEndOffLightSetResp);
                    mBleMessage.clearPackCmdUserList();
                    // On failure, the charge-off switch at index 3 is inverted back.
                    if (!mPacketGather.mEndOffLightSetResp.isState()) {
                        switchUI(3, !mSwitches[3].isChecked());
                    }
                    break;

                //Read the status cmdWord of the device turning off after charging
                case 0xEF:
                    mPacketGather.mEndOffLightResp.parse(btyes);
                    mBleMessage.deleteOnceOnlyCmd(mPacketGather.mEndOffLightResp.getCmdWord());
                    mBleMessage.setCPackBaseRead(mPacketGather.mEndOffLightResp);
                    switchUI(3, mPacketGather.mEndOffLightResp.isState());
                    break;

                //Set the battery care cmdWord
                case 0x99:
                    mPacketGather.mBatteryCareSetResp.parse(btyes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mBatteryCareSetResp);
                    mBleMessage.clearPackCmdUserList();
                    // On failure, the battery-care switch at index 0 is inverted back.
                    if (!mPacketGather.mBatteryCareSetResp.isState()) {
                        switchUI(0, !mSwitches[0].isChecked());
                    }
                    break;

                //Read the battery care status cmdWord
                case 0x9B: {
                    mPacketGather.mBatteryCareResp.parse(btyes);
                    mBleMessage.deleteOnceOnlyCmd(mPacketGather.mBatteryCareResp.getCmdWord());
                    mBleMessage.setCPackBaseRead(mPacketGather.mBatteryCareResp);
                    // The UI is updated only when the state differs from the cached
                    // batteryCareState, so repeated identical answers do nothing. Any nonzero
                    // state turns the switch on. State 2 also shows the "charge to 100" hint, and
                    // every other state sets the hint to a single space.
                    if (mBinding.getModel().batteryCareState != mPacketGather.mBatteryCareResp.getState()) {
                        switchUI(0, mPacketGather.mBatteryCareResp.getState() != 0);
                        mBinding.getModel().batteryCareState = mPacketGather.mBatteryCareResp.getState();
                        runOnUiThread(() ->
                                mBinding.batteryHint.setText(mPacketGather.mBatteryCareResp.getState() == 2 ?
                                        getResources().getString(R.string.charge_to_100) : " "));
                    }
                    break;
                }

                //Find device cmdWord
                case 0x9F:
                    mPacketGather.mFindDeviceSetResp.parse(btyes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mFindDeviceSetResp);
                    mBleMessage.clearPackCmdUserList();
                    // State 1 means the find-device run has ended on the device side. mPosition
                    // becomes true again so the next tap can start a new search, and the ring is
                    // hidden and its rotation paused.
                    if (mPacketGather.mFindDeviceSetResp.getState() == 1) {
                        mBinding.getModel().mPosition = true;
                        runOnUiThread(() -> mBinding.pb10dwProgressSearch.setVisibility(View.GONE));
                        animator.pause();
                    }
                    break;

                //Read the working status cmdWord and parameter information of the product
                case 0xB3:
                    // Each byte after the two header bytes maps to the switch of the same index.
                    // For example, a 7-byte frame on a PB10DW drives switches 0 to 4 from bytes 2
                    // to 6.
                    if (mCurrentDeviceInfo.deviceInfo.Device.equals("PB10DW")) {
                        for (int i = 0; i < btyes.length - 2; i++) {
                            switchUI(i, btyes[i + 2] != 0);
                        }
                    } else {
                        // On other models the last byte belongs to comfort mode and is left out of
                        // the loop. For example, an 8-byte frame maps bytes 2 to 6 to switches 0
                        // to 4, and byte 7 sets the comfort switch.
                        for (int i = 0; i < btyes.length - 3; i++) {
                            switchUI(i, btyes[i + 2] != 0);
                        }
                        runOnUiThread(() -> mBinding.comfortModeSwitch.setChecked(btyes[btyes.length - 1] != 0));
                    }
                    // Removed by its command key 0xB3, the same key initData used to queue the
                    // ParameterReq.
                    mBleMessage.deleteOnceOnlyCmd(0xB3);
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                    break;

                //Parameter setting response; reverts the comfort mode switch on failure
                case 0xB1:
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                    mBleMessage.clearPackCmdUserList();
                    // Only 0xFF in byte 2 is taken as success. Any other value flips the comfort
                    // switch back to undo the user's tap.
                    if (btyes[2] != (byte) 0xFF) {
                        runOnUiThread(() -> mBinding.comfortModeSwitch.setChecked(!mBinding.comfortModeSwitch.isChecked()));
                    }
                    break;

                //Read the working status cmdWord of the product
                case 0x91:
                    mPacketGather.mPB10DWWorkingStatusResp.parse(btyes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mPB10DWWorkingStatusResp);
                    // 0x91 is the periodic working-status answer. It carries no once-only entry,
                    // and all display work is done in updateUI.
                    updateUI(mPacketGather.mPB10DWWorkingStatusResp);
                    break;

                // Set the product activation date cmdWord
                case 0xA5:
                    mPacketGather.mActivationDateSetResp.parse(btyes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mActivationDateSetResp);
                    mBleMessage.clearPackCmdUserList();
                    // After a successful write, the date is queued to be read again, so the
                    // displayed value comes from the device rather than from the value sent.
                    if (mPacketGather.mActivationDateSetResp.isState()) {
                        mBleMessage.putOnceOnlyCmdMap(0xA7, new ActivationDateReq());
                    }
                    break;
                // Read the product activation date cmdWord
                case 0xA7:
                    mPacketGather.mActivationDateResp.parse(btyes);
                    mBleMessage.deleteOnceOnlyCmd(mPacketGather.mActivationDateResp.getCmdWord());
                    mBleMessage.setCPackBaseRead(mPacketGather.mActivationDateResp);
                    // A date of 0 makes the screen take today's date from the HTTP Date header of
                    // a web request. It runs on a new thread because network access may not block
                    // the caller. The date is packed, written to the device and shown. Any failure
                    // there is only printed to the log.
                    if(mPacketGather.mActivationDateResp.getDate() == 0) {
                        new Thread(() -> {
                            try {
                                URL url = new URL("https://www.baidu.com");
                                URLConnection uc = url.openConnection();
                                uc.connect();
                                long dateL = uc.getDate();
                                ((HttpURLConnection) uc).disconnect();
                                DateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(dateL);
                                String time = format.format(calendar.getTime());

                                String[] timeS = time.split("/");
                                // Packs the date as (year - 2022) in the bits from 9 up, the month
                                // in bits 5 to 8 and the day in bits 0 to 4. For example,
                                // 2024/03/15 gives (2 << 9) | (3 << 5) | 15 = 1024 + 96 + 15 =
                                // 1135.
                                int YMD = ((Integer.parseInt(timeS[0]) - 2022) << 9)
                                        | (Integer.parseInt(timeS[1]) << 5)
                                        | Integer.parseInt(timeS[2]);
                                ActivationDateSetReq activationDateSetReq = new ActivationDateSetReq();
                                activationDateSetReq.setDate(YMD);
                                mBleMessage.putPackBaseUser(activationDateSetReq);
                                // activationDate is an observable model field, so it is set
                                // directly from this worker thread instead of through
                                // runOnUiThread.
                                mBinding.getModel().activationDate.set(getResources().getString(R.string.activation_date) + time);
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }).start();
                    } else {
                        // A nonzero date is displayed using the parser's own time string.
                        mBinding.getModel().activationDate.set(getResources().getString(R.string.activation_date) + mPacketGather.mActivationDateResp.getTime());
                    }
                    break;
                case 0xF1:
                    mPacketGather.otaUpgradeCmdResp.parse(btyes);
                    // A status below 2 puts mBleMessage into boot mode for the OTA transfer.
                    mBleMessage.setBootModeBool(mPacketGather.otaUpgradeCmdResp.getStatus() < 2);
                    mBleMessage.clearPackCmdUserList();
                    mBleMessage.setCPackBaseRead(mPacketGather.otaUpgradeCmdResp);
                    break;
                default:
                    break;
            }
            return;
        }
        // Hardware information
        if ((btyes[0] & 0xFF) == 0xE1) {
            // Frames starting with 0xE1 carry hardware information. They set the firmware version
            // text, store the version with the device record and start the OTA check.
            mPacketGather.hardwareInfoResp.parse(btyes);
            // Builds the version as four dot-separated parts: BLE main hardware, sub hardware,
            // main software and sub software.
            mBinding.getModel().version = mPacketGather.hardwareInfoResp.getBleMainHardwareVersion() +
                    "." + mPacketGather.hardwareInfoResp.getBleSubHardwareVersion() +
                    "." + mPacketGather.hardwareInfoResp.getBleMainSoftwareVersion() +
                    "." + mPacketGather.hardwareInfoResp.getBleSubSoftwareVersion();
            mBinding.getModel().versionString.set(getResources().getString(R.string.firmware_version) + mBinding.getModel().version);
            runOnUiThread(() -> {
                if (!mCurrentDeviceInfo.deviceInfo.Device.equals("PB10DW")) {
                    // Only non-PB10DW models can show comfort mode, and only when
                    // Constants.getVersionBool accepts the reported version against 1.0.1.69.
                    // Otherwise the layout is hidden.
                    if(mBinding.getModel().version != null &&
                            Constants.getVersionBool("1.0.1.69", mBinding.getModel().version)) {
                        mBinding.comfortLayout.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.comfortLayout.setVisibility(View.GONE);
                    }
                }
            });
            // Fills a fresh DeviceData record and writes it over every stored row whose deviceMAC
            // equals this device's MAC, so the saved version follows the firmware just reported.
            DeviceData deviceData = new DeviceData();
            deviceData.setDeviceModel(mCurrentDeviceInfo.deviceInfo.DeviceModel);
            deviceData.setDeviceMAC(mCurrentDeviceInfo.getMac());
            deviceData.setUserName(mCurrentDeviceInfo.getUserName());
            deviceData.setDeviceUuid(mCurrentDeviceInfo.getUuid());
            deviceData.setVersion(mBinding.getModel().version);
            deviceData.setDevice(mCurrentDeviceInfo.deviceInfo.Device);
            deviceData.updateAll("deviceMAC = ?", mCurrentDeviceInfo.getMac());
            mBleMessage.scanItemsModel.setVersion(mBinding.getModel().version);

            // upgradeHintBool limits the OTA upgrade check to the first hardware frame, even
            // though hardware frames can repeat.
            if(!upgradeHintBool) {
                upgradeHintBool = true;
                upgradeAllOTA(null, mBinding.getModel().version, this);
            }
        }
    }

    @Override
    public void setBleCallBack() {
        // Registers this activity only when no BLE callback is set, so an existing listener is not
        // replaced.
        if (mBleMessage.mBleGattCallback.mBleCallBack == null) {
            mBleMessage.mBleGattCallback.setBleCallBack(this);
        }
    }

    @Override
    public void UpgradeState(boolean bool, UpgradeAllOTADialog.CallBackInfo callBackInfo) {
        // A finished OTA update repeats the startup sequence (model reset, connection setup,
        // polling) because the device restarts with new firmware. A failed update is handed to
        // updateOTAAgain.
        if (bool) {
            initData();
            intConnectData();
            connect();
            isReUpdate = false;
        } else {
            updateOTAAgain(callBackInfo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding, presenter and model must exist before initData and initUI, because both
        // write through mBinding.getModel().
        mBinding = DataBindingUtil.setContentView(PB10DWActivity.this, R.layout.activity_pb10dw);
        mBinding.setPresenter(new Presenter());
        mBinding.setModel(new PB10DWModel());
        try {
            // Any exception during setup, such as missing device info, closes the screen. The
            // version assignment below is then skipped.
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
        mBinding.getModel().version = updateOTAError(mCurrentDeviceInfo.getDeviceModelID() + "");
    }

    private void initData() {
        // Clears the first four validity slots so stale charging state is not carried over when
        // this runs again after an OTA update.
        mBinding.getModel().setDevice(mCurrentDeviceInfo.deviceInfo.Device);
        for (int i = 0; i < 4; i++) {
            mBinding.getModel().mValidIDBool[i] = false;
            mBinding.getModel().mValidID[i] = 0;
        }

        // The working-status request goes into mPackCmdList. The two other requests are once-only
        // entries keyed by their command byte, and onBleByte removes each one when its answer
        // arrives.
        mBleMessage.mPackCmdList.add(new PB10DWWorkingStatusReq());
        mBleMessage.putOnceOnlyCmdMap(0xB3, new ParameterReq());
        mBleMessage.putOnceOnlyCmdMap(0xA7, new ActivationDateReq());
    }

    private void initUI() {
        setBarColor(getResources().getColor(R.color.c4air_bg));
        mPacketGather.mPB10DWWorkingStatusResp.setTestVPb25dw(false);

        ConstraintLayout.LayoutParams progressParams = (ConstraintLayout.LayoutParams) mBinding.chargingElectricity.getLayoutParams();
        // The PB10DW hides comfort mode and uses its own artwork and bottom margin. Other models
        // get the PB25DW artwork and shifted margins for the percentage text and the arrow.
        if (mCurrentDeviceInfo.deviceInfo.Device.equals("PB10DW")) {
            // 隐藏舒适模式
            mBinding.comfortLayout.setVisibility(View.GONE);
            mBinding.dial.setImageResource(R.drawable.ic_pb10dw_icon);
            progressParams.bottomMargin = PxConverter.dp2px(this, 40);
        } else {
            // 更换PB25DW图片
            mBinding.dial.setImageResource(R.drawable.ic_pb25dw_icon);
            progressParams.topMargin = PxConverter.dp2px(this, 13);

            ConstraintLayout.LayoutParams arrowParams = (ConstraintLayout.LayoutParams) mBinding.pb10dwInterfaceArrowDirection.getLayoutParams();
            arrowParams.bottomMargin = PxConverter.dp2px(this, 20);
        }

        // A blank user name shows only the model. Otherwise the name is added in full-width
        // parentheses.
        if (mCurrentDeviceInfo.getUserName().equals("")) {
            mBinding.getModel().setName(mCurrentDeviceInfo.deviceInfo.Device);
        } else {
            mBinding.getModel().setName(mCurrentDeviceInfo.deviceInfo.Device + "（" + mCurrentDeviceInfo.getUserName() + "）");
        }
        mBinding.chargingElectricity.setTypeface(Constants.Ubuntu_Regular);
        mBinding.chargingElectricity.setTextColor(getResources().getColor(R.color.black));

        mBinding.pb10dwVersion.setTypeface(Constants.HarmonyOS_Regular);

        /*
         * ProgressBar design
         */
        mBinding.pb10dwProgressSearch.setPercent(20.0);
        mBinding.pb10dwProgressSearch.setAttributes(0, 0, 3, 0, Paint.Cap.BUTT);
        mBinding.pb10dwProgressSearch.setColors(R.color.transparent,
                R.color.transparent,
                R.color.transparent,
                R.color.pb40_search_grey,
                R.color.transparent);

        mBinding.pb10dwProgress.setAttributes(0, 0, 6, 6, Paint.Cap.BUTT);

        // Until the first status frame arrives, the ring shows the stored channel-1 percentage.
        mBinding.getModel().percentageStr.set(mCurrentDeviceInfo.getCH1WorkPercentage() + "%");
        float percentage;
        try {
            // A value that cannot be parsed falls back to 0% for the ring.
            percentage = Float.parseFloat(mCurrentDeviceInfo.getCH1WorkPercentage());
        } catch (Exception e) {
            percentage = 0;
            e.printStackTrace();
        }
        mBinding.pb10dwProgress.setPercent(percentage);
        // Colour bands match the ones in updateUI: 90 and above green1, 75 to 89 green, 21 to 74
        // orange, and 20 or less red. For example, a stored 80 gives green.
        if (Integer.parseInt(mCurrentDeviceInfo.getCH1WorkPercentage()) >= 90) {
            mBinding.pb10dwProgress.setColors(R.color.pb10dw_gray,
                    R.color.pb10dw_gray,
                    R.color.pb10dw_gray,
                    R.color.pb40_progress_green1,
                    R.color.pb10dw_progress_gray);
        } else if (Integer.parseInt(mCurrentDeviceInfo.getCH1WorkPercentage()) >= 75) {
            mBinding.pb10dwProgress.setColors(R.color.pb10dw_gray,
                    R.color.pb10dw_gray,
                    R.color.pb10dw_gray,
                    R.color.pb40_progress_green,
                    R.color.pb10dw_progress_gray);
        } else if (Integer.parseInt(mCurrentDeviceInfo.getCH1WorkPercentage()) > 20) {
            mBinding.pb10dwProgress.setColors(R.color.pb10dw_gray,
                    R.color.pb10dw_gray,
                    R.color.pb10dw_gray,
                    R.color.pb40_progress_orange,
                    R.color.pb10dw_progress_gray);
        } else {
            mBinding.pb10dwProgress.setColors(R.color.pb10dw_gray,
                    R.color.pb10dw_gray,
                    R.color.pb10dw_gray,
                    R.color.pb40_progress_red,
                    R.color.pb10dw_progress_gray);
        }

        /*
         * Installation switch
         */
        mSwitches[0] = mBinding.lampSwitch;
        // The assignment order differs from the array order. Slots 2 and 3 go to the
        // broadcast-power and charge-off switches to match the index list above switchUI.
        mSwitches[1] = mBinding.beepSwitch;
        mSwitches[3] = mBinding.chargeOffSwitch;
        mSwitches[2] = mBinding.broadcastPowerSwitch;
        mSwitches[4] = mBinding.autoCloseSwitch;

        // The waiting image stays on until isConnected reports a live link.
        mBinding.getModel().waitImgBool.set(true);

        /*
         * Set current charging information
         */
        mBinding.getModel().fastChargeProtocol.set(" ");
        mBinding.getModel().outputVoltagePower.set(" ");

        mBinding.batteryCare.setText(R.string.battery_care);
        mBinding.operationBeep.setText(R.string.operation_beep);
        mBinding.lightsOff.setText(R.string.lights_off);
        mBinding.broadcastPower.setText(R.string.beep_to_indicate_power);
        mBinding.stopCharging.setText(R.string.stop_charging);
        mBinding.wirelessChargingOff.setText(R.string.auto_close_wireless_charge);

        /*
         * Whether there is a device charging logo
         */
        mBinding.pb10dwPosition.setVisibility(View.VISIBLE);
        mBinding.chargingTime.setVisibility(View.VISIBLE);

        /*
         * After connecting, deliver the work status of the device
         */
        mBinding.getModel().mWorkStateCH[0] = mCurrentDeviceInfo.getBindingAction().substring(0, 1);
        mBinding.getModel().mWorkStateCH[1] = mCurrentDeviceInfo.getBindingAction().substring(1, 2);
        mBinding.getModel().mWorkStateCH[2] = mCurrentDeviceInfo.getBindingAction().substring(2, 3);
        // Work state "E" skips the restore step, leaving the default layout. Otherwise the first
        // three characters of the binding action are per-channel state letters. Any letter other
        // than "S" marks that channel in mValidIDBool and hides the find-device icon.
        if (!mCurrentDeviceInfo.getWorkState().equals("E")) {
            // For channel 0 (the C port), "F" or "C" sets the arrow direction to true with
            // mValidID -1, and "D" sets it to false with 1. updateUI later reads these to choose
            // the arrow.
            if (!mBinding.getModel().mWorkStateCH[0].equals("S")) {
                mBinding.pb10dwPosition.setVisibility(View.INVISIBLE);
                mBinding.getModel().mValidIDBool[0] = true;
                chargeAnimator(1, mBinding.pb10dwInterfaceIcon);

                // chargeAnimator's end callback reads mArrowDirection, and the animation runs for
                // 700 ms, so setting the direction right after starting it still takes effect.
                if (mBinding.getModel().mWorkStateCH[0].equals("F") ||
                        mBinding.getModel().mWorkStateCH[0].equals("C")) {
                    mBinding.getModel().mArrowDirection = true;
                    mBinding.getModel().mValidID[0] = -1;

                } else if (mBinding.getModel().mWorkStateCH[0].equals("D")) {
                    mBinding.getModel().mArrowDirection = false;
                    mBinding.getModel().mValidID[0] = 1;
                }
            }

            // Channels 1 and 2 are the phone and watch pads. When both are in use, slot 3 is set
            // and the combined icon is shown. For example, "SDD" sets only slot 3.
            if (!mBinding.getModel().mWorkStateCH[1].equals("S")) {
                mBinding.pb10dwPosition.setVisibility(View.INVISIBLE);
                if (!mBinding.getModel().mWorkStateCH[2].equals("S")) {
                    mBinding.getModel().mValidIDBool[3] = true;
                    mBinding.getModel().mValidID[3] = 1;
                    mBinding.chargingItemIcon.setImageResource(R.drawable.ic_pb10dw_phone_watch_icon);
                } else {
                    mBinding.getModel().mValidIDBool[1] = true;
                    mBinding.getModel().mValidID[1] = 1;
                    mBinding.chargingItemIcon.setImageResource(R.drawable.ic_pb10dw_phone);
                }
            } else {
                // With the phone pad idle, the watch pad alone sets slot 2. When all pads are
                // idle, the sleep icon is shown, and the find-device icon is visible only if
                // channel 0 is idle as well.
                if (!mBinding.getModel().mWorkStateCH[2].equals("S")) {
                    mBinding.getModel().mValidIDBool[2] = true;
                    mBinding.getModel().mValidID[2] = 1;
                    mBinding.chargingItemIcon.setImageResource(R.drawable.ic_pb10dw_watch_icon);
                    mBinding.pb10dwPosition.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.chargingItemIcon.setImageResource(R.drawable.ic_pb10dw_sleep);
                    if (mBinding.getModel().mWorkStateCH[0].equals("S") &&
                            mBinding.getModel().mWorkStateCH[1].equals("S")) {
                        mBinding.pb10dwPosition.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.pb10dwPosition.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    private void intConnectData() {
        // This runs before any connection work so that message callbacks from mBleMessage reach
        // this screen.
        mBleMessage.setBleMessageCallBack(this);
        // A target device is set only when no GATT link exists, so an already open link is reused.
        // Without device info the screen closes with a toast, but startCommConn below is still
        // called.
        if (mBleMessage.mBluetoothGatt == null) {
            if (mCurrentDeviceInfo != null) {
                mBleMessage.setCurrentDevice(new MyBluetoothDevice(mCurrentDeviceInfo.getMac(), mCurrentDeviceInfo.getUuid()));
            } else {
                finish();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.failed_device), Toast.LENGTH_LONG).show();
            }
        }
        // startCommConn begins the communication phase on mBleMessage, which connect() then drives
        // tick by tick.
        mBleMessage.startCommConn();
    }

    private void connect() {
        // The list is created once and cleared on every tick, so bleDo receives an empty list each
        // time without a new allocation.
        List<PacketBase> cDataList = new ArrayList<>();

        // Runs every 200 ms from the start. Each tick hands at most one packet to bleDo, so queued
        // requests are paced one per tick.
        mScheduledThreadPool.scheduleAtFixedRate(() -> {
            PacketBase cPackBase = null;
            // While disconnected, bleDo is called with null, letting mBleMessage advance its
            // connection state without sending anything.
            if (mBleMessage.isConnected()) {
                cPackBase = mBleMessage.getNextPack();
            }
            cDataList.clear();
            // Only the BIND_INFO_CHANGED result is handled here, with a toast. Any other result is
            // left to mBleMessage.
            BleMessage.BleState state = mBleMessage.bleDo(cPackBase, cDataList);
            if (BleMessage.BleState.BIND_INFO_CHANGED == state) {
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.the_binding_is_invalid), Toast.LENGTH_LONG).show());
            }
        }, 0, 200, TimeUnit.MILLISECONDS);
    }

    /*
     * Access the network time
     */
    public void getNetworkTime() {
        // Reads the HTTP Date header of a fixed web address on the calling thread and stores it as
        // yyyyMMdd in mNetworkTime. On any error it logs and leaves the field as it was.
        try {
            URL url = new URL("http://www.baidu.com");// Obtain the network address URL for　www.baidu.com
            URLConnection uc = url.openConnection();// Generates a connection object
            uc.connect(); // Connect
            long dateL = uc.getDate(); //get the date of the URL resource, that is the first parameter of the retrieved object
            ((HttpURLConnection) uc).disconnect();
            DateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dateL);
            String networkTime = format.format(calendar.getTime());
            mBinding.getModel().mNetworkTime = networkTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Update device UI information
     */
    private void updateUI(PB10DWWorkingStatusResp resp) {
        // Debug lines are written only after the six-tap gesture in repeatClick.
        if (debugBool) {
            runOnUiThread(() -> {
                mBinding.pb10dwDebugInfo1.setText("P=" + resp.getPhoneVoltage() +
                        "V/" + resp.getPhonePower() + "/" + resp.getPhoneTestData() +
                        " C=" + resp.getCPortTemperature() + "C/" + resp.getCPortVoltage() +
                        "V/" + resp.getCPortCurrent() + "/" + resp.getCPortTestData());
                mBinding.pb10dwDebugInfo2.setText("W=" + resp.getWatchVoltage() +
                        "V/" + resp.getWatchPower() + "/" + resp.getWatchTestData() +
                        " B=" + resp.getBatteryTemperature() + "C/" +
                        resp.getBatteryVoltage() + "/" + resp.getBatteryPercentage() + "%/" +
                        resp.getErrorCode());
            });
        }
        /*
         * Overtemperature logo
         */
        if (resp.getAbnormalBatteryTemperatureLogo() == 1) {
            // An overheat flag of 1 shows the overheat hint. Any other value clears the hint to an
            // empty string.
            mBinding.getModel().abnormalTemperatureLogo.set(getResources().getString(R.string.overheat_hint));
        } else {
            mBinding.getModel().abnormalTemperatureLogo.set("");
        }
        // The cycle text is posted to the UI thread, unlike the other observable fields in this
        // method, which are set directly.
        runOnUiThread(() -> mBinding.getModel().mWh.set(getResources().getString(R.string.cycles) + resp.getBatteryCycles()));

        // Battery status flag (bit 7 of the battery percentage)
        mBinding.getModel().mStatus = ((resp.getBatteryPercentage() >> 7) & 1) == 1;
        // Bit 7 of the battery byte is a status flag. The arrow is redrawn only when that bit
        // changes, which avoids restarting the animation on every frame. A set bit hides the arrow
        // and a clear bit shows it.
        if (mBinding.getModel().mStatusInt != ((resp.getBatteryPercentage() >> 7) & 1)) {
            mBinding.getModel().mStatusInt = (resp.getBatteryPercentage() >> 7) & 1;
            runOnUiThread(() -> {
                if (mBinding.getModel().mStatus) {
                    arrowAnimator(0, mBinding.pb10dwInterfaceArrowDirection,
                            R.drawable.animated_arrow_toggle_green, animationUp);
                } else {
                    arrowAnimator(1, mBinding.pb10dwInterfaceArrowDirection,
                            R.drawable.animated_arrow_toggle_green, animationUp);
                }
            });
        }

        // Battery level information
        if (mBinding.getModel().mPercentage != resp.getBatteryPercentage()) {
            // The raw byte, flag included, is cached, so a change of the bit 7 flag alone also
            // refreshes the ring. For example, 0xD5 (213) gives flag 1 and 213 & 0x7f = 85%, which
            // is green.
            mBinding.getModel().mPercentage = resp.getBatteryPercentage();
            int percentage = mBinding.getModel().mPercentage & 0x7f;
            runOnUiThread(() -> {
                if (percentage >= 90) {
                    mBinding.pb10dwProgress.setColors(R.color.pb10dw_gray,
                            R.color.pb10dw_gray,
                            R.color.pb10dw_gray,
                            R.color.pb40_progress_green1,
                            R.color.pb10dw_progress_gray);
                } else if (percentage >= 75) {
                    mBinding.pb10dwProgress.setColors(R.color.pb10dw_gray,
                            R.color.pb10dw_gray,
                            R.color.pb10dw_gray,
                            R.color.pb40_progress_green,
                            R.color.pb10dw_progress_gray);
                } else if (percentage > 20) {
                    mBinding.pb10dwProgress.setColors(R.color.pb10dw_gray,
                            R.color.pb10dw_gray,
                            R.color.pb10dw_gray,
                            R.color.pb40_progress_orange,
                            R.color.pb10dw_progress_gray);
                } else {
                    mBinding.pb10dwProgress.setColors(R.color.pb10dw_gray,
                            R.color.pb10dw_gray,
                            R.color.pb10dw_gray,
                            R.color.pb40_progress_red,
                            R.color.pb10dw_progress_gray);
                }
                // Text and ring fill use the masked percentage, so the bit 7 flag never appears in
                // the display.
                mBinding.getModel().percentageStr.set(percentage + "%");
                mBinding.pb10dwProgress.setPercent(percentage);
            });
        }

        /*
         *
         * Charging interface information
         */
        mBinding.getModel().mValidID[0] = resp.getCPortLogo();
        // Charging C data split
        if (resp.getCPortLogo() == 0) {
            // C-port logo 0 clears the protocol and power text. A charging time of 0 also blanks
            // the timer, while a nonzero time keeps the last shown value.
            mBinding.getModel().fastChargeProtocol.set(" ");
            mBinding.getModel().outputVoltagePower.set(" ");
            // Charging time
            if (resp.getChargingTime() == 0) {
                mBinding.getModel().chargeTime.set(" ");
            }
        } else {
            // Charging time
            if (resp.getChargingTime() == 0) {
                mBinding.getModel().chargeTime.set(" ");
            } else {
                // Converts charging seconds into hours, minutes and seconds despite the variable
                // names. For example, 3725 seconds gives 01:02:05.
                String dd = String.format(Locale.getDefault(), "%02d", resp.getChargingTime() / 3600);
                String HH = String.format(Locale.getDefault(), "%02d", (resp.getChargingTime() % 3600) / 60);
                String mm = String.format(Locale.getDefault(), "%02d", resp.getChargingTime() % 60);
                mBinding.getModel().chargeTime.set(dd + ":" + HH + ":" + mm);
            }

            // Charging voltage, power, agreement
            if (resp.getCPortLogo() == 1) {
                // Logo 1 shows the protocol name, indexed by the protocol number, together with
                // voltage and power. Logo -1 shows "charge done" when the bit 7 status flag is set
                // and the same details when it is not.
                mBinding.getModel().fastChargeProtocol.set(mBinding.getModel().protocolName[resp.getCPortProtocol()]);
                mBinding.getModel().outputVoltagePower.set(mBinding.getModel().setOutputVoltagePower(resp.getCPortVoltage(), resp.getCPortPower()));
            } else if (resp.getCPortLogo() == -1) {
                if (mBinding.getModel().mStatus) {
                    mBinding.getModel().fastChargeProtocol.set("");
                    mBinding.getModel().outputVoltagePower.set(getResources().getString(R.string.charge_done));
                } else {
                    mBinding.getModel().fastChargeProtocol.set(mBinding.getModel().protocolName[resp.getCPortProtocol()]);
                    mBinding.getModel().outputVoltagePower.set(mBinding.getModel().setOutputVoltagePower(resp.getCPortVoltage(), resp.getCPortPower()));
                }
            }
        }

        // The C-port animation changes only when validity flips. The posted lambda reads
        // mValidID[0], which was set above from the C-port logo, to choose the direction.
        if (resp.getValidIDBool() != mBinding.getModel().mValidIDBool[0]) {
            mBinding.getModel().mValidIDBool[0] = resp.getValidIDBool();
            runOnUiThread(() -> {
                if (resp.getValidIDBool()) {
                    mBinding.chargingTime.setVisibility(View.VISIBLE);

                    // -1 and 1 give the charging direction of the C port
                    if (mBinding.getModel().mValidID[0] == -1) {
                        // mValidID[0] of -1 sets the arrow direction to true and 1 sets it to
                        // false, matching what initUI derived from the letters "F"/"C" and "D".
                        mBinding.getModel().mArrowDirection = true;
                        runOnUiThread(() -> mBinding.pb10dwProgressSearch.setVisibility(View.GONE));
                        mBinding.pb10dwPosition.setVisibility(View.INVISIBLE);
                        chargeAnimator(1, mBinding.pb10dwInterfaceIcon);
                    } else if (mBinding.getModel().mValidID[0] == 1) {
                        mBinding.getModel().mArrowDirection = false;
                        runOnUiThread(() -> mBinding.pb10dwProgressSearch.setVisibility(View.GONE));
                        mBinding.pb10dwPosition.setVisibility(View.INVISIBLE);
                        chargeAnimator(1, mBinding.pb10dwInterfaceIcon);
                    }
                } else {
                    // The slide-out runs only when validity is lost and the C-port logo is 0. The
                    // arrow colour follows the last direction, and the arrow is hidden.
                    if (mBinding.getModel().mValidID[0] == 0) {
                        mBinding.chargingTime.setVisibility(View.INVISIBLE);
                        // Animated Image
                        if (mBinding.getModel().mArrowDirection) {
                            chargeAnimator(0, mBinding.pb10dwInterfaceIcon);
                            arrowAnimator(0, mBinding.pb10dwInterfaceArrowDirection,
                                    R.drawable.animated_arrow_toggle_green, animationUp);
                        } else {
                            chargeAnimator(0, mBinding.pb10dwInterfaceIcon);
                            arrowAnimator(0, mBinding.pb10dwInterfaceArrowDirection,
                                    R.drawable.animated_arrow_toggle_orange, animationDown);
                        }
                    }
                }
            });
        }

        // Logo 1 marks the phone pad as charging. The icon is updated only on a change, and the
        // find-device icon returns only when the C port (mValidID[0]) is 0 as well.
        mBinding.getModel().mValidID[1] = resp.getPhoneWirelessChargingLogo();
        if (resp.getPhoneWirelessChargingLogo() == 1 != mBinding.getModel().mValidIDBool[1]) {
            mBinding.getModel().mValidIDBool[1] = resp.getPhoneWirelessChargingLogo() == 1;

            runOnUiThread(() -> {
                if (mBinding.getModel().mValidIDBool[1]) {
                    mBinding.chargingItemIcon.setImageResource(R.drawable.ic_pb10dw_phone);
                    mBinding.pb10dwPosition.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.chargingItemIcon.setImageResource(R.drawable.ic_pb10dw_sleep);
                    if (mBinding.getModel().mValidID[0] != 0) {
                        mBinding.pb10dwPosition.setVisibility(View.INVISIBLE);
                    } else {
                        mBinding.pb10dwPosition.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // The watch pad follows the same change-only rule as the phone pad.
        mBinding.getModel().mValidID[2] = resp.getWatchWirelessChargingLogo();
        if (resp.getWatchWirelessChargingLogo() == 1 != mBinding.getModel().mValidIDBool[2]) {
            mBinding.getModel().mValidIDBool[2] = resp.getWatchWirelessChargingLogo() == 1;

            runOnUiThread(() -> {
                if (mBinding.getModel().mValidIDBool[2]) {
                    mBinding.chargingItemIcon.setImageResource(R.drawable.ic_pb10dw_watch_icon);
                    mBinding.pb10dwPosition.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.chargingItemIcon.setImageResource(R.drawable.ic_pb10dw_sleep);
                    if (mBinding.getModel().mValidID[0] != 0) {
                        mBinding.pb10dwPosition.setVisibility(View.INVISIBLE);
                    } else {
                        mBinding.pb10dwPosition.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // A bitwise AND of the two pad logos sets slot 3 only when both are 1. For example, 1 & 1
        // = 1 and 1 & 0 = 0.
        mBinding.getModel().mValidID[3] = (resp.getPhoneWirelessChargingLogo() & resp.getWatchWirelessChargingLogo());
        // When the combined state ends, the icon falls back to whichever single pad is still
        // marked, checking the phone first, and to the sleep icon when neither is.
        if (mBinding.getModel().mValidID[3] == 1 != mBinding.getModel().mValidIDBool[3]) {
            mBinding.getModel().mValidIDBool[3] = mBinding.getModel().mValidID[3] == 1;
            runOnUiThread(() -> {
                if (mBinding.getModel().mValidIDBool[3]) {
                    mBinding.chargingItemIcon.setImageResource(R.drawable.ic_pb10dw_phone_watch_icon);
                    mBinding.pb10dwPosition.setVisibility(View.INVISIBLE);
                } else {
                    if (mBinding.getModel().mValidIDBool[1]) {
                        mBinding.chargingItemIcon.setImageResource(R.drawable.ic_pb10dw_phone);
                        mBinding.pb10dwPosition.setVisibility(View.INVISIBLE);
                    } else if (mBinding.getModel().mValidIDBool[2]) {
                        mBinding.chargingItemIcon.setImageResource(R.drawable.ic_pb10dw_watch_icon);
                        mBinding.pb10dwPosition.setVisibility(View.INVISIBLE);
                    } else {
                        mBinding.chargingItemIcon.setImageResource(R.drawable.ic_pb10dw_sleep);
                        if (mBinding.getModel().mValidID[0] != 0) {
                            mBinding.pb10dwPosition.setVisibility(View.INVISIBLE);
                        } else {
                            mBinding.pb10dwPosition.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    /**
     * UI setting switch
     * index 0: Battery care
     * index 1: Operation beep
     * index 2: Broadcast power
     * index 3: Charge off
     * index 4: Auto close wireless charging
     */
    private void switchUI(int index, boolean isCheck) {
        // Posted to the UI thread because this is called from onBleByte as well as from the main
        // thread.
        runOnUiThread(() -> mSwitches[index].setChecked(isCheck));
    }

    /**
     * Icon animation settings
     * inOrOut: 0-Out animation 1-In animation
     */
    private void chargeAnimator(int inOrOut, ImageView imageView) {
        // Slides the icon up by 109 dp over 700 ms. When it ends, the arrow is shown or hidden
        // from the direction and status flag that are current at that moment.
        if (inOrOut == 1) {  // in animation
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(imageView, "translationY", 0f, -PxConverter.dp2px(this, 109));
            translationAnimator.setDuration(700);
            translationAnimator.start();
            translationAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // With direction true, the green arrow is shown only while the status flag is
                    // clear. With direction false, the orange arrow is always shown.
                    if (mBinding.getModel().mArrowDirection) {
                        if (!mBinding.getModel().mStatus) {
                            arrowAnimator(1, mBinding.pb10dwInterfaceArrowDirection,
                                    R.drawable.animated_arrow_toggle_green, animationUp);
                        } else {
                            arrowAnimator(0, mBinding.pb10dwInterfaceArrowDirection,
                                    R.drawable.animated_arrow_toggle_green, animationUp);
                        }
                    } else {
                        arrowAnimator(1, mBinding.pb10dwInterfaceArrowDirection,
                                R.drawable.animated_arrow_toggle_orange, animationDown);
                    }
                }
            });
        } else if (inOrOut == 0) {  // out animation
            // Slides the icon back down after a 300 ms delay.
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(imageView, "translationY", -PxConverter.dp2px(this, 109), 0f);
            translationAnimator.setDuration(700);
            translationAnimator.setStartDelay(300);
            translationAnimator.start();
            translationAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The find-device icon is shown only when all four validity values are 0 when
                    // the slide ends, so a pad that started charging during the slide keeps it
                    // hidden.
                    if (mBinding.getModel().mValidID[0] == 0 &&
                            mBinding.getModel().mValidID[1] == 0 &&
                            mBinding.getModel().mValidID[2] == 0 &&
                            mBinding.getModel().mValidID[3] == 0) {
                        mBinding.pb10dwPosition.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.pb10dwPosition.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    //Setting animation
    private void arrowAnimator(int inOrOut, ImageView imageView, int imgId, AnimationDrawable animation) {
        // The drawable argument is overwritten with the drawable now on the view. Java passes
        // references by value, so the caller's field keeps its own value.
        imageView.setImageResource(imgId);
        animation = (AnimationDrawable) imageView.getDrawable();
        // inOrOut 1 shows the arrow and starts the animation. Any other value hides the arrow and
        // stops it.
        if (inOrOut == 1) {
            imageView.setVisibility(View.VISIBLE);
            animation.start();
        } else {
            imageView.setVisibility(View.INVISIBLE);
            animation.stop();
        }
    }

    /**
     * Click multiple times to set operations
     */
    private void repeatClick(int counts, long duration) {
        // Shifts the window left by one and stores the newest tap time at the end.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        // The gesture fires when the oldest of the six stored taps is no older than the duration.
        // For example, taps at 0, 150, 300, 450, 600 and 750 ms give mHits[0] = 0 ≥ 750 − 1000.
        if (mHits[0] >= (SystemClock.uptimeMillis() - duration)) {
            // Replacing the array with zeros makes the next gesture need six fresh taps.
            mHits = new long[counts];//Repositioning
            //Open the debug layout
            mBinding.pb10dwDebugInfo1.setVisibility(View.VISIBLE);
            mBinding.pb10dwDebugInfo2.setVisibility(View.VISIBLE);

            debugBool = true;
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();

        // In the background, a periodic task disconnects the device after 60 seconds while nothing is charging.
        mTimer = new Timer();
        // The task runs at once and then every 1000 ms, so mTime counts roughly in seconds.
        mTimer.schedule(new MyTimerTask(), 0, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Returning to the foreground cancels the idle countdown and resets the count, so a later
        // departure starts again from 0.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mTime = 0;
        }

        // A screen whose device was disconnected in the background closes as soon as it is shown
        // again.
        if (flashBool) {
            runOnUiThread(() -> finish());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the animators and timers and shuts down the polling pool, so no further packets
        // are sent from this screen.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mScheduledThreadPool != null) {
            mScheduledThreadPool.shutdown();
            mScheduledThreadPool = null;
        }

        // The binding is released on a worker thread after 100 ms. Frames arriving after that hit
        // the null check in onBleByte.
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
     * Click handlers bound from the layout. Each setting handler reads the switch's current
     * checked state and sends it to the device, and onBleByte flips the switch back if the device
     * reports failure.
     */
    public class Presenter {
        public void onClickBackItem(View view) {
            finish();
        }

        public void onClickBatteryCareItem(View view) {
            setVibrator();

            // Battery protection: 0: turn off, 1: turn on
            BatteryCareSetReq batteryCareSetReq = new BatteryCareSetReq();
            // Sends 1 when the switch is checked and 0 when it is not. The reply arrives as 0x99.
            batteryCareSetReq.setState(mSwitches[0].isChecked() ? 1 : 0);
            mBleMessage.putPackBaseUser(batteryCareSetReq);
        }

        public void onClickOperationBeepItem(View view) {
            setVibrator();

            // Operation prompt sound
            AlarmToneTaskReq alarmToneTaskReq = new AlarmToneTaskReq();
            // Uses the same 1/0 encoding as a task type. The reply arrives as 0x9D.
            alarmToneTaskReq.setTaskType(mSwitches[1].isChecked() ? 1 : 0);
            mBleMessage.putPackBaseUser(alarmToneTaskReq);
        }

        public void onClickChargeOffItem(View view) {
            setVibrator();

            // Lights off after charging: 0: turn off, 1: turn on
            EndOffLightSetReq endOffLightSetReq = new EndOffLightSetReq();
            // The reply arrives as 0x9D? No: it arrives as 0xED, which reverts switch 3 on
            // failure.
            endOffLightSetReq.setState(mSwitches[3].isChecked() ? 1 : 0);
            mBleMessage.putPackBaseUser(endOffLightSetReq);
        }

        public void onClickBroadcastPower(View view) {
            setVibrator();

            // Long press the wireless charging button to inform the remaining power
            LongKeySetReq longKeySetReq = new LongKeySetReq();
            // The reply arrives as 0x88, which reverts switch 2 on failure.
            longKeySetReq.setState(mSwitches[2].isChecked() ? 1 : 0);
            mBleMessage.putPackBaseUser(longKeySetReq);
        }

        public void onClickAutoCloseItem(View view) {
            setVibrator();

            // Automatically close wireless charging
            ReduceWirelessPowerSetReq reduceWirelessPowerSetReq = new ReduceWirelessPowerSetReq();
            // The reply arrives as 0xA1, which reverts switch 4 on failure.
            reduceWirelessPowerSetReq.setState(mSwitches[4].isChecked() ? 1 : 0);
            mBleMessage.putPackBaseUser(reduceWirelessPowerSetReq);
        }

        public void onClickComfortMode(View view) {
            setVibrator();

            // Sends the states of all five switches in mSwitches order, followed by the comfort
            // switch, as one list. The 0xB1 reply flips only the comfort switch on failure.
            mBinding.getModel().setOptionsList.clear();
            for (int i = 0; i < mSwitches.length; i++) {
                mBinding.getModel().setOptionsList.add(mSwitches[i].isChecked() ? 1 : 0);
            }
            mBinding.getModel().setOptionsList.add(mBinding.comfortModeSwitch.isChecked() ? 1 : 0);

            SingleByteSetReq singleByteSetReq = new SingleByteSetReq();
            singleByteSetReq.setData(mBinding.getModel().setOptionsList);
            mBleMessage.putPackBaseUser(singleByteSetReq);
        }

        public void onClickPositionItem(View view) {
            setVibrator();

            // A search needs mSetFindService set and a live link, which is tracked by waitImgBool.
            if (mBinding.getModel().mSetFindService &&
                    !mBinding.getModel().waitImgBool.get()) {
                FindDeviceSetReq findDeviceSetReq = new FindDeviceSetReq();
                // mPosition true means no search is running. The tap starts one with time 15 and
                // clears the flag, and 0x9F or the end of the ring animation sets it back.
                if (mBinding.getModel().mPosition) {
                    mBinding.getModel().mPosition = false;

                    findDeviceSetReq.setTime(15);
                    mBleMessage.putPackBaseUser(findDeviceSetReq);

                    // The animator is created only on a start tap. The stop branch below pauses
                    // this same instance.
                    animator = ViewAnimation.rotateAnimation(mBinding.pb10dwProgressSearch);
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mBinding.pb10dwProgressSearch.setVisibility(View.GONE);
                            mBinding.getModel().mPosition = true;
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                } else {
                    // A stop tap sends time 0, marks the search as not running and hides the ring.
                    mBinding.getModel().mPosition = true;

                    findDeviceSetReq.setTime(0);
                    mBleMessage.putPackBaseUser(findDeviceSetReq);
                    mBinding.pb10dwProgressSearch.setVisibility(View.GONE);
                    animator.pause();
                }
            }
        }

        public void onClickDebugItem(View view) {
            // Each tap feeds the six-tap window that unlocks the debug text.
            repeatClick(COUNTS, DURATION);
        }

        // product activation date
        public void onClickActivationDateItem(View view) {
            // The fifth tap replaces the label with the raw time from the last 0xA7 frame and
            // shows the date view. Later taps change nothing.
            if (verClickCount <= 5) {
                verClickCount++;
                if (verClickCount == 5) {
                    mBinding.getModel().activationDate.set(mPacketGather.mActivationDateResp.getTime());
                    mBinding.pb10dwActivationDate.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Return to the background to calculate the time task
     */
    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            // Counts only while the C port and both pads report 0. Any charging activity resets
            // the count to 0.
            if (mBinding.getModel().mValidID[0] == 0 &&
                    mBinding.getModel().mValidID[1] == 0 &&
                    mBinding.getModel().mValidID[2] == 0) {

                // The check runs before the increment, so the disconnect happens on the tick after
                // mTime reaches 60, about a minute after the device went idle.
                if (mTime >= 60) {
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    // flashBool makes onResume close the screen. The polling pool is shut down so
                    // bleDo no longer runs after the disconnect.
                    flashBool = true;
                    mBleMessage.disConnectDevice();
                    mBleMessage.startIdle();
                    if (mScheduledThreadPool != null) {
                        mScheduledThreadPool.shutdown();
                        mScheduledThreadPool = null;
                    }
                }
                // Still incremented after the disconnect; onResume later resets it.
                mTime += 1;
            } else {
                mTime = 0;
            }
        }
    }
}
