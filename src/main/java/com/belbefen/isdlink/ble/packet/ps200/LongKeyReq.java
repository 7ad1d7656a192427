/*
 * Builds a fixed two-byte request, 0x12 then 0x89; the first byte goes in by cmd.add, the second
 * through assembleByte, and parse does nothing.
 */
package com.belbefen.isdlink.ble.packet.ps200;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class LongKeyReq extends PacketBase {

    private List<Byte> cmd;

    @Override
    public List<Byte> assemble() {
        if(cmd == null) cmd = new ArrayList<>();
        cmd.clear();

        cmd.add((byte)0x12);
        assembleByte(cmd, (byte)0x89);


        return cmd;
    }

    @Override
    public void parse(byte[] cmds) {

    }
}
