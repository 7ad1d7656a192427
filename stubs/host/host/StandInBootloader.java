// Stand-in for the bootloader of the maker's devices (README: "Stand-ins"): the part of a stand-in device
// (host.StandInDevice, which gives one to every device it makes) that takes a main-firmware upgrade. It keeps a
// flash of its own and answers each upgrade frame from the bytes it received:
//   AF01 13 F0 AC                          boot: 31 F1 00 (enters the bootloader), 31 F1 01 when already in it
//   AF01 13 F2 00 <start 4> <size 4>        erase the app area (FF):             31 F3 00 <status>
//   AF02 F4 00 <address 4> <128 bytes>      program erased app flash:            F5 00 <address 4> <status>
//   AF01 13 F6 35 00 <start> <size> <sum>   sum of the little-endian words there: 31 F7 35 <status> (0 = equal);
//                                           equal sets the app flag at the info block the app's vector table names
//   AF02 20 05 00 00 00 <address> <length> <16 zeros> <128 bytes>   program the data area: 21 20 05 <address 4> <status>
//   AF01 13 20 06 00 00 00 <start> <size> <sum>   byte sum of the data area: 21 20 06 <start 4> 00 (ACK) when
//                                           equal, 21 20 15 .. (NAK) otherwise
//   AF01 13 FC CA                           reboot into a flagged app: 31 FD CA; the device then reports the app's
//                                           versions (its info block: flag, 8-byte id, hw major, minor, .., sw major, minor)
// Multi-byte values are little endian; status 0 is success. Outside the bootloader it leaves every frame but the
// boot command to the device's other answers. The flash and checksum parts serve any other frame set (override answer).
package host;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StandInBootloader implements StandInDevice.FrameHandler {
    /** The flash: address -> byte; erased and programmed bytes only. */
    protected final Map<Long, Byte> flash = new HashMap<>();
    protected boolean inBoot;
    /** Start and size of the app area last erased (and so the one checked and run). */
    protected long appStart, appSize;

    @Override
    public byte[] answer(StandInDevice device, UUID characteristic, byte[] frame) {
        int first = frame.length > 1 ? frame[0] & 0xFF : -1, command = frame.length > 1 ? frame[1] & 0xFF : -1;
        if (characteristic.equals(StandInDevice.AF01) && first == 0x13 && command == 0xF0) {
            byte status = (byte) (inBoot ? 1 : 0);
            inBoot = true;
            return new byte[]{0x31, (byte) 0xF1, status};
        }
        if (!inBoot) return null;
        if (characteristic.equals(StandInDevice.AF01) && first == 0x13) {
            switch (command) {
                case 0xF2:
                    appStart = word(frame, 3);
                    appSize = word(frame, 7);
                    erase(appStart, appSize);
                    return new byte[]{0x31, (byte) 0xF3, 0, (byte) (appSize > 0 ? 0 : 1)};
                case 0xF6: {
                    boolean equal = wordSum(word(frame, 4), word(frame, 8)) == word(frame, 12);
                    if (equal) flagApp();
                    return new byte[]{0x31, (byte) 0xF7, 0x35, (byte) (equal ? 0 : 1)};
                }
                case 0x20: {
                    byte ack = (byte) (byteSum(word(frame, 6), word(frame, 10)) == word(frame, 14) ? 0x06 : 0x15);
                    return new byte[]{0x21, 0x20, ack, frame[6], frame[7], frame[8], frame[9], 0};
                }
                case 0xFC:
                    if (!run(device)) return null;
                    return new byte[]{0x31, (byte) 0xFD, (byte) 0xCA};
                default:
                    return null;
            }
        }
        if (characteristic.equals(StandInDevice.AF02) && first == 0xF4 && frame.length > 6) {
            long address = word(frame, 2);
            boolean done = program(address, frame, 6, frame.length - 6, true);
            return new byte[]{(byte) 0xF5, 0, frame[2], frame[3], frame[4], frame[5], (byte) (done ? 0 : 1)};
        }
        if (characteristic.equals(StandInDevice.AF02) && first == 0x20 && command == 0x05 && frame.length > 29) {
            boolean done = program(word(frame, 5), frame, 29, (int) Math.min(word(frame, 9), frame.length - 29), false);
            return new byte[]{0x21, 0x20, 0x05, frame[5], frame[6], frame[7], frame[8], (byte) (done ? 0 : 1)};
        }
        return null;
    }

    /** Sets the bytes of an area to FF. */
    protected void erase(long start, long size) {
        for (long a = start; a < start + size; a++) flash.put(a, (byte) 0xFF);
    }

    /** Writes bytes at an address; with erasedOnly, only into erased flash (nothing is written otherwise). */
    protected boolean program(long address, byte[] bytes, int from, int length, boolean erasedOnly) {
        for (int i = 0; i < length; i++) {
            if (erasedOnly && flash.get(address + i) == null) return false;
        }
        for (int i = 0; i < length; i++) flash.put(address + i, bytes[from + i]);
        return true;
    }

    protected int read(long address) {
        Byte b = flash.get(address);
        return b == null ? 0xFF : b & 0xFF;
    }

    protected long readWord(long address) {
        return read(address) | read(address + 1) << 8 | read(address + 2) << 16 | (long) read(address + 3) << 24;
    }

    /** Sum of the little-endian 32-bit words of an area, as 32 bits. */
    protected long wordSum(long start, long size) {
        long sum = 0;
        for (long a = start; a + 3 < start + size; a += 4) sum += readWord(a);
        return sum & 0xFFFFFFFFL;
    }

    /** Sum of the bytes of an area, as 32 bits. */
    protected long byteSum(long start, long size) {
        long sum = 0;
        for (long a = start; a < start + size; a++) sum += read(a);
        return sum & 0xFFFFFFFFL;
    }

    /** The info block the app's vector table points at (words at 28..43), if inside the app area. */
    protected long infoBlock() {
        for (int i = 0; i < 4; i++) {
            long at = readWord(appStart + 28 + 4 * i);
            if (at >= appStart && at + 24 <= appStart + appSize) return at;
        }
        return -1;
    }

    /** Marks the verified app as valid: the app flag at its info block. */
    protected void flagApp() {
        long at = infoBlock();
        if (at < 0) return;
        for (int i = 0; i < 4; i++) flash.put(at + i, (byte) (FirmwareFile.APP_FLAG >>> (8 * i)));
    }

    /** Leaves the bootloader for a flagged app: the device reports the app's versions from then on. */
    protected boolean run(StandInDevice device) {
        long at = infoBlock();
        if (at < 0 || readWord(at) != (FirmwareFile.APP_FLAG & 0xFFFFFFFFL)) return false;
        device.versions = new int[]{read(at + 12), read(at + 13), read(at + 16), read(at + 17)};
        inBoot = false;
        return true;
    }

    protected static long word(byte[] frame, int at) {
        long value = 0;
        for (int i = 0; i < 4 && at + i < frame.length; i++) value |= (long) (frame[at + i] & 0xFF) << (8 * i);
        return value;
    }
}
