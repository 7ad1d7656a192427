package com.belbefen.isdlink.ble.packet.ps200;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the energy counter (mWh) and cycle count; the device answers with MWhResp (0xA9).
 */
public class MWhReq extends PacketBase {

    private List<Byte> cmd;

    @Override
    public List<Byte> assemble() {
        if (cmd == null) cmd = new ArrayList<>();
        cmd.clear();
        cmd.add((byte) 0x12);
        assembleByte(cmd, (byte) 0xA8);
        return cmd;
    }
}
