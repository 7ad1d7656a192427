/*
 * Builds a request: it adds the byte 0x12 directly and then passes command 0x94 to assembleByte.
 * The matching response class uses 0x95. parse ignores its input.
 */
package com.belbefen.isdlink.ble.packet.ps200;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class PS200WorkingStatusReq extends PacketBase {

    private List<Byte> cmd;

    @Override
    public List<Byte> assemble() {
        if(cmd == null){
            cmd = new ArrayList<Byte>();
        }
        // Reusing and clearing one list means a list returned earlier is overwritten by the next
        // assemble call.
        cmd.clear();
        cmd.add((byte) 0x12);
        assembleByte(cmd, (byte) 0x94);
        return cmd;
    }

    @Override
    public void parse(byte[] message) {

    }
}
