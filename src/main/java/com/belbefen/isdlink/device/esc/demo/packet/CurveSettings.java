/*
 * Decodes a curve-settings reply into ten ints: unsigned bytes at offsets 2–4, a signed byte at 5,
 * and six 2-byte values at offsets 6, 8 and so on up to 16. rawData must be at least 18 bytes
 * long.
 */
package com.belbefen.isdlink.device.esc.demo.packet;

import co.belbefen.isdlink.util.GlobalFunctions;

public class CurveSettings {
    public int[] data;

    public CurveSettings() {
        data = new int[10];
    }

    public void init(byte[] rawData) {
        data[0] = rawData[2] & 0xFF;
        data[1] = rawData[3] & 0xFF;
        data[2] = rawData[4] & 0xFF;
        // signed value
        data[3] = rawData[5];
        data[4] = GlobalFunctions.byteArrayToInteger(rawData, 2, 6);
        data[5] = GlobalFunctions.byteArrayToInteger(rawData, 2, 8);
        data[6] = GlobalFunctions.byteArrayToInteger(rawData, 2, 10);
        data[7] = GlobalFunctions.byteArrayToInteger(rawData, 2, 12);
        data[8] = GlobalFunctions.byteArrayToInteger(rawData, 2, 14);
        data[9] = GlobalFunctions.byteArrayToInteger(rawData, 2, 16);
    }
}
