// Generator of the stand-in server's Bluetooth-module images (README: "Stand-ins"): writes an Intel HEX file (a linear
// base record, 16-byte data records from StandInBleBootloader's image offset, the end record) of an image made from a
// few plain values: the app flag 0xAA55CC33, the versions hardware major/minor, software major/minor, then a filler
// text. For an output named .bin it writes the image itself followed by the little-endian byte sum of its bytes (the
// B80's BIN image). The files it wrote are committed (stubs/server/firmware.example/down/firmwares/air8/Ble.hex,
// b80/Ble.bin); to make them again:
//   java -cp target/test-classes host.BleFirmwareFile stubs/server/firmware.example/down/firmwares/air8/Ble.hex Air8 1.0.2.0
//   java -cp target/test-classes host.BleFirmwareFile stubs/server/firmware.example/down/firmwares/b80/Ble.bin B80 1.0.2.0
package host;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class BleFirmwareFile {
    static final int SIZE = 1024;

    /** args: output file, model, version (hwMajor.hwMinor.swMajor.swMinor as the device reports it). */
    public static void main(String[] args) throws IOException {
        String[] version = args[2].split("\\.");
        ByteBuffer image = ByteBuffer.allocate(SIZE).order(ByteOrder.LITTLE_ENDIAN);
        byte[] filler = (args[1] + " Bluetooth module " + args[2] + " (stand-in). ").getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < SIZE; i++) image.put(i, filler[i % filler.length]);
        image.putInt(0, FirmwareFile.APP_FLAG);
        for (int i = 0; i < 4; i++) image.put(4 + i, (byte) Integer.parseInt(version[i]));
        if (args[0].endsWith(".bin")) {
            int sum = 0;
            for (byte b : image.array()) sum += b & 0xFF;
            Files.write(Paths.get(args[0]), ByteBuffer.allocate(SIZE + 4).order(ByteOrder.LITTLE_ENDIAN).put(image.array()).putInt(sum).array());
            return;
        }
        StringBuilder hex = new StringBuilder(record(0, 4, new byte[]{0, 0}));
        for (int at = 0; at < SIZE; at += 16) {
            byte[] data = new byte[16];
            image.get(at, data);
            hex.append(record(StandInBleBootloader.IMAGE_OFFSET + at, 0, data));
        }
        Files.writeString(Paths.get(args[0]), hex.append(record(0, 1, new byte[0])).toString());
    }

    /** One record: ':' count, address, type, data, two's-complement checksum, in upper-case hex. */
    static String record(int address, int type, byte[] data) {
        StringBuilder line = new StringBuilder(String.format(":%02X%04X%02X", data.length, address & 0xFFFF, type));
        int sum = data.length + (address >> 8 & 0xFF) + (address & 0xFF) + type;
        for (byte b : data) {
            line.append(String.format("%02X", b));
            sum += b & 0xFF;
        }
        return line.append(String.format("%02X\n", -sum & 0xFF)).toString();
    }
}
