package com.belbefen.isdlink.device.charger.a8air.model;

/**
 * One channel's state as last parsed. errorCode starts at 0xFF, and current, voltage and iR start
 * at -1, until a response fills them.
 */
public class A8WorkStateModel {
    public int workState = 0;//0x00通道未使用, 0x01通道已插入未工作, 0x02通道开启工作, 0x03通道暂停工作, 0x04通道完成工作, 0x05通道工作错误
    public int mAhPer = 0;//每小时充电量(A) mA
    public int mAh = 0;//已充入电池的电量
    public int mWh = 0;//已消耗的电量
    public int time = 0;//充放电时间(ms)
    public int batteryChemistry = -1;
    public int current = -1;//当前电流(mA)
    public int voltage = -1;//当前电压(mV)
    public int iR = -1;//内阻(mΩ)
    public int errorCode = 0xFF;
}
