package com.belbefen.isdlink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.databinding.ActivityK4Binding;
import com.belbefen.isdlink.device.charger.air8.Air8Activity;
import com.belbefen.isdlink.device.charger.k4.K4Activity;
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
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import co.belbefen.isdlink.main.MyApplication;
import com.belbefen.isdlink.scan.ScanItemsModel;
import host.Bootloader;
import host.CurrentDevice;
import host.RealTime;
import host.StandInDevice;
import host.StandInServer;

/** The older tree's OTA upgrades against the stand-in server's firmware lists and the stand-in bootloader. */
@RunWith(RobolectricTestRunner.class)
public class OtaUpgradeTest {
    private static final String MAC = "C0:FF:EE:00:00:01";
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private final List<StandInDevice> devices = new ArrayList<>();

    /** The Bluetooth messaging is one object for the app's life: each test starts from a fresh one, with no link. */
    @Before
    public void freshLink() {
        ReflectionHelpers.setStaticField(BleMessage.class, "mBleMessage", null);
        BleMessage.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() throws Exception {
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        for (StandInDevice device : devices) device.stop();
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
        StandInDevice device = new StandInDevice(MAC, "010c0000", "PB50DW", "Mine").start();
        devices.add(device);
        device.versions = new int[]{1, 0, 2, 0};
        Bootloader.install(device, app);
        CurrentDevice.set("010c0000", "0000", MAC);
        // The uuid the old main screen gives a device it has bound.
        ((MyApplication) RuntimeEnvironment.getApplication()).getCurrentDeviceInfo().setUuid("00112233445566778899aabbccddeeff");
        ActivityController<PB50DWActivity> screen = Robolectric.buildActivity(PB50DWActivity.class).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The view showing the text on the top window (the last dialog still showing, else the screen), or null. */
    static View find(Dialog[] dialogs, View view, String text) {
        if (dialogs != null) {
            for (int i = dialogs.length - 1; i >= 0; i--) {
                if (dialogs[i].isShowing()) return find(null, dialogs[i].getWindow().getDecorView(), text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(null, ((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text) ? view : null;
    }

    /** A tap (or long press) on what shows the text on the top window, as the user does it. */
    static void touch(View screen, String text, boolean hold) {
        View view = find(ShadowDialog.getShownDialogs().toArray(new Dialog[0]), screen, text);
        assertNotNull(text, view);
        while (!(hold ? view.isLongClickable() : view.isClickable())) view = (View) view.getParent();
        if (hold) view.performLongClick();
        else view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the old main screen's list: the offer of both parts, both images sent, completion shown, the scan restarts. */
    @Test
    public void mainScreenListUpgradesTheMcuAndTheModule() throws Exception {
        StandInServer.start();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        StandInDevice device = new StandInDevice(MAC, "010c0000", "PB50DW", "Mine").start();
        devices.add(device);
        Bootloader.install(device, 1, 0, 0, 0);
        DeviceData data = new DeviceData();
        data.setDeviceMAC(MAC);
        data.setUserName("Mine");
        data.setDeviceUuid("00112233445566778899aabbccddeeff");
        data.setDevice("PB50DW");
        data.setDeviceModel("PB50DW");
        data.setDeviceModelID("010c0000");
        data.setVersion("1.0.1.0,1.0.0.0");                                    // the module's version, then the MCU's
        data.setOemId("0000");
        data.save();
        RuntimeEnvironment.getApplication().getSharedPreferences("Set", Context.MODE_PRIVATE).edit()
                .putString("set", "set").putInt("prompt", 0).putString("banner", "banner").putInt("bannerBool", 1).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(controller);
        MainActivity main = controller.get();
        View root = main.getWindow().getDecorView();
        assertNotNull(await(() -> find(ShadowDialog.getShownDialogs().toArray(new Dialog[0]), root, "Cancel"), 20));
        touch(root, "Cancel", false);                                          // the app-update offer
        List<ScanItemsModel> tiles = ReflectionHelpers.getField(main, "mScanItemsModelList");
        assertNotNull(await(() -> !tiles.isEmpty() && tiles.get(0).getOnline() == 1, 20));
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        touch(root, "Mine", true);
        touch(root, "Upgrade", false);
        Dialog offer = await(OtaUpgradeTest::offer, 20);
        assertNotNull(offer);
        assertTrue(shows(offer.getWindow().getDecorView(), "P: (1.0.0.0 -> 1.1.0.0)"));
        assertTrue(shows(offer.getWindow().getDecorView(), "B: (1.0.1.0 -> 1.0.2.0)"));
        offer.findViewById(R.id.right_text_view).performClick();
        assertNotNull(await(() -> ShadowToast.showedToast("Update completed"), 90));
        assertArrayEquals(new int[]{1, 1, 0, 0}, (int[]) device.state.get("app"));
        assertArrayEquals(new int[]{1, 0, 2, 0}, device.versions);
        assertNotNull(await(() -> BleMessage.getInstance().isScanning(), 10));
    }

    /** Upgrade offered from the device's reported version, image sent, checksum checked, the new version reported. */
    @Test
    public void deviceScreenUpgradesTheMcuAndShowsTheNewVersion() throws Exception {
        PB50DWActivity screen = pb50dw(1, 0, 0, 0);
        Dialog offer = await(OtaUpgradeTest::offer, 20);
        // The screen empties its request queue 4 s after the module's info came; the stand-in's small image is sent
        // in less than that, so the offer is read first, as a user does, and the module step's request is not lost.
        RealTime.pass(4);
        upgrade(offer, "1.0.0.0 -> 1.1.0.0");
        View root = screen.findViewById(android.R.id.content);
        assertNotNull(await(() -> shows(root, "1.0.2.0, 1.1.0.0"), 40));
    }

    /** A charger with its bootloader at 1.0.0.0, made the current device, and its screen opened. */
    private <T extends Activity> ActivityController<T> charger(String modelId, String model, Class<T> type, StandInDevice[] device) throws Exception {
        StandInServer.start();
        device[0] = new StandInDevice(MAC, modelId, model, "Mine").start();
        devices.add(device[0]);
        Bootloader.install(device[0], 1, 0, 0, 0);
        CurrentDevice.set(modelId, "0000", MAC);
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        screens.add(controller);
        return controller;
    }

    /** The offer shows these versions; it is taken, and the upgrade completes. */
    private static void upgrade(Dialog offer, String versions) {
        assertNotNull(offer);
        assertTrue(shows(offer.getWindow().getDecorView(), versions));
        offer.findViewById(R.id.right_text_view).performClick();
        Boolean completed = await(() -> ShadowToast.showedToast("Update completed"), 60);
        assertNotNull(ShadowToast.getTextOfLatestToast(), completed);
    }

    /** K4's own check, once its versions are read: the MCU offer, UpgradeOTADialog, the screen reconnects and reads the new version. */
    @Test
    public void k4ScreenOffersAndUpgradesItsMcu() throws Exception {
        ActivityController<K4Activity> controller = charger("01010000", "K4", K4Activity.class, new StandInDevice[1]);
        upgrade(await(OtaUpgradeTest::offer, 20), "(1.0.0.0->1.0.2.0)");
        ActivityK4Binding binding = ReflectionHelpers.getField(controller.get(), "mBinding");
        assertNotNull(await(() -> "1.0.2.0".equals(binding.getChViewModel().getAppVersion()), 30));
    }

    /** Air8's own check likewise (its list on www.charger-vendor.example): the MCU image sent, the device runs it. */
    @Test
    public void air8ScreenOffersAndUpgradesItsMcu() throws Exception {
        StandInDevice[] device = new StandInDevice[1];
        charger("01030000", "Air8", Air8Activity.class, device);
        upgrade(await(OtaUpgradeTest::offer, 20), "(1.0.0.0->1.0.2.0)");
        assertArrayEquals(new int[]{1, 0, 2, 0}, (int[]) device[0].state.get("app"));
    }

    /** Declining K4's MCU offer leads to its module's (UpgradeBleOTADialog, CH573 addresses); the module runs the new image. */
    @Test
    public void k4ScreenUpgradesItsModuleAfterTheMcuOfferIsDeclined() throws Exception {
        StandInDevice[] device = new StandInDevice[1];
        charger("01010000", "K4", K4Activity.class, device);
        Dialog mcu = await(OtaUpgradeTest::offer, 20);
        mcu.findViewById(R.id.left_text_view).performClick();
        upgrade(await(() -> offer() != mcu ? offer() : null, 20), "(1.0.1.0->1.0.2.0)");
        assertArrayEquals(new int[]{1, 0, 2, 0}, device[0].versions);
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
