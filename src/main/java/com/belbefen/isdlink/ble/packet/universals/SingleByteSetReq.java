/*
 * Builds a request of 0x12 and 0xB0, followed by every value in data and then every value in
 * dataS. Each value is cut to its low eight bits.
 */
package com.belbefen.isdlink.ble.packet.universals;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class SingleByteSetReq extends PacketBase {

    private List<Byte> cmd;

    public int[] dataS;

    @Override
    public void parse(byte[] bytes) {

    }

    /**
     * Public and replaceable through setData; it starts as an empty list, so nothing from it is
     * sent until values are added.
     */
    public ArrayList<Integer> data = new ArrayList<>();

    public void setData(ArrayList<Integer> data) {
        this.data = data;
    }

    @Override
    public List<Byte> assemble() {
        if (cmd==null){
            cmd = new ArrayList<>();
        }
        cmd.clear();

        cmd.add((byte) 0x12);
        assembleByte(cmd, (byte) 0xB0);
        // When both sources are filled, both are sent in order: data [1, 2] and dataS {3} give
        // 0x12, 0xB0, 1, 2, 3.
        if (data.size() != 0)
            for (int val : data)
                assembleByte(cmd, (byte) val);
        if (dataS != null) {
            for (int val : dataS) {
                assembleByte(cmd, (byte) val);
            }
        }

        return cmd;
    }
}
