/*
 * Reads byte 1 as the command word and sets state true for any nonzero byte 2; needs at least
 * three bytes.
 */
package com.belbefen.isdlink.ble.packet.ps200;

import com.belbefen.isdlink.ble.PacketBase;

public class BatteryCareSetResp extends PacketBase {


    public static final int CMD_WORD = 0x99;

    private boolean state;


    @Override
    public void parse(byte[] cmds) {
        setCmdWord(cmds[1]);
        state = cmds[2] != 0;
    }

    public boolean isState() {
        return state;
    }

}
