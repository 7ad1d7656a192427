/*
 * Decodes the reply to a work-task request: byte 1 is stored as the command word and bytes 2 and 3
 * as the unsigned channel and error code, so the input needs at least four bytes. The error code
 * reads 0xFF until parse runs.
 */
package com.belbefen.isdlink.ble.packet.universals;

import com.belbefen.isdlink.ble.PacketBase;

public class WorkTasksResp extends PacketBase {


    public static final int CMD_WORD = 0xEB;

    private int channelId = 0;
    private int erorCode = 0xFF;


    @Override
    public void parse(byte[] bytes) {

        setCmdWord(bytes[1]);

        channelId = (bytes[2] & 0xFF);
        erorCode = bytes[3] & 0xFF;
    }


    public int getChannelId() {
        return channelId;
    }

    public int getErorCode() {
        return erorCode;
    }
}
