/*
 * Robolectric tests that open older device screens and check what they show. The first test walks
 * a table of model id and OEM code pairs. For each pair, CurrentDevice.set makes the MAC the
 * current device and returns the screen class to open. The test then builds that screen, lets its
 * main-looper work run, checks it, and tears it down before the next pair. The other tests feed an
 * NP2GO screen two raw frames, tap the main screen's add button, and open the banner page with a
 * URL extra.
 */
package com.belbefen.isdlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.belbefen.isdlink.device.charger.np2go.NP2GOActivity;
import com.belbefen.isdlink.scan.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import host.CurrentDevice;

@RunWith(RobolectricTestRunner.class)
public class OlderTreeScreensTest {
    private static final String MAC = "00:11:22:33:44:55";

    /** Model id and OEM code of one device of each screen, as the scan record gives them. */
    private static final String[][] DEVICES = {
            {"01010000", "0000"}, {"01030000", "0000"}, {"01050000", "0000"}, {"01070000", "0000"},
            {"01080000", "0000"}, {"01090050", "0000"}, {"010b0000", "0000"}, {"01100000", "0000"},
            {"010a0000", "0000"}, {"010a0000", "0010"}, {"01c00000", "0000"}, {"01120000", "0010"},
            {"010f00a8", "0000"}, {"010c0000", "0000"}, {"01110000", "0000"}, {"01120020", "0000"},
            {"01170000", "0000"}, {"01170001", "0000"}, {"01250000", "0000"}};

    @Test
    public void eachDeviceOpensItsScreenWithItsBoundLayout() {
        for (String[] device : DEVICES) {
            // The pair decides which Activity subclass comes back, so a pair that maps to a
            // non-Activity fails at asSubclass.
            Class<?> screen = CurrentDevice.set(device[0], device[1], MAC);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            Activity activity = controller.get();
            // Runs what setup posted to the main looper, so the checks see the screen after that
            // work.
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The binding takes the layout tag off the root once it has mapped the views.
            assertNull(screen.getName(), content.getChildAt(0).getTag());
            // A screen that finished itself during setup fails here, with its class name as the
            // message.
            assertFalse(screen.getName(), activity.isFinishing());
            // Leaving the screen ends its polling, which would go on driving the shared messaging.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void np2GoShowsItsTypeCPowerAndChannelBattery() {
        CurrentDevice.set("01050000", "0000", MAC);
        ActivityController<NP2GOActivity> controller = Robolectric.buildActivity(NP2GOActivity.class).setup();
        NP2GOActivity np2go = controller.get();
        // Bytes not set stay zero.
        byte[] unit = new byte[22];
        unit[0] = 0x31;
        unit[1] = (byte) 0xE5;
        unit[2] = 3;                                // discharging through Type-C
        // The power goes low byte first: 0x2EE0 = 12000, which the screen shows as "12W".
        unit[10] = (byte) 0xE0;                     // 12000 mW
        unit[11] = 0x2E;
        np2go.onBleByte(unit);
        // That is 78 bytes, two leading bytes and then 4 × 19. Only the first entries are filled,
        // and the rest stay zero.
        byte[] channels = new byte[2 + 4 * 19];
        channels[0] = 0x31;
        channels[1] = (byte) 0xE7;
        channels[2] = 1;                            // channel 1 charging an FZ100
        channels[3] = 2;
        np2go.onBleByte(channels);
        // The frames' view updates may be posted, so they are run before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12W", ((TextView) np2go.findViewById(R.id.typeC_power)).getText().toString());
        assertEquals("FZ100", ((TextView) np2go.findViewById(R.id.leftTwoBarnTv1)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void oldMainScreenAddButtonOpensTheScanScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.add_image_view).performClick();
        // The shadow records the started intent without launching it, so the test builds
        // ScanActivity from it itself.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
        // The scan screen is set up and torn down at once, only to show that the intent opens it.
        Robolectric.buildActivity(ScanActivity.class, next).setup().pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    @Test
    public void bannerPageOpensItsLink() {
        Intent intent = new Intent().putExtra("url", "https://www.vendor.example/offer");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ViewGroup frame = web.findViewById(R.id.web_fullscreen);
        // The WebView is the frame's first child, and its shadow keeps the last URL it was asked
        // to load.
        assertEquals("https://www.vendor.example/offer", shadowOf((WebView) frame.getChildAt(0)).getLastLoadedUrl());
    }
}
