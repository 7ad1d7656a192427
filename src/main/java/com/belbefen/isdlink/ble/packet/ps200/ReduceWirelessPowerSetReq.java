/*
 * Builds a request that carries a one-byte state: it adds the byte 0x12, passes command 0xA0 to
 * assembleByte, and then passes the state to assembleByte. parse ignores its input.
 */
package com.belbefen.isdlink.ble.packet.ps200;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class ReduceWirelessPowerSetReq extends PacketBase {

    private List<Byte> cmd;

    /**
     * Sent as 0 unless setState is called before assemble.
     */
    private int state = 0;

    @Override
    public List<Byte> assemble() {
        if(cmd == null){
            cmd = new ArrayList<Byte>();
        }
        cmd.clear();
        cmd.add((byte) 0x12);
        assembleByte(cmd, (byte) 0xA0);
        // The cast keeps only the low 8 bits, so 256 is sent as 0 and 257 as 1.
        assembleByte(cmd, (byte) state);
        return cmd;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void parse(byte[] message) {

    }
}
