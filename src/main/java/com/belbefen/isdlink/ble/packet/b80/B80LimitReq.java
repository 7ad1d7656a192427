/*
 * Builds the limits query from 0x12 and command 0xD6; B80LimitResp decodes the 0xD7 reply. The
 * same list is cleared and returned on each call, so an earlier result is overwritten.
 */
package com.belbefen.isdlink.ble.packet.b80;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class B80LimitReq  extends PacketBase {

    private List<Byte> cmd;

    @Override
    public List<Byte> assemble() {
        if (cmd == null) {
            cmd = new ArrayList<>();
        }
        cmd.clear();

        cmd.add((byte) 0x12);

        assembleByte(cmd, (byte) 0xD6);


        return cmd;
    }


    @Override
    public void parse(byte[] data) {


    }
}
