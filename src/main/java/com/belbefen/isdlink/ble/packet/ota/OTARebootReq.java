/*
 * Builds a three-byte request: a first byte chosen by boolBlE, then 0xFC and 0xCA; parse does
 * nothing.
 */
package com.belbefen.isdlink.ble.packet.ota;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class OTARebootReq extends PacketBase {

    private List<Byte> cmd;

    private boolean boolBlE = false;

    @Override
    public List<Byte> assemble() {
        // The list is reused between calls, so a list returned earlier is cleared by the next
        // assemble.
        if(cmd == null) cmd = new ArrayList<>();
        cmd.clear();

        cmd.add((byte)(boolBlE ? 0x12 : 0x13));//Ble？12:13
        assembleByte(cmd, (byte)0xFC);
        assembleByte(cmd, (byte)0xCA);

        return cmd;
    }

    @Override
    public void parse(byte[] bs) {

    }

    public void setBoolBlE(boolean boolBlE) {
        this.boolBlE = boolBlE;
    }
}
