/*
 * Builds a request carrying a start address, a byte count and a checksum, each written as four
 * little-endian bytes after a fixed prefix. Callers set these values and boolBlE through the
 * setters before assemble, and any value left unset goes out as zeros. assemble reuses one list,
 * so each call clears what the previous call returned.
 */
package com.belbefen.isdlink.ble.packet.ota;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class OTAChecksumReq extends PacketBase {

    private List<Byte> cmd;
    private int startAddress;
    private int size;//应用程序字节数大小
    private long appChecksum;//应用程序校验和

    private boolean boolBlE = false;

    @Override
    public List<Byte> assemble() {
        if(cmd == null) cmd = new ArrayList<>();
        cmd.clear();

        // Only this first byte is added directly with cmd.add rather than through assembleByte;
        // boolBlE picks 0x12 or 0x13.
        cmd.add((byte)(boolBlE ? 0x12 : 0x13));
        assembleByte(cmd, (byte)0xF6);
        assembleByte(cmd, (byte)0x35);
        assembleByte(cmd, (byte)0x00);
        assembleByte(cmd, (byte)(startAddress & 0xFF));
        assembleByte(cmd, (byte)((startAddress >> 8) & 0xFF));
        assembleByte(cmd, (byte)((startAddress >> 16) & 0xFF));
        assembleByte(cmd, (byte)((startAddress >> 24) & 0xFF));
        assembleByte(cmd, (byte)(size & 0xFF));
        assembleByte(cmd, (byte)((size >> 8) & 0xFF));
        assembleByte(cmd, (byte)((size >> 16) & 0xFF));
        assembleByte(cmd, (byte)((size >> 24) & 0xFF));
        // Only the low 32 bits of the long checksum are sent, so 0x123456789 goes out as 89 67 45
        // 23.
        assembleByte(cmd, (byte)(appChecksum & 0xFF));
        assembleByte(cmd, (byte)((appChecksum >> 8) & 0xFF));
        assembleByte(cmd, (byte)((appChecksum >> 16) & 0xFF));
        assembleByte(cmd, (byte)((appChecksum >> 24) & 0xFF));

        return cmd;
    }

    @Override
    public void parse(byte[] bs) {

    }

    public void setStartAddress(int startAddress) {
        this.startAddress = startAddress;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setAppChecksum(long appChecksum) {
        this.appChecksum = appChecksum;
    }

    public void setBoolBlE(boolean boolBlE) {
        this.boolBlE = boolBlE;
    }
}
