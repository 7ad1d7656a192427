/*
 * Builds a request packet: the reused cmd list is cleared, given a leading 0x12 byte, and then the
 * 0xE6 command byte is added through the inherited assembleByte. parse does nothing.
 */
package com.belbefen.isdlink.device.charger.a8air.model;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class A8WorkStateReq extends PacketBase {
    private List<Byte> cmd;

    @Override
    public List<Byte> assemble() {
        if (cmd == null) {
            cmd = new ArrayList<>();
        }
        cmd.clear();

        cmd.add((byte) 0x12);

        assembleByte(cmd, (byte) 0xE6);

        return cmd;
    }

    @Override
    public void parse(byte[] buf) {

    }
}
