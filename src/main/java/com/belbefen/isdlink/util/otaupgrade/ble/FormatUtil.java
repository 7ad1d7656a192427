/*
 * Reads four bytes from index as a little-endian int, bytes[index] being the lowest;
 * {0x78,0x56,0x34,0x12} gives 0x12345678. Masking with 0xff keeps sign bits out.
 */
package com.belbefen.isdlink.util.otaupgrade.ble;

public class FormatUtil {

    public static int bytesToIntLittleEndian(byte[] bytes, int index) {
        int a = bytes[index + 3] & 0x000000ff;
        int b = bytes[index + 2] & 0x000000ff;
        int c = bytes[index + 1] & 0x000000ff;
        int d = bytes[index + 0] & 0x000000ff;
        return d | (a << 24) | (b << 16) | (c << 8);
    }
}
