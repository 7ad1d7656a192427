/*
 * Decodes a motor-settings reply into thirteen ints: unsigned bytes at offsets 2 and 3, a 2-byte
 * value at offset 4, then ten single bytes at offsets 6–15. rawData must be at least 16 bytes
 * long.
 */
package com.belbefen.isdlink.device.esc.demo.packet;

import co.belbefen.isdlink.util.GlobalFunctions;

public class MotorSettings {
    public int[] data;

    public MotorSettings() {
        data = new int[13];
    }

    public void init(byte[] rawData) {
        data[0] = rawData[2] & 0xFF;
        data[1] = rawData[3] & 0xFF;
        data[2] = GlobalFunctions.byteArrayToInteger(rawData, 2, 4);
        data[3] = rawData[6] & 0xFF;
        data[4] = rawData[7] & 0xFF;
        data[5] = rawData[8] & 0xFF;
        data[6] = rawData[9] & 0xFF;
        data[7] = rawData[10] & 0xFF;
        data[8] = rawData[11] & 0xFF;
        data[9] = rawData[12] & 0xFF;
        data[10] = rawData[13] & 0xFF;
        data[11] = rawData[14] & 0xFF;
        data[12] = rawData[15] & 0xFF;
    }
}
