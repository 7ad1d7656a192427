/*
 * Checks the NP2 Air screen on model id 01050000. The first test covers its slot readings, the
 * firmware line, the quick stop of channel 1, and a beep switch that the Charger handler can be
 * made to refuse. The second test marks the NP2Air handler as in boot mode and expects a firmware
 * offer dialog. That test needs StandInServer running, and closeTheScreen stops the screen, the
 * device and then the server.
 */
package com.belbefen.isdlink.charger;

import static com.belbefen.isdlink.charger.ChargerScreens.texts;
import static com.belbefen.isdlink.charger.ChargerScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CompoundButton;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.device.charger.np2lp2.NP2LP2Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.StandInDevice;
import host.StandInServer;
import host.models.Charger;
import host.models.NP2Air;

@RunWith(RobolectricTestRunner.class)
public class NP2LP2ScreenTest {

    @After
    public void closeTheScreen() throws Exception {
        ChargerScreens.close();
        StandInServer.stop();
    }

    @Test
    public void showsTheSlotsStopsChargingAndKeepsTheBeepTheDeviceRefused() {
        StandInDevice device = ChargerScreens.device("01050000", "NP2 Air");
        Charger np2 = (Charger) device.handler;
        NP2LP2Activity screen = ChargerScreens.open("01050000", NP2LP2Activity.class);
        // The second text in view order holds the value 60; it is shown straight after open's idle
        // time.
        assertEquals("60", texts(screen).get(1));
        assertTrue(texts(screen).toString(), texts(screen).contains("25mΩ"));
        String version = screen.getString(R.string.firmware_version) + "1.0.1.0";
        until(() -> texts(screen).contains(version));
        assertTrue(texts(screen).contains(version));

        // The quick switch stops the first channel, which the device shows as work state 0.
        screen.findViewById(R.id.quickCh1Switch).performClick();
        until(() -> np2.channels[0].workState == 0);
        assertEquals(0, np2.channels[0].workState);

        // The charger's tone is fixed: switching it off fails and the switch shows it on again.
        np2.alarmToneSettable = false;
        // The switch starts checked, because the device reports its tone as on.
        CompoundButton beep = screen.findViewById(R.id.beepSwitch);
        assertTrue(beep.isChecked());
        beep.performClick();
        // The click unchecks the switch at once; it turns checked again only when the device's
        // refusal comes back.
        until(beep::isChecked);
        assertTrue(np2.beep);
        assertTrue(beep.isChecked());
        // Then it may: the next tap switches it off.
        np2.alarmToneSettable = true;
        beep.performClick();
        // Both the device flag and the switch must turn off before the checks, as they change on
        // different threads.
        until(() -> !np2.beep && !beep.isChecked());
        assertFalse(np2.beep);
        assertFalse(beep.isChecked());
        // Its hardware info came: the screen did not take it for a charger in boot mode.
        assertFalse(BleMessage.getInstance().isBootModeBool());
    }

    @Test
    public void aChargerLeftInBootModeIsOfferedItsFirmwareAfterFiveSeconds() throws Exception {
        // Started before the screen opens, for the firmware offer.
        StandInServer.start();
        StandInDevice device = ChargerScreens.device("01050000", "NP2 Air");
        ((NP2Air) device.handler).inBoot = true;
        // The screen is expected to find the charger in boot mode, not to show its slots.
        ChargerScreens.open("01050000", NP2LP2Activity.class);
        // until allows up to 15 s, which covers the five seconds the offer waits.
        until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(BleMessage.getInstance().isBootModeBool());
        assertTrue(texts(offer.getWindow().getDecorView()).toString(), texts(offer.getWindow().getDecorView()).toString().contains("B: (0.0.0.0 -> 1.0.2.0)"));
    }
}
