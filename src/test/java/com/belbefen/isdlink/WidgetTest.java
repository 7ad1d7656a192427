package com.belbefen.isdlink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.scan.ScanItemsModel;
import com.belbefen.isdlink.widget.WidgetProvider;
import com.belbefen.isdlink.widget.WidgetProvider2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import host.CurrentDevice;
import host.HomeScreen;
import host.StandInDevice;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeScreen.class)
public class WidgetTest {
    private StandInDevice desk, bag;
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        if (main != null) main.pause().stop().destroy();
        desk.stop();
        bag.stop();
    }

    /** A power bank the user added on the old main screen: it advertises its charge. */
    private static StandInDevice powerBank(String address, String modelId, String model, String userName, String bindingAction, String percentage) {
        StandInDevice device = new StandInDevice(address, modelId, model, userName);
        device.bindingAction = bindingAction;
        device.percentage = percentage;
        DeviceData row = new DeviceData();
        row.setDeviceMAC(address);
        row.setDeviceModelID(modelId);
        row.setDeviceModel(model);
        row.setDevice(model);
        row.setUserName(userName);
        row.setOemId(device.oem);
        row.save();
        return device.start();
    }

    /** What the widgets show once it is as expected, or after the seconds (real time: the widgets' own timer); the main looper runs meanwhile. */
    private static String await(String expected, long seconds, Supplier<String> shown) throws InterruptedException {
        String now = shown.get();
        for (long end = System.currentTimeMillis() + seconds * 1000; !expected.equals(now) && System.currentTimeMillis() < end; now = shown.get()) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the devices advertise on the looper's clock
        }
        return now;
    }

    private static String charges(MainActivity main) {
        return main.mScanItemsModelList.stream().map(ScanItemsModel::getCH1WorkPercentage).collect(Collectors.joining(" "));
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    /** Placed widgets draw the saved power banks their scan sees, and follow what the old main screen sends them. */
    @Test
    public void widgetsDrawTheSavedPowerBanksAndFollowTheMainScreen() throws InterruptedException {
        desk = powerBank("C0:FF:EE:00:00:01", "010a0000", "PB40", "Desk", "00", "80");
        bag = powerBank("C0:FF:EE:00:00:02", "01120000", "PB25DW", "Bag", "000", "35");
        Application app = RuntimeEnvironment.getApplication();
        HomeScreen home = Shadow.extract(AppWidgetManager.getInstance(app));
        View small = home.getViewFor(home.createWidget(WidgetProvider.class, R.layout.widget_layout));
        View large = home.getViewFor(home.createWidget(WidgetProvider2.class, R.layout.widget_layout2));

        // The widgets scan for 15 s, then draw a ring per power bank seen, the last saved first.
        Supplier<String> large2 = () -> text(large, R.id.appwidget_device_progress1_3) + " " + text(large, R.id.appwidget_device_progress2_3);
        assertEquals("35% 80%", await("35% 80%", 40, large2));
        assertEquals(View.VISIBLE, large.findViewById(R.id.appwidget_image2_3).getVisibility());
        assertEquals(View.GONE, large.findViewById(R.id.appwidget_image3_3).getVisibility());
        Supplier<String> small2 = () -> text(small, R.id.appwidget_deviceName1_1) + " " + text(small, R.id.appwidget_userName2_1);
        assertEquals("PB25DW Desk", await("PB25DW Desk", 2, small2));
        assertEquals(View.VISIBLE, small.findViewById(R.id.appwidget_image2_1).getVisibility());
        assertEquals(View.GONE, small.findViewById(R.id.appwidget_device_no_1).getVisibility());

        // The old main screen follows the charge; leaving it for the home screen sends the widgets what it shows.
        bag.percentage = "90";
        CurrentDevice.newStart();   // no Bluetooth state left by screens opened before
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 50 && !charges(main.get()).equals("90 80"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        main.userLeaving();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("90% 80%", large2.get());
    }
}
