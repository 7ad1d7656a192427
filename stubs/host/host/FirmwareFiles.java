// Stand-in firmware generator (README: "Stand-ins"): writes the firmware files the stand-in server serves
// under stubs/server/www.vendor.example/ota/files/ from a plain description (model, version, size):
// - <model>-<version>.bin: an MCU image in the power-firmware format util/otaupgrade/FirmwareAnalysis reads
//   (host.FirmwareFile's encoding: eight little-endian header words: key, checksum of the plain words, app offset, data offset, app size,
//   data size, two baud rates; then the plain words XORed with a running seed);
// - <model>-ble-<version>.hex: a BLE-module image as Intel HEX (host.BleFirmwareFile's 16-byte data records, end record), as the
//   BLE-module parser (ota/FirmwareBleAnalysis) reads it.
// The plain image is a counting pattern; bytes 0x20..0x23 hold the version it carries (the stand-in
// bootloader reports it after the upgrade) and the word at 0x1C points at the app flag (0x24), which the
// app clears to FF before sending. Run: java -cp target/test-classes host.FirmwareFiles [folder]
package host;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

public class FirmwareFiles {
    public static final int APP_OFFSET = 0x8000;
    private static final int KEY = 0x5A17C3;

    public static void main(String[] args) throws IOException {
        Path folder = Paths.get(args.length > 0 ? args[0] : "stubs/server/www.vendor.example/ota/files");
        Files.createDirectories(folder);
        Files.write(folder.resolve("PB50DW-1.1.0.0.bin"), mcu(new int[]{1, 1, 0, 0}, 1024));
        Files.write(folder.resolve("K4-1.0.2.0.bin"), mcu(new int[]{1, 0, 2, 0}, 1024));
        Files.write(folder.resolve("Air8-1.0.2.0.bin"), mcu(new int[]{1, 0, 2, 0}, 1024));
        Files.write(folder.resolve("K4-ble-1.0.2.0.hex"), ble(new int[]{1, 0, 2, 0}, 4096));
        Files.write(folder.resolve("PB50DW-ble-1.0.2.0.hex"), ble(new int[]{1, 0, 2, 0}, 4096));
        Files.write(folder.resolve("NP2Air-ble-1.0.2.0.hex"), ble(new int[]{1, 0, 2, 0}, 1024));
        Files.write(folder.resolve("PB40-ble-1.0.2.0.hex"), ble(new int[]{1, 0, 2, 0}, 1024));
    }

    /** The plain image: a counting pattern with the version at 0x20 and the app flag address at 0x1C. */
    static byte[] plain(int[] version, int size, int flagAddress) {
        byte[] image = new byte[size];
        for (int i = 0; i < size; i++) image[i] = (byte) (i * 7 + 3);
        ByteBuffer.wrap(image).order(ByteOrder.LITTLE_ENDIAN).putInt(0x1C, flagAddress);
        for (int i = 0; i < 4; i++) image[0x20 + i] = (byte) version[i];
        return image;
    }

    /** An MCU image file as FirmwareAnalysis reads it (size a multiple of 16): FirmwareFile's encoding, no data area. */
    public static byte[] mcu(int[] version, int size) {
        return FirmwareFile.encode(KEY, APP_OFFSET, 0, plain(version, size, APP_OFFSET + 0x24), new byte[0]);
    }

    /** A BLE-module image as Intel HEX from address 0 (BleFirmwareFile's records). */
    public static byte[] ble(int[] version, int size) {
        byte[] image = plain(version, size, 0x24);
        StringBuilder hex = new StringBuilder();
        for (int at = 0; at < size; at += 16) hex.append(BleFirmwareFile.record(at, 0, Arrays.copyOfRange(image, at, at + 16)));
        return hex.append(BleFirmwareFile.record(0, 1, new byte[0])).toString().getBytes(StandardCharsets.US_ASCII);
    }
}
