/*
 * Reads byte 1 as the command word and byte 2 as an unsigned status from 0 to 255; CMD_WORD 0xF1
 * equals BootModeResp's.
 */
package com.belbefen.isdlink.ble.packet.ota;

import com.belbefen.isdlink.ble.PacketBase;

public class OTAUpgradeCmdResp extends PacketBase {


    public static final int CMD_WORD = 0xF1;

    private int status;

    @Override
    public void parse(byte[] cmds) {
        setCmdWord(cmds[1]);
        status = (int)(cmds[2] & 0xFF);
    }

    public int getStatus() {
        return status;
    }

}
