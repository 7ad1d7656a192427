/*
 * Opens each adapter-class screen the way CurrentDevice.set picks it for a model id, against a
 * StandInDevice and a running StandInServer. It checks what the screen shows and what the device
 * handler holds after taps, wheel picks, time pickers, touches and a spreadsheet export. open()
 * resets CurrentDevice, starts the device and builds the activity. run() and await() then advance
 * real time and the main looper together, because the screens poll from their own threads while UI
 * updates land on the main looper. close() destroys the screen, stops the device and server, and
 * switches logging off.
 */
package com.belbefen.isdlink.device.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.DialogInterface;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import co.belbefen.isdlink.util.LogUtil;
import com.aigestudio.wheelpicker.WheelPicker;
import com.belbefen.isdlink.AAChartView;
import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.BleConstant;
import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.databinding.ActivityMc100c2wBinding;
import com.belbefen.isdlink.databinding.ActivityPower200Binding;
import com.belbefen.isdlink.device.adapter.mc100c2w.base.MC100C2WBase;
import com.belbefen.isdlink.device.adapter.power200.base.Power200Base;
import com.belbefen.isdlink.device.util.BaseActivity;
import com.belbefen.isdlink.util.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.belbefen.isdlink.util.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.belbefen.isdlink.util.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.concurrent.ScheduledExecutorService;
import java.util.zip.ZipFile;

import host.CurrentDevice;
import host.StandInDevice;
import host.StandInServer;
import host.models.Demo;
import host.models.GP68C2;
import host.models.MC100C2W;
import host.models.Power200;
import host.models.ZIP;

@RunWith(RobolectricTestRunner.class)
public class AdapterScreensTest {
    /**
     * The MAC used for both the StandInDevice and CurrentDevice.set, so the screen connects to
     * that device.
     */
    private static final String MAC = "C0:FF:EE:00:00:01";
    /**
     * Kept so close() can destroy it; mc100c2w destroys it itself and sets it to null.
     */
    private ActivityController<? extends Activity> screen;
    /**
     * Its handler is cast to the model's state class in each test to check what the screen sent.
     */
    private StandInDevice device;

    /** Opens the screen the old main screen opens for a stand-in device of this model. */
    private Activity open(String modelId, String model) throws Exception {
        // The server runs for every adapter test, because the GP68C2 activation date is taken from
        // a date it answers with.
        StandInServer.start();
        // A fresh app: no Bluetooth link kept from an earlier test.
        CurrentDevice.newStart();
        // The device is started before CurrentDevice.set, so it already answers when the screen
        // starts polling.
        device = new StandInDevice(MAC, modelId, model, model + " 1").start();
        // Returns the activity class chosen for the model id; asSubclass fails fast if it is not
        // an Activity.
        Class<?> activity = CurrentDevice.set(modelId, "0000", MAC);
        // setup() takes the activity through create, start and resume.
        screen = Robolectric.buildActivity(activity.asSubclass(Activity.class)).setup();
        return screen.get();
    }

    /** Lets the screen's Bluetooth loop (on its own threads) and the main looper run for a while. */
    private static void run(double seconds) throws InterruptedException {
        // Runs seconds × 20 steps of 50 ms: run(1) is 20 steps, run(0.1) is 2, run(3.5) is 70.
        for (int i = 0; i < seconds * 20; i++) {
            // The real sleep lets the Bluetooth and polling threads progress, and idleFor moves
            // the looper clock by the same 50 ms, so delayed UI posts keep pace.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Reads the view fresh on each call, so it can be polled inside await().
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row that holds the view with this id. */
    private static void tap(Activity activity, int id) {
        ((View) activity.findViewById(id).getParent()).performClick();
    }

    /** The view showing this text (the first found), searched through the screen. */
    private static View find(View view, String text) {
        // Matching by prefix finds labels that continue past the given text; the first match in
        // depth-first order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return view;
        // A leaf that does not match ends its branch with null.
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The settings row (the list item a tap goes to) with this title. */
    private static View row(Activity activity, String title) {
        // Climbs from the title's text view to the first ancestor with a click listener.
        View item = find(activity.getWindow().getDecorView(), title);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        return item;
    }

    private static String value(Activity activity, String title) {
        // The value view is looked up inside that row, so rows that share the R.id.value id are
        // told apart.
        return ((TextView) row(activity, title).findViewById(R.id.value)).getText().toString();
    }

    @After
    public void close() throws Exception {
        // Null when mc100c2w has already destroyed the screen.
        if (screen != null) screen.pause().stop().destroy();
        if (device != null) device.stop();
        StandInServer.stop();
        // Switches off the logging that the debug test turns on, so later tests run without it.
        LogUtil.set(false);
    }

    @Test
    public void gp68c2ShowsItsPortsAndSettingsAndSetsThem() throws Exception {
        Activity gp68 = open("01170000", "GP68C2");
        GP68C2 state = (GP68C2) device.handler;
        // Both the port readings and the timer value are awaited, because they come in separate
        // reports.
        await(() -> text(gp68, R.id.powerLeft).equals("20V / 33W") && text(gp68, R.id.c1_alarm_off_value).equals("22 : 00"));
        assertEquals("20V / 33W", text(gp68, R.id.powerLeft));
        assertEquals("9V / 18W", text(gp68, R.id.powerRight));
        assertEquals("22 : 00", text(gp68, R.id.c1_alarm_off_value));

        // Tapping the row sets power distribution 1, and the left port then reports 45W instead of
        // 33W.
        tap(gp68, R.id.connect_first_status);
        await(() -> text(gp68, R.id.powerLeft).equals("20V / 45W"));
        assertEquals(1, state.powerDistribution);
        assertEquals("20V / 45W", text(gp68, R.id.powerLeft));

        gp68.findViewById(R.id.c1AlarmSwitch).performClick();
        run(1);
        // The extra second of run gives the switch's send time to be queued before the wait
        // starts.
        await(() -> state.timing[0] == 1);
        assertEquals(1, state.timing[0]);
        // An off time equal to the on time is refused: the screen goes back to the device's time.
        tap(gp68, R.id.c1_alarm_off_value);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(8, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> text(gp68, R.id.c1_alarm_off_value).equals("22 : 00"));
        // Times are stored in minutes, so the kept 22:00 is 1320.
        assertEquals(22 * 60, state.closeAt[0]);
        assertEquals("22 : 00", text(gp68, R.id.c1_alarm_off_value));
        tap(gp68, R.id.c1_alarm_off_value);
        picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 23:30 is stored as 23 × 60 + 30 = 1410 minutes and shown as "23 : 30".
        picker.updateTime(23, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(1);
        await(() -> state.closeAt[0] == 23 * 60 + 30);
        assertEquals(23 * 60 + 30, state.closeAt[0]);
        assertEquals("23 : 30", text(gp68, R.id.c1_alarm_off_value));

        gp68.findViewById(R.id.alarmLeftLayout).performClick();
        run(1);
        await(() -> state.buzzes[0] == 1);
        assertEquals(1, state.buzzes[0]);

        tap(gp68, R.id.light_bright_value);
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelPicker) wheel.findViewById(R.id.value)).setSelectedItemPosition(2);
        wheel.findViewById(R.id.confirm_button).performClick();
        await(() -> state.lightBrightness == 2 && text(gp68, R.id.light_bright_value).equals(gp68.getString(R.string.higher)));
        assertEquals(2, state.lightBrightness);
        assertEquals(gp68.getString(R.string.higher), text(gp68, R.id.light_bright_value));

        tap(gp68, R.id.manual_allocation_status);
        run(1);
        View drag = gp68.findViewById(R.id.drag_progress);
        long now = SystemClock.uptimeMillis();
        // A press and release at the drag bar's horizontal middle sets a manual split.
        drag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, drag.getWidth() / 2f, 10, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, drag.getWidth() / 2f, 10, 0));
        ViewGroup c1Limit = gp68.findViewById(R.id.c1_limit_value);
        // The wait holds until distribution 2 is stored and C1's limit text equals whatever the
        // device kept for port 0.
        await(() -> state.powerDistribution == 2 && ((TextView) c1Limit.getChildAt(1)).getText().toString().equals(state.manualPower[0] + "W"));
        assertEquals(2, state.powerDistribution);
        // Only the sum is checked (66W), since the exact split depends on the touch position.
        assertEquals(66, state.manualPower[0] + state.manualPower[1]);
        assertEquals(state.manualPower[0] + "W", ((TextView) c1Limit.getChildAt(1)).getText().toString());
        // The unset activation date was written from the date the web answers with.
        assertTrue(state.activationDate > 0);
    }

    @Test
    public void zipShowsItsOutputsAndSwitchesOff() throws Exception {
        Activity zip = open("01170001", "ZIP");
        await(() -> text(zip, R.id.phonePower).equals("7W") && text(zip, R.id.set1_state).equals(zip.getString(R.string.enabled)));
        assertEquals("PD3.0", text(zip, R.id.c1Protocol));
        assertEquals("20V / 3A", text(zip, R.id.c1VA));
        assertEquals("60W", text(zip, R.id.c1Power));
        assertEquals("7W", text(zip, R.id.phonePower));
        assertEquals(zip.getString(R.string.enabled), text(zip, R.id.set1_state));

        // One tap switches the whole unit off; C1 then reads NC with an empty power text.
        zip.findViewById(R.id.activeCoolingLayout).performClick();
        await(() -> text(zip, R.id.c1Protocol).equals("NC") && text(zip, R.id.set1_state).equals(zip.getString(R.string.disabled)));
        assertEquals(false, ((ZIP) device.handler).on);
        assertEquals(zip.getString(R.string.disabled), text(zip, R.id.set1_state));
        assertEquals("NC", text(zip, R.id.c1Protocol));
        assertEquals("", text(zip, R.id.c1Power));
    }

    @Test
    public void escDemoReadsAndWritesItsSettingsAndResets() throws Exception {
        Activity demo = open("01250000", "Demo");
        Demo state = (Demo) device.handler;
        // The KV value and the voltage line come from different reads, so both are awaited.
        await(() -> value(demo, "KV").equals("3000") && find(demo.getWindow().getDecorView(), "Input Voltage: 7600mV") != null);
        assertEquals("LiPo", value(demo, "Battery Type"));
        assertEquals("1500us", value(demo, "Midpoint"));
        assertEquals("200ms", value(demo, "Acceleration Fall Time"));
        assertEquals("3000", value(demo, "KV"));
        assertTrue(find(demo.getWindow().getDecorView(), "Input Voltage: 7600mV") != null);

        row(demo, "Acceleration Fall Time").performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelPicker) wheel.findViewById(R.id.value)).setSelectedItemPosition(100);
        wheel.findViewById(R.id.confirm_button).performClick();
        await(() -> value(demo, "Acceleration Fall Time").equals("1000ms"));
        assertEquals("[10, 80, 50, 0, 100, 1000, 300, 400, 500, 600]", Arrays.toString(state.settings[2]));
        assertEquals("1000ms", value(demo, "Acceleration Fall Time"));

        // The cell count's wheel: "3" writes 3 cells, not its position.
        row(demo, "Cell Count").performClick();
        wheel = ShadowDialog.getLatestDialog();
        ((WheelPicker) wheel.findViewById(R.id.value)).setSelectedItemPosition(2);
        wheel.findViewById(R.id.confirm_button).performClick();
        // The count starts at 0 on the device, so any non-zero value shows the write has landed.
        await(() -> state.settings[0][2] != 0);
        assertEquals(3, state.settings[0][2]);

        find(demo.getWindow().getDecorView(), demo.getString(R.string.factory_reset)).performClick();
        // The reset puts the fall time back to 200, and the success toast confirms it.
        await(() -> state.settings[2][5] == 200 && demo.getString(R.string.saved_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(200, state.settings[2][5]);
        assertEquals(demo.getString(R.string.saved_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void power200ShowsItsOutputsRecordsAndExports() throws Exception {
        Activity power = open("01080000", "Power200");
        Power200 state = (Power200) device.handler;
        await(() -> text(power, R.id.totalPowerTextView).equals("100.5W") && text(power, R.id.dcTextView).startsWith("DC"));
        assertEquals("100.5W", text(power, R.id.totalPowerTextView));
        assertEquals("7.5W", text(power, R.id.wirelessPowerTextView));
        assertEquals("DC-OUT: 12V / 1.5A", text(power, R.id.dcTextView));
        // Selecting the first USB port fills its info line with the protocol, volts and watts.
        power.findViewById(R.id.uSBImgView1).performClick();
        await(() -> !text(power, R.id.uSBInfoTextView).isEmpty());
        assertEquals(power.getString(R.string.other_protocol) + " / 5.0V / 10.0W", text(power, R.id.uSBInfoTextView));

        // A refused tone change puts the switch back.
        state.toneLocked = true;
        Switch beep = power.findViewById(R.id.beepSwitch);
        // The click unchecks the switch; the locked device keeps its tone on, and the switch is
        // set back to checked.
        beep.performClick();
        await(beep::isChecked);
        assertTrue(state.tone);
        assertTrue(beep.isChecked());

        // Record USB-C1 for a few seconds, then export the record and share it.
        power.findViewById(R.id.uSBImgView2).performClick();
        power.findViewById(R.id.taskStartView).performClick();
        // With 3.5 s between start and stop, at least three seconds are recorded.
        run(3.5);
        power.findViewById(R.id.taskStartView).performClick();
        // The chart draws each recorded second: volts x5, amps x42.86 and watts over the largest + 3, on 0..150.
        Power200Base.RecordDataInfo record = ((ActivityPower200Binding) ReflectionHelpers.getField(power, "mBinding"))
                .getPower200Base().recordDataInfoArray.get(1);
        AAChartView chart = power.findViewById(R.id.chartView);
        // The chart is redrawn asynchronously, so the wait lasts until it has one point per
        // recorded time.
        await(() -> {
            Object[] shown = ((AAOptions) ReflectionHelpers.getField(chart, "mOptions")).series[0].data;
            return shown != null && shown.length == record.times.size();
        });
        AASeriesElement[] series = ((AAOptions) ReflectionHelpers.getField(chart, "mOptions")).series;
        assertTrue(series[0].data.length >= 3);
        for (int i = 0; i < series[0].data.length; i++) {
            // 20 V × 5 = 100; the amps line is 3.2 × 42.857 ≈ 137.14.
            assertEquals(100.0, (Double) series[0].data[i], 0.01);
            assertEquals(3.2 * 42.85714, (Double) series[1].data[i], 0.01);
            // The largest watts plus 3 is 68, so 65 W plots as 65 × 150 / 68 ≈ 143.38.
            assertEquals(65 * 150 / 68.0, (Double) series[2].data[i], 0.01);
        }
        // Touching the chart shows that point's time and values.
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, chart.getWidth() / 2f, 10, 0));
        await(() -> !text(power, R.id.currentInfoTextView).isEmpty());
        // The touched point shows the raw values, not the scaled ones.
        assertEquals("20.0V / 3.2A / 65.0W", text(power, R.id.currentInfoTextView));
        assertTrue(record.times.contains(text(power, R.id.currentTimeTextView)));
        // Sharing first asks for a name, which becomes the file name "C1 log.xlsx".
        power.findViewById(R.id.shareImgView).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((TextView) name.findViewById(R.id.edit)).setText("C1 log");
        // As on a phone, the downloads folder is in the shared storage.
        Constants.DirectoryDownloads.mkdirs();
        // The external storage root is set to the downloads folder's parent, so the provider's
        // external_files root contains Download.
        ShadowEnvironment.setExternalStorageDirectory(Constants.DirectoryDownloads.getParentFile().toPath());
        // FileProvider keeps the roots it found first (an earlier test's storage) in a static cache.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        name.findViewById(R.id.right_text_view).performClick();
        // The workbook is written on a pool thread; the share follows once it is finished.
        for (int i = 0; i < 50 && shadowOf(power).peekNextStartedActivity() == null; i++) run(0.2);
        File file = new File(Constants.DirectoryDownloads, "C1 log.xlsx");
        String sheet = sheet(file);
        // The number of "<row " occurrences is the split length minus one.
        int rows = sheet.split("<row ").length - 1;
        assertTrue(rows >= 5);
        // Every row but two holds 20.0 V and 65.0 W, one per recorded second.
        assertEquals(rows - 2, sheet.split("<v>20.0</v>").length - 1);
        assertEquals(rows - 2, sheet.split("<v>65.0</v>").length - 1);
        Intent chooser = shadowOf(power).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The space in the file name is encoded as %20 in the content URI.
        assertEquals("content://co.belbefen.isdlink.fileprovider/external_files/Download/C1%20log.xlsx",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void mc100c2wShowsItsPortsAndSetsItsPadLimitAndLight() throws Exception {
        Activity edge = open("01110000", "MC100C2W");
        MC100C2W state = (MC100C2W) device.handler;
        // The base is read from the private mB binding field to see what the device has confirmed.
        MC100C2WBase base = ((ActivityMc100c2wBinding) ReflectionHelpers.getField(edge, "mB")).getBase();
        View decor = edge.getWindow().getDecorView();
        await(() -> text(edge, R.id.maxpower).equals("88W") && find(decor, edge.getString(R.string.enabled)) != null);
        assertEquals("20V / 3A / 60W", text(edge, R.id.output0));
        assertEquals(edge.getString(R.string.no_connect), text(edge, R.id.output1));
        assertEquals("PD3.0", text(edge, R.id.protocol0));
        assertEquals("10W", text(edge, R.id.output3));

        edge.findViewById(R.id.powerlayout).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelPicker) wheel.findViewById(R.id.value)).setSelectedItemPosition(0);
        wheel.findViewById(R.id.confirm_button).performClick();
        // The next setting is tapped once the device has taken this one (its answer drops what is queued).
        await(() -> base.settings[0] == 0);
        edge.findViewById(R.id.lightlayout).performClick();
        // The light toggle is confirmed by the pad output dropping to 5W and the light row showing
        // disabled.
        await(() -> text(edge, R.id.output3).equals("5W") && find(decor, edge.getString(R.string.disabled)) != null);
        assertEquals("[0, 0, 0]", Arrays.toString(state.settings));
        assertEquals("5W", text(edge, R.id.output3));

        // Leaving the screen stops its polling (the shared BaseActivity shuts its pool down).
        ScheduledExecutorService polling = ((BaseActivity) edge).mScheduledThreadPool;
        screen.pause().stop().destroy();
        screen = null;
        // The pool is read before destroy, because the activity reference is dropped afterwards.
        assertTrue(polling.isShutdown());
    }

    @Test
    public void power200DebugDialogOpensOnTenTapsAndShowsTheDeviceDebugText() throws Exception {
        // A debug build: its main screen switches the log on from the build's debuggable flag.
        LogUtil.set(true);
        Activity power = open("01080000", "Power200");
        // A phone that has been on for a while (the ten taps count within 5 s of uptime).
        while (SystemClock.uptimeMillis() < 6000) run(0.5);
        View name = power.findViewById(R.id.nameTV);
        for (int i = 0; i < 9; i++) name.performClick();
        // Nine taps are not enough, so no dialog has opened yet.
        assertNull(ShadowDialog.getLatestDialog());
        name.performClick();
        Dialog debug = ShadowDialog.getLatestDialog();
        // The taps switched the device's debug notifications on; each line it sends is shown on a line
        // of its own.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE,
                BleMessage.getInstance().characteristicDB01.getDescriptor(BleConstant.DESCRIPTOR_UUID).getValue());
        // Each text the device sends on DB01 is appended with a newline.
        device.send(StandInDevice.DB01, "vbus 20000mV".getBytes(StandardCharsets.UTF_8));
        device.send(StandInDevice.DB01, "ibus 3250mA".getBytes(StandardCharsets.UTF_8));
        TextView log = debug.findViewById(R.id.editText);
        assertEquals("vbus 20000mV\nibus 3250mA\n", log.getText().toString());
        // The trailing newline leaves an empty third line; the count is awaited because it depends
        // on layout.
        await(() -> log.getLineCount() == 3);
        assertEquals(3, log.getLineCount());
        debug.findViewById(R.id.button_text_view).performClick();
        // The dialog's button dismisses it.
        assertFalse(debug.isShowing());
    }

    /** Lets the screen run until what is awaited holds (15 s at most); the checks that follow tell what did not. */
    private static void await(BooleanSupplier awaited) throws InterruptedException {
        // 150 × run(0.1) = 15 s at most; on timeout it returns quietly, and the following
        // assertions then fail.
        for (int i = 0; i < 150 && !awaited.getAsBoolean(); i++) run(0.1);
    }

    /** The first sheet's XML of an .xlsx file. */
    private static String sheet(File file) throws Exception {
        // An .xlsx file is a ZIP archive whose first sheet is the xl/worksheets/sheet1.xml entry,
        // read here as UTF-8.
        try (ZipFile zip = new ZipFile(file)) {
            return new String(zip.getInputStream(zip.getEntry("xl/worksheets/sheet1.xml")).readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
