/*
 * Decodes a fixed-layout status reply: the command word is at index 1, then fields sit at fixed
 * indexes from 2 through 37, each wide field low byte first. The packet must hold at least 38
 * bytes. Every parse overwrites each field except parallelState, which is set only when a 39th
 * byte is present.
 */
package com.belbefen.isdlink.ble.packet.universals;

import com.belbefen.isdlink.ble.PacketBase;

public class ChargerWorkStateResp extends PacketBase {
    public static final int CMD_WORD = 0xE7;
    private int channelId;
    private int workState;
    private int capacityPercentage;
    private int capacityDone;
    private int energyDone;
    private int workPeriod;
    private int batteryType;
    private int unitSerialsNum;
    private int linkType;
    private int fullChargedVolt;
    private int workCurrent;
    private int chargingBatteryNumWhole;
    private int chargingBatteryNumCurrent;

    private int minInputVolt;
    private int maxOutputPower;
    private int errorCode;
    /**
     * Boxed so it can stay null; it is assigned only when a packet longer than 38 bytes is parsed.
     */
    private Boolean parallelState;



    @Override
    public void parse(byte[] bytes) {
        // Each & 0xFF turns a signed byte into 0..255, so a raw byte of -1 reads as 255.
        setCmdWord(bytes[1]);
        //当前槽位
        channelId = (int) bytes[2] & 0xFF;
        // 底盘系统状态
        workState = (int) bytes[3] & 0xFF;
        // 当前SOC
        capacityPercentage = (int) bytes[4] & 0xFF;
        // 耗电量
        capacityDone = (int) bytes[5] & 0xFF;
        // Four bytes are joined least significant first: bytes 5..8 of 0x10, 0x27, 0x00, 0x00 give
        // 0x2710, which is 10000.
        capacityDone |= ((int) bytes[6] & 0xFF) << 0x08;
        capacityDone |= ((int) bytes[7] & 0xFF) << 0x10;
        capacityDone |= ((int) bytes[8] & 0xFF) << 0x18;
        // 耗能量
        energyDone = (int) bytes[9] & 0xFF;
        energyDone |= ((int) bytes[10] & 0xFF) << 0x08;
        energyDone |= ((int) bytes[11] & 0xFF) << 0x10;
        // A top byte of 0x80 or more lands in the sign bit, so the int comes out negative.
        energyDone |= ((int) bytes[12] & 0xFF) << 0x18;

        // workPeriod uses the same four-byte order at indexes 13..16.
        workPeriod = (int) bytes[13] & 0xFF;
        workPeriod |= ((int) bytes[14] & 0xFF) << 0x08;
        workPeriod |= ((int) bytes[15] & 0xFF) << 0x10;
        workPeriod |= ((int) bytes[16] & 0xFF) << 0x18;

        // Three one-byte fields follow at indexes 17, 18 and 19, each 0..255.
        batteryType = (int) bytes[17] & 0xFF;
        unitSerialsNum = (int) bytes[18] & 0xFF;
        linkType = (int) bytes[19] & 0xFF;
        // Two-byte fields also go low byte first: 0x34 at index 20 and 0x12 at index 21 give
        // 0x1234, which is 4660.
        fullChargedVolt = (int) bytes[20] & 0xFF;
        fullChargedVolt |= ((int) bytes[21] & 0xFF) << 0x08;
        workCurrent = (int) bytes[22] & 0xFF;
        workCurrent |= ((int) bytes[23] & 0xFF) << 0x08;
        workCurrent |= ((int) bytes[24] & 0xFF) << 0x10;
        workCurrent |= ((int) bytes[25] & 0xFF) << 0x18;
        chargingBatteryNumWhole = (int) bytes[26] & 0xFF;
        chargingBatteryNumWhole |= ((int) bytes[27] & 0xFF) << 0x08;
        chargingBatteryNumCurrent = (int) bytes[28] & 0xFF;
        chargingBatteryNumCurrent |= ((int) bytes[29] & 0xFF) << 0x08;

        minInputVolt = (int) bytes[30] & 0xFF;
        minInputVolt |= ((int) bytes[31] & 0xFF) << 0x08;

        maxOutputPower = (int) bytes[32] & 0xFF;
        maxOutputPower |= ((int) bytes[33] & 0xFF) << 0x08;
        maxOutputPower |= ((int) bytes[34] & 0xFF) << 0x10;
        maxOutputPower |= ((int) bytes[35] & 0xFF) << 0x18;
        // errorCode ends at index 37, so a packet shorter than 38 bytes throws
        // ArrayIndexOutOfBoundsException here or earlier.
        errorCode =(int) bytes[36] & 0xFF;
        errorCode |= ((int) bytes[37] & 0xFF) << 0x08;
        // Only the value 1 gives true; 0, 2 or any other value gives false.
        if (bytes.length>38) {
            parallelState =((int) bytes[38] & 0xFF) == 1;
        }
    }

    public int getChannelId() {
        return channelId;
    }

    public int getWorkState() {
        return workState;
    }

    public int getCapacityPercentage() {
        return capacityPercentage;
    }

    public int getCapacityDone() {
        return capacityDone;
    }

    public int getEnergyDone() {
        return energyDone;
    }

    public int getWorkPeriod() {
        return workPeriod;
    }

    public int getBatteryType() {
        return batteryType;
    }

    public int getUnitSerialsNum() {
        return unitSerialsNum;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getFullChargedVolt() {
        return fullChargedVolt;
    }

    public int getWorkCurrent() {
        return workCurrent;
    }

    public int getChargingBatteryNumWhole() {
        return chargingBatteryNumWhole;
    }

    public int getChargingBatteryNumCurrent() {
        return chargingBatteryNumCurrent;
    }

    public int getMinInputVolt() {
        return minInputVolt;
    }

    public int getMaxOutputPower() {
        return maxOutputPower;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Returns null when no parsed packet has carried the optional byte 38.
     */
    public Boolean getParallelState() {
        return parallelState;
    }
}
