/*
 * Drives the screen of a two-channel charger reached over BLE. onCreate binds a fresh model and
 * Presenter, queues the status queries in initData, fills placeholders in initUI and calls
 * connection, which starts a handler loop that every 90 ms passes the next packet to the BLE layer
 * and routes the first decoded response to one of the updateData overloads. Those overloads write
 * into the bound model and widgets: channel 0 feeds the CH1 views and any other channel id the CH2
 * views. Presenter clicks queue work-task and alarm-tone commands through the same BLE message
 * object. A hardware-info reply records the firmware version and offers an OTA upgrade; if none
 * has arrived after 5 seconds, boot mode is assumed and an upgrade is offered instead.
 */
package com.belbefen.isdlink.device.charger.np2lp2;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.ble.MyBluetoothDevice;
import com.belbefen.isdlink.ble.PacketBase;
import com.belbefen.isdlink.ble.packet.universals.AlarmToneReq;
import com.belbefen.isdlink.ble.packet.universals.AlarmToneResp;
import com.belbefen.isdlink.ble.packet.universals.AlarmToneTaskReq;
import com.belbefen.isdlink.ble.packet.universals.AlarmToneTaskResp;
import com.belbefen.isdlink.ble.packet.universals.ChargerWorkStateReq;
import com.belbefen.isdlink.ble.packet.universals.ChargerWorkStateResp;
import com.belbefen.isdlink.ble.packet.universals.ElectricReq;
import com.belbefen.isdlink.ble.packet.universals.ElectricResp;
import com.belbefen.isdlink.ble.packet.universals.HardwareInfoResp;
import com.belbefen.isdlink.ble.packet.universals.IRReq;
import com.belbefen.isdlink.ble.packet.universals.IRResp;
import com.belbefen.isdlink.ble.packet.universals.WorkTasksReq;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.databinding.ActivityNp2Lp2Binding;
import com.belbefen.isdlink.device.charger.np2lp2.model.NP2LP2Model;
import com.belbefen.isdlink.device.util.BaseActivity;
import com.belbefen.isdlink.net.UpgradeAllOTADialog;
import com.belbefen.isdlink.net.UpgradeOTACallBack;
import com.belbefen.isdlink.util.DeviceUpdateDataAnalysis;
import co.belbefen.isdlink.util.LogUtil;
import co.belbefen.isdlink.util.MathUtil;
import com.belbefen.isdlink.util.MyNotification;
import com.belbefen.isdlink.util.SafeHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements UpgradeOTACallBack so the activity itself can be handed as the callback to
 * upgradeAllOTA, whose outcome arrives in UpgradeState.
 */
public class NP2LP2Activity extends BaseActivity implements UpgradeOTACallBack {

    /**
     * Set in onCreate before anything else runs; every Presenter click and updateData overload
     * reads and writes the model through it.
     */
    private ActivityNp2Lp2Binding mBinding;

    private CountDownTimer countDownTimer;

    private DeviceUpdateDataAnalysis updateOTAData;
    /**
     * Becomes true when a HardwareInfoResp arrives or when the 5-second fallback fires; the
     * fallback checks it first, so no boot-mode upgrade is offered once hardware info has been
     * seen.
     */
    private boolean retrieveBool = false;

    @Override
    public void UpgradeState(boolean state, UpgradeAllOTADialog.CallBackInfo callBackInfo) {
        // After a successful upgrade the status queries are queued again and the polling loop is
        // restarted; the shown version is the one the device reports then (updateOTAData is never set).
        // A failed upgrade is handed to updateOTAAgain with the callback info.
        if (state) {
            initData();
            connection();
            // isReUpdate is cleared only on the success path.
            isReUpdate = false;
        } else {
            updateOTAAgain(callBackInfo);
        }
    }

    /**
     * Click handlers bound to the layout through setPresenter; each reads the current model state
     * and queues one command with putPackBaseUser, leaving any reply to the handler loop.
     */
    public class Presenter {

        public void onClickBackItem(View view) {
            finish();
        }

        public void onClickTaskCH1Item(View view) {
            LogUtil.d("点击了", "点击了1");

            //4：充电  5：停止当前任务
            WorkTasksReq workTasksReq = new WorkTasksReq();
            // Status 1 or 2 (the states updateData draws with the 10 and 80 colours) makes the
            // button send stop (5); any other status, including the paused states 3 and 4 and the
            // error state -1, sends charge (4).
            if (mBinding.getModel().getWorkStatusCH1() == 1 ||
                    mBinding.getModel().getWorkStatusCH1() == 2) {
                workTasksReq.setTaskType(5);
            } else {
                workTasksReq.setTaskType(4);
            }
            workTasksReq.setChannelId(0);        //通道
            // Battery type, cells, linking type, current and full voltage are all sent as zero;
            // only the task type and the channel differ between the two channel buttons.
            workTasksReq.setBatteryType(0);
            workTasksReq.setCells(0);
            workTasksReq.setLinkingType(0);
            workTasksReq.setWorkCurrent(0);      //（mA）
            workTasksReq.setFullChangedVolt(0); //（mV）
            mBleMessage.putPackBaseUser(workTasksReq);
        }

        public void onClickTaskCH2Item(View view) {
            LogUtil.d("点击了", "" + mBinding.getModel().getWorkStatusCH2());

            //4：充电  5：停止当前任务
            WorkTasksReq workTasksReq = new WorkTasksReq();
            if (mBinding.getModel().getWorkStatusCH2() == 1 ||
                    mBinding.getModel().getWorkStatusCH2() == 2) {
                workTasksReq.setTaskType(5);
            } else {
                workTasksReq.setTaskType(4);
            }
            // Same request as onClickTaskCH1Item except channel id 1, whose replies feed the CH2
            // views.
            workTasksReq.setChannelId(1);
            workTasksReq.setBatteryType(0);
            workTasksReq.setCells(0);
            workTasksReq.setLinkingType(0);
            workTasksReq.setWorkCurrent(0);      //（mA）
            workTasksReq.setFullChangedVolt(0); //（mV）

            mBleMessage.putPackBaseUser(workTasksReq);
        }

        public void onClickBeepItem(View view) {

            //开关提示报警音
            AlarmToneTaskReq alarmToneTaskReq = new AlarmToneTaskReq();
            if (mBinding.getModel().isBeepBool()) {
                alarmToneTaskReq.setTaskType(0);    //0  关闭   1  开启
            } else {
                alarmToneTaskReq.setTaskType(1);
            }

            // The model flag is flipped at once, before any reply; if AlarmToneTaskResp reports
            // failure, updateData inverts the switch again and copies it back into the model.
            mBinding.getModel().setBeepBool(!mBinding.getModel().isBeepBool());
            mBleMessage.putPackBaseUser(alarmToneTaskReq);
        }

        public void onClickSettingsItem(View view) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_np2_lp2);
        mBinding.setPresenter(new Presenter());
        mBinding.setModel(new NP2LP2Model());
        // Any exception thrown during setup prints its trace and finishes the activity.
        try {
            initData();
            initUI();
            String deviceTypeID = "" + mCurrentDeviceInfo.getDeviceModelID();
            connection();
            // No hardware info within 5 s: assume boot mode and offer an upgrade
            mScheduledThreadPool.schedule(() -> {
                if (!retrieveBool) {
                    retrieveBool = true;
                    // Boot mode is flagged on the BLE layer before the upgrade is offered.
                    mBleMessage.setBootModeBool(true);
                    // No firmware version is known at this point, so "0.0.0.0" is passed as the
                    // current version.
                    upgradeAllOTA(null, "0.0.0.0", NP2LP2Activity.this);
                }
            }, 5, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Queues six polling queries, one state, one electric and one IR request for each channel,
     * into mPackCmdList, and registers the alarm-tone query as a once-only command under key 0x93.
     * Also runs again from UpgradeState after a successful upgrade, before connection restarts the
     * loop.
     */
    private void initData() {
        mBinding.getModel().setDevice(mCurrentDeviceInfo.deviceInfo.Device);

        //查询
        ChargerWorkStateReq chargerWorkStateReqCh1 = new ChargerWorkStateReq();
        chargerWorkStateReqCh1.setChannelId(0);
        mBleMessage.mPackCmdList.add(chargerWorkStateReqCh1);

        //查询
        ChargerWorkStateReq chargerWorkStateReqCh2 = new ChargerWorkStateReq();
        chargerWorkStateReqCh2.setChannelId(1);
        mBleMessage.mPackCmdList.add(chargerWorkStateReqCh2);

        //查询
        ElectricReq electricReqCh1 = new ElectricReq();
        electricReqCh1.setChannelId(0);
        mBleMessage.mPackCmdList.add(electricReqCh1);

        //查询
        ElectricReq electricReqCh2 = new ElectricReq();
        electricReqCh2.setChannelId(1);
        mBleMessage.mPackCmdList.add(electricReqCh2);

        //查询
        IRReq irReqCh1 = new IRReq();
        irReqCh1.setChannelId(0);
        mBleMessage.mPackCmdList.add(irReqCh1);

        //查询
        IRReq irReqCh2 = new IRReq();
        irReqCh2.setChannelId(1);
        mBleMessage.mPackCmdList.add(irReqCh2);

        //查询整体提示报警音开关
        mBleMessage.putOnceOnlyCmdMap(0x93, new AlarmToneReq());
    }

    /**
     * Puts every bound text into a placeholder state before data arrives and dims both channels
     * through fontColor(false, ...), which also unchecks and disables the quick switches until a
     * state reply enables them.
     */
    private void initUI() {
        setBarColor(getResources().getColor(R.color.np2_bar_bg));
        // With no user name only the device name is shown; otherwise the user name follows it in
        // full-width parentheses.
        if (mCurrentDeviceInfo.getUserName().equals("")) {
            mBinding.getModel().setName(mCurrentDeviceInfo.deviceInfo.Device);
        } else {
            mBinding.getModel().setName(mCurrentDeviceInfo.deviceInfo.Device + "（" + mCurrentDeviceInfo.getUserName() + "）");
        }
        // Both channels start as battery type 0 with work state 100, in the same (type, channel,
        // state) order updateData later uses with the device's reply.
        mBinding.getModel().setChemistry(0, 0, 100);
        mBinding.getModel().setChemistry(0, 1, 100);
        mBinding.getModel().setCapacityCH1("--mAh");
        mBinding.getModel().setCapacityCH2("--mAh");
        mBinding.getModel().setTimeCH1("00:00:00");
        mBinding.getModel().setTimeCH2("00:00:00");
        mBinding.getModel().setVoltageCurrentCH1("--V / --A");
        mBinding.getModel().setVoltageCurrentCH2("--V / --A");
        mBinding.getModel().setIRCH1(" ");
        mBinding.getModel().setIRCH2(" ");
        mBinding.getModel().setUSBPower("--V / --W");
        mBinding.getModel().setUSBImg(R.drawable.ic_5v_tc);

        mBinding.getModel().setErrorImgBoolCH1(false);
        mBinding.getModel().setErrorImgBoolCH2(false);
        mBinding.getModel().setProgressCH1("0");
        mBinding.getModel().setProgressCH2("0");
        mBinding.getModel().setStatusImgIDCH1(R.drawable.ic_np2_charge);
        mBinding.getModel().setStatusImgIDCH2(R.drawable.ic_np2_charge);

        fontColor(false, 0);
        fontColor(false, 1);

        mBinding.cH1ProgressView.setAttributes(4, 3, 6, 0, Paint.Cap.BUTT);
        mBinding.cH2ProgressView.setAttributes(4, 3, 6, 0, Paint.Cap.BUTT);

        mBinding.cH1ProgressView.setColors(R.color.np2_charge_round, R.color.np2_charge_round1, R.color.transparent, R.color.np2_charge_pro, R.color.transparent);
        mBinding.cH2ProgressView.setColors(R.color.np2_charge_round, R.color.np2_charge_round1, R.color.transparent, R.color.np2_charge_pro, R.color.transparent);
    }

    /**
     * Called from onCreate and after a successful upgrade; makes sure the BLE layer has a current
     * device, starts communication and (re)starts the polling loop.
     */
    public void connection() {

        // A device is built from the stored MAC and UUID only when no GATT connection exists; if
        // either is null the screen closes with a toast and nothing is started.
        if (mBleMessage.mBluetoothGatt == null) {
            if (mCurrentDeviceInfo.getMac() != null && mCurrentDeviceInfo.getUuid() != null) {
                mBleMessage.setCurrentDevice(new MyBluetoothDevice(mCurrentDeviceInfo.getMac()
                        , mCurrentDeviceInfo.getUuid()));
            } else {
                finish();
                Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.failed_device), Toast.LENGTH_LONG).show();
                return;
            }
        }
        //连接设备
        mBleMessage.setDeviceID("00000000");
        mBleMessage.startCommConn();

        // The handler and its interface are built once per activity, so a second call from
        // UpgradeState reuses the same loop body and its list.
        if (mBleHandler == null) {
            mBleHandler = new SafeHandler(this);
            mBleHandlerInterface = new SafeHandler.HandleMessageInterface() {
                // Reused on every tick and cleared before bleDo is called, so it holds only the
                // responses of the current tick.
                final List<PacketBase> packetBaseList = new ArrayList<>();

                @Override
                public void handle(AppCompatActivity appCompatActivity, final Message msg) {
                    try {
                        // Each tick hands the next packet and the emptied list to bleDo; its
                        // returned state and whatever ends up in the list drive the rest of the
                        // tick.
                        PacketBase packetBase = mBleMessage.getNextPack();
                        packetBaseList.clear();
                        BleMessage.BleState bleState = mBleMessage.bleDo(packetBase, packetBaseList);

                        if (BleMessage.BleState.BIND_INFO_CHANGED == bleState) {
                            Toast.makeText(getApplicationContext(),
                                    getResources().getString(R.string.the_binding_is_invalid), Toast.LENGTH_LONG).show();
                        }

                        // The wait image shows for every state except COMMUNICATION, so it is
                        // hidden only while the link is exchanging data.
                        mBinding.getModel().setWaitImgBool(!(BleMessage.BleState.COMMUNICATION == bleState));

                        if (!packetBaseList.isEmpty()) {
                            // Only the first response of the tick is dispatched; one of a type not
                            // listed below is skipped but is still followed by clearPackBaseRead.
                            PacketBase entity = packetBaseList.get(0);
                            if (entity instanceof HardwareInfoResp) {
                                HardwareInfoResp hardwareInfoResp = (HardwareInfoResp) entity;
                                // Hardware info is removed from the once-only commands by its
                                // command word, and retrieveBool is set so the 5-second boot-mode
                                // fallback does nothing.
                                mBleMessage.deleteOnceOnlyCmd(hardwareInfoResp.getCmdWord());
                                updateData(hardwareInfoResp);
                                retrieveBool = true;
                            } else if (entity instanceof ChargerWorkStateResp) {
                                ChargerWorkStateResp chargerWorkStateResp = (ChargerWorkStateResp) entity;
                                updateData(chargerWorkStateResp);
                            } else if (entity instanceof ElectricResp) {
                                ElectricResp electricResp = (ElectricResp) entity;
                                updateData(electricResp);
                            } else if (entity instanceof IRResp) {
                                IRResp irResp = (IRResp) entity;
                                updateData(irResp);
                            } else if (entity instanceof AlarmToneResp) {
                                AlarmToneResp alarmToneResp = (AlarmToneResp) entity;
                                updateData(alarmToneResp);
                            } else if (entity instanceof AlarmToneTaskResp) {
                                AlarmToneTaskResp alarmToneTaskResp = (AlarmToneTaskResp) entity;
                                updateData(alarmToneTaskResp);
                            }
                            mBleMessage.clearPackBaseRead();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Re-arms the loop 90 ms after each tick finishes, so ticks never overlap.
                    Message messageNew = Message.obtain(mBleHandler);
                    mBleHandler.sendMessageDelayed(messageNew, 90L);
                }
            };
        }
        mBleHandler.setHandlerInterface(mBleHandlerInterface);
        // Clearing pending messages before posting the first one keeps a single message chain
        // alive; without it, a second call to connection would run a second loop beside the first.
        mBleHandler.removeCallbacksAndMessages(null);
        Message message = Message.obtain(mBleHandler);
        mBleHandler.sendMessage(message);
    }

    private void updateData(HardwareInfoResp hardwareInfoResp) {

        String version = "" + hardwareInfoResp.getBleMainHardwareVersion() + "." + hardwareInfoResp.getBleSubHardwareVersion()
                + "." + hardwareInfoResp.getBleMainSoftwareVersion() + "." + hardwareInfoResp.getBleSubSoftwareVersion();
        //"0.0.0.0"
        DeviceData deviceData = new DeviceData();
        deviceData.setDeviceModel(mCurrentDeviceInfo.deviceInfo.DeviceModel);
        deviceData.setDeviceMAC(mCurrentDeviceInfo.getMac());
        deviceData.setUserName(mCurrentDeviceInfo.getUserName());
        deviceData.setDeviceUuid(mCurrentDeviceInfo.getUuid());
        deviceData.setVersion(version);
        // Writes to the stored rows whose deviceMAC equals the current MAC.
        deviceData.updateAll("deviceMAC = ?", mCurrentDeviceInfo.getMac());
        mBleMessage.scanItemsModel.setVersion(version);

        mBinding.getModel().setVersion(getResources().getString(R.string.firmware_version) + version);
        mBinding.getModel().setVersionOTA(version);

        // OTAHintBool is set before upgradeAllOTA, so later hardware-info replies on this screen
        // do not offer the upgrade again.
        if (!mBinding.getModel().isOTAHintBool()) {
            mBinding.getModel().setOTAHintBool(true);
            upgradeAllOTA(null, mBinding.getModel().getVersionOTA(), NP2LP2Activity.this);
        }
    }

    /**
     * Maps one channel's state reply onto that channel's views; channel 0 goes to CH1 and any
     * other id to CH2.
     */
    private void updateData(ChargerWorkStateResp chargerWorkStateResp) {
        mBinding.getModel().setChemistry(chargerWorkStateResp.getBatteryType(), chargerWorkStateResp.getChannelId(), chargerWorkStateResp.getWorkState());

        // The work period is divided by 1000 to whole seconds and split into fields, e.g. 3725000
        // gives 3725 s, shown as 01:02:05; hours are not capped, so 100 hours or more shows three
        // digits.
        int sss = (int) ((chargerWorkStateResp.getWorkPeriod()) / 1000);
        String hh = String.format(Locale.getDefault(), "%02d", sss / 3600);
        String mm = String.format(Locale.getDefault(), "%02d", sss % 3600 / 60);
        String ss = String.format(Locale.getDefault(), "%02d", sss % 60);


        if (chargerWorkStateResp.getChannelId() == 0) {
            mBinding.getModel().setCapacityCH1(chargerWorkStateResp.getCapacityDone() + "mAh");
            mBinding.getModel().setTimeCH1(hh + ":" + mm + ":" + ss);
            mBinding.getModel().setProgressCH1("" + chargerWorkStateResp.getCapacityPercentage());
            // The same percentage feeds both the text and the ring view.
            mBinding.cH1ProgressView.setPercent(chargerWorkStateResp.getCapacityPercentage());
        } else {
            mBinding.getModel().setCapacityCH2(chargerWorkStateResp.getCapacityDone() + "mAh");
            mBinding.getModel().setTimeCH2(hh + ":" + mm + ":" + ss);
            mBinding.getModel().setProgressCH2("" + chargerWorkStateResp.getCapacityPercentage());
            mBinding.cH2ProgressView.setPercent(chargerWorkStateResp.getCapacityPercentage());
        }

        LogUtil.d("ChannelId", "" + chargerWorkStateResp.getChannelId());
        // Colours and switches change only when isWorkStatus returns true; the switch below then
        // reads the channel's status back from the model, not from the reply.
        if (mBinding.getModel().isWorkStatus(chargerWorkStateResp.getWorkState(), chargerWorkStateResp.getCapacityPercentage(), chargerWorkStateResp.getErrorCode(), chargerWorkStateResp.getChannelId())) {
            if (chargerWorkStateResp.getChannelId() == 0) {
                switch (mBinding.getModel().getWorkStatusCH1()) {
                    default:
                        break;
                    //100 充满
                    case 21:
                    case 22:
                        // fontColor(true, 0) enables the quick switch, so it must run before the
                        // setEnabled(false) below, which keeps the switch off once charging is
                        // full. A notification is posted each time this branch runs.
                        fontColor(true, 0);
                        mBinding.getModel().setErrorImgBoolCH1(false);
                        mBinding.cH1ProgressView.setColors(R.color.np2_charge_round_100, R.color.np2_charge_round1_100, R.color.transparent, R.color.np2_charge_pro_100, R.color.transparent);
                        mBinding.quickCh1Switch.setEnabled(false);
                        //Notification
                        MyNotification.Notification(getApplicationContext(),
                                mCurrentDeviceInfo.deviceInfo.Device + " - " + mCurrentDeviceInfo.getUserName(),
                                mBinding.getModel().getChemistryCH1() + ": " + getResources().getString(R.string.charge_done));
                        break;
                    //0
                    case 0:
                        // Status 0 dims the channel, and through fontColor(false, 0) unchecks and
                        // disables its quick switch, then restores the idle progress colours.
                        fontColor(false, 0);
                        mBinding.getModel().setErrorImgBoolCH1(false);
                        mBinding.getModel().setStatusImgIDCH1(R.drawable.ic_np2_charge);
                        mBinding.cH1ProgressView.setColors(R.color.np2_charge_round, R.color.np2_charge_round1, R.color.transparent, R.color.np2_charge_pro, R.color.transparent);
                        break;
                    //10
                    case 1:
                        // For status 1 and 2 the quick switch is enabled by fontColor and shown
                        // unchecked; for 3 and 4 it is enabled and checked, with the slow-charge
                        // icon.
                        fontColor(true, 0);
                        mBinding.getModel().setErrorImgBoolCH1(false);
                        mBinding.getModel().setStatusImgIDCH1(R.drawable.ic_np2_charge);
                        mBinding.cH1ProgressView.setColors(R.color.np2_charge_round_10, R.color.np2_charge_round1_10, R.color.transparent, R.color.np2_charge_pro_10, R.color.transparent);
                        mBinding.quickCh1Switch.setChecked(false);
                        break;
                    //80
                    case 2:
                        fontColor(true, 0);
                        mBinding.getModel().setErrorImgBoolCH1(false);
                        mBinding.getModel().setStatusImgIDCH1(R.drawable.ic_np2_charge);
                        mBinding.cH1ProgressView.setColors(R.color.np2_charge_round_80, R.color.np2_charge_round1_80, R.color.transparent, R.color.np2_charge_pro_80, R.color.transparent);
                        mBinding.quickCh1Switch.setChecked(false);
                        break;
                    //puse 10
                    case 3:
                        fontColor(true, 0);
                        mBinding.getModel().setErrorImgBoolCH1(false);
                        mBinding.getModel().setStatusImgIDCH1(R.drawable.ic_slow_charge);
                        mBinding.cH1ProgressView.setColors(R.color.np2_charge_round_10, R.color.np2_charge_round1_10, R.color.transparent, R.color.np2_charge_pro_10, R.color.transparent);
                        mBinding.quickCh1Switch.setChecked(true);
                        break;
                    //puse 80
                    case 4:
                        fontColor(true, 0);
                        mBinding.getModel().setErrorImgBoolCH1(false);
                        mBinding.getModel().setStatusImgIDCH1(R.drawable.ic_slow_charge);
                        mBinding.cH1ProgressView.setColors(R.color.np2_charge_round_80, R.color.np2_charge_round1_80, R.color.transparent, R.color.np2_charge_pro_80, R.color.transparent);
                        mBinding.quickCh1Switch.setChecked(true);
                        break;
                    //error
                    case -1:
                        fontColor(false, 0);
                        // Error status shows the error image and a text built from every set error
                        // bit, prefixed "CH1: "; the ring uses the error colours with the fourth
                        // colour, used elsewhere for progress, made transparent.
                        mBinding.getModel().setErrorImgBoolCH1(true);
                        mBinding.getModel().setErrorCH1("CH1: " + getErrorCodeString(chargerWorkStateResp.getErrorCode()));
                        mBinding.cH1ProgressView.setColors(R.color.np2_error_round, R.color.np2_error_round1, R.color.transparent, R.color.transparent, R.color.transparent);
                        break;
                }
            } else {
                // The CH2 branch mirrors CH1 case for case, writing to the CH2 model fields,
                // progress view and switch.
                switch (mBinding.getModel().getWorkStatusCH2()) {
                    default:
                        break;
                    //100 充满
                    case 21:
                    case 22:
                        // As for CH1, fontColor(true, 1) must precede setEnabled(false) or the
                        // full state would leave the switch enabled.
                        fontColor(true, 1);
                        mBinding.getModel().setErrorImgBoolCH2(false);
                        mBinding.cH2ProgressView.setColors(R.color.np2_charge_round_100, R.color.np2_charge_round1_100, R.color.transparent, R.color.np2_charge_pro_100, R.color.transparent);
                        mBinding.quickCh2Switch.setEnabled(false);
                        //Notification
                        MyNotification.Notification(getApplicationContext(),
                                mCurrentDeviceInfo.deviceInfo.Device + " - " + mCurrentDeviceInfo.getUserName(),
                                mBinding.getModel().getChemistryCH2() + ": " + getResources().getString(R.string.charge_done));
                        break;
                    //0
                    case 0:
                        fontColor(false, 1);
                        mBinding.getModel().setErrorImgBoolCH2(false);
                        mBinding.getModel().setStatusImgIDCH2(R.drawable.ic_np2_charge);
                        mBinding.cH2ProgressView.setColors(R.color.np2_charge_round, R.color.np2_charge_round1, R.color.transparent, R.color.np2_charge_pro, R.color.transparent);
                        break;
                    //10
                    case 1:
                        fontColor(true, 1);
                        mBinding.getModel().setErrorImgBoolCH2(false);
                        mBinding.getModel().setStatusImgIDCH2(R.drawable.ic_np2_charge);
                        mBinding.cH2ProgressView.setColors(R.color.np2_charge_round_10, R.color.np2_charge_round1_10, R.color.transparent, R.color.np2_charge_pro_10, R.color.transparent);
                        mBinding.quickCh2Switch.setChecked(false);
                        break;
                    //80
                    case 2:
                        fontColor(true, 1);
                        mBinding.getModel().setErrorImgBoolCH2(false);
                        mBinding.getModel().setStatusImgIDCH2(R.drawable.ic_np2_charge);
                        mBinding.cH2ProgressView.setColors(R.color.np2_charge_round_80, R.color.np2_charge_round1_80, R.color.transparent, R.color.np2_charge_pro_80, R.color.transparent);
                        mBinding.quickCh2Switch.setChecked(false);
                        break;
                    //puse 10
                    case 3:
                        fontColor(true, 1);
                        mBinding.getModel().setErrorImgBoolCH2(false);
                        mBinding.getModel().setStatusImgIDCH2(R.drawable.ic_slow_charge);
                        mBinding.cH2ProgressView.setColors(R.color.np2_charge_round_10, R.color.np2_charge_round1_10, R.color.transparent, R.color.np2_charge_pro_10, R.color.transparent);
                        mBinding.quickCh2Switch.setChecked(true);
                        break;
                    //puse 80
                    case 4:
                        fontColor(true, 1);
                        mBinding.getModel().setErrorImgBoolCH2(false);
                        mBinding.getModel().setStatusImgIDCH2(R.drawable.ic_slow_charge);
                        mBinding.cH2ProgressView.setColors(R.color.np2_charge_round_80, R.color.np2_charge_round1_80, R.color.transparent, R.color.np2_charge_pro_80, R.color.transparent);
                        mBinding.quickCh2Switch.setChecked(true);
                        break;
                    //error
                    case -1:
                        fontColor(false, 1);
                        mBinding.getModel().setErrorImgBoolCH2(true);
                        mBinding.getModel().setErrorCH2("CH2: " + getErrorCodeString(chargerWorkStateResp.getErrorCode()));
                        mBinding.cH2ProgressView.setColors(R.color.np2_error_round, R.color.np2_error_round1, R.color.transparent, R.color.transparent, R.color.transparent);
                        break;
                }
            }
        }
    }

    /**
     * bool false dims all six texts of the channel and unchecks and disables its quick switch;
     * true restores the normal colours, gives the chemistry text its own colour and enables the
     * switch without changing whether it is checked. theCH 0 selects CH1, any other value CH2.
     */
    private void fontColor(boolean bool, int theCH) {
        if (!bool) {
            if (theCH == 0) {
                mBinding.chemistryCh1TextView.setTextColor(getResources().getColor(R.color.np2_text_color1));
                mBinding.capacityCh1TextView.setTextColor(getResources().getColor(R.color.np2_text_color1));
                mBinding.timeCh1TextView.setTextColor(getResources().getColor(R.color.np2_text_color1));
                mBinding.voltageCurrentCh1TextView.setTextColor(getResources().getColor(R.color.np2_text_color1));
                mBinding.irCh1TextView.setTextColor(getResources().getColor(R.color.np2_text_color1));
                mBinding.quickCh1TextView.setTextColor(getResources().getColor(R.color.np2_text_color1));
                mBinding.quickCh1Switch.setChecked(false);
                mBinding.quickCh1Switch.setEnabled(false);
            } else {
                mBinding.chemistryCh2TextView.setTextColor(getResources().getColor(R.color.np2_text_color1));
                mBinding.capacityCh2TextView.setTextColor(getResources().getColor(R.color.np2_text_color1));
                mBinding.timeCh2TextView.setTextColor(getResources().getColor(R.color.np2_text_color1));
                mBinding.voltageCurrentCh2TextView.setTextColor(getResources().getColor(R.color.np2_text_color1));
                mBinding.irCh2TextView.setTextColor(getResources().getColor(R.color.np2_text_color1));
                mBinding.quickCh2TextView.setTextColor(getResources().getColor(R.color.np2_text_color1));
                mBinding.quickCh2Switch.setChecked(false);
                mBinding.quickCh2Switch.setEnabled(false);
            }
        } else {
            if (theCH == 0) {
                mBinding.chemistryCh1TextView.setTextColor(getResources().getColor(R.color.np2_text_color2));
                mBinding.capacityCh1TextView.setTextColor(getResources().getColor(R.color.np2_text_color));
                mBinding.timeCh1TextView.setTextColor(getResources().getColor(R.color.np2_text_color));
                mBinding.voltageCurrentCh1TextView.setTextColor(getResources().getColor(R.color.np2_text_color));
                mBinding.irCh1TextView.setTextColor(getResources().getColor(R.color.np2_text_color));
                mBinding.quickCh1TextView.setTextColor(getResources().getColor(R.color.np2_text_color));
                mBinding.quickCh1Switch.setEnabled(true);
            } else {
                mBinding.chemistryCh2TextView.setTextColor(getResources().getColor(R.color.np2_text_color2));
                mBinding.capacityCh2TextView.setTextColor(getResources().getColor(R.color.np2_text_color));
                mBinding.timeCh2TextView.setTextColor(getResources().getColor(R.color.np2_text_color));
                mBinding.voltageCurrentCh2TextView.setTextColor(getResources().getColor(R.color.np2_text_color));
                mBinding.irCh2TextView.setTextColor(getResources().getColor(R.color.np2_text_color));
                mBinding.quickCh2TextView.setTextColor(getResources().getColor(R.color.np2_text_color));
                mBinding.quickCh2Switch.setEnabled(true);
            }
        }
    }

    /**
     * Voltage and current are divided by 1000 before formatting with MathUtil.current and a V or A
     * unit is appended, e.g. 4200 becomes 4.2 before formatting.
     */
    private void updateData(ElectricResp electricResp) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(MathUtil.current.format((double) electricResp.getOutputVoltage() / 1000));
        stringBuilder.append("V / ");
        stringBuilder.append(MathUtil.current.format((double) electricResp.getChargingCurrent() / 1000));
        stringBuilder.append("A");
        if (electricResp.getChannelId() == 0) {
            mBinding.getModel().setVoltageCurrentCH1(stringBuilder.toString());
        } else {
            mBinding.getModel().setVoltageCurrentCH2(stringBuilder.toString());
        }

        // The builder is reused for the input line; setLength(0) drops the channel text already
        // handed to the model.
        stringBuilder.setLength(0);
        stringBuilder.append(MathUtil.current.format((double) electricResp.getInputVoltage() / 1000));
        stringBuilder.append("V / ");
        // Input power is input voltage times input current, each divided by 1000, e.g. 12000 and
        // 1500 give 12 × 1.5 = 18 W. These input fields are shared, so each channel's reply
        // overwrites them.
        stringBuilder.append(MathUtil.current.format((double) electricResp.getInputVoltage() / 1000 *
                (double) electricResp.getInputCurrent() / 1000));
        stringBuilder.append("W");
        mBinding.getModel().setUSBPower(stringBuilder.toString());
        // Input readings below 11000 (11 V) show the 5 V icon, anything higher the 12 V icon.
        if ((electricResp.getInputVoltage() / 1000) < 11) {
            mBinding.getModel().setUSBImg(R.drawable.ic_5v_tc);
        } else {
            mBinding.getModel().setUSBImg(R.drawable.ic_12v_tc);
        }
    }

    private void updateData(IRResp irResp) {

        // Only the first entry of the IR array is shown; zero shows as a blank of two spaces, any
        // other value as the number followed by "mΩ".
        if ((int) irResp.getIRArray().get(0) == 0) {
            if (irResp.getChannelId() == 0) {
                mBinding.getModel().setIRCH1("  ");
            } else {
                mBinding.getModel().setIRCH2("  ");
            }
        } else {
            String ir = String.valueOf(irResp.getIRArray().get(0)) + "m" + "\u03A9";
            if (irResp.getChannelId() == 0) {
                mBinding.getModel().setIRCH1(ir);
            } else {
                mBinding.getModel().setIRCH2(ir);
            }
        }
    }

    private void updateData(AlarmToneResp alarmToneResp) {
        // The reply to the alarm-tone query sets the switch and the model flag together, so
        // onClickBeepItem toggles from the device's reported setting.
        mBinding.beepSwitch.setChecked(alarmToneResp.isState());
        mBinding.getModel().setBeepBool(alarmToneResp.isState());
    }

    private void updateData(AlarmToneTaskResp alarmToneTaskResp) {
        // A failed toggle inverts the switch's checked state and copies it into the model, undoing
        // the flip made in onClickBeepItem; a successful reply changes nothing.
        if (!alarmToneTaskResp.isStatus()) {
            mBinding.beepSwitch.setChecked(!mBinding.beepSwitch.isChecked());
            mBinding.getModel().setBeepBool(mBinding.beepSwitch.isChecked());
        }
    }

    /**
     * Each of the low 16 bits of errorCode picks the entry at the same index of work_state_errors,
     * joined with ", ", e.g. errorCode 5 (bits 0 and 2) lists entries 0 and 2. An exception while
     * reading, such as a set bit beyond the array's length, is printed and the entries gathered so
     * far are kept.
     */
    private String getErrorCodeString(int errorCode) {
        StringBuilder errors = new StringBuilder();
        try {
            String[] chargerWorkStateErrors = getResources().getStringArray(R.array.work_state_errors);
            int bitValue;
            for (int i = 0; i < 16; i++) {
                bitValue = 1 << i;
                if ((errorCode & bitValue) != 0) {
                    errors.append(chargerWorkStateErrors[i]).append(", ");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no bits set an empty string is returned. Otherwise the trailing ", " separator is
        // cut off.
        return errors.toString().trim().isEmpty() ? errors.toString() : errors.substring(0, errors.length() - 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBleHandler != null) {
            // Removing pending messages ends the polling loop, which lives only as messages on
            // this handler.
            mBleHandler.removeCallbacksAndMessages(null);
            mBleHandler = null;
        }
        if (mScheduledThreadPool != null) {
            // shutdown stops the scheduler from accepting new tasks.
            mScheduledThreadPool.shutdown();
            mScheduledThreadPool = null;
        }
        new Thread(() -> {
            try {
                Thread.sleep(1L);
                mBinding.unbind();
                mBinding = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
    }
}
