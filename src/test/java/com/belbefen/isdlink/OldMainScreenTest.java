/*
 * Runs the older MainActivity and ScanActivity under Robolectric against StandInDevice objects and
 * StandInServer, driving them only through what is on screen. touch finds a shown text on the top
 * window and clicks its nearest clickable ancestor, and tileText lays out the device grid to read
 * a tile. Rows reach the LitePal table either through the scan screen or through saveDevice, and
 * time moves through RealTime so the app's threads and its clock advance together. Each test
 * checks tiles, dialogs, stored preferences, database rows or started intents.
 */
package com.belbefen.isdlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.device.charger.k4.K4Activity;
import com.belbefen.isdlink.scan.ScanActivity;
import com.belbefen.isdlink.universalview.TapBarMenu;
import com.google.android.material.navigation.NavigationView;

import host.CurrentDevice;
import host.RealTime;
import host.StandInDevice;
import host.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The older tree's main screen and scan screen, started the way the host starts them, with stand-in devices and server. */
@RunWith(RobolectricTestRunner.class)
public class OldMainScreenTest {
    /**
     * Started in phone() for every test, K4 first and PB40 300 ms later, and stopped in close().
     */
    private StandInDevice k4, pb40;
    /**
     * Every main screen built by a test is added here so close() can take each one down.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void phone() throws Exception {
        CurrentDevice.newStart();   // a new start of the app: no old Bluetooth state
        StandInServer.start();
        // Bluetooth is on and the scan and connect permissions are granted up front, so the
        // screens' permission checks pass.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // The second argument comes back as modelId and the fourth as userName, the name the scan
        // list and tiles show.
        k4 = new StandInDevice("C0:FF:EE:00:00:01", "01010000", "K4", "K4 1").start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));          // devices advertise at their own moments
        pb40 = new StandInDevice("C0:FF:EE:00:00:02", "010a0000", "PB40", "PB40 2").start();
    }

    @After
    public void close() throws Exception {
        // Screens go down before the devices and the server stop.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        k4.stop();
        pb40.stop();
        StandInServer.stop();
    }

    /** Seconds pass on the app's clock and in real time (the app's network and scan threads). */
    private static void pass(int seconds) {
        RealTime.pass(seconds);
    }

    /** The old main screen started as the host starts it, its app-update offer declined. */
    private ActivityController<MainActivity> mainScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(main);
        // Three seconds pass so the update offer loaded at start is up before Cancel is looked
        // for.
        pass(3);
        touch(main, "Cancel", false);                                          // the app-update offer
        return main;
    }

    /** The top window: the last dialog still showing, else the screen. */
    private static View top(ActivityController<?> screen) {
        View top = screen.get().getWindow().getDecorView();
        // Dialogs are walked in the order they were shown, so the last one still showing wins;
        // with none showing, the screen's own window is used.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) top = dialog.getWindow().getDecorView();
        return top;
    }

    /**
     * Depth first, children before the view itself: returns the first shown TextView whose whole
     * text equals the given one, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text) ? view : null;
    }

    /** A tap (or long press) on what shows the text on the top window, as the user does it. */
    private static void touch(ActivityController<?> screen, String text, boolean hold) {
        // Waits, with the same bound of 20 as until, for the text to show up; the assertion below
        // fails if it never does.
        RealTime.until(() -> find(top(screen), text) != null, 20);
        // The found text view may not take clicks itself, so the loop below climbs to the nearest
        // ancestor that does, as a finger on a label reaches its row.
        View view = find(top(screen), text);
        assertNotNull(text, view);
        while (!(hold ? view.isLongClickable() : view.isClickable())) view = (View) view.getParent();
        if (hold) view.performLongClick();
        else view.performClick();
        // Runs what the click posted to the main thread before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String tileText(MainActivity main, int row, int id) {
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // Measuring and laying out at 1080 by 1920 makes the grid create its tile views; row
        // counts laid-out children from the top.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        return ((TextView) grid.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void saveDevice(StandInDevice device, String model, String version) {
        DeviceData data = new DeviceData();
        data.setDeviceMAC(device.address);
        data.setUserName(device.userName);
        data.setDeviceUuid("00112233445566778899aabbccddeeff");
        data.setDevice(model);
        data.setDeviceModel(model);
        data.setDeviceModelID(device.modelId);
        data.setVersion(version);
        data.setOemId("0000");
        data.save();
    }

    /**
     * Stores the Set values the first test ends with, prompt 0 after Agree and bannerBool 1 after
     * the banner is closed, so later tests start past both.
     */
    private static void accepted() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Set", Context.MODE_PRIVATE).edit()
                .putString("set", "set").putInt("prompt", 0).putString("banner", "banner").putInt("bannerBool", 1).commit();
    }

    @Test
    public void newUserSeesThePromptTheUpdateOfferAndTheBanner() throws Exception {
        // Built directly rather than through mainScreen, so the update offer can be answered with
        // Upgrade.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(main);
        pass(3);
        touch(main, "Upgrade", false);                                         // the app-update offer from app-updater.json
        Intent browser = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.vendor.example/down/apk/isdlink-1.1.apk", browser.getDataString());
        // After Upgrade the offer is still showing and must be declined before the privacy prompt
        // under it can be reached.
        touch(main, "Cancel", false);
        touch(main, "Agree", false);                                           // the privacy prompt under it
        SharedPreferences set = main.get().getSharedPreferences("Set", Context.MODE_PRIVATE);
        // A default of -5 shows that Agree wrote the value rather than it being absent.
        assertEquals(0, set.getInt("prompt", -5));

        TapBarMenu banner = main.get().findViewById(R.id.tap_bar_menu);       // opened after a second, pages from banner.json
        assertTrue(banner.getBannerView().isShown());
        banner.findViewById(R.id.banner_iv).performClick();
        Intent page = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith("https://www.vendor.example/weblink/device.html"));
        // Closing through the back layout hides the banner and records bannerBool 1.
        banner.getBannerBackLayout().performClick();
        assertFalse(banner.getBannerView().isShown());
        assertEquals(1, set.getInt("bannerBool", 0));
    }

    @Test
    public void aDeviceIsAddedThroughTheScanScreenEvenWhenItMissesTheFirstBind() throws Exception {
        // Kept in an array so the handler lambda can count the bind frames it sees.
        int[] binds = {0};
        // The first frame that starts with 0x18, the leading byte of a BindReq frame, gets an
        // empty reply; every other frame returns null.
        k4.handler = (device, characteristic, frame) -> frame.length > 0 && frame[0] == 0x18 && ++binds[0] == 1 ? new byte[0] : null;
        accepted();
        ActivityController<MainActivity> main = mainScreen();

        main.get().findViewById(R.id.add_image_view).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        // The main screen is paused and stopped, as it is while the scan screen is on top, and
        // restarted once that one is gone.
        main.pause().stop();
        ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class, next).setup();
        pass(4);
        touch(scan, "K4 1", false);
        ScanActivity binding = scan.get();
        until(() -> binds[0] == 2 && binding.isFinishing());                // the bind is sent again after 7 s
        scan.pause().stop().destroy();
        main.restart().start().resume();

        List<DeviceData> saved = LitePal.findAll(DeviceData.class);
        assertEquals(1, saved.size());
        assertEquals("01010000", saved.get(0).getDeviceModelID());
        // The UUID the device was bound with equals the saved one once trimmed.
        assertEquals(saved.get(0).getDeviceUuid().trim(), k4.boundUuid);
        until(() -> "Standby".equals(tileText(main.get(), 0, R.id.online_v_t)));
        assertEquals("K4 1", tileText(main.get(), 0, R.id.name_t_v));

        main.get().findViewById(R.id.add_image_view).performClick();            // a second device, its signal weaker than its model asks
        next = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();
        scan = Robolectric.buildActivity(ScanActivity.class, next).setup();
        pass(4);
        touch(scan, "PB40 2", false);
        pass(3);
        assertEquals(null, pb40.boundUuid);                                     // the dialog waits for the button on the device
        // Once the device sets bindingAction, the scan screen finishes the add on its own.
        pb40.bindingAction = "01";
        ScanActivity adding = scan.get();
        until(adding::isFinishing);
        scan.pause().stop().destroy();
        main.restart().start().resume();
        assertEquals(2, LitePal.findAll(DeviceData.class).size());
        // The newer row shows first, so PB40 now leads the grid.
        assertEquals("PB40 2", tileText(main.get(), 0, R.id.name_t_v));
    }

    /** Waits (bounded) for a condition, the app's clock and real time passing. */
    private static void until(java.util.function.BooleanSupplier condition) {
        // The assertion after the wait turns a timeout into a failure rather than a silent pass.
        RealTime.until(condition, 20);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void longPressRenamesPinsUpgradesAndRemovesTiles() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        StandInDevice air8 = new StandInDevice("C0:FF:EE:00:00:03", "01030000", "Air8", "Air8 3").start();
        // Saved Air8, PB40, then K4, so K4 is the newest row and the first tile.
        saveDevice(air8, "Air8", "1.0.1.0");
        saveDevice(pb40, "PB40", "");
        saveDevice(k4, "K4", "1.0.1.0");
        accepted();
        ActivityController<MainActivity> main = mainScreen();
        RecyclerView grid = main.get().findViewById(R.id.recycler_view);
        until(() -> "K4 1".equals(tileText(main.get(), 0, R.id.name_t_v))      // newest first
                && grid.getChildAt(0).findViewById(R.id.updateIcon).getVisibility() == View.VISIBLE    // ble.json has 1.0.2.0
                && "Standby".equals(tileText(main.get(), 0, R.id.online_v_t)));       // online: it may be renamed

        touch(main, "K4 1", true);
        touch(main, "Rename", false);
        until(() -> top(main).findViewById(R.id.edit) != null);
        ((EditText) top(main).findViewById(R.id.edit)).setText("Garage");
        touch(main, "Confirm", false);
        // The rename reaches the device: both its userName and the tile change.
        until(() -> "Garage".equals(k4.userName) && "Garage".equals(tileText(main.get(), 0, R.id.name_t_v)));

        touch(main, "Air8 3", true);
        touch(main, "Pin to top", false);
        assertEquals("Air8 3", tileText(main.get(), 0, R.id.name_t_v));
        assertEquals("Garage", tileText(main.get(), 1, R.id.name_t_v));
        assertEquals("PB40 2", tileText(main.get(), 2, R.id.name_t_v));
        List<DeviceData> rows = LitePal.findAll(DeviceData.class);
        // Pinning leaves the pinned device's row last in the table.
        assertEquals("01030000", rows.get(rows.size() - 1).getDeviceModelID());

        touch(main, "Air8 3", true);
        touch(main, "Upgrade", false);                                         // Air8 is updated on the device itself
        assertEquals(main.get().getString(R.string.enter_device_update), ShadowToast.getTextOfLatestToast());

        touch(main, "PB40 2", true);
        touch(main, "Remove", false);
        // Remove deletes PB40's row and its tile, three down to two.
        assertEquals(2, LitePal.findAll(DeviceData.class).size());
        assertEquals(2, grid.getAdapter().getItemCount());
        while (shadowOf(main.get()).getNextStartedActivity() != null) ;
        touch(main, "Garage", false);                                          // an online tile opens its device's screen
        // The loop above drained earlier intents, so this one is what the Garage tap started.
        assertEquals(K4Activity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }
    @Test
    public void aOneDigitPercentageShowsOnItsTile() throws Exception {
        StandInDevice c4 = new StandInDevice("C0:FF:EE:00:00:03", "01070000", "C4Air", "C4 3").start();
        c4.workState = "C";                                                    // charging, CH1 at 5 % (space padded), CH2 at 75 %
        // The spaces in this field are dropped on the tile, which shows CH1: 5%.
        c4.fields.put(48, "  5");
        c4.fields.put(51, "075");
        saveDevice(c4, "C4Air", "");
        accepted();
        ActivityController<MainActivity> main = mainScreen();
        until(() -> "CH1: 5%".equals(tileText(main.get(), 0, R.id.ch1_t_v)) && "CH2: 75%".equals(tileText(main.get(), 0, R.id.ch2_t_v)));
        // Stopped here, since close() stops only k4 and pb40.
        c4.stop();
    }

    @Test
    public void tilesShowTheAdvertsGoOfflineAndTheDrawerSwitchesAct() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        StandInDevice c4 = new StandInDevice("C0:FF:EE:00:00:03", "01070000", "C4Air", "C4 3").start();
        c4.workState = "C";                                                    // charging, CH1 at 50 %, CH2 at 75 %
        c4.fields.put(48, "050");
        c4.fields.put(51, "075");
        pb40.workState = "D";                                                  // a power bank's own layout: its charge at 49
        pb40.fields.put(49, "080");
        saveDevice(pb40, "PB40", "");
        saveDevice(k4, "K4", "");
        saveDevice(c4, "C4Air", "");
        accepted();
        ActivityController<MainActivity> main = mainScreen();
        // Tiles are newest first: C4 at row 0, K4 at row 1 and PB40 at row 2, whose single reading
        // shows without a channel label.
        until(() -> "CH2: 75%".equals(tileText(main.get(), 0, R.id.ch2_t_v)) && "80%".equals(tileText(main.get(), 2, R.id.ch1_t_v))
                && "Charging".equals(tileText(main.get(), 0, R.id.online_v_t)) && "CH1: 50%".equals(tileText(main.get(), 0, R.id.ch1_t_v))
                && "Standby".equals(tileText(main.get(), 1, R.id.online_v_t)) && "Working".equals(tileText(main.get(), 2, R.id.online_v_t)));

        k4.stop();                                                             // unseen for a check's 10 s
        until(() -> "Offline".equals(tileText(main.get(), 1, R.id.online_v_t)));

        assertFalse(main.get().findViewById(R.id.bottom_nav).isShown());        // the shared layout's bar is the Kotlin app's
        main.get().findViewById(R.id.drawer_layout_image_view).performClick();
        View drawer = ((NavigationView) main.get().findViewById(R.id.navigation_view)).getHeaderView(0);
        ViewGroup offlineRow = (ViewGroup) drawer.findViewById(R.id.offline_switch).getParent();
        // The label beside the offline switch is the second child of its row.
        assertEquals(main.get().getString(R.string.show_offline), ((TextView) offlineRow.getChildAt(1)).getText().toString());
        drawer.findViewById(R.id.beep_switch).performClick();
        drawer.findViewById(R.id.shock_switch).performClick();
        SharedPreferences set = main.get().getSharedPreferences("Set", Context.MODE_PRIVATE);
        // The defaults of true make false mean each switch wrote its value.
        assertFalse(set.getBoolean("beepBool", true));
        assertFalse(set.getBoolean("shockBool", true));
        drawer.findViewById(R.id.offline_switch).performClick();               // offline devices no more shown
        RecyclerView grid = main.get().findViewById(R.id.recycler_view);
        // With offline devices hidden, K4's tile goes and two remain.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("C4 3", tileText(main.get(), 0, R.id.name_t_v));
        assertEquals("PB40 2", tileText(main.get(), 1, R.id.name_t_v));
        drawer.findViewById(R.id.sort_switch).performClick();                  // by model, not newest first
        assertEquals("PB40 2", tileText(main.get(), 0, R.id.name_t_v));
        assertEquals("C4 3", tileText(main.get(), 1, R.id.name_t_v));
        // Both switches persist: offlineBool false, sortNameBool true.
        assertFalse(set.getBoolean("offlineBool", true));
        assertTrue(set.getBoolean("sortNameBool", false));
    }
}
