/*
 * Drives the MC100C2W adapter screen over BLE. onCreate binds an MC100C2WBase as the layout's
 * state and fills in the fixed texts. initData then queues a repeating 0x95 status request and a
 * once-only 0xB3 settings read. onBleByte takes the replies: port and wireless output go through
 * updateUI, and the three settings go through settingsUI. The base holds two settings arrays:
 * settings is what the device confirmed, settingsNew is what was last sent, and the 0xB1 reply
 * decides which one wins. The first 0xE1 hardware reply sets the version text, stores it and
 * starts the one-time upgrade check.
 */
package com.belbefen.isdlink.device.adapter.mc100c2w;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.BleCallBack;
import com.belbefen.isdlink.ble.BleMessageCallBack;
import com.belbefen.isdlink.ble.packet.ps200.PS200WorkingStatusReq;
import com.belbefen.isdlink.ble.packet.ps200.PS200WorkingStatusResp;
import com.belbefen.isdlink.ble.packet.ps200.WorkingStatusModel;
import com.belbefen.isdlink.ble.packet.universals.ParameterReq;
import com.belbefen.isdlink.ble.packet.universals.SingleByteSetReq;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.databinding.ActivityMc100c2wBinding;
import com.belbefen.isdlink.device.adapter.mc100c2w.base.MC100C2WBase;
import com.belbefen.isdlink.device.util.BaseActivity;
import com.belbefen.isdlink.net.UpgradeAllOTADialog;
import com.belbefen.isdlink.net.UpgradeOTACallBack;
import com.belbefen.isdlink.universalview.dialog.SettingValueDialog;
import com.belbefen.isdlink.util.Constants;

import java.util.Arrays;

/**
 * Screen for the MC100C2W adapter: three USB-C ports and a wireless pad, read from the 0x95 work
 * status; its settings (wireless power limit, light, adaptive power) are read with 0xB2 and
 * written with 0xB0 like the other adapters.
 */
public class MC100C2WActivity extends BaseActivity implements BleCallBack, BleMessageCallBack, UpgradeOTACallBack {
    /**
     * Status entries 0 to 2 are the USB-C ports shown through the three port arrays.
     */
    private static final int PORTS = 3;
    /**
     * The wireless pad is the status entry right after the ports, at index 3, so updateUI walks
     * indices 0 through 3 and sends index 3 to output3 instead of the port views.
     */
    private static final int WIRELESS = 3;
    /** The ring shows the total output against the 100 W the adapter can give. */
    private static final float MAX_POWER = 100000f;

    private ActivityMc100c2wBinding mB;
    private ImageView[] mPortIcons;
    private TextView[] mPortOutputs;
    private TextView[] mPortInfos;
    private TextView[] mProtocols;
    /**
     * Held in a field so the wheel's confirm listener can read the picked position and then drop
     * the dialog by setting this back to null.
     */
    private SettingValueDialog settingValueDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mB = DataBindingUtil.setContentView(this, R.layout.activity_mc100c2w);
        mB.setBase(new MC100C2WBase());
        mB.setPresenter(new Presenter());
        initUI();
        initData();
        connectD();
        upV(this);
        // Placeholder version until a 0xE1 hardware reply overwrites it in onBleByte.
        mB.getBase().bleVersion = updateOTAError(mCurrentDeviceInfo.getDeviceModelID() + "");
    }

    private void initUI() {
        setBarColor(getResources().getColor(R.color.b80_background));
        mB.getBase().loadingBool.set(true);
        // With no user name only the device name shows; otherwise the user name follows in
        // full-width brackets, so a device X with user name Desk shows X（Desk）.
        if (mCurrentDeviceInfo.getUserName().equals("")) {
            mB.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device);
        } else {
            mB.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device + "（" + mCurrentDeviceInfo.getUserName() + "）");
        }
        mPortIcons = new ImageView[]{mB.typeC1, mB.typeC2, mB.typeC3};
        mPortOutputs = new TextView[]{mB.output0, mB.output1, mB.output2};
        mPortInfos = new TextView[]{mB.outInfo11, mB.outInfo21, mB.outInfo31};
        // Only two protocol labels exist for the three ports, so updateUI checks the index before
        // writing one and the third port shows none.
        mProtocols = new TextView[]{mB.protocol0, mB.protocol1};
        for (int i = 0; i < PORTS; i++) {
            mPortInfos[i].setText(String.format("C%d", i + 1));
        }
        mB.progressView.setPercent(0);
        mB.getBase().versionString.set(getResources().getString(R.string.firmware_version) + "--");
    }

    /**
     * The work status is polled; the settings are read once, their reply removes the request.
     */
    private void initData() {
        // Both lists are emptied first so requests left from before, such as from an earlier
        // initData call before an upgrade, are not kept.
        mBleMessage.mPackCmdList.clear();
        mBleMessage.mPackCmdOnceOnlyMap.clear();
        mBleMessage.mPackCmdList.add(new PS200WorkingStatusReq());
        // The key is the reply command, so the 0xB3 case in onBleByte can remove this request with
        // deleteOnceOnlyCmd.
        mBleMessage.putOnceOnlyCmdMap(0xB3, new ParameterReq());
        mBleMessage.setBleMessageCallBack(this);
    }

    @Override
    public void isConnected(boolean isConnected) {
        mB.getBase().loadingBool.set(!isConnected);
    }

    @Override
    public void onBleByte(byte[] data) {
        // Frames starting with 0x31 carry command replies, chosen by the second byte read as
        // unsigned; every such frame returns before the 0xE1 check.
        if (data[0] == 0x31) {
            switch (data[1] & 0xFF) {
                case 0x95:
                    mPacketGather.mPS200WorkingStatusResp.parse(data);
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                    updateUI(mPacketGather.mPS200WorkingStatusResp);
                    break;
                // The settings: wireless power limit index, light, adaptive power.
                case 0xB3:
                    for (int i = 0; i < mB.getBase().settings.length; i++) {
                        // Bytes 2 to 4 are copied as signed Java bytes without masking, one per
                        // settings slot; the range check in settingsUI and the Math.max on the
                        // wheel guard the wireless index.
                        mB.getBase().settings[i] = data[i + 2];
                    }
                    // settingsNew restarts as a separate copy of what the device reported, so
                    // later edits to it cannot change settings before the device accepts them.
                    mB.getBase().settingsNew = mB.getBase().settings.clone();
                    settingsUI();
                    mBleMessage.deleteOnceOnlyCmd(0xB3);
                    break;
                // Reply to a settings write: 0 accepts it, anything else keeps the old settings.
                case 0xB1:
                    mBleMessage.clearPackCmdUserList();
                    if (data[2] == 0) {
                        // Accepted: the pending values become the confirmed ones, copied so the
                        // two arrays stay separate.
                        mB.getBase().settings = mB.getBase().settingsNew.clone();
                    } else {
                        // Refused: the pending values are reset to the confirmed ones, so the
                        // screen and the next toggle start from the device's state.
                        mB.getBase().settingsNew = mB.getBase().settings.clone();
                    }
                    settingsUI();
                    break;
            }
            return;
        }
        if ((data[0] & 0xFF) == 0xE1) {
            mPacketGather.hardwareInfoResp.parse(data);
            // Parts are joined in the order main hardware, sub hardware, main software, sub
            // software; parts 1, 0, 2, 5 give 1.0.2.5.
            mB.getBase().bleVersion = mPacketGather.hardwareInfoResp.getBleMainHardwareVersion() + "." +
                    mPacketGather.hardwareInfoResp.getBleSubHardwareVersion() + "." +
                    mPacketGather.hardwareInfoResp.getBleMainSoftwareVersion() + "." +
                    mPacketGather.hardwareInfoResp.getBleSubSoftwareVersion();
            DeviceData deviceData = new DeviceData();
            deviceData.setVersion(mB.getBase().bleVersion);
            // Every stored DeviceData row whose deviceMAC matches this device gets the new
            // version.
            deviceData.updateAll("deviceMAC = ?", mCurrentDeviceInfo.getMac());
            mBleMessage.scanItemsModel.setVersion(mB.getBase().bleVersion);
            mB.getBase().versionString.set(getResources().getString(R.string.firmware_version) + mB.getBase().bleVersion);
            // The upgrade check runs once, on the first 0xE1 reply.
            if (!upgradeHintBool) {
                upgradeHintBool = true;
                upgradeAllOTA(null, mB.getBase().bleVersion, this);
            }
        }
    }

    private void updateUI(PS200WorkingStatusResp resp) {
        int total = 0;
        // Stops at the end of the list or after index 3, whichever comes first, so a shorter list
        // leaves the later views as they were.
        for (int i = 0; i < resp.getWorkStatusModels().size() && i <= WIRELESS; i++) {
            WorkingStatusModel model = resp.getWorkStatusModels().get(i);
            // An unused slot counts as 0; a used one counts by its absolute power, so a negative
            // reading still adds to the total.
            int power = model.validIDBool ? Math.abs(model.outputPower) : 0;
            total += power;
            // index is copied into an effectively final local so the lambda posted to the UI
            // thread sees this iteration's slot.
            int index = i;
            runOnUiThread(() -> {
                if (index == WIRELESS) {
                    // The wireless pad has no icon or protocol, so only its power text is set, and
                    // it is left blank when the slot is unused.
                    mB.output3.setText(model.validIDBool ? Constants.getPower(power) + "W" : "");
                    return;
                }
                mPortIcons[index].setImageResource(model.validIDBool ? R.drawable.ic_pb50dw_out : R.drawable.ic_pb50dw_no);
                mPortOutputs[index].setText(model.validIDBool
                        ? Constants.getVoltageCurrent(model.outputVoltage, model.outputCurrent) + " / " + Constants.getPower(power) + "W"
                        : getString(R.string.no_connect));
                if (index < mProtocols.length) {
                    mProtocols[index].setText(model.validIDBool ? Constants.chargingProtocol[model.fastChargeProtocol] : "");
                }
            });
        }
        int totalPower = total;
        runOnUiThread(() -> {
            mB.maxpower.setText(Constants.getPower(totalPower) + "W");
            // Percent of the 100 W ceiling, capped at 100: a total of 45000 gives 45000 / 100000 =
            // 0.45 and draws 45, while any total of 100000 or more draws 100.
            mB.progressView.setPercent(Math.min(totalPower / MAX_POWER, 1f) * 100);
        });
    }

    private void settingsUI() {
        int[] settings = mB.getBase().settings;
        String[] powers = mB.getBase().wirelessPowers;
        // settings[0] picks the label, so 2 gives 10W; a negative or too large index shows an
        // empty label.
        mB.getBase().wirelessPower.set(settings[0] >= 0 && settings[0] < powers.length ? powers[settings[0]] : "");
        mB.getBase().light.set(getString(settings[1] != 0 ? R.string.enabled : R.string.disabled));
        // Only the image is posted to the UI thread; the two text labels go through observable
        // fields.
        runOnUiThread(() -> mB.autoImage.setImageResource(settings[2] != 0 ? R.drawable.ic_gp68c2_in : R.drawable.ic_gp68c2_no));
    }

    /** Writes the pending settings; they count once the device accepts them (0xB1). */
    private void sendSettings() {
        setVibrator();
        // setList is reused, so it is cleared before the three pending values are added in device
        // order.
        mB.getBase().setList.clear();
        for (int value : mB.getBase().settingsNew) {
            mB.getBase().setList.add(value);
        }
        SingleByteSetReq singleByteSetReq = new SingleByteSetReq();
        singleByteSetReq.setData(mB.getBase().setList);
        // The request is queued as a user command; the confirmed settings change only when 0xB1
        // comes back.
        mBleMessage.putPackBaseUser(singleByteSetReq);
    }

    @Override
    public void setBleCallBack() {
        // The activity registers itself only when no callback is set, so one already in place is
        // not replaced.
        if (mBleMessage.mBleGattCallback.mBleCallBack == null)
            mBleMessage.mBleGattCallback.setBleCallBack(this);
    }

    @Override
    public void setDebugCallback(String message) {

    }

    @Override
    public void UpgradeState(boolean success, UpgradeAllOTADialog.CallBackInfo callBackInfo) {
        if (success) {
            // After a successful upgrade the request lists are rebuilt, including the once-only
            // 0xB3 read, before reconnecting; a failure goes to updateOTAAgain instead.
            initData();
            connectD();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            isReUpdate = false;
            return;
        }
        updateOTAAgain(callBackInfo);
    }

    public class Presenter {
        public void onClickBackItem(View view) {
            setVibrator();
            finish();
        }

        /** Picks the wireless power limit on a wheel. */
        public void onClickSettingsPowerLimit(View view) {
            setVibrator();
            // The wheel opens at the confirmed index, clamped to 0 if the device reported a
            // negative one.
            settingValueDialog = new SettingValueDialog(MC100C2WActivity.this, getString(R.string.wireless_power),
                    Arrays.asList(mB.getBase().wirelessPowers), Math.max(mB.getBase().settings[0], 0), "", v -> {
                // The picked wheel position becomes the pending wireless index; the other two
                // pending values are sent unchanged.
                mB.getBase().settingsNew[0] = settingValueDialog.getWheelPicker().getCurrentItemPosition();
                sendSettings();
                settingValueDialog.dismiss();
                settingValueDialog = null;
            });
        }

        public void onClickLightsOff(View view) {
            // The new value comes from the confirmed setting, not the pending one, so taps before
            // the 0xB1 reply send the same value again; a confirmed 1 sends 0.
            mB.getBase().settingsNew[1] = mB.getBase().settings[1] != 0 ? 0 : 1;
            sendSettings();
        }

        public void onClickAdaptivePower(View view) {
            // Same toggle as the light, on slot 2.
            mB.getBase().settingsNew[2] = mB.getBase().settings[2] != 0 ? 0 : 1;
            sendSettings();
        }

        /** The version and date row takes no action, as on the PB40 screen. */
        public void onClickFindDate(View view) {
        }
    }
}
