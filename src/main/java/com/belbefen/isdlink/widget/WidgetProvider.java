/*
 * Draws a home-screen widget with up to two devices, each shown as a charge ring, a model icon, a
 * model name and a user name. A broadcast carrying a "WidgetItems" extra replaces the shared
 * widgetItems list and redraws at once. onUpdate instead loads "PB" devices from LitePal, marks
 * them all "O", and starts a BLE scan whose callback fills in state, charge and user name for
 * matching MACs. Fifteen seconds later a scheduled task stops that scan and redraws. Only items
 * whose state is not "O" are shown; with none, appwidget_device_no_1 appears.
 */
package com.belbefen.isdlink.widget;

import android.annotation.SuppressLint;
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

public class WidgetProvider extends AppWidgetProvider {
    /**
     * Built in the constructor and shut down right after onUpdate schedules its one redraw; a
     * later schedule call on this instance would be rejected with RejectedExecutionException.
     */
    public ScheduledExecutorService mScheduledThreadPool;
    /**
     * Only its thread factory is used, to make the scheduler's threads.
     */
    public ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    private final Intent EXAMPLE_SERVICE_INTENT = new Intent("android.appwidget.action.EXAMPLE_APP_WIDGET_SERVICE");
    /**
     * These four arrays map slot 0 and slot 1 to their view ids; UpdateWidget fills them on every
     * call.
     */
    private final int[] appWidgetImageInfo = new int[2];
    private final int[] appWidgetImageIcInfo = new int[2];
    private final int[] appWidgetDeviceInfo = new int[2];
    private final int[] appWidgetUserNameInfo = new int[2];
    /**
     * Written by onUpdate and the scan callback, read by the delayed redraw, and replaced
     * wholesale by the broadcast path.
     */
    private ArrayList<WidgetItem> widgetItems = new ArrayList<>();

    public WidgetProvider() {
        mScheduledThreadPool = Executors.newScheduledThreadPool(7, threadPoolExecutor.getThreadFactory());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches the standard widget actions, so onUpdate is also reached from
        // here.
        super.onReceive(context, intent);
        LogUtil.d("调用了", "真");
        // Only the main screen's broadcast brings a list; the home screen's update is drawn by onUpdate's scan.
        if (intent.hasExtra("WidgetItems")) {
            UpdateWidget(context, intent);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Reversing the list LitePal returns lets entries near its end take the two slots first.
        List<DeviceData> deviceDataList = LitePal.findAll(DeviceData.class);
        Collections.reverse(deviceDataList);
        for (DeviceData deviceData : deviceDataList) {
            if (deviceData.getDevice().startsWith("PB")) {
                WidgetItem widgetItem = new WidgetItem();
                widgetItem.bleMAC = deviceData.getDeviceMAC();
                widgetItem.deviceModel = deviceData.getDeviceModel();
                // Appends without clearing, so any items already held by this instance stay in the
                // list.
                widgetItems.add(widgetItem);
            }
        }
        for (int i = 0; i < widgetItems.size(); i++) {
            // "O" means hidden in UpdateWidget; only a device reported by the scan gets another
            // state, charge and user name.
            widgetItems.get(i).online = "O";
        }

        // Results only matter until the 15-second redraw below, which is why low-power mode is
        // used.
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                .build();
        List<ScanFilter> filters = new ArrayList<>();
        // A result matching either of the two filters is reported.
        ScanFilter scanFilter = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000fee0-0000-1000-8000-00805f9b34fb")).build();
        ScanFilter scanFilter2 = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000af00-0000-1000-8000-00805f9b34fb")).build();
        filters.add(scanFilter);
        filters.add(scanFilter2);
        BluetoothManager bluetoothManager = (BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothLeScanner scanner = bluetoothManager.getAdapter().getBluetoothLeScanner();
        // The scanner is null when Bluetooth is off. In that case no scan runs, every item stays
        // "O", and the redraw shows the empty view.
        if (scanner != null) {
            scanner.startScan(filters, settings, leScanCallback);
        }
        // The delayed task stops the scan (null intent) and then draws whatever the callback has
        // collected.
        mScheduledThreadPool.schedule(() -> {
            UpdateWidget(context, null);
        }, 15, TimeUnit.SECONDS);
        // A scheduled executor still runs already-delayed tasks after shutdown by default, so the
        // redraw happens and the threads then end.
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
     * A non-null intent supplies the list directly; a null one means the redraw follows the scan
     * started in onUpdate.
     */
    private void UpdateWidget(Context context, Intent intent) {
        if (intent != null) {
            widgetItems.clear();
            // A fresh list from the extra replaces the old one, so items from an earlier scan are
            // discarded.
            widgetItems = readWidgetItems(intent);
        } else {
            BluetoothManager bluetoothManager = (BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothLeScanner scanner = bluetoothManager.getAdapter().getBluetoothLeScanner();
            if (scanner != null) {
                // Must pass the same callback object that started the scan, which is why
                // leScanCallback is a single field.
                scanner.stopScan(leScanCallback);
            }
        }
        appWidgetImageInfo[0] = R.id.appwidget_image1_1;
        appWidgetImageInfo[1] = R.id.appwidget_image2_1;
        appWidgetImageIcInfo[0] = R.id.appwidget_image1_ic_1;
        appWidgetImageIcInfo[1] = R.id.appwidget_image2_ic_1;
        appWidgetDeviceInfo[0] = R.id.appwidget_deviceName1_1;
        appWidgetDeviceInfo[1] = R.id.appwidget_deviceName2_1;
        appWidgetUserNameInfo[0] = R.id.appwidget_userName1_1;
        appWidgetUserNameInfo[1] = R.id.appwidget_userName2_1;

        RemoteViews widjeViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        ArrayList<WidgetItem> widgetItemArrayList = new ArrayList<>();
        // Keeps only items whose state is not "O". Every item reaching here has a non-null online
        // value, because onUpdate sets it and readWidgetItems rejects null.
        for (WidgetItem widgetItem : widgetItems) {
            if (!widgetItem.online.equals("O")) {
                widgetItemArrayList.add(widgetItem);
            }
        }
        if (widgetItemArrayList.size() > 0) {
            widjeViews.setViewVisibility(R.id.appwidget_device_no_1, View.GONE);
            // At most two slots are drawn; with three visible devices, the third is left out.
            for (int i = 0; i < Math.min(widgetItemArrayList.size(), 2); i++) {
                int elect;
                if (!widgetItemArrayList.get(i).electricity.equals("")) {
                    // Converts a percent string to a sweep angle: "45" gives 45 / 100 * 360 = 162
                    // degrees. The float cast avoids integer division, where 45 / 100 would be 0.
                    // A non-numeric string makes parseInt throw.
                    elect = Math.round((float) Integer.parseInt(widgetItemArrayList.get(i).electricity) / 100 * 360);
                } else {
                    elect = 0;
                }
                widjeViews.setViewVisibility(appWidgetImageInfo[i], View.VISIBLE);
                // Draws a 63dp square ring with a 5dp stroke, starting at -90 degrees, which is
                // the top because Canvas angles begin at three o'clock.
                widjeViews.setImageViewBitmap(appWidgetImageInfo[i], viewToBitmap(context, PxConverter.dp2px(context, 63), PxConverter.dp2px(context, 63), PxConverter.dp2px(context, 5), -90, elect));
                widjeViews.setTextViewText(appWidgetDeviceInfo[i], widgetItemArrayList.get(i).deviceModel);
                widjeViews.setTextViewText(appWidgetUserNameInfo[i], widgetItemArrayList.get(i).userName);
                // An unlisted model gets a 1x1 blank bitmap instead of an icon.
                switch (widgetItemArrayList.get(i).deviceModel) {
                    case "PB10DW":
                        widjeViews.setImageViewBitmap(appWidgetImageIcInfo[i], imageViewToBitmap(context, R.drawable.ic_widget_pb10dw));
                        break;
                    case "PB25DW":
                        widjeViews.setImageViewBitmap(appWidgetImageIcInfo[i], imageViewToBitmap(context, R.drawable.ic_widget_pb25dw));
                        break;
                    case "PB50DW":
                        widjeViews.setImageViewBitmap(appWidgetImageIcInfo[i], imageViewToBitmap(context, R.drawable.ic_widget_pb50dw));
                        break;
                    case "PB40":
                        widjeViews.setImageViewBitmap(appWidgetImageIcInfo[i], imageViewToBitmap(context, R.drawable.ic_widget_pb40));
                        break;
                    default:
                        widjeViews.setImageViewBitmap(appWidgetImageIcInfo[i], imageViewToBitmap(context, 0));
                }
            }
            // Blanks the unused slot; with one visible device only slot 1 is cleared, and with two
            // the loop does not run.
            for (int i = widgetItemArrayList.size(); i < 2; i++) {
                widjeViews.setViewVisibility(appWidgetImageInfo[i], View.GONE);
                widjeViews.setTextViewText(appWidgetDeviceInfo[i], "");
                widjeViews.setTextViewText(appWidgetUserNameInfo[i], "");
                widjeViews.setImageViewBitmap(appWidgetImageIcInfo[i], imageViewToBitmap(context, 0));
            }
        } else {
            // With no visible devices both slots are blanked and the empty-state view is shown.
            for (int i = 0; i < 2; i++) {
                widjeViews.setViewVisibility(appWidgetImageInfo[i], View.GONE);
                widjeViews.setTextViewText(appWidgetDeviceInfo[i], "");
                widjeViews.setTextViewText(appWidgetUserNameInfo[i], "");
                widjeViews.setImageViewBitmap(appWidgetImageIcInfo[i], imageViewToBitmap(context, 0));
            }
            widjeViews.setViewVisibility(R.id.appwidget_device_no_1, View.VISIBLE);
        }
        // Updates every placed instance of this widget through its ComponentName, not just
        // particular ids.
        AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, WidgetProvider.class), widjeViews);

    }

    /**
     * Returns an empty list if the extra is missing, unreadable or not a List. It drops entries
     * lacking online, deviceModel or electricity, since UpdateWidget calls methods on these.
     */
    private static ArrayList<WidgetItem> readWidgetItems(Intent intent) {
        ArrayList<WidgetItem> items = new ArrayList<>();
        Object extra;
        try {
            extra = intent.getSerializableExtra("WidgetItems");
        } catch (RuntimeException e) {
            return items;
        }
        if (extra instanceof List) {
            for (Object item : (List<?>) extra) {
                if (item instanceof WidgetItem) {
                    WidgetItem widgetItem = (WidgetItem) item;
                    if (widgetItem.online != null && widgetItem.deviceModel != null && widgetItem.electricity != null) {
                        items.add(widgetItem);
                    }
                }
            }
        }
        return items;
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

    }


    /**
     * Paints a full background ring, then an arc of currentProgress degrees over it. Both canvases
     * wrap the same bitmap, so the second arc lands on top of the first.
     */
    private Bitmap viewToBitmap(Context context, int width, int height, int progressBorder, int start, int currentProgress) {
        View v = new View(context);
        View v1 = new View(context);
        // The oval is inset by the stroke width; for 63dp with a 5dp stroke it spans 5dp to 58dp
        // on each side.
        RectF rectF = new RectF(progressBorder, progressBorder, width - progressBorder, height - progressBorder);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        Canvas c1 = new Canvas(bitmap);
        Paint bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
        bgPaint.setColor(context.getResources().getColor(R.color.appwidget_progressBar_shade));
        bgPaint.setStrokeWidth(progressBorder);
        bgPaint.setStyle(Paint.Style.STROKE);

        Paint frontPaint = new Paint();
        frontPaint.setAntiAlias(true);
        frontPaint.setDither(true);
        frontPaint.setStrokeCap(Paint.Cap.ROUND);
        // Both branches pick the same green; at 0 or below the paint keeps its default colour.
        if (currentProgress > 0 && currentProgress <= 72) {
            frontPaint.setColor(context.getResources().getColor(R.color.appwidget_progressBar_front_green));
        } else if (currentProgress > 72) {
            frontPaint.setColor(context.getResources().getColor(R.color.appwidget_progressBar_front_green));
        }
        frontPaint.setStrokeWidth(progressBorder);
        frontPaint.setStyle(Paint.Style.STROKE);
        frontPaint.setStrokeJoin(Paint.Join.ROUND);

        // A 360-degree sweep with useCenter false draws the complete ring outline without wedges.
        c.drawArc(rectF, start, 360, false, bgPaint);
        c1.drawArc(rectF, start, currentProgress, false, frontPaint);
        v.draw(c);
        v1.draw(c1);
        return bitmap;
    }

    /**
     * Renders a drawable at its minimum size, so that size must be non-zero for createBitmap. An
     * img of 0 returns a 1x1 empty bitmap that blanks the icon slot.
     */
    private Bitmap imageViewToBitmap(Context context, int img) {
        Bitmap bitmap;
        if (img != 0) {
            Drawable drawable = ContextCompat.getDrawable(context, img);
            bitmap = Bitmap.createBitmap(drawable.getMinimumWidth(),
                    drawable.getMinimumHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = Bitmap.createBitmap(1,
                    1,
                    Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }

    /**
     * Parses each advert and copies state, charge and user name into every item whose MAC matches;
     * later adverts overwrite earlier ones until the redraw.
     */
    private final ScanCallback leScanCallback = new ScanCallback() {
        @SuppressLint("MissingPermission")
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            BluetoothDevice device = result.getDevice();
            LogUtil.d("Widget", "SCAN: " + device.getAddress() + "     getRssi: " + result.getRssi());
            ScanItemsModel scanItemsModel = new ScanItemsModel();
            scanItemsModel.parse(result.getScanRecord().getBytes());
            // Only adverts whose parsed manufacturer ID equals this constant update items.
            if (scanItemsModel.getManufacturerID() == 0xFAAFABBA) {

                for (int i = 0; i < widgetItems.size(); i++) {
                    // An exact string comparison, so the stored MAC must use the same format as
                    // getAddress, i.e. upper-case hex with colons.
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

}
