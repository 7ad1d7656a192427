/*
 * Builds a two-item request: ADDRESS is added directly, then 0x2A goes through assembleByte.
 * Nothing is parsed, and the one list is cleared and reused on each call.
 */
package com.belbefen.isdlink.ble.packet.universals;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class VerifyTouchReq extends PacketBase {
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
        cmd.add(ADDRESS);
        assembleByte(cmd, (byte) 0x2A);
        return cmd;
    }
}
