/*
 * Reads a reply of at least four bytes; byte 1 becomes the command word and status ends up true
 * only when byte 3 is zero.
 */
package com.belbefen.isdlink.ble.packet.ota;

import com.belbefen.isdlink.ble.PacketBase;

public class OTAEraseResp extends PacketBase {

    public static final int CMD_WORD = 0xF3;

    private boolean status;

    @Override
    public void parse(byte[] cmds) {
        setCmdWord(cmds[1]);
        status = (cmds[2] == 0);
        status = (cmds[3] == 0);
    }

    public boolean isStatus() {
        return status;
    }

}
