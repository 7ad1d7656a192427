/*
 * Builds the two-byte read request for curve settings: 0x12 followed by command 10.
 */
package com.belbefen.isdlink.device.esc.demo.packet;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class CurveSettingsReq extends PacketBase {

    @Override
    public List<Byte> assemble() {
        List<Byte> packet = new ArrayList<>();
        packet.add((byte) 0x12);
        packet.add((byte) (10));
        return packet;
    }
}
