/*
 * Tests MainActivity against StandInDevice adverts and, where needed, StandInServer's catalogue.
 * The tests cover permissions, the privacy notice, adding a device from the scan panel, the
 * long-press menu's pin, upgrade, rename and remove entries, offline handling, and the drawer and
 * bottom toggles. Rows are written straight to LitePal with store, and then a screen is opened
 * with open, main or mainWithCatalogue. Each screen keeps its controller in screens, so the
 * after-method can destroy it and stop the server. Time moves only through the main looper, by
 * idle and by the real-time poll in mainWithCatalogue, so device timeouts are counted in app
 * seconds.
 */
package co.belbefen.isdlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.belbefen.isdlink.database.BleDeviceDB;
import co.belbefen.isdlink.device.DeviceActivity;
import co.belbefen.isdlink.main.MainActivity;
import co.belbefen.isdlink.net.VersionManager;
import co.belbefen.isdlink.util.PreferenceManager;

import com.google.android.material.navigation.NavigationView;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Fresh devices for each test, since tests change their handler, names and running state.
     */
    private StandInDevice k4, pb40;
    private final List<ActivityController<MainActivity>> screens = new ArrayList<>();

    @Before
    public void devices() {
        k4 = new StandInDevice("C0:FF:EE:00:00:01", "01010000", "K4", "Bench K4");
        pb40 = new StandInDevice("C0:FF:EE:00:00:02", "010a0000", "PB40", "Pocket");
    }

    @After
    public void closeScreens() throws Exception {
        for (ActivityController<MainActivity> screen : screens) screen.pause().stop().destroy();
        StandInServer.stop();
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    }

    private static void idle(double seconds) {
        // Moves the main looper clock by the given seconds and runs what falls due; for example,
        // 0.5 gives 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    private static void store(StandInDevice device) {
        BleDeviceDB row = new BleDeviceDB();
        row.setDeviceMAC(device.address);
        row.setDeviceUUID("00112233445566778899aabbccddeeff");
        row.setDeviceModelID(device.modelId);
        row.setDeviceName(device.deviceName);
        row.setUserName(device.userName);
        row.save();
    }

    /** The main screen after the user agreed to the privacy notice, with Bluetooth granted. */
    private MainActivity main() {
        new PreferenceManager(RuntimeEnvironment.getApplication()).setPrivacy(0);
        grant();
        return open();
    }

    /** The main screen once the app has its catalogue from the stand-in server and the icon download has ended. */
    private MainActivity mainWithCatalogue() throws Exception {
        StandInServer.start();
        MainActivity main = main();
        // Polls for up to 10 s of real time, running due looper work between 50 ms sleeps, until
        // the catalogue is cached and no dialog holding loading_view is showing.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean downloading = false;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) downloading |= dialog.isShowing() && dialog.findViewById(R.id.loading_view) != null;
            if (new VersionManager(main).getCachedDevices() != null && !downloading) return main;
        }
        throw new AssertionError("the catalogue did not arrive");
    }

    private MainActivity open() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(screen);
        // One second of app time passes before the screen is handed over.
        idle(1);
        return screen.get();
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out at 1080 by 1920, so view holders exist for the positions on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void menu(MainActivity main, int position, int action) {
        // A long click opens the row's menu dialog, and action is the id of the entry to tap in
        // it.
        row(main.findViewById(R.id.recycler_view), position).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        idle(0.5);
    }

    @Test
    public void scanStartsOnceBluetoothPermissionsAreGranted() {
        // Android 12 (API 31), where the Bluetooth permissions start; the runtime stays on sdk 35 (Arm and x86).
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 31);
        MainActivity main = open();
        // Without granted permissions, the screen asks for both and registers no scan callback.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT), Arrays.asList(asked));
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());

        grant();
        // Reports the grant as the system would, with request code 1001 and both results 0,
        // meaning granted. After that, exactly one scan starts.
        main.onRequestPermissionsResult(1001, asked, new int[]{0, 0});
        assertEquals(1, shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().size());
    }

    @Test
    public void exitOnThePrivacyNoticeClosesTheAppAndAsksAgainNextTime() {
        // There is no setPrivacy here, so the privacy notice is the latest dialog.
        MainActivity main = open();
        ShadowDialog.getLatestDialog().findViewById(R.id.left_text_view).performClick();
        assertTrue(main.isFinishing());
        // The left button finishes the activity, and the privacy preference then reads -5.
        assertEquals(-5, new PreferenceManager(main).isPrivacy());
    }

    @Test
    public void addPanelListsNewCatalogueDevicesAndBindingPutsTheTappedOneOnlineInTheGrid() throws Exception {
        k4.start();
        pb40.start();
        new StandInDevice("C0:FF:EE:00:00:03", "7f7f0000", "X9", "Unknown").start();
        store(pb40);
        MainActivity main = mainWithCatalogue();

        main.findViewById(R.id.btn_add_device).performClick();
        idle(3);
        RecyclerView panel = main.findViewById(R.id.rv_scan_devices);
        // Only K4 is offered: PB40 is already stored, and X9 is left out.
        assertEquals(1, panel.getAdapter().getItemCount());
        View k4Row = row(panel, 0);
        assertEquals("K4", text(k4Row, R.id.scan_device_name));
        assertEquals("Bench K4", text(k4Row, R.id.scan_user_name));

        k4Row.performClick();
        Dialog countdown = ShadowDialog.getLatestDialog();
        // Binding shows a countdown that starts at 30s; within 5 s of app time the binding ends
        // and the countdown closes.
        assertEquals("30s", text(countdown.getWindow().getDecorView(), R.id.time_text_view));
        idle(5);
        assertFalse(countdown.isShowing());

        List<BleDeviceDB> rows = LitePal.findAll(BleDeviceDB.class);
        assertEquals(2, rows.size());
        // The new row is saved after PB40's and takes the UUID the device was bound with and
        // appSupport "0".
        assertEquals(k4.address, rows.get(1).getDeviceMAC());
        assertEquals(k4.boundUuid, rows.get(1).getDeviceUUID());
        assertEquals("0", rows.get(1).getAppSupport());
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The grid lists the newest row first, and the bound device shows as on standby.
        View added = row(grid, 0);
        assertEquals("Bench K4", text(added, R.id.name_t_v));
        assertEquals(main.getString(R.string.standby), text(added, R.id.online_v_t));
    }

    @Test
    public void aCatalogueDeviceTheAppDoesNotSupportGetsTheNotSupportedDialog() throws Exception {
        StandInDevice power = new StandInDevice("C0:FF:EE:00:00:04", "01080000", "Power 200", "Shelf").start();
        MainActivity main = mainWithCatalogue();
        main.findViewById(R.id.btn_add_device).performClick();
        idle(3);
        row(main.findViewById(R.id.rv_scan_devices), 0).performClick();

        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.title_text_view);
        // Instead of binding, a dialog shows device_noSupport, formatted with the name given.
        assertEquals(main.getString(R.string.device_noSupport, "Polying"), message.getText().toString());
        idle(5);
        // Five seconds later, nothing was bound or stored.
        assertNull(power.boundUuid);
        assertTrue(LitePal.findAll(BleDeviceDB.class).isEmpty());
    }

    @Test
    public void pinToTopPutsADeviceFirstAndUpgradeShowsTheNotice() {
        store(k4);
        store(pb40);
        k4.start();
        pb40.start();
        MainActivity main = main();
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // Before pinning, PB40, which was stored last, comes first.
        assertEquals("Pocket", text(row(grid, 0), R.id.name_t_v));

        menu(main, 1, R.id.top_l);
        assertEquals("Bench K4", text(row(grid, 0), R.id.name_t_v));
        assertEquals("Pocket", text(row(grid, 1), R.id.name_t_v));
        List<BleDeviceDB> rows = LitePal.findAll(BleDeviceDB.class);
        // Pinning moves K4's row to the end of the table, which the grid shows first.
        assertEquals(k4.address, rows.get(rows.size() - 1).getDeviceMAC());

        menu(main, 0, R.id.upgrade_l);
        // Here the upgrade entry only shows the noSupport toast.
        assertTrue(ShadowToast.showedToast(main.getString(R.string.noSupport)));
    }

    @Test
    public void aPinnedDeviceCanBeRemoved() {
        store(k4);
        store(pb40);
        k4.start();
        pb40.start();
        MainActivity main = main();
        menu(main, 1, R.id.top_l);
        // After pinning, K4 sits at position 0, so this removes K4.
        menu(main, 0, R.id.remove_l);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);

        List<BleDeviceDB> rows = LitePal.findAll(BleDeviceDB.class);
        assertEquals(1, rows.size());
        assertEquals(pb40.address, rows.get(0).getDeviceMAC());
    }

    @Test
    public void renameGoesOverBluetoothAndTheGridShowsTheNewName() {
        store(k4);
        k4.start();
        MainActivity main = main();
        menu(main, 0, R.id.rename_l);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edit);
        // The edit box starts with the stored user name.
        assertEquals("Bench K4", name.getText().toString());
        name.setText("Garage");
        dialog.findViewById(R.id.right_text_view).performClick();
        // Six seconds of app time for the rename to go to the device and back.
        idle(6);

        assertTrue(ShadowToast.showedToast(main.getString(R.string.rename_successful)));
        assertEquals("Garage", LitePal.findAll(BleDeviceDB.class).get(0).getUserName());
        idle(2);
        // It takes two more seconds before the grid shows the new name.
        assertEquals("Garage", text(row(main.findViewById(R.id.recycler_view), 0), R.id.name_t_v));
    }

    @Test
    public void renameReportsARefusalATimeoutAndAnOfflineDevice() {
        store(k4);
        k4.handler = (device, characteristic, frame) ->
                frame.length > 1 && (frame[1] & 0xFF) == 0xC0 ? new byte[]{0x31, (byte) 0xC1, 0x01} : null;
        k4.start();
        // Offline devices stay in the grid, so the last step can still open K4's menu after K4
        // stops.
        new PreferenceManager(RuntimeEnvironment.getApplication()).setHideOffline(false);
        MainActivity main = main();
        rename(main, "Garage");
        idle(6);
        assertTrue(ShadowToast.showedToast(main.getString(R.string.rename_failed)));
        // The refusal leaves the device's user name as it was.
        assertEquals("Bench K4", k4.userName);

        rename(main, "Garage");
        Dialog renaming = ShadowDialog.getLatestDialog();
        // The device stops right after the request, so no answer comes.
        k4.stop();
        idle(15);
        // The rename dialog is still waiting at 15 s of app time, and by 17 s it has closed with
        // the timeout toast.
        assertTrue(renaming.isShowing());
        idle(2);
        assertFalse(renaming.isShowing());
        assertTrue(ShadowToast.showedToast(main.getString(R.string.rename_timeout)));

        menu(main, 0, R.id.rename_l);
        // With K4 offline, the rename entry only shows the unavailable toast.
        assertTrue(ShadowToast.showedToast(main.getString(R.string.unavailable)));
    }

    private void rename(MainActivity main, String name) {
        menu(main, 0, R.id.rename_l);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText(name);
        dialog.findViewById(R.id.right_text_view).performClick();
    }

    @Test
    public void removeAsksForConfirmationThenDropsTheDevice() {
        store(k4);
        k4.start();
        MainActivity main = main();
        menu(main, 0, R.id.remove_l);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation names the device by its device name, K4, not by its user name.
        assertEquals(main.getString(R.string.confirm_delete_device, "K4"), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);

        assertTrue(LitePal.findAll(BleDeviceDB.class).isEmpty());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // With no device left, the grid is empty and the hint shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.hint).getVisibility());
    }

    @Test
    public void aDeviceThatStopsAdvertisingTurnsOfflineAndHideOfflineDecidesIfItShows() {
        store(k4);
        k4.start();
        MainActivity main = main();
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        TextView hideText = main.findViewById(R.id.tv_hide_offline_text);
        assertEquals(main.getString(R.string.hide_offline), hideText.getText().toString());
        assertEquals(main.getString(R.string.standby), text(row(grid, 0), R.id.online_v_t));

        k4.stop();
        // Sixteen seconds pass without adverts; since offline devices are hidden here, K4 leaves
        // the grid.
        idle(16);
        assertEquals(0, grid.getAdapter().getItemCount());

        // The toggle flips the stored setting and its label, and K4 comes back marked offline.
        main.findViewById(R.id.btn_hide_offline).performClick();
        assertEquals(main.getString(R.string.show_offline), hideText.getText().toString());
        assertFalse(new PreferenceManager(main).isHideOffline());
        assertEquals(main.getString(R.string.offline), text(row(grid, 0), R.id.online_v_t));

        k4.start();
        // Once adverts resume, six seconds bring K4 back to standby.
        idle(6);
        assertEquals(main.getString(R.string.standby), text(row(grid, 0), R.id.online_v_t));
    }

    @Test
    public void closingTheAddPanelWithoutACatalogueHandsTheBroadcastsBackToTheGrid() {
        store(k4);
        k4.start();
        MainActivity main = main();
        main.findViewById(R.id.btn_add_device).performClick();
        // Opens the add panel without a catalogue, since StandInServer was not started, and then
        // closes it with Back.
        idle(2);
        main.onBackPressed();
        // Sixteen seconds are enough to turn a silent device offline, as the test above shows.
        // Standby here therefore means the grid got the adverts again after the panel closed.
        idle(16);
        assertEquals(main.getString(R.string.standby), text(row(main.findViewById(R.id.recycler_view), 0), R.id.online_v_t));
    }

    @Test
    public void bottomTogglesAndDrawerSwitchesPersistAndAct() {
        store(k4);
        store(pb40);
        k4.start();
        pb40.start();
        MainActivity main = main();
        PreferenceManager preferences = new PreferenceManager(main);
        View drawer = ((NavigationView) main.findViewById(R.id.navigation_view)).getHeaderView(0);
        RecyclerView grid = main.findViewById(R.id.recycler_view);

        main.findViewById(R.id.btn_notification).performClick();
        // The bottom sound button turns beep off, and its label and the drawer switch follow.
        assertFalse(preferences.isBeepEnabled());
        assertEquals(main.getString(R.string.beep) + ":" + main.getString(R.string.off), text(main.getWindow().getDecorView(), R.id.tv_sound_text));
        assertFalse(((Switch) drawer.findViewById(R.id.beep_switch)).isChecked());

        // In the default order, PB40, stored last, comes first; the sort switch then puts K4
        // first.
        assertEquals("Pocket", text(row(grid, 0), R.id.name_t_v));
        ((Switch) drawer.findViewById(R.id.sort_switch)).setChecked(true);
        assertEquals("Bench K4", text(row(grid, 0), R.id.name_t_v));

        ((Switch) drawer.findViewById(R.id.offline_switch)).setChecked(false);
        // Turning the offline switch off changes the bottom label to show_offline.
        assertEquals(main.getString(R.string.show_offline), text(main.getWindow().getDecorView(), R.id.tv_hide_offline_text));

        ((Switch) drawer.findViewById(R.id.shock_switch)).setChecked(false);
        main.findViewById(R.id.btn_add_device).performClick();
        // With the vibration switch off, tapping add leaves no vibration pattern.
        assertNull(shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());

        // A second main screen reads all four switches back from the stored preferences.
        View reopened = ((NavigationView) open().findViewById(R.id.navigation_view)).getHeaderView(0);
        assertFalse(((Switch) reopened.findViewById(R.id.beep_switch)).isChecked());
        assertTrue(((Switch) reopened.findViewById(R.id.sort_switch)).isChecked());
        assertFalse(((Switch) reopened.findViewById(R.id.offline_switch)).isChecked());
        assertFalse(((Switch) reopened.findViewById(R.id.shock_switch)).isChecked());
    }

    @Test
    public void tappingAnOnlineSupportedDeviceOpensItsPage() throws Exception {
        StandInDevice power = new StandInDevice("C0:FF:EE:00:00:04", "01080000", "Power 200", "Shelf");
        store(k4);
        store(power);
        k4.start();
        power.start();
        MainActivity main = mainWithCatalogue();
        RecyclerView grid = main.findViewById(R.id.recycler_view);

        // K4, stored first, is row 1. Since it is online and supported, tapping it starts
        // DeviceActivity with the stored row and the advert packet as extras.
        row(grid, 1).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(k4.address, ((BleDeviceDB) page.getSerializableExtra("extra_ble_device_db")).getDeviceMAC());
        assertNotNull(page.getSerializableExtra("extra_broadcast_packet"));

        // The Power 200 row starts nothing and shows the not-supported dialog instead.
        row(grid, 0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.title_text_view);
        assertEquals(main.getString(R.string.device_noSupport, "Polying"), message.getText().toString());
    }
}
