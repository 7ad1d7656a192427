package com.belbefen.isdlink.charger;

import static com.belbefen.isdlink.charger.ChargerScreens.idle;
import static com.belbefen.isdlink.charger.ChargerScreens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.charger.c4air.C4AirActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.StandInDevice;
import host.models.Charger;

@RunWith(RobolectricTestRunner.class)
public class C4AirScreenTest {

    @After
    public void closeTheScreen() {
        ChargerScreens.close();
    }

    @Test
    public void showsTheChannelsAndSwitchesTheBeepOff() {
        StandInDevice device = ChargerScreens.device("01070000", "C4 Air");
        Charger c4 = (Charger) device.handler;
        C4AirActivity screen = ChargerScreens.open("01070000", C4AirActivity.class);
        assertTrue(texts(screen).toString(), texts(screen).contains("3.8V / 2.0A / 2mΩ"));
        assertTrue(texts(screen).contains("15.0V / 22.5W"));

        screen.findViewById(R.id.beep).performClick();
        idle(2);
        assertFalse(c4.beep);
    }
}
