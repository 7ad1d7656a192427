/*
 * Reads a reply with its command word at index 0 and bound from byte 1. Byte 1 is sign-extended,
 * so 0xFF gives -1.
 */
package com.belbefen.isdlink.ble.packet.universals;

import com.belbefen.isdlink.ble.PacketBase;

public class BindResp extends PacketBase {
    public static final int CMD_WORD = 0x19;
    private int bound;

    @Override
    public void parse(byte[] bytes) {
        setCmdWord(bytes[0]);
        bound = bytes[1];
    }

    public int getBound() {
        return bound;
    }
}
