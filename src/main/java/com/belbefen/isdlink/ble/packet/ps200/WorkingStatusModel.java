/*
 * A public-field holder for one channel record. PS200WorkingStatusResp.parse creates these objects
 * and assigns every field, so the defaults below remain only on models built elsewhere.
 */
package com.belbefen.isdlink.ble.packet.ps200;

public class WorkingStatusModel {

    public int channelID = 0;
    public boolean validIDBool = false;
    /**
     * After parse this holds a signed byte, -128..127, so a parsed value can also be -2.
     */
    public int validID = -2;

    public int channelType = -1;
    public int fastChargeProtocol = 0;
    public int reserveValue = -1;
    public int reserveValue1 = -1;
    public int outputVoltage = -1;
    public int outputCurrent = -1;
    public int outputPower = -1;
    public int maximumPower = -1;
    public int currentPower = -1;
    public int workTime = 0; // 计时时长
    public int mWh = -1;

}
