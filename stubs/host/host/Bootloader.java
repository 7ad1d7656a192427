// Stand-in for a device's bootloaders (README: "Stand-ins"): a StandInDevice.FrameHandler wrapping the model's
// own handler, which a device switches into when it gets the boot command (12|13 F0 AC); tests may install it
// up front. It answers each step of the Java tree's OTA flows from the bytes it got:
//   MCU over AF01/AF02: 13 F0 AC -> 31 F1 01 (boot, stay connected); 13 F2 00 addr size -> 31 F3 00 00 (erased);
//     F4 00 addr <128 bytes> on AF02 -> 31 F5 00 addr 00 (stored); 13 F6 35 00 addr size sum -> 31 F7 00 00|01
//     (sum of the received little-endian words checked); 13 FC CA -> 31 FD, and after a good checksum the
//     device reports the version the received image carries (bytes 0x20..0x23) in its answer to 13 E0
//     (31 E1 id[8] hw[4] boot[4] app[4]).
//   BLE module over FEE1 (read back after each write): 84 12 -> boot info (type B, offset, block size 4096);
//     81 00 addr blocks -> 00; 80 len addr data -> 00; 85 00 addr length sum -> 00|01 (checked against the
//     received bytes); 83 -> 00, and after a good checksum the device answers E0 with the image's version.
//   Addresses are in units of state "bleAddressUnit" (16 for CommandUtil571, 4 for CommandUtil's CH573).
// Other frames go to the model's handler (null: the common answers).
package host;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

public class Bootloader implements StandInDevice.FrameHandler {
    private static final int BLOCK_SIZE = 4096;

    /** The model's own handler, which answers everything else. */
    public final StandInDevice.FrameHandler model;
    private boolean boot, bleBoot, verified, bleVerified;
    private int eraseAddress;
    private byte[] image = new byte[0], bleImage = new byte[0];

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

    /** The boot command that switches a device into this bootloader. */
    public static boolean isBootCommand(UUID characteristic, byte[] frame) {
        return characteristic.equals(StandInDevice.AF01) && frame.length >= 2 && (frame[0] == 0x12 || frame[0] == 0x13)
                && (frame[1] & 0xFF) == 0xF0;
    }

    @Override
    public byte[] answer(StandInDevice device, UUID characteristic, byte[] frame) {
        if (characteristic.equals(StandInDevice.FEE1)) return module(device, frame);
        if (characteristic.equals(StandInDevice.AF02) && frame.length >= 6 && (frame[0] & 0xFF) == 0xF4) return write(frame);
        // The application's information comes from the bootloader, which knows the app it last ran.
        boolean info = characteristic.equals(StandInDevice.AF01) && frame.length >= 2 && frame[0] == 0x13 && (frame[1] & 0xFF) == 0xE0;
        byte[] own = model == null || info ? null : model.answer(device, characteristic, frame);
        if (own != null || !characteristic.equals(StandInDevice.AF01) || frame.length < 2 || (frame[0] != 0x12 && frame[0] != 0x13)) {
            return own;
        }
        ByteBuffer in = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN);
        switch (frame[1] & 0xFF) {
            case 0xE0:
                if (frame[0] != 0x13) return null;
                return info(device);
            case 0xF0:
                if (frame[0] == 0x12) {
                    bleBoot = true;
                } else {
                    boot = true;
                }
                return new byte[]{0x31, (byte) 0xF1, 1};
            case 0xF2:
                if (!boot || frame.length < 11) return new byte[]{0x31, (byte) 0xF3, 0, 1};
                eraseAddress = in.getInt(3);
                image = new byte[in.getInt(7)];
                verified = false;
                return new byte[]{0x31, (byte) 0xF3, 0, 0};
            case 0xF6:
                if (frame.length < 16) return new byte[]{0x31, (byte) 0xF7, 0, 1};
                int size = in.getInt(8);
                verified = boot && in.getInt(4) == eraseAddress && size <= image.length && sum(image, size) == in.getInt(12);
                return new byte[]{0x31, (byte) 0xF7, 0, (byte) (verified ? 0 : 1)};
            case 0xFC:
                if (boot && verified) device.state.put("app", version(image));
                boot = false;
                return new byte[]{0x31, (byte) 0xFD};
            default:
                return null;
        }
    }

    /** A 128-byte chunk of the MCU image on AF02: stored where its address says, inside the erased area. */
    private byte[] write(byte[] frame) {
        int address = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN).getInt(2);
        int at = address - eraseAddress;
        boolean stored = boot && at >= 0 && at < image.length;
        if (stored) System.arraycopy(frame, 6, image, at, Math.min(frame.length - 6, image.length - at));
        byte[] reply = new byte[8];
        reply[0] = 0x31;
        reply[1] = (byte) 0xF5;
        ByteBuffer.wrap(reply).order(ByteOrder.LITTLE_ENDIAN).putInt(3, address);
        reply[7] = (byte) (stored ? 0 : 1);
        return reply;
    }

    /** The BLE module's answers on FEE1. */
    private byte[] module(StandInDevice device, byte[] frame) {
        if (frame.length == 0) return null;
        ByteBuffer in = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN);
        int unit = (Integer) device.state.getOrDefault("bleAddressUnit", 16);
        switch (frame[0] & 0xFF) {
            case 0x84:
                bleBoot = true;
                return new byte[]{1, 0, 0, 0, 0, (byte) (BLOCK_SIZE & 0xFF), (byte) (BLOCK_SIZE >> 8), 1};
            case 0x81:
                if (!bleBoot || frame.length < 6) return new byte[]{1};
                bleImage = new byte[(in.getShort(4) & 0xFFFF) * BLOCK_SIZE];
                bleVerified = false;
                return new byte[]{0};
            case 0x80: {
                if (!bleBoot || frame.length < 4) return new byte[]{1};
                int at = (in.getShort(2) & 0xFFFF) * unit;
                int length = Math.min(frame[1] & 0xFF, frame.length - 4);
                if (at + length > bleImage.length) return new byte[]{1};
                System.arraycopy(frame, 4, bleImage, at, length);
                return new byte[]{0};
            }
            case 0x85: {
                if (frame.length < 12) return new byte[]{1};
                int length = in.getInt(4);
                bleVerified = bleBoot && length <= bleImage.length && sum(bleImage, length) == in.getInt(8);
                return new byte[]{(byte) (bleVerified ? 0 : 1)};
            }
            case 0x83:
                if (bleBoot && bleVerified) device.versions = version(bleImage);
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

    /** Sum of the little-endian 32-bit words of the first length bytes, as the app computes it. */
    private static int sum(byte[] data, int length) {
        ByteBuffer words = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int sum = 0;
        for (int i = 0; i + 4 <= length; i += 4) sum += words.getInt(i);
        return sum;
    }

    /** The version an image carries at 0x20..0x23. */
    private static int[] version(byte[] data) {
        int[] version = new int[4];
        for (int i = 0; i < 4 && 0x20 + i < data.length; i++) version[i] = data[0x20 + i] & 0xFF;
        return version;
    }
}
