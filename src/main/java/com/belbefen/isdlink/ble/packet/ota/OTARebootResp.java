/*
 * Reads only the command word from byte 1; no other field of the reply is kept.
 */
package com.belbefen.isdlink.ble.packet.ota;

import com.belbefen.isdlink.ble.PacketBase;

public class OTARebootResp extends PacketBase {


    public static final int CMD_WORD = 0xFD;

    @Override
    public void parse(byte[] cmds) {
        setCmdWord(cmds[1]);

    }

}
