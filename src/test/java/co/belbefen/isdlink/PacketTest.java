/*
 * Checks the frames that BindReq and RenameReq build in assemble(): a bind frame is 0x18, the
 * sixteen bytes parsed from the hex UUID, then the status as two bytes (1 gives 0x00, 0x01), and a
 * rename frame is 0x12, 0xC0, then the name in a fourteen-byte field.
 */
package co.belbefen.isdlink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import co.belbefen.isdlink.ble.packet.BindReq;
import co.belbefen.isdlink.ble.packet.RenameReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PacketTest {

    @Test
    public void bindRequestCarriesTheUuidBytesAndStatus() {
        BindReq req = new BindReq();
        req.setUUID("00112233445566778899aabbccddeeff");
        req.setStatus(1);
        assertArrayEquals(new byte[]{0x18, 0x00, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88, (byte) 0x99,
                (byte) 0xAA, (byte) 0xBB, (byte) 0xCC, (byte) 0xDD, (byte) 0xEE, (byte) 0xFF, 0x00, 0x01}, req.assemble());
        // Four hex digits cannot fill the sixteen UUID bytes, and assemble then returns null
        // instead of a frame.
        req.setUUID("0011");
        assertNull(req.assemble());
    }

    @Test
    public void renameRequestPadsWithSpacesAndCutsAtFourteenBytes() {
        RenameReq req = new RenameReq();
        req.setName("K4");
        assertArrayEquals(new byte[]{0x12, (byte) 0xC0, 'K', '4', 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32}, req.assemble());
        req.setName("ABCDEFGHIJKLMNOP");
        assertArrayEquals(new byte[]{0x12, (byte) 0xC0, 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N'}, req.assemble());
    }
}
