package com.belbefen.isdlink.charger;

import static com.belbefen.isdlink.charger.ChargerScreens.idle;
import static com.belbefen.isdlink.charger.ChargerScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.charger.np2lp2.NP2LP2Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.StandInDevice;
import host.models.Charger;

@RunWith(RobolectricTestRunner.class)
public class NP2LP2ScreenTest {

    @After
    public void closeTheScreen() {
        ChargerScreens.close();
    }

    @Test
    public void showsTheSlotsStopsChargingAndKeepsTheBeepTheDeviceRefused() {
        StandInDevice device = ChargerScreens.device("01050000", "NP2 Air");
        Charger np2 = (Charger) device.handler;
        NP2LP2Activity screen = ChargerScreens.open("01050000", NP2LP2Activity.class);
        assertEquals("60", texts(screen).get(1));
        assertTrue(texts(screen).toString(), texts(screen).contains("25mΩ"));

        screen.findViewById(R.id.quickCh1Switch).performClick();
        idle(2);
        assertEquals(0, np2.channels[0].workState);

        // The charger's tone is fixed: switching it off fails and the switch shows it on again.
        np2.alarmToneSettable = false;
        CompoundButton beep = screen.findViewById(R.id.beepSwitch);
        assertTrue(beep.isChecked());
        beep.performClick();
        idle(2);
        assertTrue(np2.beep);
        assertTrue(beep.isChecked());
        // Then it may: the next tap switches it off.
        np2.alarmToneSettable = true;
        beep.performClick();
        idle(2);
        assertFalse(np2.beep);
        assertFalse(beep.isChecked());
    }
}
