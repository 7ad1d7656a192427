/*
 * Decodes a basic-settings reply into six ints: unsigned single bytes at offsets 2–4, two 2-byte
 * values read by GlobalFunctions at offsets 5 and 7, and one byte at offset 9. rawData must be at
 * least 10 bytes long.
 */
package com.belbefen.isdlink.device.esc.demo.packet;

import co.belbefen.isdlink.util.GlobalFunctions;

public class BasicSettings {
    public int[] data;

    public BasicSettings() {
        data = new int[6];
    }

    public void init(byte[] rawData) {
        data[0] = rawData[2] & 0xFF;
        data[1] = rawData[3] & 0xFF;
        data[2] = rawData[4] & 0xFF;
        data[3] = GlobalFunctions.byteArrayToInteger(rawData, 2, 5);
        data[4] = GlobalFunctions.byteArrayToInteger(rawData, 2, 7);
        data[5] = rawData[9] & 0xFF;
    }
}
