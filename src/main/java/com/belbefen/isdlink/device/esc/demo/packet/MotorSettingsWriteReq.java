/*
 * Turns a MotorSettings back into a 16-byte write packet made of 0x12, then command 0x14, two
 * single bytes, one 2-byte value and ten single bytes. The order and widths are those that
 * MotorSettings.init reads them in. Fill data.data before calling assemble.
 */
package com.belbefen.isdlink.device.esc.demo.packet;

import com.belbefen.isdlink.ble.PacketBase;
import co.belbefen.isdlink.util.GlobalFunctions;

import java.util.ArrayList;
import java.util.List;

public class MotorSettingsWriteReq extends PacketBase {
    public MotorSettings data;

    public MotorSettingsWriteReq() {
        data = new MotorSettings();
    }

    @Override
    public List<Byte> assemble() {
        List<Byte> packet = new ArrayList<>();
        packet.add((byte) 0x12);
        packet.add((byte) (0x14));
        packet.add((byte) (data.data[0] & 0xFF));
        packet.add((byte) (data.data[1] & 0xFF));
        // Only data[2] is sent as two bytes, matching the only 2-byte read in MotorSettings.init.
        // Every other field is cut to its low 8 bits.
        packet.addAll(GlobalFunctions.integerToBytes(data.data[2], 2));
        packet.add((byte) (data.data[3] & 0xFF));
        packet.add((byte) (data.data[4] & 0xFF));
        packet.add((byte) (data.data[5] & 0xFF));
        packet.add((byte) (data.data[6] & 0xFF));
        packet.add((byte) (data.data[7] & 0xFF));
        packet.add((byte) (data.data[8] & 0xFF));
        packet.add((byte) (data.data[9] & 0xFF));
        packet.add((byte) (data.data[10] & 0xFF));
        packet.add((byte) (data.data[11] & 0xFF));
        packet.add((byte) (data.data[12] & 0xFF));
        return packet;
    }
}
