/*
 * Builds the hardware info query, whose form follows bleBool. True by default, it yields just
 * 0xE0; set false through setBleBool, it puts 0x13 first. Both bytes go through assembleByte.
 */
package com.belbefen.isdlink.ble.packet.universals;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class HardwareInfoReq extends PacketBase {
    private List<Byte> cmd;
    private Boolean bleBool = true;

    @Override
    public void parse(byte[] bytes) {

    }

    @Override
    public List<Byte> assemble() {
        if (cmd==null){
            cmd = new ArrayList<>();
        }
        cmd.clear();

        if (!bleBool){
            assembleByte(cmd, (byte) 0x13);
        }
        assembleByte(cmd, (byte) 0xE0);

        return cmd;
    }
    public void  setBleBool(Boolean bleBool){
        this.bleBool = bleBool;
    }
}
