/*
 * Decodes two-byte little-endian values for one channel: the command word is at index 1, the
 * channel id at index 2, and the values start at index 3. They go into one list that is cleared
 * and refilled on each parse, and the getter returns that same instance.
 */
package com.belbefen.isdlink.ble.packet.universals;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;

public class IRResp extends PacketBase {
    public static final int CMD_WORD = 0xFB;
    private int channelId = 0;
    private final ArrayList<Integer> iRArray = new ArrayList<>();

    @Override
    public void parse(byte[] bytes) {
        setCmdWord(bytes[1]);
        iRArray.clear();
        channelId = (int) bytes[2] & 0xFF;
        int offset = 3;
        // Below 20 bytes, eight values are read, needing 19 bytes; from 20 up, sixteen are read,
        // needing 35.
        if (bytes.length<20) {
            for (int index = 0; index < 8; ++index) {
                int val = (int) bytes[offset++] & 0xFF;
                val |= ((int) bytes[offset++] & 0xFF) << 0x08;
                iRArray.add(val);
            }
        }else {
            for (int index = 0; index < 16; ++index) {
                int val = (int) bytes[offset++] & 0xFF;
                val |= ((int) bytes[offset++] & 0xFF) << 0x08;
                iRArray.add(val);
            }
        }


    }

    public ArrayList<Integer> getIRArray() {
        return iRArray;
    }

    public int getChannelId() {
        return channelId;
    }
}
