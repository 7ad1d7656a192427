/*
 * Builds a fixed request: 0x12 is added directly, then 0xB2 goes through assembleByte. There is
 * nothing to set, and parse does nothing.
 */
package com.belbefen.isdlink.ble.packet.universals;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class ParameterReq extends PacketBase {
    private List<Byte> cmd;

    @Override
    public void parse(byte[] bytes) {

    }

    @Override
    public List<Byte> assemble() {
        if (cmd==null){
            cmd = new ArrayList<>();
        }
        cmd.clear();

        cmd.add((byte) 0x12);
        assembleByte(cmd, (byte) 0xB2);
        return cmd;
    }
}
