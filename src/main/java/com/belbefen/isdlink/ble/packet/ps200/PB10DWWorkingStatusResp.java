/*
 * Decodes a fixed-layout status response into per-field values for a Type-C port, a phone pad, a
 * watch pad and the battery, each read at a fixed byte offset. Multi-byte values are built
 * little-endian from unsigned bytes. Byte 1 goes to setCmdWord and byte 0 is never read. Bytes
 * 70-73 are read only when isTestVPb25dw is true, so a caller that needs remainTime must call
 * setTestVPb25dw(true) before parse. The message must then hold at least 74 bytes; otherwise it
 * needs at least 70.
 */
package com.belbefen.isdlink.ble.packet.ps200;

import com.belbefen.isdlink.ble.PacketBase;

public class PB10DWWorkingStatusResp extends PacketBase implements Cloneable {
    /**
     * Command word for this response. parse stores whatever byte 1 holds through setCmdWord and
     * does not compare it with this value.
     */
    public static final int CMD_WORD = 0x91;

    private int timestamp;
    //Type-C部分
    private boolean validIDBool;
    private int cPortLogo;
    private int cPortProtocol;
    private int cPortTemperature;
    private int cPortVoltage;
    private int cPortPower;
    private int cPortCurrent;
    private int cPortTestData;

    //手机部分
    private int phoneWirelessChargingLogo; //充电标识
    private int phoneVoltage;
    private int phonePower;
    private int phoneTestData;
    //手表部分
    private int watchWirelessChargingLogo; //充电标识
    private int watchVoltage;
    private int watchPower;
    private int watchTestData;
    //电池部分
    private int batteryTemperature;

    private int batteryPercentage; // 第52位
    private int batteryPercentageDbg; // 第53位

    private int errorCode;
    private int batteryVoltage; // 从55-58位

    /**
     * Public, and also reachable through setTestVPb25dw. It only matters if it is set before
     * parse, because it decides whether parse reads bytes 70-73.
     */
    public boolean isTestVPb25dw = false; //是否测试V版的 pb25dw
    private int chargingTime;//充电时长 从59-62位
    private int TotalChargingCapacityQuery;//累计充入电量查询 从63-66位
    private int AbnormalBatteryTemperatureLogo;//异常电池温度标识 第67位
    private int BatteryCycles;//电池循环次数 从68-69位
    /**
     * When parse runs with the flag off, this keeps its previous value, which is 0 on a new
     * object.
     */
    private int remainTime; //剩余时间, 从70-73位, 仅在 isTestVPb25dw 时读取

    /**
     * Every field declared in this class is a primitive, so a clone holds independent copies of
     * these values.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public void parse(byte[] message) {
        // parse reads up to index 69, or 73 with the flag. A shorter array throws
        // ArrayIndexOutOfBoundsException, and fields assigned before that point keep their new
        // values.
        setCmdWord(message[1]);
        // 多字节数值均为小端序
        timestamp = (message[2] & 0xFF) | ((message[3] & 0xFF) << 8) | ((message[4] & 0xFF) << 16) | ((message[5] & 0xFF) << 24);
        // Not masked, so the byte is sign-extended: 0xFF is stored as -1, not 255.
        cPortLogo = message[6];
        // Math.abs makes both 0x01 (1) and 0xFF (-1) count as valid. Any other byte gives false.
        validIDBool = Math.abs(cPortLogo) == 1;
        cPortProtocol = message[7] & 0xFF;
        cPortTemperature = message[8] & 0xFF;
        // Each byte is masked to 0..255 before it is shifted. For example, bytes 10 27 00 00 (hex)
        // give 0x2710 = 10000. A top byte of 0x80 or more gives a negative int.
        cPortVoltage = (message[9] & 0xFF) | ((message[10] & 0xFF) << 8) | ((message[11] & 0xFF) << 16) | ((message[12] & 0xFF) << 24);
        cPortPower = (message[13] & 0xFF) | ((message[14] & 0xFF) << 8) | ((message[15] & 0xFF) << 16) | ((message[16] & 0xFF) << 24);
        cPortCurrent = (message[17] & 0xFF) | ((message[18] & 0xFF) << 8) | ((message[19] & 0xFF) << 16) | ((message[20] & 0xFF) << 24);
        // cPortTestData 从 21 - 24 位
        cPortTestData = (message[21] & 0xFF) | ((message[22] & 0xFF) << 8) | ((message[23] & 0xFF) << 16) | ((message[24] & 0xFF) << 24);

        // Single-byte fields here are masked, so they range 0..255, unlike cPortLogo.
        phoneWirelessChargingLogo = message[25] & 0xFF;
        // phoneVoltage 从26 - 29位
        phoneVoltage = (message[26] & 0xFF) | ((message[27] & 0xFF) << 8) | ((message[28] & 0xFF) << 16) | ((message[29] & 0xFF) << 24);
        // phonePower 从 30- 33 位
        phonePower = (message[30] & 0xFF) | ((message[31] & 0xFF) << 8) | ((message[32] & 0xFF) << 16) | ((message[33] & 0xFF) << 24);
        // 从 34 - 37 位
        phoneTestData = (message[34] & 0xFF) | ((message[35] & 0xFF) << 8) | ((message[36] & 0xFF) << 16) | ((message[37] & 0xFF) << 24);

        watchWirelessChargingLogo = message[38] & 0xFF;
        // 39 - 42
        watchVoltage = (message[39] & 0xFF) | ((message[40] & 0xFF) << 8) | ((message[41] & 0xFF) << 16) | ((message[42] & 0xFF) << 24);
        // 43 - 46
        watchPower = (message[43] & 0xFF) | ((message[44] & 0xFF) << 8) | ((message[45] & 0xFF) << 16) | ((message[46] & 0xFF) << 24);
        // 47 - 50
        watchTestData = (message[47] & 0xFF) | ((message[48] & 0xFF) << 8) | ((message[49] & 0xFF) << 16) | ((message[50] & 0xFF) << 24);

        batteryTemperature = message[51] & 0xFF;

        batteryPercentage = message[52] & 0xFF;
        batteryPercentageDbg = message[53] & 0xFF;

        errorCode = message[54] & 0xFF;
        batteryVoltage = (message[55] & 0xFF) | ((message[56] & 0xFF) << 8) | ((message[57] & 0xFF) << 16) | ((message[58] & 0xFF) << 24);

        chargingTime = (message[59] & 0xFF) | ((message[60] & 0xFF) << 8) | ((message[61] & 0xFF) << 16) | ((message[62] & 0xFF) << 24);

        TotalChargingCapacityQuery = (message[63] & 0xFF) | ((message[64] & 0xFF) << 8) | ((message[65] & 0xFF) << 16) | ((message[66] & 0xFF) << 24);

        AbnormalBatteryTemperatureLogo = message[67] & 0xFF;

        // Only two bytes, so the result is unsigned 0..65535 and never negative.
        BatteryCycles = (message[68] & 0xFF) | ((message[69] & 0xFF) << 8);

        // With the flag off, a message ending at byte 69 parses without error.
        if (isTestVPb25dw) {
            // remainTime
            remainTime = (message[70] & 0xFF) | ((message[71] & 0xFF) << 8) | ((message[72] & 0xFF) << 16) | ((message[73] & 0xFF) << 24);
        }
    }

    public int getTimestamp() {
        return timestamp;
    }

    public boolean getValidIDBool() {
        return validIDBool;
    }

    public int getCPortLogo() {
        return cPortLogo;
    }

    public int getCPortProtocol() {
        return cPortProtocol;
    }

    public int getCPortTemperature() {
        return cPortTemperature;
    }

    public int getCPortVoltage() {
        return cPortVoltage;
    }

    public int getCPortPower() {
        return cPortPower;
    }

    public int getCPortCurrent() {
        return cPortCurrent;
    }

    public int getCPortTestData() {
        return cPortTestData;
    }

    public int getPhoneWirelessChargingLogo() {
        return phoneWirelessChargingLogo;
    }

    public int getPhoneVoltage() {
        return phoneVoltage;
    }

    public int getPhonePower() {
        return phonePower;
    }

    public int getPhoneTestData() {
        return phoneTestData;
    }

    public int getWatchWirelessChargingLogo() {
        return watchWirelessChargingLogo;
    }

    public int getWatchVoltage() {
        return watchVoltage;
    }

    public int getWatchPower() {
        return watchPower;
    }

    public int getWatchTestData() {
        return watchTestData;
    }

    public int getBatteryTemperature() {
        return batteryTemperature;
    }

    public int getBatteryPercentage() {
        return batteryPercentage;
    }

    public int getBatteryPercentageDbg() {
        return batteryPercentageDbg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getBatteryVoltage() {
        return batteryVoltage;
    }

    public int getChargingTime() {
        return chargingTime;
    }

    public int getTotalChargingCapacityQuery() {
        return TotalChargingCapacityQuery;
    }

    public int getAbnormalBatteryTemperatureLogo() {
        return AbnormalBatteryTemperatureLogo;
    }

    public int getBatteryCycles() {
        return BatteryCycles;
    }

    public int getRemainTime() { return remainTime; }

    /**
     * Call this before parse. Changing it afterwards does not re-read remainTime.
     */
    public void setTestVPb25dw(boolean testVPb25dw) {
        isTestVPb25dw = testVPb25dw;
    }

    public boolean isTestVPb25dw() {
        return isTestVPb25dw;
    }
}
