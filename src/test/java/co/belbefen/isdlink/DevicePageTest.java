/*
 * Drives DeviceActivity end to end under Robolectric. The set-up stores a K4 row and starts
 * StandInDevice and StandInServer. It then waits for MainActivity to cache the catalogue, taps the
 * grid, opens the page from the intent that tap started, and waits until the page reports a
 * connection. Each test calls nativeBridge methods through PageShadow, as the page's JavaScript
 * would. It reads the app's answers from the bleCallback scripts that PageShadow records. The
 * helpers until, ran and times poll those scripts while the BLE thread works.
 */
package co.belbefen.isdlink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.belbefen.isdlink.database.BleDeviceDB;
import co.belbefen.isdlink.device.DeviceActivity;
import co.belbefen.isdlink.main.MainActivity;
import co.belbefen.isdlink.net.VersionManager;
import co.belbefen.isdlink.util.PreferenceManager;

import host.PageShadow;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The device page: a stored K4 is tapped on the main screen's grid; the test plays the web page's part. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class DevicePageTest {

    /**
     * Its address, model id and names fill the stored row, so the names in the page's callbacks
     * come from here.
     */
    private final StandInDevice k4 = new StandInDevice("C0:FF:EE:00:00:01", "01010000", "K4", "Bench");
    private ActivityController<MainActivity> main;
    private ActivityController<DeviceActivity> page;
    private WebView web;

    @Before
    public void openPage() throws Exception {
        // SCRIPTS and PAGES are static, so without clearing they would carry the previous test's
        // scripts and loaded pages into this test's counts.
        PageShadow.SCRIPTS.clear();
        PageShadow.PAGES.clear();
        BleDeviceDB row = new BleDeviceDB();
        row.setDeviceMAC(k4.address);
        row.setDeviceUUID("00112233445566778899aabbccddeeff");
        row.setDeviceModelID(k4.modelId);
        row.setDeviceName(k4.deviceName);
        row.setUserName(k4.userName);
        row.save();
        k4.start();
        StandInServer.start();
        // Privacy 0 and the granted permissions spare the privacy notice and the permission
        // request, so the main screen scans at once.
        new PreferenceManager(RuntimeEnvironment.getApplication()).setPrivacy(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Polls in real time for up to 10 s, running due main-looper work between 50 ms sleeps. It
        // stops once the catalogue is cached and no download dialog shows. The assert fails the
        // set-up once the 10 s are over.
        for (long end = System.currentTimeMillis() + 10000; new VersionManager(main.get()).getCachedDevices() == null || downloading(); Thread.sleep(50)) {
            assertTrue("the catalogue arrives", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));   // the K4's next advert: online
        RecyclerView grid = main.get().findViewById(R.id.recycler_view);
        // Robolectric does not lay the list out by itself; without this measure and layout pass,
        // findViewHolderForAdapterPosition(0) has no holder to return.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Android pauses the grid, starts the page it asked for, then stops the grid.
        main.pause();
        // The page is built from the intent the grid's tap started, so it gets the same extras a
        // real start would.
        page = Robolectric.buildActivity(DeviceActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        main.stop();
        web = page.get().findViewById(R.id.webView);
        // Allows up to 10 s of app time for the page to get connect_status true.
        assertTrue("connected", until(() -> ran("connect_status", "true"), 10));
    }

    @After
    public void close() throws Exception {
        // Skipped when the page is already destroyed, so its controller is not driven through
        // destroy twice.
        if (page != null && !page.get().isDestroyed()) page.pause().stop().destroy();
        main.destroy();
        k4.stop();
        StandInServer.stop();
    }

    /**
     * True while any dialog holding loading_view is still showing, which is how the main screen's
     * icon download is seen here.
     */
    private static boolean downloading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.loading_view) != null) return true;
        }
        return false;
    }

    /** Lets time pass (the BLE loop runs on its own thread) until the condition holds or the seconds are over. */
    private static boolean until(BooleanSupplier done, int seconds) throws InterruptedException {
        // Each turn moves the app clock 100 ms but sleeps only 10 ms of real time, so until(c, 10)
        // covers 10 s of app time in 100 turns. The condition is checked once more after the loop,
        // so a success on the last turn still counts.
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    private static boolean ran(String type, String value) {
        return times(type, value) > 0;
    }

    private static int times(String type, String value) {
        // Counts exact matches of the whole script text, quotes and spacing included. For example,
        // times("name", "K4(Bench)") looks for bleCallback('name', 'K4(Bench)'). The count runs
        // over a copy because the BLE thread may add scripts meanwhile.
        return Collections.frequency(new ArrayList<>(PageShadow.SCRIPTS), "bleCallback('" + type + "', '" + value + "')");
    }

    private static String b64(int... bytes) {
        byte[] frame = new byte[bytes.length];
        // The cast keeps the low eight bits, so values from 0x80 to 0xFF can be passed as plain
        // ints.
        for (int i = 0; i < bytes.length; i++) frame[i] = (byte) bytes[i];
        // NO_WRAP leaves out the line break, so the text equals what the page's callbacks carry.
        return Base64.encodeToString(frame, Base64.NO_WRAP);
    }

    private void js(String method, String... args) throws Exception {
        // Invokes the named nativeBridge method with string arguments, as the page's JavaScript
        // would.
        PageShadow.call(web, "nativeBridge", method, args);
    }

    @Test
    public void pageLoadsItsUrlGetsTheNameAndTheDeviceAnswersWhatItSends() throws Exception {
        // The page is loaded exactly once, and the stored model picks its URL.
        assertEquals(List.of("https://www.vendor.example/weblink/device.html?model=K4"), PageShadow.PAGES);
        // The name callback puts the user name in parentheses after the device name, so "K4" and
        // "Bench" give K4(Bench).
        assertTrue(ran("name", "K4(Bench)"));
        assertTrue(ran("connect_start", "开始连接设备：" + k4.address));
        assertEquals(Color.parseColor("#F2F2F2"), page.get().getWindow().getStatusBarColor());
        // A first visit: the catalogue's page version is newer than none, so the cache goes and the version is kept.
        assertTrue(shadowOf(web).wasClearCacheCalled());
        List<BleDeviceDB> rows = LitePal.findAll(BleDeviceDB.class);
        assertEquals(1, rows.size());
        assertEquals("1.0.0", rows.get(0).getAppVersion());

        // Sends the frame on AF01. StandInDevice answers 0x12, 0x20, 0x01, 0x02 with 0x31, 0x21,
        // 0x01, 0x02, which reaches the page as ble_data.
        js("sendBleData", b64(0x12, 0x20, 0x01, 0x02), "AF01", "false");
        assertTrue(until(() -> ran("ble_data", b64(0x31, 0x21, 0x01, 0x02)), 3));
        // The success text repeats the characteristic, the Base64 and the decoded length, four
        // bytes here.
        assertTrue(ran("success", "数据发送成功：AF01，Base64：" + b64(0x12, 0x20, 0x01, 0x02) + "，长度：4字节"));

        // Text that is not Base64 ends in an error callback instead of a send.
        js("sendBleData", "not base64!", "AF01", "false");
        assertTrue(until(() -> ran("error", "数据解码失败：Base64格式错误"), 1));

        // A frame the device pushes on DB01 reaches the page as a debug callback carrying the
        // bytes as text.
        k4.send(StandInDevice.DB01, "fan on".getBytes(StandardCharsets.UTF_8));
        assertTrue(until(() -> ran("debug", "fan on"), 1));
    }

    @Test
    public void cycleFramesRepeatOnceOnlyAndUserFramesGoUntilAnswered() throws Exception {
        // Two cycle frames are set; waiting for at least two answers to each shows the list is
        // sent again and again, not once.
        js("setByteArrayCycleData", "{\"list\":[\"" + b64(0x13, 0x40, 0x05) + "\",\"" + b64(0x13, 0x42, 0x06) + "\"]}");
        assertTrue(until(() -> times("ble_data", b64(0x31, 0x41, 0x05)) >= 2 && times("ble_data", b64(0x31, 0x43, 0x06)) >= 2, 5));

        js("setByteArrayOnlyOnceData", "{\"list\":[\"" + b64(0x12, 0x50, 0x07) + "\"]}");
        // The undecodable user frame comes first; the valid one after it must still be sent and
        // answered.
        js("setByteArrayUserData", "not base64!");
        js("setByteArrayUserData", b64(0x12, 0x60, 0x08));
        assertTrue(until(() -> ran("ble_data", b64(0x31, 0x61, 0x08)) && ran("ble_data", b64(0x31, 0x51, 0x07)), 5));
        // Snapshot of the cycle count; needing more than one further answer proves cycling goes on
        // after the one-off frames.
        int cycled = times("ble_data", b64(0x31, 0x41, 0x05));
        assertTrue(until(() -> times("ble_data", b64(0x31, 0x41, 0x05)) > cycled + 1, 5));
        // Both one-off frames are answered exactly once, even while cycling went on.
        assertEquals(1, times("ble_data", b64(0x31, 0x51, 0x07)));
        assertEquals(1, times("ble_data", b64(0x31, 0x61, 0x08)));
    }

    @Test
    public void toastsVibrationAndNotification() throws Exception {
        js("toastManager", "Saved");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        // A second argument of "1" shows a loading dialog titled with the text instead of a toast.
        js("toastManager", "Loading", "1");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog box = ShadowDialog.getLatestDialog();
        assertTrue(box.isShowing());
        assertEquals("Loading", ((TextView) box.findViewById(R.id.alertTitle)).getText().toString());
        // A third argument of "true" closes the loading dialog.
        js("toastManager", "", "", "true");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(box.isShowing());
        // The page shows the box and takes it away in one go, before the screen has drawn it.
        js("toastManager", "Loading", "1");
        js("toastManager", "", "", "true");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        js("vibration");
        // One short vibration: the pattern {0, 50} means no delay, then 50 ms.
        assertArrayEquals(new long[]{0, 50}, shadowOf((Vibrator) page.get().getSystemService(Context.VIBRATOR_SERVICE)).getPattern());

        js("notificationManager", "{\"title\":\"Charged\",\"content\":\"CH1 full\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // The notification first asks for POST_NOTIFICATIONS. The test grants it and reports the
        // result itself, where 0 is PERMISSION_GRANTED, and only then is the notification posted.
        String[] asked = shadowOf(page.get()).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, asked);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        page.get().onRequestPermissionsResult(shadowOf(page.get()).getLastRequestedPermission().requestCode, asked, new int[]{0});
        List<Notification> shown = shadowOf(page.get().getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification, titled and worded from the JSON's title and content.
        assertEquals(1, shown.size());
        assertEquals("Charged", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("CH1 full", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void pageControlsScanConnectionAndGoesBackHome() throws Exception {
        // Once the connection task is cancelled, the cycle frame stays unanswered for 2 s.
        js("cancelConnectionTask");
        js("setByteArrayCycleData", "{\"list\":[\"" + b64(0x13, 0x40, 0x05) + "\"]}");
        assertFalse(until(() -> ran("ble_data", b64(0x31, 0x41, 0x05)), 2));
        js("connectDevice");
        // connect_start now counts two: the set-up's connection and this one. The cycle frame set
        // while disconnected also gets answered.
        assertTrue(until(() -> times("connect_start", "开始连接设备：" + k4.address) == 2 && ran("ble_data", b64(0x31, 0x41, 0x05)), 3));

        js("startBleScan");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran("scan_start", "BLE扫描已启动"));
        js("stopBleScan");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran("scan_stop", "BLE扫描已停止"));
        // A Bluetooth STATE_OFF broadcast to the app must reach the page as a ble_status callback.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran("ble_status", "已关闭"));
        js("disconnectBle");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran("disconnect", "BLE连接已断开"));

        js("backToHome");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.get().isFinishing());
        // Leaving the page must also end the thread named BleConnectionThread within 2 s of app
        // time.
        assertTrue(until(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("BleConnectionThread")), 2));
    }
}
