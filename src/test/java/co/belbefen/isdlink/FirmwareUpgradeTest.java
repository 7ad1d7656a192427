/*
 * Tests the firmware upgrade offered on DeviceActivity. openPage stores a device row, starts the
 * device and StandInServer, and waits for MainActivity's catalogue. It then taps the grid and
 * opens the page from the started intent. upgrade waits for the offer dialog, accepts it and waits
 * for the upgrade's notification; that notification's title and text tell how the upgrade ended,
 * and the device's versions array shows what it runs afterwards. Some tests alter frames on their
 * way to the device through StandInDevice.handler, or serve a corrupted image from a copied folder
 * named by server.data. The last two tests parse small Intel HEX files directly through
 * FirmwareDownloader.
 */
package co.belbefen.isdlink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.belbefen.isdlink.database.BleDeviceDB;
import co.belbefen.isdlink.device.DeviceActivity;
import co.belbefen.isdlink.main.MainActivity;
import co.belbefen.isdlink.net.VersionManager;
import co.belbefen.isdlink.ota.FirmwareBleAnalysis;
import co.belbefen.isdlink.ota.network.FirmwareDownloader;
import co.belbefen.isdlink.util.PreferenceManager;

import host.StandInBleBootloader;
import host.StandInDevice;
import host.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/** The firmware upgrade a device's page offers, against the stand-in server's lists and the stand-in device's bootloader. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpgradeTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Rebuilt before each test, because tests change its versions and handler.
     */
    private StandInDevice k4;
    /**
     * Every screen opened through open, destroyed in order after the test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void device() throws Exception {
        k4 = new StandInDevice("C0:FF:EE:00:00:01", "01010000", "K4", "Bench K4");
        new PreferenceManager(RuntimeEnvironment.getApplication()).setPrivacy(0);
        // POST_NOTIFICATIONS is granted up front, so the upgrade's notification is posted without
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void close() throws IOException {
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        StandInServer.stop();
        System.clearProperty("server.data");
    }

    /** Runs the app's clock along with real time (for the network threads) until the condition holds. */
    private static boolean until(BooleanSupplier condition, int seconds) throws InterruptedException {
        // Checks first, then sleeps 20 ms of real time and moves the app clock 100 ms, so until(c,
        // 15) allows 150 turns, or 15 s of app time. until(() -> false, n) just lets n seconds of
        // app time pass.
        for (int i = 0; i < seconds * 10; i++) {
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }

    /** The user opens the device's page from the main screen's grid; the page asks the device and the lists. */
    private DeviceActivity openPage() throws Exception {
        return openPage(k4);
    }

    private DeviceActivity openPage(StandInDevice device) throws Exception {
        BleDeviceDB row = new BleDeviceDB();
        row.setDeviceMAC(device.address);
        row.setDeviceUUID("00112233445566778899aabbccddeeff");
        row.setDeviceModelID(device.modelId);
        row.setDeviceModel(device.deviceName);
        row.setDeviceName(device.deviceName);
        row.setUserName(device.userName);
        row.save();
        device.start();
        StandInServer.start();
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class));
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // Waits for the cached catalogue, the end of the icon download and a first grid row,
        // failing after 15 s of app time.
        assertTrue(until(() -> new VersionManager(main).getCachedDevices() != null && !downloading() && grid.getAdapter().getItemCount() > 0, 15));
        // Lays the grid out so the first row has a view holder to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        return open(Robolectric.buildActivity(DeviceActivity.class, page));
    }

    private <T extends Activity> T open(ActivityController<T> screen) {
        // Recorded so that close pauses, stops and destroys it after the test.
        screens.add(screen);
        return screen.setup().get();
    }

    /** Whether the main screen still downloads the catalogue's icons. */
    private static boolean downloading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.loading_view) != null) return true;
        }
        return false;
    }

    /** The firmware offer showing on the page, if any. */
    private static Dialog offer() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView info = dialog.isShowing() ? dialog.findViewById(R.id.textInfo) : null;
            // Matches only a showing dialog whose text starts with the power or the Bluetooth
            // firmware heading; other dialogs with textInfo are ignored.
            if (info != null && (info.getText().toString().startsWith(dialog.getContext().getString(R.string.power_management_firmware))
                    || info.getText().toString().startsWith(dialog.getContext().getString(R.string.ble_management_firmware)))) return dialog;
        }
        return null;
    }

    private static List<Notification> notifications() {
        // The whole application's notifications, read from its NotificationManager.
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** Accepts the offer and waits for the upgrade's notification; returns the progress dialog's last percentage. */
    private String upgrade(DeviceActivity page) throws Exception {
        assertTrue(until(() -> offer() != null, 15));
        // right_text_view accepts the offer.
        offer().findViewById(R.id.right_text_view).performClick();
        assertTrue(until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.text_p) != null, 10));
        // Taken now and read after the notification, so the returned text is the last percentage
        // shown.
        TextView percent = ShadowDialog.getLatestDialog().findViewById(R.id.text_p);
        // Allows up to 60 s of app time for the upgrade to post its notification.
        assertTrue(until(() -> !notifications().isEmpty(), 60));
        return percent.getText().toString();
    }

    @Test
    public void anOlderDeviceIsOfferedTheListsFirmwareAndRunsItAfterTheUpgrade() throws Exception {
        DeviceActivity page = openPage();
        assertTrue(until(() -> offer() != null, 15));
        // The first line of the offer pairs the device's version with the list's.
        assertEquals("Power firmware: 1.0.1.0 -> 1.0.2.0", ((TextView) offer().findViewById(R.id.textInfo)).getText().toString().split("\n")[0]);

        assertEquals("100%", upgrade(page));
        Notification done = notifications().get(0);
        assertEquals(page.getString(R.string.ota_update_title), done.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The device now runs the list's version. filesDir/Firmware must still exist and be empty,
        // so the downloaded file is gone.
        assertArrayEquals(new int[]{1, 0, 2, 0}, k4.versions);
        assertEquals(0, new File(page.getFilesDir(), "Firmware").list().length);

        // The page connects again and asks the device, which now reports the list's version: no new offer.
        until(() -> false, 15);
        assertNull(offer());
    }

    @Test
    public void anOlderBluetoothModuleIsOfferedTheBleListsImageAndRunsItAfterTheUpgrade() throws Exception {
        StandInDevice air8 = new StandInDevice("C0:FF:EE:00:00:03", "01030000", "Air8", "Bench Air8");
        DeviceActivity page = openPage(air8);
        assertTrue(until(() -> offer() != null, 15));
        assertEquals("Bluetooth firmware: 1.0.1.0 -> 1.0.2.0", ((TextView) offer().findViewById(R.id.textInfo)).getText().toString().split("\n")[0]);

        assertEquals("100%", upgrade(page));
        // The success text is the model name, a space and the success status.
        assertEquals("Air8 " + page.getString(R.string.ota_update_success_status), notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The end command follows the checksum's answer; the module then runs the image and reports its version.
        until(() -> false, 2);
        assertArrayEquals(new int[]{1, 0, 2, 0}, air8.versions);
    }

    @Test
    public void aBluetoothModulePacketTheDeviceGetsGarbledFailsItsChecksumAndTheUpgrade() throws Exception {
        StandInDevice air8 = new StandInDevice("C0:FF:EE:00:00:03", "01030000", "Air8", "Bench Air8");
        // The link changes one byte of the second image packet on its way to the module.
        air8.handler = (device, characteristic, frame) -> {
            // frame[0] is masked because a Java byte is signed, and 0x80 read raw is -128, which
            // never equals 0x80. The flip changes the lowest bit of byte 9.
            if (characteristic.equals(StandInDevice.FEE1) && (frame[0] & 0xFF) == 0x80 && frame[2] == 0x08) frame[9] ^= 1;
            return null;
        };
        DeviceActivity page = openPage(air8);
        upgrade(page);
        // The checksum fails, and the module keeps 1.0.1.0.
        assertEquals(page.getString(R.string.error_verify_failed), failure(page, "Air8"));
        until(() -> false, 2);
        assertArrayEquals(new int[]{1, 0, 1, 0}, air8.versions);
    }

    @Test
    public void aB80UpgradeRunsTheModulesBinImageThenTheMainFirmware() throws Exception {
        StandInDevice b80 = new StandInDevice("C0:FF:EE:00:00:02", "01090050", "B80", "Balancer");
        DeviceActivity page = openPage(b80);
        assertTrue(until(() -> offer() != null, 15));
        // For B80, the Bluetooth line is the fourth line of the offer's text.
        assertEquals("Bluetooth firmware: 1.0.1.0 -> 1.0.2.0", ((TextView) offer().findViewById(R.id.textInfo)).getText().toString().split("\n")[3]);
        upgrade(page);
        until(() -> false, 10);
        // After 10 more seconds there is still a single notification, the success one, although
        // the module and the main firmware were both upgraded.
        assertEquals(1, notifications().size());
        assertEquals("B80 " + page.getString(R.string.ota_update_success_status), notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The module's version is read from the device's state map, and the main firmware's from
        // versions.
        assertArrayEquals(new int[]{1, 0, 2, 0}, (int[]) b80.state.get(StandInBleBootloader.MODULE_VERSIONS));
        assertArrayEquals(new int[]{1, 0, 2, 0}, b80.versions);
    }

    @Test
    public void aCorruptedImageIsRefusedWithTheFailureNotification() throws Exception {
        Path data = folder.newFolder("server").toPath();
        // A copy is served, so the files under stubs/server are left as they are.
        copy(Paths.get("stubs/server"), data);
        Path image = data.resolve("firmware.example/down/firmwares/k4/Firmware.fwd");
        byte[] bytes = Files.readAllBytes(image);
        // Flips bits of byte 600 in the K4 image. The upgrade must refuse it as having no valid
        // firmware and leave 1.0.1.0.
        bytes[600] ^= 0x5A;
        Files.write(image, bytes);
        System.setProperty("server.data", data.toString());
        DeviceActivity page = openPage();
        upgrade(page);
        assertEquals(page.getString(R.string.error_no_valid_firmware), failure(page));
        assertArrayEquals(new int[]{1, 0, 1, 0}, k4.versions);
    }

    @Test
    public void aPacketTheDeviceGetsGarbledFailsItsChecksumAndTheUpgrade() throws Exception {
        // The link changes one byte of the third app packet on its way to the device.
        k4.handler = (device, characteristic, frame) -> {
            // Masked for the same reason as above: 0xF4 is negative as a signed byte.
            if (characteristic.equals(StandInDevice.AF02) && (frame[0] & 0xFF) == 0xF4 && frame[2] == 0 && frame[3] == 0x41) frame[20] ^= 1;
            return null;
        };
        DeviceActivity page = openPage();
        upgrade(page);
        assertEquals(page.getString(R.string.error_verify_failed), failure(page));
        assertArrayEquals(new int[]{1, 0, 1, 0}, k4.versions);
    }

    @Test
    public void aDeviceAtTheListsVersionGetsNoOffer() throws Exception {
        k4.versions = new int[]{1, 0, 2, 0};
        // A one-element array, because the lambda may only capture effectively final locals. It
        // records whether any frame starting with 0xE0 reached the device.
        boolean[] asked = {false};
        k4.handler = (device, characteristic, frame) -> {
            asked[0] |= (frame[0] & 0xFF) == 0xE0;
            return null;
        };
        openPage();
        until(() -> false, 15);
        // The 0xE0 frame was sent, yet no offer shows after 15 s.
        assertTrue(asked[0]);
        assertNull(offer());
    }

    @Test
    public void bluetoothModuleHexTakesExtendedAddressBytesOf0x80AndAboveUnsigned() throws IOException {
        // One 16-byte data record at offset 0x0010, followed by the end-of-file record.
        String data = ":10001000000102030405060708090A0B0C0D0E0F68\n:00000001FF\n";
        File linear = folder.newFile("linear.hex"), segment = folder.newFile("segment.hex");
        // The type 04 record sets the upper 16 address bits to 0x0080: 0x0080 << 16 plus 0x0010
        // gives 0x800010.
        Files.writeString(linear.toPath(), ":0200000400807A\n" + data);
        // The type 02 record gives segment 0x8000, times 16, so 0x80000 plus 0x0010 gives 0x80010.
        // Read as a signed byte, the 0x80 would be -128 and spoil both addresses.
        Files.writeString(segment.toPath(), ":0200000280007C\n" + data);
        assertEquals(0x800010, FirmwareDownloader.Companion.getShared().parseBleFirmware(linear.getPath()).getMinAddr());
        assertEquals(0x80010, FirmwareDownloader.Companion.getShared().parseBleFirmware(segment.getPath()).getMinAddr());
    }

    @Test
    public void bluetoothModuleHexWithAShortLineIsRefusedAndAnImageOfOddLengthLoads() throws IOException {
        File shortLine = folder.newFile("short.hex"), odd = folder.newFile("odd.hex");
        // The record's count says 16 bytes, but only 8 follow.
        Files.writeString(shortLine.toPath(), ":10001000000102030405060708\n:00000001FF\n");
        // A 6-byte record holding 01 to 06 at 0x0010.
        Files.writeString(odd.toPath(), ":06001000010203040506D5\n:00000001FF\n");
        assertNull(FirmwareDownloader.Companion.getShared().parseBleFirmware(shortLine.getPath()));
        FirmwareBleAnalysis image = FirmwareDownloader.Companion.getShared().parseBleFirmware(odd.getPath());
        // Six bytes load even though only four make a whole word. Bytes 01 02 03 04 give
        // 0x04030201, the checksum's only summand, and 05 06 are left out.
        assertEquals(6, image.getTotalLen());
        // The device sums whole little-endian words only.
        assertEquals(0x04030201L, image.getChecksum());
    }

    private static String failure(DeviceActivity page) {
        return failure(page, "K4");
    }

    private static String failure(DeviceActivity page, String model) {
        // Reads the first notification, which must carry the failure title and a text made of
        // model, space and reason. Only the reason is returned; for K4 the leading "K4 " is cut
        // off.
        Notification failed = notifications().get(0);
        assertEquals(page.getString(R.string.ota_update_failure_title), failed.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        String text = failed.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(text.startsWith(model + " "));
        return text.substring(model.length() + 1);
    }

    private static void copy(Path from, Path to) throws IOException {
        // Files.walk visits a directory before its contents, starting with from itself. Its
        // relative path is empty, so to is created first and every parent exists before its files
        // are copied.
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path copy = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) Files.createDirectories(copy);
                else Files.copy(path, copy);
            }
        }
    }
}
