/*
 * Builds a request with a start address and a size, each sent as four little-endian bytes after a
 * first byte chosen by boolBlE and the fixed bytes 0xF2 and 0x00. Both values are long, but only
 * their low 32 bits are sent. assemble clears and refills one list, which setCmd can replace.
 */
package com.belbefen.isdlink.ble.packet.ota;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class OTAEraseReq extends PacketBase {


    private List<Byte> cmd;
    private long startAddress;
    private long size;
    private boolean boolBlE = false;

    @Override
    public List<Byte> assemble() {
        if(cmd == null) cmd = new ArrayList<>();
        cmd.clear();


        cmd.add((byte)(boolBlE ? 0x12 : 0x13));
        assembleByte(cmd, (byte)0xF2);
        assembleByte(cmd, (byte)0x00);
        assembleByte(cmd, (byte)(startAddress & 0xFF));
        assembleByte(cmd, (byte)((startAddress >> 8) & 0xFF));
        assembleByte(cmd, (byte)((startAddress >> 16) & 0xFF));
        assembleByte(cmd, (byte)((startAddress >> 24) & 0xFF));
        // For example, a size of 4096 (0x1000) gives the bytes 00 10 00 00.
        assembleByte(cmd, (byte)(size & 0xFF));
        assembleByte(cmd, (byte)((size >> 8) & 0xFF));
        assembleByte(cmd, (byte)((size >> 16) & 0xFF));
        assembleByte(cmd, (byte)((size >> 24) & 0xFF));

        return cmd;
    }

    @Override
    public void parse(byte[] bs) {

    }

    /**
     * A list given here is cleared by the next assemble, then filled and returned.
     */
    public void setCmd(List<Byte> cmd) {
        this.cmd = cmd;
    }

    public void setStartAddress(long startAddress) {
        this.startAddress = startAddress;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setBoolBlE(boolean boolBlE) {
        this.boolBlE = boolBlE;
    }
}
