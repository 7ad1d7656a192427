/*
 * Builds a 62-byte scan record by hand and checks which fields BroadcastPacket.parse reads from
 * it. Bytes 9 to 12 carry a manufacturer value, lowest byte first. Fixed model bytes and text
 * fields sit at set offsets after it. One manufacturer value is expected to give every field, and
 * another is expected to leave the fields empty.
 */
package co.belbefen.isdlink;

import static org.junit.Assert.assertEquals;

import co.belbefen.isdlink.ble.model.BroadcastPacket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingTest {

    private static byte[] record(int manufacturer) {
        byte[] record = new byte[62];
        // For example, 0x12345678 becomes the bytes 78 56 34 12 at indexes 9 to 12.
        for (int i = 0; i < 4; i++) record[9 + i] = (byte) (manufacturer >>> (8 * i));
        byte[] model = {0x01, 0x07, 0x00, 0x00};
        System.arraycopy(model, 0, record, 13, 4);
        put(record, 17, "Bench left");
        put(record, 33, "0010");
        put(record, 37, "C4 Air");
        put(record, 45, "O12 045");
        put(record, 58, "1");
        put(record, 59, "a1b");
        return record;
    }

    private static void put(byte[] record, int at, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, record, at, bytes.length);
    }

    @Test
    public void scanRecordOfTheMakersDevicesGivesModelNameOemAndState() {
        BroadcastPacket packet = new BroadcastPacket();
        packet.parse(record(0xFAAFABBA));
        // The four model bytes are expected back as eight hex digits.
        assertEquals("01070000", packet.getMDeviceModelID());
        assertEquals("Bench left", packet.getMUserName());
        assertEquals("0010", packet.getMOemId());
        assertEquals("C4 Air", packet.getMDevice());
        // The one text "O12 045" at offset 45 is expected to split into the state letter "O", the
        // two-character binding action "12" and the percentage "45" taken from "045".
        assertEquals("O", packet.getMWorkState());
        assertEquals("12", packet.getMBindingAction());
        assertEquals("45", packet.getMCH1WorkPercentage());
        assertEquals("1", packet.getAddState());
        assertEquals("a1b", packet.getDeviceUUID());

        // A record that differs only in its manufacturer bytes is expected to give empty fields.
        BroadcastPacket other = new BroadcastPacket();
        other.parse(record(0x12345678));
        assertEquals("", other.getMDeviceModelID());
        assertEquals("", other.getMUserName());
    }
}
