/*
 * Reads the reply to the alarm tone request: the command word is at index 1, and byte 2 gives
 * state, true for any nonzero value.
 */
package com.belbefen.isdlink.ble.packet.universals;

import com.belbefen.isdlink.ble.PacketBase;

public class AlarmToneResp extends PacketBase {
    public static final int CMD_WORD = 0x93;
    private boolean state;

    @Override
    public void parse(byte[] bytes) {
        setCmdWord(bytes[1]);
        state = bytes[2] != 0;
    }

    public boolean isState() {
        return state;
    }
}
