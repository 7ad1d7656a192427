/*
 * Builds the same erase, program, checksum and end frames as CommandUtil, but counts addresses in
 * 16-byte units and sizes frames from the mutable static IAP_LEN. setIapLen changes the size of
 * every later frame and the program chunk size, which is IAP_LEN minus 4. getEndCommand builds its
 * frame at the current size and then puts IAP_LEN back to 132. So a non-default size must be set
 * before the erase and program frames and lasts until the end frame.
 */
package com.belbefen.isdlink.util.otaupgrade.ble;

import java.nio.ByteBuffer;

public class CommandUtil571 {

    public static final byte CMD_ISP_ERASE = (byte) 0x81;

    public static final byte CMD_ISP_PROGRAM = (byte) 0x80;

    public static final byte CMD_ISP_END = (byte) 0x83;

    /**
     * Shared by every builder here; the default of 132 gives 128-byte program chunks.
     */
    public static int IAP_LEN = 132;

    public static byte[] getEraseCommand(int address, int len) {
        ByteBuffer buffer = ByteBuffer.allocate(IAP_LEN);
        buffer.put(CMD_ISP_ERASE);
        buffer.put((byte) 0x00);
        // Example: address 0x1000 / 0x10 = 0x100, sent as 0x00 then 0x01; bits above 16 of the
        // quotient are dropped.
        buffer.put((byte) (address / 0x10));
        buffer.put((byte) ((address / 0x10) >> 8));
        buffer.put((byte) len);
        buffer.put((byte) (len >> 8));
        return buffer.array();
    }

    public static byte[] getProgrammeCommand(int address, byte[] bin, int offset) {
        ByteBuffer buffer = ByteBuffer.allocate(IAP_LEN);
        buffer.put(CMD_ISP_PROGRAM);
        // The length byte always states the full chunk size, even when the last chunk of the image
        // is shorter.
        buffer.put((byte) (IAP_LEN - 4));
        buffer.put((byte) (address / 0x10));
        buffer.put((byte) ((address / 0x10) >> 8));
        // getProgrammeLength must see the same IAP_LEN as this call, or the count it returns will
        // not match the bytes copied here.
        buffer.put(bin, offset, Math.min(IAP_LEN - 4, bin.length - offset));
        return buffer.array();
    }

    public static int getProgrammeLength(byte[] bin, int offset) {
        return Math.min(IAP_LEN - 4, bin.length - offset);
    }

    public static byte[] getChecksumCommand(int address, long checkSum, int padding) {
        ByteBuffer buffer = ByteBuffer.allocate(IAP_LEN);
        buffer.put((byte) 0x85);
        buffer.put((byte) 0x00);
        buffer.put((byte) (address / 0x10));
        buffer.put((byte) ((address / 0x10) >> 8));
        buffer.put((byte) padding);
        buffer.put((byte) (padding >> 8));
        buffer.put((byte) (padding >> 16));
        buffer.put((byte) (padding >> 24));
        buffer.put((byte) checkSum);
        // The checksum goes out low byte first; the & 0xff masks give the same bytes the cast
        // alone would.
        buffer.put((byte) (checkSum >> 8 & 0xff));
        buffer.put((byte) (checkSum >> 16 & 0xff));
        buffer.put((byte) (checkSum >> 24 & 0xff));
        return buffer.array();

    }

    public static byte[] getEndCommand() {
        // Allocated before the reset below, so this frame still uses the size set by setIapLen.
        ByteBuffer buffer = ByteBuffer.allocate(IAP_LEN);
        buffer.put(CMD_ISP_END);
        buffer.put((byte) (IAP_LEN - 2));
        // Restores the default so that a later upgrade starts with 132-byte frames.
        setIapLen(132);
        return buffer.array();
    }

    /**
     * Takes effect for all frames built afterwards until getEndCommand resets it.
     */
    public static void setIapLen(int len) {
        IAP_LEN = len;
    }
}
