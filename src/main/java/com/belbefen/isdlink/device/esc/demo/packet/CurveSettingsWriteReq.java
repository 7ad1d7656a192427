/*
 * Turns a CurveSettings back into an 18-byte write packet made of 0x12, then command 12, then four
 * single bytes and six 2-byte values. The order and widths are those that CurveSettings.init
 * reads, so reading and writing line up.
 */
package com.belbefen.isdlink.device.esc.demo.packet;

import com.belbefen.isdlink.ble.PacketBase;
import co.belbefen.isdlink.util.GlobalFunctions;

import java.util.ArrayList;
import java.util.List;

public class CurveSettingsWriteReq extends PacketBase {
    public CurveSettings data;

    public CurveSettingsWriteReq() {
        data = new CurveSettings();
    }

    @Override
    public List<Byte> assemble() {
        List<Byte> packet = new ArrayList<>();
        packet.add((byte) 0x12);
        packet.add((byte) (12));
        packet.add((byte) (data.data[0] & 0xff));
        packet.add((byte) (data.data[1] & 0xff));
        packet.add((byte) (data.data[2] & 0xff));
        // Masking turns a negative value back into its byte, so −50 is sent as 0xCE, the reverse
        // of the signed read in CurveSettings.init.
        packet.add((byte) (data.data[3] & 0xff));
        packet.addAll(GlobalFunctions.integerToBytes(data.data[4], 2));
        packet.addAll(GlobalFunctions.integerToBytes(data.data[5], 2));
        packet.addAll(GlobalFunctions.integerToBytes(data.data[6], 2));
        packet.addAll(GlobalFunctions.integerToBytes(data.data[7], 2));
        packet.addAll(GlobalFunctions.integerToBytes(data.data[8], 2));
        packet.addAll(GlobalFunctions.integerToBytes(data.data[9], 2));
        return packet;
    }
}
