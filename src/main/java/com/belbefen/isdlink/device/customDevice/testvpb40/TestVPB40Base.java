/*
 * Holds the display state for a device screen and formats raw readings into the strings it shows.
 * The ObservableField members notify data binding when they are set, while the plain public fields
 * are read and written directly by other code. Construction resets the working-status list through
 * initData. The helpers are stateless: getVoltagePower turns thousandths into rounded volts and
 * watts, getTime splits seconds into a clock string, and the two getLastTime methods split a
 * minute count into hour and minute text.
 */
package com.belbefen.isdlink.device.customDevice.testvpb40;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.packet.ps200.WorkingStatusModel;
import co.belbefen.isdlink.main.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TestVPB40Base extends BaseObservable {

    public String version;
    public ObservableField<String> percentageString = new ObservableField<>();

    public ObservableField<Boolean> loadingBool = new ObservableField<>();
    public ObservableField<Boolean> isBatteryCare = new ObservableField<>();
    public ObservableField<String> cycles = new ObservableField<>();
    public ObservableField<String> versionString = new ObservableField<>();
    public ObservableField<String> dateString = new ObservableField<>();
    public ObservableField<String> mWh = new ObservableField<>();

    public ObservableField<String> chargeTime = new ObservableField<>();
    public ObservableField<Boolean> standbyShowBool = new ObservableField<>();
    public ObservableField<Boolean> workingShowBool = new ObservableField<>();
    public ObservableField<Boolean> hourTimeShowBool = new ObservableField<>();
    public ObservableField<Boolean> minuteTimeShowBool = new ObservableField<>();
    public ObservableField<String> hourBool = new ObservableField<>();
    public ObservableField<String> minuteBool = new ObservableField<>();

    public ObservableField<Boolean> hourTvShowBool = new ObservableField<>();
    public ObservableField<Boolean> minuteTvShowBool = new ObservableField<>();
    public ObservableField<Boolean> arrowViewShowBool = new ObservableField<>();
    public ObservableField<Boolean> chargeTimeViewShowBool = new ObservableField<>();
    public ObservableField<String> remainEleBool = new ObservableField<>();
    public ObservableField<String> remainTvBool = new ObservableField<>();

    public boolean findDevice = false;
    public boolean status = false;
    public int percentage = -1;
    public int hintInt = 0;
    public int taskTime = 0;
    public int[] oldSetOptions = {0,0,0,0,0};
    public String setOptionsIndex = "";
    public ArrayList<Integer> setOptionsList = new ArrayList<>();

    public int chargeIvIcon = R.drawable.ic_testvpb40_s;
    public String  remainEle = "剩余电量";
    public String remainTv = "";
    public String  hour = "";
    public String  minute = "";

    //界面显示的控制
    public boolean chargeTimeShow = true;
    public boolean remainEleShowBool = true;
    public boolean remainShowBool = false;
    public boolean hourShowBool = false;
    public boolean minuteShowBool = false;
    public boolean arrowShowBool = false;
    public boolean chargeTimeShowBool = false;

    public int maximumPowerLiveInt = -1;
    /**
     * Built when the object is created, so MyApplication.sContext must already be set. Index 0 is
     * a single space and index 1 comes from string resources.
     */
    public String[] chargingProtocol = {" ", MyApplication.sContext.getString(R.string.quick_charge40), "QC2.0", "QC3.0", "PD2.0", "PD3.0"};

    public List<WorkingStatusModel> mWorkingStatusList = new ArrayList<>();

    public TestVPB40Base() {
        initData();
    }

    /**
     * Clears the list before adding, so calling it again still leaves exactly two fresh
     * WorkingStatusModel entries.
     */
    public void initData(){
        mWorkingStatusList.clear();
        for (int i = 0; i < 2; i++) {
            mWorkingStatusList.add(new WorkingStatusModel());
        }
    }

    /**
     * Adds 500 before dividing by 1000 to round to the nearest unit. For example, a=12499 gives
     * 12999/1000=12, so "12V", and b=-25600 becomes 25600, then 26100/1000=26, so "26W". Only b is
     * made absolute, so a negative a is truncated toward zero.
     */
    public String getVoltagePower(int a, int b) {//设置power或电压
        String volV = (a + 500) / 1000 + "V";
        String PowP;
        int absVol = Math.abs(b);
        PowP = (absVol + 500) / 1000 + "W";
        return volV + " / " + PowP;
    }

    /**
     * For example, 3725 seconds gives 3725/3600=1, 125/60=2 and 3725%60=5, so "01:02:05". Hours
     * are not capped at 24.
     */
    public String getTime(int a) {//秒转时分秒s
        return String.format(Locale.getDefault(), "%02d", a / 3600) + ":" +
                String.format(Locale.getDefault(), "%02d", a % 3600 / 60) + ":" +
                String.format(Locale.getDefault(), "%02d", a % 60);
    }

    /**
     * Takes minutes and ignores the sign. For example, 125 gives "02", and anything under 60 gives
     * "00".
     */
    public String getLastTimeHour(int timeLeft) {
        int timeT = Math.abs(timeLeft);
        if (timeT >= 60) {//大于一个小时的时候，我们需要显示小时
            return String.format(Locale.getDefault(), "%02d", timeT / 60);
        } else {
            return String.format(Locale.getDefault(), "%02d", 0);
        }
    }

    /**
     * Takes minutes and ignores the sign. Values of 5 or less return the unpadded "5". Values from
     * 6 to 59 are shown as they are. From 4440 (74 hours) upward the result is "00".
     */
    public String getLastTimeMinute(int timeLeft) {
        int timeT = Math.abs(timeLeft);
        if (timeT < 60) {
            if (timeT <= 5) {
                return "5";
            } else {
                return String.format(Locale.getDefault(), "%02d", timeT);//不满一个小时展示剩余超过5分钟的分钟数/大于五分钟直接展示实际输出的分钟
            }
        } else {
            if (timeT >= 4440) {//大于74小时
                return String.format(Locale.getDefault(), "%02d", 0);
            }
            // Returns the minutes left over after whole hours. For example, 125 gives lastH=2 and
            // 125-120=5, so "05".
            int lastH = timeT / 60;
            return String.format(Locale.getDefault(), "%02d", timeT - lastH * 60);
        }
    }

}
