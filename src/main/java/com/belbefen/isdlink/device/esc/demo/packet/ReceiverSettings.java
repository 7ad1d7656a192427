/*
 * Decodes a receiver-settings reply into five ints: four 2-byte values at offsets 2, 4, 6 and 8,
 * then one unsigned byte at offset 10. rawData must be at least 11 bytes long.
 */
package com.belbefen.isdlink.device.esc.demo.packet;

import co.belbefen.isdlink.util.GlobalFunctions;

public class ReceiverSettings {
    public int[] data;

    public ReceiverSettings() {
        data = new int[5];
    }

    public void init(byte[] rawData) {
        data[0] = GlobalFunctions.byteArrayToInteger(rawData, 2, 2);
        data[1] = GlobalFunctions.byteArrayToInteger(rawData, 2, 4);
        data[2] = GlobalFunctions.byteArrayToInteger(rawData, 2, 6);
        data[3] = GlobalFunctions.byteArrayToInteger(rawData, 2, 8);
        data[4] = rawData[10] & 0xFF;
    }
}
