/*
 * Sends 0x12, 0xA4 and then the low 16 bits of date, low byte first, which is the same byte order
 * that ActivationDateResp reads.
 */
package com.belbefen.isdlink.ble.packet.ps200;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class ActivationDateSetReq extends PacketBase {


    private List<Byte> cmd;
    private int date = 0;

    @Override
    public List<Byte> assemble() {
        if(cmd == null) cmd = new ArrayList<>();
        cmd.clear();

        cmd.add((byte)0x12);
        assembleByte(cmd, (byte)0xA4);
        // Higher bits are dropped, so 0x10321 sends 0x21 then 0x03.
        assembleByte(cmd, (byte)date);
        assembleByte(cmd, (byte)((date >> 8) & 0xFF));

        return cmd;
    }

    @Override
    public void parse(byte[] cmds) {

    }

    public void setDate(int date) {
        this.date = date;
    }
}
