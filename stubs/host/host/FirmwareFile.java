// Generator of the stand-in server's main-firmware files (README: "Stand-ins"): writes a firmware file in the format
// the app's FirmwareParser reads (a little-endian header of eight words: key, checksum of the plain words, app and
// data storage addresses, app and data sizes, two baud rates; then the plain image as little-endian words, each
// XORed with a running seed that starts at the checksum and steps as seed = (seed + key) ^ key). The plain image is
// made here from a few plain values: a vector table whose word at byte 28 points at the info block (the app flag
// 0xAA55CC33, an 8-byte device id, hardware major/minor/revision/layout, software major/minor/revision/build),
// then a filler text; the data area is a text too. The file it wrote is committed
// (stubs/server/firmware.example/down/firmwares/k4/Firmware.fwd); to make it again:
//   java -cp target/test-classes host.FirmwareFile stubs/server/firmware.example/down/firmwares/k4/Firmware.fwd K4 1.0.2.0
package host;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirmwareFile {
    public static final int APP_FLAG = 0xAA55CC33;
    static final int KEY = 0x5EED1234, APP_ADDRESS = 0x4000, DATA_ADDRESS = 0x1F000, APP_SIZE = 1024, DATA_SIZE = 256;
    static final int INFO = 0x100;

    /** args: output file, model, version (hwMajor.hwMinor.swMajor.swMinor as the device reports it). */
    public static void main(String[] args) throws IOException {
        String[] version = args[2].split("\\.");
        ByteBuffer app = ByteBuffer.allocate(APP_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        byte[] filler = (args[1] + " firmware " + args[2] + " (stand-in). ").getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < APP_SIZE; i++) app.put(i, filler[i % filler.length]);
        app.putInt(0, 0x20002000).putInt(4, APP_ADDRESS + 0x201);
        app.putInt(28, APP_ADDRESS + INFO).putInt(32, -1).putInt(36, -1).putInt(40, -1);
        app.position(INFO);
        app.putInt(APP_FLAG).put(args[1].getBytes(StandardCharsets.US_ASCII), 0, Math.min(8, args[1].length()));
        app.position(INFO + 12);
        app.put((byte) Integer.parseInt(version[0])).put((byte) Integer.parseInt(version[1])).put((byte) 0).put((byte) 0);
        app.put((byte) Integer.parseInt(version[2])).put((byte) Integer.parseInt(version[3])).put((byte) 0).put((byte) 0);
        byte[] data = new byte[DATA_SIZE];
        byte[] settings = (args[1] + " settings. ").getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < DATA_SIZE; i++) data[i] = settings[i % settings.length];
        Files.write(Paths.get(args[0]), encode(KEY, APP_ADDRESS, DATA_ADDRESS, app.array(), data));
    }

    /** The firmware file of an app image and a data area (both of whole words). */
    public static byte[] encode(int key, int appAddress, int dataAddress, byte[] app, byte[] data) {
        ByteBuffer plain = ByteBuffer.allocate(app.length + data.length).order(ByteOrder.LITTLE_ENDIAN).put(app).put(data);
        int checksum = 0;
        for (int i = 0; i < plain.capacity(); i += 4) checksum += plain.getInt(i);
        ByteBuffer file = ByteBuffer.allocate(32 + plain.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        file.putInt(key).putInt(checksum).putInt(appAddress).putInt(dataAddress).putInt(app.length).putInt(data.length)
                .putInt(115200).putInt(921600);
        int seed = checksum;
        for (int i = 0; i < plain.capacity(); i += 4) {
            file.putInt(plain.getInt(i) ^ seed);
            seed = (seed + key) ^ key;
        }
        return file.array();
    }
}
