/*
 * Builds the two-byte work-status request: 0x12 followed by command 0xA0.
 */
package com.belbefen.isdlink.device.esc.demo.packet;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class ESCWorkStatusReq extends PacketBase {

    @Override
    public List<Byte> assemble() {
        List<Byte> packet = new ArrayList<>();
        packet.add((byte) 0x12);
        packet.add((byte) (0xA0));
        return packet;
    }
}
