package com.belbefen.isdlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.device.util.BaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import host.CurrentDevice;
import host.RealTime;
import host.StandInDevice;
import host.StandInServer;

import co.belbefen.isdlink.main.MyApplication;

/** Each power bank screen, opened as the old main screen opens it, with a stand-in power bank of its model. */
// Its own sandbox (another instrumentation): the older tree's Bluetooth singletons start fresh, whatever screens
// earlier test classes left running.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "host.models")
public class PowerBankScreensTest {
    private static final String MAC = "C0:FF:EE:00:14:01";
    private StandInDevice device;
    private ActivityController<? extends Activity> controller;
    private Activity screen;
    /** The firmware version the main screen stored for the device (null: none yet). */
    private String version;

    @After
    public void tearDown() throws Exception {
        // Leaving the screen stops its polling threads, so none of them talks to the next test's device; what the
        // screen scheduled still runs (the PB70W clears the request queue 4 s after the version reply), so that
        // is awaited too, lest it wipe the next screen's requests.
        if (controller != null) {
            ExecutorService pool = ((BaseActivity) screen).mScheduledThreadPool;
            controller.pause().stop().destroy();
            pool.awaitTermination(10, TimeUnit.SECONDS);
        }
        controller = null;
        if (device != null) device.stop();
        StandInServer.stop();
    }

    /** Opens the screen the old main screen picks for this model and lets its BLE loop run. */
    private Activity open(String modelId, String oem, String model) throws Exception {
        return open(modelId, oem, model, R.id.percent);
    }

    /** The same, waiting for the charge to show in the view percent. */
    private Activity open(String modelId, String oem, String model, int percent) throws Exception {
        StandInServer.start();
        Class<?> type = CurrentDevice.set(modelId, oem, MAC);
        device = new StandInDevice(MAC, modelId, model, "");
        device.oem = oem;
        if (version != null) {
            ((MyApplication) RuntimeEnvironment.getApplication()).getCurrentDeviceInfo().setVersion(version);
            String[] parts = version.split("\\.");
            for (int i = 0; i < 4; i++) device.versions[i] = Integer.parseInt(parts[i]);
        }
        device.start();
        controller = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup();
        screen = controller.get();
        until(() -> text(percent).contains("80"));
        return screen;
    }

    /** Lets time pass: the app's clock follows real time, as the screen's BLE thread does. */
    private static void pass(double seconds) {
        RealTime.pass(seconds);
    }

    /** Lets time pass until the screen or the device shows what is awaited, 15 s at most (a busy machine is slow). */
    private static void until(BooleanSupplier awaited) {
        RealTime.until(awaited, 15);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private CompoundButton button(int id) {
        return screen.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private int setting(int index) {
        return ((int[]) device.state.get("settings"))[index];
    }

    /** The device holds today (from the web server's Date header) as its activation date and the screen shows it. */
    private void assertActivatedToday(int id) {
        LocalDate day = LocalDate.now();
        int date = ((day.getYear() - 2022) << 9) | (day.getMonthValue() << 5) | day.getDayOfMonth();
        until(() -> Integer.valueOf(date).equals(device.state.get("date")) && text(id).contains(String.valueOf(day.getYear())));
        assertEquals(date, device.state.get("date"));
        assertTrue(text(id), text(id).matches(".*" + day.getYear() + " ?/ ?0?" + day.getMonthValue() + " ?/ ?0?" + day.getDayOfMonth()));
    }

    /** A tap on the locate button has the device search (the seconds sent) while the screen shows it; a second tap stops both. */
    private void assertLocates(View button, BooleanSupplier shown) {
        // Frames come as the clock passes (by default Robolectric runs an animation to its end at once).
        ShadowChoreographer.setPaused(true);
        tap(button);
        until(() -> device.state.get("locating").equals(15) && shown.getAsBoolean());
        assertEquals(15, device.state.get("locating"));
        assertTrue(shown.getAsBoolean());
        tap(button);
        until(() -> device.state.get("locating").equals(0) && !shown.getAsBoolean());
        assertEquals(0, device.state.get("locating"));
        assertFalse(shown.getAsBoolean());
    }

    /** Picks the wheel position of the setting dialog the tap on the row opened and confirms it. */
    private void pick(View row, int position) {
        tap(row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelPicker) dialog.findViewById(R.id.value)).setSelectedItemPosition(position);
        dialog.findViewById(R.id.confirm_button).performClick();
    }

    /**
     * Taps as a user does once the screen's earlier requests are answered: the screens keep one queue of requests
     * that each answer clears (the activation date a screen writes by itself too), so a tap while one is pending is lost.
     */
    private void tap(View view) {
        awaitAnswers();
        view.performClick();
    }

    /** Also once nothing the screen scheduled once is pending (the PB70W clears the queue 4 s after the version reply). */
    private void awaitAnswers() {
        ScheduledThreadPoolExecutor pool = (ScheduledThreadPoolExecutor) ((BaseActivity) screen).mScheduledThreadPool;
        until(() -> BleMessage.getInstance().mPackCmdUserList.isEmpty() && (!screen.getClass().getName().contains(".pb.") || !device.state.get("date").equals(0))
                && pool.getQueue().stream().allMatch(task -> ((RunnableScheduledFuture<?>) task).isPeriodic()));
    }

    private static View parent(View view, int levels) {
        return levels == 0 ? view : parent((View) view.getParent(), levels - 1);
    }

    @Test
    public void pb10dwShowsItsStatusAndItsSwitchesActAndItsActivationDateComesFromTheWeb() throws Exception {
        open("010b0000", "0000", "PB10DW", R.id.chargingElectricity);
        assertEquals("80%", text(R.id.chargingElectricity));
        tap(button(R.id.beepSwitch));
        until(() -> setting(1) == 1);
        assertEquals(1, setting(1));
        assertActivatedToday(R.id.pb10dwActivationDate);
        // Six taps within a second on the charging icon show the debug lines, filled from the status (battery 80 %).
        View icon = screen.findViewById(R.id.chargingItemIcon);
        for (int i = 0; i < 5; i++) icon.performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.pb10dw_debug_info_2).getVisibility());
        icon.performClick();
        until(() -> text(R.id.pb10dw_debug_info_2).contains("/80%/"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pb10dw_debug_info_2).getVisibility());
        assertTrue(text(R.id.pb10dw_debug_info_2), text(R.id.pb10dw_debug_info_2).contains("/80%/"));
        // A setting the device rejects is undone on screen.
        device.state.put("reject", true);
        tap(button(R.id.beepSwitch));
        pass(2);
        until(() -> button(R.id.beepSwitch).isChecked());
        assertTrue(button(R.id.beepSwitch).isChecked());
        assertEquals(1, setting(1));
        assertLocates(screen.findViewById(R.id.pb10dwPosition), () -> screen.findViewById(R.id.pb10dw_progressSearch).getVisibility() == View.VISIBLE);
        // The PB25DW on the same screen: a module newer than 1.0.1.69 has comfort mode, sent with the five switches.
        tearDown();
        version = "1.0.2.0";
        open("01120000", "0000", "PB25DW", R.id.chargingElectricity);
        CompoundButton comfort = button(R.id.comfortModeSwitch);
        until(() -> screen.findViewById(R.id.comfort_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.comfort_layout).getVisibility());
        tap(button(R.id.beepSwitch));
        until(() -> setting(1) == 1);
        tap(comfort);
        until(() -> setting(5) == 1);
        assertEquals(1, setting(5));
        assertEquals(1, setting(1));
        assertTrue(comfort.isChecked());
    }

    @Test
    public void pb20wShowsItsStatusAndItsSwitchesAct() throws Exception {
        open("01120020", "0000", "PB20W");
        assertTrue(text(R.id.percent), text(R.id.percent).contains("80"));
        // Set replies empty the screen's whole queue of settings: a click before the date is written would drop it.
        assertActivatedToday(R.id.dateTV);
        until(() -> button(R.id.beepSwitch).isChecked());
        assertTrue(button(R.id.beepSwitch).isChecked());
        tap(button(R.id.beepSwitch));
        until(() -> setting(1) == 0);
        assertEquals(0, setting(1));
        // Locate: the pad's label says it is searching.
        String locating = screen.getString(R.string.locationing);
        until(() -> text(R.id.statusLeft).equals(screen.getString(R.string.location)));
        assertLocates(screen.findViewById(R.id.cableLeft), () -> text(R.id.statusLeft).equals(locating));
        // The shake sensitivity wheel (the device starts at "higher"), then a rejected pick is undone on screen.
        TextView sensitivity = screen.findViewById(R.id.shake_sensitivity_limit);
        String low = screen.getString(R.string.inferior);
        until(() -> sensitivity.getText().toString().equals(screen.getString(R.string.higher)));
        pick(parent(sensitivity, 3), 0);
        until(() -> setting(6) == 0);
        assertEquals(0, setting(6));
        assertEquals(low, sensitivity.getText().toString());
        device.state.put("reject", true);
        pick(parent(sensitivity, 3), 1);
        until(() -> sensitivity.getText().toString().equals(low));
        assertEquals(low, sensitivity.getText().toString());
        assertEquals(0, setting(6));
    }

    @Test
    public void pb40ShowsItsStatusAndItsSwitchesAct() throws Exception {
        open("010a0000", "0000", "PB40");
        assertEquals("80%", text(R.id.percent));
        until(() -> button(R.id.beepSwitch).isChecked());
        assertTrue(button(R.id.beepSwitch).isChecked());
        assertActivatedToday(R.id.dateTV);
        tap(button(R.id.lightningSwitch));
        until(() -> setting(3) == 1);
        assertEquals(1, setting(3));
        // The phone is unplugged: the locate button shows, and its ring turns while the device searches.
        device.state.put("port", 0);
        View find = screen.findViewById(R.id.imageSearch);
        until(() -> find.getVisibility() == View.VISIBLE);
        assertLocates(find, () -> screen.findViewById(R.id.progressSearch).getVisibility() == View.VISIBLE);
        // A device whose stored firmware is newer than 1.4.1.46 has comfort mode, sent with the other switches.
        tearDown();
        version = "1.5.0.0";
        open("010a0000", "0000", "PB40");
        CompoundButton comfort = button(R.id.comfortModeSwitch);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.comfort_layout).getVisibility());
        until(() -> button(R.id.beepSwitch).isChecked());
        tap(comfort);
        until(() -> setting(4) == 1);
        assertEquals(1, setting(4));
        assertEquals(1, setting(1));
        device.state.put("reject", true);
        tap(comfort);
        until(comfort::isChecked);
        assertTrue(comfort.isChecked());
        assertEquals(1, setting(4));
    }

    @Test
    public void pb50dwShowsItsStatusAndSettings() throws Exception {
        open("010c0000", "0000", "PB50DW");
        assertTrue(text(R.id.percent), text(R.id.percent).contains("80"));
        until(() -> button(R.id.beepSwitch).isChecked());
        assertTrue(button(R.id.beepSwitch).isChecked());
        tap(button(R.id.lampSwitch));
        until(() -> setting(3) == 1);
        assertEquals(1, setting(3));
        assertLocates(screen.findViewById(R.id.imageSearch), () -> screen.findViewById(R.id.progressSearch).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pb70wShowsItsStatusAndSettings() throws Exception {
        open("01100000", "0000", "PB70W");
        assertTrue(text(R.id.percent), text(R.id.percent).contains("80"));
        until(() -> button(R.id.beepSwitch).isChecked());
        assertTrue(button(R.id.beepSwitch).isChecked());
        assertActivatedToday(R.id.dateTV);
        // The screen empties its queue of settings 4 s after asking for the versions: a tap before that is lost.
        pass(4.5);
        tap(button(R.id.lampSwitch));
        until(() -> setting(3) == 1);
        assertEquals(1, setting(3));
        // Manual power distribution shows the C1/C2 slider; a drag to 60 % of it gives C1 85 W and C2 the rest of 130 W.
        View manualSet = screen.findViewById(R.id.manual_allocation_set);
        View drag = screen.findViewById(R.id.drag_progress);
        tap(parent(screen.findViewById(R.id.manual_power_distribution), 1));
        until(() -> setting(10) == 1 && manualSet.isShown() && drag.getWidth() > 0);
        assertEquals(1, setting(10));
        assertTrue(manualSet.isShown());
        awaitAnswers();
        drag.draw(new Canvas(Bitmap.createBitmap(drag.getWidth(), drag.getHeight(), Bitmap.Config.ARGB_8888)));   // shown, as a user sees it
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            drag.dispatchTouchEvent(MotionEvent.obtain(now, now, action, drag.getWidth() * 0.6f, drag.getHeight() / 2f, 0));
        }
        until(() -> setting(5) == 85 && setting(6) == 45);
        assertEquals(85, setting(5));
        assertEquals(45, setting(6));
        assertEquals("85W", ((TextView) ((ViewGroup) screen.findViewById(R.id.c1_limit_value)).getChildAt(1)).getText().toString());
        assertEquals("45W", ((TextView) ((ViewGroup) screen.findViewById(R.id.c2_limit_value)).getChildAt(1)).getText().toString());
        // Back to average distribution: the slider goes.
        tap(parent(screen.findViewById(R.id.average_distribution_status), 1));
        until(() -> setting(10) == 0 && !manualSet.isShown());
        assertEquals(0, setting(10));
        assertFalse(manualSet.isShown());
        assertEquals(85, setting(5));
        assertLocates(screen.findViewById(R.id.imageSearch), () -> screen.findViewById(R.id.progressSearch).getVisibility() == View.VISIBLE);
    }

    @Test
    public void testScreensShowTheirStatusAndTheirOptionsAct() throws Exception {
        String[][] screens = {{"01120000", "PB25DW"}, {"010a0000", "PB40"}};
        for (String[] model : screens) {
            open(model[0], "0010", model[1]);
            assertTrue(text(R.id.percent), text(R.id.percent).contains("80"));
            int sound = setting(1);
            tap(screen.findViewById(R.id.operationSound));
            until(() -> setting(1) == 1 - sound);
            assertEquals(model[1], 1 - sound, setting(1));
            tearDown();
        }
    }
}
