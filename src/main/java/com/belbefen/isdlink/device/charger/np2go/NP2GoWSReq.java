package com.belbefen.isdlink.device.charger.np2go;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the NP2 Go for the work state of its four charging channels; it answers with 0xE7 (see
 * NP2GoWS.getChannelWS).
 */
public class NP2GoWSReq extends PacketBase {

    private List<Byte> cmd;

    @Override
    public void parse(byte[] data) {

    }

    @Override
    public List<Byte> assemble() {
        if (cmd == null)
            cmd = new ArrayList<>();
        cmd.clear();
        cmd.add((byte) 0x12); //帧类型

        assembleByte(cmd, (byte) 0xE6); //命令类型

        return cmd;
    }
}
