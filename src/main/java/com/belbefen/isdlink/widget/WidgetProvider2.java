/*
 * Drives a home-screen widget that shows up to six saved power devices, each as a ring gauge of
 * its charge percentage with a name, percent text and model icon. Items reach the widget along two
 * paths. A broadcast carrying a serialized "WidgetItems" list is drawn at once. A system update
 * instead loads stored devices and starts a low-power BLE scan whose callback fills in state,
 * charge and user name, then stops the scan and draws 15 seconds later. The shared widgetItems
 * list links onUpdate, the scan callback and UpdateWidget, and only items whose online value is
 * not "O" are shown.
 */
package com.belbefen.isdlink.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.scan.ScanItemsModel;
import co.belbefen.isdlink.util.LogUtil;
import com.belbefen.isdlink.util.PxConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

/**
 * Implementation of App Widget functionality.
 */
public class WidgetProvider2 extends AppWidgetProvider {
    private final Intent EXAMPLE_SERVICE_INTENT = new Intent("android.appwidget.action.EXAMPLE_APP_WIDGET_SERVICE");
    public ThreadPoolExecutor threadPoolExecutor;
    public ScheduledExecutorService mScheduledThreadPool;
    /**
     * Slot index 0 to 5 maps to the layout view IDs for the ring image, model icon, name text and
     * percent text; UpdateWidget refills these tables on each call, so they are only meaningful
     * after that.
     */
    private final int[] appWidgetImageInfo = new int[6];
    private final int[] appWidgetImageIcInfo = new int[6];
    private final int[] appWidgetDeviceInfo = new int[6];
    private final int[] appWidgetDeviceProgressInfo = new int[6];
    /**
     * Shared state: onUpdate seeds it from the database, the scan callback fills in readings by
     * MAC, and UpdateWidget either replaces it from a broadcast or draws it.
     */
    private ArrayList<WidgetItem> widgetItems = new ArrayList<>();

    /**
     * The scheduled pool borrows the single-thread executor's thread factory, holds seven core
     * threads and runs the delayed redraw that onUpdate queues.
     */
    public WidgetProvider2() {
        threadPoolExecutor = new ThreadPoolExecutor(
                1, // core thread count
                1, // max thread count
                0, // thread timeout
                TimeUnit.MILLISECONDS, // time unit of thread timeout
                new LinkedBlockingQueue<Runnable>()); // task queue
        mScheduledThreadPool = Executors.newScheduledThreadPool(7, threadPoolExecutor.getThreadFactory());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class turns system widget actions such as APPWIDGET_UPDATE into calls like
        // onUpdate, so a system update reaches onUpdate before the extra check below.
        super.onReceive(context, intent);
        LogUtil.d("调用了", "真");
        // Only the main screen's broadcast brings a list; the home screen's update is drawn by onUpdate's scan.
        if (intent.hasExtra("WidgetItems")) {
            UpdateWidget(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Loads every stored device and reverses the returned order, so the last row returned
        // takes the first slot; only devices whose name starts with "PB" become widget items,
        // keyed by MAC.
        List<DeviceData> deviceDataList = LitePal.findAll(DeviceData.class);
        Collections.reverse(deviceDataList);
        for (DeviceData deviceData : deviceDataList) {
            if (deviceData.getDevice().startsWith("PB")) {
                WidgetItem item = new WidgetItem();
                item.bleMAC = deviceData.getDeviceMAC();
                item.deviceModel = deviceData.getDeviceModel();
                widgetItems.add(item);
            }
        }
        // Every item starts as "O", which UpdateWidget hides, so an item is shown only after the
        // scan callback overwrites online with the advertised work state.
        for (int i = 0; i < widgetItems.size(); i++) {
            widgetItems.get(i).online = "O";
        }
        // Low-power scan mode; a result is reported when it advertises either of the two service
        // UUIDs.
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build();
        List<ScanFilter> filters = new ArrayList<>();
        ScanFilter filter1 = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000fee0-0000-1000-8000-00805f9b34fb")).build();
        ScanFilter filter2 = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000af00-0000-1000-8000-00805f9b34fb")).build();
        filters.add(filter1);
        filters.add(filter2);
        BluetoothLeScanner scanner = ((BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()
                .getBluetoothLeScanner();
        // getBluetoothLeScanner can return null, for example when Bluetooth is off; then no scan
        // runs and the delayed redraw finds every item still "O" and shows the empty message.
        if (scanner != null) {
            scanner.startScan(filters, settings, leScanCallback);
        }

        // After 15 seconds of scanning, UpdateWidget with a null intent stops the scan and draws
        // whatever readings arrived. Under the default ScheduledThreadPoolExecutor policy, this
        // already queued delayed task still runs after shutdown, but the pool takes no new tasks.
        mScheduledThreadPool.schedule(() -> UpdateWidget(context, null), 15, TimeUnit.SECONDS);
        mScheduledThreadPool.shutdown();
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    /**
     * A non-null intent replaces the item list with the broadcast's items; a null intent marks the
     * end of onUpdate's scan, so the scan is stopped and the list filled by the callback is drawn.
     */
    private void UpdateWidget(Context context, Intent intent) {
        if (intent != null) {
            widgetItems.clear();
            widgetItems = readWidgetItems(intent);
        } else {
            BluetoothLeScanner scanner = ((BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()
                    .getBluetoothLeScanner();
            if (scanner != null) {
                scanner.stopScan(leScanCallback);
            }
        }

        // The four slot-to-view tables are rebuilt here each time, before any slot index is used.
        appWidgetImageInfo[0] = R.id.appwidget_image1_3;
        appWidgetImageInfo[1] = R.id.appwidget_image2_3;
        appWidgetImageInfo[2] = R.id.appwidget_image3_3;
        appWidgetImageInfo[3] = R.id.appwidget_image4_3;
        appWidgetImageInfo[4] = R.id.appwidget_image5_3;
        appWidgetImageInfo[5] = R.id.appwidget_image6_3;

        appWidgetDeviceProgressInfo[0] = R.id.appwidget_device_progress1_3;
        appWidgetDeviceProgressInfo[1] = R.id.appwidget_device_progress2_3;
        appWidgetDeviceProgressInfo[2] = R.id.appwidget_device_progress3_3;
        appWidgetDeviceProgressInfo[3] = R.id.appwidget_device_progress4_3;
        appWidgetDeviceProgressInfo[4] = R.id.appwidget_device_progress5_3;
        appWidgetDeviceProgressInfo[5] = R.id.appwidget_device_progress6_3;

        appWidgetImageIcInfo[0] = R.id.appwidget_image1_ic_3;
        appWidgetImageIcInfo[1] = R.id.appwidget_image2_ic_3;
        appWidgetImageIcInfo[2] = R.id.appwidget_image3_ic_3;
        appWidgetImageIcInfo[3] = R.id.appwidget_image4_ic_3;
        appWidgetImageIcInfo[4] = R.id.appwidget_image5_ic_3;
        appWidgetImageIcInfo[5] = R.id.appwidget_image6_ic_3;

        appWidgetDeviceInfo[0] = R.id.appwidget_name1_3;
        appWidgetDeviceInfo[1] = R.id.appwidget_name2_3;
        appWidgetDeviceInfo[2] = R.id.appwidget_name3_3;
        appWidgetDeviceInfo[3] = R.id.appwidget_name4_3;
        appWidgetDeviceInfo[4] = R.id.appwidget_name5_3;
        appWidgetDeviceInfo[5] = R.id.appwidget_name6_3;
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout2);
        // Only items whose online value is not "O" are drawn, in list order, into the first six
        // slots.
        List<WidgetItem> items = new ArrayList<>();
        for (WidgetItem it : widgetItems) {
            if (!it.online.equals("O"))
                items.add(it);
        }
        if (items.size() > 0) {
            views.setViewVisibility(R.id.appwidget_device_no_3, View.GONE);
            for (int i = 0; i < Math.min(items.size(), 6); i++) {
                // The percent string becomes a sweep angle: "50" gives round(0.5 × 360) = 180
                // degrees and "25" gives 90. An empty or non-numeric value gives 0, leaving only
                // the background ring.
                int sweep = 0;
                if (!items.get(i).electricity.equals("")) {
                    try {
                        sweep = Math.round(Integer.parseInt(items.get(i).electricity) / 100.0f * 360.0f);
                    } catch (NumberFormatException e) {
                        sweep = 0;
                    }
                }
                views.setViewVisibility(appWidgetImageInfo[i], View.VISIBLE);
                // Draws a 63 dp square ring with a 5 dp stroke starting at -90 degrees, which is
                // the top, since Android measures arc angles clockwise from the 3 o'clock
                // position.
                views.setImageViewBitmap(appWidgetImageInfo[i], viewToBitmap(
                        context,
                        PxConverter.dp2px(context, 63),
                        PxConverter.dp2px(context, 63),
                        PxConverter.dp2px(context, 5),
                        -90, sweep
                ));
                views.setTextViewText(appWidgetDeviceInfo[i], items.get(i).deviceModel + " (" + items.get(i).userName + ")");
                views.setTextViewText(appWidgetDeviceProgressInfo[i], items.get(i).electricity + "%");
                // Known models get their own icon; any other model gets a 1x1 blank bitmap so the
                // slot's earlier icon is replaced.
                switch (items.get(i).deviceModel) {
                    case "PB25DW":
                        views.setImageViewBitmap(appWidgetImageIcInfo[i], imageViewToBitmap(context, R.drawable.ic_widget_pb25dw));
                        break;
                    case "PB40":
                        views.setImageViewBitmap(appWidgetImageIcInfo[i], imageViewToBitmap(context, R.drawable.ic_widget_pb40));
                        break;
                    case "PB50DW":
                        views.setImageViewBitmap(appWidgetImageIcInfo[i], imageViewToBitmap(context, R.drawable.ic_widget_pb50dw));
                        break;
                    case "PB10DW":
                        views.setImageViewBitmap(appWidgetImageIcInfo[i], imageViewToBitmap(context, R.drawable.ic_widget_pb10dw));
                        break;
                    default:
                        views.setImageViewBitmap(appWidgetImageIcInfo[i], imageViewToBitmap(context, 0));
                        break;
                }
            }
            // Clears the unused slots after the filled ones; with six or more items this loop does
            // not run.
            for (int i = items.size(); i < 6; i++) {
                views.setViewVisibility(appWidgetImageInfo[i], View.GONE);
                views.setTextViewText(appWidgetDeviceInfo[i], "");
                views.setTextViewText(appWidgetDeviceProgressInfo[i], "");
                views.setImageViewBitmap(appWidgetImageIcInfo[i], imageViewToBitmap(context, 0));
            }
        } else {
            // With nothing to show, every slot is cleared and the no-device message is shown; the
            // other branch hides that message.
            for (int i = 0; i < 6; i++) {
                views.setViewVisibility(appWidgetImageInfo[i], View.GONE);
                views.setTextViewText(appWidgetDeviceInfo[i], "");
                views.setTextViewText(appWidgetDeviceProgressInfo[i], "");
                views.setImageViewBitmap(appWidgetImageIcInfo[i], imageViewToBitmap(context, 0));
            }
            views.setViewVisibility(R.id.appwidget_device_no_3, View.VISIBLE);
        }

        // Updating by ComponentName pushes the same views to every placed instance of this widget,
        // not only to the IDs passed to onUpdate.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, WidgetProvider2.class);
        appWidgetManager.updateAppWidget(componentName, views);
    }

    /**
     * Reads the item list from the "WidgetItems" serializable extra; a failed read, or a value
     * that is not a List, gives an empty list. Entries that are not WidgetItem, or that lack
     * online, electricity or deviceModel, are dropped, so UpdateWidget's equals calls and model
     * switch get non-null values.
     */
    private ArrayList<WidgetItem> readWidgetItems(Intent intent) {
        ArrayList<WidgetItem> received = new ArrayList<>();
        Object extra;
        try {
            extra = intent.getSerializableExtra("WidgetItems");
        } catch (RuntimeException e) {
            extra = null;
        }
        // System widget broadcasts carry no item list
        if (extra instanceof List) {
            for (Object o : (List<?>) extra) {
                if (o instanceof WidgetItem) {
                    WidgetItem item = (WidgetItem) o;
                    if (item.online != null && item.electricity != null && item.deviceModel != null) {
                        received.add(item);
                    }
                }
            }
        }
        return received;
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                          int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    /**
     * Runs for each matching advertisement during onUpdate's scan. It parses the raw scan record
     * and acts only when the parsed manufacturer ID equals the fixed value checked below. It then
     * copies work state, channel-one percentage and user name into every widget item whose stored
     * MAC equals the device address.
     */
    private final ScanCallback leScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            BluetoothDevice device = result.getDevice();
            LogUtil.d("Widget", "SCAN: " + device.getAddress() + "     getRssi: " + result.getRssi());
            ScanItemsModel scanItemsModel = new ScanItemsModel();
            scanItemsModel.parse(result.getScanRecord().getBytes());

            if (scanItemsModel.getManufacturerID() == -89150534) {
                for (int i = 0; i < widgetItems.size(); i++) {
                    if (widgetItems.get(i).bleMAC.equals(device.getAddress())) {
                        widgetItems.get(i).online = scanItemsModel.getWorkState();
                        widgetItems.get(i).electricity = scanItemsModel.getCH1WorkPercentage();
                        widgetItems.get(i).userName = scanItemsModel.getUserName();
                    }
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };

    /**
     * Renders the charge ring into a bitmap that RemoteViews can carry. The arc rectangle is inset
     * by the stroke width on every side, so a 63 dp bitmap with a 5 dp stroke spans 5 to 58 dp and
     * keeps the stroke inside. Both canvases wrap the same bitmap: the full 360 degree shade ring
     * is drawn first, then the runAngle arc is painted over it with round caps.
     */
    private Bitmap viewToBitmap(Context context, int width, int height, int strokeWidth, int startAngle, int runAngle) {
        View view = new View(context);
        View view2 = new View(context);
        RectF rectF = new RectF((float) strokeWidth, (float) strokeWidth, (float) (width - strokeWidth), (float) (height - strokeWidth));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Canvas canvas2 = new Canvas(bitmap);
        Paint shadePaint = new Paint();
        shadePaint.setAntiAlias(true);
        shadePaint.setDither(true);
        shadePaint.setColor(context.getResources().getColor(R.color.appwidget_progressBar_shade));
        shadePaint.setStrokeWidth((float) strokeWidth);
        shadePaint.setStyle(Paint.Style.STROKE);

        Paint frontPaint = new Paint();
        frontPaint.setAntiAlias(true);
        frontPaint.setDither(true);
        frontPaint.setStrokeCap(Paint.Cap.ROUND);
        // Both branches pick the same green, and a runAngle of zero or less keeps the paint's
        // default colour.
        if (runAngle > 0 && runAngle <= 72) {
            frontPaint.setColor(context.getResources().getColor(R.color.appwidget_progressBar_front_green));
        } else if (runAngle > 72) {
            frontPaint.setColor(context.getResources().getColor(R.color.appwidget_progressBar_front_green));
        }
        frontPaint.setStrokeWidth((float) strokeWidth);
        frontPaint.setStyle(Paint.Style.STROKE);
        frontPaint.setStrokeJoin(Paint.Join.ROUND);

        canvas.drawArc(rectF, (float) startAngle, 360, false, shadePaint);
        canvas2.drawArc(rectF, (float) startAngle, runAngle, false, frontPaint);

        view.draw(canvas);
        view2.draw(canvas2);
        return bitmap;
    }

    /**
     * Rasterizes a drawable resource at its minimum size for setImageViewBitmap. res 0 yields a
     * 1x1 bitmap, which a new ARGB_8888 bitmap leaves fully transparent, and this is used to blank
     * icon slots.
     */
    private Bitmap imageViewToBitmap(Context context, int res) {
        Bitmap bitmap;
        if (res != 0) {
            Drawable drawable = ContextCompat.getDrawable(context, res);
            bitmap = Bitmap.createBitmap(drawable.getMinimumWidth(), drawable.getMinimumHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }
}
