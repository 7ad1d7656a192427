/*
 * Builds a work state request for one channel: 0x13 is added directly, then 0xE6 and the channel
 * id go through assembleByte. Unset, the channel id is 0.
 */
package com.belbefen.isdlink.ble.packet.universals;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class ChargerWorkStateReq extends PacketBase {

    private List<Byte> cmd;

    private int channelId = 0;



    @Override
    public void parse(byte[] bytes) {

    }

    @Override
    public List<Byte> assemble() {
        if (cmd==null){
            cmd = new ArrayList<>();
        }
        cmd.clear();
        cmd.add((byte) 0x13);
        assembleByte(cmd, (byte) 0xE6);
        // The cast keeps the low eight bits, so channel 256 would be sent as 0.
        assembleByte(cmd, (byte) channelId);

        return cmd;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
