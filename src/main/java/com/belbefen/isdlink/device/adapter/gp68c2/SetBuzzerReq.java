/*
 * Builds a request packet of the two fixed bytes 18 and 0x9C, followed by the status value set
 * through setStatus. status is 0 until setStatus is called.
 */
package com.belbefen.isdlink.device.adapter.gp68c2;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class SetBuzzerReq extends PacketBase {

    private List<Byte> cmd;

    private int status;

    public SetBuzzerReq() {
    }

    @Override
    public List<Byte> assemble() {
        if (cmd == null) {
            cmd = new ArrayList<>();
        }
        cmd.clear();
        cmd.add((byte) 18);
        assembleByte(cmd, (byte) 0x9C);
        // Only the low eight bits of status are kept, so 256 is sent as 0.
        assembleByte(cmd, (byte) status);
        return cmd;
    }

    /**
     * 0：关
     * 1：开
     */
    public void setStatus(int status) {
        this.status = status;
    }


    @Override
    public void parse(byte[] data) {
    }
}
