/*
 * Builds the working-status query from 0x12 and command 0xD0; B80WorkResp decodes the 0xD1 reply.
 * The same list is cleared and returned on each call.
 */
package com.belbefen.isdlink.ble.packet.b80;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

//工作状态请求 cmd12

public class B80WorkReq extends PacketBase {
    private List<Byte> cmd;


    @Override
    public List<Byte> assemble() {
        if (cmd == null) {
            cmd = new ArrayList<>();
        }
        cmd.clear();

        cmd.add((byte) 0x12);

        assembleByte(cmd, (byte) 0xD0);


        return cmd;
    }


    @Override
    public void parse(byte[] data) {


    }
}
