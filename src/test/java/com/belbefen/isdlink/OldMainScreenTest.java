package com.belbefen.isdlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.scan.ScanActivity;

import host.StandInDevice;
import host.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The older tree's main screen and scan screen, started the way the host starts them, with stand-in devices and server. */
@RunWith(RobolectricTestRunner.class)
public class OldMainScreenTest {
    private StandInDevice k4, pb40;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void phone() throws Exception {
        StandInServer.start();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        k4 = new StandInDevice("C0:FF:EE:00:00:01", "01010000", "K4", "K4 1").start();
        pb40 = new StandInDevice("C0:FF:EE:00:00:02", "010a0000", "PB40", "PB40 2").start();
    }

    @After
    public void close() throws Exception {
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        StandInServer.stop();
    }

    /** Seconds pass on the app's clock and in real time (the app's network and scan threads). */
    private static void pass(int seconds) throws InterruptedException {
        for (int s = 0; s < seconds; s++) {
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** The top window: the last dialog still showing, else the screen. */
    private static View top(ActivityController<?> screen) {
        View top = screen.get().getWindow().getDecorView();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) top = dialog.getWindow().getDecorView();
        return top;
    }

    private static View find(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text) ? view : null;
    }

    /** A tap (or long press) on what shows the text on the top window, as the user does it. */
    private static void touch(ActivityController<?> screen, String text, boolean hold) {
        View view = find(top(screen), text);
        assertNotNull(text, view);
        while (!(hold ? view.isLongClickable() : view.isClickable())) view = (View) view.getParent();
        if (hold) view.performLongClick();
        else view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String tileText(MainActivity main, int row, int id) {
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        return ((TextView) grid.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void saveDevice(StandInDevice device, String model, String version) {
        DeviceData data = new DeviceData();
        data.setDeviceMAC(device.address);
        data.setUserName(device.userName);
        data.setDeviceUuid("00112233445566778899aabbccddeeff");
        data.setDevice(model);
        data.setDeviceModel(model);
        data.setDeviceModelID(device.modelId);
        data.setVersion(version);
        data.setOemId("0000");
        data.save();
    }

    private static void accepted() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Set", Context.MODE_PRIVATE).edit()
                .putString("set", "set").putInt("prompt", 0).putString("banner", "banner").putInt("bannerBool", 1).commit();
    }

    @Test
    public void newUserAcceptsThePromptAndAddsADeviceThroughTheScanScreen() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(main);
        pass(3);
        touch(main, "Cancel", false);                                          // the app-update offer
        touch(main, "Agree", false);
        assertEquals(0, main.get().getSharedPreferences("Set", Context.MODE_PRIVATE).getInt("prompt", -5));

        main.get().findViewById(R.id.add_image_view).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();
        ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class, next).setup();
        pass(4);
        touch(scan, "K4 1", false);
        pass(10);
        assertTrue(scan.get().isFinishing());
        scan.pause().stop().destroy();
        main.restart().start().resume();

        List<DeviceData> saved = LitePal.findAll(DeviceData.class);
        assertEquals(1, saved.size());
        assertEquals("01010000", saved.get(0).getDeviceModelID());
        assertEquals(saved.get(0).getDeviceUuid().trim(), k4.boundUuid);
        pass(12);
        assertEquals("K4 1", tileText(main.get(), 0, R.id.name_t_v));
        assertEquals("Standby", tileText(main.get(), 0, R.id.online_v_t));
    }
}
