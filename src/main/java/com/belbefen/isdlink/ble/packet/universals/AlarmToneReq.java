/*
 * Builds a two-byte request that is only ever sent. ADDRESS_BLE is added directly, then 0x92 goes
 * through assembleByte, and the one list is cleared and reused on each call.
 */
package com.belbefen.isdlink.ble.packet.universals;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class AlarmToneReq extends PacketBase {

    private List<Byte> cmd;

    @Override
    public void parse(byte[] bytes) {

    }

    @Override
    public List<Byte> assemble() {
        if (cmd==null){
            cmd = new ArrayList<>();
        }
        cmd.clear();
        cmd.add(ADDRESS_BLE);
        assembleByte(cmd, (byte) 0x92);
        return cmd;
    }
}
