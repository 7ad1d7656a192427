/*
 * Holds the data-bound display state for one device screen, plus the recorded measurement series
 * for each of its ports. Getters marked @Bindable expose strings and visibility flags, and their
 * setters call notifyPropertyChanged so bound views refresh. The constructor runs initData, which
 * creates five WorkingStatusModel entries and four RecordDataInfo slots; four is also the length
 * of shareFileName and USBName. recordDataInfo resets one slot, and addPointData appends samples
 * to it and rescales its power curve. The helper methods turn raw integer readings, divided by
 * 1000, into display strings.
 */
package com.belbefen.isdlink.device.adapter.power200.base;

import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.belbefen.isdlink.BR;
import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.packet.ps200.WorkingStatusModel;
import co.belbefen.isdlink.main.MyApplication;
import co.belbefen.isdlink.util.MathUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Power200Base extends BaseObservable {
    private Boolean mWaitImgBool = true;
    private String phoneBrand;
    private String mName;
    private String mVersion;
    private String mVersionString;
    /**
     * Shown as a placeholder until setTotalPower is first called.
     */
    private String totalPower = "-- W";
    private String wirelessPower;
    private String usbInfo;
    private String currentTime;
    private String currentInfo;
    private String mTime;
    private Boolean wirelessVisibleBool = false;
    private Boolean phoneProgressVisibleBool = false;
    private Boolean taskNavVisibleBool = false;
    /**
     * addPointData multiplies each current sample by this factor to build currentCurve; for
     * example, 2.0 becomes about 85.71. Voltage uses a fixed factor of 5 instead.
     */
    public double currentMultiple = 42.85714;
    /**
     * Unlike the private fields below, this ObservableField notifies its observers itself when
     * set, so it needs no notifyPropertyChanged call.
     */
    public ObservableField<String> dcInfoString = new ObservableField<>();

    public boolean BeepBool = false;
    /**
     * Both statuses stay at -1 until setDCStatus or setACStatus is called.
     */
    public int mDCStatus = -1;
    public int mACStatus = -1;
    public String[] phoneBrands;
    public int totalPowerInt = -1;
    public boolean totalPowerMaxColorBool = false;
    public int usbIndex = -1;
    public int taskViewID = -1;
    public int index;

    public List<WorkingStatusModel> mWorkingStatusList;
    public List<RecordDataInfo> recordDataInfoArray;
    public List<USBHeadImg> mUSBHeadImgs;

    public String[] shareFileName = new String[]{"USB_A_DataLog", "USB_C1_DataLog", "USB_C2_DataLog", "USB_C3_DataLog"};
    public String[] USBName = new String[]{"USB-A", "USB-C1", "USB-C2", "USB-C3"};
    /**
     * setUSBInfoString uses chargerState directly as an index into this array, so only values 0 to
     * 5 are valid. Building the array reads a string resource, so MyApplication.getContext() must
     * already return a context when an instance is created.
     */
    public String[] chargingProtocol = new String[]{"", MyApplication.getContext().getString(R.string.other_protocol), "QC2.0", "QC3.0", "PD2.0", "PD3.0"};
    public String curveBackgroundColor = "#f2f2f2";
    public double plotX = 0;

    public Power200Base() {
        mWorkingStatusList = new ArrayList<>();
        recordDataInfoArray = new ArrayList<>();
        mUSBHeadImgs = new ArrayList<>();
        index = -1;
        phoneBrands = new String[]{"", "Apple", "Samsung", "Google", "Sony", "LG", "Xiaomi", "HUAWEI"};
        initData();
    }

    /**
     * The lists are cleared and refilled with new objects. Any RecordDataInfo reference a caller
     * kept from an earlier call is no longer the one stored in recordDataInfoArray.
     */
    public void initData() {
        mWorkingStatusList.clear();
        recordDataInfoArray.clear();
        for (int i = 0; i < 5; i++) {
            mWorkingStatusList.add(new WorkingStatusModel());
        }
        for (int i = 0; i < 4; i++) {
            recordDataInfoArray.add(new RecordDataInfo());
        }
    }

    public boolean isBeepBool() {
        return BeepBool;
    }

    public void setBeepBool(boolean beepBool) {
        BeepBool = beepBool;
    }

    public int getDCStatus() {
        return mDCStatus;
    }

    public void setDCStatus(int DCStatus) {
        mDCStatus = DCStatus;
    }

    public int getACStatus() {
        return mACStatus;
    }

    public void setACStatus(int ACStatus) {
        mACStatus = ACStatus;
    }


    /**
     * fillAfter set to true makes the view keep its final translated position after the animation
     * ends. The int duration is widened to the long that setDuration takes.
     */
    public TranslateAnimation setAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta,
                                           int duration, boolean fillAfter) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                fromXDelta, toXDelta, fromYDelta, toYDelta
        );
        translateAnimation.setDuration(duration);
        translateAnimation.setFillAfter(fillAfter);
        return translateAnimation;
    }

    /**
     * Resets the slot in place instead of replacing it, so callers holding this RecordDataInfo see
     * the cleared state. The values match the field defaults in RecordDataInfo. id must be 0 to 3,
     * or get throws.
     */
    public void recordDataInfo(int id) {
        recordDataInfoArray.get(id).multiple = 60;
        recordDataInfoArray.get(id).taskTime = -1;
        recordDataInfoArray.get(id).curveValuesBool = false;
        recordDataInfoArray.get(id).multipleBool = false;
        recordDataInfoArray.get(id).pointBool = false;
        recordDataInfoArray.get(id).shareBool = false;
        recordDataInfoArray.get(id).maxPower = 0;
        recordDataInfoArray.get(id).times.clear();
        recordDataInfoArray.get(id).voltages.clear();
        recordDataInfoArray.get(id).currents.clear();
        recordDataInfoArray.get(id).powers.clear();
        recordDataInfoArray.get(id).currentCurve.clear();
        recordDataInfoArray.get(id).voltageCurve.clear();
        recordDataInfoArray.get(id).powerCurve.clear();
        recordDataInfoArray.get(id).powersPoint.clear();
        recordDataInfoArray.get(id).timesPoint.clear();
        recordDataInfoArray.get(id).voltagesPoint.clear();
        recordDataInfoArray.get(id).currentsPoint.clear();
    }

    /***
     *
     * @param voltage
     * @param current
     * @return 电压(V) / 电流(A) 字符串
     */
    public String getVoltageA(int voltage, int current) {
        // Adding 500 before the integer division rounds to the nearest whole volt: 5499 gives 5
        // and 5500 gives 6. The sign is dropped for voltage but kept for current. For example,
        // 9020 and 2100 give 9V with the current 2.1 formatted by MathUtil.accuracy1.
        int a = (Math.abs(voltage) + 500) / 1000;
        double b = (double) current / 1000;
        return a + "V / " + MathUtil.accuracy1.format(b) + "A";
    }

    /***
     * USB 口实时信息赋值
     * @param chargerState
     * @param voltage
     * @param power
     * @return
     */
    public String setUSBInfoString(int chargerState, int voltage, int power) {
        String usbInfo;
        // State 0 has an empty protocol name, so that case leaves out the prefix and the
        // separator. For example, state 4 with 9000 and 18000 gives PD2.0, then the formatted 9.0
        // V and 18.0 W.
        if (chargerState != 0) {
            usbInfo = chargingProtocol[chargerState] + " / " + MathUtil.accuracy1.format(((double) voltage / 1000)) + "V / " + MathUtil.accuracy1.format((double) power / 1000) + "W";
        } else {
            usbInfo = MathUtil.accuracy1.format((double) voltage / 1000) + "V / " + MathUtil.accuracy1.format((double) power / 1000) + "W";
        }
        return usbInfo;
    }

    /***
     * 测试时间秒转时分秒
     * @param elapsedTime 秒
     * @return
     */
    public String secondsToHoursMinutesSeconds(int elapsedTime) {
        // For example, 3725 gives 01:02:05. Hours do not wrap at 24, so 90000 gives 25:00:00.
        return String.format(Locale.getDefault(), "%02d", elapsedTime / (60 * 60)) + ":"
                + String.format(Locale.getDefault(), "%02d", elapsedTime % (60 * 60) / 60) + ":"
                + String.format(Locale.getDefault(), "%02d", elapsedTime % 60);
    }

    /***
     * 曲线数据添加
     * @param id
     * @param timePoint
     * @param vol
     * @param cur
     * @param power
     */
    public void addPointData(int id, String timePoint, Double vol, Double cur, Double power) {
        // The raw sample always goes into the four point lists and the two scaled curves. The
        // power scaling below reads the powers list, which this method never appends to; while
        // powers is empty, no powerCurve point is added.
        recordDataInfoArray.get(id).timesPoint.add(timePoint);
        recordDataInfoArray.get(id).voltagesPoint.add(vol);
        recordDataInfoArray.get(id).currentsPoint.add(cur);
        recordDataInfoArray.get(id).powersPoint.add(power);
        recordDataInfoArray.get(id).voltageCurve.add(vol * 5);
        recordDataInfoArray.get(id).currentCurve.add(cur * currentMultiple);
        if (recordDataInfoArray.get(id).powers.size() != 0) {
            // When the new sample exceeds the largest stored power by more than 3, the whole curve
            // is rebuilt so that power + 3 maps to 150. For example, with a stored maximum of 20
            // and a new power of 30, the scale is 150/33, and a stored 20 becomes about 90.9.
            if (power > Collections.max(recordDataInfoArray.get(id).powers) + 3) {
                Double scaleMax;
                scaleMax = 150 / (power + 3);
                List<Double> values = new ArrayList<>();
                for (Double double1 : recordDataInfoArray.get(id).powers) {
                    values.add(double1 * scaleMax);
                }
                recordDataInfoArray.get(id).curveValuesBool = true;
                // This swaps in a new list object. The rebuilt list holds only the scaled values
                // from powers, not the new sample. curveValuesBool marks that the curve was
                // replaced rather than extended.
                recordDataInfoArray.get(id).powerCurve = values;
            } else {
                // With more than four stored values, a rebuild also happens when the new power
                // beats both the fourth-from-last stored value and the running maxPower.
                if (recordDataInfoArray.get(id).powers.size() > 4) {
                    if (power > recordDataInfoArray.get(id).powers.get(recordDataInfoArray.get(id).powers.size() - 4) &&
                            power > recordDataInfoArray.get(id).maxPower) {
                        // maxPower changes only on this path and goes back to 0 in recordDataInfo.
                        recordDataInfoArray.get(id).maxPower = power;
                        Double scaleMax;
                        scaleMax = 150 / (power + 3);
                        List<Double> values = new ArrayList<>();
                        for (Double double1 : recordDataInfoArray.get(id).powers) {
                            values.add(double1 * scaleMax);
                        }
                        recordDataInfoArray.get(id).curveValuesBool = true;
                        recordDataInfoArray.get(id).powerCurve = values;
                    } else {
                        // Otherwise one point is appended, scaled against the current stored
                        // maximum; for example, a maximum of 20 and a power of 10 give 150/23 ×
                        // 10, about 65.2.
                        Double scale = 150 / (Collections.max(recordDataInfoArray.get(id).powers) + 3);
                        recordDataInfoArray.get(id).powerCurve.add(power * scale);
                    }
                } else {
                    Double scale = 150 / (Collections.max(recordDataInfoArray.get(id).powers) + 3);
                    recordDataInfoArray.get(id).powerCurve.add(power * scale);
                }
            }
        }
    }

    /**
     * Keeps one port's history in three groups: raw series (times, voltages, currents, powers),
     * scaled curves for drawing, and per-sample point lists filled by addPointData.
     */
    public static class RecordDataInfo {
        public int taskTime = -1;
        public List<String> times = new ArrayList<>();
        public List<Double> voltages = new ArrayList<>();
        public List<Double> currents = new ArrayList<>();
        public List<Double> powers = new ArrayList<>();

        public List<Double> currentCurve = new ArrayList<>();
        public List<Double> voltageCurve = new ArrayList<>();
        public List<Double> powerCurve = new ArrayList<>();

        public List<String> timesPoint = new ArrayList<>();
        public List<Double> currentsPoint = new ArrayList<>();
        public List<Double> voltagesPoint = new ArrayList<>();
        public List<Double> powersPoint = new ArrayList<>();

        public int multiple = 60;
        public boolean shareBool = false;
        public boolean pointBool = false;
        public boolean multipleBool = false;
        public boolean curveValuesBool = false;
        public double maxPower = 0;
    }

    /**
     * Holds the image views and flags for one port's header. mUSBHeadImgs starts empty, and
     * nothing in this class adds entries to it.
     */
    public static class USBHeadImg {
        public boolean taskStatusBool;
        public boolean curveTaskViewBool;
        public boolean buttonBool;
        public ImageView headImgView;
        public ImageView taskImgView;
        public ImageView lineImgView;
    }

    @Bindable
    public String getName() {
        return mName;
    }

    /**
     * Notifies on every call, even when the name is unchanged.
     */
    public void setName(String name) {
        mName = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public Boolean getWaitImgBool() {
        return mWaitImgBool;
    }

    public void setWaitImgBool(Boolean waitImg) {
        // This compares Boolean references. Autoboxed true and false are the cached Boolean.TRUE
        // and Boolean.FALSE, so setting the same boxed value skips the notification.
        if (mWaitImgBool != waitImg) {
            mWaitImgBool = waitImg;
            notifyPropertyChanged(BR.waitImgBool);
        }
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    @Bindable
    public String getVersionString() {
        return mVersionString;
    }

    public void setVersionString(String versionString) {
        mVersionString = versionString;
        notifyPropertyChanged(BR.versionString);
    }


    @Bindable
    public String getTotalPower() {
        return totalPower;
    }

    /**
     * Like the other setters here, this notifies every time it is called.
     */
    public void setTotalPower(String totalPower) {
        this.totalPower = totalPower;
        notifyPropertyChanged(BR.totalPower);
    }

    @Bindable
    public String getWirelessPower() {
        return wirelessPower;
    }

    public void setWirelessPower(String wirelessPower) {
        this.wirelessPower = wirelessPower;
        notifyPropertyChanged(BR.wirelessPower);
    }

    @Bindable
    public String getPhoneBrand() {
        return phoneBrand;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
        notifyPropertyChanged(BR.phoneBrand);
    }

    @Bindable
    public String getUsbInfo() {
        return usbInfo;
    }

    public void setUsbInfo(String usbInfo) {
        this.usbInfo = usbInfo;
        notifyPropertyChanged(BR.usbInfo);
    }

    @Bindable
    public Boolean getWirelessVisibleBool() {
        return wirelessVisibleBool;
    }

    public void setWirelessVisibleBool(Boolean wirelessVisibleBool) {
        this.wirelessVisibleBool = wirelessVisibleBool;
        notifyPropertyChanged(BR.wirelessVisibleBool);
    }

    @Bindable
    public Boolean getPhoneProgressVisibleBool() {
        return phoneProgressVisibleBool;
    }

    public void setPhoneProgressVisibleBool(Boolean visibleBool) {
        phoneProgressVisibleBool = visibleBool;
        notifyPropertyChanged(BR.phoneProgressVisibleBool);
    }

    @Bindable
    public Boolean getTaskNavVisibleBool() {
        return taskNavVisibleBool;
    }

    public void setTaskNavVisibleBool(Boolean boo) {
        taskNavVisibleBool = boo;
        notifyPropertyChanged(BR.taskNavVisibleBool);
    }


    @Bindable
    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
        notifyPropertyChanged(BR.currentTime);
    }

    @Bindable
    public String getCurrentInfo() {
        return currentInfo;
    }

    public void setCurrentInfo(String currentInfo) {
        this.currentInfo = currentInfo;
        notifyPropertyChanged(BR.currentInfo);
    }

    @Bindable
    public String getTime() {
        return mTime;
    }

    public void setTime(String mTime) {
        this.mTime = mTime;
        notifyPropertyChanged(BR.time);
    }

    /**
     * The comparison is strict: 100000 returns false and 100001 returns true.
     */
    public boolean totalPowerMax(int totalPower) {
        return totalPower > 100000;
    }


}
