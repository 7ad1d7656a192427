/*
 * Reads byte 2 as a signed state; until parse runs, getState returns -2, which a received byte of
 * 0xFE would also give.
 */
package com.belbefen.isdlink.ble.packet.ps200;

import com.belbefen.isdlink.ble.PacketBase;

public class FindDeviceSetResp extends PacketBase {


    public static final int CMD_WORD = 0x9F;

    private int state = -2;


    @Override
    public void parse(byte[] cmds) {
        setCmdWord(cmds[1]);
        state = cmds[2];
    }

    public int getState() {
        return state;
    }
}
