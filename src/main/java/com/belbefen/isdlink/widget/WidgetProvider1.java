/*
 * Drives a home-screen widget that shows up to four devices, each with a ring for its charge
 * level, a model icon, a model name and a user name. A periodic update loads stored devices whose
 * name starts with "PB" and marks each one "O". It then starts a filtered low-power BLE scan whose
 * callback copies state, charge and user name from matching advertisements into the shared
 * widgetItems list. After 15 seconds it stops the scan and redraws. A broadcast carrying a
 * "WidgetItems" extra replaces that list and redraws at once. UpdateWidget is the one drawing path
 * for both cases.
 */
package com.belbefen.isdlink.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.bluetooth.BluetoothAdapter;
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
 * Holds the item list as instance state, so the scan callback and the delayed redraw see the same
 * list only while this provider instance lives.
 */
public class WidgetProvider1 extends AppWidgetProvider {
    private final Intent EXAMPLE_SERVICE_INTENT = new Intent(
            "android.appwidget.action.EXAMPLE_APP_WIDGET_SERVICE");
    /**
     * Only its thread factory is used, to build the scheduled pool below.
     */
    public ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    public ScheduledExecutorService mScheduledThreadPool = Executors.newScheduledThreadPool(7, threadPoolExecutor.getThreadFactory());
    /**
     * Each of these four arrays maps a slot index 0 to 3 to one view ID in widget_layout1. They
     * are refilled on every redraw.
     */
    private final int[] appWidgetImageInfo = new int[4];
    private final int[] appWidgetImageIcInfo = new int[4];
    private final int[] appWidgetDeviceInfo = new int[4];
    private final int[] appWidgetUserNameInfo = new int[4];
    /**
     * Written by onUpdate, by the scan callback and by UpdateWidget. A received broadcast replaces
     * this list outright.
     */
    private ArrayList<WidgetItem> widgetItems = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        LogUtil.d("调用了", "真");
        // Only the main screen's broadcast brings a list; the home screen's update is drawn by onUpdate's scan.
        if (intent.hasExtra("WidgetItems")) {
            UpdateWidget(context, intent);
        }
    }

    /**
     * Builds the device list and starts the scan. The redraw happens 15 seconds later on the
     * scheduled pool, not in this call.
     */
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        List<DeviceData> deviceDataList = LitePal.findAll(DeviceData.class);
        // Reversed so that slots fill from the end of the order findAll returns.
        Collections.reverse(deviceDataList);
        for (DeviceData deviceData : deviceDataList) {
            if (deviceData.getDevice().startsWith("PB")) {
                WidgetItem widgetItem = new WidgetItem();
                widgetItem.bleMAC = deviceData.getDeviceMAC();
                widgetItem.deviceModel = deviceData.getDeviceModel();
                widgetItems.add(widgetItem);
            }
        }
        // Every item starts as "O", which UpdateWidget treats as not shown. It stays that way
        // unless the scan callback sees a matching advertisement.
        for (int i = 0; i < widgetItems.size(); i++) {
            widgetItems.get(i).online = "O";
        }
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                .build();
        List<ScanFilter> filters = new ArrayList<>();
        // Only advertisements listing one of these two service UUIDs reach leScanCallback.
        filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000fee0-0000-1000-8000-00805f9b34fb")).build());
        filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000af00-0000-1000-8000-00805f9b34fb")).build());
        BluetoothAdapter bluetoothAdapter = ((BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
        // No scanner is returned when Bluetooth is off. The scan is then skipped, every item stays
        // "O", and the widget shows the no-device view.
        if (scanner != null) {
            scanner.startScan(filters, settings, leScanCallback);
        }
        mScheduledThreadPool.schedule(() -> {
            UpdateWidget(context, null);
        }, 15, TimeUnit.SECONDS);
        // shutdown still lets the already scheduled redraw run, but any later schedule call on
        // this pool is rejected.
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
     * Uses a non-null intent as its list, replacing the shared one. A null intent means the scan
     * window has ended, so the scan is stopped before the current list is drawn.
     */
    private void UpdateWidget(Context context, Intent intent) {
        if (intent != null) {
            // If the extra is missing or null, the list stays empty after this clear and the
            // no-device view is shown.
            widgetItems.clear();
            ArrayList<WidgetItem> receivedItems = (ArrayList<WidgetItem>) intent.getSerializableExtra("WidgetItems");
            if (receivedItems != null) {
                widgetItems = receivedItems;
            }
        } else {
            BluetoothAdapter bluetoothAdapter = ((BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
            BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
            if (scanner != null) {
                scanner.stopScan(leScanCallback);
            }
        }
        appWidgetImageInfo[0] = R.id.appwidget_image1_2;
        appWidgetImageInfo[1] = R.id.appwidget_image2_2;
        appWidgetImageInfo[2] = R.id.appwidget_image3_2;
        appWidgetImageInfo[3] = R.id.appwidget_image4_2;

        appWidgetImageIcInfo[0] = R.id.appwidget_image1_ic_2;
        appWidgetImageIcInfo[1] = R.id.appwidget_image2_ic_2;
        appWidgetImageIcInfo[2] = R.id.appwidget_image3_ic_2;
        appWidgetImageIcInfo[3] = R.id.appwidget_image4_ic_2;

        appWidgetDeviceInfo[0] = R.id.appwidget_deviceName1_2;
        appWidgetDeviceInfo[1] = R.id.appwidget_deviceName2_2;
        appWidgetDeviceInfo[2] = R.id.appwidget_deviceName3_2;
        appWidgetDeviceInfo[3] = R.id.appwidget_deviceName4_2;

        appWidgetUserNameInfo[0] = R.id.appwidget_userName1_2;
        appWidgetUserNameInfo[1] = R.id.appwidget_userName2_2;
        appWidgetUserNameInfo[2] = R.id.appwidget_userName3_2;
        appWidgetUserNameInfo[3] = R.id.appwidget_userName4_2;

        // A fresh RemoteViews is built each time, so every slot must be set either way below.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.widget_layout1);
        // Despite its name, this holds every item whose state is anything other than "O".
        List<WidgetItem> listOnline = new ArrayList<>();
        for (WidgetItem widgetItem : widgetItems) {
            if (!widgetItem.online.equals("O")) {
                listOnline.add(widgetItem);
            }
        }
        if (listOnline.size() > 0) {
            remoteViews.setViewVisibility(R.id.appwidget_device_no_2, View.GONE);
           // Caps the display at four slots. A fifth or later item is not drawn.
           for (int i = 0; i < Math.min(listOnline.size(), 4); i++) {
                int angle = 0;
                if (!listOnline.get(i).electricity.equals("")) {
                    // Converts a percentage string to a sweep angle: "75" gives round(0.75 × 360)
                    // = 270, and "50" gives 180. An empty string leaves the angle at 0, which
                    // draws only the background ring.
                    angle = Math.round(Integer.parseInt(listOnline.get(i).electricity) / 100f * 360f);
                }
                remoteViews.setViewVisibility(appWidgetImageInfo[i], View.VISIBLE);
                // Ring bitmap 63dp square with a 5dp stroke. The start angle of -90 puts the arc's
                // start at twelve o'clock.
                remoteViews.setImageViewBitmap(appWidgetImageInfo[i],
                        viewToBitmap(context,
                                PxConverter.dp2px(context, 63),
                                PxConverter.dp2px(context, 63),
                                PxConverter.dp2px(context, 5), -90,angle));
                remoteViews.setTextViewText(appWidgetDeviceInfo[i], listOnline.get(i).deviceModel);
                remoteViews.setTextViewText(appWidgetUserNameInfo[i],listOnline.get(i).userName);
                // Models not listed here get the 1×1 placeholder, leaving the icon slot blank.
                switch (listOnline.get(i).deviceModel) {
                    case "PB10DW":
                        remoteViews.setImageViewBitmap(appWidgetImageIcInfo[i], imageViewToBitmap(context, R.drawable.ic_widget_pb10dw));
                        break;
                    case "PB25DW":
                        remoteViews.setImageViewBitmap(appWidgetImageIcInfo[i], imageViewToBitmap(context, R.drawable.ic_widget_pb25dw));
                        break;
                    case "PB40":
                        remoteViews.setImageViewBitmap(appWidgetImageIcInfo[i], imageViewToBitmap(context, R.drawable.ic_widget_pb40));
                        break;
                    case "PB50DW":
                        remoteViews.setImageViewBitmap(appWidgetImageIcInfo[i], imageViewToBitmap(context, R.drawable.ic_widget_pb50dw));
                        break;
                    default:
                        remoteViews.setImageViewBitmap(appWidgetImageIcInfo[i], imageViewToBitmap(context, 0));
                        break;
                }
            }
           // Clears the slots past the last shown item. With two items, slots 2 and 3 are hidden.
           // With four or more, the loop does not run.
           for (int i = listOnline.size(); i < 4; i ++) {
               remoteViews.setViewVisibility(appWidgetImageInfo[i],  View.GONE);
               remoteViews.setTextViewText(appWidgetDeviceInfo[i], "");
               remoteViews.setTextViewText(appWidgetUserNameInfo[i], "");
               remoteViews.setImageViewBitmap(appWidgetImageIcInfo[i], imageViewToBitmap(context, 0));
           }
        } else {
            // No item to show: all four slots are blanked and the no-device view is shown in their
            // place.
            for (int i = 0; i < 4; i ++) {
                remoteViews.setViewVisibility(appWidgetImageInfo[i],  View.GONE);
                remoteViews.setTextViewText(appWidgetDeviceInfo[i], "");
                remoteViews.setTextViewText(appWidgetUserNameInfo[i], "");
                remoteViews.setImageViewBitmap(appWidgetImageIcInfo[i], imageViewToBitmap(context, 0));
            }
            remoteViews.setViewVisibility(R.id.appwidget_device_no_2,  View.VISIBLE);
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, WidgetProvider1.class);
        // Updating by ComponentName pushes the same views to every placed instance of this widget.
        appWidgetManager.updateAppWidget(thisWidget, remoteViews);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId,
                                          Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    /**
     * 绘制一个环形进度条图片
     * @param widthDp   图片的宽度（像素）
     * @param heightDp  图片的高度（像素）
     */
    private Bitmap viewToBitmap(Context context, int widthDp, int heightDp, int strokeSizeDp, int rotation, int angle) {
        // 这是自定义ProcessBar的背景
        View bgView = new View(context);
        // Both arcs draw into the one bitmap, so the front arc lands on top of the full background
        // ring.
        View frontView = new View(context);
        int strokeWidth = strokeSizeDp;
        // Insetting by the whole stroke width keeps the stroke, which is centred on the oval edge,
        // inside the bitmap. At 63dp with a 5dp stroke, the oval spans 5 to 58dp.
        RectF rectF = new RectF(strokeWidth, strokeWidth, widthDp - strokeWidth, heightDp - strokeWidth);
        Bitmap bitmap = Bitmap.createBitmap(widthDp, heightDp, Bitmap.Config.ARGB_8888);  // 创建位图
        Canvas bgCanvas = new Canvas(bitmap);
        Canvas frontCanvas = new Canvas(bitmap);

        Paint bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
        bgPaint.setColor(context.getResources().getColor(R.color.appwidget_progressBar_shade));
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setStyle(Paint.Style.STROKE);

        Paint frontPaint = new Paint();
        frontPaint.setAntiAlias(true);
        frontPaint.setDither(true);
        frontPaint.setStrokeCap(Paint.Cap.ROUND);
        // Any angle of 0 or below leaves the paint's default colour. The front arc then has zero
        // sweep either way.
        if (angle > 0 && angle <= 72) {
            frontPaint.setColor(context.getResources().getColor(R.color.appwidget_progressBar_front_green));
        } else if (angle > 72) {
            frontPaint.setColor(context.getResources().getColor(R.color.appwidget_progressBar_front_green));
        }
        frontPaint.setStrokeWidth(strokeWidth);
        frontPaint.setStyle(Paint.Style.STROKE);
        frontPaint.setStrokeJoin(Paint.Join.ROUND);

        // A 360-degree sweep gives the full background ring that the charge arc is laid over.
        bgCanvas.drawArc(rectF, rotation, 360, false, bgPaint);
        frontCanvas.drawArc(rectF, rotation, angle, false, frontPaint);
        bgView.draw(bgCanvas);  // 将 bgView 绘制到 bgCanvas 中
        frontView.draw(frontCanvas);
        return bitmap;
    }

    /**
     * Renders a drawable resource at its minimum size into a new bitmap, because RemoteViews here
     * takes bitmaps rather than live drawables.
     */
    private Bitmap imageViewToBitmap(Context context, int drawableId) {
        Bitmap bitmap;
        // An ID of 0 is the blank-icon case used for empty slots and unknown models.
        if (drawableId != 0) {
            Drawable drawable = ContextCompat.getDrawable(context, drawableId);  // 获取 drawable 资源
            bitmap = Bitmap.createBitmap(drawable.getMinimumWidth(), drawable.getMinimumHeight(), Bitmap.Config.ARGB_8888);  // 创建位图
            Canvas bitmapCanvas = new Canvas(bitmap);  // 创建位图画布
            drawable.setBounds(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight());  // 设置 drawable 绘制范围
            drawable.draw(bitmapCanvas);  // 将 drawable 绘制到 bitmapCanvas 中
        } else {
            // A 1×1 bitmap stands in for "no icon" so that setImageViewBitmap always receives a
            // bitmap.
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }

    /**
     * Runs for each filtered advertisement while the scan is active, updating items in widgetItems
     * in place.
     */
    private final ScanCallback leScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            final BluetoothDevice device = result.getDevice();
            LogUtil.d("Widget", "SCAN: " + device.getAddress() + "     getRssi: " + result.getRssi());
                // The whole raw scan record is handed to ScanItemsModel.parse. The manufacturer
                // ID, work state, charge and user name are then read back from it.
                byte[] manufactureBytes = result.getScanRecord().getBytes();
                ScanItemsModel scanItemsModel = new ScanItemsModel();
                scanItemsModel.parse(manufactureBytes);
                int manufactureID = scanItemsModel.getManufacturerID();
                // Only advertisements whose parsed manufacturer ID equals this fixed value update
                // items. All others are logged and ignored.
                if (manufactureID == -89150534) {
                    for (int i = 0; i < widgetItems.size(); i++) {
                        // Matches on MAC address, so any item with that address is updated. Its
                        // state replaces "O" with the advertised work state, which makes the item
                        // visible at the next redraw.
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
