package com.belbefen.isdlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import host.CurrentDevice;
import host.RealTime;
import host.StandInDevice;
import host.StandInServer;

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

    @After
    public void tearDown() throws Exception {
        // Leaving the screen stops its polling threads, so none of them talks to the next test's device.
        if (controller != null) controller.pause().stop().destroy();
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

    @Test
    public void pb10dwShowsItsStatusAndItsSwitchesActAndItsActivationDateComesFromTheWeb() throws Exception {
        open("010b0000", "0000", "PB10DW", R.id.chargingElectricity);
        assertEquals("80%", text(R.id.chargingElectricity));
        button(R.id.beepSwitch).performClick();
        until(() -> setting(1) == 1);
        assertEquals(1, setting(1));
        assertActivatedToday(R.id.pb10dwActivationDate);
        // A setting the device rejects is undone on screen.
        device.state.put("reject", true);
        button(R.id.beepSwitch).performClick();
        pass(2);
        until(() -> button(R.id.beepSwitch).isChecked());
        assertTrue(button(R.id.beepSwitch).isChecked());
        assertEquals(1, setting(1));
    }

    @Test
    public void pb20wShowsItsStatusAndItsSwitchesAct() throws Exception {
        open("01120020", "0000", "PB20W");
        assertTrue(text(R.id.percent), text(R.id.percent).contains("80"));
        // Set replies empty the screen's whole queue of settings: a click before the date is written would drop it.
        assertActivatedToday(R.id.dateTV);
        until(() -> button(R.id.beepSwitch).isChecked());
        assertTrue(button(R.id.beepSwitch).isChecked());
        button(R.id.beepSwitch).performClick();
        until(() -> setting(1) == 0);
        assertEquals(0, setting(1));
    }

    @Test
    public void pb40ShowsItsStatusAndItsSwitchesAct() throws Exception {
        open("010a0000", "0000", "PB40");
        assertEquals("80%", text(R.id.percent));
        until(() -> button(R.id.beepSwitch).isChecked());
        assertTrue(button(R.id.beepSwitch).isChecked());
        assertActivatedToday(R.id.dateTV);
        button(R.id.lightningSwitch).performClick();
        until(() -> setting(3) == 1);
        assertEquals(1, setting(3));
    }

    @Test
    public void pb50dwShowsItsStatusAndSettings() throws Exception {
        open("010c0000", "0000", "PB50DW");
        assertTrue(text(R.id.percent), text(R.id.percent).contains("80"));
        until(() -> button(R.id.beepSwitch).isChecked());
        assertTrue(button(R.id.beepSwitch).isChecked());
        button(R.id.lampSwitch).performClick();
        until(() -> setting(3) == 1);
        assertEquals(1, setting(3));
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
        button(R.id.lampSwitch).performClick();
        until(() -> setting(3) == 1);
        assertEquals(1, setting(3));
    }

    @Test
    public void testScreensShowTheirStatusAndTheirOptionsAct() throws Exception {
        String[][] screens = {{"01120000", "PB25DW"}, {"010a0000", "PB40"}};
        for (String[] model : screens) {
            open(model[0], "0010", model[1]);
            assertTrue(text(R.id.percent), text(R.id.percent).contains("80"));
            int sound = setting(1);
            screen.findViewById(R.id.operationSound).performClick();
            until(() -> setting(1) == 1 - sound);
            assertEquals(model[1], 1 - sound, setting(1));
            tearDown();
        }
    }
}
