/*
 * Reads a reply of at least eight bytes, starting at byte 1: the command word, an unsigned index,
 * a little-endian address and an unsigned status, in that order.
 */
package com.belbefen.isdlink.ble.packet.ota;

import com.belbefen.isdlink.ble.PacketBase;

public class OTAWriteResp extends PacketBase {

    public static final int CMD_WORD = 0xF5;

    @Override
    public void parse(byte[] cmds) {
        setCmdWord(cmds[1]);
        cpuIndex = (int)(cmds[2] & 0xFF);
        // Bytes 3 to 6 are low byte first, so 00 10 00 08 gives 0x08001000.
        statAddress = (int)(cmds[3] & 0xFF) | ((int)(cmds[4] & 0xFF) << 8) | ((int)(cmds[5] & 0xFF) << 16) | ((int)(cmds[6] & 0xFF) << 24);
        status = (int)(cmds[7] & 0xFF);
    }

    private int status;

    private int cpuIndex;

    private int statAddress;

    public int getStatus() {
        return status;
    }

    public int getCpuIndex() {
        return cpuIndex;
    }

    public int getStatAddress() {
        return statAddress;
    }
}
