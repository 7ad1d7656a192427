/*
 * Decodes the limits reply from fixed offsets. Byte 1 goes to setCmdWord, and bytes 2 to 21 hold
 * five 4-byte little-endian values for the output voltage, current and power limits. Bytes 22 to
 * 29 hold eight single bytes read as min/max pairs. data must be at least 30 bytes, or parse
 * throws ArrayIndexOutOfBoundsException.
 */
package com.belbefen.isdlink.ble.packet.b80;

import com.belbefen.isdlink.ble.PacketBase;

public class B80LimitResp extends PacketBase {
    public static final int CMD_WORD = 0xD7;

    private int maxOutputVoltage = 0; //安全保护值
    private int minOutputVoltage = 0;//安全保护值
    private int maxOutputCurrent = 0; //安全保护值
    private int minOutputCurrent = 0; //安全保护值
    private int maxOutputPower = 0;  //安全保护值
    private int minLiHv = 0; //安全保护值
    private int maxLiHv = 0; //安全保护值
    private int minLiPo = 0; //安全保护值
    private int maxLiPo = 0; //安全保护值
    private int minLiFe = 0; //安全保护值
    private int maxLiFe = 0; //安全保护值
    private int minULiHv = 0; //安全保护值
    private int maxULiHv = 0; //安全保护值
    @Override
    public void parse(byte[] data) {
        setCmdWord(data[1]);
        // The lowest byte comes first, so 0x10 0x27 0x00 0x00 gives 0x2710 = 10000. A top byte of
        // 0x80 or more makes the result negative.
        maxOutputVoltage = (data[2] & 0xFF) | ((data[3] & 0xFF) << 8) | ((data[4] & 0xFF) << 16) | ((data[5] & 0xFF) << 24);
        minOutputVoltage = (data[6] & 0xFF) | ((data[7] & 0xFF) << 8) | ((data[8] & 0xFF) << 16) | ((data[9] & 0xFF) << 24);
        maxOutputCurrent = (data[10] & 0xFF) | ((data[11] & 0xFF) << 8) | ((data[12] & 0xFF) << 16) | ((data[13] & 0xFF) << 24);
        minOutputCurrent = (data[14] & 0xFF) | ((data[15] & 0xFF) << 8) | ((data[16] & 0xFF) << 16) | ((data[17] & 0xFF) << 24);
        maxOutputPower = (data[18] & 0xFF) | ((data[19] & 0xFF) << 8) | ((data[20] & 0xFF) << 16) | ((data[21] & 0xFF) << 24);
        // From here each limit is one byte masked to 0..255, read min then max for each pair.
        minLiHv = data[22] & 0xFF;
        maxLiHv = data[23] & 0xFF;
        minLiPo = data[24] & 0xFF;
        maxLiPo = data[25] & 0xFF;
        minLiFe = data[26] & 0xFF;
        maxLiFe = data[27] & 0xFF;
        minULiHv = data[28] & 0xFF;
        maxULiHv = data[29] & 0xFF;
    }

    public int getMaxOutputVoltage() {
        return maxOutputVoltage;
    }

    public int getMinOutputVoltage() {
        return minOutputVoltage;
    }

    public int getMaxOutputCurrent() {
        return maxOutputCurrent;
    }

    public int getMinOutputCurrent() {
        return minOutputCurrent;
    }

    public int getMaxOutputPower() {
        return maxOutputPower;
    }

    public int getMinLiHv() {
        return minLiHv;
    }

    public int getMaxLiHv() {
        return maxLiHv;
    }

    public int getMinLiPo() {
        return minLiPo;
    }

    public int getMaxLiPo() {
        return maxLiPo;
    }

    public int getMinLiFe() {
        return minLiFe;
    }

    public int getMaxLiFe() {
        return maxLiFe;
    }

    public int getMinULiHv() {
        return minULiHv;
    }

    public int getMaxULiHv() {
        return maxULiHv;
    }
}
