/*
 * Checks that the 608PD screen shows the device's real-time data and starts and stops a task.
 * Opening idles four seconds, so the percent is already shown. The task dialog's start button,
 * found by its text, sends the preset task, and the stop button ends it. Each step is confirmed
 * both on the C608PD handler and in the info line.
 */
package com.belbefen.isdlink.charger;

import static com.belbefen.isdlink.charger.ChargerScreens.idle;
import static com.belbefen.isdlink.charger.ChargerScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.charger.c608pd.C608PDActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import host.StandInDevice;
import host.models.C608PD;

@RunWith(RobolectricTestRunner.class)
public class C608PDScreenTest {

    @After
    public void closeTheScreen() {
        ChargerScreens.close();
    }

    @Test
    public void showsItsRealTimeDataStartsThePresetTaskAndStops() {
        StandInDevice device = ChargerScreens.device("01c00000", "608PD");
        C608PD pd = (C608PD) device.handler;
        C608PDActivity screen = ChargerScreens.open("01c00000", C608PDActivity.class);
        // No wait is needed: ChargerScreens.open has already idled four seconds, enough for the
        // first report.
        assertEquals("62%", ((TextView) screen.findViewById(R.id.percentTV)).getText().toString());

        screen.findViewById(R.id.taskButton).performClick();
        // One idle second lets the task dialog appear before it is searched.
        idle(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> start = new ArrayList<>();
        // Matches by the R.string.start text; the click goes to the view's parent, which holds the
        // listener.
        dialog.getWindow().getDecorView().findViewsWithText(start, screen.getString(R.string.start), View.FIND_VIEWS_WITH_TEXT);
        ((View) start.get(0).getParent()).performClick();
        // The info line starts with two spaces after "Charging"; the handler then holds 6 cells
        // and state 1.
        until(() -> info(screen).startsWith("Charging  LiPo 6S"));
        assertEquals(6, pd.cells);
        assertEquals(1, pd.state);
        assertTrue(info(screen), info(screen).startsWith("Charging  LiPo 6S"));

        screen.findViewById(R.id.stopButton).performClick();
        until(() -> info(screen).startsWith("Standby"));
        assertEquals(0, pd.state);
        assertTrue(info(screen), info(screen).startsWith("Standby"));
    }

    /**
     * Reads infoTV fresh on each call, so it can be polled inside until().
     */
    private static String info(C608PDActivity screen) {
        return ((TextView) screen.findViewById(R.id.infoTV)).getText().toString();
    }
}
