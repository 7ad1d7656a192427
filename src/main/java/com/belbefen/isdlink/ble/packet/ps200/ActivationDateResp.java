/*
 * Reads a 16-bit little-endian value from bytes 2 and 3 and splits it into three numbers for the
 * time string.
 */
package com.belbefen.isdlink.ble.packet.ps200;

import com.belbefen.isdlink.ble.PacketBase;

public class ActivationDateResp extends PacketBase {

    public static final int CMD_WORD = 0xA7;

    private int date = 0;
    private String time = "";

    @Override
    public void parse(byte[] cmds) {
        setCmdWord(cmds[1]);

        date = (int) (cmds[2] & 0xFF);
        date |= ((int)(cmds[3] & 0xFF)) << 8;

        // The two ints are added before any string joins in, so 0x0321 splits into 1, 9 and 1, and
        // the first number prints as 2023.
        time = ((date >> 9) & 0x7F) + 2022 + " / " + ((date >> 5) & 0x0F) + " / " +( date & 0x1F);

    }

    public int getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
