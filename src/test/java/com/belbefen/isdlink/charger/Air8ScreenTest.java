package com.belbefen.isdlink.charger;

import static com.belbefen.isdlink.charger.ChargerScreens.idle;
import static com.belbefen.isdlink.charger.ChargerScreens.texts;
import static com.belbefen.isdlink.charger.ChargerScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.charger.air8.Air8Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import host.StandInDevice;
import host.models.Air8;

@RunWith(RobolectricTestRunner.class)
public class Air8ScreenTest {

    @After
    public void closeTheScreen() {
        ChargerScreens.close();
    }

    @Test
    public void showsTheChargeAndCellsCalibratesTheTouchScreenAndStops() {
        StandInDevice device = ChargerScreens.device("01030000", "Air8");
        Air8 air8 = (Air8) device.handler;
        Air8Activity screen = ChargerScreens.open("01030000", Air8Activity.class);
        assertTrue(texts(screen).toString(), texts(screen).contains("LiPo / 8S"));
        assertTrue(texts(screen).contains("2.0A"));

        screen.findViewById(R.id.verifyTouch).performClick();
        idle(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> calibrate = new ArrayList<>();
        // Several views in the dialog may carry the calibration text; the last match is the one
        // clicked.
        dialog.getWindow().getDecorView().findViewsWithText(calibrate, screen.getString(R.string.calibration), View.FIND_VIEWS_WITH_TEXT);
        calibrate.get(calibrate.size() - 1).performClick();
        until(() -> air8.touchCalibrations == 1);
        assertEquals(1, air8.touchCalibrations);

        screen.findViewById(R.id.taskIB).performClick();
        // After the stop the screen's timer reads zero and the first channel's work state is 0.
        until(() -> texts(screen).contains("00:00:00"));
        assertEquals(0, air8.channels[0].workState);
        assertTrue(texts(screen).toString(), texts(screen).contains("00:00:00"));
    }
}
