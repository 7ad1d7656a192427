/*
 * Builds byte frames for an in-application programming exchange: erase, program, checksum and end.
 * The first three share a zero-filled 0x84-byte (132) layout. That layout is an opcode, then a
 * length or zero byte, then the target address in four-byte units as two little-endian bytes. The
 * end frame is a single opcode byte. All methods are static and keep no state.
 */
package com.belbefen.isdlink.util.otaupgrade.ble;

import java.nio.ByteBuffer;

public class CommandUtil {

    public static final byte CMD_ISP_ERASE = (byte)0x81;
    public static final byte CMD_ISP_PROGRAM = (byte)0x80;
    public static final byte CMD_ISP_END = (byte)0x83;
    /**
     * 4 header bytes plus a 128-byte (0x80) data chunk fill the frame exactly.
     */
    private static final int IAP_LEN = 0x84;
    private static final int addMultiple = 4;

    public static byte[] getEraseCommand(int address, int len){
        ByteBuffer buffer = ByteBuffer.allocate(IAP_LEN);
        buffer.put(CMD_ISP_ERASE);
        buffer.put((byte)0x00);
        // Example: address 0x1000 / 4 = 0x400, written as 0x00 then 0x04. Only the low 16 bits of
        // the quotient are sent.
        buffer.put((byte)(address/addMultiple));
        buffer.put((byte)((address/addMultiple)>> 8));
        buffer.put((byte)len);
        buffer.put((byte)(len>>8));
        return buffer.array();
    }
    public static byte[] getProgrammeCommand(int address, byte[] bin, int offset){
        ByteBuffer buffer = ByteBuffer.allocate(IAP_LEN);
        buffer.put(CMD_ISP_PROGRAM);
        buffer.put((byte)0x80);
        buffer.put((byte)(address/addMultiple));
        buffer.put((byte)((address/addMultiple)>> 8));
        // Copies at most 0x80 bytes from offset. For a 300-byte image at offset 256 only 44 bytes
        // are copied, the rest of the frame stays zero, and the length byte above still reads
        // 0x80.
        buffer.put(bin,offset,Math.min(0x80,bin.length-offset));
        return buffer.array();
    }
    /**
     * Returns the same count that getProgrammeCommand copies, so the offset can be advanced by it
     * between frames.
     */
    public static int getProgrammeLength(byte[] bin, int offset){
        return Math.min(0x80,bin.length-offset);
    }
    /**
     * The padding value and the checksum each go out as four bytes, low byte first, after the
     * address.
     */
    public static byte[] getChecksumCommand(int address, long checkSum, int padding){
        ByteBuffer buffer = ByteBuffer.allocate(IAP_LEN);
        buffer.put((byte)0x85);
        buffer.put((byte)0x00);
        buffer.put((byte)(address/addMultiple));
        buffer.put((byte)((address/addMultiple)>> 8));
        buffer.put((byte)padding);
        buffer.put((byte)(padding>>8));
        buffer.put((byte)(padding>>16));
        buffer.put((byte)(padding>>24));
        buffer.put((byte)checkSum);
        buffer.put((byte)(checkSum>> 8));
        buffer.put((byte)(checkSum>> 16));
        buffer.put((byte)(checkSum>> 24));
        return buffer.array();

    }

    /**
     * Unlike the other frames, this one is only one byte long.
     */
    public static byte[] getEndCommand(){
        ByteBuffer buffer = ByteBuffer.allocate(1);
        buffer.put(CMD_ISP_END);
        return buffer.array();
    }
}
