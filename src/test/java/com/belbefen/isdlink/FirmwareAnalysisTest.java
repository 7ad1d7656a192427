/*
 * Writes firmware files in the format FirmwareAnalysis.loadFirmware reads, then checks what it
 * decodes. A file is a 0x20-byte header of eight little-endian ints followed by the PLAIN words.
 * Each word is XORed with a seed that starts at the checksum and changes after every word. A
 * second copy has one flipped bit and must be refused.
 */
package com.belbefen.isdlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belbefen.isdlink.util.otaupgrade.FirmwareAnalysis;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/** The power firmware file the Java tree's OTA loads: little-endian header, words XORed with a running seed. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareAnalysisTest {
    private static final int KEY = 0x1234567;
    private static final int APP_OFFSET = 0x8000;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Eight words; the last one points at word 2, the app flag that loading clears. */
    private static final int[] PLAIN = {0x11111111, 0x22222222, 0x33333333, 0x44444444,
            0x55555555, 0x66666666, 0x77777777, APP_OFFSET + 8};

    private File write(String name, boolean corrupt) throws IOException {
        int checksum = 0;
        for (int word : PLAIN) {
            checksum += word;
        }
        ByteBuffer buffer = ByteBuffer.allocate(0x20 + PLAIN.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(KEY).putInt(checksum).putInt(APP_OFFSET).putInt(0).putInt(PLAIN.length * 4).putInt(0)
                .putInt(115200).putInt(921600);
        // The int sum wraps: 0x11111111 times 28 overflows to 0xDDDDDDDC, plus 0x8008 gives
        // 0xDDDE5DE4 as the first seed, so word 0 is stored as 0xCCCF4CF5.
        long seed = checksum & 0xFFFFFFFFL;
        for (int word : PLAIN) {
            buffer.putInt((int) (word ^ seed));
            seed += KEY;
            seed ^= KEY;
        }
        byte[] bytes = buffer.array();
        if (corrupt) {
            // Byte 0x24 is the lowest byte of the second stored word, so after decoding the words
            // no longer add up to the checksum.
            bytes[0x24] ^= 1;
        }
        File file = new File(folder.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    @Test
    public void decodesTheImageAndClearsTheAppFlagOnlyWhenTheChecksumHolds() throws IOException {
        write("power.bin", false);
        write("broken.bin", true);

        FirmwareAnalysis analysis = new FirmwareAnalysis();
        assertTrue(analysis.loadFirmware(folder.getRoot().getPath(), "power.bin"));
        List<Byte> image = analysis.getFirmwareDataList();
        assertEquals(32, image.size());
        assertEquals((byte) 0x11, (byte) image.get(0));
        // Bytes 8 to 11 come back as 0xFF although word 2 was 0x33333333, while byte 12 keeps word
        // 3's 0x44, and the offset read back is the header's.
        assertEquals((byte) 0xFF, (byte) image.get(8));
        assertEquals((byte) 0xFF, (byte) image.get(11));
        assertEquals((byte) 0x44, (byte) image.get(12));
        assertEquals(APP_OFFSET, analysis.getAppStorageOffset());

        assertFalse(new FirmwareAnalysis().loadFirmware(folder.getRoot().getPath(), "broken.bin"));
    }
}
