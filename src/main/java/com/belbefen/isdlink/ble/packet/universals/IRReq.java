package com.belbefen.isdlink.ble.packet.universals;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the internal resistance of one channel's cells; the device answers with IRResp (0xFB).
 */
public class IRReq extends PacketBase {

    private List<Byte> cmd;

    private int channelId = 0;

    @Override
    public List<Byte> assemble() {
        if (cmd == null) {
            cmd = new ArrayList<>();
        }
        cmd.clear();
        cmd.add((byte) 0x12);
        assembleByte(cmd, (byte) 0xFA);
        assembleByte(cmd, (byte) channelId);
        return cmd;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
