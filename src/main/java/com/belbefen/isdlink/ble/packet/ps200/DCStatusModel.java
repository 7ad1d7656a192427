package com.belbefen.isdlink.ble.packet.ps200;

/**
 * Plain holder with public fields, all zero until set.
 */
public class DCStatusModel {

    public int channelTypes = 0;//通道类型
    public int validID = 0;//通道唯一ID
    public int voltage = 0;//电压mV，仅对恒压放电有效
    public int current = 0;//电流mA，仅对恒流或静态电阻放电有效
    public int maximumPower = 0;//允许的最大功率W
    public int currentPower = 0;//当前输出功率W
    public int currentSetPower = 0;//当前设置的输出功率W

}
