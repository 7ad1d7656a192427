/*
 * Scans for BLE devices, shows a filtered list roughly ordered by signal strength, and lets the
 * user add one by tapping it. A background pool polls BleMessage every 50 ms for the latest
 * advertisement and merges it into a shared list guarded by mListLock. Every 900 ms a copy of that
 * list goes to the RecyclerView adapter on the UI thread. Startup runs a chain of checks:
 * Bluetooth enabled, then runtime permissions (BLUETOOTH_SCAN and BLUETOOTH_CONNECT on Android
 * 12+, fine location earlier), then location services, then a scan restart. Tapping an item opens
 * a 30-second dialog whose countdown decides when to connect, drives a 100 ms packet loop, and on
 * bind success saves a DeviceData row and finishes.
 */
package com.belbefen.isdlink.scan;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.ble.MyBluetoothDevice;
import com.belbefen.isdlink.ble.PacketBase;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.databinding.ActivityScanBinding;
import com.belbefen.isdlink.universalview.dialog.AddDeviceBuilder;
import com.belbefen.isdlink.universalview.dialog.AddDeviceDialog;
import com.belbefen.isdlink.universalview.dialog.UniversalBuilder;
import com.belbefen.isdlink.universalview.dialog.UniversalDialog;
import com.belbefen.isdlink.util.Constants;
import co.belbefen.isdlink.util.LogUtil;
import com.belbefen.isdlink.util.MyScanItemModel;
import com.jaeger.library.StatusBarUtil;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

/**
 * State is shared between the scheduled pool threads, main-thread Handler callbacks and the
 * BleMessage singleton; only the scan list is guarded by mListLock.
 */
public class ScanActivity extends AppCompatActivity {
    private ActivityScanBinding mBinding;
    /**
     * Singleton through which scanning, connecting and binding run; this activity also writes its
     * public fields mScanBool, mAddDeviceBool, addState, scanMac and scanItemsModel.
     */
    private BleMessage mBleMessage = BleMessage.getInstance();

    /**
     * Devices shown in the list, one entry per MAC. The 50 ms scan task writes it, the 900 ms task
     * copies it to the adapter and refresh clears it, each under mListLock.
     */
    private List<ScanItemsModel> mScanItemModelList = new ArrayList<>();
    private ScanDeviceAdapter mScanDeviceAdapter = null;
    private CountDownTimer mCountDownTimer = null;
    /**
     * Four threads run the two fixed-rate scan tasks and the delayed scan restart from
     * openGPSDialog. It is shut down and nulled by finish or onDestroy, whichever runs first.
     */
    private ScheduledExecutorService mScheduledThreadPool = Executors.newScheduledThreadPool(4);
    /**
     * Devices already saved in LitePal; any advertisement whose MAC matches one of them is
     * skipped, so added devices do not reappear in this list.
     */
    private List<DeviceData> mDeviceDataList = new ArrayList<>();
    private final Object mListLock = new Object();

    /**
     * True while an add dialog is open; scanUpdateRV checks it and skips adapter updates, so the
     * list does not change under the dialog.
     */
    private boolean addDeviceBool = false;
    /**
     * handler and runnable are reused by three loops: the Bluetooth poll, the GPS poll and the
     * bind packet loop. Each new loop overwrites both fields, so removeCallbacks only cancels the
     * most recently assigned runnable.
     */
    private Handler handler = null;
    private Runnable runnable = null;
    /**
     * Most recent advertisement parsed by the scan task, whatever its manufacturer ID; the add
     * countdown compares it against the tapped item.
     */
    private ScanItemsModel mCurrentScanItem = null;
    private BluetoothDevice device;
    /**
     * True while a Bluetooth or GPS poll runnable is pending; finish reads it to decide whether to
     * remove handler callbacks.
     */
    private boolean handlerBool = false;
    /**
     * Set by onResume from the second resume onward; it makes the Bluetooth poll stop and continue
     * to authority() even if Bluetooth is still off.
     */
    private boolean currentMA = false;
    /**
     * Resume counter that doubles on each onResume: 1, 2, 4 and so on. index > 1 holds from the
     * second resume on, so the first resume after onCreate never sets currentMA.
     */
    private int index = 1;


    /**
     * initUI runs before updateScan because it loads the saved device list and creates the adapter
     * that the scan tasks use; openBluetooth then starts the permission chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_scan);
        mBinding.setPresenter(new Presenter());
        initUI();
        updateScan();
        openBluetooth();
    }

    /**
     * If Bluetooth is off, shows a prompt that can open Bluetooth settings and starts a 1 s
     * main-thread poll. The poll ends and calls authority() once Bluetooth is on or currentMA has
     * been set by a later resume. If Bluetooth is already on, it goes straight to authority().
     */
    public void openBluetooth() {
        if (!Constants.isBluetoothEnabled()) {

            UniversalBuilder universalBuilder = new UniversalBuilder().setUniversalContent(getResources().getString(R.string.please_open_ble)).setLeftTextView(getResources().getString(R.string.cancel)).setRightTextView(getResources().getString(R.string.confirm));

            UniversalDialog universalDialog = new UniversalDialog(this, universalBuilder);

            universalDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                @Override
                public void onLeftClick() {
                    universalDialog.dismiss();
                }

                @Override
                public void onRightClick() {
                    universalDialog.dismiss();
                    startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                }
            });

            universalDialog.show();

            // Cleared here so that only a resume after the prompt appears, such as returning from
            // settings, can end the poll early.
            currentMA = false;

            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (Constants.isBluetoothEnabled() || currentMA) {
                        currentMA = false;
                        //让Runable不再运行
                        handler.removeCallbacks(runnable);
                        handlerBool = false;

                        // handler is nulled once the poll ends, and handlerBool is false at that
                        // point, so finish does not call removeCallbacks on it.
                        handler = null;

                        authority();
                    } else {
                        handler.postDelayed(this, 1000);
                    }
                }
            };
            //执行Runnable执行内容
            handler.postDelayed(runnable, 1000);

            handlerBool = true;


        } else {
            authority();

        }
    }

    /**
     * Starts the two repeating tasks on the pool. Each run of the 50 ms task handles only the
     * single device and advertisement that BleMessage currently reports.
     */
    private void updateScan() {

        mScheduledThreadPool.scheduleAtFixedRate(() -> {

            device = mBleMessage.getScanBluetoothDevice();
            if (device != null) {
                if (mDeviceDataList.size() != 0) {
                    for (DeviceData deviceData : mDeviceDataList) {
                        if (deviceData.getDeviceMAC().equals(device.getAddress())) {
                            // This return exits only the current run of the task; the device is
                            // already saved and is not listed.
                            return;
                        }
                    }
                }

                // The parsed model becomes mCurrentScanItem before the manufacturer filter, so the
                // countdown sees advertisements from every device, not just listed ones.
                ScanItemsModel scanItemsModel = new ScanItemsModel();
                scanItemsModel.parse(mBleMessage.getScanByte());
                mCurrentScanItem = scanItemsModel;
                mCurrentScanItem.setMac(device.getAddress());
                mCurrentScanItem.setRssi(mBleMessage.getRssi());


                // Only advertisements with this manufacturer ID reach the list; all others stop
                // here after updating mCurrentScanItem.
                if (scanItemsModel.getManufacturerID() == -89150534) {
                    synchronized (mListLock) {

                    boolean equalsBool = true;
                    // A MAC already listed keeps its existing model, UUID and deviceInfo; only
                    // RSSI and binding action are refreshed. This lets the countdown notice later
                    // changes of binding action in the list entry.
                    for (ScanItemsModel scanItemsModel1 : mScanItemModelList) {
                        if (scanItemsModel1.getMac().equals(device.getAddress())) {
                            scanItemsModel1.setRssi(mBleMessage.getRssi());
                            scanItemsModel1.setBindingAction(scanItemsModel.getBindingAction());
                            equalsBool = false;
                            break;
                        }
                    }

                    if (equalsBool) {
                        // A new device gets a random id formatted as 32 hex digits followed by a
                        // newline; it is later passed to MyBluetoothDevice and saved as the device
                        // UUID.
                        UUID uuid = UUID.randomUUID();
                        scanItemsModel.setUuid(String.format("%016x%016x\n", uuid.getMostSignificantBits(), uuid.getLeastSignificantBits()));
                        // deviceInfo supplies the hint image, title, AddRssi threshold, model and
                        // device name used by the add dialog and by the saved record.
                        scanItemsModel.deviceInfo =
                                MyScanItemModel.setScanItemsModel("" + scanItemsModel.getDeviceModelID(), scanItemsModel.getOemId());
                        scanItemsModel.setMac(device.getAddress());
                        scanItemsModel.setRssi(mBleMessage.getRssi());

                        mScanItemModelList.add(scanItemsModel);
                    }


                    // Runs size-1 passes over adjacent pairs and moves an entry down only when the
                    // next one is more than 15 stronger. For RSSI -80 then -60, -80 + 15 = -65 <
                    // -60, so they swap. For -70 then -60, -55 < -60 fails and the order stays.
                    // Small differences therefore never reorder rows.
                    int rssiI = mScanItemModelList.size() - 1;

                    for (int i = 0; i < rssiI; i++) {
                        for (int j = 0; j < rssiI; j++) {
                            if (mScanItemModelList.get(j).getRssi() + 15 < mScanItemModelList.get(j + 1).getRssi()) {
                                mScanItemModelList.add(j + 1, mScanItemModelList.remove(j));
                            }
                        }
                    }
                    }

                }
            }


        }, 0, 50, TimeUnit.MILLISECONDS);


        // Runs on a pool thread and hands the shared list to scanUpdateRV, which posts the actual
        // view update to the UI thread.
        mScheduledThreadPool.scheduleAtFixedRate(() -> {
            scanUpdateRV(mScanItemModelList);
        }, 0, 900, TimeUnit.MILLISECONDS);
    }


    /**
     * Loads saved devices from LitePal into BleMessage and this activity, marks scanning on and
     * add-complete off, and wires up the list and the tap-to-add flow. The adapter starts with a
     * copy, so later changes to the shared list reach it only through setData.
     */
    private void initUI() {

        StatusBarUtil.setColorNoTranslucent(ScanActivity.this, getResources().getColor(R.color.main_toolbar));


        mBleMessage.mDeviceDataList = LitePal.findAll(DeviceData.class);
        mDeviceDataList = mBleMessage.mDeviceDataList;
        mBleMessage.mScanBool = true;
        mBleMessage.mAddDeviceBool = false;


        mBinding.loadingView.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE);
        mBinding.loadingView.setColorFilter(getResources().getColor(R.color.scan_gray));



        mScanDeviceAdapter = new ScanDeviceAdapter(this, new ArrayList<>(mScanItemModelList));
        mScanDeviceAdapter.setHasStableIds(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);

        mBinding.recyclerView.setAdapter(mScanDeviceAdapter);


        mBinding.recyclerView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);

            }
        });


        // Each tap starts one add attempt: a dialog, a bind runnable that sends packets every 100
        // ms once connected, and a CountDownTimer whose 50 ms ticks decide when to connect and
        // detect success. bindingAction is captured at tap time and compared against later
        // advertisements.
        mScanDeviceAdapter.setOnItemClickListener((scanItemsModel) -> {
            String bindingAction = scanItemsModel.getBindingAction();

            handler = new Handler();
            addDeviceBool = true;
            AddDeviceBuilder addDeviceBuilder = new AddDeviceBuilder()
                    .setResId(scanItemsModel.deviceInfo.HintImg)
                    .setTitleText(scanItemsModel.deviceInfo.HintTitle)
                    .setTimeText("30");
            AddDeviceDialog addDeviceDialog = new AddDeviceDialog(ScanActivity.this, addDeviceBuilder);
            // The dialog's confirm button cancels the attempt: it stops the bind loop,
            // disconnects, cancels the countdown and resumes scanning with list updates
            // re-enabled.
            addDeviceDialog.setOnConfirmSelectListener(() -> {
                handler.removeCallbacks(runnable);
                mBleMessage.disConnectDevice();


                addDeviceDialog.dismiss();
                addDeviceDialog.cancel();
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }

                mBleMessage.mScanBool = true;
                mBleMessage.scan(true);
                addDeviceBool = false;
                mBleMessage.scanMac = "";

            });

            addDeviceDialog.show();


            // Sends BleMessage's next queued packet and reschedules itself 100 ms later until it
            // is removed; it is first posted only after a connection has been started.
            runnable = new Runnable() {
                @Override
                public void run() {
                    // handler自带方法实现定时器
                    PacketBase packet = mBleMessage.getNextPack();
                    mBleMessage.bleDo(packet, null);


                    handler.postDelayed(this, 100);
                }
            };


            // Runs 30 s in total with 50 ms ticks; the dialog shows whole seconds left, so 29950
            // ms remaining shows "29S".
            mCountDownTimer = new CountDownTimer(30000, 50) {
                // addBool records that a connection was started. comparedBool makes the connect
                // decision happen at most once per attempt.
                boolean addBool = false;
                boolean comparedBool = false;

                @Override
                public void onTick(long millisUntilFinished) {

                    addDeviceDialog.setTimeText(millisUntilFinished / 1000 + "S");


                    try {
                        // The connect decision is made only on ticks where the latest
                        // advertisement comes from the tapped MAC.
                        if (mCurrentScanItem.getMac().equals(scanItemsModel.getMac()) && !comparedBool) {

                            // The else branch connects at once when the signal is stronger than
                            // AddRssi or the advertisement's action already differs from the
                            // tap-time value. With an AddRssi of -50, an RSSI of -70 and the same
                            // action waits, while -40 connects.
                            if ((mCurrentScanItem.getRssi() <= scanItemsModel.deviceInfo.AddRssi || mCurrentScanItem.getRssi() == 0)
                                    && bindingAction.equals(mCurrentScanItem.getBindingAction())) {
                                // Weak signal: connect only once the device's binding action has changed
                                synchronized (mListLock) {
                                for (int i = 0; i < mScanItemModelList.size(); i++) {
                                    if (mScanItemModelList.get(i).getMac().equals(scanItemsModel.getMac())) {
                                        if (!mScanItemModelList.get(i).getBindingAction().equals(bindingAction)) {
                                            comparedBool = true;
                                            addBool = true;

                                            // Scanning stops before connecting, and both bind
                                            // flags are cleared so that isBindBoolOk reflects only
                                            // this attempt.
                                            mBleMessage.scanStop();
                                            MyBluetoothDevice myBluetoothDevice = new MyBluetoothDevice(scanItemsModel.getMac(), scanItemsModel.getUuid());
                                            mBleMessage.setCurrentDevice(myBluetoothDevice);
                                            mBleMessage.startCommConn();
                                            mBleMessage.setBindBool(false);
                                            mBleMessage.setBindBoolOk(false);
                                            break;
                                        }
                                    }
                                }
                                }


                            } else {
                                comparedBool = true;
                                addBool = true;


                                mBleMessage.scanStop();
                                MyBluetoothDevice myBluetoothDevice = new MyBluetoothDevice(scanItemsModel.getMac(), scanItemsModel.getUuid());
                                mBleMessage.setCurrentDevice(myBluetoothDevice);
                                mBleMessage.startCommConn();
                                mBleMessage.setBindBool(false);
                                mBleMessage.setBindBoolOk(false);
                            }
                            if (addBool) handler.postDelayed(runnable, 100);   // one bind loop, started once
                        }


                        // After a connection starts, every tick polls isBindBoolOk. On success the
                        // connection is dropped, the loop and countdown end, and the device is
                        // saved.
                        if (addBool) {

                            if (mBleMessage.isBindBoolOk()) {
                                mBleMessage.disConnectDevice();
                                handler.removeCallbacks(runnable);


                                addDeviceDialog.dismiss();
                                addDeviceDialog.cancel();
                                mCountDownTimer.cancel();
                                mCountDownTimer = null;


                                // The record is built from the tapped item, so its UUID matches
                                // the one given to MyBluetoothDevice.
                                DeviceData deviceData = new DeviceData();
                                deviceData.setDeviceModel(scanItemsModel.deviceInfo.DeviceModel);
                                deviceData.setDeviceMAC(scanItemsModel.getMac());
                                deviceData.setUserName(scanItemsModel.getUserName());
                                deviceData.setDeviceUuid(scanItemsModel.getUuid());
                                deviceData.setDevice(scanItemsModel.deviceInfo.Device);
                                deviceData.setOemId(scanItemsModel.getOemId());
                                deviceData.setDeviceModelID(scanItemsModel.getDeviceModelID());

                                deviceData.save();
                                // These values stay on the singleton after this activity finishes.
                                mBleMessage.mAddDeviceBool = true;
                                mBleMessage.addState = 1;
                                mBleMessage.scanItemsModel = scanItemsModel;


                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.add_device_successfully), Toast.LENGTH_LONG).show();
                                finish();
                            }

                        }
                    } catch (Exception e) {
                        mBleMessage.mScanBool = true;
                        mBleMessage.disConnectDevice();
                        handler.removeCallbacks(runnable);
                        mBleMessage.scanMac = "";

                        addDeviceDialog.dismiss();
                        addDeviceDialog.cancel();
                        mCountDownTimer.cancel();
                        mCountDownTimer = null;
                        addDeviceBool = false;

                        mBleMessage.scan(true);

                    }

                }

                // On timeout, runs the same teardown as the catch block above plus a time-out
                // toast; exceptions here are ignored.
                @Override
                public void onFinish() {
                    try {
                        mBleMessage.mScanBool = true;
                        mBleMessage.disConnectDevice();
                        handler.removeCallbacks(runnable);
                        mBleMessage.scanMac = "";


                        addDeviceDialog.dismiss();
                        addDeviceDialog.cancel();
                        mCountDownTimer.cancel();
                        mCountDownTimer = null;
                        addDeviceBool = false;

                        mBleMessage.scan(true);
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.time_out), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {

                    }
                }
            };
            mCountDownTimer.start();


        });
    }


    /**
     * Replaces the field with its argument, which is the same list when called from the 900 ms
     * task. If the list is non-empty and no add is in progress, it hides the hint and gives the
     * adapter a copy on the UI thread. The copy is taken under mListLock so the scan task cannot
     * reorder the list mid-copy.
     */
    public void scanUpdateRV(List<ScanItemsModel> mScanItemModelList) {
        this.mScanItemModelList = mScanItemModelList;


        if (mScanItemModelList.size() != 0) {
            if (!addDeviceBool) {

                runOnUiThread(() -> {
                    mBinding.hint.setVisibility(View.GONE);
                    synchronized (mListLock) {
                        mScanDeviceAdapter.setData(new ArrayList<>(this.mScanItemModelList));
                    }
                });
            }
        }
    }


    /**
     * Click handlers bound to the layout through setPresenter in onCreate.
     */
    public class Presenter {

        public void onClickBackItem(View view) {
            // addState 3 marks leaving without adding a device.
            mBleMessage.addState = 3;
            finish();
        }


        /**
         * Stops scanning and empties both the list and the adapter under the lock, so the scan
         * task repopulates from scratch. It then restarts scanning and re-enables list updates.
         */
        public void onClickRefreshItem(View view) {

            mBleMessage.scanStop();
            synchronized (mListLock) {
                mScanItemModelList.clear();
                mScanDeviceAdapter.setData(new ArrayList<>(mScanItemModelList));
            }
            mBleMessage.scan(true);
            mBinding.hint.setGravity(Gravity.NO_GRAVITY);
            addDeviceBool = false;
        }

    }

    @Override
    public void finish() {
        super.finish();

        if (mScheduledThreadPool != null) {
            mScheduledThreadPool.shutdown();
            mScheduledThreadPool = null;
        }

        mBleMessage.scanStop();
        mBleMessage.scan(true);
        mBleMessage.mScanBool = false;
        mScanItemModelList = null;
        mBleMessage = null;
        mScanDeviceAdapter = null;
        mCountDownTimer = null;


        if (handlerBool) {
            handler.removeCallbacks(runnable);
        }


        runnable = null;
        handler = null;
    }

    /**
     * Shuts the pool down here only if finish has not already done so and nulled it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mScheduledThreadPool != null) {
            mScheduledThreadPool.shutdown();
            mScheduledThreadPool = null;
        }
    }

    /**
     * Each call resets the resources to a default Configuration, so settings such as font scale
     * revert to defaults. Every getString in this class goes through it.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }


    /**
     * First step of the permission chain. On Android 12+ it requires BLUETOOTH_SCAN (request code
     * 0), then BLUETOOTH_CONNECT; on earlier versions it requires ACCESS_FINE_LOCATION (code 3).
     * When a permission is granted, onRequestPermissionsResult continues the chain, and with all
     * permissions held it reaches openGPSDialog.
     */
    private void authority() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(ScanActivity.this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                UniversalBuilder universalBuilder = new UniversalBuilder().setUniversalContent(getResources().getString(R.string.permission_ble_scan)).setLeftTextView(getResources().getString(R.string.cancel)).setRightTextView(getResources().getString(R.string.confirm));


                UniversalDialog universalDialog = new UniversalDialog(this, universalBuilder);

                universalDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                    @Override
                    public void onLeftClick() {
                        universalDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        universalDialog.dismiss();
                        ActivityCompat.requestPermissions(ScanActivity.this, new String[]{Manifest.permission.BLUETOOTH_SCAN}, 0);
                    }
                });

                universalDialog.show();
            } else if (ActivityCompat.checkSelfPermission(ScanActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                bleConnectPermissions();
            } else {
                openGPSDialog();

            }
        } else if (ActivityCompat.checkSelfPermission(ScanActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            coarseLocationPermissions();
        } else {
            openGPSDialog();
        }
    }

    /**
     * Second step on Android 12+: asks for BLUETOOTH_CONNECT with request code 1 if it is missing,
     * otherwise moves on to the location check.
     */
    private void bleConnectPermissions() {
        if (ActivityCompat.checkSelfPermission(ScanActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {

            UniversalBuilder universalBuilder = new UniversalBuilder().setUniversalContent(getResources().getString(R.string.permission_ble_connect)).setLeftTextView(getResources().getString(R.string.cancel)).setRightTextView(getResources().getString(R.string.confirm));


            UniversalDialog universalDialog = new UniversalDialog(this, universalBuilder);

            universalDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                @Override
                public void onLeftClick() {
                    universalDialog.dismiss();
                }

                @Override
                public void onRightClick() {
                    universalDialog.dismiss();
                    ActivityCompat.requestPermissions(ScanActivity.this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 1);
                }
            });

            universalDialog.show();
        } else {
            openGPSDialog();
        }
    }

    /**
     * Shows the location rationale and, on confirm, requests fine location with code 3; only
     * authority's pre-Android-12 branch calls it.
     */
    private void coarseLocationPermissions() {
        UniversalBuilder universalBuilder = new UniversalBuilder().setUniversalContent(getResources().getString(R.string.location_permission_statement)).setLeftTextView(getResources().getString(R.string.cancel)).setRightTextView(getResources().getString(R.string.confirm));


        UniversalDialog universalDialog = new UniversalDialog(this, universalBuilder);

        universalDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
            @Override
            public void onLeftClick() {
                universalDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                universalDialog.dismiss();
                ScanActivity.this.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 3);
            }
        });

        universalDialog.show();
    }


    /**
     * Location services are checked only below Android 12. If they are off, a prompt opens
     * location settings and a 1 s poll restarts scanning once they are on. Otherwise scanning
     * restarts after 2 s on the pool.
     */
    private void openGPSDialog() {
        if (!Constants.isGpsOpen() && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            UniversalBuilder universalBuilder = new UniversalBuilder().setUniversalContent(getResources().getString(R.string.no_location_title)).setLeftTextView(getResources().getString(R.string.cancel)).setRightTextView(getResources().getString(R.string.confirm));
            UniversalDialog universalDialog = new UniversalDialog(this, universalBuilder);

            universalDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                @Override
                public void onLeftClick() {
                    universalDialog.dismiss();
                }

                @Override
                public void onRightClick() {
                    universalDialog.dismiss();
                    Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(callGPSSettingIntent);


                    handler = new Handler();
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (Constants.isGpsOpen()) {
                                // 停止任务
                                handler.removeCallbacks(runnable);
                                mBleMessage.scanStop();
                                mBleMessage.scan(true);
                                handlerBool = false;
                                handler = null;
                            } else {
                                // 每隔1s循环执行run方法
                                handler.postDelayed(this, 1000);
                            }
                        }
                    };

                    handler.postDelayed(runnable, 1000);
                    handlerBool = true;
                }
            });
            universalDialog.show();
        } else {
            mScheduledThreadPool.schedule(() -> {
                mBleMessage.scanStop();
                mBleMessage.scan(true);
            }, 2, TimeUnit.SECONDS);
        }
    }

    /**
     * Maps request codes back onto the chain: 0 continues to the connect permission, while 1 and 3
     * continue to the location-services check. A denial stops the chain, and only codes 0 and 1
     * log it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.d("回调", requestCode + "");

        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    bleConnectPermissions();
                } else {
                    // 没有获取到权限，做特殊处理
                    LogUtil.d("回调","失败");
                }
                break;
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGPSDialog();
                } else {
                    // 没有获取到权限，做特殊处理
                    LogUtil.d("回调","失败");
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGPSDialog();
                }
                break;
            default:
                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        if (this.index > 1) {
            currentMA = true;

        }
        this.index += this.index;
    }

    @Override
    protected void onUserLeaveHint() {
        mBleMessage.addState=3;
        currentMA = false;
    }
}
