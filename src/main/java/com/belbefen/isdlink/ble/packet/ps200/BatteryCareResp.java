/*
 * Stores byte 2 as a signed value, so 0xFF reads back as -1; byte 1 is the command word.
 */
package com.belbefen.isdlink.ble.packet.ps200;

import com.belbefen.isdlink.ble.PacketBase;

public class BatteryCareResp extends PacketBase {

    public static final int CMD_WORD = 0x9B;


    private int state;

    @Override
    public void parse(byte[] cmds) {
        setCmdWord(cmds[1]);
        state = cmds[2];

    }

    public int getState() {
        return state;
    }
}
