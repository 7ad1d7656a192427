/*
 * Shows the live state of a charger reached over Bluetooth LE and offers firmware and BLE-module
 * updates. bindData queues three periodic requests in the shared BleMessage. connection starts a
 * handler loop that re-posts itself 90 ms after each pass and routes the first decoded response to
 * one of the four updateData overloads. Those overloads write into the bound Data model and call
 * workStatusUI or linkUI when the work state or link type changes. The first main-board version
 * report starts upgradeOTA, which checks a server and offers a main firmware download or falls
 * through to upgradeBleOTA. The OTA dialogs report back through otaDialogCallback and
 * UpgradeState, which rebuild the request list and restart the loop.
 */
package com.belbefen.isdlink.device.charger.air8;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.ble.MyBluetoothDevice;
import com.belbefen.isdlink.ble.PacketBase;
import com.belbefen.isdlink.ble.packet.universals.ChargerWorkStateReq;
import com.belbefen.isdlink.ble.packet.universals.ChargerWorkStateResp;
import com.belbefen.isdlink.ble.packet.universals.ElectricReq;
import com.belbefen.isdlink.ble.packet.universals.ElectricResp;
import com.belbefen.isdlink.ble.packet.universals.HardwareInfoReq;
import com.belbefen.isdlink.ble.packet.universals.HardwareInfoResp;
import com.belbefen.isdlink.ble.packet.universals.IRReq;
import com.belbefen.isdlink.ble.packet.universals.IRResp;
import com.belbefen.isdlink.ble.packet.universals.VerifyTouchReq;
import com.belbefen.isdlink.ble.packet.universals.WorkTasksReq;
import com.belbefen.isdlink.databinding.ActivityAir8Binding;
import com.belbefen.isdlink.device.charger.air8.adapter.VoltageAdapter;
import com.belbefen.isdlink.device.charger.air8.model.Data;
import com.belbefen.isdlink.device.util.BaseActivity;
import com.belbefen.isdlink.net.Downloader;
import com.belbefen.isdlink.net.UpgradeAllOTADialog;
import com.belbefen.isdlink.net.UpgradeOTACallBack;
import com.belbefen.isdlink.scan.ScanItemsModel;
import com.belbefen.isdlink.universalview.dialog.OTADialogCallback;
import com.belbefen.isdlink.universalview.dialog.UniversalBuilder;
import com.belbefen.isdlink.universalview.dialog.UniversalDialog;
import com.belbefen.isdlink.universalview.dialog.UpgradeBleOTADialog;
import com.belbefen.isdlink.universalview.dialog.UpgradeOTADialog;
import com.belbefen.isdlink.util.DeviceUpdateDataAnalysis;
import co.belbefen.isdlink.util.LogUtil;
import co.belbefen.isdlink.util.MathUtil;
import com.belbefen.isdlink.util.SafeHandler;
import com.belbefen.isdlink.util.otaupgrade.FirmwareAnalysis;
import co.belbefen.isdlink.ota.FirmwareBleAnalysis;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements both OTA callbacks so the upgrade dialogs can hand control back here:
 * otaDialogCallback from the UpgradeOTADialog opened in upgradeOTA, and UpgradeState with an
 * UpgradeAllOTADialog result. State lives partly in these fields and partly in the BleMessage
 * singleton, whose lists and connection the methods here read and rewrite.
 */
public class Air8Activity extends BaseActivity implements OTADialogCallback, UpgradeOTACallBack {

    /**
     * Feeds the cell list; created in initUI over the Data model's voltage/IR list, given whole
     * new lists by updateData(ElectricResp) through setData, and set to null in finish.
     */
    private VoltageAdapter mVoltageAdapter = null;
    private ActivityAir8Binding mBinding;
    /**
     * Last main-board hardware report, the one with isBleBool false. upgradeOTA's delayed
     * comparison reads this field rather than its own argument, so it must be stored before that
     * comparison runs.
     */
    private HardwareInfoResp mHardwareInfoResp;
    private ScanItemsModel mScanItemsModel;
    /**
     * Singleton link object holding the GATT connection, the periodic request list mPackCmdList,
     * the once-only and user command queues and the boot info, so every call here changes shared
     * state.
     */
    private final BleMessage mBleMessage = BleMessage.getInstance();
    /**
     * Download countdown of whichever firmware flow started last; both upgradeOTA and
     * upgradeBleOTA assign it, and each ending path cancels it and sets it to null so a later null
     * check skips a second cancel.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set once the first main-board report has started the server check, so later HardwareInfoResp
     * packets do not start another one; UpgradeState clears it after a successful upgrade so the
     * next report checks again.
     */
    private boolean upgradeHintBool = false;

    /**
     * Called by UpgradeOTADialog when it hands the link back. Type 0 rebuilds the periodic request
     * list and restarts polling; any other type restarts polling with the existing list and then
     * looks for a BLE-module package.
     */
    @Override
    public void otaDialogCallback(int type) {
        if (type == 0) {
            bindData();
            connection();
        } else {
            //只升级蓝牙
            connection();
            // Runs after connection() has restarted polling; the BLE check itself reads the server
            // answer only after a 3-second delay.
            upgradeBleOTA();
        }
    }

    /**
     * Result of an UpgradeAllOTADialog run: true returns to normal polling, false passes the
     * callback info to updateOTAAgain.
     */
    @Override
    public void UpgradeState(boolean bool, UpgradeAllOTADialog.CallBackInfo callInfo) {
        if (bool) {
            // Clearing keep-screen-on lets the display sleep again once the upgrade is over.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            bindData();
            connection();
            // Re-arms the update prompt so the new firmware's version report runs the server check
            // again; isReUpdate is reset with it.
            upgradeHintBool = false;
            isReUpdate = false;
        } else {
            updateOTAAgain(callInfo);
        }
    }

    /**
     * Binds the layout to a new Presenter for clicks and a new Data model, which every UI update
     * below writes through mBinding.getData().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_air8);
        mBinding.setPresenter(new Presenter());
        mBinding.setData(new Data());

        // Order matters: bindData sets mScanItemsModel, which connection checks for a MAC and
        // UUID, and initUI builds the adapter that updateData(ElectricResp) feeds. Any exception
        // during setup closes the screen.
        try {
            bindData();
            initUI();
            connection();
            upV(this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        //浅色状态栏
        getWindow().getDecorView().setSystemUiVisibility(134225920);
        // Paints the status bar opaque in the toolbar colour.
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.air8_toolbar));

        // With a non-empty user name the title is the device name followed by the name in
        // full-width parentheses, for example the model name then （Garage）; otherwise only the
        // device name is shown.
        if (!mCurrentDeviceInfo.getUserName().equals("")) {
            mBinding.getData().setName(mCurrentDeviceInfo.deviceInfo.Device + "（" + mCurrentDeviceInfo.getUserName() + "）");
        } else {
            mBinding.getData().setName(mCurrentDeviceInfo.deviceInfo.Device);
        }

        // The adapter starts on the Data model's list instance; later updates hand it fresh lists
        // through setData.
        mVoltageAdapter = new VoltageAdapter(this, mBinding.getData().getVoltageIRList());
        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(mVoltageAdapter);


        // Starts from the idle look until the first work-state response arrives.
        standbyUI();
    }

    /**
     * 待机状态UI
     */
    public void standbyUI() {

        // Resets the current, time, chemistry and capacity readings to their idle placeholders and
        // shows the wait and not-connected images.
        mBinding.getData().setNotConnectedImgID(R.drawable.ic_not_connected);
        mBinding.getData().setBackground(getResources().getColor(R.color.standby_bg));
        mBinding.getData().setWaitImgBool(true);
        mBinding.getData().setNotConnectedImgBool(true);
        mBinding.getData().setCurrent("0.0A");
        mBinding.getData().setTime("00:00:00");
        mBinding.getData().setChemistry("--");
        mBinding.getData().setCapacity("0mAh");
        // Alpha 80 out of 255 dims the task button; updateData(ChargerWorkStateResp) raises it to
        // 255 while the charger works, which matches onClickTaskItem ignoring taps while idle.
        mBinding.taskIB.getBackground().setAlpha(80);
    }

    /**
     * 绑定初始化数据
     */
    private void bindData() {
        // Copies the inherited current-device record; connection reads its MAC and UUID.
        mScanItemsModel = mCurrentDeviceInfo;
        // Resets the once-only commands and drops queued user commands, so a task request still
        // pending before a rebind is discarded.
        mBleMessage.initOnceOnlyCmdMap();
        mBleMessage.clearPackCmdUserList();
        // Rebuilds the periodic request list from scratch: work state, then electrical readings,
        // then internal resistance. Each response type has a matching updateData overload in the
        // polling loop; a request left out here would leave its part of the screen frozen.
        mBleMessage.mPackCmdList.clear();
        mBleMessage.mPackCmdList.add(new ChargerWorkStateReq());
        mBleMessage.mPackCmdList.add(new ElectricReq());
        mBleMessage.mPackCmdList.add(new IRReq());
    }

    /**
     * 连接服务
     */
    public void connection() {
        // An existing GATT connection is reused as is; only without one is a device object built
        // from the scanned MAC and UUID.
        if (mBleMessage.mBluetoothGatt == null) {
            // Without a MAC or UUID there is nothing to connect to, so the screen closes with a
            // toast and no polling starts.
            if (mScanItemsModel == null || mScanItemsModel.getMac() == null || mScanItemsModel.getUuid() == null) {
                finish();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.failed_device), Toast.LENGTH_LONG).show();
                return;
            } else {
                mBleMessage.setCurrentDevice(new MyBluetoothDevice(mScanItemsModel.getMac(), mScanItemsModel.getUuid()));
            }
        }
        mBleMessage.setDeviceID("00000000");
        mBleMessage.startCommConn();
        // The handler and its loop body are created once and reused by every later connection()
        // call, for example after an OTA dialog returns; only the pending messages are reset
        // below.
        if (mBleHandler == null) {
            mBleHandler = new SafeHandler(this);
            mBleHandlerInterface = new SafeHandler.HandleMessageInterface() {
                // Scratch list reused by every tick; cleared before each bleDo call so only this
                // tick's decoded responses are inspected.
                final List<PacketBase> packetBaseList = new ArrayList<>();

                @Override
                public void handle(AppCompatActivity context, Message fromHandle) {
                    try {
                        // One tick: take the next request the link wants sent, let bleDo exchange
                        // it and fill packetBaseList with decoded responses, and read back the
                        // link state.
                        PacketBase dataBase = mBleMessage.getNextPack();
                        packetBaseList.clear();
                        BleMessage.BleState state = mBleMessage.bleDo(dataBase, packetBaseList);
                        // A BIND_INFO_CHANGED state only shows a toast; polling continues.
                        if (BleMessage.BleState.BIND_INFO_CHANGED == state) {
                            Toast.makeText(Air8Activity.this, getResources().getString(R.string.the_binding_is_invalid), Toast.LENGTH_LONG).show();
                        }
                        // The waiting image stays up for every state except COMMUNICATION.
                        mBinding.getData().setWaitImgBool(BleMessage.BleState.COMMUNICATION != state);
                        // Only the first decoded response is handled per tick; its concrete type
                        // picks the updateData overload and is followed by clearPackBaseRead,
                        // while any other type is ignored.
                        if (!packetBaseList.isEmpty()) {
                            if (packetBaseList.get(0) instanceof HardwareInfoResp) {
                                HardwareInfoResp hardwareInfoResp = (HardwareInfoResp) packetBaseList.get(0);
                                updateData(hardwareInfoResp);

                                mBleMessage.clearPackBaseRead();
                            } else if (packetBaseList.get(0) instanceof ChargerWorkStateResp) {
                                ChargerWorkStateResp chargerWorkStateResp = (ChargerWorkStateResp) packetBaseList.get(0);
                                updateData(chargerWorkStateResp);

                                mBleMessage.clearPackBaseRead();
                            } else if (packetBaseList.get(0) instanceof ElectricResp) {
                                ElectricResp electricResp = (ElectricResp) packetBaseList.get(0);
                                updateData(electricResp);

                                mBleMessage.clearPackBaseRead();
                            } else if (packetBaseList.get(0) instanceof IRResp) {
                                IRResp irResp = (IRResp) packetBaseList.get(0);
                                updateData(irResp);

                                mBleMessage.clearPackBaseRead();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Re-posts itself 90 ms after each pass, even when the tick threw, so the loop
                    // runs until the handler's messages are removed by finish, onDestroy, the main
                    // OTA dialog hand-off or the next connection() call.
                    Message msg = Message.obtain(mBleHandler);
                    mBleHandler.sendMessageDelayed(msg, 90);
                }
            };
        }
        mBleHandler.setHandlerInterface(mBleHandlerInterface);
        // Removing pending messages first keeps a single chain of ticks; without it each call
        // would start another self-re-posting chain and double the request rate.
        mBleHandler.removeCallbacksAndMessages(null);
        Message msg = Message.obtain(mBleHandler);
        mBleHandler.sendMessage(msg);
    }

    /**
     * 界面更新固件版本
     */
    public void updateData(HardwareInfoResp mHardwareInfoResp) throws InterruptedException {
        if (mHardwareInfoResp.isBleBool()) {
            mBinding.getData().setBleVersion(mHardwareInfoResp.getBleMainHardwareVersion() + "."
                    + mHardwareInfoResp.getBleSubHardwareVersion() + "."
                    + mHardwareInfoResp.getBleMainSoftwareVersion() + "."
                    + mHardwareInfoResp.getBleSubSoftwareVersion());
            HardwareInfoReq bleUpdateReq = new HardwareInfoReq();
            bleUpdateReq.setBleBool(false);
            // The same request type with the BLE flag cleared, put in the once-only map under key
            // 225.
            mBleMessage.putOnceOnlyCmdMap(225, bleUpdateReq);
            // Sleeps 100 ms on the thread running the handler, so the whole polling loop pauses;
            // an interrupt propagates to the loop's catch.
            Thread.sleep(100);
            // Written straight to the device through writeFEE1, outside the packet queues used
            // elsewhere.
            byte[] buffer = new byte[]{(byte) 0x84, (byte) 0x12};
            mBleMessage.currentDevice.writeFEE1(buffer);
        } else {
            mBinding.getData().setHardwareVersion(mHardwareInfoResp.getMainHardwareVersion() + "."
                    + mHardwareInfoResp.getSubHardwareVersion() + "."
                    + mHardwareInfoResp.getMainSoftwareVersion() + "."
                    + mHardwareInfoResp.getSubSoftwareVersion());
            mBinding.getData().setBootVersion(mHardwareInfoResp.getBootMainVersion() + "."
                    + mHardwareInfoResp.getBootSubVersion() + "."
                    + mHardwareInfoResp.getBootMendVersion() + "."
                    + mHardwareInfoResp.getBootCompileVersion());
            mBinding.getData().setAppVersion(mHardwareInfoResp.getAppMainVersion() + "."
                    + mHardwareInfoResp.getAppSubVersion() + "."
                    + mHardwareInfoResp.getAppMendVersion() + "."
                    + mHardwareInfoResp.getAppCompileVersion());

            // Stored before upgradeOTA runs, because its delayed comparison reads this field.
            this.mHardwareInfoResp = mHardwareInfoResp;

            // Only the first main-board report starts the server check; see upgradeHintBool.
            if (!upgradeHintBool) {
                upgradeHintBool = true;
                LogUtil.d("upgradeOTA1", "upgradeOTA1");
                upgradeOTA();
            }
        }
    }

    /**
     * 界面更新组数\容量\类型\名称
     */
    public void updateData(ChargerWorkStateResp chargerWorkStateResp) {
        // Copies the charger's reported settings into Data; onClickTaskItem sends these same
        // values back, so they track the latest report.
        mBinding.getData().setCells(chargerWorkStateResp.getUnitSerialsNum());
        mBinding.getData().setCapacity(chargerWorkStateResp.getCapacityDone() + "mAh");
        // Chemistry text comes from Data.getType, which takes both the battery type code and the
        // cell count.
        mBinding.getData().setChemistry(mBinding.getData().getType(chargerWorkStateResp.getBatteryType(), chargerWorkStateResp.getUnitSerialsNum()));
        mBinding.getData().setWorkCurrent(chargerWorkStateResp.getWorkCurrent());
        mBinding.getData().setFullVoltage(chargerWorkStateResp.getFullChargedVolt());
        mBinding.getData().setBatteryType(chargerWorkStateResp.getBatteryType());
        mBinding.getData().setProgressInt(chargerWorkStateResp.getCapacityPercentage());
        // Divided by 1000 into seconds: 3,725,000 gives 3725 s, shown as 01:02:05 (3725 / 3600 = 1
        // hour, 125 / 60 = 2 minutes, 125 % 60 = 5 seconds). Hours are not wrapped, so 100 hours
        // prints as 100.
        int workTime = chargerWorkStateResp.getWorkPeriod();
        // Any nonzero work state counts as working: the task button is fully opaque and progress
        // and elapsed time are shown. State 0 dims the button and zeroes the time but leaves the
        // last progress text in place.
        if (chargerWorkStateResp.getWorkState() != 0) {
            mBinding.taskIB.getBackground().setAlpha(255);
            //进度
            mBinding.getData().setProgress(chargerWorkStateResp.getCapacityPercentage() + "%");
            mBinding.progressView.setPercent(chargerWorkStateResp.getCapacityPercentage());
            //时间
            int sec = workTime / 1000;
            String hours = String.format(Locale.getDefault(), "%02d", sec / 3600);
            String min = String.format(Locale.getDefault(), "%02d", (sec % 3600) / 60);
            String second = String.format(Locale.getDefault(), "%02d", sec % 60);

            mBinding.getData().setTime(hours + ":" + min + ":" + second);
        } else {
            mBinding.taskIB.getBackground().setAlpha(80);
            mBinding.getData().setTime("00:00:00");
        }

        // workStatusUI and linkUI rebuild the status look, so they run only when the reported
        // value differs from the stored one; the stored value is written first because both read
        // it back from Data.
        if (mBinding.getData().getWorkStatus() != chargerWorkStateResp.getWorkState()) {
            mBinding.getData().setWorkStatus(chargerWorkStateResp.getWorkState());
            workStatusUI();
        }

        if (chargerWorkStateResp.getLinkType() != mBinding.getData().getLinkType()) {
            mBinding.getData().setLinkType(chargerWorkStateResp.getLinkType());
            LogUtil.d("getLinkType()", String.valueOf(mBinding.getData().getLinkType()));
            linkUI();
        }
    }

    public void updateData(ElectricResp electricResp) {
        // Readings are divided by 1000 before the shared MathUtil format, for example 1500 becomes
        // 1.5 and then gets the A suffix.
        String current = MathUtil.current.format(electricResp.getChargingCurrent() / 1000.0) + "A";
        mBinding.getData().setCurrent(current);

        String voltage = MathUtil.voltage.format(electricResp.getOutputVoltage() / 1000.0) + "V";
        mBinding.getData().setVoltage(voltage);

        //第一节电芯电压为0时不刷新列表
        if (electricResp.getCellVoltageList().get(0) == 0) {
            // A zero first cell voltage leaves the list as it was, though the current and output
            // voltage above are still refreshed.
            return;
        }

        //破坏放电时不刷新电压列表
        if (mBinding.getData().getWorkStatus() == 14 || mBinding.getData().getWorkStatus() == 15) {
            // Work states 14 and 15 hide the voltage view in workStatusUI, so the list is not
            // rebuilt during them.
            return;
        }

        // Reaching here shows the voltage list even when linkUI hid it for link type 0 or 1.
        mBinding.getData().setVoltageViewBool(true);

        // While working with a valid IR list each row pairs cell voltage with resistance;
        // otherwise rows show voltage only. An IR list whose first entry is 0xFFFF (65535) counts
        // as invalid.
        if (mBinding.getData().getWorkStatus() != 0) {
            //工作时
            if (!mBinding.getData().getIRList().isEmpty() && mBinding.getData().getIRList().get(0) != 0XFFFF) {   //IR有效
                //IR已更新或电压变化时刷新
                if (!mBinding.getData().isVIBool() && mBinding.getData().getVoltageSum() == electricResp.getOutputVoltage()) {
                    // Skips the rebuild unless VIBool marks new IR values or the total output
                    // voltage changed; cell changes that leave the total equal are not redrawn.
                    return;
                }

                mBinding.getData().setVoltageSum(electricResp.getOutputVoltage());
                mBinding.getData().getVoltageIRList().clear();
                List<String> list = new ArrayList<>();
                // Rows are built for getCells() cells and read that many entries from both lists;
                // a shorter list throws, which the polling loop catches. IR is divided by 10, so
                // 125 becomes 12.5 before the mΩ suffix.
                for (int i = 0; i < mBinding.getData().getCells(); i++) {
                    list.add(
                            MathUtil.voltage.format(electricResp.getCellVoltageList().get(i) / 1000.0) + "V" + " / " +
                                    MathUtil.voltage.format(mBinding.getData().getIRList().get(i) / 10.0) + "mΩ");
                }
                mBinding.getData().setVoltageIRList(list);
                // The same new list goes to Data and to the adapter, replacing the old rows.
                mVoltageAdapter.setData(list);
            } else {  //无有效IR时只显示电压
                // Voltage-only rows are rebuilt only when the total output voltage changes.
                if (mBinding.getData().getVoltageSum() == electricResp.getOutputVoltage()) {
                    return;
                }

                mBinding.getData().setVoltageSum(electricResp.getOutputVoltage());
                mBinding.getData().getVoltageIRList().clear();
                List<String> list = new ArrayList<>();
                for (int i = 0; i < mBinding.getData().getCells(); i++) {
                    list.add(MathUtil.voltage.format(electricResp.getCellVoltageList().get(i) / 1000.0) + "V");
                }
                mBinding.getData().setVoltageIRList(list);
                mVoltageAdapter.setData(list);
            }
        } else {
            //待机时  只有电压
            if (mBinding.getData().getVoltageSum() == electricResp.getOutputVoltage()) {
                return;
            }
            // Idle rows show voltage only, matching updateData(IRResp), which stores no IR while
            // idle.
            mBinding.getData().setVoltageSum(electricResp.getOutputVoltage());
            mBinding.getData().getVoltageIRList().clear();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < mBinding.getData().getCells(); i++) {
                list.add(MathUtil.voltage.format(electricResp.getCellVoltageList().get(i) / 1000.0) + "V");
            }
            mBinding.getData().setVoltageIRList(list);
            mVoltageAdapter.setData(list);
        }
    }

    public void updateData(IRResp irResp) {
        //待机状态下，不刷新IR
        if (mBinding.getData().getWorkStatus() == 0 || mBinding.getData().getLinkType() != 3) {
            // IR is stored only while working and on link type 3.
            return;
        }
        // The sum of all values is the change marker: [120, 130] followed by [120, 130] both sum
        // to 250 and the second is ignored, as would be [130, 120].
        int irSum = 0;
        for (Integer ir : irResp.getIRArray()) {
            irSum = irSum + ir;
        }

        //监测ir数值是否变化 如果和之前的一样，默认为是未更新ir
        if (mBinding.getData().getIRSum() == irSum) {
            return;
        }
        mBinding.getData().setIRSum(irSum);
        mBinding.getData().getIRList().clear();
        //更新IR和ui
        mBinding.getData().setIRList(irResp.getIRArray());
        // VIBool makes updateData(ElectricResp) redraw the voltage/IR rows on its next call even
        // if the total voltage is unchanged.
        mBinding.getData().setVIBool(true);
    }

    public void linkUI() {
        // Shows or hides the status image, voltage text, not-connected image and voltage view by
        // link type, with a second split on idle versus working.
        switch (mBinding.getData().getLinkType()) {
            // Link type 0 shows only the not-connected image.
            case 0: {
                //未连接
                mBinding.getData().setStatusImgBool(false);
                mBinding.getData().setVoltageTextBool(false);
                mBinding.getData().setNotConnectedImgBool(true);
                mBinding.getData().setVoltageViewBool(false);
                break;
            }
            // Link type 1 hides the voltage list whether idle or working; idle shows the voltage
            // text, working shows the status image instead.
            case 1: {
                if (mBinding.getData().getWorkStatus() == 0) {
                    mBinding.getData().setStatusImgBool(false);
                    mBinding.getData().setVoltageTextBool(true);

                    mBinding.getData().setNotConnectedImgBool(false);
                } else {
                    mBinding.getData().setStatusImgBool(true);
                    mBinding.getData().setVoltageTextBool(false);
                }
                mBinding.getData().setVoltageViewBool(false);
                break;
            }
            // Type 2 and every unknown type follow the same split as 1 but keep the voltage list
            // visible.
            case 2:
            default: {
                if (mBinding.getData().getWorkStatus() == 0) {
                    mBinding.getData().setStatusImgBool(false);
                    mBinding.getData().setVoltageTextBool(true);
                    mBinding.getData().setNotConnectedImgBool(false);
                } else {
                    mBinding.getData().setStatusImgBool(true);
                    mBinding.getData().setVoltageTextBool(false);
                }
                mBinding.getData().setVoltageViewBool(true);
            }
        }

        // Any working state hides the not-connected image whatever the link type, including 0.
        if (mBinding.getData().getWorkStatus() != 0) {
            mBinding.getData().setNotConnectedImgBool(false);
        }
    }

    public void workStatusUI() {
        // linkUI runs first so the cases below can override its choices, as case 0 does for the
        // status image and the destroy states do for the voltage view.
        linkUI();

        // Each state picks the status icon, a progress colour index and a background; the notify
        // flag is raised on finishing states 6, 11, 13 and 15, left unchanged by 5 and cleared by
        // the rest.
        switch (mBinding.getData().getWorkStatus()) {
            case 0: {
                //待机
                mBinding.getData().setStatusImgBool(false);
                mBinding.progressView.setColor(0);
                mBinding.getData().setBackground(getResources().getColor(R.color.standby_bg));
                mBinding.getData().setNotifyBool(false);

                break;
            }
            // State 5 changes colour and background but keeps the previous status icon.
            case 5: { // 充电结束 90% 充电
                mBinding.progressView.setColor(2);
                mBinding.getData().setBackground(getResources().getColor(R.color.charge_bg_90));
                break;
            }
            case 6: {
                //充电结束 100%
                mBinding.getData().setStatusImgID(R.drawable.ic_charge);
                mBinding.progressView.setColor(3);
                mBinding.getData().setBackground(getResources().getColor(R.color.charge_bg_100));
                // Set only if not yet set, so a flag already raised stays true.
                if (!mBinding.getData().isNotifyBool()) {
                    mBinding.getData().setNotifyBool(true);
                }
                break;
            }
            // States 7 to 10 share the storage look; state 11 uses the same look but raises the
            // notify flag.
            case 7:
            case 8:
            case 9:
            case 10:
            {
                mBinding.getData().setStatusImgID(R.drawable.ic_storage);
                mBinding.progressView.setColor(6);
                mBinding.getData().setBackground(getResources().getColor(R.color.storage_bg));

                mBinding.getData().setNotifyBool(false);

                break;
            }
            //储存结束
            case 11: {
                mBinding.getData().setStatusImgID(R.drawable.ic_storage);
                mBinding.progressView.setColor(6);
                mBinding.getData().setBackground(getResources().getColor(R.color.storage_bg));
                if (!mBinding.getData().isNotifyBool()) {
                    mBinding.getData().setNotifyBool(true);
                }
                break;
            }
            case 12://放电状态
            {
                mBinding.getData().setStatusImgID(R.drawable.ic_discharge);
                mBinding.progressView.setColor(4);
                mBinding.getData().setBackground(getResources().getColor(R.color.discharge_bg));
                mBinding.getData().setNotifyBool(false);
                break;
            }
            case 13: {
                mBinding.getData().setStatusImgID(R.drawable.ic_discharge);
                mBinding.progressView.setColor(4);
                mBinding.getData().setBackground(getResources().getColor(R.color.discharge_bg));

                if (!mBinding.getData().isNotifyBool()) {
                    mBinding.getData().setNotifyBool(true);
                }
                break;
            }
            //破坏放电状态
            case 14: {
                mBinding.getData().setStatusImgID(R.drawable.ic_destroy);
                mBinding.progressView.setColor(5);
                mBinding.getData().setBackground(getResources().getColor(R.color.destroy_bg));

                mBinding.getData().setNotifyBool(false);
                break;
            }
            //破坏结束
            case 15: {
                mBinding.getData().setStatusImgID(R.drawable.ic_destroy);
                mBinding.progressView.setColor(5);
                mBinding.getData().setBackground(getResources().getColor(R.color.destroy_bg));
                if (!mBinding.getData().isNotifyBool()) {
                    mBinding.getData().setNotifyBool(true);
                }
                break;
            }
            // States 16 to 18 only clear the notify flag and keep the previous icon, colour and
            // background.
            case 16:
            case 17:
            case 18:
            {
                mBinding.getData().setNotifyBool(false);
                break;
            }
            // Any other state, for example 1 to 4 or above 18, gets the charging look with
            // progress colour 1.
            default: {
                mBinding.getData().setStatusImgID(R.drawable.ic_charge);
                mBinding.getData().setNotifyBool(false);
                mBinding.progressView.setColor(1);
                mBinding.getData().setBackground(getResources().getColor(R.color.charge_bg));
            }
        }

        //破坏状态UI
        if (mBinding.getData().getWorkStatus() == 14 || mBinding.getData().getWorkStatus() == 15) {
            // Destroy states show the hint and hide the voltage view, overriding linkUI;
            // updateData(ElectricResp) also stops rebuilding the list during them.
            mBinding.getData().setDestroyHintBool(true);
            mBinding.getData().setVoltageViewBool(false);
        } else {
            mBinding.getData().setDestroyHintBool(false);
        }

    }

    //升级OTA包
    private void upgradeOTA() {
        // LogUtil level 6 selects the release firmware index, any other level the test index.
        String url;
        switch (LogUtil.level) {
            case 6:
                url = "https://www.charger-vendor.example/ota/firmware.json";
                break;
            default:
                url = "https://www.charger-vendor.example/ota/firmwareTest.json";
                break;
        }
        // Starts the lookup for this model and reads the result 3 seconds later on the scheduler
        // thread; if getBleUpdateInfo returns null then, no prompt is shown and upgradeBleOTA is
        // not reached either.
        Downloader.getInstance().firmwareInfo(url, mScanItemsModel.deviceInfo.DeviceModel);
        mScheduledThreadPool.schedule(() -> {
            final DeviceUpdateDataAnalysis updateData = Downloader.getInstance().getBleUpdateInfo();
            // The result is handled on the UI thread because it builds dialogs and reads the
            // binding.
            runOnUiThread(() -> {
                if (updateData != null) {
                    try {
                        // The server version needs four dot-separated integers; a missing part or
                        // non-number throws when the comparison reaches it, and the catch ends the
                        // check with no prompt.
                        String[] strings = updateData.version.split("\\.");
                        boolean send;

                        send = mHardwareInfoResp.getAppMainVersion() < Integer.parseInt(strings[0])
                                || mHardwareInfoResp.getAppMainVersion() == 255
                                || (mHardwareInfoResp.getAppSubVersion() < Integer.parseInt(strings[1]) && mHardwareInfoResp.getAppMainVersion() <= Integer.parseInt(strings[0]))
                                || (mHardwareInfoResp.getAppMendVersion() < Integer.parseInt(strings[2]) && mHardwareInfoResp.getAppMainVersion() == Integer.parseInt(strings[0]) && mHardwareInfoResp.getAppSubVersion() == Integer.parseInt(strings[1]))
                                || (mHardwareInfoResp.getAppCompileVersion() < Integer.parseInt(strings[3]) && mHardwareInfoResp.getAppMainVersion() == Integer.parseInt(strings[0]) && mHardwareInfoResp.getAppSubVersion() == Integer.parseInt(strings[1]) && mHardwareInfoResp.getAppMendVersion() == Integer.parseInt(strings[2]));
                        // Level 1 forces the prompt whatever the versions.
                        if (LogUtil.level == 1) {   //Test
                            send = true;
                        }

                        String modelID = mScanItemsModel.getDeviceModelID() + "";
                        // This model ID also forces the prompt.
                        if (send || modelID.equals("81030000")) {

                            StringBuilder builder = new StringBuilder();
                            // Downloader.language picks the Chinese or English release notes; the
                            // body reads the prompt, then (current->new) versions, then the notes.
                            if (Downloader.language.equals("zh-CN")) {
                                builder.append(getResources().getString(R.string.firmware_update_prompt)).append("\r\n")
                                        .append("(").append(mBinding.getData().getAppVersion()).append("->").append(updateData.version).append(")").append("\r\n").append(updateData.information);
                            } else {
                                builder.append(getResources().getString(R.string.firmware_update_prompt)).append("\r\n")
                                        .append("(").append(mBinding.getData().getAppVersion()).append("->").append(updateData.version).append(")").append("\r\n").append(updateData.informationEn);
                            }

                            UniversalBuilder confirmBuilder = new UniversalBuilder()
                                    .setConfirmTitle(getResources().getString(R.string.upgrade_device_firmware))
                                    .setUniversalContent(builder.toString())
                                    .setLeftTextView(getResources().getString(R.string.cancel))
                                    .setRightTextView(getResources().getString(R.string.upgrade));

                            UniversalDialog confirmDialog = new UniversalDialog(this, confirmBuilder);
                            confirmDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                                @Override
                                public void onLeftClick() {
                                    // Cancel still goes on to the BLE-module check, as does the
                                    // no-update branch below.
                                    confirmDialog.dismiss();
                                    //查询蓝牙是否有包
                                    upgradeBleOTA();
                                }

                                @Override
                                public void onRightClick() {
                                    confirmDialog.dismiss();

                                    // The download goes to app-private storage; the Downloader
                                    // singleton keeps the path and file name that the parser reads
                                    // back.
                                    String filesDir = getFilesDir().getAbsolutePath();
                                    Downloader.getInstance().setStorePath(filesDir);

                                    final Downloader downloaderTmp = Downloader.getInstance();
                                    downloaderTmp.download(updateData.url);

                                    // The user cannot dismiss the wait dialog; only the timer
                                    // paths below close it.
                                    final ProgressDialog waitingDialog = new ProgressDialog(Air8Activity.this);
                                    waitingDialog.setMessage(getResources().getString(R.string.download_hint));
                                    waitingDialog.setIndeterminate(true);
                                    waitingDialog.setCancelable(false);
                                    waitingDialog.show();

                                    // Waits up to 15 s, checking once a second whether the
                                    // download is done; each tick shows the remaining whole
                                    // seconds, for example 14 for 14,500 ms left.
                                    countDownTimer = new CountDownTimer(15000, 1000) {
                                        // Guards the parse so a finished download is loaded once
                                        // although ticks keep firing until the timer is cancelled.
                                        boolean fileBool = true;

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            waitingDialog.setMessage(getResources().getString(R.string.download_hint) + "(" + millisUntilFinished / 1000 + ")");
                                            if (downloaderTmp.isDownloadBool() && fileBool) {
                                                fileBool = false;
                                                final FirmwareAnalysis firmwareAnalysis = new FirmwareAnalysis();
                                                // On success the timer is cancelled so onFinish
                                                // never runs; on failure a toast is shown and the
                                                // countdown runs on to onFinish.
                                                boolean loadOK = firmwareAnalysis.loadFirmware(downloaderTmp.getStorePath(), downloaderTmp.getFileName());
                                                if (loadOK) {
                                                    runOnUiThread(() -> {
                                                        if (countDownTimer != null) {
                                                            countDownTimer.cancel();
                                                            countDownTimer = null;
                                                        }
                                                        waitingDialog.dismiss();
                                                        // The dialog polls the link now (its otaDialogCallback's connection() starts this loop again).
                                                        mBleHandler.removeCallbacksAndMessages(null);
                                                        UpgradeOTADialog dialog = new UpgradeOTADialog();
                                                        dialog.setOTADialogCallback(Air8Activity.this);
                                                        dialog.show(getFragmentManager(), firmwareAnalysis);
                                                    });
                                                } else {
                                                    runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.firmware_error), Toast.LENGTH_LONG).show());
                                                }
                                            }
                                        }

                                        // Timeout or end after a failed parse: only the wait
                                        // dialog is closed.
                                        @Override
                                        public void onFinish() {
                                            if (countDownTimer != null) {
                                                countDownTimer.cancel();
                                                countDownTimer = null;
                                            }
                                            waitingDialog.dismiss();
                                            waitingDialog.dismiss();
                                        }
                                    };
                                    countDownTimer.start();
                                }
                            });
                            confirmDialog.show();
                        } else {
                            //查询蓝牙是否有包
                            upgradeBleOTA();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }, 3, TimeUnit.SECONDS);
    }

    //蓝牙OTA包，可自升级
    public void upgradeBleOTA() {
        // Same release/test choice as upgradeOTA, for the BLE-module index.
        String url;
        switch (LogUtil.level) {
            case 6:
                url = "https://www.charger-vendor.example/ota/ble.json";
                break;
            default:
                url = "https://www.charger-vendor.example/ota/bleTest.json";
                break;
        }

        // The lookup is keyed by the boot type from mBootInfoModel and the device; its answer is
        // read through the same getBleUpdateInfo getter as in upgradeOTA, after the same 3-second
        // wait.
        Downloader.getInstance().bleInfoForUpdate(url, mBleMessage.mBootInfoModel.getType(), mScanItemsModel.getDevice());

        mScheduledThreadPool.schedule(() -> {
            DeviceUpdateDataAnalysis updateData = Downloader.getInstance().getBleUpdateInfo();
            runOnUiThread(() -> {
                if (updateData != null) {
                    try {
                        String[] strings = updateData.version.split("\\.");  //最新蓝牙包
                        // Compares against the BLE version text shown by
                        // updateData(HardwareInfoResp); if it was never set or is not four
                        // integers, the parse throws and the catch skips the prompt.
                        String[] currentBleStrings = mBinding.getData().getBleVersion().split("\\.");   //当前蓝牙版本

                        boolean sendUpgrade;
                        // currentBleStrings  当前
                        // string  需要比较的最新包
                        sendUpgrade = Integer.parseInt(currentBleStrings[0]) < Integer.parseInt(strings[0])
                                || Integer.parseInt(currentBleStrings[0]) == 255
                                || (Integer.parseInt(currentBleStrings[1]) < Integer.parseInt(strings[1]) && Integer.parseInt(currentBleStrings[0]) <= Integer.parseInt(strings[0]))
                                || (Integer.parseInt(currentBleStrings[2]) < Integer.parseInt(strings[2]) && Integer.parseInt(currentBleStrings[0]) == Integer.parseInt(strings[0]) && Integer.parseInt(currentBleStrings[1]) == Integer.parseInt(strings[1]))
                                || (Integer.parseInt(currentBleStrings[3]) < Integer.parseInt(strings[3]) && Integer.parseInt(currentBleStrings[0]) == Integer.parseInt(strings[0]) && Integer.parseInt(currentBleStrings[1]) == Integer.parseInt(strings[1]) && Integer.parseInt(currentBleStrings[2]) == Integer.parseInt(strings[2]));
                        if (LogUtil.level == 1) {   //Test
                            sendUpgrade = true;
                        }

                        // With no newer package nothing is shown and no further check follows.
                        if (sendUpgrade) {
                            StringBuilder builder = new StringBuilder();
                            if (Downloader.language.equals("zh-CN")) {
                                builder.append(getResources().getString(R.string.firmware_update_prompt)).append("\r\n")
                                        .append("(").append(mBinding.getData().getBleVersion()).append("->").append(updateData.version).append(")").append("\r\n").append(updateData.information);
                            } else {
                                builder.append(getResources().getString(R.string.firmware_update_prompt)).append("\r\n")
                                        .append("(").append(mBinding.getData().getBleVersion()).append("->").append(updateData.version).append(")").append("\r\n").append(updateData.informationEn);
                            }
                            UniversalBuilder confirmBuilder = new UniversalBuilder()
                                    .setConfirmTitle(getResources().getString(R.string.upgrade_ble_firmware))
                                    .setUniversalContent(builder.toString())
                                    .setLeftTextView(getResources().getString(R.string.cancel))
                                    .setRightTextView(getResources().getString(R.string.upgrade));

                            UniversalDialog confirmDialog = new UniversalDialog(this, confirmBuilder);
                            confirmDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                                @Override
                                public void onLeftClick() {
                                    // Cancel only closes the prompt.
                                    confirmDialog.dismiss();
                                }

                                @Override
                                public void onRightClick() {
                                    confirmDialog.dismiss();
                                    //下载蓝牙升级包
                                    String dir = getFilesDir().getAbsolutePath();
                                    Downloader.getInstance().setStorePath(dir);

                                    final Downloader downloaderTmp = Downloader.getInstance();
                                    downloaderTmp.download(updateData.url);

                                    final ProgressDialog waitingDialog = new ProgressDialog(Air8Activity.this);
                                    waitingDialog.setMessage(getResources().getString(R.string.download_hint));
                                    waitingDialog.setIndeterminate(true);
                                    waitingDialog.setCancelable(false);
                                    waitingDialog.show();

                                    // Same wait pattern as the main firmware: 15 s, one check per
                                    // second, parse once.
                                    countDownTimer = new CountDownTimer(15000, 1000) {
                                        boolean fileBool = true;

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            waitingDialog.setMessage(getResources().getString(R.string.download_hint) + "(" + millisUntilFinished / 1000 + ")");
                                            LogUtil.e("TAG11111111111", "线程：" + Thread.currentThread().getName() + String.valueOf(updateData));
                                            if (downloaderTmp.isDownloadBool() && fileBool) {   //下载成功
                                                fileBool = false;
                                                final FirmwareBleAnalysis bleAnalysis = new FirmwareBleAnalysis();
                                                boolean loadOK;
                                                if (mBleMessage.mBootInfoModel.getType().equals("A")) {
                                                    loadOK = bleAnalysis.loadFirmware(downloaderTmp.getStorePath(), downloaderTmp.getFileName());
                                                } else {
                                                    loadOK = bleAnalysis.loadFirmware(downloaderTmp.getStorePath(), downloaderTmp.getFileName());
                                                }

                                                if (loadOK) {
                                                    // The BLE dialog opens only on a live link;
                                                    // otherwise a single recheck runs 2 s later on the
                                                    // scheduler thread and a still-missing link ends
                                                    // with an error toast. The countdown keeps running
                                                    // meanwhile, so its onFinish may close the wait
                                                    // dialog first.
                                                    if (mBleMessage.isConnected()) {

                                                        runOnUiThread(() -> {
                                                            if (countDownTimer != null) {
                                                                countDownTimer.cancel();
                                                                countDownTimer = null;
                                                            }
                                                            waitingDialog.dismiss();

                                                            UpgradeBleOTADialog dialog = new UpgradeBleOTADialog();
                                                            dialog.show(getFragmentManager(), bleAnalysis);

                                                        });
                                                    } else {
                                                        //蓝牙未连接，2秒后再检查一次
                                                        mScheduledThreadPool.schedule(() -> {
                                                            if (mBleMessage.isConnected()) {

                                                                runOnUiThread(() -> {
                                                                    if (countDownTimer != null) {
                                                                        countDownTimer.cancel();
                                                                        countDownTimer = null;
                                                                    }
                                                                    waitingDialog.dismiss();
                                                                    UpgradeBleOTADialog dialog = new UpgradeBleOTADialog();
                                                                    dialog.show(getFragmentManager(), bleAnalysis);
                                                                });

                                                            } else {
                                                                runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.firmware_error), Toast.LENGTH_LONG).show());
                                                            }
                                                        }, 2, TimeUnit.SECONDS);
                                                    }
                                                } else {
                                                    // A parse failure shows a toast; the countdown then
                                                    // runs out and onFinish closes the wait dialog.
                                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.firmware_error), Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            if (countDownTimer != null) {
                                                countDownTimer.cancel();
                                                countDownTimer = null;
                                            }
                                            waitingDialog.dismiss();
                                        }
                                    };
                                    countDownTimer.start();
                                }
                            });
                            confirmDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }, 3, TimeUnit.SECONDS);

    }

    /**
     * 释放资源
     */
    @Override
    public void finish() {
        // The screen closes first, then the link is dropped, polling stopped and the binding
        // released; onCreate's catch can call this before initUI has run, which the null checks
        // cover.
        super.finish();
        // Disconnects only when a GATT connection exists.
        if (mBleMessage.mBluetoothGatt != null) {
            mBleMessage.disConnectDevice();
        }
        // Removing messages and dropping the handler ends the 90 ms loop; a later connection()
        // would create a fresh one.
        if (mBleHandler != null) {
            mBleHandler.removeCallbacksAndMessages(null);
            mBleHandler = null;
        }
        mVoltageAdapter = null;
        mScanItemsModel = null;
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBleHandler != null) {
            mBleHandler.removeCallbacksAndMessages(null);
            mBleHandler = null;
        }
        // shutdown stops the scheduler from accepting new tasks such as the delayed update checks.
        if (mScheduledThreadPool != null) {
            mScheduledThreadPool.shutdown();
            mScheduledThreadPool = null;
        }
        new Thread(() -> {
            try {
                Thread.sleep(1);
                mBinding.unbind();
                mBinding = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 点击事件
     */
    public class Presenter {

        //返回上一页面
        public void onClickBackItem(View view) {
            // Presenter methods are the click targets bound through setPresenter in onCreate; back
            // goes through finish, so the link is disconnected too.
            Air8Activity.this.finish();
        }

        //校准触摸屏
        public void onClickSettingsItem(View view) {
            setVibrator();

            // Asks for confirmation before touch calibration; the dialog has no body text.
            UniversalBuilder confirmBuilder = new UniversalBuilder()
                    .setConfirmTitle(getResources().getString(R.string.calibration_hint))
                    .setUniversalContent("")
                    .setLeftTextView(getResources().getString(R.string.cancel))
                    .setRightTextView(getResources().getString(R.string.calibration));

            UniversalDialog confirmDialog = new UniversalDialog(Air8Activity.this, confirmBuilder);
            confirmDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                @Override
                public void onLeftClick() {
                    confirmDialog.dismiss();
                }

                @Override
                public void onRightClick() {
                    // The calibration request is assembled into a packet and written directly
                    // through WriteAF01 rather than queued.
                    PacketBase.PackSend packSend = PacketBase.assemblePackSend(new VerifyTouchReq());
                    mBleMessage.currentDevice.WriteAF01(packSend);
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        }

        //发送任务指令
        public void onClickTaskItem(View view) {
            // No task is sent while idle.
            if (mBinding.getData().getWorkStatus() == 0) {
                return;
            }

            // Echoes the last reported battery type, cells, link type, work current and full
            // voltage on channel 0 with task type 3.
            WorkTasksReq tasksReq = new WorkTasksReq();
            tasksReq.setChannelId(0);
            tasksReq.setBatteryType(mBinding.getData().getBatteryType());
            tasksReq.setCells(mBinding.getData().getCells());
            tasksReq.setLinkingType(mBinding.getData().getLinkType());
            tasksReq.setWorkCurrent(mBinding.getData().getWorkCurrent());
            tasksReq.setFullChangedVolt(mBinding.getData().getFullVoltage());
            tasksReq.setTaskType(3);
            // Queued as a user command on the link; bindData clears this queue, so a rebind before
            // it goes out drops it.
            mBleMessage.putPackBaseUser(tasksReq);
        }

    }
}
