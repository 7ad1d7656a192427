/*
 * Needs four bytes: byte 1 is the command word, byte 2 sets mNull, and status is true only when
 * byte 3 is zero.
 */
package com.belbefen.isdlink.ble.packet.ota;

import com.belbefen.isdlink.ble.PacketBase;

public class OTAChecksumResp extends PacketBase {

    public static final int CMD_WORD = 0xF7;
    private boolean mNull;
    private boolean status;


    @Override
    public void parse(byte[] cmds) {
        setCmdWord(cmds[1]);
        mNull = (cmds[2] == 0);
        status = (cmds[3] == 0);
    }

    public boolean isStatus() {
        return status;
    }

}
