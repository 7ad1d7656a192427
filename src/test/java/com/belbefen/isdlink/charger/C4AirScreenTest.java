/*
 * Checks the C4 Air screen against a StandInDevice whose Charger handler keeps the beep flag and
 * per-channel state. One test covers the readings of a channel and the input and the beep switch.
 * The other covers the channel settings list, whose submit starts the channel while cancel drops a
 * picked value. Each test opens the screen by model id 01070000, and closeTheScreen stops the
 * screen and the device.
 */
package com.belbefen.isdlink.charger;

import static com.belbefen.isdlink.charger.ChargerScreens.idle;
import static com.belbefen.isdlink.charger.ChargerScreens.texts;
import static com.belbefen.isdlink.charger.ChargerScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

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
        // The input line arrives with a later poll than the open's four idle seconds, so it is
        // awaited; the channel line is checked after it.
        until(() -> texts(screen).contains("15.0V / 22.5W"));   // the input's next poll
        assertTrue(texts(screen).toString(), texts(screen).contains("3.8V / 2.0A / 2mΩ"));
        assertTrue(texts(screen).toString(), texts(screen).contains("15.0V / 22.5W"));

        screen.findViewById(R.id.beep).performClick();
        // The tap is sent on the screen's threads, so the device's flag turns false only after a
        // wait.
        until(() -> !c4.beep);
        assertFalse(c4.beep);
    }

    @Test
    public void channelSettingsSubmitStartsTheChannelAndCancelKeepsIt() {
        StandInDevice device = ChargerScreens.device("01070000", "C4 Air");
        Charger c4 = (Charger) device.handler;
        C4AirActivity screen = ChargerScreens.open("01070000", C4AirActivity.class);

        // cogs2 opens the second channel's settings, which is why channels[1] is checked.
        screen.findViewById(R.id.cogs2).performClick();
        ListView rows = screen.findViewById(R.id.listview);
        assertTrue(texts(rows).toString(), texts(rows).contains("4.20 LiIon"));
        // Row 1 is the current row; the picked 1.5A shows in the list before anything is sent.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        ChargerScreens.pick("1.5A");
        assertTrue(texts(rows).toString(), texts(rows).contains("1.5A"));
        ((ViewGroup) screen.findViewById(R.id.close)).getChildAt(2).performClick();
        // The device reports state 7 and stores the current in mA, so 1.5A becomes 1500.
        until(() -> c4.channels[1].workState == 7);
        assertEquals(7, c4.channels[1].workState);
        assertEquals(1500, c4.channels[1].current);

        screen.findViewById(R.id.cogs2).performClick();
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        ChargerScreens.pick("0.5A");
        screen.findViewById(R.id.cancel).performClick();
        // Two idle seconds give any send time to arrive, so an unchanged 1500 shows cancel sent
        // nothing.
        idle(2);
        assertEquals(1500, c4.channels[1].current);
    }
}
