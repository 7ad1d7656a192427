/*
 * Reads a reply whose byte 1 becomes the command word and whose byte 2 sets status, true only when
 * it is zero.
 */
package com.belbefen.isdlink.ble.packet.belota;

import com.belbefen.isdlink.ble.PacketBase;

public class BootModeResp extends PacketBase {

    public static final int CMD_WORD = 0xF1;

    private boolean status;

    @Override
    public void parse(byte[] cmds) {
        setCmdWord(cmds[1]);
        status = (cmds[2] == 0);
    }

    public boolean isStatus() {
        return status;
    }
}
