/*
 * Binding model for a charger's monitor and add-device screens, with device info kept alongside.
 * Setters of fields whose getters are @Bindable call notifyPropertyChanged with the matching BR id
 * so bound views refresh. Most of these setters first compare with the stored value and skip the
 * notification when nothing changed. The version, status, cell, list and sum fields are plain
 * storage with no notification. Three static methods take a view and a value and apply the value
 * to the view. getType turns a chemistry code and a cell count into display text.
 */
package com.belbefen.isdlink.device.charger.air8.model;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.belbefen.isdlink.BR;

import java.util.ArrayList;
import java.util.List;

/**
 * Data：绑定模型
 */

public class Data extends BaseObservable {
    private String mName;                 //设备名称---------------------一般设置
    /**
     * The display strings start as "" rather than null, so the equals checks in their setters can
     * run on the first call.
     */
    private String mCurrent = "";              //电流-------------------监控界面
    private String mTime = "";                 //时长-------------------监控界面
    private String mChemistry = "";            //电池类型---------------监控界面
    private String mCapacity = "";             //容量(mAh)--------------监控界面
    private int mNotConnectedImgID;             //未连接图片ID-----------监控界面
    private int mStatusImgID;                   //状态图片ID-------------监控界面
    /**
     * The Boolean flags start as null, so the first call to any of their setters sends a
     * notification whatever the value.
     */
    private Boolean mNotConnectedImgBool;       //是否显示未连接图片-----监控界面
    private Boolean mStatusImgBool;             //是否显示状态图片-------监控界面
    /**
     * mProgress and mVoltage start at "0", so setting "0" before any other value sends no
     * notification.
     */
    private String mProgress = "0";            //进度百分比-------------监控界面
    private int mBackground;                    //背景-------------------监控界面
    private Boolean mVoltageTextBool;           //是否显示电压文本-------监控界面
    private String mVoltage = "0";             //电压-------------------监控界面
    private Boolean mWaitImgBool;               //是否显示等待图片-------添加设备界面
    private Boolean mVoltageViewBool;               //显示界面-------添加设备界面
    private String mBleVersion = "0";          //蓝牙版本号----------------
    private String mHardwareVersion;            //硬件版本号
    private String mBootVersion;                //BOOT版本号
    private String mAppVersion;                 //软件版本号
    private int mBleAppID;                      //是否OTA升级--------------
    private int mWorkStatus;                    //工作状态--------------
    private int mCells;                         //Cell数量--------------
    private int mLinkType;                      //接口标识--------------
    /**
     * Both lists start empty, so their getters return a non-null list until a setter stores
     * something else.
     */
    private List<String> mVoltageIRList = new ArrayList<>();
    private List<Integer> mIRList = new ArrayList<>();
    private int mVoltageSum = 0;
    /**
     * mVoltageSum and mIRSum start at 0 and change only through their setters; this class never
     * adds up the lists itself.
     */
    private int mIRSum = 0;
    private boolean mVIBool;
    private boolean mDestroyHintBool;
    private int mBatteryType;                     //电池类型--------------
    private int mWorkCurrent;                     //当前电流--------------
    private int mFullVoltage;                     //满充电压--------------
    private boolean mNotifyBool = false;              //notify开关--------------
    private int mProgressInt = 0;              //进度--------------
    @Bindable
    public String getName() {
        return mName;
    }

    /**
     * Unlike the other notifying setters, this one notifies even when the name is unchanged.
     */
    public void setName(String name) {
        this.mName = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getCurrent() {
        return mCurrent;
    }

    public void setCurrent(String current) {
        // The equals guard avoids redundant binding refreshes when the same reading arrives
        // repeatedly, for example "1.2A" twice in a row.
        if(!mCurrent.equals(current)) {
            this.mCurrent = current;
            notifyPropertyChanged(BR.current);
        }
    }
    @Bindable
    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        if(!mTime.equals(time)) {
            this.mTime = time;
            notifyPropertyChanged(BR.time);
        }
    }
    @Bindable
    public String getChemistry() {
        return mChemistry;
    }

    public void setChemistry(String type) {
        if(!mChemistry.equals(type)) {
            this.mChemistry = type;
            notifyPropertyChanged(BR.chemistry);
        }
    }
    @Bindable
    public String getCapacity() {
        return mCapacity;
    }

    public void setCapacity(String mAh) {
        if(!mCapacity.equals(mAh)) {
            this.mCapacity = mAh;
            notifyPropertyChanged(BR.capacity);
        }
    }

    public int getNotConnectedImgID() {
        return mNotConnectedImgID;
    }

    /**
     * A static overload sharing the getter's name: it uses no Data instance and sets the given
     * resource ID as the image's drawable.
     */
    public static void getNotConnectedImgID(ImageView view, int NotConnectedImgID) {
        view.setImageResource(NotConnectedImgID);
    }

    public void setNotConnectedImgID(int NotConnectedImgID) {
        this.mNotConnectedImgID = NotConnectedImgID;
    }

    @Bindable
    public int getStatusImgID() {
        return mStatusImgID;
    }

    /**
     * Like the not-connected overload, it sets the given resource ID as the image drawable without
     * touching any Data instance.
     */
    public static void getStatusImgID(ImageView view, int StatusImgID) {
        view.setImageResource(StatusImgID);
    }

    public void setStatusImgID(int StatusImgID) {
        // Resource IDs are ints compared by value, so repeating the same ID sends nothing.
        if (this.mStatusImgID != StatusImgID) {
            this.mStatusImgID = StatusImgID;
            notifyPropertyChanged(BR.statusImgID);
        }
    }

    @Bindable
    public Boolean getNotConnectedImgBool() {
        return mNotConnectedImgBool;
    }

    public void setNotConnectedImgBool(Boolean connectImgBool) {
        if (mNotConnectedImgBool != connectImgBool) {
            this.mNotConnectedImgBool = connectImgBool;
            notifyPropertyChanged(BR.notConnectedImgBool);
        }
    }

    @Bindable
    public Boolean getStatusImgBool() {
        return mStatusImgBool;
    }

    public void setStatusImgBool(Boolean statusImgBool) {
        if (mStatusImgBool != statusImgBool) {
            this.mStatusImgBool = statusImgBool;
            notifyPropertyChanged(BR.statusImgBool);
        }
    }
    @Bindable
    public String getProgress() {
        return mProgress;
    }

    public void setProgress(String progress) {
        if(!mProgress.equals(progress)) {
            this.mProgress = progress;
            notifyPropertyChanged(BR.progress);
        }
    }

    @Bindable
    public int getBackground() {
        return mBackground;
    }

    /**
     * The value goes to setBackgroundColor, so mBackground holds a color value rather than a
     * drawable resource ID.
     */
    public static void getBackground(LinearLayout linearLayout, int background) {
        linearLayout.setBackgroundColor(background);
    }

    public void setBackground(int background) {
        if(mBackground != background) {
            this.mBackground = background;
            notifyPropertyChanged(BR.background);
        }
    }
    @Bindable
    public Boolean getVoltageTextBool() {
        return mVoltageTextBool;
    }

    public void setVoltageTextBool(Boolean voltageTextBool) {
        if(mVoltageTextBool != voltageTextBool) {
            this.mVoltageTextBool = voltageTextBool;
            notifyPropertyChanged(BR.voltageTextBool);
        }
    }

    @Bindable
    public String getVoltage() {
        return mVoltage;
    }
    public void setVoltage(String voltage) {
        if(!mVoltage.equals(voltage)) {
            this.mVoltage = voltage;
            notifyPropertyChanged(BR.voltage);
        }
    }

    @Bindable
    public Boolean getWaitImgBool() {
        return mWaitImgBool;
    }

    public void setWaitImgBool(Boolean waitImgBool) {
        if (mWaitImgBool != waitImgBool) {
            this.mWaitImgBool = waitImgBool;
            notifyPropertyChanged(BR.waitImgBool);
        }
    }

    @Bindable
    public Boolean getVoltageViewBool() {
        return mVoltageViewBool;
    }

    public void setVoltageViewBool(Boolean voltageViewBool) {
        if (mVoltageViewBool != voltageViewBool) {
            this.mVoltageViewBool = voltageViewBool;
            notifyPropertyChanged(BR.voltageViewBool);
        }
    }

    public String getBleVersion() {
        return mBleVersion;
    }

    public void setBleVersion(String bleVersion) {
        this.mBleVersion = bleVersion;
    }

    public String getHardwareVersion() {
        return mHardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.mHardwareVersion = hardwareVersion;
    }

    public String getBootVersion() {
        return mBootVersion;
    }

    public void setBootVersion(String bootVersion) {
        this.mBootVersion = bootVersion;
    }

    public int getBleAppID() {
        return mBleAppID;
    }

    public void setBleAppID(int bleAppID) {
        this.mBleAppID = bleAppID;
    }

    public int getWorkStatus() {
        return mWorkStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.mWorkStatus = workStatus;
    }

    public int getCells() {
        return mCells;
    }

    public void setCells(int cells) {
        this.mCells = cells;
    }

    public int getLinkType() {
        return mLinkType;
    }

    public void setLinkType(int linkType) {
        this.mLinkType = linkType;
    }

    public List<String> getVoltageIRList() {
        return mVoltageIRList;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show through
     * getVoltageIRList.
     */
    public void setVoltageIRList(List<String> voltageIRList) {
        this.mVoltageIRList = voltageIRList;
    }

    public List<Integer> getIRList() {
        return mIRList;
    }

    public void setIRList(List<Integer> irList) {
        this.mIRList = irList;
    }

    public int getVoltageSum() {
        return mVoltageSum;
    }

    public void setVoltageSum(int voltageSum) {
        this.mVoltageSum = voltageSum;
    }

    public int getIRSum() {
        return mIRSum;
    }

    public void setIRSum(int IRSum) {
        this.mIRSum = IRSum;
    }

    public boolean isVIBool() {
        return mVIBool;
    }

    public void setVIBool(boolean VIBool) {
        this.mVIBool = VIBool;
    }

    @Bindable
    public boolean isDestroyHintBool() {
        return mDestroyHintBool;
    }

    public void setDestroyHintBool(boolean destroyHintBool) {
        // The flag is a primitive starting false, so setting false before any true sends nothing.
        if (mDestroyHintBool != destroyHintBool) {
            this.mDestroyHintBool = destroyHintBool;
            notifyPropertyChanged(BR.destroyHintBool);
        }
    }

    public int getBatteryType() {
        return mBatteryType;
    }

    public void setBatteryType(int batteryType) {
        this.mBatteryType = batteryType;
    }

    public int getWorkCurrent() {
        return mWorkCurrent;
    }

    public void setWorkCurrent(int workCurrent) {
        this.mWorkCurrent = workCurrent;
    }

    public int getFullVoltage() {
        return mFullVoltage;
    }

    public void setFullVoltage(int fullVoltage) {
        this.mFullVoltage = fullVoltage;
    }

    public boolean isNotifyBool() {
        return mNotifyBool;
    }

    public void setNotifyBool(boolean notifyBool) {
        this.mNotifyBool = notifyBool;
    }

    public int getProgressInt() {
        return mProgressInt;
    }

    public void setProgressInt(int progressInt) {
        this.mProgressInt = progressInt;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public void setAppVersion(String appVersion) {
        this.mAppVersion = appVersion;
    }

    /**
     * Maps the chemistry code to its short name, with "--" for any code outside 0x00 to 0x06, and
     * appends the cell count when it is non-zero. For example, getType(0x01, 4) gives "LiPo / 4S",
     * getType(0x03, 0) gives "LiFe", and getType(9, 2) gives "-- / 2S".
     */
    public String getType(int type, int numS) {
        String typeText = "";
        switch (type) {
            case 0x00 -> typeText = "LiHv";
            case 0x01 -> typeText = "LiPo";
            case 0x02 -> typeText = "LiIon";
            case 0x03 -> typeText = "LiFe";
            case 0x04 -> typeText = "Pb";
            case 0x05 -> typeText = "NiMH/Cd";
            case 0x06 -> typeText = "ULiHV";
            default -> typeText = "--";
        }
        if (numS != 0) {
            return typeText + " / " + numS + "S";
        }
        return typeText;
    }
}
