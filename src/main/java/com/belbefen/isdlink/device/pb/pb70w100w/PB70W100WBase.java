/*
 * Holds the display state for another device screen. It follows the same layout as PB50DWBase but
 * adds two limit-value strings, a time counter and a power-only formatter. The constructor fills
 * four WorkingStatusModel slots through initData, and the helpers format raw readings for display.
 */
package com.belbefen.isdlink.device.pb.pb70w100w;

import androidx.databinding.ObservableField;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.packet.ps200.WorkingStatusModel;
import co.belbefen.isdlink.main.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PB70W100WBase {
    // 数据
    public String version,bleVersion;
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<Boolean> loadingBool = new ObservableField<>();
    public ObservableField<String> versionString = new ObservableField<>();
    public ObservableField<String> versionBLEString = new ObservableField<>();
    public ObservableField<Integer> percentage = new ObservableField<>();
    public ObservableField<String> batteryCare = new ObservableField<>();
    public ObservableField<String> dateString = new ObservableField<>();
    public ObservableField<String> mWh = new ObservableField<>();
    public ObservableField<String> chargeTime = new ObservableField<>();
    public ObservableField<String> c1LimitValue = new ObservableField<>();
    public ObservableField<String> c2LimitValue = new ObservableField<>();

    public boolean batteryCareBool = false,findDevice = false;
    public List<WorkingStatusModel> mWorkingList  = new ArrayList<>();

    //突出限制页面最多弹出弹窗的个次数。
    public int clickLimitListNumber;
    /**
     * The array is built during construction, so MyApplication.sContext must already be set. Index
     * 0 is a single space and index 1 is a localized string.
     */
    public String[] chargingProtocol = {" ",
            MyApplication.sContext.getString(R.string.quick_charge40),
            "QC2.0",
            "QC3.0",
            "PD2.0",
            "PD3.0"};

    public boolean status = false;
    public int percent = -1,temp = -1,taskTime = 0,time = 0,hintInt = 0;

    public PB70W100WBase() {
        initData();
    }

    /**
     * Resets only percentage and mWorkingList, which ends with four new models. Every other field
     * keeps its value.
     */
    public void initData() {
        percentage.set(0);
        mWorkingList.clear();
        for (int i = 0; i < 4; i++) {
            mWorkingList.add(new WorkingStatusModel());
        }
    }

    public String getVoltagePower(int voltage, int power) {
        return (voltage + 500) / 1000 + "V / " + (Math.abs(power) + 500) / 1000 + "W";
    }

    public String getPower(int power) {
        // Rounds to the nearest thousand and drops the sign. For example, -18700 gives "19W" and
        // 499 gives "0W".
        return (Math.abs(power) + 500) / 1000 + "W";
    }

    public String getTime(int time) {
        // The parameter shadows the time field, so this method neither reads nor changes that
        // field. For example, 3725 gives "01:02:05".
        return String.format(Locale.getDefault(), "%02d", time / (60 * 60)) + ":" +
                String.format(Locale.getDefault(), "%02d", time % (60 * 60) / 60) + ":"  +
                String.format(Locale.getDefault(), "%02d", time % 60);
    }
}
