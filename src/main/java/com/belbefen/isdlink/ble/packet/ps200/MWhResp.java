/*
 * Reads a 32-bit little-endian count from bytes 2 to 5 and, when the array has eight bytes or
 * more, a 16-bit count from bytes 6 and 7. With a shorter array, cycles keeps its earlier value,
 * which is 0 on a new object.
 */
package com.belbefen.isdlink.ble.packet.ps200;

import com.belbefen.isdlink.ble.PacketBase;

public class MWhResp extends PacketBase {

    public static final int CMD_WORD = 0xA9;


    private int mWh = 0;

    private int cycles = 0;

    @Override
    public void parse(byte[] cmds) {
        setCmdWord(cmds[1]);


        // Bytes 10 27 00 00 give 10000; a top byte of 0x80 or more makes the int negative.
        mWh = (int)(cmds[2] & 0xFF);
        mWh |= ((int)(cmds[3] & 0xFF)) << 8;
        mWh |= ((int)(cmds[4] & 0xFF)) << 16;
        mWh |= ((int)(cmds[5] & 0xFF)) << 24;

        // cycle count is optional and needs bytes 6 and 7
        if(cmds.length < 8) return;

        cycles = (int)(cmds[6] & 0xFF);
        cycles |= ((int)(cmds[7] & 0xFF)) << 8;


    }


    public int getWh() {
        return mWh;
    }

    public int getCycles() {
        return cycles;
    }
}
