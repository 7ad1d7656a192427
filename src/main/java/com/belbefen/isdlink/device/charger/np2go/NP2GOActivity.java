/*
 * Screen for a four-channel charger reached over BLE. onCreate binds one NP2GOBase to both the
 * main layout and a detail dialog, queues the repeating and once-only requests, and connects.
 * Incoming packets arrive in onBleByte, which sends status frames to chargerUI and channelUI and
 * settings frames to the switch arrays. Both UI methods compare each new frame with the previous
 * one kept in a field, and they touch views only for values that changed, posting view work
 * through runOnUiThread. Tapping a slot or the whole unit sets channel; while it is set, the
 * dialog is refilled at most once per second, and closing the dialog clears it.
 */
package com.belbefen.isdlink.device.charger.np2go;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.BleCallBack;
import com.belbefen.isdlink.ble.BleMessageCallBack;
import com.belbefen.isdlink.ble.DebugCallback;
import com.belbefen.isdlink.ble.packet.ps200.FindDeviceSetReq;
import com.belbefen.isdlink.ble.packet.ps200.MWhReq;
import com.belbefen.isdlink.ble.packet.universals.ElectricReq;
import com.belbefen.isdlink.ble.packet.universals.ParameterReq;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.databinding.ActivityNp2goBinding;
import com.belbefen.isdlink.databinding.DialogNp2goBinding;
import com.belbefen.isdlink.device.pb.pb70w100w.BorderProgressView;
import com.belbefen.isdlink.device.util.BaseActivity;
import com.belbefen.isdlink.device.util.ConstantsD;
import com.belbefen.isdlink.device.util.Debug;
import com.belbefen.isdlink.device.util.DebugShow;
import com.belbefen.isdlink.device.util.Presenters;
import com.belbefen.isdlink.universalview.dialog.NP2GOInfoDialog;
import com.belbefen.isdlink.util.Constants;

public class NP2GOActivity extends BaseActivity implements BleCallBack, BleMessageCallBack {

    /**
     * Accumulated debug log: each DebugCallback message is appended with a newline, and the whole
     * text is redrawn in debugTv.
     */
    private String deBugString = "";

    /**
     * Holds the four slot progress views, indexed 0 to 3 in channel order, so channel i draws to
     * borderProgress[i].
     */
    private static class ViewInfo {
        private final BorderProgressView[] borderProgress = new BorderProgressView[4];
    }

    private NP2GOInfoDialog dialog;
    private ActivityNp2goBinding mB;
    private DialogNp2goBinding dialogNp2goBinding;
    private final ViewInfo viewInfo = new ViewInfo();
    /**
     * Single observable state object, given to both the activity binding and the dialog binding in
     * onCreate, so values set on it reach both layouts.
     */
    private NP2GOBase np2gobase;

    /**
     * Settings last confirmed by the device; only the value 1 renders a switch as checked.
     */
    private int[] cSetData = {0, 0, 0, 0, 0, 0}; //0 未开启，1 开启
    /**
     * Pending settings edited through the switches. A 0xB1 reply either commits this array into
     * cSetData or overwrites it from cSetData to undo the edit.
     */
    private int[] cSetDataNew = {0, 0, 0, 0, 0, 0};
    /**
     * Display names indexed by a channel frame's chemistry code, so valid codes are 0 to 2; any
     * other code throws when indexed.
     */
    private String[] chemistry = new String[]{"BX1", "FW50", "FZ100"};

    /**
     * chargerUI refreshes the dialog only when this is 6, and channelUI only when it is 0 to 3.
     */
    private int channel = -1;  // -1 未选择，0-3 为通道，6 为整机
    /**
     * Switch i shows settings entry i and is reported as click position i.
     */
    private final Switch[] mSwitches = new Switch[6]; //设置页面开关

    /**
     * Previous charger frame; chargerUI compares each new frame with it and replaces it at the
     * end.
     */
    private NP2GoWS.ChargerWS mChargerWS = new NP2GoWS.ChargerWS();
    /**
     * Previous frame for each of the four channels, compared and replaced the same way by
     * channelUI.
     */
    private NP2GoWS.ChannelWS[] mChannelWS = {new NP2GoWS.ChannelWS(), new NP2GoWS.ChannelWS(), new NP2GoWS.ChannelWS(), new NP2GoWS.ChannelWS()};
    /**
     * Shared by both refresh paths, so the dialog is rebuilt no more than once per second
     * whichever target is selected.
     */
    private long time = System.currentTimeMillis(); //控制对话框刷新显示时间 1秒

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog binding below gets this same np2gobase, so dialog text fields follow the same
        // observable values as the main layout.
        mB = DataBindingUtil.setContentView(this, R.layout.activity_np2go);
        np2gobase = new NP2GOBase();
        mB.setBase(np2gobase);
        mB.setPresenters(presenters);

        setDebug(new Debug() {
            @Override
            public DebugCallback debugCallback() {
                return new DebugCallback() {
                    @Override
                    public void setDebugCallback(String string) {
                        // The log string grows on the calling thread, and only the setText call is
                        // posted to the UI thread.
                        deBugString = deBugString + string + "\n";
                        runOnUiThread(() -> mB.debugTv.setText(deBugString));
                    }
                };
            }
        });

        presenters.setDebugShow(new DebugShow() {
            @Override
            public void setDebugShow() {
                // Replaces the whole log with the value from duBugNotify instead of appending to
                // it.
                deBugString = duBugNotify();
            }
        });
        dialog = new NP2GOInfoDialog(this);
        // Setting channel back to -1 stops both UI methods from refreshing the dialog.
        dialog.setDialogClose(() -> {
            channel = -1;
        });

        dialogNp2goBinding = DialogNp2goBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(dialogNp2goBinding.getRoot());
        dialogNp2goBinding.setBase(np2gobase);
        dialogNp2goBinding.progressView.setAttributes(0f, 0f, 5f, 5f, Paint.Cap.BUTT);

        // initUI fills the per-slot lists that channelUI later updates by index, so it has to run
        // before any frame is handled.
        initUI();
        initData();
        mBleMessage.setBleMessageCallBack(this);
        connectD();
    }

    private void initData() {
        // Empties the shared queues and the once-only map before this screen's requests are added.
        mBleMessage.clearCmdList();
        mBleMessage.clearPackCmdUserList();
        mBleMessage.initOnceOnlyCmdMap();
        // Status and electric requests go into mPackCmdList; the once-only requests follow.
        mBleMessage.mPackCmdList.add(new NP2GoWSReq());
        mBleMessage.mPackCmdList.add(new ElectricReq());

        // The keys are the decimal forms of response codes 0xB3 and 0xA9, and onBleByte deletes
        // each entry when its matching reply arrives.
        mBleMessage.putOnceOnlyCmdMap(179, new ParameterReq()); //输出设置
        mBleMessage.putOnceOnlyCmdMap(169, new MWhReq());
    }

    private void initUI() {
        setBarColor(getResources().getColor(R.color.b80_background));

        mB.deviceEle.setTypeface(Constants.HarmonyOS_Regular);
        mB.deviceEle1.setTypeface(Constants.HarmonyOS_Regular);
        mB.typeCState.setTypeface(Constants.HarmonyOS_Regular);
        mB.typeCPower.setTypeface(Constants.HarmonyOS_Regular);
        mB.rightTwoBarnTv1.setTypeface(Constants.HarmonyOS_Regular);
        mB.rightTwoBarnTv2.setTypeface(Constants.HarmonyOS_Regular);
        mB.leftTwoBarnTv1.setTypeface(Constants.HarmonyOS_Regular);
        mB.leftTwoBarnTv2.setTypeface(Constants.HarmonyOS_Regular);
        mB.leftTwoBarnEle11.setTypeface(Constants.HarmonyOS_Regular);
        mB.leftTwoBarnEle12.setTypeface(Constants.HarmonyOS_Regular);
        mB.leftTwoBarnEle21.setTypeface(Constants.HarmonyOS_Regular);
        mB.leftTwoBarnEle22.setTypeface(Constants.HarmonyOS_Regular);
        mB.rightTwoBarnEle11.setTypeface(Constants.HarmonyOS_Regular);
        mB.rightTwoBarnEle12.setTypeface(Constants.HarmonyOS_Regular);
        mB.rightTwoBarnEle21.setTypeface(Constants.HarmonyOS_Regular);
        mB.rightTwoBarnEle22.setTypeface(Constants.HarmonyOS_Regular);

        dialogNp2goBinding.np2goDialogEle1.setTypeface(Constants.HarmonyOS_Regular);
        dialogNp2goBinding.np2goDialogEle2.setTypeface(Constants.HarmonyOS_Regular);

        // The order must match the settings byte order, because switch i shows cSetData[i].
        mSwitches[0] = mB.switch1;
        mSwitches[1] = mB.switch2;
        mSwitches[2] = mB.switch3;
        mSwitches[3] = mB.switch4;
        mSwitches[4] = mB.switch5;
        mSwitches[5] = mB.switch6;

        // Channels 0 and 1 form the pair that channelUI ties to the leftTwoBarn views, and
        // channels 2 and 3 the pair tied to rightTwoBarn.
        viewInfo.borderProgress[0] = mB.borderProgress11;
        viewInfo.borderProgress[1] = mB.borderProgress12;
        viewInfo.borderProgress[2] = mB.borderProgress21;
        viewInfo.borderProgress[3] = mB.borderProgress22;

        // These entries must exist before any frame arrives, since later code only calls set by
        // index, and set fails on a missing entry.
        mB.getBase().batteryInfoShowTwo.add(0, true);
        mB.getBase().batteryInfoShowTwo.add(1, false);
        mB.getBase().batteryInfoShowTwo.add(2, true);
        mB.getBase().batteryInfoShowTwo.add(3, false);

        // Seeds four entries in each list. batteryInfoEle inserts at index 0 each time, which
        // still leaves four empty strings because all the values are equal.
        for (int i = 0; i < 4; i++) {
            mB.getBase().batteryInfoName.add(i, getResources().getString(R.string.unload));
            mB.getBase().batteryInfoState.add(i, false);
            mB.getBase().batteryInfoEleBool.add(i, false);
            mB.getBase().batteryInfoEle.add(0, "");
        }

        mB.getBase().percentTV.set("--");
        mB.typeCState.setText(getResources().getString(R.string.nc));
    }

    /**
     * 判断是否连接成功
     *
     * @param b 状态 连接成功true 失败false
     */
    @Override
    public void isConnected(boolean b) {
        // The loading state shows while disconnected, and clicks are enabled only while connected.
        mB.getBase().loadingBool.set(!b);
        presenters.clickStatus.set(b);
    }

    /**
     * 接收返回
     */
    public void chargerUI(NP2GoWS.ChargerWS mChargerWS) {
        // The parameter shadows the field: mChargerWS is the new frame, this.mChargerWS is the
        // previous one, and the lambdas below read the new frame.
        if (mChargerWS.status != this.mChargerWS.status) {
            runOnUiThread(() -> {
                // Status 0 shows not connected and clears the power text; 1 and 2 show input;
                // anything above 2 shows output, so status 3 picks the output icon.
                if (mChargerWS.status != 0) {
                    if (mChargerWS.status > 2) {
                        mB.typeCState.setText(getResources().getString(R.string.output));
                        mB.tcIV.setImageResource(R.drawable.ic_pb50dw_out);
                    } else {
                        mB.typeCState.setText(getResources().getString(R.string.input));
                        mB.tcIV.setImageResource(R.drawable.ic_pb50dw_in);
                    }
                } else {
                    mB.typeCState.setText(getResources().getString(R.string.nc));
                    mB.tcIV.setImageResource(R.drawable.ic_pb50dw_out);
                    mB.typeCPower.setText("");
                }
            });
        }

        if (mChargerWS.status != 0) {
            // Integer division means power refreshes only when it crosses a hundred boundary: 1234
            // and 1299 both give 12 and skip the update, while 1300 gives 13 and updates the text.
            if (mChargerWS.iPower / 100 != this.mChargerWS.iPower / 100) {
                runOnUiThread(() -> mB.typeCPower.setText(Constants.getPower(mChargerWS.iPower) + "W"));
            }
        }

        if (mChargerWS.percent != this.mChargerWS.percent) {
            runOnUiThread(() -> {
                mB.getBase().percentTV.set("" + mChargerWS.percent);
                mB.borderProgress.setProgress(mChargerWS.percent);
            });
        }

        // This frame fills the dialog only for the whole-unit target 6. Because of the
        // elapsed-time check, two frames 600 ms apart produce a single refresh.
        if (channel == 6) {
            if (System.currentTimeMillis() - time > 1000) {
                time = System.currentTimeMillis();
                // status indexes the five chargerStatus strings, so it must be 0 to 4. The
                // resistance field is blank for the whole unit, and done is true only for status
                // 1.
                showDialogInfo(mChargerWS.percent, "NP2 Go",
                        mB.getBase().chargerStatus[mChargerWS.status],
                        ConstantsD.getVoltageCurrent(mChargerWS.iVoltage, mChargerWS.current),
                        mChargerWS.capacity + "mAh", "",
                        Constants.getTime(mChargerWS.workPeriod), mChargerWS.status == 1);
            }
        }

        // Stored last so that every comparison above uses the previous frame.
        this.mChargerWS = mChargerWS;
    }

    /**
     * 接收返回
     */
    public void channelUI(NP2GoWS.ChannelWS[] mChannelWS) {
        // Channels 0 and 1 share the left-side views, and this block runs only when either of
        // their statuses changed.
        if (mChannelWS[0].status != this.mChannelWS[0].status || mChannelWS[1].status != this.mChannelWS[1].status) {
            // When both are idle, slot 0's name and progress are cleared and the second-battery
            // flag at index 1 is turned off.
            if (mChannelWS[0].status == 0 && mChannelWS[1].status == 0) {
                runOnUiThread(() -> {
                    mB.getBase().batteryInfoName.set(0, "");
                    viewInfo.borderProgress[0].setProgress(0);
                    mB.getBase().batteryInfoState.set(0, false);
                    mB.getBase().batteryInfoShowTwo.set(1, false);
                    mB.leftTwoBarnEle12.setText("");
                });
            } else {
                // Otherwise each of the two flags becomes true when its own channel is idle:
                // statuses 0 and 2 give true for index 0 and false for index 1.
                for (int i = 0; i < 2; i++) {
                    runOnUiThread(() -> mB.leftTwoBarnEle12.setText("%"));
                    mB.getBase().batteryInfoShowTwo.set(i, mChannelWS[i].status == 0);
                }
            }
        }

        // Same handling for the right-side pair, with the indices shifted by 2.
        if (mChannelWS[2].status != this.mChannelWS[2].status || mChannelWS[3].status != this.mChannelWS[3].status) {
            if (mChannelWS[2].status == 0 && mChannelWS[3].status == 0) {
                runOnUiThread(() -> {
                    mB.getBase().batteryInfoName.set(2, "");
                    viewInfo.borderProgress[2].setProgress(0);
                    mB.getBase().batteryInfoState.set(2, false);
                    mB.getBase().batteryInfoShowTwo.set(3, false);
                    mB.rightTwoBarnEle12.setText("");
                });
            } else {
                for (int i = 0; i < 2; i++) {
                    runOnUiThread(() -> mB.rightTwoBarnEle12.setText("%"));
                    mB.getBase().batteryInfoShowTwo.set(i + 2, mChannelWS[i + 2].status == 0);
                }
            }
        }

        // Only active channels are redrawn. A channel that has just left status 0 gets its name
        // rewritten even if its chemistry code is unchanged.
        for (int i = 0; i < mChannelWS.length; i++) {
            if (mChannelWS[i].status != 0) {
                if (mChannelWS[i].chemistry != this.mChannelWS[i].chemistry || this.mChannelWS[i].status == 0) {
                    mB.getBase().batteryInfoName.set(i, chemistry[mChannelWS[i].chemistry]);
                }

                if (mChannelWS[i].percent != this.mChannelWS[i].percent) {
                    // Copied to a final local because the lambda cannot capture the changing loop
                    // variable.
                    int finalI = i;
                    runOnUiThread(() -> viewInfo.borderProgress[finalI].setProgress(mChannelWS[finalI].percent));
                }
            }
        }

        // A channel value of 0 to 3 picks a single slot for the dialog. The same one-second gate
        // as in chargerUI applies, because time is shared.
        if (channel != -1 && channel != 6) {
            if (System.currentTimeMillis() - time > 1000) {
                time = System.currentTimeMillis();
                showDialogInfo(mChannelWS[channel].percent, chemistry[mChannelWS[channel].chemistry],
                        mB.getBase().chargerStatus[mChannelWS[channel].status],
                        ConstantsD.getVoltageCurrent(mChannelWS[channel].voltage, mChannelWS[channel].current),
                        mChannelWS[channel].capacityDone + "mAh", Constants.getIR(mChannelWS[channel].iR),
                        Constants.getTime(mChannelWS[channel].workPeriod), mChannelWS[channel].status == 1);
            }
        }
        // Kept as the baseline for the next frame's comparisons.
        this.mChannelWS = mChannelWS;
    }

    /**
     * 接收返回
     */
    public void chargerSetUI() {
        // Reads cSetData when the UI thread runs this block; any value other than 1 leaves a
        // switch unchecked.
        runOnUiThread(() -> {
            for (int i = 0; i < 6; i++) {
                mSwitches[i].setChecked(cSetData[i] == 1 ? true : false);
            }
        });
    }

    /**
     * 接收蓝牙 返回的 字节数组
     */
    @Override
    public void onBleByte(byte[] bytes) {
        // Frames that start with 0x31 and are longer than two bytes carry a command code in byte
        // 1, compared unsigned through & 0xFF so that codes of 0x80 and above match. bytes[0] is
        // read before the length test, so the array must hold at least one byte.
        if (bytes[0] == (byte) 0x31 && bytes.length > 2) {
            switch (bytes[1] & 0xFF) {
                case 0x9F:
                    mPacketGather.mFindDeviceSetResp.parse(bytes);
                    mBleMessage.setCPackBaseRead(mPacketGather.mFindDeviceSetResp);
                    mBleMessage.clearPackCmdUserList();
                    // A reply state of 1 clears the local find-device flag, so the next tap sends
                    // a new search request.
                    if (mPacketGather.mFindDeviceSetResp.getState() == 1) {
                        mB.getBase().findDevice = false;
                    }
                    break;
                case 0xA9:
                    mPacketGather.mMWhResp.parse(bytes);
                    // Drops the pending MWh entry from the once-only map, using the command word
                    // of this reply as the key.
                    mBleMessage.deleteOnceOnlyCmd(mPacketGather.mMWhResp.getCmdWord());
                    mBleMessage.setCPackBaseRead(mPacketGather.mMWhResp);
                    mB.getBase().cyclesTV.set(getResources().getString(R.string.cycles) + mPacketGather.mMWhResp.getCycles());
                    break;
                case 0xB3:
                    // Bytes 2 to 7 hold the six settings, so the frame needs at least eight bytes.
                    // The byte cast keeps values signed, so 0x01 gives 1 but 0x81 gives -127, and
                    // only 1 counts as on. Both arrays get equal values but stay separate objects.
                    for (int i = 0; i < cSetData.length; i++) {
                        cSetData[i] = cSetDataNew[i] = (byte) (bytes[i + 2]);
                    }
                    chargerSetUI();
                    // 0xB3 is the same key as 179 in initData.
                    mBleMessage.deleteOnceOnlyCmd(0xB3);
                    break;
                case 0xB1:
                    mBleMessage.clearPackCmdUserList();
                    // Byte 2 is the write result: 0 commits the pending edits as confirmed, and
                    // anything else restores the pending array from the confirmed one and redraws
                    // the switches. clone keeps the two arrays from sharing storage; shared
                    // storage would make later edits change the confirmed copy too.
                    if (bytes[2] == 0) {
                        cSetData = cSetDataNew.clone();
                    } else {
                        cSetDataNew = cSetData.clone();
                        chargerSetUI();
                    }
                    break;
                case 0xE5:
                    chargerUI(NP2GoWS.getChargerWS(bytes));
                    break;
                case 0xE7:
                    channelUI(NP2GoWS.getChannelWS(bytes));
                    break;
            }
        }

        // Checked separately from the 0x31 branch; a byte 0 of 0xE1 marks hardware info.
        if ((bytes[0] & 0xFF) == 0xE1) {
            mPacketGather.hardwareInfoResp.parse(bytes);
            mB.getBase().bleVersion = mPacketGather.hardwareInfoResp.getBleMainHardwareVersion() + "." +
                    mPacketGather.hardwareInfoResp.getBleSubHardwareVersion() + "." +
                    mPacketGather.hardwareInfoResp.getBleMainSoftwareVersion() + "." +
                    mPacketGather.hardwareInfoResp.getBleSubSoftwareVersion();

            DeviceData deviceData = new DeviceData();
            deviceData.setDeviceModel(mCurrentDeviceInfo.deviceInfo.DeviceModel);
            deviceData.setDeviceMAC(mCurrentDeviceInfo.getMac());
            deviceData.setUserName(mCurrentDeviceInfo.getUserName());
            deviceData.setDeviceUuid(mCurrentDeviceInfo.getUuid());
            deviceData.setVersion(mB.getBase().bleVersion);
            // Writes the model, MAC, user, UUID and version into every stored row whose deviceMAC
            // equals the connected device's MAC.
            deviceData.updateAll("deviceMAC = ?", mCurrentDeviceInfo.getMac());
            mBleMessage.scanItemsModel.setVersion(mB.getBase().bleVersion);

            mB.getBase().bleVersionTV.set(getResources().getString(R.string.firmware_version) + mB.getBase().bleVersion);
            // upgradeHintBool limits the upgrade check to the first hardware-info frame.
            if (!upgradeHintBool) {
                upgradeAllOTA(null, mB.getBase().bleVersion, this);
                upgradeHintBool = true;
            }
        }
    }

    @Override
    public void setBleCallBack() {
        // Registers this screen only when no callback is set, so an existing one is kept.
        if (mBleMessage.mBleGattCallback.mBleCallBack == null) {
            mBleMessage.mBleGattCallback.setBleCallBack(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the scheduled pool and drops the reference to it.
        if (mScheduledThreadPool != null) {
            mScheduledThreadPool.shutdown();
            mScheduledThreadPool = null;
        }

        // Unbinds and releases the binding on a separate thread after a 1 ms sleep.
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

    /**
     * Left empty; this screen's debug text is appended by the DebugCallback built in onCreate.
     */
    @Override
    public void setDebugCallback(String string) {

    }

    /**
     * Click handlers passed to the layout through setPresenters.
     */
    Presenters presenters = new Presenters() {

        @Override
        public void click1(View v) {
            finish();
        }

        @Override
        public void click2(View view) {
            // Toggles the search: the first tap sends time 15 and sets findDevice, and the next
            // tap sends 0 and clears it.
            setVibrator();
            FindDeviceSetReq mFindDeviceSetReq = new FindDeviceSetReq();
            if (!mB.getBase().findDevice) {
                mB.getBase().findDevice = true;
                mFindDeviceSetReq.setTime(15);
                mBleMessage.putPackBaseUser(mFindDeviceSetReq);
            } else {
                mB.getBase().findDevice = false;
                mFindDeviceSetReq.setTime(0);
                mBleMessage.putPackBaseUser(mFindDeviceSetReq);
            }
        }

        @Override
        public void clickDebug(View view, int index, int position) {
            super.clickDebug(view, index, position);
        }

        @Override
        public void clickEvent(View view, int position) {
            // Positions 0 to 5 are the setting switches, and sendData returns the updated pending
            // array. Higher positions select a dialog target as position - 6, so 8 gives channel 2
            // and 12 gives the whole unit (6).
            if (position < 6) {
                cSetDataNew = presenters.sendData(mSwitches, cSetDataNew, position);
            } else {
                channel = position - 6;
                dialog.show();
            }
        }
    };

    /**
     * Only the progress view is touched on the UI thread. The text values go into np2gobase
     * observables from the calling thread, and the dialog binding reads them through that shared
     * object.
     */
    private void showDialogInfo(int percent, String title, String state, String vc, String mh, String ir, String time, boolean done) {
        runOnUiThread(() -> {
            dialogNp2goBinding.progressView.setPercent(percent);
            dialogNp2goBinding.progressView.setColors(R.color.transparent, R.color.transparent, R.color.transparent, R.color.c608pd_color2, R.color.np2go_dialog_progress_bg);
        });

        mB.getBase().dialogTitle.set(title);
        mB.getBase().dialogEle.set(percent);
        mB.getBase().dialogState.set(state);
        mB.getBase().dialogVc.set(vc);
        mB.getBase().dialogMh.set(mh);
        mB.getBase().dialogIr.set(ir);
        mB.getBase().dialogTime.set(time);
        mB.getBase().dialogStateDone.set(done);
    }
}
