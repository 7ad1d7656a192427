// Stand-in for the bootloader of the devices' Bluetooth LE module (README: "Stand-ins"): the bootloader every
// host.StandInDevice has, which takes the main-firmware frames (host.StandInBootloader) and the module's own upgrade.
// The module keeps a flash of its own and answers each frame from the bytes it received; its answer on FEE1 is the
// value the app reads back:
//   AF01 12 F0 AC                          module boot: 31 F1 00 (enters the module's bootloader), 31 F1 01 when in it
//   FEE1 84 12                             boot info: 02 <image offset 4> <block size 2> <version>
//   FEE1 81 00 <block 2> <blocks 2>        erase from block*16, blocks of the block size:   00 (01 for no block)
//   FEE1 80 <n> <block 2> <n bytes>        program erased flash at block*16:                00 (01 when not erased)
//   FEE1 85 00 <block 2> <length 4> <sum 4> sum of the little-endian words there: 00 when equal, 01 otherwise
//   FEE1 83 ..                             run the image whose checksum held: 00, and the device reports the image's
//                                          versions (bytes 4..7 after the app flag 0xAA55CC33 at its start); 01 otherwise
//   AF01 12 F4 00 <length 4> <bytes>         a BIN image's next packet (B80), appended; no answer (the apps send the next
//                                           packet at the write's acknowledgement; an answer would set where they go on)
//   AF01 12 F6 35 00 ..                     the BIN image's check: its last 4 bytes hold the byte sum of the ones
//                                           before: 31 F7 35 00 when they match the bytes received, 31 F7 35 01 otherwise
//   AF01 12 FC CA                           run a checked BIN image: 31 FD CA; the module then reports the image's
//                                           versions (bytes 4..7 after the app flag) in device.state MODULE_VERSIONS
// Multi-byte values are little endian. Every other frame goes to the main bootloader. While the module is in its
// bootloader, device.state holds MODULE_BOOT, so that a model's own FEE1 answers leave the frames to it.
package host;

import java.util.UUID;

public class StandInBleBootloader extends StandInBootloader {
    static final int IMAGE_OFFSET = 0x1000, BLOCK_SIZE = 256;
    /** The module's flash, with the main bootloader's flash operations and sums. */
    private final StandInBootloader module = new StandInBootloader();
    /** device.state key: true while the module is in its bootloader (a model's own FEE1 answers step aside then). */
    public static final String MODULE_BOOT = "bleModuleBoot";
    /** device.state key: the versions of the BIN image the module runs (int[4]). */
    public static final String MODULE_VERSIONS = "bleModuleVersions";
    /** Bytes of the BIN image received so far (at the module's address 0). */
    private int binLength;
    private boolean moduleInBoot;
    /** Start of the image whose checksum held last, or -1. */
    private long checked = -1;

    @Override
    public byte[] answer(StandInDevice device, UUID characteristic, byte[] frame) {
        int first = frame.length > 1 ? frame[0] & 0xFF : -1, command = frame.length > 1 ? frame[1] & 0xFF : -1;
        if (characteristic.equals(StandInDevice.AF01) && first == 0x12 && command == 0xF0) {
            byte status = (byte) (moduleInBoot ? 1 : 0);
            moduleInBoot = true;
            device.state.put(MODULE_BOOT, true);
            return new byte[]{0x31, (byte) 0xF1, status};
        }
        if (characteristic.equals(StandInDevice.AF01) && first == 0x12 && moduleInBoot) return bin(device, frame, command);
        if (!characteristic.equals(StandInDevice.FEE1) || !moduleInBoot) return super.answer(device, characteristic, frame);
        long start = frame.length > 3 ? ((frame[2] & 0xFF) | (frame[3] & 0xFF) << 8) * 16L : -1;
        switch (first) {
            case 0x84:
                return new byte[]{2, (byte) IMAGE_OFFSET, (byte) (IMAGE_OFFSET >> 8), 0, 0, (byte) BLOCK_SIZE, (byte) (BLOCK_SIZE >> 8), 1};
            case 0x81: {
                long blocks = frame.length > 5 ? (frame[4] & 0xFF) | (frame[5] & 0xFF) << 8 : 0;
                module.erase(start, blocks * BLOCK_SIZE);
                checked = -1;
                return new byte[]{(byte) (blocks > 0 ? 0 : 1)};
            }
            case 0x80:
                return new byte[]{(byte) (module.program(start, frame, 4, Math.min(command, frame.length - 4), true) ? 0 : 1)};
            case 0x85: {
                boolean equal = module.wordSum(start, word(frame, 4)) == word(frame, 8);
                checked = equal ? start : -1;
                return new byte[]{(byte) (equal ? 0 : 1)};
            }
            case 0x83: {
                if (checked < 0 || module.readWord(checked) != (FirmwareFile.APP_FLAG & 0xFFFFFFFFL)) return new byte[]{1};
                device.versions = new int[]{module.read(checked + 4), module.read(checked + 5), module.read(checked + 6), module.read(checked + 7)};
                moduleInBoot = false;
                device.state.remove(MODULE_BOOT);
                return new byte[]{0};
            }
            default:
                return null;
        }
    }

    /** The BIN image's frames on AF01. */
    private byte[] bin(StandInDevice device, byte[] frame, int command) {
        switch (command) {
            case 0xF4: {
                int length = (int) Math.min(word(frame, 3), frame.length - 7);
                if (binLength == 0) checked = -1;
                module.program(binLength, frame, 7, length, false);
                binLength += length;
                return new byte[0];
            }
            case 0xF6: {
                boolean equal = binLength > 4 && module.byteSum(0, binLength - 4) == module.readWord(binLength - 4);
                checked = equal ? 0 : -1;
                binLength = 0;
                return new byte[]{0x31, (byte) 0xF7, 0x35, (byte) (equal ? 0 : 1)};
            }
            case 0xFC:
                if (checked < 0 || module.readWord(checked) != (FirmwareFile.APP_FLAG & 0xFFFFFFFFL)) return null;
                device.state.put(MODULE_VERSIONS, new int[]{module.read(4), module.read(5), module.read(6), module.read(7)});
                moduleInBoot = false;
                device.state.remove(MODULE_BOOT);
                return new byte[]{0x31, (byte) 0xFD, (byte) 0xCA};
            default:
                return null;
        }
    }
}
