package com.belbefen.isdlink.charger;

import static com.belbefen.isdlink.charger.ChargerScreens.idle;
import static com.belbefen.isdlink.charger.ChargerScreens.texts;
import static com.belbefen.isdlink.charger.ChargerScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.charger.a8air.A8AirActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import host.StandInDevice;
import host.models.Charger;

@RunWith(RobolectricTestRunner.class)
public class A8AirScreenTest {

    @After
    public void closeTheScreen() {
        ChargerScreens.close();
    }

    @Test
    public void showsTheSlotsAndConfirmedSettingsStartTheEighth() {
        StandInDevice device = ChargerScreens.device("010f00a8", "A8 Air");
        Charger a8 = (Charger) device.handler;
        // Channels are indexed from zero, so index 7 is slot 8, and 700 mA later shows on screen
        // as "0.7A".
        a8.channels[7].current = 700;
        A8AirActivity screen = ChargerScreens.open("010f00a8", A8AirActivity.class);
        until(() -> texts(screen).contains("15V / 22W"));
        assertTrue(texts(screen).toString(), texts(screen).contains("15V / 22W"));

        // Each click is followed by idle(1) so the screen handles it before the next one.
        screen.findViewById(R.id.allBattery8).performClick();
        idle(1);
        screen.findViewById(R.id.setIv).performClick();
        idle(1);
        assertEquals("Channel 8 charge settings", ((TextView) screen.findViewById(R.id.info_tv)).getText().toString());
        ArrayList<View> confirm = new ArrayList<>();
        // The confirm button is matched by a content description equal to the confirm string, not
        // by its text, and the first match is clicked.
        screen.getWindow().getDecorView().findViewsWithText(confirm, screen.getString(R.string.confirm), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        confirm.get(0).performClick();
        until(() -> texts(screen).contains("0.7A"));
        assertEquals(2, a8.channels[7].workState);
        assertEquals(700, a8.channels[7].current);
        assertTrue(texts(screen).toString(), texts(screen).contains("0.7A"));
    }
}
