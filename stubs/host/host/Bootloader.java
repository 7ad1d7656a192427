// Stand-in for a device's bootloaders in the Java tree's OTA flows (README: "Stand-ins"): a StandInDevice.FrameHandler
// that tests, and the Host for a screen of the older tree, install in front of the model's own handler. It keeps
// StandInBootloader's flash and sums (the BLE module's in a second one) and answers each step of the Java tree's OTA
// flows from the bytes it got (the B80's BIN frames 12 F4/F6/FC it leaves to the device's StandInBleBootloader):
//   MCU over AF01/AF02: 13 F0 AC -> 31 F1 01 (boot, stay connected); 13 F2 00 addr size -> 31 F3 00 00 (erased);
//     F4 00 addr <128 bytes> on AF02 -> 31 F5 00 addr 00 (stored); 13 F6 35 00 addr size sum -> 31 F7 00 00|01
//     (sum of the received little-endian words checked); 13 FC CA -> 31 FD, and after a good checksum the
//     device reports the version the received image carries (bytes 0x20..0x23) in its answer to 13 E0
//     (31 E1 id[8] hw[4] boot[4] app[4]); installed without an application version, the model answers 13 E0
//     until then.
//   BLE module over FEE1 (read back after each write): 84 12 -> boot info (type B, offset, block size 4096);
//     81 00 addr blocks -> 00; 80 len addr data -> 00; 85 00 addr length sum -> 00|01 (checked against the
//     received bytes); 83 -> 00, and after a good checksum the device answers E0 with the image's version.
//   Addresses are in units of state "bleAddressUnit" (16 for CommandUtil571, 4 for CommandUtil's CH573).
// Other frames go to the model's handler (null: the common answers).
package host;

import java.util.UUID;

public class Bootloader extends StandInBootloader {
    private static final int BLOCK_SIZE = 4096;

    /** The model's own handler, which answers everything else. */
    public final StandInDevice.FrameHandler model;
    /** The BLE module's flash. */
    private final StandInBootloader module = new StandInBootloader();
    private boolean bleBoot, verified;
    /** Start of the module image whose checksum held last, or -1. */
    private long bleChecked = -1;

    public Bootloader(StandInDevice.FrameHandler model) {
        this.model = model;
    }

    /** Puts the bootloader in front of the device's handler now, with the MCU application version it reports. */
    public static Bootloader install(StandInDevice device, int... appVersion) {
        Bootloader bootloader = new Bootloader(device.handler);
        device.handler = bootloader;
        if (appVersion.length == 4) device.state.put("app", appVersion);
        return bootloader;
    }

    @Override
    public byte[] answer(StandInDevice device, UUID characteristic, byte[] frame) {
        if (characteristic.equals(StandInDevice.FEE1)) return module(device, frame);
        if (characteristic.equals(StandInDevice.AF02) && frame.length >= 6 && (frame[0] & 0xFF) == 0xF4) return write(frame);
        // The application's information comes from the bootloader, which knows the app it last ran.
        boolean info = characteristic.equals(StandInDevice.AF01) && frame.length >= 2 && frame[0] == 0x13 && (frame[1] & 0xFF) == 0xE0
                && device.state.containsKey("app");
        byte[] own = model == null || info ? null : model.answer(device, characteristic, frame);
        if (own != null || !characteristic.equals(StandInDevice.AF01) || frame.length < 2 || (frame[0] != 0x12 && frame[0] != 0x13)) {
            return own;
        }
        switch (frame[1] & 0xFF) {
            case 0xE0:
                return info ? info(device) : null;
            case 0xF0:
                if (frame[0] == 0x12) {
                    bleBoot = true;
                    // The device's own module bootloader boots too: the B80's BIN frames (12 F4/F6/FC) are its.
                    if (device.bootloader != null) device.bootloader.answer(device, characteristic, frame);
                } else {
                    inBoot = true;
                }
                return new byte[]{0x31, (byte) 0xF1, 1};
            case 0xF2:
                if (!inBoot || frame.length < 11) return new byte[]{0x31, (byte) 0xF3, 0, 1};
                appStart = word(frame, 3);
                appSize = word(frame, 7);
                erase(appStart, appSize);
                verified = false;
                return new byte[]{0x31, (byte) 0xF3, 0, 0};
            case 0xF6:
                if (frame[0] == 0x12) return null;
                verified = inBoot && frame.length >= 16 && wordSum(word(frame, 4), word(frame, 8)) == word(frame, 12);
                return new byte[]{0x31, (byte) 0xF7, 0, (byte) (verified ? 0 : 1)};
            case 0xFC:
                if (frame[0] == 0x12) return null;
                if (inBoot && verified) device.state.put("app", version(this, appStart));
                inBoot = false;
                return new byte[]{0x31, (byte) 0xFD};
            default:
                return null;
        }
    }

    /** A 128-byte chunk of the MCU image on AF02: stored where its address says, inside the erased area. */
    private byte[] write(byte[] frame) {
        long address = word(frame, 2);
        int length = (int) Math.min(frame.length - 6, appStart + appSize - address);
        boolean stored = inBoot && length > 0 && program(address, frame, 6, length, true);
        return new byte[]{0x31, (byte) 0xF5, 0, frame[2], frame[3], frame[4], frame[5], (byte) (stored ? 0 : 1)};
    }

    /** The BLE module's answers on FEE1. */
    private byte[] module(StandInDevice device, byte[] frame) {
        if (frame.length == 0) return null;
        long at = frame.length > 3 ? ((frame[2] & 0xFF) | (frame[3] & 0xFF) << 8) * (long) (Integer) device.state.getOrDefault("bleAddressUnit", 16) : -1;
        switch (frame[0] & 0xFF) {
            case 0x84:
                bleBoot = true;
                return new byte[]{1, 0, 0, 0, 0, (byte) (BLOCK_SIZE & 0xFF), (byte) (BLOCK_SIZE >> 8), 1};
            case 0x81:
                if (!bleBoot || frame.length < 6) return new byte[]{1};
                module.erase(at, ((frame[4] & 0xFF) | (frame[5] & 0xFF) << 8) * (long) BLOCK_SIZE);
                bleChecked = -1;
                return new byte[]{0};
            case 0x80:
                return new byte[]{(byte) (bleBoot && frame.length >= 4 && module.program(at, frame, 4, Math.min(frame[1] & 0xFF, frame.length - 4), true) ? 0 : 1)};
            case 0x85:
                bleChecked = bleBoot && frame.length >= 12 && module.wordSum(at, word(frame, 4)) == word(frame, 8) ? at : -1;
                return new byte[]{(byte) (bleChecked >= 0 ? 0 : 1)};
            case 0x83:
                if (bleBoot && bleChecked >= 0) device.versions = version(module, bleChecked);
                bleBoot = false;
                return new byte[]{0};
            default:
                return null;
        }
    }

    /** The charger form of the hardware info: 31 E1, 8-byte id, hardware/software, boot and application versions. */
    private static byte[] info(StandInDevice device) {
        int[] app = (int[]) device.state.getOrDefault("app", new int[]{1, 0, 0, 0});
        byte[] reply = new byte[22];
        reply[0] = 0x31;
        reply[1] = (byte) 0xE1;
        for (int i = 0; i < 4; i++) {
            reply[10 + i] = (byte) device.versions[i];
            reply[14 + i] = 1;
            reply[18 + i] = (byte) app[i];
        }
        return reply;
    }

    /** The version an image in a flash carries at 0x20..0x23 from its start. */
    private static int[] version(StandInBootloader flash, long start) {
        return new int[]{flash.read(start + 0x20), flash.read(start + 0x21), flash.read(start + 0x22), flash.read(start + 0x23)};
    }
}
