package com.belbefen.isdlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import host.CurrentDevice;
import host.StandInDevice;
import host.StandInServer;

/** Each power bank screen, opened as the old main screen opens it, with a stand-in power bank of its model. */
@RunWith(RobolectricTestRunner.class)
public class PowerBankScreensTest {
    private static final String MAC = "C0:FF:EE:00:00:01";
    private StandInDevice device;
    private Activity screen;

    @After
    public void tearDown() throws Exception {
        if (screen != null) screen.finish();
        if (device != null) device.stop();
        StandInServer.stop();
    }

    /** Opens the screen the old main screen picks for this model and lets its BLE loop run. */
    private Activity open(String modelId, String oem, String model) throws Exception {
        StandInServer.start();
        Class<?> type = CurrentDevice.set(modelId, oem, MAC);
        device = new StandInDevice(MAC, modelId, model, "");
        device.oem = oem;
        device.start();
        screen = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
        pass(5);
        return screen;
    }

    /** Lets time pass: Robolectric's clock for the main thread, real time for the screen's BLE thread. */
    private static void pass(double seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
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

    /** Today as the screens show a device's activation date. */
    private static String today() {
        LocalDate day = LocalDate.now();
        return day.getYear() + " / " + day.getMonthValue() + " / " + day.getDayOfMonth();
    }

    @Test
    public void pb10dwShowsItsStatusAndItsSwitchesActAndItsActivationDateComesFromTheWeb() throws Exception {
        open("010b0000", "0000", "PB10DW");
        assertEquals("80%", text(R.id.chargingElectricity));
        button(R.id.beepSwitch).performClick();
        pass(2);
        assertEquals(1, setting(1));
        assertTrue(text(R.id.pb10dwActivationDate), text(R.id.pb10dwActivationDate).endsWith(today()));
        // A setting the device rejects is undone on screen.
        device.state.put("reject", true);
        button(R.id.beepSwitch).performClick();
        pass(2);
        assertTrue(button(R.id.beepSwitch).isChecked());
        assertEquals(1, setting(1));
    }
}
