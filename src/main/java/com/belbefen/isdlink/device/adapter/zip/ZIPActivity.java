/*
 * Drives the control screen for a four-port device over BLE: port 0 is the phone slot, 1 the watch
 * slot, and 2 and 3 the two C ports, and the watch port reports no power. onCreate binds a ZIPBase
 * model, builds the per-port view arrays and installs a repeating working-status request plus a
 * one-time parameter request before connecting. Incoming frames reach onBleByte, which parses
 * status, switch and hardware-info replies into shared packet objects, updates the ZIPBase fields
 * and redraws through functionViewOn and switchViewOn, both of which post their view changes with
 * runOnUiThread. The second presenter click queues a set request, and its reply decides whether
 * the locally held switch state flips.
 */
package com.belbefen.isdlink.device.adapter.zip;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.BleCallBack;
import com.belbefen.isdlink.ble.BleMessageCallBack;
import com.belbefen.isdlink.ble.packet.ps200.PS200WorkingStatusReq;
import com.belbefen.isdlink.ble.packet.ps200.PS200WorkingStatusResp;
import com.belbefen.isdlink.ble.packet.universals.ParameterReq;
import com.belbefen.isdlink.ble.packet.universals.SingleByteSetReq;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.databinding.ActivityZipBinding;
import com.belbefen.isdlink.device.util.BaseActivity;
import com.belbefen.isdlink.device.util.Presenters;
import com.belbefen.isdlink.net.UpgradeAllOTADialog;
import com.belbefen.isdlink.net.UpgradeOTACallBack;
import com.belbefen.isdlink.util.Constants;

public class ZIPActivity extends BaseActivity implements BleCallBack, BleMessageCallBack, UpgradeOTACallBack {

    private ActivityZipBinding mB;

    /**
     * Per-port view lookup, filled once in initUI and read by functionViewOn; see ViewInfo for how
     * each array is indexed.
     */
    private final ViewInfo mViewInfo = new ViewInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mB = DataBindingUtil.setContentView(this, R.layout.activity_zip);
        // The model must be set before initUI, which reads ports and fills the model's lists
        // through getBase().
        mB.setBase(new ZIPBase());
        mB.setPresenters(presenters);
        initUI();
        initData();
        period = 200;
        connectD();
        upV(this);
        // Replaces the default version string with whatever updateOTAError returns for the model
        // ID; an E1 hardware-info reply later overwrites it with the version read from the device.
        mB.getBase().bleVersion = updateOTAError(mCurrentDeviceInfo.getDeviceModelID() + "");
    }

    private void initUI() {
        setBarColor(getColor(R.color.zip_bg1_color));
        mB.getBase().loadingBool.set(true);
        // An empty user name shows only the device name; otherwise the user name is appended in
        // full-width brackets.
        if (mCurrentDeviceInfo.getUserName().equals("")) {
            mB.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device);
        } else {
            mB.getBase().name.set(mCurrentDeviceInfo.deviceInfo.Device + "（" + mCurrentDeviceInfo.getUserName() + "）");
        }

        mViewInfo.mView[0] = mB.phoneLayoutAll;
        mViewInfo.mView[1] = mB.watchLayoutAll;
        mViewInfo.mView[2] = mB.c1LayoutAll;
        mViewInfo.mView[3] = mB.c2LayoutAll;

        mViewInfo.mStateIv[0] = mB.phoneStateIv;
        mViewInfo.mStateIv[1] = mB.watchStateIv;
        mViewInfo.mStateIv[2] = mB.c1StateIv;
        mViewInfo.mStateIv[3] = mB.c2StateIv;

        mViewInfo.mStateTv[0] = mB.phoneState;
        mViewInfo.mStateTv[1] = mB.watchState;
        mViewInfo.mStateTv[2] = mB.c1Protocol;
        mViewInfo.mStateTv[3] = mB.c2Protocol;

        mViewInfo.mPowerTv[0] = mB.phonePower;
        mViewInfo.mPowerTv[1] = mB.c1Power;
        mViewInfo.mPowerTv[2] = mB.c2Power;

        mViewInfo.mVATv[0] = mB.c1VA;
        mViewInfo.mVATv[1] = mB.c2VA;

        mViewInfo.mTitleTv[0] = mB.phoneTitle;
        mViewInfo.mTitleTv[1] = mB.watchTitle;

        // Seeds each bound list in port order so every later set(index, …) finds an element:
        // workState gets four entries, workP three (phone, C1, C2) and workVC two (C1, C2).
        // Because add(index, …) is called with indexes 0, 1, 2 in sequence, each insert lands at
        // the end of its list.
        for (int i = 0; i < mB.getBase().ports; i++) {

            String str = getString(R.string.standby);

            if (i == 0 || i == 1) {
                //状态字体颜色
                mViewInfo.mTitleTv[i].setTextColor(getColor(R.color.zip_color_filter));
                //状态字体字重
                mViewInfo.mTitleTv[i].setTypeface(Constants.HarmonyOS_Bold);
            }

            //第三排 充放电功率功率
            if (i != 1) {
                // Maps a port to its power slot by skipping the watch: ports 0, 2 and 3 become
                // slots 0, 1 and 2.
                int index = i;
                //跳过watch
                if (i > 1) {
                    index = i - 1;
                }
                // 充放电功率功率
                mB.getBase().workP.add(index, "");
                //状态字体颜色
                mViewInfo.mPowerTv[index].setTextColor(getColor(R.color.zip_color_filter));
                //状态字体字重
                mViewInfo.mPowerTv[index].setTypeface(Constants.HarmonyOS_Light);

                //第四排 充放电电压电流 phone跳过这项
                if (i != 0) {
                    // 充放电电压电流
                    mB.getBase().workVC.add(i - 2, "");
                    //状态字体颜色
                    mViewInfo.mVATv[i - 2].setTextColor(getColor(R.color.zip_color_filter));
                    //状态字体字重
                    mViewInfo.mVATv[i - 2].setTypeface(Constants.HarmonyOS_Light);

                    // C ports start with the NC label, while phone and watch keep the standby
                    // text.
                    str = "NC";
                }
            }
            //第二排 充放电文字
            mB.getBase().workState.add(i, str);
            //状态图片颜色
            mViewInfo.mStateIv[i].setColorFilter(getColor(R.color.zip_color_filter));
            //状态字体颜色
            mViewInfo.mStateTv[i].setTextColor(getColor(R.color.zip_color_filter));
            //状态字体字重
            mViewInfo.mStateTv[i].setTypeface(Constants.HarmonyOS_Bold);
        }

        //第二排 开关机文字
        //状态字体颜色
        mB.set1Title.setTextColor(getColor(R.color.zip_color_filter));
        //状态字体字重
        mB.set1Title.setTypeface(Constants.HarmonyOS_Light);
        //第三排 开关机文字
        //状态字体颜色
        mB.set1State.setTextColor(getColor(R.color.zip_color_filter));
        //状态字体字重
        mB.set1State.setTypeface(Constants.HarmonyOS_Light);

        //状态图片颜色
        mB.set1StateIv.setColorFilter(getColor(R.color.zip_color_filter));

        mB.progressBar.setProgress(0);
        mB.progressBar.setBorderRadius(0);

    }

    /**
     * Clears and rebuilds the command setup: the working-status request is the repeating command,
     * and the parameter request is registered under key 0xB3, which onBleByte deletes when the
     * 0xB3 reply arrives. UpgradeState calls this again after a successful upgrade to restore the
     * same setup.
     */
    private void initData() {
        mBleMessage.mPackCmdList.clear();
        mBleMessage.mPackCmdOnceOnlyMap.clear();
        mBleMessage.mPackCmdList.add(new PS200WorkingStatusReq());
        mBleMessage.putOnceOnlyCmdMap(0xB3, new ParameterReq());

        mBleMessage.setBleMessageCallBack(this);
    }

    @Override
    public void isConnected(boolean isConnected) {
        // The loading overlay shows exactly while the link is down, and the mask layer's click
        // setting follows the connection state.
        mB.getBase().loadingBool.set(!isConnected);
        mB.maskLayer.setClick(isConnected);
    }

    @Override
    public void onBleByte(byte[] data) {

        // Frames starting with 0x31 are dispatched on their second byte; any other second byte is
        // dropped without touching state.
        if (data[0] == 0x31) {
            switch (data[1] & 0xFF) {
                // Status reply: parsed into the shared status packet, which is also set as the
                // read packet, then compared against ZIPBase in updateUI.
                case 0x95: {
                    mPacketGather.mPS200WorkingStatusResp.parse(data);
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                    updateUI(mPacketGather.mPS200WorkingStatusResp);
                    return;
                }
                // Reply to the set request from click2: pending user commands are cleared, and
                // only a third byte of 0xFF flips switchState. Any other value redraws the
                // unchanged state, so the lower panel always matches switchState.
                case 0xB1: {
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                    mBleMessage.clearPackCmdUserList();
                    if (data[2] == (byte) 0xFF) {
                        mB.getBase().switchState = !mB.getBase().switchState;
                        switchViewOn(mB.getBase().switchState);
                    } else {
                        switchViewOn(mB.getBase().switchState);
                    }
                    return;
                }
                // Parameter reply: a third byte of 1 means on and anything else means off, and the
                // 0xB3 once-only entry is deleted after the state is applied.
                case 0xB3: {
                    mB.getBase().switchState = data[2] == 1;
                    switchViewOn(mB.getBase().switchState);
                    mBleMessage.deleteOnceOnlyCmd(0xB3);
                    mBleMessage.setCPackBaseRead(mPacketGather.mPS200WorkingStatusResp);
                    return;
                }
            }
            return;
        }

        if ((data[0] & 0xFF) == 0xE1) {
            mPacketGather.hardwareInfoResp.parse(data);
            mB.getBase().bleVersion =
                    mPacketGather.hardwareInfoResp.getBleMainHardwareVersion() + "." +
                            mPacketGather.hardwareInfoResp.getBleSubHardwareVersion() + "." +
                            mPacketGather.hardwareInfoResp.getBleMainSoftwareVersion() + "." +
                            mPacketGather.hardwareInfoResp.getBleSubSoftwareVersion();
            DeviceData deviceData = new DeviceData();
            deviceData.setDeviceModel(mCurrentDeviceInfo.deviceInfo.DeviceModel);
            deviceData.setDeviceMAC(mCurrentDeviceInfo.getMac());
            deviceData.setUserName(mCurrentDeviceInfo.getUserName());
            deviceData.setDeviceUuid(mCurrentDeviceInfo.getUuid());
            deviceData.setVersion(mB.getBase().bleVersion);
            deviceData.updateAll("deviceMAC = ?", mCurrentDeviceInfo.getMac());
            mBleMessage.scanItemsModel.setVersion(mB.getBase().bleVersion);

            mB.getBase().bleVersionTV.set(getResources().getString(R.string.firmware_version) + "V" + mB.getBase().bleVersion);
            // upgradeHintBool ensures repeated hardware-info replies start the upgrade check only
            // while the flag is still false.
            if (!upgradeHintBool) {
                upgradeHintBool = true;
                upgradeAllOTA(null, mB.getBase().bleVersion, this);
            }
        }

    }

    @Override
    public void setBleCallBack() {
        // Registers this activity only when no callback is set, leaving an existing one in place.
        if (mBleMessage.mBleGattCallback.mBleCallBack == null)
            mBleMessage.mBleGattCallback.setBleCallBack(this);
    }

    @Override
    public void setDebugCallback(String message) {

    }

    @Override
    public void UpgradeState(boolean success, UpgradeAllOTADialog.CallBackInfo callBackInfo) {
        // On success the command setup is rebuilt, the device is reconnected, the keep-screen-on
        // flag is cleared and isReUpdate is reset; on failure the callback info goes to
        // updateOTAAgain.
        if (success) {
            initData();
            connectD();
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            isReUpdate = false;
            return;
        }
        updateOTAAgain(callBackInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shuts down the scheduled pool and nulls the field so the null check skips it afterwards.
        if (mScheduledThreadPool != null) {
            mScheduledThreadPool.shutdown();
            mScheduledThreadPool = null;
        }

        // The binding is unbound on a separate thread after a 100 ms sleep rather than at once; if
        // the sleep is interrupted, the binding is neither unbound nor cleared.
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

    Presenters presenters = new Presenters() {
        @Override
        public void click1(View v) {
            setVibrator();
            finish();
        }

        @Override
        public void click2(View v) {
            setVibrator();
            mB.getBase().setList.clear();
            // Requests the opposite of the current state, 0 when on and 1 when off; switchState
            // itself changes only when the 0xB1 reply arrives.
            mB.getBase().setList.add(mB.getBase().switchState ? 0 : 1);

            SingleByteSetReq singleByteSetReq = new SingleByteSetReq();
            singleByteSetReq.setData(mB.getBase().setList);
            mBleMessage.putPackBaseUser(singleByteSetReq);
        }
    };

    /**
     * Compares each port of the parsed status with the values cached in ZIPBase and touches text
     * or views only on a change. For example, the phone port turning valid sets workBool[0], shows
     * the charging text and calls functionViewOn(0, true).
     */
    private void updateUI(PS200WorkingStatusResp ps200WorkingStatusResp) {
        for (int i = 0; i < mB.getBase().ports; i++) {

            // 充放电状态
            if (mB.getBase().workBool[i] != ps200WorkingStatusResp.getWorkStatusModels().get(i).validIDBool) {
                mB.getBase().workBool[i] = ps200WorkingStatusResp.getWorkStatusModels().get(i).validIDBool;
                if (!mB.getBase().workBool[i]) {
                    // A port that stops working falls back to standby text for phone and watch,
                    // and to NC for the C ports.
                    if (i == 0 || i == 1) {
                        mB.getBase().workState.set(i, getString(R.string.standby));
                    } else {
                        mB.getBase().workState.set(i, "NC");
                    }
                    functionViewOn(i, false);
                } else {
                    // C ports get no text here; their label is set from the protocol name below
                    // when their readings change.
                    if (i == 0 || i == 1) {
                        mB.getBase().workState.set(i, getString(R.string.charge_ing));
                    }
                    functionViewOn(i, true);
                }
            }

            // 功率 电压 电流
            if (i != 1) {
                // Same port-to-slot mapping as in initUI: port 0 goes to slot 0, and ports 2 and 3
                // go to slots 1 and 2.
                int index;
                if (i < 1) {
                    index = i;
                } else {
                    index = i - 1;
                }
                // Any change in protocol, voltage, current or power caches all four values; the
                // text is filled only while the port is marked working, and is blanked otherwise.
                if (mB.getBase().protocol[index] != ps200WorkingStatusResp.getWorkStatusModels().get(i).fastChargeProtocol ||
                        mB.getBase().voltage[index] != ps200WorkingStatusResp.getWorkStatusModels().get(i).outputVoltage ||
                        mB.getBase().current[index] != ps200WorkingStatusResp.getWorkStatusModels().get(i).outputCurrent ||
                        mB.getBase().power[index] != ps200WorkingStatusResp.getWorkStatusModels().get(i).outputPower) {
                    mB.getBase().protocol[index] = ps200WorkingStatusResp.getWorkStatusModels().get(i).fastChargeProtocol;
                    mB.getBase().voltage[index] = ps200WorkingStatusResp.getWorkStatusModels().get(i).outputVoltage;
                    mB.getBase().current[index] = ps200WorkingStatusResp.getWorkStatusModels().get(i).outputCurrent;
                    mB.getBase().power[index] = ps200WorkingStatusResp.getWorkStatusModels().get(i).outputPower;

                    if (mB.getBase().workBool[i]) {
                        mB.getBase().workP.set(index, Constants.getPower(mB.getBase().power[index]) + "W");
                        if (i != 0) {
                            mB.getBase().workVC.set(i - 2, Constants.getVoltageCurrent(mB.getBase().voltage[index],
                                    mB.getBase().current[index]));
                            // The cached protocol value is used directly as an index into
                            // Constants.chargingProtocol.
                            mB.getBase().workState.set(i, Constants.chargingProtocol[mB.getBase().protocol[index]]);
                        } else {
                            // The phone port shows power as a bar instead of voltage and current:
                            // if getPower returns 7.5, progress = (int)(7.5 / 15.0 * 100.0) = 50.
                            runOnUiThread(() -> {
                                mB.progressBar.setBorderColor1(getColor(R.color.zip_text_color));
                                mB.progressBar.setBackgroundColor2(getColor(R.color.zip_phone_color));

                                // 满量程按15W计算
                                int progress = (int) (Constants.getPower(mB.getBase().power[index]) / 15.0 * 100.0);
                                mB.progressBar.setProgress(progress);
                            });
                        }
                    } else {
                        mB.getBase().workP.set(index, "");
                        if (i != 0) {
                            mB.getBase().workVC.set(i - 2, "");
                        } else {
                            // A phone port that is not working resets the bar to zero with standby
                            // colours.
                            runOnUiThread(() -> {
                                mB.progressBar.setBorderColor1(getColor(R.color.zip_color_filter));
                                mB.progressBar.setBackgroundColor2(getColor(R.color.zip_standby_color));
                                mB.progressBar.setProgress(0);
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * 上部界面显示状态
     *
     * @param index index
     * @param on    on
     */
    private void functionViewOn(int index, boolean on) {
        // All view changes are posted to the UI thread, so callers need not be on it. When on is
        // true, the icon's colour filter is cleared and the active text colour is used; when
        // false, the icon and text are tinted with the filter colour.
        runOnUiThread(() -> {
            int textColor;
            if (on) {
                mViewInfo.mStateIv[index].clearColorFilter();
                textColor = getColor(R.color.zip_text_color);
            } else {
                mViewInfo.mStateIv[index].setColorFilter(getColor(R.color.zip_color_filter));
                textColor = getColor(R.color.zip_color_filter);
            }

            // Only phone and watch have a title and a swappable icon, and only the watch title's
            // underline drawable changes.
            if (index == 0 || index == 1) {
                //第一排 充放电文字
                //状态字体颜色
                mViewInfo.mTitleTv[index].setTextColor(textColor);
                //最下方横线颜色
                if (index == 1) {
                    mViewInfo.mTitleTv[index].setBackgroundResource(on ? R.drawable.bottom_border_shape : R.drawable.bottom_border_shape_filter);
                }
                //第二排 状态图片
                //状态图片
                mViewInfo.mStateIv[index].setImageResource(on ? mB.getBase().zipStateImageOn[index] : mB.getBase().zipStateImageOff[index]);
            }

            //第三排 充放电功率功率
            if (index != 1) {
                // Same slot mapping as updateUI; the watch has neither power nor voltage/current
                // text.
                int i = index > 1 ? index - 1 : index;
                mViewInfo.mPowerTv[i].setTextColor(textColor);
                //第四排 充放电电压电流
                if (index != 0) {
                    mViewInfo.mVATv[index - 2].setTextColor(textColor);
                }
            }
            //第二排 充放电状态字体颜色
            mViewInfo.mStateTv[index].setTextColor(textColor);
            //整体布局颜色
            mViewInfo.mView[index].setBackgroundColor(getColor(on ? mB.getBase().viewOnColor[index] : R.color.zip_standby_color));
        });
    }

    /**
     * 下部界面显示状态
     *
     * @param on on
     */
    private void switchViewOn(boolean on) {
        // Redraws the lower switch panel from the on flag alone, posted to the UI thread; the icon
        // tint, panel colour, enabled/disabled text and title underline all follow that flag.
        runOnUiThread(() -> {
            //图标颜色
            if (on) {
                mB.set1StateIv.clearColorFilter();
            } else {
                mB.set1StateIv.setColorFilter(getColor(R.color.zip_color_filter));
            }

            //字体颜色
            int textColor = getColor(on ? R.color.zip_text_color : R.color.zip_color_filter);

            //整体布局颜色
            mB.activeCoolingLayout.setBackgroundColor(getColor(on ? R.color.zip_set1_color : R.color.zip_standby_color));
            //第三排 开关机
            //状态文字
            mB.set1State.setText(getString(on ? R.string.enabled : R.string.disabled));
            //状态字体颜色
            mB.set1State.setTextColor(textColor);

            //第二排开关机文字
            //状态字体颜色
            mB.set1Title.setTextColor(textColor);
            //最下方横线颜色
            mB.set1Title.setBackgroundResource(on ? R.drawable.bottom_border_shape1 : R.drawable.bottom_border_shape1_filter);
        });
    }

    /**
     * Holds view references by row. mView, mStateIv and mStateTv have one slot per port; mPowerTv
     * holds phone, C1 and C2; mVATv holds C1 and C2 at the port number minus 2; mTitleTv holds
     * phone and watch.
     */
    static class ViewInfo {
        public RelativeLayout[] mView = new RelativeLayout[4];
        public ImageView[] mStateIv = new ImageView[4];
        public TextView[] mStateTv = new TextView[4];
        public TextView[] mPowerTv = new TextView[3];
        public TextView[] mVATv = new TextView[2];
        public TextView[] mTitleTv = new TextView[2];
    }

}
