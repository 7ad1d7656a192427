/*
 * Turns the hex string given to setUuid into a bind request: 0x18, then sixteen bytes from the
 * first 32 hex digits, then a trailing 0x00.
 */
package com.belbefen.isdlink.ble.packet.universals;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class BindReq extends PacketBase {
    private List<Byte> cmd;

    private String uuid;

    @Override
    public void parse(byte[] bytes) {

    }

    @Override
    public List<Byte> assemble() {
        if (cmd==null){
            cmd = new ArrayList<>();
        }
        // A uuid shorter than 32 characters returns the list without clearing it, and characters
        // past the 32nd are ignored.
        if (uuid.length() < 32){
            return cmd;
        }
        cmd.clear();
        cmd.add((byte) 0x18);
        int count = 0;
        while (count < 16){
            // Each pair of hex digits becomes one byte, so "0a1f" yields 0x0A, then 0x1F.
            String s = uuid.substring(count*2, count*2 + 2);
            int val = Integer.parseInt(s, 16);
            assembleByte(cmd, (byte) (val&0xFF));
            ++count;
        }
        cmd.add((byte) 0x00);
        return cmd;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
