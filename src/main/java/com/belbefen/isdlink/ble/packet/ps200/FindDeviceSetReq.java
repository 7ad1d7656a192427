/*
 * Sends 0x12, 0x9E and then the time value as one byte; time stays 0 until setTime is called.
 */
package com.belbefen.isdlink.ble.packet.ps200;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class FindDeviceSetReq extends PacketBase {


    private List<Byte> cmd;
    private int time = 0;

    @Override
    public List<Byte> assemble() {
        if(cmd == null) cmd = new ArrayList<>();
        cmd.clear();

        cmd.add((byte)0x12);
        assembleByte(cmd, (byte)0x9E);
        // Values above 255 wrap, so 300 is sent as 44.
        assembleByte(cmd, (byte)time);

        return cmd;
    }

    @Override
    public void parse(byte[] cmds) {

    }

    public void setTime(int time) {
        this.time = time;
    }
}
