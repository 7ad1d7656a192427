/*
 * Runs a monitoring screen for a two-channel charger over BLE and offers firmware upgrades for it.
 * bindData puts state, electric and IR requests for channels 0 and 1 into the shared BleMessage
 * singleton. connection then starts a handler loop that sends the next packet every 90 ms and
 * passes the first decoded response to one of the updateData overloads. Those overloads write into
 * the bound models: CHViewModel for separate channels and Data for parallel mode. workStatusUI and
 * linkUI turn state changes into icons, colours and visibility flags. The first main hardware-info
 * response starts upgradeOTA, which can chain into upgradeBleOTA; bindData must run before
 * connection because connection reads the device that bindData stores.
 */
package com.belbefen.isdlink.device.charger.k4;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;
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
import com.belbefen.isdlink.ble.packet.universals.WorkTasksReq;
import com.belbefen.isdlink.databinding.ActivityK4Binding;
import com.belbefen.isdlink.device.charger.air8.adapter.VoltageAdapter;
import com.belbefen.isdlink.device.charger.air8.model.Data;
import com.belbefen.isdlink.device.charger.k4.model.CHViewModel;
import com.belbefen.isdlink.device.util.BaseActivity;
import com.belbefen.isdlink.net.Downloader;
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

public class K4Activity extends BaseActivity implements OTADialogCallback {
    /**
     * Layout binding that carries the Presenter, the per-channel CHViewModel and the parallel Data
     * model. Every update method reaches the models through it. finish unbinds it and sets it to
     * null, and the poll loop checks for null before it sets the wait flag.
     */
    private ActivityK4Binding mBinding;

    /**
     * Device picked on the scan screen, copied from mCurrentDeviceInfo in bindData. connection
     * needs its MAC and UUID to open a link, and both upgrade methods read its model and device
     * name for the server queries.
     */
    private ScanItemsModel mScanItemsModel = null;

    /**
     * The three adapters each render one list of cell rows: channel 1, channel 2 and parallel
     * mode. updateData(ElectricResp) rebuilds a list and passes it to the matching adapter's
     * setData. finish sets all three to null.
     */
    private VoltageAdapter mCH1VoltageAdapter = null;
    private VoltageAdapter mCH2VoltageAdapter = null;
    private VoltageAdapter mParallelVoltageAdapter = null;

    /**
     * Last main (non-BLE) hardware-info response. The scheduled version check in upgradeOTA
     * compares its four app-version numbers against the server's version string. It is stored
     * before upgradeOTA is first called, so it is set by the time that check runs.
     */
    private HardwareInfoResp mHardwareInfoResp;
    /**
     * Process-wide BLE message singleton. It holds the GATT link, the periodic request list, the
     * once-only request map and the user request list that the task buttons add to.
     */
    private final BleMessage mBleMessage = BleMessage.getInstance();

    /**
     * Makes sure the main hardware-info response triggers the upgrade check at most once for this
     * activity. bindData does not reset it, so re-running bindData from the OTA callback does not
     * prompt again.
     */
    private boolean upgradeHintBool = false;

    /**
     * Ten-second download watch, shared by the device and BLE upgrade paths. Whichever path
     * finishes first (firmware loaded or time up) cancels it and sets it to null, so the null
     * checks in both paths avoid a second cancel.
     */
    private CountDownTimer countDownTimer;

    /**
     * Called back by UpgradeOTADialog. Mode 0 rebuilds the periodic request list and then restarts
     * the poll loop. Any other mode restarts the loop without rebuilding the list, then runs the
     * device firmware check again, which fires three seconds later.
     */
    @Override
    public void otaDialogCallback(int mode) {
        switch (mode) {
            case 0:
                bindData();
                connection();
                return;
            default:
                connection();
                upgradeOTA();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and its three variables must exist before the try block, because bindData
        // and initUI read the view models through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_k4);
        mBinding.setPresenter(new Presenter());
        mBinding.setChViewModel(new CHViewModel());
        mBinding.setParallelViewModel(new Data());

        // Order matters here. bindData stores the device that connection checks, and initUI
        // creates the adapters that the response handlers feed. Any exception during setup closes
        // the screen.
        try {
            bindData();
            initUI();
            connection();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    private void initUI() {
        //获取当前UI界面的decorView
        View decorView = getWindow().getDecorView();
        // 系统UI可见性标志
        decorView.setSystemUiVisibility(134225920);
        // Status bar takes the toolbar colour with no translucency, so it matches the header drawn
        // by this layout.
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.air8_toolbar));

        // Title is the device name alone when the user name is empty. Otherwise the user name
        // follows it in full-width brackets, for example "K4（Garage）". A null user name would
        // throw here, and onCreate would then close the screen.
        if (mCurrentDeviceInfo.getUserName().equals("")) {
            mBinding.getChViewModel().setName(mCurrentDeviceInfo.deviceInfo.Device);
        } else {
            mBinding.getChViewModel().setName(mCurrentDeviceInfo.deviceInfo.Device + "（" + mCurrentDeviceInfo.getUserName() + "）");
        }

        // Each adapter is built over the list currently held by its model. Later updates replace
        // that list through setData instead of changing it in place, so the adapter and model are
        // kept in step by hand.
        mCH1VoltageAdapter = new VoltageAdapter(this, mBinding.getChViewModel().getVoltageIRListCH1());
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        mBinding.ch1RecyclerView.setLayoutManager(layoutManager1);
        mBinding.ch1RecyclerView.setAdapter(mCH1VoltageAdapter);

        mCH2VoltageAdapter = new VoltageAdapter(this, mBinding.getChViewModel().getVoltageIRListCH2());
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        mBinding.ch2RecyclerView.setLayoutManager(layoutManager2);
        mBinding.ch2RecyclerView.setAdapter(mCH2VoltageAdapter);

        mParallelVoltageAdapter = new VoltageAdapter(this, mBinding.getParallelViewModel().getVoltageIRList());
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        mBinding.parallelRecyclerView.setLayoutManager(layoutManager3);
        mBinding.parallelRecyclerView.setAdapter(mParallelVoltageAdapter);

        // Starts both channels in the standby look until the first state responses arrive.
        standbyUI();
    }

    /**
     * Puts both channels into the idle look: spinner on, not-connected image, zero current, time
     * and capacity, and "--" chemistry. It writes only to CHViewModel; the parallel model keeps
     * whatever values it already had.
     */
    public void standbyUI() {
        mBinding.getChViewModel().setWaitImgBool(true);
        mBinding.getChViewModel().setNotConnectedImgIDCH1(R.drawable.ic_not_connected);
        mBinding.getChViewModel().setBackgroundCH1(getResources().getColor(R.color.standby_bg));
        mBinding.getChViewModel().setNotConnectedImgBoolCH1(true);
        mBinding.getChViewModel().setCurrentCH1("0.0A");
        mBinding.getChViewModel().setTimeCH1("00:00:00");
        mBinding.getChViewModel().setChemistryCH1("--");
        mBinding.getChViewModel().setCapacityCH1("0mAh");

        // Alpha 80 of 255 dims the channel task button. updateData raises it to 255 while the
        // channel reports a nonzero work state.
        mBinding.taskCh1IB.getBackground().setAlpha(80);

        mBinding.getChViewModel().setNotConnectedImgIDCH2(R.drawable.ic_not_connected);
        mBinding.getChViewModel().setBackgroundCH2(getResources().getColor(R.color.standby_bg));
        mBinding.getChViewModel().setNotConnectedImgBoolCH2(true);
        mBinding.getChViewModel().setCurrentCH2("0.0A");
        mBinding.getChViewModel().setTimeCH2("00:00:00");
        mBinding.getChViewModel().setChemistryCH2("--");
        mBinding.getChViewModel().setCapacityCH2("0mAh");

        mBinding.taskCh2IB.getBackground().setAlpha(80);
    }

    private void bindData() {
        // connection and the upgrade methods read the device from this field, so it has to be set
        // before connection is called.
        mScanItemsModel = mCurrentDeviceInfo;

        // Clears the singleton's once-only map and both request lists, so that requests queued by
        // earlier use of BleMessage are not sent from this screen.
        mBleMessage.initOnceOnlyCmdMap();
        mBleMessage.clearPackCmdUserList();
        mBleMessage.clearCmdList();

        // Six periodic requests go in: a work-state request for each channel, then an electric
        // request and an IR request for channel 0, then the same pair for channel 1. Each response
        // type is dispatched to its own updateData overload.
        ChargerWorkStateReq chargerWorkStateReq0 = new ChargerWorkStateReq();
        chargerWorkStateReq0.setChannelId(0);
        mBleMessage.mPackCmdList.add(chargerWorkStateReq0);

        ChargerWorkStateReq chargerWorkStateReq1 = new ChargerWorkStateReq();
        chargerWorkStateReq1.setChannelId(1);
        mBleMessage.mPackCmdList.add(chargerWorkStateReq1);

        ElectricReq electricReq0 = new ElectricReq();
        electricReq0.setChannelId(0);
        mBleMessage.mPackCmdList.add(electricReq0);

        IRReq ir0OnceReq = new IRReq();
        ir0OnceReq.setChannelId(0);
        mBleMessage.mPackCmdList.add(ir0OnceReq);

        ElectricReq electricReq1 = new ElectricReq();
        electricReq1.setChannelId(1);
        mBleMessage.mPackCmdList.add(electricReq1);

        IRReq ir1OnceReq = new IRReq();
        ir1OnceReq.setChannelId(1);
        mBleMessage.mPackCmdList.add(ir1OnceReq);

        // Separate-channel mode is assumed until a work-state response reports parallel operation.
        mBinding.getChViewModel().setParallelBool(false);
    }

    public void connection() {
        // An existing GATT connection is reused as it is. A device is only needed, and set, when
        // no link exists yet.
        if (mBleMessage.mBluetoothGatt == null) {
            // Without a device the screen closes and nothing below runs.
            if (mScanItemsModel == null || mScanItemsModel.getMac() == null || mScanItemsModel.getUuid() == null) {
                finish();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.failed_device), Toast.LENGTH_LONG).show();
                return;
            } else {
                // Wraps the scanned MAC and UUID so that startCommConn has a target to connect to.
                mBleMessage.setCurrentDevice(new MyBluetoothDevice(mScanItemsModel.getMac(), mScanItemsModel.getUuid()));
            }

        }
        // A fixed device ID is set before each communication start.
        mBleMessage.setDeviceID("00000000");
        mBleMessage.startCommConn();

        // The handler and its callback are created once and kept across later calls, for example
        // from otaDialogCallback, so the loop state survives restarts.
        if (mBleHandler == null) {
            mBleHandler = new SafeHandler(this);
            mBleHandlerInterface = new SafeHandler.HandleMessageInterface() {
                // Reused buffer for the packets that bleDo decodes on each tick. It is cleared
                // before every call so that only this tick's responses are seen.
                final List<PacketBase> packetBaseList = new ArrayList<>();

                @Override
                public void handle(AppCompatActivity activity, Message msg) {
                    try {
                        // Each tick takes the next outgoing packet and hands it to bleDo, which
                        // fills packetBaseList and returns the link state.
                        PacketBase packetBase = mBleMessage.getNextPack();
                        packetBaseList.clear();
                        BleMessage.BleState state = mBleMessage.bleDo(packetBase, packetBaseList);
                        // A changed binding only shows a toast; the loop keeps running.
                        if (BleMessage.BleState.BIND_INFO_CHANGED == state) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.the_binding_is_invalid), Toast.LENGTH_LONG).show();
                        }

                        if (mBinding != null) {
                            // The waiting spinner stays visible in every state except
                            // COMMUNICATION, for example while connecting.
                            mBinding.getChViewModel().setWaitImgBool(BleMessage.BleState.COMMUNICATION != state);
                        }

                        // Only the first decoded packet is looked at. Each recognised response
                        // type is cleared from BleMessage's read buffer after its update; an
                        // unrecognised first packet is left there.
                        if (!packetBaseList.isEmpty()) {
                            PacketBase packetBase1 = packetBaseList.get(0);

                            if (packetBase1 instanceof HardwareInfoResp) {
                                updateData((HardwareInfoResp) packetBase1);
                                mBleMessage.clearPackBaseRead();

                            } else if (packetBase1 instanceof ChargerWorkStateResp) {
                                updateData((ChargerWorkStateResp) packetBase1);
                                mBleMessage.clearPackBaseRead();

                            } else if (packetBase1 instanceof ElectricResp) {
                                ElectricResp resp = (ElectricResp) packetBase1;
                                updateData(resp);
                                mBleMessage.clearPackBaseRead();

                            } else if (packetBase1 instanceof IRResp) {
                                IRResp resp = (IRResp) packetBase1;
                                updateData(resp);
                                mBleMessage.clearPackBaseRead();
                            }
                        }
                    } catch (Exception e) {
                        // A failure anywhere in the tick, such as an index error while building
                        // cell rows, shows a toast but does not stop the loop, because the
                        // reschedule below runs after the catch.
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.failed_device), Toast.LENGTH_LONG).show();
                    }
                    // Re-posts itself 90 ms later, so polling continues until something removes
                    // the handler's messages. That happens in onDestroy and just before the device
                    // OTA dialog opens.
                    Message message = Message.obtain(mBleHandler);
                    mBleHandler.sendMessageDelayed(message, 90);
                }
            };

        }

        // Pending messages are removed before the new one is sent. Without this, calling
        // connection again would run two loops at once and double the polling rate.
        mBleHandler.setHandlerInterface(mBleHandlerInterface);
        mBleHandler.removeCallbacksAndMessages(null);
        Message message = Message.obtain(mBleHandler);
        mBleHandler.sendMessage(message);
    }

    public void updateData(HardwareInfoResp resp) {
        if (resp.isBleBool()) {
            mBinding.getChViewModel().setBleVersion(resp.getBleMainHardwareVersion() + "." + resp.getBleSubHardwareVersion() + "." + resp.getBleMainSoftwareVersion() + "." + resp.getBleSubSoftwareVersion());
            // After the BLE version arrives, a once-only request for the main hardware info is
            // stored under key 0x00E1. A two-byte command is then written directly to the FEE1
            // characteristic.
            HardwareInfoReq mHardwareInfoReq = new HardwareInfoReq();
            mHardwareInfoReq.setBleBool(false);
            mBleMessage.putOnceOnlyCmdMap(0x00E1, mHardwareInfoReq);
            byte[] bytes = new byte[]{(byte) 0x84, (byte) 0x12};
            mBleMessage.currentDevice.writeFEE1(bytes);
        } else {
            // Main hardware, boot and app versions are each shown as four dotted numbers. The app
            // version string is also shown as the "from" version in the device upgrade prompt.
            mBinding.getChViewModel().setHardwareVersion(resp.getMainHardwareVersion() + "." + resp.getSubHardwareVersion() + "." + resp.getMainSoftwareVersion() + "." + resp.getSubSoftwareVersion());
            mBinding.getChViewModel().setBootVersion(resp.getBootMainVersion() + "." + resp.getBootSubVersion() + "." + resp.getBootMendVersion() + "." + resp.getBootCompileVersion());
            mBinding.getChViewModel().setAppVersion(resp.getAppMainVersion() + "." + resp.getAppSubVersion() + "." + resp.getAppMendVersion() + "." + resp.getAppCompileVersion());

            // Must be set before upgradeOTA runs, because its delayed task compares against this
            // object's app-version fields.
            mHardwareInfoResp = resp;

            if (!upgradeHintBool) {
                upgradeHintBool = true;
                upgradeOTA();
            }
        }
    }

    public void updateData(ChargerWorkStateResp resp) {
        // Every work-state response decides the mode. The parallel flag is overwritten by
        // whichever channel reported last, and it selects which model the electric and IR updates
        // write to.
        mBinding.getChViewModel().setParallelBool(resp.getParallelState());
        if (!resp.getParallelState()) {
            // Channel 0 updates the CH1 fields, and any other channel ID updates the CH2 fields.
            // The values saved here (cells, current, full voltage, battery type, link type) are
            // what the task buttons send back in a WorkTasksReq.
            if (resp.getChannelId() == 0) {
                mBinding.getChViewModel().setCellsCH1(resp.getUnitSerialsNum());
                mBinding.getChViewModel().setCapacityCH1(resp.getCapacityDone() + "mAh");
                mBinding.getChViewModel().setChemistryCH1(mBinding.getChViewModel().getType(resp.getBatteryType(), resp.getUnitSerialsNum()));
                mBinding.getChViewModel().setWorkCurrentCH1(resp.getWorkCurrent());
                mBinding.getChViewModel().setFullVoltageCH1(resp.getFullChargedVolt());
                mBinding.getChViewModel().setBatteryTypeCH1(resp.getBatteryType());
                mBinding.getChViewModel().setProgressIntCH1(resp.getCapacityPercentage());

                // Work period comes in milliseconds and is shown as hh:mm:ss. For example, 3723500
                // ms becomes 3723 s, which gives 3723/3600 = 1 hour, 3723%3600/60 = 2 minutes and
                // 3723%60 = 3 seconds, so "01:02:03". Hours do not wrap, so 100 hours shows as
                // "100".
                int period = (int) resp.getWorkPeriod();//毫秒
                // A zero work state dims the task button and resets the clock. The percentage text
                // and ring keep their last values, because they are only updated while working.
                if (resp.getWorkState() != 0) {
                    mBinding.taskCh1IB.getBackground().setAlpha(255);
                    mBinding.getChViewModel().setProgressCH1(resp.getCapacityPercentage() + "%");//传入进度
                    mBinding.ch1ProgressView.setPercent(resp.getCapacityPercentage());//传入进度
                    period = period / 1000;//s
                    String hour = String.format(Locale.getDefault(), "%02d", period / 3600);//时
                    String minute = String.format(Locale.getDefault(), "%02d", period % 3600 / 60);//分
                    String seconds = String.format(Locale.getDefault(), "%02d", (period % 60));//秒
                    mBinding.getChViewModel().setTimeCH1(hour + ":" + minute + ":" + seconds);
                } else {
                    mBinding.taskCh1IB.getBackground().setAlpha(80);
                    mBinding.getChViewModel().setTimeCH1("00:00:00");
                }

                // workStatusUI runs only when the status changes. It sets the notify flag and
                // colours, which would otherwise be reset on every 90 ms poll. It also calls
                // linkUI itself.
                if (mBinding.getChViewModel().getWorkStatusCH1() != resp.getWorkState()) {
                    mBinding.getChViewModel().setWorkStatusCH1(resp.getWorkState());
                    workStatusUI(0);
                }

                // Visibility is recomputed only when the link type changes. The link type is
                // logged for debugging.
                if (resp.getLinkType() != mBinding.getChViewModel().getLinkTypeCH1()) {
                    mBinding.getChViewModel().setLinkTypeCH1(resp.getLinkType());
                    LogUtil.d("getLinkType()", String.valueOf(mBinding.getChViewModel().getLinkTypeCH1()));

                    linkUI(0);
                }
            } else {
                // Same handling as channel 0, written to the CH2 fields and the channel 2 views.
                // The same hh:mm:ss conversion applies to the period.
                mBinding.getChViewModel().setCellsCH2(resp.getUnitSerialsNum());
                mBinding.getChViewModel().setCapacityCH2(resp.getCapacityDone() + "mAh");
                mBinding.getChViewModel().setChemistryCH2(mBinding.getChViewModel().getType(resp.getBatteryType(), resp.getUnitSerialsNum()));
                mBinding.getChViewModel().setWorkCurrentCH2(resp.getWorkCurrent());
                mBinding.getChViewModel().setFullVoltageCH2(resp.getFullChargedVolt());
                mBinding.getChViewModel().setBatteryTypeCH2(resp.getBatteryType());
                mBinding.getChViewModel().setProgressIntCH2(resp.getCapacityPercentage());

                int period = (int) resp.getWorkPeriod();
                if (resp.getWorkState() != 0) {
                    mBinding.taskCh2IB.getBackground().setAlpha(255);
                    mBinding.getChViewModel().setProgressCH2(resp.getCapacityPercentage() + "%");//传入进度
                    mBinding.ch2ProgressView.setPercent(resp.getCapacityPercentage());//传入进度
                    period = period / 1000;//s
                    String hour = String.format(Locale.getDefault(), "%02d", period / 3600);//时
                    String minute = String.format(Locale.getDefault(), "%02d", period % 3600 / 60);//分
                    String seconds = String.format(Locale.getDefault(), "%02d", (period % 60));//秒
                    mBinding.getChViewModel().setTimeCH2(hour + ":" + minute + ":" + seconds);
                } else {
                    mBinding.taskCh2IB.getBackground().setAlpha(80);
                    mBinding.getChViewModel().setTimeCH2("00:00:00");
                }

                if (mBinding.getChViewModel().getWorkStatusCH2() != resp.getWorkState()) {
                    mBinding.getChViewModel().setWorkStatusCH2(resp.getWorkState());
                    workStatusUI(1);
                }

                if (resp.getLinkType() != mBinding.getChViewModel().getLinkTypeCH2()) {
                    mBinding.getChViewModel().setLinkTypeCH2(resp.getLinkType());
                    LogUtil.d("getLinkType()", String.valueOf(mBinding.getChViewModel().getLinkTypeCH2()));

                    linkUI(1);
                }
            }
        } else {
            // In parallel mode only a working channel updates the shared parallel model.
            // parallelCH records which channel that was, and the electric and IR updates and the
            // parallel task button use it.
            if (resp.getWorkState() != 0) {
                mBinding.getChViewModel().setParallelCH(resp.getChannelId());
                mBinding.getParallelViewModel().setCells(resp.getUnitSerialsNum());
                mBinding.getParallelViewModel().setCapacity(resp.getCapacityDone() + "mAh");
                mBinding.getParallelViewModel().setChemistry(mBinding.getParallelViewModel().getType(resp.getBatteryType(), resp.getUnitSerialsNum()));
                mBinding.getParallelViewModel().setWorkCurrent(resp.getWorkCurrent());
                mBinding.getParallelViewModel().setFullVoltage(resp.getFullChargedVolt());
                mBinding.getParallelViewModel().setBatteryType(resp.getBatteryType());
                mBinding.getParallelViewModel().setLinkType(resp.getLinkType());
                mBinding.getParallelViewModel().setProgressInt(resp.getCapacityPercentage());

                // Same millisecond-to-hh:mm:ss conversion as for the separate channels, written to
                // the parallel model.
                int period = (int) resp.getWorkPeriod();
                if (resp.getWorkState() != 0) {
                    mBinding.taskPIB.getBackground().setAlpha(255);
                    mBinding.getParallelViewModel().setProgress(resp.getCapacityPercentage() + "%");//传入进度
                    mBinding.progressView.setPercent(resp.getCapacityPercentage());//传入进度
                    period = period / 1000;//s
                    String hour = String.format(Locale.getDefault(), "%02d", period / 3600);//时
                    String minute = String.format(Locale.getDefault(), "%02d", period % 3600 / 60);//分
                    String seconds = String.format(Locale.getDefault(), "%02d", (period % 60));//秒
                    mBinding.getParallelViewModel().setTime(hour + ":" + minute + ":" + seconds);
                } else {
                    mBinding.taskPIB.getBackground().setAlpha(80);
                    mBinding.getParallelViewModel().setTime("00:00:00");
                }

                // The parallel status look is redrawn only on a change, by the overload that takes
                // no channel argument.
                if (mBinding.getParallelViewModel().getWorkStatus() != resp.getWorkState()) {
                    mBinding.getParallelViewModel().setWorkStatus(resp.getWorkState());
                    workStatusUI();
                }
            }
        }
    }

    /**
     * Current and voltage are divided by 1000 before formatting, for example 2350 becomes 2.35 and
     * then "…A". In parallel mode only packets from parallelCH are used. Otherwise channel 0 goes
     * to CH1 and every other channel goes to CH2.
     */
    public void updateData(ElectricResp resp) {
        //并联
        if (mBinding.getChViewModel().getParallelBool()) {
            if (mBinding.getChViewModel().getParallelCH() == resp.getChannelId()) {
                String current = MathUtil.current.format(((double) resp.getChargingCurrent() / 1000)) + "A";
                mBinding.getParallelViewModel().setCurrent(current);

                String voltage = MathUtil.voltage.format((double) resp.getOutputVoltage() / 1000) + "V";
                mBinding.getParallelViewModel().setVoltage(voltage);

                // The cell list is built only when the first cell voltage is nonzero and the
                // status is not 14 or 15. workStatusUI also hides the list for 14 and 15.
                if (resp.getCellVoltageList().get(0) != 0 && mBinding.getParallelViewModel().getWorkStatus() != 14 && mBinding.getParallelViewModel().getWorkStatus() != 15) {
                    mBinding.getParallelViewModel().setVoltageViewBool(true);

                    // While working, rows pair voltage with IR under three conditions: IR values
                    // exist, the first IR value is not 65535, and either new IR data has been
                    // flagged (VIBool, set by updateData(IRResp)) or the output voltage differs
                    // from the stored one. Otherwise rows show voltage only, and only when the
                    // output voltage changed.
                    if (mBinding.getParallelViewModel().getWorkStatus() != 0) {
                        if (!mBinding.getParallelViewModel().getIRList().isEmpty() && mBinding.getParallelViewModel().getIRList().get(0) != 65535 && (mBinding.getParallelViewModel().isVIBool() || mBinding.getParallelViewModel().getVoltageSum() != resp.getOutputVoltage())) {

                            // The stored output voltage is the change detector. If a poll reports
                            // the same value as last time and no IR flag is set, nothing is
                            // rebuilt.
                            mBinding.getParallelViewModel().setVoltageSum(resp.getOutputVoltage());
                            mBinding.getParallelViewModel().getVoltageIRList().clear();

                            List<String> voltageIRList0 = new ArrayList<>();
                            // Reads one entry per cell from both the cell-voltage list and the IR
                            // list. If either list is shorter than the cell count, this throws,
                            // and the poll loop's catch shows a toast.
                            for (int j = 0; j < mBinding.getParallelViewModel().getCells(); j++) {
                                // A row pairs a cell voltage divided by 1000 with an IR value
                                // divided by 10. For example, 3712 and 125 become 3.712 and 12.5
                                // before formatting, giving a row of the form "…V / …mΩ".
                                String voltage1 = MathUtil.voltage.format((double) resp.getCellVoltageList().get(j) / 1000) + "V" + " / " + MathUtil.voltage.format((double) mBinding.getParallelViewModel().getIRList().get(j) / 10) + "mΩ";

                                voltageIRList0.add(voltage1);
                            }
                            // The model's list and the adapter's data are replaced together,
                            // because the adapter was built over the model's earlier list.
                            mBinding.getParallelViewModel().setVoltageIRList(voltageIRList0);
                            mParallelVoltageAdapter.setData(voltageIRList0);
                        } else if (mBinding.getParallelViewModel().getVoltageSum() != resp.getOutputVoltage()) {

                            mBinding.getParallelViewModel().setVoltageSum(resp.getOutputVoltage());
                            mBinding.getParallelViewModel().getVoltageIRList().clear();

                            List<String> voltageIRList0 = new ArrayList<>();
                            for (int j = 0; j < mBinding.getParallelViewModel().getCells(); j++) {
                                String voltage1 = MathUtil.voltage.format((double) resp.getCellVoltageList().get(j) / 1000) + "V";
                                voltageIRList0.add(voltage1);
                            }
                            mBinding.getParallelViewModel().setVoltageIRList(voltageIRList0);
                            mParallelVoltageAdapter.setData(voltageIRList0);
                        }
                    } else {
                        // In standby the rows show voltages only. They are rebuilt only when the
                        // output voltage moves.
                        if (mBinding.getParallelViewModel().getVoltageSum() != resp.getOutputVoltage()) {
                            mBinding.getParallelViewModel().setVoltageSum(resp.getOutputVoltage());
                            mBinding.getParallelViewModel().getVoltageIRList().clear();
                            List<String> voltageIRList0 = new ArrayList<>();
                            for (int j = 0; j < mBinding.getParallelViewModel().getCells(); j++) {
                                String voltage1 = MathUtil.voltage.format((double) resp.getCellVoltageList().get(j) / 1000) + "V";
                                voltageIRList0.add(voltage1);
                            }
                            mBinding.getParallelViewModel().setVoltageIRList(voltageIRList0);
                            mParallelVoltageAdapter.setData(voltageIRList0);
                        }
                    }
                }
            }
        } else {
            if (resp.getChannelId() == 0) {
                // Channel 0 in separate mode. The logic matches the parallel branch but uses the
                // CH1 fields and adapter.
                String current = MathUtil.current.format((double) resp.getChargingCurrent() / 1000) + "A";
                mBinding.getChViewModel().setCurrentCH1(current);

                String voltage = MathUtil.voltage.format((double) resp.getOutputVoltage() / 1000) + "V";
                mBinding.getChViewModel().setVoltageCH1(voltage);

                // The same nonzero-first-cell and status 14/15 rules control whether CH1 shows its
                // cell list.
                if (resp.getCellVoltageList().get(0) != 0 && mBinding.getChViewModel().getWorkStatusCH1() != 14 && mBinding.getChViewModel().getWorkStatusCH1() != 15) {
                    mBinding.getChViewModel().setVoltageViewBoolCH1(true);
                    LogUtil.d("getWorkStatusCH1", String.valueOf(mBinding.getChViewModel().getWorkStatusCH1()));

                    if (mBinding.getChViewModel().getWorkStatusCH1() != 0) {
                        // Rows for CH1 pair voltage with IR under the same conditions as the
                        // parallel branch. Each IR value is logged as the rows are built.
                        if (!mBinding.getChViewModel().getIRListCH1().isEmpty() && mBinding.getChViewModel().getIRListCH1().get(0) != 65535 && (mBinding.getChViewModel().isVIBoolCH1() || mBinding.getChViewModel().getVoltageSumCH1() != resp.getOutputVoltage())) {
                            mBinding.getChViewModel().setVoltageSumCH1(resp.getOutputVoltage());
                            mBinding.getChViewModel().getVoltageIRListCH1().clear();

                            List<String> voltageIRListCH1 = new ArrayList<>();
                            for (int j = 0; j < mBinding.getChViewModel().getCellsCH1(); j++) {
                                LogUtil.d("getIRListCH1", String.valueOf(mBinding.getChViewModel().getIRListCH1().get(j)));
                                String voltage1 = MathUtil.voltage.format((double) resp.getCellVoltageList().get(j) / 1000) + "V" + " / " + MathUtil.voltage.format((double) mBinding.getChViewModel().getIRListCH1().get(j) / 10) + "mΩ";

                                voltageIRListCH1.add(voltage1);
                            }
                            mBinding.getChViewModel().setVoltageIRListCH1(voltageIRListCH1);
                            mCH1VoltageAdapter.setData(voltageIRListCH1);
                        } else if (mBinding.getChViewModel().getVoltageSumCH1() != resp.getOutputVoltage()) {

                            // Voltage-only rows for a working CH1 that has no usable IR data,
                            // rebuilt only on an output-voltage change.
                            mBinding.getChViewModel().setVoltageSumCH1(resp.getOutputVoltage());
                            mBinding.getChViewModel().getVoltageIRListCH1().clear();

                            List<String> voltageIRListCH1 = new ArrayList<>();
                            for (int j = 0; j < mBinding.getChViewModel().getCellsCH1(); j++) {
                                String voltage1 = MathUtil.voltage.format((double) resp.getCellVoltageList().get(j) / 1000) + "V";

                                voltageIRListCH1.add(voltage1);
                            }
                            mBinding.getChViewModel().setVoltageIRListCH1(voltageIRListCH1);
                            mCH1VoltageAdapter.setData(voltageIRListCH1);
                        }
                    } else {
                        LogUtil.d("getVoltageSumCH1", String.valueOf(mBinding.getChViewModel().getVoltageSumCH1()));
                        // In standby, CH1 rows are rebuilt only when the output voltage differs
                        // from the stored value, which is logged first.
                        if (mBinding.getChViewModel().getVoltageSumCH1() != resp.getOutputVoltage()) {
                            mBinding.getChViewModel().setVoltageSumCH1(resp.getOutputVoltage());
                            mBinding.getChViewModel().getVoltageIRListCH1().clear();
                            List<String> voltageIRListCH1 = new ArrayList<>();
                            for (int j = 0; j < mBinding.getChViewModel().getCellsCH1(); j++) {
                                String voltage1 = MathUtil.voltage.format((double) resp.getCellVoltageList().get(j) / 1000) + "V";
                                voltageIRListCH1.add(voltage1);
                            }
                            mBinding.getChViewModel().setVoltageIRListCH1(voltageIRListCH1);
                            mCH1VoltageAdapter.setData(voltageIRListCH1);
                        }
                    }
                }
            } else {
                // Any channel ID other than 0 is treated as channel 2.
                String current = MathUtil.current.format((double) resp.getChargingCurrent() / 1000) + "A";
                mBinding.getChViewModel().setCurrentCH2(current);

                String voltage = MathUtil.voltage.format((double) resp.getOutputVoltage() / 1000) + "V";
                mBinding.getChViewModel().setVoltageCH2(voltage);

                // The same nonzero-first-cell and status 14/15 rules control whether CH2 shows its
                // cell list.
                if (resp.getCellVoltageList().get(0) != 0 && mBinding.getChViewModel().getWorkStatusCH2() != 14 && mBinding.getChViewModel().getWorkStatusCH2() != 15) {
                    mBinding.getChViewModel().setVoltageViewBoolCH2(true);

                    if (mBinding.getChViewModel().getWorkStatusCH2() != 0) {
                        // Same IR pairing rule as for CH1, written to the CH2 list and adapter.
                        if (!mBinding.getChViewModel().getIRListCH2().isEmpty() && mBinding.getChViewModel().getIRListCH2().get(0) != 65535 && (mBinding.getChViewModel().isVIBoolCH2() || mBinding.getChViewModel().getVoltageSumCH2() != resp.getOutputVoltage())) {

                            mBinding.getChViewModel().setVoltageSumCH2(resp.getOutputVoltage());
                            mBinding.getChViewModel().getVoltageIRListCH2().clear();

                            List<String> voltageIRListCH2 = new ArrayList<>();
                            for (int j = 0; j < mBinding.getChViewModel().getCellsCH2(); j++) {
                                String voltage1 = MathUtil.voltage.format((double) resp.getCellVoltageList().get(j) / 1000) + "V" + " / " + MathUtil.voltage.format((double) mBinding.getChViewModel().getIRListCH2().get(j) / 10) + "mΩ";

                                voltageIRListCH2.add(voltage1);
                            }
                            mBinding.getChViewModel().setVoltageIRListCH2(voltageIRListCH2);
                            mCH2VoltageAdapter.setData(voltageIRListCH2);
                        } else if (mBinding.getChViewModel().getVoltageSumCH2() != resp.getOutputVoltage()) {

                            // Voltage-only rows for a working CH2 when no usable IR data is
                            // present.
                            mBinding.getChViewModel().setVoltageSumCH2(resp.getOutputVoltage());
                            mBinding.getChViewModel().getVoltageIRListCH2().clear();

                            List<String> voltageIRListCH2 = new ArrayList<>();
                            for (int j = 0; j < mBinding.getChViewModel().getCellsCH2(); j++) {
                                String voltage1 = MathUtil.voltage.format((double) resp.getCellVoltageList().get(j) / 1000) + "V";

                                voltageIRListCH2.add(voltage1);
                            }
                            mBinding.getChViewModel().setVoltageIRListCH2(voltageIRListCH2);
                            mCH2VoltageAdapter.setData(voltageIRListCH2);
                        }
                    } else {
                        // In standby, CH2 rows are rebuilt only when the output voltage changed.
                        if (mBinding.getChViewModel().getVoltageSumCH2() != resp.getOutputVoltage()) {
                            mBinding.getChViewModel().setVoltageSumCH2(resp.getOutputVoltage());
                            mBinding.getChViewModel().getVoltageIRListCH2().clear();
                            List<String> voltageIRListCH2 = new ArrayList<>();
                            for (int j = 0; j < mBinding.getChViewModel().getCellsCH2(); j++) {
                                String voltage1 = MathUtil.voltage.format((double) resp.getCellVoltageList().get(j) / 1000) + "V";
                                voltageIRListCH2.add(voltage1);
                            }
                            mBinding.getChViewModel().setVoltageIRListCH2(voltageIRListCH2);
                            mCH2VoltageAdapter.setData(voltageIRListCH2);
                        }
                    }
                }
            }
        }
    }

    public void updateData(IRResp resp) {
        // IR values are kept only for a working channel whose link type is 3. Setting VIBool is
        // what makes the next electric update pair voltages with these values.
        if (!mBinding.getChViewModel().getParallelBool()) {
            if (resp.getChannelId() == 0) {
                // For CH1 a fresh copy is stored on every accepted response, without a change
                // check.
                if (mBinding.getChViewModel().getWorkStatusCH1() != 0 && mBinding.getChViewModel().getLinkTypeCH1() == 3) {
                    List<Integer> IRListCH11 = new ArrayList<>(resp.getIRArray());
                    mBinding.getChViewModel().setIRListCH1(IRListCH11);
                    mBinding.getChViewModel().setVIBoolCH1(true);
                }
            } else {
                if (mBinding.getChViewModel().getWorkStatusCH2() != 0 && mBinding.getChViewModel().getLinkTypeCH2() == 3) {
                    // CH2 uses the sum of the IR values as its change detector. For example, [120,
                    // 130] sums to 250; a stored sum of 250 skips the update, even if the two
                    // values had swapped places.
                    int irSum = 0;
                    List<Integer> IRListCH22 = new ArrayList<>(resp.getIRArray());

                    for (int ir : resp.getIRArray()) {
                        irSum += ir;
                    }

                    if (mBinding.getChViewModel().getIRSumCH2() != irSum) {
                        mBinding.getChViewModel().setIRSumCH2(irSum);

                        // The model's list is cleared before the new copy is set. The CH2 rows are
                        // rebuilt by the next electric update.
                        mBinding.getChViewModel().getIRListCH2().clear();
                        mBinding.getChViewModel().setIRListCH2(IRListCH22);

                        mBinding.getChViewModel().setVIBoolCH2(true);
                    }
                }
            }
        } else {
            // The parallel model accepts IR data only from the recorded parallel channel while
            // working with link type 3. It uses the same sum-based change check as CH2.
            if (mBinding.getParallelViewModel().getWorkStatus() != 0 && mBinding.getParallelViewModel().getLinkType() == 3 && mBinding.getChViewModel().getParallelCH() == resp.getChannelId()) {
                int irSum = 0;
                for (int ir : resp.getIRArray()) {
                    irSum += ir;
                }

                if (mBinding.getParallelViewModel().getIRSum() != irSum) {
                    mBinding.getParallelViewModel().setIRSum(irSum);

                    mBinding.getParallelViewModel().getIRList().clear();
                    mBinding.getParallelViewModel().setIRList(resp.getIRArray());
                    mBinding.getParallelViewModel().setVIBool(true);
                }
            }
        }
    }

    /**
     * Sets the visibility of the status image, voltage text, not-connected image and cell-voltage
     * list from a channel's link type. Link type 0 shows only the not-connected image. Type 1
     * hides the cell list. Any other type shows the list. For types other than 0, work status 0
     * shows the voltage text and any other status shows the status image.
     */
    public void linkUI(int ch) {
        if (ch == 0) {
            switch (mBinding.getChViewModel().getLinkTypeCH1()) {
                case 0: {
                    mBinding.getChViewModel().setStatusImgBoolCH1(false);
                    mBinding.getChViewModel().setVoltageTextBoolCH1(false);
                    mBinding.getChViewModel().setNotConnectedImgBoolCH1(true);
                    mBinding.getChViewModel().setVoltageViewBoolCH1(false);
                    break;
                }
                case 1: {
                    if (mBinding.getChViewModel().getWorkStatusCH1() == 0) {
                        mBinding.getChViewModel().setStatusImgBoolCH1(false);
                        mBinding.getChViewModel().setVoltageTextBoolCH1(true);
                    } else {
                        mBinding.getChViewModel().setVoltageTextBoolCH1(false);
                        mBinding.getChViewModel().setStatusImgBoolCH1(true);
                    }

                    mBinding.getChViewModel().setVoltageViewBoolCH1(false);
                    mBinding.getChViewModel().setNotConnectedImgBoolCH1(false);
                    break;
                }
                default: {
                    if (mBinding.getChViewModel().getWorkStatusCH1() == 0) {
                        mBinding.getChViewModel().setNotConnectedImgBoolCH1(false);
                        mBinding.getChViewModel().setStatusImgBoolCH1(false);
                        mBinding.getChViewModel().setVoltageTextBoolCH1(true);
                    } else {
                        mBinding.getChViewModel().setVoltageTextBoolCH1(false);
                        mBinding.getChViewModel().setStatusImgBoolCH1(true);
                    }
                    mBinding.getChViewModel().setNotConnectedImgBoolCH1(false);
                    mBinding.getChViewModel().setVoltageViewBoolCH1(true);
                }
            }

            // A working channel never shows the not-connected image. Types 1 and above already
            // clear it, so this only changes the result for link type 0.
            if (mBinding.getChViewModel().getWorkStatusCH1() != 0) {
                mBinding.getChViewModel().setNotConnectedImgBoolCH1(false);
            }
        } else {
            switch (mBinding.getChViewModel().getLinkTypeCH2()) {
                case 0: {
                    mBinding.getChViewModel().setStatusImgBoolCH2(false);
                    mBinding.getChViewModel().setVoltageTextBoolCH2(false);
                    mBinding.getChViewModel().setNotConnectedImgBoolCH2(true);
                    mBinding.getChViewModel().setVoltageViewBoolCH2(false);
                    break;
                }
                case 1: {
                    if (mBinding.getChViewModel().getWorkStatusCH2() == 0) {
                        mBinding.getChViewModel().setStatusImgBoolCH2(false);
                        mBinding.getChViewModel().setVoltageTextBoolCH2(true);
                    } else {
                        mBinding.getChViewModel().setVoltageTextBoolCH2(false);
                        mBinding.getChViewModel().setStatusImgBoolCH2(true);
                    }
                    mBinding.getChViewModel().setNotConnectedImgBoolCH2(false);
                    mBinding.getChViewModel().setVoltageViewBoolCH2(false);
                    break;
                }
                default: {
                    if (mBinding.getChViewModel().getWorkStatusCH2() == 0) {
                        mBinding.getChViewModel().setNotConnectedImgBoolCH2(false);
                        mBinding.getChViewModel().setStatusImgBoolCH2(false);
                        mBinding.getChViewModel().setVoltageTextBoolCH2(true);
                    } else {
                        mBinding.getChViewModel().setVoltageTextBoolCH2(false);
                        mBinding.getChViewModel().setStatusImgBoolCH2(true);
                    }
                    mBinding.getChViewModel().setVoltageViewBoolCH2(true);
                    mBinding.getChViewModel().setNotConnectedImgBoolCH2(false);
                }
            }

            // Same rule for CH2: a nonzero work status hides the not-connected image whatever the
            // link type.
            if (mBinding.getChViewModel().getWorkStatusCH2() != 0) {
                mBinding.getChViewModel().setNotConnectedImgBoolCH2(false);
            }
        }
    }

    /**
     * Redraws one channel after a work-status change. linkUI runs first, so the status-specific
     * lines that follow can override its visibility choices. The switch then picks icon, ring
     * colour index, background and notify flag.
     */
    public void workStatusUI(int ch) {
        if (ch == 0) {
            linkUI(ch);

            // Statuses come in pairs. 5/6 use the charge icon, 7–10/11 the storage icon, 12/13 the
            // discharge icon and 14/15 the destroy icon. The second status of each pair sets the
            // notify flag, and every other status clears it.
            switch (mBinding.getChViewModel().getWorkStatusCH1()) {
                case 0: {
                    mBinding.getChViewModel().setStatusImgBoolCH1(false);
                    // The integers passed to setColor choose a colour scheme inside the progress
                    // view. The background colour is set to match.
                    mBinding.ch1ProgressView.setColor(0);
                    mBinding.getChViewModel().setBackgroundCH1(getResources().getColor(R.color.standby_bg));
                    mBinding.getChViewModel().setNotifyBoolCH1(false);
                    break;
                }
                case 5: {
                    mBinding.getChViewModel().setStatusImgIDCH1(R.drawable.ic_charge);
                    mBinding.ch1ProgressView.setColor(2);
                    mBinding.getChViewModel().setBackgroundCH1(getResources().getColor(R.color.charge_bg_90));
                    mBinding.getChViewModel().setNotifyBoolCH1(false);
                    break;
                }
                case 6: {
                    mBinding.getChViewModel().setStatusImgIDCH1(R.drawable.ic_charge);
                    mBinding.ch1ProgressView.setColor(3);
                    mBinding.getChViewModel().setBackgroundCH1(getResources().getColor(R.color.charge_bg_100));

                    if (!mBinding.getChViewModel().isNotifyBoolCH1()) {
                        mBinding.getChViewModel().setNotifyBoolCH1(true);
                    }
                    break;
                }
                case 7:
                case 8:
                case 9:
                case 10: {
                    mBinding.getChViewModel().setStatusImgIDCH1(R.drawable.ic_storage);
                    mBinding.ch1ProgressView.setColor(6);
                    mBinding.getChViewModel().setBackgroundCH1(getResources().getColor(R.color.storage_bg));
                    mBinding.getChViewModel().setNotifyBoolCH1(false);
                    break;
                }
                case 11: {
                    mBinding.getChViewModel().setStatusImgIDCH1(R.drawable.ic_storage);
                    mBinding.ch1ProgressView.setColor(6);
                    mBinding.getChViewModel().setBackgroundCH1(getResources().getColor(R.color.storage_bg));

                    if (!mBinding.getChViewModel().isNotifyBoolCH1()) {
                        mBinding.getChViewModel().setNotifyBoolCH1(true);
                    }
                    break;
                }
                case 12: {
                    mBinding.getChViewModel().setStatusImgIDCH1(R.drawable.ic_discharge);
                    mBinding.ch1ProgressView.setColor(4);
                    mBinding.getChViewModel().setBackgroundCH1(getResources().getColor(R.color.discharge_bg));
                    mBinding.getChViewModel().setNotifyBoolCH1(false);
                    break;
                }
                case 13: {
                    mBinding.getChViewModel().setStatusImgIDCH1(R.drawable.ic_discharge);
                    mBinding.ch1ProgressView.setColor(4);
                    mBinding.getChViewModel().setBackgroundCH1(getResources().getColor(R.color.discharge_bg));

                    if (!mBinding.getChViewModel().isNotifyBoolCH1()) {
                        mBinding.getChViewModel().setNotifyBoolCH1(true);
                    }
                    break;
                }
                case 14: {
                    mBinding.getChViewModel().setStatusImgIDCH1(R.drawable.ic_destroy);
                    mBinding.ch1ProgressView.setColor(5);
                    mBinding.getChViewModel().setBackgroundCH1(getResources().getColor(R.color.destroy_bg));
                    mBinding.getChViewModel().setNotifyBoolCH1(false);
                    break;
                }
                case 15: {
                    mBinding.getChViewModel().setStatusImgIDCH1(R.drawable.ic_destroy);
                    mBinding.ch1ProgressView.setColor(5);
                    mBinding.getChViewModel().setBackgroundCH1(getResources().getColor(R.color.destroy_bg));

                    if (!mBinding.getChViewModel().isNotifyBoolCH1()) {
                        mBinding.getChViewModel().setNotifyBoolCH1(true);
                    }
                    break;
                }
                // Statuses 16–18 only clear the notify flag. Icon, ring and background keep
                // whatever the previous status set.
                case 16:
                case 17:
                case 18: {
                    mBinding.getChViewModel().setNotifyBoolCH1(false);
                    break;
                }
                // Any status not listed, including 1–4, gets the plain charge look.
                default: {
                    mBinding.getChViewModel().setStatusImgIDCH1(R.drawable.ic_charge);
                    mBinding.getChViewModel().setNotifyBoolCH1(false);
                    mBinding.ch1ProgressView.setColor(1);
                    mBinding.getChViewModel().setBackgroundCH1(getResources().getColor(R.color.charge_bg));
                }
            }

            // For 14 and 15 the destroy hint appears and the cell list is hidden. This runs after
            // linkUI, so it overrides the list that linkUI turns on for link types above 1.
            if (mBinding.getChViewModel().getWorkStatusCH1() == 14 || mBinding.getChViewModel().getWorkStatusCH1() == 15) {
                mBinding.getChViewModel().setDestroyHintBoolCH1(true);
                mBinding.getChViewModel().setVoltageViewBoolCH1(false);
            } else {
                mBinding.getChViewModel().setDestroyHintBoolCH1(false);
            }
        } else {
            // Channel 2 follows the same sequence: linkUI first, then the status switch, then the
            // destroy-hint override.
            linkUI(ch);

            // Same status mapping as CH1, applied to the CH2 fields and ch2ProgressView.
            switch (mBinding.getChViewModel().getWorkStatusCH2()) {
                case 0: {
                    mBinding.getChViewModel().setStatusImgBoolCH2(false);
                    mBinding.ch2ProgressView.setColor(0);
                    mBinding.getChViewModel().setBackgroundCH2(getResources().getColor(R.color.standby_bg));
                    mBinding.getChViewModel().setNotifyBoolCH2(false);
                    break;
                }
                case 5: {
                    mBinding.getChViewModel().setStatusImgIDCH2(R.drawable.ic_charge);
                    mBinding.ch2ProgressView.setColor(2);
                    mBinding.getChViewModel().setBackgroundCH2(getResources().getColor(R.color.charge_bg_90));
                    mBinding.getChViewModel().setNotifyBoolCH2(false);
                    break;
                }
                case 6: {
                    mBinding.getChViewModel().setStatusImgIDCH2(R.drawable.ic_charge);
                    mBinding.ch2ProgressView.setColor(3);
                    mBinding.getChViewModel().setBackgroundCH2(getResources().getColor(R.color.charge_bg_100));

                    if (!mBinding.getChViewModel().isNotifyBoolCH2()) {
                        mBinding.getChViewModel().setNotifyBoolCH2(true);
                    }
                    break;
                }
                case 7:
                case 8:
                case 9:
                case 10: {
                    mBinding.getChViewModel().setStatusImgIDCH2(R.drawable.ic_storage);
                    mBinding.ch2ProgressView.setColor(6);
                    mBinding.getChViewModel().setBackgroundCH2(getResources().getColor(R.color.storage_bg));
                    mBinding.getChViewModel().setNotifyBoolCH2(false);
                    break;
                }
                case 11: {
                    mBinding.getChViewModel().setStatusImgIDCH2(R.drawable.ic_storage);
                    mBinding.ch2ProgressView.setColor(6);
                    mBinding.getChViewModel().setBackgroundCH2(getResources().getColor(R.color.storage_bg));

                    if (!mBinding.getChViewModel().isNotifyBoolCH2()) {
                        mBinding.getChViewModel().setNotifyBoolCH2(true);
                    }
                    break;
                }
                case 12: {
                    mBinding.getChViewModel().setStatusImgIDCH2(R.drawable.ic_discharge);
                    mBinding.ch2ProgressView.setColor(4);
                    mBinding.getChViewModel().setBackgroundCH2(getResources().getColor(R.color.discharge_bg));
                    mBinding.getChViewModel().setNotifyBoolCH2(false);
                    break;
                }
                case 13: {
                    mBinding.getChViewModel().setStatusImgIDCH2(R.drawable.ic_discharge);
                    mBinding.ch2ProgressView.setColor(4);
                    mBinding.getChViewModel().setBackgroundCH2(getResources().getColor(R.color.discharge_bg));

                    if (!mBinding.getChViewModel().isNotifyBoolCH2()) {
                        mBinding.getChViewModel().setNotifyBoolCH2(true);
                    }
                    break;
                }
                case 14: {
                    mBinding.getChViewModel().setStatusImgIDCH2(R.drawable.ic_destroy);
                    mBinding.ch2ProgressView.setColor(5);
                    mBinding.getChViewModel().setBackgroundCH2(getResources().getColor(R.color.destroy_bg));
                    mBinding.getChViewModel().setNotifyBoolCH2(false);
                    break;
                }
                case 15: {
                    mBinding.getChViewModel().setStatusImgIDCH2(R.drawable.ic_destroy);
                    mBinding.ch2ProgressView.setColor(5);
                    mBinding.getChViewModel().setBackgroundCH2(getResources().getColor(R.color.destroy_bg));

                    if (!mBinding.getChViewModel().isNotifyBoolCH2()) {
                        mBinding.getChViewModel().setNotifyBoolCH2(true);
                    }
                    break;
                }
                case 16:
                case 17:
                case 18: {
                    mBinding.getChViewModel().setNotifyBoolCH2(false);
                    break;
                }
                default: {
                    mBinding.getChViewModel().setStatusImgIDCH2(R.drawable.ic_charge);
                    mBinding.getChViewModel().setNotifyBoolCH2(false);
                    mBinding.ch2ProgressView.setColor(1);
                    mBinding.getChViewModel().setBackgroundCH2(getResources().getColor(R.color.charge_bg));
                }
            }

            // Statuses 14 and 15 on CH2 show the destroy hint and hide the cell list after linkUI
            // has run.
            if (mBinding.getChViewModel().getWorkStatusCH2() == 14 || mBinding.getChViewModel().getWorkStatusCH2() == 15) {
                mBinding.getChViewModel().setDestroyHintBoolCH2(true);
                mBinding.getChViewModel().setVoltageViewBoolCH2(false);
            } else {
                mBinding.getChViewModel().setDestroyHintBoolCH2(false);
            }
        }
    }

    /**
     * Redraws the parallel view after a status change. It always hides the status image and shows
     * voltage text, and it never calls linkUI. Status 0 has no case because updateData calls this
     * only after storing a nonzero state.
     */
    public void workStatusUI() {
        mBinding.getParallelViewModel().setStatusImgBool(false);
        mBinding.getParallelViewModel().setVoltageTextBool(true);

        // Same pairing of statuses to icons, colour indices and notify flags as the per-channel
        // version.
        switch (mBinding.getParallelViewModel().getWorkStatus()) {
            case 5: {
                mBinding.getParallelViewModel().setStatusImgID(R.drawable.ic_charge);
                mBinding.progressView.setColor(2);
                mBinding.getParallelViewModel().setBackground(getResources().getColor(R.color.charge_bg_90));
                mBinding.getParallelViewModel().setNotifyBool(false);
                break;
            }
            case 6: {
                mBinding.getParallelViewModel().setStatusImgID(R.drawable.ic_charge);
                mBinding.progressView.setColor(3);
                mBinding.getParallelViewModel().setBackground(getResources().getColor(R.color.charge_bg_100));

                if (!mBinding.getParallelViewModel().isNotifyBool()) {
                    mBinding.getParallelViewModel().setNotifyBool(true);
                }
                break;
            }
            case 7:
            case 8:
            case 9:
            case 10: {
                mBinding.getParallelViewModel().setStatusImgID(R.drawable.ic_storage);
                mBinding.progressView.setColor(6);
                mBinding.getParallelViewModel().setBackground(getResources().getColor(R.color.storage_bg));
                mBinding.getParallelViewModel().setNotifyBool(false);
                break;
            }
            case 11: {
                mBinding.getParallelViewModel().setStatusImgID(R.drawable.ic_storage);
                mBinding.progressView.setColor(6);
                mBinding.getParallelViewModel().setBackground(getResources().getColor(R.color.storage_bg));

                if (!mBinding.getParallelViewModel().isNotifyBool()) {
                    mBinding.getParallelViewModel().setNotifyBool(true);
                }
                break;
            }
            case 12: {
                mBinding.getParallelViewModel().setStatusImgID(R.drawable.ic_discharge);
                mBinding.progressView.setColor(4);
                mBinding.getParallelViewModel().setBackground(getResources().getColor(R.color.discharge_bg));
                mBinding.getParallelViewModel().setNotifyBool(false);
                break;
            }
            case 13: {
                mBinding.getParallelViewModel().setStatusImgID(R.drawable.ic_discharge);
                mBinding.progressView.setColor(4);
                mBinding.getParallelViewModel().setBackground(getResources().getColor(R.color.discharge_bg));

                if (!mBinding.getParallelViewModel().isNotifyBool()) {
                    mBinding.getParallelViewModel().setNotifyBool(true);
                }
                break;
            }
            case 14: {
                mBinding.getParallelViewModel().setStatusImgID(R.drawable.ic_destroy);
                mBinding.progressView.setColor(5);
                mBinding.getParallelViewModel().setBackground(getResources().getColor(R.color.destroy_bg));
                mBinding.getParallelViewModel().setNotifyBool(false);
                break;
            }
            case 15: {
                mBinding.getParallelViewModel().setStatusImgID(R.drawable.ic_destroy);
                mBinding.progressView.setColor(5);
                mBinding.getParallelViewModel().setBackground(getResources().getColor(R.color.destroy_bg));

                if (!mBinding.getParallelViewModel().isNotifyBool()) {
                    mBinding.getParallelViewModel().setNotifyBool(true);
                }
                break;
            }
            case 16:
            case 17:
            case 18: {
                mBinding.getParallelViewModel().setNotifyBool(false);
                break;
            }
            default: {
                mBinding.getParallelViewModel().setStatusImgID(R.drawable.ic_charge);
                mBinding.getParallelViewModel().setNotifyBool(false);
                mBinding.progressView.setColor(1);
                mBinding.getParallelViewModel().setBackground(getResources().getColor(R.color.charge_bg));
            }
        }

        // For 14 and 15 the parallel destroy hint appears and the parallel cell list is hidden.
        if (mBinding.getParallelViewModel().getWorkStatus() == 14 || mBinding.getParallelViewModel().getWorkStatus() == 15) {
            mBinding.getParallelViewModel().setDestroyHintBool(true);
            mBinding.getParallelViewModel().setVoltageViewBool(false);
        } else {
            mBinding.getParallelViewModel().setDestroyHintBool(false);
        }
    }

    /**
     * Checks whether the charger firmware needs an upgrade. It starts a firmware-info request for
     * this device model, then reads the result three seconds later on the scheduled pool and
     * builds the prompt on the UI thread. If the server has no info by then, or no upgrade is due,
     * it moves on to the BLE module check.
     */
    private void upgradeOTA() {
        String url;
        // Log level 6 selects the second info file; any other level selects the first.
        if (LogUtil.level != 6) {
            url = "https://ota.example/ota/firmwareTest.json";
        } else {
            url = "https://ota.example/ota/firmware.json";
        }
        Downloader.getInstance().firmwareInfo(url, mScanItemsModel.deviceInfo.DeviceModel);

        // The three-second delay gives the firmware-info request time to finish. The delayed task
        // reads whatever update info Downloader holds at that moment.
        mScheduledThreadPool.schedule(() -> {
            DeviceUpdateDataAnalysis updateData = Downloader.getInstance().getBleUpdateInfo();

            runOnUiThread(() -> {
                try {
                    if (updateData != null) {
                        // Version strings need at least four dot-separated integers. A shorter or
                        // non-numeric string throws, the catch below swallows it, and neither
                        // prompt appears.
                        String[] version = updateData.version.split("\\.");
                        int upgradeNumber = mHardwareInfoResp.getAppMainVersion() < Integer.parseInt(version[0]) || mHardwareInfoResp.getAppMainVersion() == 255 || (mHardwareInfoResp.getAppSubVersion() < Integer.parseInt(version[1]) && mHardwareInfoResp.getAppMainVersion() <= Integer.parseInt(version[0])) || (mHardwareInfoResp.getAppMendVersion() < Integer.parseInt(version[2]) && mHardwareInfoResp.getAppMainVersion() == Integer.parseInt(version[0]) && mHardwareInfoResp.getAppSubVersion() == Integer.parseInt(version[1])) || (mHardwareInfoResp.getAppCompileVersion() < Integer.parseInt(version[3]) && mHardwareInfoResp.getAppMainVersion() == Integer.parseInt(version[0]) && mHardwareInfoResp.getAppSubVersion() == Integer.parseInt(version[1]) && mHardwareInfoResp.getAppMendVersion() == Integer.parseInt(version[2])) ? 1 : 0;
                        // Log level 1 always shows the prompt, whatever the versions are.
                        if (LogUtil.level == 1) {
                            upgradeNumber = 1;
                        }

                        String model = mScanItemsModel.getDeviceModelID() + "";

                        // Devices with the three listed model IDs get the prompt even when the
                        // versions match.
                        if (upgradeNumber == 1 || model.equals("81010000") || model.equals("81020000") || model.equals("81040000")) {
                            // Release notes come from the Chinese text when Downloader.language is
                            // zh-CN and from the English text otherwise.
                            boolean btnChinese = Downloader.language.equals("zh-CN");

                            StringBuilder message = new StringBuilder();
                            if (btnChinese) {
                                message.append(getResources().getString(R.string.firmware_update_prompt)).append("\r\n(").append(mBinding.getChViewModel().getAppVersion()).append("->").append(updateData.version).append(")\r\n").append(updateData.information);
                            } else {
                                message.append(getResources().getString(R.string.firmware_update_prompt)).append("\r\n(").append(mBinding.getChViewModel().getAppVersion()).append("->").append(updateData.version).append(")\r\n").append(updateData.informationEn);
                            }

                            // The left button cancels and the right button upgrades. The listener
                            // below relies on this order.
                            UniversalBuilder builder = new UniversalBuilder().setConfirmTitle(getResources().getString(R.string.upgrade_device_firmware)).setUniversalContent(message.toString()).setLeftTextView(getResources().getString(R.string.cancel)).setRightTextView(getResources().getString(R.string.upgrade));

                            UniversalDialog dialog = new UniversalDialog(this, builder);

                            dialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                                @Override
                                public void onLeftClick() {
                                    dialog.dismiss();
                                    upgradeBleOTA();
                                }

                                @Override
                                public void onRightClick() {
                                    // The file is downloaded into the app's files directory, which
                                    // Downloader then reports back through getStorePath.
                                    dialog.dismiss();
                                    //生成保存路径
                                    String path = getFilesDir().getAbsolutePath();
                                    Downloader.getInstance().setStorePath(path);
                                    Downloader mDownloader = Downloader.getInstance();
                                    mDownloader.download(updateData.url);

                                    // A progress dialog that cannot be cancelled stays up until
                                    // the firmware loads or the timer ends.
                                    ProgressDialog progressDialog = new ProgressDialog(K4Activity.this);
                                    progressDialog.setMessage(K4Activity.this.getResources().getString(R.string.download_hint));
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);//不可取消
                                    progressDialog.show();

                                    // Ten seconds of one-second ticks. Each tick updates the
                                    // countdown in the message and checks whether the download has
                                    // finished.
                                    countDownTimer = new CountDownTimer(10000, 1000) {
                                        // Makes sure a finished download is parsed only once, even
                                        // though ticks continue after that.
                                        boolean fileBool = true;

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            progressDialog.setMessage(K4Activity.this.getResources().getString(R.string.download_hint) + "(" + millisUntilFinished / 1000 + ")");
                                            // The downloaded file is parsed on the first tick
                                            // after Downloader reports completion.
                                            if (mDownloader.isDownloadBool() && fileBool) {
                                                fileBool = false;

                                                FirmwareAnalysis firmwareAnalysis = new FirmwareAnalysis();
                                                // A successful parse cancels the timer and closes
                                                // the progress dialog. It then hands the parsed
                                                // firmware to UpgradeOTADialog, with this activity
                                                // as its callback.
                                                if (firmwareAnalysis.loadFirmware(mDownloader.getStorePath(), mDownloader.getFileName())) {
                                                    K4Activity.this.runOnUiThread(() -> {
                                                        if (countDownTimer != null) {
                                                            countDownTimer.cancel();
                                                            countDownTimer = null;
                                                        }
                                                        progressDialog.dismiss();
                                                        // The dialog polls the link now (its otaDialogCallback's connection() starts this loop again).
                                                        mBleHandler.removeCallbacksAndMessages(null);

                                                        UpgradeOTADialog misChargeOTADialog = new UpgradeOTADialog();
                                                        misChargeOTADialog.setOTADialogCallback(K4Activity.this);
                                                        misChargeOTADialog.show(getFragmentManager(), firmwareAnalysis);
                                                    });
                                                } else {
                                                    // A file that fails to parse shows an error toast.
                                                    // The timer keeps running until onFinish closes the
                                                    // progress dialog.
                                                    K4Activity.this.runOnUiThread(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.firmware_error), Toast.LENGTH_LONG).show());
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            if (countDownTimer != null) {
                                                countDownTimer.cancel();
                                                countDownTimer = null;
                                            }
                                            progressDialog.dismiss();
                                        }
                                    };

                                    countDownTimer.start();
                                }
                            });

                            dialog.show();
                        } else {
                            // No device upgrade is due, so the BLE module is checked instead.
                            upgradeBleOTA();
                        }
                    } else {
                        // No server info arrived within three seconds, so the flow moves on to the
                        // BLE module check.
                        upgradeBleOTA();
                    }
                } catch (Exception e) {
                    // Any failure in building the prompt, including version parsing, is only
                    // logged.
                    e.printStackTrace();
                }
            });
        }, 3, TimeUnit.SECONDS);
    }

    /**
     * Checks the BLE module firmware the same way upgradeOTA checks the device firmware. It sends
     * the boot type and device name, waits three seconds, compares the server version with the
     * four-part BLE version string, and offers a download. It only offers a download when a newer
     * version is found or log level 1 forces the prompt.
     */
    public void upgradeBleOTA() {
        String url;
        // Log level 6 selects the second info file; any other level selects the first.
        if (LogUtil.level != 6) {
            url = "https://ota.example/ota/bleTest.json";
        } else {
            url = "https://ota.example/ota/ble.json";
        }

        Downloader.getInstance().bleInfoForUpdate(url, mBleMessage.mBootInfoModel.getType(), mScanItemsModel.deviceInfo.Device);

        // After three seconds, the task reads whatever update info Downloader holds by then. A
        // null result ends the check silently.
        mScheduledThreadPool.schedule(() -> {
            DeviceUpdateDataAnalysis updateData = Downloader.getInstance().getBleUpdateInfo();

            runOnUiThread(() -> {
                if (updateData != null) {
                    try {
                        String[] version = updateData.version.split("\\.");
                        // Parsing needs the four-part BLE version string written by
                        // updateData(HardwareInfoResp). Anything else throws, and the catch below
                        // swallows it, so no prompt appears.
                        String[] objBleVersion = mBinding.getChViewModel().getBleVersion().split("\\.");
                        int upgradeNumber = Integer.parseInt(objBleVersion[0]) < Integer.parseInt(version[0]) || Integer.parseInt(objBleVersion[0]) == 255 || (Integer.parseInt(objBleVersion[1]) < Integer.parseInt(version[1]) && Integer.parseInt(objBleVersion[0]) <= Integer.parseInt(version[0])) || (Integer.parseInt(objBleVersion[2]) < Integer.parseInt(version[2]) && Integer.parseInt(objBleVersion[0]) == Integer.parseInt(version[0]) && Integer.parseInt(objBleVersion[1]) == Integer.parseInt(version[1])) || (Integer.parseInt(objBleVersion[3]) < Integer.parseInt(version[3]) && Integer.parseInt(objBleVersion[0]) == Integer.parseInt(version[0]) && Integer.parseInt(objBleVersion[1]) == Integer.parseInt(version[1]) && Integer.parseInt(objBleVersion[2]) == Integer.parseInt(version[2])) ? 1 : 0;
                        // Log level 1 always shows the BLE prompt.
                        if (LogUtil.level == 1) {
                            upgradeNumber = 1;
                        }

                        if (upgradeNumber == 1) {
                            // Release notes are chosen by language the same way as in the device
                            // prompt.
                            boolean btnChinese = Downloader.language.equals("zh-CN");

                            StringBuilder message = new StringBuilder();
                            if (btnChinese) {
                                message.append(getResources().getString(R.string.firmware_update_prompt)).append("\r\n(").append(mBinding.getChViewModel().getBleVersion()).append("->").append(updateData.version).append(")\r\n").append(updateData.information);
                            } else {
                                message.append(getResources().getString(R.string.firmware_update_prompt)).append("\r\n(").append(mBinding.getChViewModel().getBleVersion()).append("->").append(updateData.version).append(")\r\n").append(updateData.informationEn);
                            }

                            // The dialog title names the BLE firmware. The button order is the
                            // same as in the device dialog.
                            UniversalBuilder builder = new UniversalBuilder().setConfirmTitle(getResources().getString(R.string.upgrade_ble_firmware)).setUniversalContent(message.toString()).setLeftTextView(getResources().getString(R.string.cancel)).setRightTextView(getResources().getString(R.string.upgrade));

                            UniversalDialog dialog = new UniversalDialog(this, builder);
                            dialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                                @Override
                                public void onLeftClick() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onRightClick() {
                                    // The download, progress dialog and ten-second watch work the
                                    // same as in the device path and share the countDownTimer
                                    // field.
                                    dialog.dismiss();

                                    final String path = getFilesDir().getAbsolutePath();
                                    Downloader.getInstance().setStorePath(path);
                                    Downloader mDownloader = Downloader.getInstance();
                                    mDownloader.download(updateData.url);

                                    ProgressDialog progressDialog = new ProgressDialog(K4Activity.this);
                                    progressDialog.setMessage(getResources().getString(R.string.download_hint));
                                    progressDialog.setIndeterminate(true);//等待转圈
                                    progressDialog.setCancelable(false);//不可取消
                                    progressDialog.show();

                                    countDownTimer = new CountDownTimer(10000, 1000) {
                                        // Makes sure the downloaded BLE file is parsed at most
                                        // once.
                                        boolean fileBool = true;

                                        @Override
                                        public void onTick(long l) {
                                            progressDialog.setMessage(K4Activity.this.getResources().getString(R.string.download_hint) + "(" + l / 1000 + ")");
                                            // The first tick after the download finishes parses
                                            // the file, using the same call for every boot type.
                                            if (mDownloader.isDownloadBool() && fileBool) {
                                                fileBool = false;

                                                FirmwareBleAnalysis firmwareBleAnalysis = new FirmwareBleAnalysis();
                                                boolean okBool;
                                                if (mBleMessage.mBootInfoModel.getType().equals("A")) {
                                                    okBool = firmwareBleAnalysis.loadFirmware(mDownloader.getStorePath(), mDownloader.getFileName());
                                                } else {
                                                    okBool = firmwareBleAnalysis.loadFirmware(mDownloader.getStorePath(), mDownloader.getFileName());
                                                }

                                                // A successful load closes the progress dialog and
                                                // shows UpgradeBleOTADialog. Unlike the device path,
                                                // no callback is set on this dialog and the poll
                                                // loop keeps running.
                                                if (okBool) {
                                                    runOnUiThread(() -> {
                                                        if (countDownTimer != null) {
                                                            countDownTimer.cancel();
                                                            countDownTimer = null;
                                                        }
                                                        progressDialog.dismiss();
                                                        UpgradeBleOTADialog upgradeBleOTADialog = new UpgradeBleOTADialog();
                                                        upgradeBleOTADialog.show(getFragmentManager(), firmwareBleAnalysis);
                                                    });
                                                } else {
                                                    // A parse failure shows an error toast. The progress
                                                    // dialog stays until onFinish.
                                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.firmware_error), Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            // When the ten seconds end, the timer is cleared and
                                            // the progress dialog is closed, whatever the download
                                            // state.
                                            if (countDownTimer != null) {
                                                countDownTimer.cancel();
                                                countDownTimer = null;
                                            }
                                            progressDialog.dismiss();
                                        }
                                    };
                                    countDownTimer.start();
                                }
                            });
                            dialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }, 3, TimeUnit.SECONDS);
    }

    @Override
    public void finish() {
        // References are dropped and the binding is unbound when the screen closes, before
        // onDestroy runs. After this, mBinding is null, which the poll loop's null check allows
        // for.
        super.finish();
        mCH1VoltageAdapter = null;
        mCH2VoltageAdapter = null;
        mParallelVoltageAdapter = null;
        mScanItemsModel = null;
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing pending messages stops the 90 ms poll loop, which would otherwise keep
        // re-posting itself.
        if (mBleHandler != null) {
            mBleHandler.removeCallbacksAndMessages(null);
            mBleHandler = null;
        }

        // Shuts down the pool that runs the three-second upgrade checks and drops the reference.
        if (mScheduledThreadPool != null) {
            mScheduledThreadPool.shutdown();
            mScheduledThreadPool = null;
        }

        Thread thread = new Thread(() -> {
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
     * Click handlers bound through the layout's presenter variable. The task handlers build a
     * WorkTasksReq from the values that the last work-state response stored, and queue it in
     * BleMessage's user list.
     */
    public class Presenter {
        /**
         * The back item simply closes the screen through finish.
         */
        public void onClickBackItem(View v) {
            finish();
        }

        public void onClickTaskCH1Item(View v) {
            // The CH1 task request is built only while channel 1 reports a nonzero work status. It
            // carries channel 0, the stored battery settings and task type 3.
            if (mBinding.getChViewModel().getWorkStatusCH1() != 0) {

                WorkTasksReq mWorkTasksReq = new WorkTasksReq();
                mWorkTasksReq.setChannelId(0);
                mWorkTasksReq.setBatteryType(mBinding.getChViewModel().getBatteryTypeCH1());
                mWorkTasksReq.setCells(mBinding.getChViewModel().getCellsCH1());
                mWorkTasksReq.setLinkingType(mBinding.getChViewModel().getLinkTypeCH1());
                mWorkTasksReq.setWorkCurrent(mBinding.getChViewModel().getWorkCurrentCH1());
                mWorkTasksReq.setFullChangedVolt(mBinding.getChViewModel().getFullVoltageCH1());
                mWorkTasksReq.setTaskType(3);

                mBleMessage.putPackBaseUser(mWorkTasksReq);
            }
        }

        public void onClickTaskCH2Item(View v) {
            // Same rule for channel 2: only a working channel sends task type 3, with channel ID 1
            // and its stored settings.
            if (mBinding.getChViewModel().getWorkStatusCH2() != 0) {

                WorkTasksReq mWorkTasksReq = new WorkTasksReq();
                mWorkTasksReq.setChannelId(1);
                mWorkTasksReq.setBatteryType(mBinding.getChViewModel().getBatteryTypeCH2());
                mWorkTasksReq.setCells(mBinding.getChViewModel().getCellsCH2());
                mWorkTasksReq.setLinkingType(mBinding.getChViewModel().getLinkTypeCH2());
                mWorkTasksReq.setWorkCurrent(mBinding.getChViewModel().getWorkCurrentCH2());
                mWorkTasksReq.setFullChangedVolt(mBinding.getChViewModel().getFullVoltageCH2());
                mWorkTasksReq.setTaskType(3);

                mBleMessage.putPackBaseUser(mWorkTasksReq);
            }
        }

        /**
         * The parallel task request has no work-status check. It targets whichever channel was
         * last recorded as parallelCH, using the parallel model's stored settings.
         */
        public void onClickTaskParallelItem(View v) {
            WorkTasksReq mWorkTasksReq = new WorkTasksReq();
            mWorkTasksReq.setChannelId(mBinding.getChViewModel().getParallelCH());
            mWorkTasksReq.setBatteryType(mBinding.getParallelViewModel().getBatteryType());
            mWorkTasksReq.setCells(mBinding.getParallelViewModel().getCells());
            mWorkTasksReq.setLinkingType(mBinding.getParallelViewModel().getLinkType());
            mWorkTasksReq.setWorkCurrent(mBinding.getParallelViewModel().getWorkCurrent());
            mWorkTasksReq.setFullChangedVolt(mBinding.getParallelViewModel().getFullVoltage());
            mWorkTasksReq.setTaskType(3);

            mBleMessage.putPackBaseUser(mWorkTasksReq);
        }

        /**
         * The settings item is bound but has no action.
         */
        public void onClickSettingsItem(View v) {
        }
    }
}
