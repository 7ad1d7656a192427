/*
 * Reads the 0xA3 response: byte 1 goes to setCmdWord, and state is true for any nonzero byte 2.
 */
package com.belbefen.isdlink.ble.packet.ps200;

import com.belbefen.isdlink.ble.PacketBase;

public class ReduceWirelessPowerResp extends PacketBase {

    public static final int CMD_WORD = 0xA3;
    private boolean state;

    @Override
    public void parse(byte[] message) {
        setCmdWord(message[1]);
        // Any value from 0x01 to 0xFF counts as true. A message shorter than 3 bytes throws.
        state = message[2] != 0x00;
    }

    public boolean isState() {
        return state;
    }
}
