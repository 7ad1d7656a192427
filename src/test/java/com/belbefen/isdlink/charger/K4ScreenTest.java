/*
 * Checks the K4 screen against an X16 StandInDevice. It tests the version fields in the binding's
 * CHViewModel, the channel texts, the first channel's task button, and the parallel task button.
 * The versions are set before opening, so the module's and the charger's reports both carry
 * 2.1.3.4. The parallel case is prepared by changing the Charger handler's channels directly and
 * waiting for the next poll to show it.
 */
package com.belbefen.isdlink.charger;

import static com.belbefen.isdlink.charger.ChargerScreens.texts;
import static com.belbefen.isdlink.charger.ChargerScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.databinding.ActivityK4Binding;
import com.belbefen.isdlink.device.charger.k4.model.CHViewModel;
import com.belbefen.isdlink.device.charger.k4.K4Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import host.StandInDevice;
import host.models.Charger;

@RunWith(RobolectricTestRunner.class)
public class K4ScreenTest {

    @After
    public void closeTheScreen() {
        ChargerScreens.close();
    }

    @Test
    public void showsTheChannelsAndVersionsAndItsTaskButtonsStopThem() {
        StandInDevice device = ChargerScreens.device("01020000", "X16");
        // Set before open, so the first hardware reports already carry these digits.
        device.versions = new int[]{2, 1, 3, 4};
        Charger x16 = (Charger) device.handler;
        K4Activity screen = ChargerScreens.open("01020000", K4Activity.class);
        // The module's hardware info, then the charger's own (asked once the module's has come).
        CHViewModel model = ReflectionHelpers.<ActivityK4Binding>getField(screen, "mBinding").getChViewModel();
        until(() -> "2.1.3.4".equals(model.getAppVersion()));
        assertEquals("2.1.3.4", model.getBleVersion());
        assertEquals("2.1.3.4", model.getHardwareVersion());
        assertEquals("2.1.3.4", model.getAppVersion());
        assertTrue(texts(screen).toString(), texts(screen).contains("LiPo / 4S"));
        assertTrue(texts(screen).contains("2.0A"));

        screen.findViewById(R.id.taskCh1IB).performClick();
        // Text index 3 in view order is the first channel's current, which drops to 0.0A once the
        // channel stops.
        until(() -> "0.0A".equals(texts(screen).get(3)));
        assertEquals(0, x16.channels[0].workState);
        assertTrue(texts(screen).contains("00:00:00"));
        assertEquals("0.0A", texts(screen).get(3));

        // Both channels charge one LiFe 6S pack in parallel (link type 3, CH2's stays 1): the
        // parallel task is sent for that pack.
        x16.channels[0].start(1, 3, 3, 8000, 6, 3600, 0);
        x16.channels[0].parallel = x16.channels[1].parallel = true;
        until(() -> texts(screen).contains("LiFe / 6S"));
        assertTrue(texts(screen).toString(), texts(screen).contains("LiFe / 6S"));
        // The parallel button stops the channel but keeps its type 3, and the task it sent carries
        // link type 3.
        screen.findViewById(R.id.taskPIB).performClick();
        until(() -> x16.channels[0].workState == 0);
        assertEquals(0, x16.channels[0].workState);
        assertEquals(3, x16.channels[0].batteryType);
        assertEquals(3, x16.taskLink);
    }
}
