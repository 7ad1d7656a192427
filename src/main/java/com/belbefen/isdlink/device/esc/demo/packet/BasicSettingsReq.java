/*
 * Builds the two-byte read request for basic settings: 0x12 followed by command 2, with no
 * payload.
 */
package com.belbefen.isdlink.device.esc.demo.packet;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class BasicSettingsReq extends PacketBase {

    @Override
    public List<Byte> assemble() {
        List<Byte> packet = new ArrayList<>();
        packet.add((byte) 0x12);
        packet.add((byte) (2));
        return packet;
    }
}
