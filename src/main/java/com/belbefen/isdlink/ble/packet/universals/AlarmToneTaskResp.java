/*
 * Reads the task reply with its command word at index 1. status is true only when byte 2 is
 * exactly 0xFF, and any other value gives false.
 */
package com.belbefen.isdlink.ble.packet.universals;

import com.belbefen.isdlink.ble.PacketBase;

public class AlarmToneTaskResp extends PacketBase {
    public static final int CMD_WORD = 0x9D;
    private boolean status;

    @Override
    public void parse(byte[] bytes) {
        setCmdWord(bytes[1]);
        status = (bytes[2] == (byte) 0xFF);
    }

    public boolean isStatus() {
        return status;
    }
}
