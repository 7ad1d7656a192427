/*
 * Turns a BasicSettings back into a write packet made of 0x12, then command 4, then its six fields
 * in the same order and widths that BasicSettings.init reads them. That makes 10 bytes in all.
 * Fill data.data before calling assemble.
 */
package com.belbefen.isdlink.device.esc.demo.packet;

import com.belbefen.isdlink.ble.PacketBase;
import co.belbefen.isdlink.util.GlobalFunctions;

import java.util.ArrayList;
import java.util.List;

public class BasicSettingsWriteReq extends PacketBase {
    public BasicSettings data;

    public BasicSettingsWriteReq() {
        data = new BasicSettings();
    }

    @Override
    public List<Byte> assemble() {
        List<Byte> packet = new ArrayList<>();
        packet.add((byte) 0x12);
        packet.add((byte) (4));
        // Masking keeps only the low 8 bits, so a stored 300 is sent as 44.
        packet.add((byte) (data.data[0] & 0xFF));
        packet.add((byte) (data.data[1] & 0xFF));
        packet.add((byte) (data.data[2] & 0xFF));
        packet.addAll(GlobalFunctions.integerToBytes(data.data[3], 2));
        packet.addAll(GlobalFunctions.integerToBytes(data.data[4], 2));
        packet.add((byte) (data.data[5] & 0xFF));
        return packet;
    }
}
