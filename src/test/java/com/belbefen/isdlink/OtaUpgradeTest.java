package com.belbefen.isdlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.device.pb.pb50dw.PB50DWActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import co.belbefen.isdlink.main.MyApplication;
import host.Bootloader;
import host.CurrentDevice;
import host.RealTime;
import host.StandInDevice;
import host.StandInServer;

/** The older tree's OTA upgrades against the stand-in server's firmware lists and the stand-in bootloader. */
@RunWith(RobolectricTestRunner.class)
public class OtaUpgradeTest {
    private static final String MAC = "C0:FF:EE:00:00:01";

    /** The Bluetooth messaging is one object for the app's life: each test starts from a fresh one, with no link. */
    @Before
    public void freshLink() {
        CurrentDevice.newStart();
        BleMessage.getInstance().init(RuntimeEnvironment.getApplication());
    }

    private ActivityController<PB50DWActivity> screen;
    private StandInDevice device;

    @After
    public void stop() throws Exception {
        // Leaving the screen stops its polling; the device is switched off.
        if (screen != null) screen.pause().stop().destroy();
        if (device != null) device.stop();
        StandInServer.stop();
        System.clearProperty("server.data");
    }

    /** Runs the app (its clock, in step with its network and Bluetooth threads) until what is asked for shows, or the time is up. */
    static <T> T await(Supplier<T> what, int seconds) {
        List<T> found = new ArrayList<>();
        RealTime.until(() -> {
            T seen = what.get();
            if (seen != null && !Boolean.FALSE.equals(seen)) found.add(seen);
            return !found.isEmpty();
        }, seconds);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The shown dialog offering an upgrade (the universal dialog's right button says "Upgrade"). */
    static Dialog offer() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        TextView right = dialog.findViewById(R.id.right_text_view);
        return right != null && right.getText().toString().equals("Upgrade") ? dialog : null;
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private PB50DWActivity pb50dw(int... app) throws Exception {
        StandInServer.start();
        // One request first: the server's TLS sets itself up before the app asks for two lists at once.
        new java.net.URL("https://updates.example/ota/firmware.json").openStream().close();
        device = new StandInDevice(MAC, "010c0000", "PB50DW", "Mine").start();
        device.versions = new int[]{1, 0, 2, 0};
        Bootloader.install(device, app);
        CurrentDevice.set("010c0000", "0000", MAC);
        // The uuid the old main screen gives a device it has bound.
        ((MyApplication) RuntimeEnvironment.getApplication()).getCurrentDeviceInfo().setUuid("00112233445566778899aabbccddeeff");
        screen = Robolectric.buildActivity(PB50DWActivity.class).setup();
        return screen.get();
    }

    /** Upgrade offered from the device's reported version, image sent, checksum checked, the new version reported. */
    @Test
    public void deviceScreenUpgradesTheMcuAndShowsTheNewVersion() throws Exception {
        PB50DWActivity screen = pb50dw(1, 0, 0, 0);
        Dialog offer = await(OtaUpgradeTest::offer, 20);
        assertNotNull(offer);
        assertTrue(shows(offer.getWindow().getDecorView(), "1.0.0.0 -> 1.1.0.0"));
        offer.findViewById(R.id.right_text_view).performClick();
        assertNotNull(await(() -> ShadowToast.showedToast("Update completed"), 60));
        View root = screen.findViewById(android.R.id.content);
        assertNotNull(await(() -> shows(root, "1.0.2.0, 1.1.0.0"), 40));
    }

    /** A damaged image is refused with the failure message; the screen stays and keeps its device. */
    @Test
    public void damagedImageEndsInTheFailureMessageAndTheScreenRecovers() throws Exception {
        Path data = Files.createTempDirectory("ota");
        for (String list : new String[]{"firmware.json", "firmwareTest.json", "ble.json", "bleTest.json"}) {
            Files.createDirectories(data.resolve("updates.example/ota"));
            Files.copy(Paths.get("stubs/server/updates.example/ota", list), data.resolve("updates.example/ota/" + list));
        }
        Path files = Files.createDirectories(data.resolve("www.vendor.example/ota/files"));
        byte[] image = Files.readAllBytes(Paths.get("stubs/server/www.vendor.example/ota/files/PB50DW-1.1.0.0.bin"));
        image[0x40] ^= 1;
        Files.write(files.resolve("PB50DW-1.1.0.0.bin"), image);
        Files.copy(Paths.get("stubs/server/www.vendor.example/ota/files/PB50DW-ble-1.0.2.0.hex"), files.resolve("PB50DW-ble-1.0.2.0.hex"));
        System.setProperty("server.data", data.toString());

        PB50DWActivity screen = pb50dw(1, 0, 0, 0);
        Dialog offer = await(OtaUpgradeTest::offer, 20);
        offer.findViewById(R.id.right_text_view).performClick();
        assertNotNull(await(() -> ShadowToast.showedToast("The firmware file is damaged"), 30));
        assertFalse(screen.isFinishing());
        assertTrue(BleMessage.getInstance().isConnected());
        assertTrue(shows(screen.findViewById(android.R.id.content), "1.0.2.0, 1.0.0.0"));
    }
}
