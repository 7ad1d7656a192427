/*
 * Builds the outgoing parameter-configuration query: the byte 0x12 is added directly to the list,
 * then command byte 0xD2 goes through assembleByte. B80ConfigureResp decodes the reply, which
 * carries 0xD3.
 */
package com.belbefen.isdlink.ble.packet.b80;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

//参数配置请求、 cmd=0x0012
public class B80ConfigureReq extends PacketBase {

    private List<Byte> cmd;

    @Override
    public List<Byte> assemble() {
        if (cmd == null) {
            cmd = new ArrayList<>();
        }
        cmd.clear();

        cmd.add((byte) 0x12);

        assembleByte(cmd, (byte) 0xD2);


        return cmd;
    }


    @Override
    public void parse(byte[] data) {


    }
}
