/*
 * Builds a calibration request that starts with 0x13 instead of the 0x12 used by the other
 * requests here. Command 0xDE and the cell byte follow, then each entry of voltages as 2 bytes,
 * lowest first, in list order.
 */
package com.belbefen.isdlink.ble.packet.b80;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

//电池校准
public class PowerCalibrationReq  extends PacketBase{

    private List<Byte> cmd;
    private int cell = 0;
    private ArrayList<Integer> voltages = new ArrayList<>();
    @Override
    public List<Byte> assemble() {
        if (cmd == null) {
            cmd = new ArrayList<>();
        }
        cmd.clear();

        cmd.add((byte) 0x13);

        assembleByte(cmd, (byte) 0xDE);
        assembleByte(cmd, (byte) (cell));

        // 4200 (0x1068) goes out as 0x68 then 0x10, and values above 65535 lose their upper bits.
        // A null list passed to setVoltages makes this loop throw NullPointerException.
        for (int voltage : voltages) {
            assembleByte(cmd, (byte) (voltage & 0xFF));
            assembleByte(cmd, (byte) ((voltage >> 8) & 0xFF));
        }

        return cmd;
    }

    public void setCell(int cell) {
        this.cell = cell;
    }

    public void setVoltages(ArrayList<Integer> voltages) {
        this.voltages = voltages;
    }

    @Override
    public void parse(byte[] data) {


    }
}
