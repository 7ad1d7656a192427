/*
 * Checks how MainActivity fetches the device catalogue, its SVG icons and the app-update notice
 * from StandInServer, and how it behaves once the server is gone. Each test builds real main
 * screens and polls with await, which runs due main-looper work between 50 ms real sleeps while
 * the network threads work. The after-method stops the server and clears server.data, which one
 * test points at a folder of its own.
 */
package co.belbefen.isdlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import co.belbefen.isdlink.add.adapter.ScanItemModel;
import co.belbefen.isdlink.database.BleDeviceDB;
import co.belbefen.isdlink.main.MainActivity;
import co.belbefen.isdlink.net.NetDevice;
import co.belbefen.isdlink.net.VersionManager;
import co.belbefen.isdlink.util.AppUtils;

import host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.Supplier;

/** The catalogue, the device icons and the app-update file, as the app gets them from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @After
    public void stopServer() throws Exception {
        StandInServer.stop();
        System.clearProperty("server.data");
    }

    /** Runs the main looper until the app's network threads have given what is asked for, or the time is up. */
    private static <T> T await(Supplier<T> what, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            T found = what.get();
            // Both null and Boolean.FALSE count as "not yet", so a boolean condition waits until
            // it is true; on timeout the result is null.
            if (found != null && !Boolean.FALSE.equals(found)) return found;
        }
        return null;
    }

    /**
     * Finds a shown dialog by a view it contains, whether or not it is still showing.
     */
    private static Dialog dialogWith(int view) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(view) != null) return dialog;
        }
        return null;
    }

    private static Dialog updateDialog() {
        Dialog dialog = dialogWith(R.id.textInfo);
        // Only an update dialog that is still showing counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void catalogueArrivesWithItsIconsAndIsUsedFromTheCacheWhenTheServerIsDown() throws Exception {
        StandInServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<NetDevice> devices = await(() -> {
            List<NetDevice> cached = new VersionManager(main).getCachedDevices();
            // Waits until every catalogue entry has both its image and its hint image saved as
            // .svg files in filesDir.
            boolean icons = cached != null && cached.stream().allMatch(device ->
                    new File(main.getFilesDir(), device.getImgName() + ".svg").exists()
                            && new File(main.getFilesDir(), device.getImgHintName() + ".svg").exists());
            return icons ? cached : null;
        }, 10000);
        assertNotNull(devices);
        // The test expects model id 81010000 with an empty name to resolve to the catalogue's K4
        // entry, with its icon loaded.
        ScanItemModel k4 = ScanItemModel.setScanItemModel("81010000", "", devices);
        assertEquals("K4", k4.getDevice());
        assertNotNull(k4.getSvg());
        Dialog progress = dialogWith(R.id.loading_view);
        // The loading dialog must close once the icons are in.
        assertTrue(await(() -> !progress.isShowing(), 10000));

        StandInServer.stop();
        BleDeviceDB power200 = new BleDeviceDB();
        power200.setDeviceMAC("AA:00:00:00:00:08");
        power200.setDeviceModelID("01080000");
        power200.save();
        // Only a toast shown after this count counts, so an older toast cannot end the wait.
        int toasts = ShadowToast.shownToastCount();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(await(() -> ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : null, 10000));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络请求失败"));
        // The failure toast shows, yet the stored row still gets appSupport "1", which needs the
        // catalogue cached by the first screen.
        assertEquals("1", LitePal.findAll(BleDeviceDB.class).get(0).getAppSupport());
    }

    @Test
    public void newerAppOnTheServerOffersAnUpdateThatOpensItsUrlAndTheSameVersionDoesNot() throws Exception {
        StandInServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog update = await(DownloadTest::updateDialog, 10000);
        assertNotNull(update);
        assertTrue(((TextView) update.findViewById(R.id.textInfo)).getText().toString().endsWith("\n1.1.0"));
        // Accepting opens a VIEW intent for the update page.
        update.findViewById(R.id.right_text_view).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://maker-home.example/down/apk/app/isdlink.html", browser.getDataString());

        Path data = Files.createTempDirectory("server");
        Path app = Paths.get("maker-home.example/down/apk/app/app.json");
        Files.createDirectories(data.resolve(app).getParent());
        // Writes a copy of the app.json file whose version is replaced by the app's own version
        // name.
        Files.writeString(data.resolve(app), Files.readString(Paths.get("stubs/server").resolve(app))
                .replace("\"1.1.0\"", "\"" + AppUtils.getVersionName(main) + "\""));
        System.setProperty("server.data", data.toString());
        // Forgets the dialogs recorded so far, so updateDialog cannot find the first screen's
        // dialog.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Three seconds pass without an update dialog, so the same version is not offered.
        assertNull(await(DownloadTest::updateDialog, 3000));
    }
}
