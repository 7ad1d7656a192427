/*
 * Decodes the reply to a configuration write: byte 1 goes to setCmdWord, and state is true only
 * when byte 2 is zero.
 */
package com.belbefen.isdlink.ble.packet.b80;

import com.belbefen.isdlink.ble.PacketBase;

public class B80ConfigureSetResp extends PacketBase {
    public static final int CMD_WORD = 0xD5;

    private boolean state;

    @Override
    public void parse(byte[] data) {
        setCmdWord(data[1]);

        state = data[2] == 0 ? true:false;

    }

    public boolean isState() {
        return state;
    }
}
