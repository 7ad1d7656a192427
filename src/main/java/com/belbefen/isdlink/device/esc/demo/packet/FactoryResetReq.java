/*
 * Builds the factory-reset packet: 0x12, command 0xB0, then the four bytes of data with the lowest
 * byte first.
 */
package com.belbefen.isdlink.device.esc.demo.packet;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class FactoryResetReq extends PacketBase {
    /**
     * Casting 0xFFFFFFFF to int gives −1, so by default the four payload bytes are all 0xFF.
     */
    public int data = (int) 0xFFFFFFFF;

    @Override
    public List<Byte> assemble() {
        List<Byte> packet = new ArrayList<>();
        packet.add((byte) 0x12);
        packet.add((byte) (0xB0));
        // The shifts send the lowest byte first, so 0x01020304 goes out as 04 03 02 01.
        packet.add((byte) (data & 0xFF));
        packet.add((byte) ((data >> 8) & 0xFF));
        packet.add((byte) ((data >> 16) & 0xFF));
        packet.add((byte) ((data >> 24) & 0xFF));
        return packet;
    }
}
