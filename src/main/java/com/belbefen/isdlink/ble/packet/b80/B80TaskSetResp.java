/*
 * Decodes the reply to a task write: byte 1 goes to setCmdWord, byte 2 is the task number as
 * 0..255, and state is true only when byte 3 is zero.
 */
package com.belbefen.isdlink.ble.packet.b80;

import com.belbefen.isdlink.ble.PacketBase;

public class B80TaskSetResp extends PacketBase {
    public static final int CMD_WORD = 0xDB;
    private int task = 0;

    private boolean state;

    @Override
    public void parse(byte[] data) {
        setCmdWord(data[1]);
        task = data[2] & 0xFF;
        state = data[3] == 0 ? true:false;

    }
    public int getTask() { return task; }

    public boolean isState() {
        return state;
    }
}
