/*
 * Sends 0x12, 0x98 and then the state value cut to its low eight bits.
 */
package com.belbefen.isdlink.ble.packet.ps200;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class BatteryCareSetReq extends PacketBase {


    private List<Byte> cmd;
    private int state = 0;

    @Override
    public List<Byte> assemble() {
        if(cmd == null) cmd = new ArrayList<>();
        cmd.clear();

        cmd.add((byte)0x12);
        assembleByte(cmd, (byte)0x98);
        // The cast keeps only the low byte, so 256 goes out as 0 and -1 as 0xFF.
        assembleByte(cmd, (byte)state);

        return cmd;
    }

    @Override
    public void parse(byte[] cmds) {

    }

    public void setState(int state) {
        this.state = state;
    }
}
