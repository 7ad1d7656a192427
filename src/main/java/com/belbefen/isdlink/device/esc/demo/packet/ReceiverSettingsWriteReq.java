/*
 * Turns a ReceiverSettings back into an 11-byte write packet made of 0x12, then command 8, four
 * 2-byte values and one single byte. The order is the one ReceiverSettings.init reads.
 */
package com.belbefen.isdlink.device.esc.demo.packet;

import com.belbefen.isdlink.ble.PacketBase;
import co.belbefen.isdlink.util.GlobalFunctions;

import java.util.ArrayList;
import java.util.List;

public class ReceiverSettingsWriteReq extends PacketBase {
    public ReceiverSettings data;

    public ReceiverSettingsWriteReq() {
        data = new ReceiverSettings();
    }

    @Override
    public List<Byte> assemble() {
        List<Byte> packet = new ArrayList<>();
        packet.add((byte) 0x12);
        packet.add((byte) (8));
        packet.addAll(GlobalFunctions.integerToBytes(data.data[0], 2));
        packet.addAll(GlobalFunctions.integerToBytes(data.data[1], 2));
        packet.addAll(GlobalFunctions.integerToBytes(data.data[2], 2));
        packet.addAll(GlobalFunctions.integerToBytes(data.data[3], 2));
        // Only the low 8 bits of the last field are sent, so a stored 256 is sent as 0.
        packet.add((byte) (data.data[4] & 0xFF));
        return packet;
    }
}
