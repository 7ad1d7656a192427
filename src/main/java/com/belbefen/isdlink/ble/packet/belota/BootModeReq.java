/*
 * Builds a fixed request, 0x13 then 0xF0; parse ignores its input.
 */
package com.belbefen.isdlink.ble.packet.belota;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

//布洛塔启动方式
public class BootModeReq extends PacketBase {

    private List<Byte> cmd;

    @Override
    public List<Byte> assemble() {
        // One list is reused, so each call clears the list it returned before.
        if(cmd == null) cmd = new ArrayList<>();
        cmd.clear();

        assembleByte(cmd, (byte)0x13);
        assembleByte(cmd, (byte)0xF0);

        return cmd;
    }

    @Override
    public void parse(byte[] cmds) {

    }
}
