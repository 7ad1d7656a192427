/*
 * Reads the rename reply with its command word at index 1. status is true only when byte 2 is
 * 0x00, while AlarmToneTaskResp tests for 0xFF.
 */
package com.belbefen.isdlink.ble.packet.universals;

import com.belbefen.isdlink.ble.PacketBase;

public class RenameResp extends PacketBase {
    public static final int CMD_WORD = 0xC1;
    private boolean status;

    @Override
    public void parse(byte[] bytes) {
        setCmdWord(bytes[1]);
        status = (bytes[2] == (byte) 0x00);
    }

    public boolean isStatus() {
        return status;
    }
}
