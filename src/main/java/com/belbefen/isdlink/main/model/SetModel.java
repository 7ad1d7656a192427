/*
 * Holds user setting flags as public fields with defaults: beep, vibration and offline on; name
 * sorting and the alert switch off.
 */
package com.belbefen.isdlink.main.model;

public class SetModel {
    public boolean mBeepBool = true;//蜂鸣器开关
    public boolean mShockBool = true;//震动开关
    public boolean mOfflineBool = true;//离线开关
    public boolean mSortNameBool = false;//名称排序开关
    public String mCurrentMac = "";//设警毫安地址
    public boolean mCurrentBool = false;//设警开关


}
