/*
 * Holds the display state for one device screen. It has observable fields for data binding, plain
 * flags and counters, four WorkingStatusModel slots and a table of protocol labels. The
 * constructor fills the slots through initData, and the two helpers turn raw readings into display
 * strings.
 */
package com.belbefen.isdlink.device.pb.pb50dw.base;

import androidx.databinding.ObservableField;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.packet.ps200.WorkingStatusModel;
import co.belbefen.isdlink.main.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PB50DWBase {
    // 数据
    public String version,bleVersion;
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<Boolean> loadingBool = new ObservableField<>();
    public ObservableField<String> versionString = new ObservableField<>();
    public ObservableField<String> versionBLEString = new ObservableField<>();
    public ObservableField<Integer> percentage = new ObservableField<>();
    public ObservableField<String> batteryCare = new ObservableField<>();
    public ObservableField<Boolean> imageBool = new ObservableField<>();
    public ObservableField<String> dateString = new ObservableField<>();
    public ObservableField<String> mWh = new ObservableField<>();
    public ObservableField<String> chargeTime = new ObservableField<>();

    public boolean batteryCareBool = false,findDevice = false;
    public List<WorkingStatusModel> mWorkingStatusList = new ArrayList<>();

    //突出限制页面最多弹出弹窗的个次数。
    public int clickLimitListNumber;
    /**
     * The array is built during construction, so MyApplication.sContext must already be set by
     * then. Index 0 is a single space and index 1 is a localized string from
     * R.string.quick_charge40.
     */
    public String[] chargingProtocol = {" ",
            MyApplication.sContext.getString(R.string.quick_charge40),
            "QC2.0",
            "QC3.0",
            "PD2.0",
            "PD3.0"};

    public boolean status = false,statusLive = false;
    public int percent = -1,temp = -1,taskTime = 0,hintInt = 0;

    public PB50DWBase() {
        initData();
    }

    /**
     * Resets only percentage and the slot list, which ends with exactly four new models. Flags,
     * counters and the other fields keep their current values.
     */
    public void initData() {
        percentage.set(0);
        mWorkingStatusList.clear();
        for (int i = 0; i < 4; i++) {
            mWorkingStatusList.add(new WorkingStatusModel());
        }
    }

    public String getVoltagePower(int voltage, int power) {
        // Rounds each value to the nearest thousand. For example, voltage 12499 and power -65600
        // give "12V / 66W", because Math.abs drops the sign of power.
        return (voltage + 500) / 1000 + "V / " + (Math.abs(power) + 500) / 1000 + "W";
    }

    public String getTime(int time) {
        // Splits seconds into two-digit hours, minutes and seconds, so 3725 gives "01:02:05".
        // Hours are not wrapped at 24, so 90000 gives "25:00:00".
        return String.format(Locale.getDefault(), "%02d", time / (60 * 60)) + ":" +
                String.format(Locale.getDefault(), "%02d", time % (60 * 60) / 60) + ":" +
                String.format(Locale.getDefault(), "%02d", time % 60);
    }
}
