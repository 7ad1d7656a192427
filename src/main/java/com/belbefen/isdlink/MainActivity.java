/*
 * Runs the home screen of a Bluetooth LE device app: it reads saved devices from the LitePal
 * database, keeps them in three lists, and shows one of them in a two-column grid whose content
 * depends on the "show offline" and "sort" drawer switches. onCreate runs initSettings
 * (preferences, privacy prompt, update check), then initUI (lists, adapter, long-press menu), then
 * navigation (drawer switches), and starts a chain of Bluetooth, permission and GPS checks that
 * ends in scan(). While the screen is active, deviceOffline compares the visible devices every ten
 * seconds with the devices the shared BleMessage singleton reports in mDeviceItemModelList, and
 * marks or drops the ones that are missing. onResume adds a device that ScanActivity left in
 * BleMessage, and a scheduled pool pushes PB device states to three home-screen widgets once a
 * minute. Banner data and app-update information are fetched over HTTP on background threads and
 * shown on the UI thread.
 */
package com.belbefen.isdlink;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belbefen.isdlink.appupdate.AppUpdater;
import com.belbefen.isdlink.appupdate.DownloadService;
import com.belbefen.isdlink.appupdate.data.DownloadData;
import com.belbefen.isdlink.appupdate.net.INetCallBack;
import co.belbefen.isdlink.util.AppUtils;
import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.ble.MyBluetoothDevice;
import com.belbefen.isdlink.ble.PacketBase;
import com.belbefen.isdlink.ble.packet.universals.RenameReq;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.databinding.ActivityMainBinding;
import com.belbefen.isdlink.main.adapter.DeviceAdapter;
import com.belbefen.isdlink.net.Downloader;
import com.belbefen.isdlink.net.UpgradeAllOTADialog;
import com.belbefen.isdlink.net.UpgradeAllOTAMain;
import com.belbefen.isdlink.net.UpgradeOTACallBack;
import com.belbefen.isdlink.net.UpgradeOTAMainCallBack;
import com.belbefen.isdlink.scan.ScanActivity;
import com.belbefen.isdlink.scan.ScanItemsModel;
import com.belbefen.isdlink.universalview.dialog.OTACompleted;
import com.belbefen.isdlink.universalview.dialog.OTADialogCallback;
import com.belbefen.isdlink.universalview.dialog.UniversalBuilder;
import com.belbefen.isdlink.universalview.dialog.UniversalDialog;
import com.belbefen.isdlink.util.Constants;
import co.belbefen.isdlink.util.LogUtil;
import co.belbefen.isdlink.main.MyApplication;
import com.belbefen.isdlink.util.MyScanItemModel;
import com.belbefen.isdlink.util.PxConverter;
import com.belbefen.isdlink.util.SafeHandler;
import com.belbefen.isdlink.util.otaupgrade.FirmwareAnalysis;
import com.belbefen.isdlink.widget.WidgetItem;
import com.belbefen.isdlink.widget.WidgetProvider;
import com.belbefen.isdlink.widget.WidgetProvider1;
import com.belbefen.isdlink.widget.WidgetProvider2;
import co.belbefen.isdlink.ota.FirmwareBleAnalysis;
import com.jaeger.library.StatusBarUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * Implements the OTA completion, OTA dialog and upgrade-state callbacks, and each of them only
 * restarts the BLE scan. The scan is stopped before a device page opens or before a rename or
 * upgrade starts, so these callbacks are what turn it back on.
 */
public class MainActivity extends AppCompatActivity implements OTACompleted, OTADialogCallback, UpgradeOTACallBack   {

    /**
     * Binding for activity_main. initUI, navigation and the callbacks reach every view through it,
     * so it must be set before any of them runs, which onCreate does first.
     */
    private ActivityMainBinding mBinding;
    /**
     * Name of the private preferences file. It holds the first-run markers "set", "banner" and
     * "prompt", the "bannerBool" flag and the four switch flags.
     */
    private static final String SET = "Set";  //记录SharedPreferences文件名
    private SharedPreferences mSharedPreferences;
    private View headerView;
    private MyApplication mApplication;
    /**
     * The list the adapter displays. The switch handlers refill it from mScanItemsModelOffList or
     * mScanItemsInOder, and deviceOffline can swap it for a new filtered list object, so code that
     * caches this reference can end up holding a list that is no longer shown.
     */
    public List<ScanItemsModel> mScanItemsModelList = new ArrayList<>();
    /**
     * Every saved device, in the reverse of the order LitePal.findAll returns. initUI adds the
     * same objects to mScanItemsModelList, so a state set on one list is seen in the other. It is
     * the source list whenever sorting is off.
     */
    public List<ScanItemsModel> mScanItemsModelOffList = new ArrayList<>();
    /**
     * Saved devices ordered by the "device" column, descending. These are separate objects from
     * the other two lists and are rebuilt on every onResume. It is the source list when sorting is
     * on.
     */
    public List<ScanItemsModel> mScanItemsInOder = new ArrayList<>();
    private final BleMessage mBleMessage = BleMessage.getInstance();
    public DeviceAdapter mDeviceAdapter = null;
    /**
     * Drives the rename exchange. It is null whenever no rename is in progress, and each end path
     * cancels it and sets it back to null.
     */
    private CountDownTimer mCountDownTimer = null;
    /**
     * Becomes true after deviceOffline's first real pass. Only then may an empty scan result clear
     * the whole list while offline devices are hidden.
     */
    private boolean hasProcessed = false;
    private boolean isConnected = false;
    /**
     * One-thread executor whose only use here is to supply the thread factory for
     * mScheduledThreadPool. The scheduled pool has two threads and runs both the widget refresh
     * and the delayed scan start.
     */
    private ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>());
    private ScheduledExecutorService mScheduledThreadPool = Executors.newScheduledThreadPool(2, threadPoolExecutor.getThreadFactory()); // 创建定时任务线程池
    /**
     * Database rows ordered by device name, read once in initUI. addPrompt uses them to tell an
     * already-saved MAC from a new one.
     */
    private List<DeviceData> deviceDataInOrder;
    /**
     * False right after deviceOffline is (re)started from onResume. The first handler pass then
     * skips the comparison and only arms the next pass, so a freshly resumed scan has ten seconds
     * to report devices before any are marked offline.
     */
    private boolean deleteBool = false;
    private SafeHandler deviceOfflineHandler; // 处理在线离线的handler
    /**
     * Callback that SafeHandler runs for each message. It is created once together with the
     * handler and attached again on every deviceOffline call.
     */
    public SafeHandler.HandleMessageInterface deviceOfflineHandlerInterface;  //回调接口对象
    /**
     * Privacy-consent state read from preferences: -6 means the key has never been stored, -5
     * means consent is still pending, and 0 means the user has agreed.
     */
    private Integer prompt = -6;
    /**
     * Shared by the Bluetooth-enable poll and the GPS poll; whichever was started last owns it.
     * Both poll once a second and set it to null when their condition is met.
     */
    private Handler handler = null;
    private Runnable runnable = null;
    /**
     * True while one of the one-second polls is pending. The add button and item clicks use it to
     * cancel the poll before leaving the screen.
     */
    private boolean handlerBool = false;
    /**
     * Set by onResume on every resume after the first, and cleared when the Bluetooth prompt is
     * shown. The Bluetooth poll accepts it in place of the Constants check, so coming back from
     * the settings screen is enough as long as the adapter itself reports enabled.
     */
    private boolean wasResumed = false;
    /**
     * Doubles on each onResume (1, 2, 4, …), so only the first resume sees the value 1.
     */
    private int index = 1;
    /**
     * Image URLs and link URLs of the banner, filled in parallel by responseJson. Entry i of one
     * list belongs to entry i of the other.
     */
    private final ArrayList<String> bannerData = new ArrayList<>();
    private final ArrayList<String> bannerBuyData = new ArrayList<>();
    /**
     * Banner visibility read from preferences: 0 opens the banner a second after launch, 1 keeps
     * it closed. On the very first run it is never read, so it keeps the int default 0.
     */
    private int bannerStatus;

    /**
     * Click handlers that the layout calls through data binding. onCreate hands an instance to
     * mBinding.
     */
    public class Presenter{
        public void onClickDrawerLayoutItem(View view){
            mBinding.drawerLayout.openDrawer(GravityCompat.START);
        }

        /**
         * Before ScanActivity opens, the offline loop and any one-second poll are stopped so that
         * neither runs against this list while another screen is in front. Setting
         * deviceOfflineHandler to null makes the next onResume build a new handler and start the
         * loop again.
         */
        public void onClickAddItem(View view){
            //  设备添加
            if (deviceOfflineHandler != null) {
                deviceOfflineHandler.removeCallbacksAndMessages(null);
                deviceOfflineHandler = null;
            }
            // The poll is cancelled only while it is pending; runnable is cleared so no stale copy
            // can be posted again.
            if (handlerBool && handler != null){
                handler.removeCallbacks(runnable);
                handler = null;
                runnable = null;
            }

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, ScanActivity.class);
            startActivity(intent);
        }

        /**
         * Stores 0 so the banner also opens on the next launch, then opens it now. This reverses
         * the back-button handler set up in onCreate, which stores 1.
         */
        public void onClickBanner(View view){
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putInt("bannerBool", 0);  // 显示banner
            editor.apply();
            mBinding.tapBarMenu.open();
        }

    }
    /**
     * Called when the upgrade dialog finishes, whatever the result. Scanning resumes because the
     * upgrade path may have stopped it to connect.
     */
    @Override
    public void UpgradeState(boolean UpgradeBool, UpgradeAllOTADialog.CallBackInfo callBackInfo) {
        // 重新开始扫描
        mBleMessage.scan(true);
    }

    /**
     * Only defers to the superclass.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }


    /**
     * Completion of a single-device OTA; scanning resumes.
     */
    @Override
    public void oTACompleted(int status) {
        // 重新开始扫描
        mBleMessage.scan(true);
    }

    /**
     * Closing of the OTA dialog; scanning resumes.
     */
    @Override
    public void otaDialogCallback(int status) {
        // 重新开始扫描
        mBleMessage.scan(true);
    }

    /**
     * Stores the download service's binder in the static downloadBinder and gives it the
     * application object. A disconnect leaves the old binder in place.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        // 活动与服务绑定
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only because the bound service is DownloadService, whose binder is a
            // DownloadBinder.
            downloadBinder = (DownloadService.DownloadBinder) service;
            downloadBinder.mApplication = mApplication;
        }
    };

    /**
     * Static so that other screens can reach the download service. It stays null until the first
     * onServiceConnected.
     */
    public static DownloadService.DownloadBinder downloadBinder;

    /**
     * The order of calls matters: initSettings loads the switch flags into mSetModel before initUI
     * reads mSortNameBool, and initUI sets headerView before navigation looks up its views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mBinding.setPresenter(new Presenter()); // 数据绑定

        initSettings();
        initUI();
        navigation();

        mBleMessage.init(MainActivity.this);

        mApplication = (MyApplication) getApplication();
        // 绑定下载服务
        isConnected = bindService(new Intent(this, DownloadService.class), serviceConnection, BIND_AUTO_CREATE);
        // Bluetooth checks and the offline loop start here only when the database held at least
        // one device. With no saved devices, nothing asks for Bluetooth until the user adds one,
        // although onResume still starts the offline loop.
        if (mScanItemsModelOffList.size() > 0) {
            openBluetooth(); // 判断蓝牙
            deviceOffline();  // 处理设备是否离线
        }
        // The banner's back area stores 1 so the banner stays closed on later launches, and closes
        // it now.
        mBinding.tapBarMenu.getBannerBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = mSharedPreferences.edit();
                editor.putInt("bannerBool", 1);  // 不显示banner
                editor.apply();
                mBinding.tapBarMenu.close();
            }
        });

        // Banner data
        sendRequestWithHttpURLConnection();

        // 一秒后打开弹窗
        new Handler().postDelayed(new Runnable() {
            // Runs one second after onCreate on the main thread. It uses bannerStatus from
            // initSettings; on a first run that value is the default 0, so a new install always
            // sees the banner once.
            @Override
            public void run() {
                if(bannerStatus == 0){
                    mBinding.tapBarMenu.open();
                }
            }
        }, 1000);

        // debug
        try {
            // Debug mode follows the installed package's debuggable flag. Any failure reading it
            // falls back to false, and LogUtil is then switched to match.
            Constants.debugBool = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
            Constants.debugBool = false;
        }
        LogUtil.set(Constants.debugBool);


        // ble自定义更新
        Downloader.getInstance().bleUpdateInfoList("https://www.vendor.example/ota/ble.json");

        // 桌面Widget
        updateWidget();
    }

    /**
     * Entry point of the permission chain. With Bluetooth off, it shows a prompt whose confirm
     * button opens the Bluetooth settings, then polls once a second until the adapter is on and
     * calls authority(). With Bluetooth already on, it goes straight to authority().
     */
    public void openBluetooth() {
        if (!Constants.isBluetoothEnabled()) {
            UniversalBuilder UBuilder = new UniversalBuilder()
                    .setUniversalContent(getResources().getString(R.string.please_open_ble))
                    .setLeftTextView(getResources().getString(R.string.cancel))
                    .setRightTextView(getResources().getString(R.string.confirm));
            UniversalDialog universalDialog = new UniversalDialog(MainActivity.this, UBuilder);
            universalDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                @Override
                public void onLeftClick() {
                    universalDialog.dismiss();
                }

                @Override
                public void onRightClick() {
                    universalDialog.dismiss();
                    Intent bleSettingsIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    startActivity(bleSettingsIntent);
                }
            });
            universalDialog.show();
            // Cleared so that only a resume that happens after this prompt can count as returning
            // from the settings screen.
            wasResumed = false;
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Both parts must hold: either Constants reports Bluetooth on or the screen
                    // was resumed, and BleMessage's adapter reports enabled. The poll stops itself
                    // before moving on to the permission checks.
                    if ((Constants.isBluetoothEnabled() || wasResumed) && mBleMessage.mBluetoothAdapter.isEnabled()) {
                        handler.removeCallbacks(runnable);
                        handlerBool = false;
                        handler = null;
                        // 当蓝牙开启后执行连接操作
                        authority();
                    } else {
                        // 如果蓝牙未开启或未恢复，一秒后继续检查
                        handler.postDelayed(this, 1000);
                    }
                }
            };
            // The first check runs one second after the prompt, not at once. handlerBool marks the
            // poll as pending for the cancel paths.
            handler.postDelayed(runnable, 1000);
            handlerBool = true;
        } else {
            authority();
        }
    }

    /**
     * If the scanned device's MAC matches any saved row, it returns without changes. Otherwise it
     * sets deviceInfo from the model ID and OEM ID. An empty deviceDataInOrder skips the check,
     * and a null model ID turns into the text "null" through string concatenation.
     */
    public void addPrompt(ScanItemsModel scanItemsModel) {
        if (deviceDataInOrder.size() != 0) {
            for (DeviceData d : deviceDataInOrder) {
                if (d.getDeviceMAC().equals(scanItemsModel.getMac())) {
                    return;
                }
            }
        }
        String id = scanItemsModel.getDeviceModelID();
        scanItemsModel.deviceInfo = MyScanItemModel.setScanItemsModel("" + id,scanItemsModel.getOemId());
    }


    /**
     * Every call resets the configuration to defaults before returning the resources, so sizes in
     * sp are converted as if the font scale were 1. The system font-size setting therefore has no
     * effect on this screen.
     */
    @Override
    public Resources getResources() {
        /*禁用字体设置*/
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();//当sp转化为px时，不再根据系统设置的字体大小进行匹配
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public void initUI() {

        mBleMessage.init(MainActivity.this);

        // 导航栏颜色
        getWindow().getDecorView().setSystemUiVisibility(134217728);
        // Colors the status bar with the toolbar color while keeping the drawer layout working
        // under it.
        StatusBarUtil.setColorNoTranslucentForDrawerLayout(this, mBinding.drawerLayout, getResources().getColor(R.color.main_toolbar));

        mBinding.drawerLayoutImageView.setImageResource(R.drawable.ic_set);
        mBinding.logoImageView.setImageResource(R.drawable.ic_logo_d);
        mBinding.addImageView.setImageResource(R.drawable.ic_add_button);

        // 自定义头布局
        headerView = mBinding.navigationView.getHeaderView(0);
        // The drawer header can take focus and carries a spoken description, so accessibility
        // services announce it as the settings panel.
        headerView.setFocusable(true);


        headerView.setContentDescription(getString(R.string.set_interface));

        // The header's first image closes the drawer from the left edge.
        headerView.findViewById(R.id.image_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 滑动界面
                mBinding.drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });

        // 设备recyclerView
        ((SimpleItemAnimator) Objects.requireNonNull(mBinding.recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);

        // 导航栏高度适配
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The header toolbar is resized only when the platform exposes a status-bar height. Worked
        // example: a height of 63 px gives 63 + dp2px(53) px. For heights above 77 px the layout
        // params are applied again without change.
        if (resourceId > 0) {
            int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            RelativeLayout naviBar = headerView.findViewById(R.id.nav_toolbar);
            ViewGroup.LayoutParams para = naviBar.getLayoutParams();
            if(statusBarHeight <= 77){
                para.height = statusBarHeight +
                        PxConverter.dp2px(getApplicationContext(), statusBarHeight - 10);
            }

            naviBar.setLayoutParams(para);
        }

        // Cleared before refilling. mScanItemsModelOffList is not cleared here, which stays
        // correct only because initUI runs once, from onCreate.
        mScanItemsModelList.clear();
        // 读取sql数据填充列表
        List<DeviceData> deviceDataList = LitePal.findAll(DeviceData.class);
        // The reverse puts the last row LitePal returns at the top of the grid.
        Collections.reverse(deviceDataList);

        // Each model is built from one row and added to both the visible list and the offline
        // list, so both lists share one object per device.
        for (DeviceData d : deviceDataList) {
            ScanItemsModel scanItemsModelSql = new ScanItemsModel();
            scanItemsModelSql.setUserName(d.getUserName());
            scanItemsModelSql.setMac(d.getDeviceMAC());
            scanItemsModelSql.setUuid(d.getDeviceUuid());
            scanItemsModelSql.setDevice(d.getDevice());
            scanItemsModelSql.setVersion(d.getVersion());
            scanItemsModelSql.setOemId(d.getOemId());

            scanItemsModelSql.deviceInfo = MyScanItemModel.setScanItemsModel("" + d.getDeviceModel(),d.getOemId());
            mScanItemsModelList.add(scanItemsModelSql);
            mScanItemsModelOffList.add(scanItemsModelSql);
        }

        // A second query with its own objects. It fills both the list addPrompt uses and
        // mScanItemsInOder.
        deviceDataInOrder = LitePal.order("device desc").find(DeviceData.class);

        for (DeviceData d : deviceDataInOrder) {
            ScanItemsModel scanItemsModel = new ScanItemsModel();
            scanItemsModel.setUserName(d.getUserName());
            scanItemsModel.setMac(d.getDeviceMAC());
            scanItemsModel.setUuid(d.getDeviceUuid());
            scanItemsModel.setDevice(d.getDevice());
            scanItemsModel.setVersion(d.getVersion());
            scanItemsModel.setOemId(d.getOemId());

            scanItemsModel.deviceInfo = MyScanItemModel.setScanItemsModel("" + d.getDeviceModel(),d.getOemId());
            mScanItemsInOder.add(scanItemsModel);
        }

        // BleMessage gets the saved rows and a reference to this activity; the remove and onResume
        // paths later replace or add to that list.
        mBleMessage.mDeviceDataList = deviceDataList;
        mBleMessage.mMainActivity = this;
        // An empty table shows the "no devices" hint. Hint() or the onResume add path hides it
        // again.
        if(deviceDataList.size() == 0){  //  sql表没有数据
            mBinding.hint.setVisibility(View.VISIBLE);  // 显示提示
        }

        mDeviceAdapter = new DeviceAdapter(this, mScanItemsModelList);
        //设置网格布局2列
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        // Two-column grid bound to mScanItemsModelList. Each setData call later points the adapter
        // at whichever list is current.
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mBinding.recyclerView.setAdapter(mDeviceAdapter);

        // 无障碍代理
        mBinding.recyclerView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            // Keeps the default node information for the grid.
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
            }
        });

        // 设置条目点击监听
        mDeviceAdapter.setOnItemClickListener(new DeviceAdapter.OnItemClickListener() {
            // Only devices whose online value is not 0 and that have a MAC open a detail screen.
            // The connection and scan are stopped and both loops cancelled first, so nothing on
            // this screen touches the BLE link while the device page uses it.
            @Override
            public void onItemClick(ScanItemsModel scanItemsModel) {
                if (scanItemsModel.getOnline() != 0) {
                    if(scanItemsModel.getMac() != null){
                        // 断开连接
                        mBleMessage.onceDisconnect();
                        mBleMessage.scanStop();
                        // 停止连接
                        try {
                            if(deviceOfflineHandler != null) {
                                deviceOfflineHandler.removeCallbacksAndMessages(null);
                                deviceOfflineHandler = null;
                            }

                            if (handlerBool && handler != null){
                                handler.removeCallbacks(runnable);
                                handler = null;
                                runnable = null;
                            }

                            // The detail activity class comes from the device's deviceInfo. If
                            // building or starting the intent throws, for example because
                            // deviceInfo is null, scanning and the offline loop restart so the
                            // screen keeps working.
                            Intent intent = new Intent(MainActivity.this, scanItemsModel.deviceInfo.mActivity);
                            // The device is stored on the application before the activity starts,
                            // so the new screen can read it on creation.
                            mApplication.setCurrentDeviceInfo(scanItemsModel);
                            startActivity(intent);
                        }catch (Exception e){
                            e.printStackTrace();
                            mBleMessage.scan(true);
                            deviceOffline();
                        }

                    }

                }
            }


            // Opens a bottom sheet with remove, move-to-top, rename and upgrade actions for the
            // grid position pressed. That position is captured when the sheet opens, so each
            // action checks it again against the list size before using it, except rename, which
            // relies on its try block.
            @Override
            public void onLongItemClick(int item) {
                // 准备dialog_bottom布局以及监听
                BottomSheetDialog mReBottomSheetDialog = new BottomSheetDialog(MainActivity.this);
                View view = View.inflate(MainActivity.this, R.layout.dialog_bottom, null);
                mReBottomSheetDialog.setContentView(view);
                //将dialog的背景设置为透明色
                mReBottomSheetDialog.show();
                // Makes the sheet's container transparent so that only the inflated layout's own
                // background shows.
                mReBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(R.color.transparent);
                // remove 按钮
                LinearLayout remove_l = (LinearLayout) view.findViewById(R.id.remove_l);
                // Remove deletes the database row by MAC, removes the first entry with the same
                // MAC from both source lists, removes the grid item, and reloads BleMessage's rows
                // from the database. If the list is left empty, the hint is shown.
                remove_l.setOnClickListener(v -> {
                    if (item < mScanItemsModelList.size()) {
                        LitePal.deleteAll(DeviceData.class, "deviceMAC = ?", mScanItemsModelList.get(item).getMac());
                        // Stops at the first match, so a MAC stored twice would keep its second
                        // copy.
                        for (int i = 0; i < mScanItemsModelOffList.size(); i++) {  // 删除后把存在的item删除
                            if (mScanItemsModelOffList.get(i).getMac().equals(mScanItemsModelList.get(item).getMac())) {
                                mScanItemsModelOffList.remove(i);
                                break;
                            }
                        }
                        for (int i = 0; i < mScanItemsInOder.size(); i++) {  // 删除后把存在的item删除
                            if (mScanItemsInOder.get(i).getMac().equals(mScanItemsModelList.get(item).getMac())) {
                                mScanItemsInOder.remove(i);
                                break;
                            }
                        }
                        // The adapter drops the item from the list it shows, which is
                        // mScanItemsModelList; the loops above do not touch that list.
                        mDeviceAdapter.remove(item);
                        mReBottomSheetDialog.dismiss();
                        mBleMessage.mDeviceDataList = LitePal.findAll(DeviceData.class);
                    }
                    if(mScanItemsModelList.size() == 0){
                        mBinding.hint.setVisibility(View.VISIBLE);
                    }
                });

                //top 按钮
                LinearLayout top_l = (LinearLayout) view.findViewById(R.id.top_l);
                top_l.setOnClickListener(v -> {
                    // Position 0 is already at the top, and a position beyond the current list is
                    // ignored; the sheet closes in both cases.
                    if (item != 0 && item < mScanItemsModelList.size()) {

                        DeviceData myDeviceData = new DeviceData();
                        // The old row's deviceModelID is copied before the row is deleted, because
                        // the visible model does not supply it to the new row.
                        for (DeviceData d : LitePal.findAll(DeviceData.class)) {
                            if (d.getDeviceMAC().equals(mScanItemsModelList.get(item).getMac())) myDeviceData.setDeviceModelID(d.getDeviceModelID());
                        }
                        // The row is deleted and saved anew from the visible model's fields, so
                        // the database stores a new row for this MAC instead of an edited one.
                        LitePal.deleteAll(DeviceData.class, "deviceMAC = ?", mScanItemsModelList.get(item).getMac());
                        myDeviceData.setDeviceModel(mScanItemsModelList.get(item).deviceInfo.DeviceModel);
                        myDeviceData.setDeviceMAC(mScanItemsModelList.get(item).getMac());
                        myDeviceData.setUserName(mScanItemsModelList.get(item).getUserName());
                        myDeviceData.setDeviceUuid(mScanItemsModelList.get(item).getUuid());
                        myDeviceData.setDevice(mScanItemsModelList.get(item).deviceInfo.Device);
                        myDeviceData.setVersion(mScanItemsModelList.get(item).getVersion());
                        myDeviceData.setOemId(mScanItemsModelList.get(item).getOemId());
                        myDeviceData.save();

                        // Moves the device in memory and redraws only the positions that changed.
                        // Worked example: moving position 3 in [a,b,c,d,e] gives [d,a,b,c,e], and
                        // positions 0 to 3, four items, are redrawn.
                        mScanItemsModelList.add(0, mScanItemsModelList.remove(item));
                        mDeviceAdapter.notifyItemRangeChanged(0, item + 1);
                    }
                    mReBottomSheetDialog.dismiss();
                });

                // 重命名操作
                LinearLayout rename_l = (LinearLayout) view.findViewById(R.id.rename_l);
                // Rename works only on an online device. It shows an edit dialog with the current
                // name, and on confirm it connects to the device, queues a rename request and
                // waits up to 25 seconds for the device to accept.
                rename_l.setOnClickListener(v -> {
                    try {
                        mReBottomSheetDialog.dismiss();
                        if (mScanItemsModelList.get(item).getOnline() != 0) {
                            // 创建弹窗并设置自定义布局
                            AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();

                            View dialogView = getLayoutInflater().inflate(R.layout.dialog_edit, null);
                            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                            alertDialog.setView(dialogView);
                            alertDialog.show();
                            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
                            // The dialog width is set to 280 dp after show(), once the window's
                            // attributes exist.
                            params.width = PxConverter.dp2px(getApplicationContext(),280.0F);
                            alertDialog.getWindow().setAttributes(params);
                            // Views are looked up from the dialog rather than from dialogView;
                            // this works because show() has already attached the layout.
                            EditText editText = (EditText) alertDialog.findViewById(R.id.edit);
                            editText.setText(mScanItemsModelList.get(item).getUserName());
                            TextView confirmTextView = (TextView) alertDialog.findViewById(R.id.left_text_view);
                            TextView renameTextView = (TextView) alertDialog.findViewById(R.id.right_text_view);
                            TextView alertTextView = (TextView) alertDialog.findViewById(R.id.text_view);

                            alertTextView.setText(getResources().getString(R.string.rename));
                            confirmTextView.setText(getResources().getString(R.string.cancel));
                            renameTextView.setText(getResources().getString(R.string.confirm));

                            renameTextView.setOnClickListener(v1 -> {

                                String name = editText.getText().toString().trim();
                                // Names are trimmed, must not be empty, and may take at most 14
                                // bytes in the platform's default charset. Worked example:
                                // "Kitchen" is 7 bytes in UTF-8 and passes, while six CJK
                                // characters take 18 bytes and are rejected.
                                if (name.isEmpty()) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.not_empty), Toast.LENGTH_LONG).show();
                                } else if (name.getBytes().length > 14) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.length_exceeds_limit), Toast.LENGTH_LONG).show();
                                } else {
                                    alertDialog.dismiss();
                                    alertDialog.cancel();

                                    // 连接设备
                                    mBleMessage.scanStop();
                                    // The target is identified by its stored MAC and UUID, and
                                    // BleMessage starts connecting to it.
                                    MyBluetoothDevice mDevice = new MyBluetoothDevice(mScanItemsModelList.get(item).getMac(), mScanItemsModelList.get(item).getUuid());
                                    mBleMessage.setCurrentDevice(mDevice);
                                    // 启动连接
                                    mBleMessage.startCommConn();

                                    // Both setting flags are cleared and the one-shot command map
                                    // emptied before the rename request is queued, so a result
                                    // left over from an earlier exchange cannot be read as this
                                    // one.
                                    mBleMessage.setBleSettingBoolean(false);
                                    mBleMessage.setBleSettingBooleanOk(false);
                                    mBleMessage.mPackCmdOnceOnlyMap.clear();

                                    RenameReq mRenameReq = new RenameReq();
                                    mRenameReq.setName(name);
                                    // The request is stored under key 193 in the one-shot map; the
                                    // timer ticks then pull packets from BleMessage and send them.
                                    mBleMessage.putOnceOnlyCmdMap(193, mRenameReq);

                                    // The blocking progress dialog cannot be cancelled, so the
                                    // user waits for success, failure or timeout.
                                    ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.show();

                                    // Runs for 25 seconds with a tick every 500 ms, at most about
                                    // 50 ticks. Each tick shows the seconds left (24,500 ms shows
                                    // 24), sends the next packet from BleMessage, and once
                                    // BleMessage sets its setting flag, ends in success or
                                    // failure.
                                    mCountDownTimer = new CountDownTimer(25000, 500) {
                                        @Override
                                        public void onTick(long millisUntilFinish) {
                                            LogUtil.d("millisUntilFinishƒed", "" + millisUntilFinish);
                                            progressDialog.setMessage(getResources().getString(R.string.saving) + "(" + millisUntilFinish / 1000 + ")");
                                            PacketBase pkg = mBleMessage.getNextPack();
                                            mBleMessage.bleDo(pkg, null);
                                            // Success needs an empty one-shot map and the OK flag.
                                            // Any other state after the setting flag is set counts
                                            // as failure: the link is closed, the timer cancelled
                                            // and scanning restarted.
                                            if (mBleMessage.isBleSettingBoolean()) {
                                                if (mBleMessage.mPackCmdOnceOnlyMap.size() == 0 && mBleMessage.isBleSettingBooleanOk()) {
                                                    mBleMessage.disConnectDevice();
                                                    progressDialog.dismiss();
                                                    progressDialog.cancel();
                                                    mCountDownTimer.cancel();
                                                    mCountDownTimer = null;
                                                    alertDialog.cancel();

                                                    // Only MAC, user name and UUID are set on this
                                                    // object, and updateAll writes them to every row
                                                    // whose deviceMAC matches. The in-memory model and
                                                    // its grid cell are then updated to match.
                                                    DeviceData myDeviceData = new DeviceData();
                                                    myDeviceData.setDeviceMAC(mScanItemsModelList.get(item).getMac());
                                                    myDeviceData.setUserName(name);
                                                    myDeviceData.setDeviceUuid(mScanItemsModelList.get(item).getUuid());
                                                    myDeviceData.updateAll("deviceMAC = ?", mScanItemsModelList.get(item).getMac());

                                                    mScanItemsModelList.get(item).setUserName(name);
                                                    mDeviceAdapter.notifyItemChanged(item);
                                                    mBleMessage.scan(true);
                                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.saved_successfully), Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.save_failed), Toast.LENGTH_LONG).show();
                                                    mBleMessage.disConnectDevice();
                                                    progressDialog.dismiss();
                                                    progressDialog.cancel();
                                                    mCountDownTimer.cancel();
                                                    mCountDownTimer = null;
                                                    alertDialog.cancel();
                                                    mBleMessage.scan(true);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            mBleMessage.disConnectDevice();
                                            progressDialog.dismiss();
                                            progressDialog.cancel();
                                            mCountDownTimer.cancel();
                                            mCountDownTimer = null;
                                            mBleMessage.scan(true);
                                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.time_out), Toast.LENGTH_LONG).show();
                                        }
                                    };
                                    mCountDownTimer.start();
                                }
                            });

                            // Set a click listener for the cancel TextView
                            confirmTextView.setOnClickListener(v1 -> {
                                // Cancel closes the edit dialog without any Bluetooth work.
                                alertDialog.dismiss();
                                alertDialog.cancel();
                            });
                        } else {
                            // An offline device cannot be renamed, so only a notice is shown.
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.unavailable), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                // 升级操作
                LinearLayout upgrade_l = (LinearLayout) view.findViewById(R.id.upgrade_l);
                // Upgrade requires the device's online value to be exactly 1, which is stricter
                // than the non-zero check used by item clicks and rename. Any exception on the way
                // is logged and reported as a failed device.
                upgrade_l.setOnClickListener(v -> {
                    mReBottomSheetDialog.dismiss();
                    if (item < mScanItemsModelList.size() && mScanItemsModelList.get(item).getOnline() == 1) {
                        try {
                            // A null or empty stored version is treated as already up to date, and
                            // no network check is made.
                            if (mScanItemsModelList.get(item).getVersion() == null || mScanItemsModelList.get(item).getVersion().length() == 0){
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.firmware_newest), Toast.LENGTH_LONG).show();
                            }
                            else{
                                // For the listed device names the upgrade is done from inside the
                                // device's own screen, so only a hint is shown here.
                                if (!mScanItemsModelList.get(item).getDevice().equals("K4") && !mScanItemsModelList.get(item).getDevice().equals("Air8")
                                        && !mScanItemsModelList.get(item).getDevice().equals("X16") && !mScanItemsModelList.get(item).getDevice().equals("K2Air")
                                        && !mScanItemsModelList.get(item).getDevice().equals("K4L") && !mScanItemsModelList.get(item).getDevice().equals("B80")
                                        && !mScanItemsModelList.get(item).getDevice().equals("B60")
                                ) {
                                    String apiVersion = null;
                                    String fileVersion = null;
                                    // A version with a comma holds a file version and an API
                                    // version. Worked example: "1.2.3,4" gives file version
                                    // "1.2.3" and API version "4"; "1.2.3" alone gives that file
                                    // version and a null API version.
                                    if (mScanItemsModelList.get(item).getVersion().contains(",")) {
                                        fileVersion = mScanItemsModelList.get(item).getVersion().split(",")[0];
                                        apiVersion = mScanItemsModelList.get(item).getVersion().split(",")[1];
                                    } else {
                                        fileVersion = mScanItemsModelList.get(item).getVersion();
                                    }

                                    UpgradeAllOTAMain upgradeAllOTAMain = new UpgradeAllOTAMain(apiVersion, fileVersion, mScanItemsModelList.get(item), MainActivity.this);

                                    // A model ID starting with "81", or one of the named power
                                    // products, is connected right away with a fixed device ID and
                                    // starts in upgrade state UPGRADEB. Other devices keep
                                    // UpgradeAllOTAMain's default state.
                                    if (mScanItemsModelList.get(item).getDeviceModelID().toString().startsWith("81") || mScanItemsModelList.get(item).getDevice().equals("Power 200") || mScanItemsModelList.get(item).getDevice().equals("Power 200H") || mScanItemsModelList.get(item).getDevice().equals("Power 200X") || mScanItemsModelList.get(item).getDevice().equals("NP2 Air") || mScanItemsModelList.get(item).getDevice().equals("LP2 Air")) {
                                        mBleMessage.setDeviceID("81050000");
                                        mBleMessage.setCurrentDevice(new MyBluetoothDevice(mScanItemsModelList.get(item).getMac(), mScanItemsModelList.get(item).getUuid()));
                                        // 启动连接
                                        mBleMessage.startCommConn();
                                        upgradeAllOTAMain.mUpgradeState = UpgradeAllOTADialog.STATE.UPGRADEB;
                                    }
                                    upgradeAllOTAMain.upgradeAllOTA();



                                    // On success, an upgrade dialog opens with this activity as
                                    // its callback, so UpgradeState resumes scanning when it ends.
                                    // Firmware, download and network failures only show a message.
                                    upgradeAllOTAMain.setUpgradeOTAMainCallBack(new UpgradeOTAMainCallBack() {
                                        @Override
                                        public void success(FirmwareAnalysis firmwareAnalysis, FirmwareBleAnalysis Analysis, UpgradeAllOTADialog.STATE state, ScanItemsModel mScanItemsModel) {
                                            UpgradeAllOTADialog upgradeAllOTADialog = new UpgradeAllOTADialog();
                                            upgradeAllOTADialog.setUpgradeProgress(state);
                                            upgradeAllOTADialog.setUpCallback(MainActivity.this);
                                            upgradeAllOTADialog.show(getFragmentManager(), firmwareAnalysis, Analysis, mScanItemsModel);
                                        }

                                        @Override
                                        public void firmwareError() {
                                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.firmware_error), Toast.LENGTH_LONG).show();
                                        }

                                        @Override
                                        public void downloadFailed() {
                                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.download_failed), Toast.LENGTH_LONG).show();
                                        }

                                        @Override
                                        public void networkAnomaly() {
                                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_anomaly), Toast.LENGTH_LONG).show();
                                        }
                                    });

                                } else {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.enter_device_update), Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.d("异常", e.toString());
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.failed_device), Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.unavailable), Toast.LENGTH_LONG).show();
                    }


                });
            }

        });


        // After the adapter is first filled, sort mode replaces the contents with
        // mScanItemsInOder. The same list object is kept, so the adapter keeps a valid reference.
        mDeviceAdapter.setData(mScanItemsModelList);
        if(mBleMessage.mSetModel.mSortNameBool){  // sort状态
            mScanItemsModelList.clear();
            mScanItemsModelList.addAll(mScanItemsInOder);
            mDeviceAdapter.setData(mScanItemsModelList);
        }
    }

    /**
     * Loads the preference file into BleMessage's settings model, sets the banner and consent
     * states, shows the consent dialog if needed, passes the current language to the download
     * classes, and starts the update check.
     */
    public void initSettings() {
        mSharedPreferences = getSharedPreferences(SET, Context.MODE_PRIVATE);
        // 首次运行
        if (mSharedPreferences.getString("set", null) == null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("set", "set"); // 标志已经设置过了
            editor.putBoolean("offlineBool", true);  //显示离线设备标志位
            editor.putBoolean("sortNameBool", false);  //按名称排序标志位
            editor.putBoolean("beepBool", true);  //beep接收消息标志位
            editor.putBoolean("shockBool", true);  //shock接收消息标志位
            editor.apply();

        } else {
            // 非首次运行的处理
            mBleMessage.mSetModel.mBeepBool = mSharedPreferences.getBoolean("beepBool", true);
            mBleMessage.mSetModel.mShockBool = mSharedPreferences.getBoolean("shockBool", true);
            mBleMessage.mSetModel.mOfflineBool = mSharedPreferences.getBoolean("offlineBool", true);
            mBleMessage.mSetModel.mSortNameBool = mSharedPreferences.getBoolean("sortNameBool", false);
        }

        // The "banner" key marks the first run separately. On that run "bannerBool" is written as
        // 0 but bannerStatus is left at 0 rather than read.
        if (mSharedPreferences.getString("banner", null) == null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("banner", "banner"); // 标志已经设置过了
            editor.putInt("bannerBool", 0);  // 显示banner
            editor.apply();
        } else {
            bannerStatus = mSharedPreferences.getInt("bannerBool", 0);
        }

        // Consent state, worked through: on first launch getInt returns -6, so -5 is stored and
        // prompt shows the dialog. If the user exits, -5 stays and the dialog returns next launch.
        // Agreeing stores 0, after which the dialog never appears.
        if (mSharedPreferences.getInt("prompt", -6) == -6) {  // 首次运行
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putInt("prompt", -5);
            editor.apply();
            prompt = -5;
        } else {
            prompt = mSharedPreferences.getInt("prompt", -5);
        }

        // 隐私政策
        prompt();

        // 获取应用程序的语言环境
        Locale locale = getResources().getConfiguration().getLocales().get(0);
        // 获取语言代码和国家/地区代码
        String languageCode = locale.getLanguage();
        // Builds a tag such as "en-US" from the first configured locale. With no country the tag
        // ends in a hyphen, for example "en-".
        String countryCode = locale.getCountry();
        Downloader.language = languageCode + "-" + countryCode;
        DownloadData.language = languageCode + "-" + countryCode;

        // Runs last, after the language tag is set on DownloadData.
        appUpdater();
    }

    /**
     * Shows the consent dialog only while prompt is -5. Exit finishes the activity, and agree
     * stores 0. The field itself is not changed, which does not matter because prompt() is called
     * only once, from initSettings.
     */
    public void prompt() {
        if (prompt == -5) {  // 首次运行
            UniversalBuilder UBuilder = new UniversalBuilder()
                    .setConfirmTitle(getResources().getString(R.string.privacy_policy))
                    .setUniversalContent(getResources().getString(R.string.location_services_content))
                    .setLeftTextView(getResources().getString(R.string.exit))
                    .setRightTextView(getResources().getString(R.string.agree));
            UniversalDialog universalDialog = new UniversalDialog(MainActivity.this, UBuilder);
            // Touches outside are ignored, so the user has to choose exit or agree.
            universalDialog.setCOTouchOutside(false);
            universalDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                @Override
                public void onLeftClick() {
                    universalDialog.dismiss();
                    finish();
                }

                @Override
                public void onRightClick() {
                    universalDialog.dismiss();
                    // 更新SharedPreferences标志
                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                    editor.putInt("prompt", 0);
                    editor.apply();
                }
            });
            universalDialog.show();
        }
    }


    public void navigation() {
        // 版本号
        String ver = AppUtils.getVersionName(this);
        TextView app_ver_textView = headerView.findViewById(R.id.app_ver_text_view);
        // Shows "version" text followed by the app's version name.
        app_ver_textView.setText(getResources().getString(R.string.ver) + ver);

        // 隐私政策
        TextView privacyTextView = (TextView) headerView.findViewById(R.id.privacy_text_view);
        // The whole "privacy policy" string is one clickable span that opens the policy page in a
        // viewer.
        SpannableString sp = new SpannableString(getResources().getString(R.string.privacy_policy));
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Uri uri = Uri.parse("https://www.vendor.example/cnpolicy.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            // The empty override keeps the default link styling off, so the text is drawn without
            // link color or underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }
        }, 0, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyTextView.append(sp);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());


        // A single editor is shared by all four switch listeners, and each apply() writes that
        // switch's change.
        SharedPreferences.Editor editorSw = mSharedPreferences.edit();  // switch设置重新写入
        // beep开关
        Switch beep_switch = headerView.findViewById(R.id.beep_switch);
        // shock开关
        Switch shock_switch = headerView.findViewById(R.id.shock_switch);
        //设置Switch控件的初始状态
        beep_switch.setChecked(mBleMessage.mSetModel.mBeepBool);
        // The initial states are set before the listeners are attached, so restoring them does not
        // start a list rebuild.
        shock_switch.setChecked(mBleMessage.mSetModel.mShockBool);

        // The beep and shock switches update BleMessage's settings at once and save the new value.
        beep_switch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mBleMessage.mSetModel.mBeepBool = isChecked;
            editorSw.putBoolean("beepBool", isChecked);  // beep接收消息标志位
            editorSw.apply();
        });

        shock_switch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mBleMessage.mSetModel.mShockBool = isChecked;
            editorSw.putBoolean("shockBool", isChecked);  // shock接收消息标志位
            editorSw.apply();
        });

        // 离线设备开关
        Switch offline_switch = headerView.findViewById(R.id.offline_switch);
        // sort 开关
        Switch sort_switch = headerView.findViewById(R.id.sort_switch);
        offline_switch.setChecked(mBleMessage.mSetModel.mOfflineBool);
        sort_switch.setChecked(mBleMessage.mSetModel.mSortNameBool);

        // Rebuilds the visible list from the source list that matches the current sort setting.
        // First it copies the live state of each visible device that is not "O" onto the item with
        // the same MAC in that source list, so the rebuilt list keeps current online states.
        // mOfflineBool is updated only at the end, so the branches read just the sort flag.
        offline_switch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            editorSw.putBoolean("offlineBool", isChecked);  //显示离线设备标志位
            editorSw.apply();
            // Showing offline devices copies the whole source list, whatever each device's state.
            // mScanItemsInOder holds separate objects, so the state copy is what brings live
            // states into it.
            if (isChecked) {
                // 当前数据排序情况
                if (mBleMessage.mSetModel.mSortNameBool) {
                    // 处理 mScanItemsModelList 中的每个元素
                    for (int i = 0; i < mScanItemsModelList.size(); i++) {
                        // 判断 mScanItemsModelList.get(i).getWorkState() 是否为 "O"
                        if (!mScanItemsModelList.get(i).getWorkState().equals("O")) {
                            // 遍历 mScanItemsInOder 中的每个元素
                            for (int j = 0; j < mScanItemsInOder.size(); j++) {
                                // 判断 mScanItemsInOder.get(j).getMac() 是否与 mScanItemsModelList.get(i).getMac() 相同
                                if (mScanItemsModelList.get(i).getMac().equals(mScanItemsInOder.get(j).getMac())) {
                                    // 更新 mScanItemsInOder 对应元素的 WorkState
                                    mScanItemsInOder.get(j).setWorkState(mScanItemsModelList.get(i).getWorkState());
                                }
                            }
                        }
                    }

                    // 清空 mScanItemsModelList
                    mScanItemsModelList.clear();

                    // 将 mScanItemsInOder 中的所有元素添加到 mScanItemsModelList
                    mScanItemsModelList.addAll(mScanItemsInOder);
                }
                // 默认
                else {
                    // 处理 mScanItemsModelList 中的每个元素
                    for (int i = 0; i < mScanItemsModelList.size(); i++) {
                        // 判断 mScanItemsModelList.get(i).getWorkState() 是否为 "O"
                        if (!mScanItemsModelList.get(i).getWorkState().equals("O")) {
                            // 遍历 mScanItemsModelOffList 中的每个元素
                            for (int j = 0; j < mScanItemsModelOffList.size(); j++) {
                                // 判断 mScanItemsModelOffList.get(j).getMac() 是否与 mScanItemsModelList.get(i).getMac() 相同
                                if (mScanItemsModelList.get(i).getMac().equals(mScanItemsModelOffList.get(j).getMac())) {
                                    // 更新 mScanItemsModelOffList 对应元素的 WorkState
                                    mScanItemsModelOffList.get(j).setWorkState(mScanItemsModelList.get(i).getWorkState());
                                }
                            }
                        }
                    }

                    // 清空 mScanItemsModelList
                    mScanItemsModelList.clear();

                    // 将 mScanItemsModelOffList 中的所有元素添加到 mScanItemsModelList
                    mScanItemsModelList.addAll(mScanItemsModelOffList);
                }
            }
            // false
            else {
                // 当前数据排序情况
                if (mBleMessage.mSetModel.mSortNameBool) {
                    // 处理 mScanItemsModelList 中的每个元素
                    for (int i = 0; i < mScanItemsModelList.size(); i++) {
                        // 判断 mScanItemsModelList.get(i).getWorkState() 是否为 "O"
                        if (!mScanItemsModelList.get(i).getWorkState().equals("O")) {
                            // 遍历 mScanItemsInOder 中的每个元素
                            for (int j = 0; j < mScanItemsInOder.size(); j++) {
                                // 判断 mScanItemsInOder.get(j).getMac() 是否与 mScanItemsModelList.get(i).getMac() 相同
                                if (mScanItemsModelList.get(i).getMac().equals(mScanItemsInOder.get(j).getMac())) {
                                    // 更新 mScanItemsInOder 对应元素的 WorkState
                                    mScanItemsInOder.get(j).setWorkState(mScanItemsModelList.get(i).getWorkState());
                                }
                            }
                        }
                    }

                    // 清空 mScanItemsModelList
                    mScanItemsModelList.clear();

                    // 将 mScanItemsInOder 中非 "O" 的元素添加到 mScanItemsModelList
                    for (int j = 0; j < mScanItemsInOder.size(); j++) {
                        // Hiding offline devices keeps only items whose state is not "O". Worked
                        // example: source states [S, O, S] leave two items visible.
                        if (!mScanItemsInOder.get(j).getWorkState().equals("O")) {
                            mScanItemsModelList.add(mScanItemsInOder.get(j));
                        }
                    }

                }
                // 默认
                else {
                    // 处理 mScanItemsModelList 中的每个元素
                    for (int i = 0; i < mScanItemsModelList.size(); i++) {
                        // 判断 mScanItemsModelList.get(i).getWorkState() 是否为 "O"
                        if (!mScanItemsModelList.get(i).getWorkState().equals("O")) {
                            // 遍历 mScanItemsModelOffList 中的每个元素
                            for (int j = 0; j < mScanItemsModelOffList.size(); j++) {
                                // 判断 mScanItemsModelOffList.get(j).getMac() 是否与 mScanItemsModelList.get(i).getMac() 相同
                                if (mScanItemsModelList.get(i).getMac().equals(mScanItemsModelOffList.get(j).getMac())) {
                                    // 更新 mScanItemsModelOffList 对应元素的 WorkState
                                    mScanItemsModelOffList.get(j).setWorkState(mScanItemsModelList.get(i).getWorkState());
                                }
                            }
                        }
                    }

                    // 清空 mScanItemsModelList
                    mScanItemsModelList.clear();

                    // 将 mScanItemsModelOffList 中非 "O" 的元素添加到 mScanItemsModelList
                    for (int j = 0; j < mScanItemsModelOffList.size(); j++) {
                        // Same filter on the unsorted source, in that list's order.
                        if (!mScanItemsModelOffList.get(j).getWorkState().equals("O")) {
                            mScanItemsModelList.add(mScanItemsModelOffList.get(j));
                        }
                    }
                }
            }
            // The hint follows the result: an empty rebuilt list shows it, any device hides it.
            if (mScanItemsModelList.size() == 0) {
                mBinding.hint.setVisibility(View.VISIBLE);  // 显示提示
            } else {
                Hint();  // 有设备 显示界面
            }
            // The adapter is pointed at the rebuilt list, which is the same object again because
            // it was cleared and refilled.
            mDeviceAdapter.setData(mScanItemsModelList);

            // Saved to the settings model only after the rebuild, where the onResume and
            // offline-loop paths read it.
            mBleMessage.mSetModel.mOfflineBool = isChecked;
        });

        // Mirror image of the offline switch: the sort flag is stored first, then the list is
        // rebuilt from mScanItemsInOder when sorting is on, or from mScanItemsModelOffList when it
        // is off. mOfflineBool decides whether "O" devices are kept.
        sort_switch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mBleMessage.mSetModel.mSortNameBool = isChecked;
            editorSw.putBoolean("sortNameBool", isChecked);  //按名称排序标志位
            editorSw.apply();
            // Both sub-branches sync states into mScanItemsInOder, because that list becomes the
            // source when sorting turns on.
            if (isChecked) {
                // 当前离线设备开关情况
                if (mBleMessage.mSetModel.mOfflineBool) {
                    // 处理 mScanItemsModelList 中的每个元素
                    for (int i = 0; i < mScanItemsModelList.size(); i++) {
                        // 判断 mScanItemsModelList.get(i).getWorkState() 是否为 "O"
                        if (!mScanItemsModelList.get(i).getWorkState().equals("O")) {
                            // 遍历 mScanItemsInOder 中的每个元素
                            for (int j = 0; j < mScanItemsInOder.size(); j++) {
                                // 判断 mScanItemsInOder.get(j).getMac() 是否与 mScanItemsModelList.get(i).getMac() 相同
                                if (mScanItemsModelList.get(i).getMac().equals(mScanItemsInOder.get(j).getMac())) {
                                    // 更新 mScanItemsInOder 对应元素的 WorkState
                                    mScanItemsInOder.get(j).setWorkState(mScanItemsModelList.get(i).getWorkState());
                                }
                            }
                        }
                    }

                    // 清空 mScanItemsModelList
                    mScanItemsModelList.clear();

                    // 将 mScanItemsInOder 中的所有元素添加到 mScanItemsModelList
                    mScanItemsModelList.addAll(mScanItemsInOder);
                }
                // 默认
                else {
                    // 处理 mScanItemsModelList 中的每个元素
                    for (int i = 0; i < mScanItemsModelList.size(); i++) {
                        // 判断 mScanItemsModelList.get(i).getWorkState() 是否为 "O"
                        if (!mScanItemsModelList.get(i).getWorkState().equals("O")) {
                            // 遍历 mScanItemsInOder 中的每个元素
                            for (int j = 0; j < mScanItemsInOder.size(); j++) {
                                // 判断 mScanItemsInOder.get(j).getMac() 是否与 mScanItemsModelList.get(i).getMac() 相同
                                if (mScanItemsModelList.get(i).getMac().equals(mScanItemsInOder.get(j).getMac())) {
                                    // 更新 mScanItemsInOder 对应元素的 WorkState
                                    mScanItemsInOder.get(j).setWorkState(mScanItemsModelList.get(i).getWorkState());
                                }
                            }
                        }
                    }

                    // 清空 mScanItemsModelList
                    mScanItemsModelList.clear();

                    // 将 mScanItemsInOder 中非 "O" 的元素添加到 mScanItemsModelList
                    for (int j = 0; j < mScanItemsInOder.size(); j++) {
                        // With offline devices hidden, only states other than "O" are copied out
                        // of the sorted source.
                        if (!mScanItemsInOder.get(j).getWorkState().equals("O")) {
                            mScanItemsModelList.add(mScanItemsInOder.get(j));
                        }
                    }
                }
            } else {
                // 当前离线设备开关情况
                if (mBleMessage.mSetModel.mOfflineBool) {
                    // 处理 mScanItemsModelList 中的每个元素
                    for (int i = 0; i < mScanItemsModelList.size(); i++) {
                        // 判断 mScanItemsModelList.get(i).getWorkState() 是否为 "O"
                        if (!mScanItemsModelList.get(i).getWorkState().equals("O")) {
                            // 遍历 mScanItemsModelOffList 中的每个元素
                            for (int j = 0; j < mScanItemsModelOffList.size(); j++) {
                                // 判断 mScanItemsModelOffList.get(j).getMac() 是否与 mScanItemsModelList.get(i).getMac() 相同
                                if (mScanItemsModelList.get(i).getMac().equals(mScanItemsModelOffList.get(j).getMac())) {
                                    // 更新 mScanItemsModelOffList 对应元素的 WorkState
                                    mScanItemsModelOffList.get(j).setWorkState(mScanItemsModelList.get(i).getWorkState());
                                }
                            }
                        }
                    }

                    // 清空 mScanItemsModelList
                    mScanItemsModelList.clear();

                    // 将 mScanItemsModelOffList 中的所有元素添加到 mScanItemsModelList
                    mScanItemsModelList.addAll(mScanItemsModelOffList);

                }
                // 默认
                else {
                    // 处理 mScanItemsModelList 中的每个元素
                    for (int i = 0; i < mScanItemsModelList.size(); i++) {
                        // 判断 mScanItemsModelList.get(i).getWorkState() 是否为 "O"
                        if (!mScanItemsModelList.get(i).getWorkState().equals("O")) {
                            // 遍历 mScanItemsModelOffList 中的每个元素
                            for (int j = 0; j < mScanItemsModelOffList.size(); j++) {
                                // 判断 mScanItemsModelOffList.get(j).getMac() 是否与 mScanItemsModelList.get(i).getMac() 相同
                                if (mScanItemsModelList.get(i).getMac().equals(mScanItemsModelOffList.get(j).getMac())) {
                                    // 更新 mScanItemsModelOffList 对应元素的 WorkState
                                    mScanItemsModelOffList.get(j).setWorkState(mScanItemsModelList.get(i).getWorkState());
                                }
                            }
                        }
                    }

                    // 清空 mScanItemsModelList
                    mScanItemsModelList.clear();

                    // 将 mScanItemsModelOffList 中非 "O" 的元素添加到 mScanItemsModelList
                    for (int j = 0; j < mScanItemsModelOffList.size(); j++) {
                        // Sort off with offline hidden: unsorted source, minus devices whose state
                        // is "O".
                        if (!mScanItemsModelOffList.get(j).getWorkState().equals("O")) {
                            mScanItemsModelList.add(mScanItemsModelOffList.get(j));
                        }
                    }
                }

            }
            // The same hint rule as the offline switch is applied to the new content.
            if (mScanItemsModelList.size() == 0) {
                mBinding.hint.setVisibility(View.VISIBLE);  // 显示提示
            } else {
                Hint();  // 有设备 显示界面
            }
            mDeviceAdapter.setData(mScanItemsModelList);
        });
    }

    /**
     * Starts or restarts the ten-second offline check. The handler and its callback are created
     * only once; each call reattaches the callback, drops any pending message and posts one at
     * once, so only a single chain of messages is ever queued. Each pass runs the check (skipped
     * on the first pass after a reset), clears BleMessage's seen list for the next window, and
     * schedules the next pass.
     */
    public void deviceOffline() {
        if (deviceOfflineHandler == null) {
            deviceOfflineHandler = new SafeHandler(this);
            deviceOfflineHandlerInterface = (context, msg) -> {
                try {
                    // With deleteBool false, the first pass after onResume does nothing but arm
                    // the next pass.
                    if (deleteBool) {  // 在线离线状态判断
                        LogUtil.d("setWorkState删除", "删除");
                        boolean flag = true;
                        // With offline devices shown, devices are marked rather than removed: any
                        // visible MAC missing from this window's seen list gets online 0 and state
                        // "O". An empty seen list marks every device.
                        if(mBleMessage.mSetModel.mOfflineBool){
                            if (mBleMessage.mDeviceItemModelList.size() != 0) {
                                for (int i = 0; i < mScanItemsModelList.size(); i++) {
                                    flag = true;
                                    for (ScanItemsModel s : mBleMessage.mDeviceItemModelList) {
                                        if (s.getMac().equals(mScanItemsModelList.get(i).getMac())) {
                                            flag = false;
                                            break;
                                        }
                                    }
                                    if (flag) {  // 在mDeviceItemModelList没有找到需要修改的设备
                                        mScanItemsModelList.get(i).setOnline(0);
                                        mScanItemsModelList.get(i).setWorkState("O");
                                        mDeviceAdapter.notifyItemChanged(i);
                                    }
                                }
                            } else {
                                for (int i = 0; i < mScanItemsModelList.size(); i++) {
                                    mScanItemsModelList.get(i).setOnline(0);
                                    mScanItemsModelList.get(i).setWorkState("O");
                                    mDeviceAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                        else{
                            // 处理第一次运行数据没有初始化问题
                            if (hasProcessed && mBleMessage.mDeviceItemModelList.size() == 0 && mScanItemsModelList.size() != 0){
                                // With offline devices hidden, an empty window after the first
                                // real pass empties the grid and shows the hint.
                                mScanItemsModelList.clear();
                                mDeviceAdapter.notifyDataSetChanged();
                                mBinding.hint.setVisibility(View.VISIBLE);
                            }
                            else if (mBleMessage.mDeviceItemModelList.size() != 0) {
                                // Otherwise only visible devices whose MAC was seen in this window
                                // are kept, in their current order. The field now points to a new
                                // list object, so the source lists remain complete for later
                                // switch rebuilds.
                                List<ScanItemsModel> filteredList = new ArrayList<>();

                                for (ScanItemsModel para : mScanItemsModelList) {
                                    for (ScanItemsModel bleMessageItem : mBleMessage.mDeviceItemModelList) {
                                        if (para.getMac().equals(bleMessageItem.getMac())) {
                                            filteredList.add(para);
                                            break; // 找到匹配项后退出内部循环
                                        }
                                    }
                                }

                                // 更新适配器的数据
                                mScanItemsModelList = filteredList;
                                mDeviceAdapter.setData(mScanItemsModelList);
                                mDeviceAdapter.notifyDataSetChanged();
                            }

                        }
                        // 更新在线状态
                        mBleMessage.mDeviceItemModelList.clear();
                        // Any pass that reaches this point has run the check at least once, which
                        // enables the clear-all path above.
                        hasProcessed = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Outside the try block, so an exception in the check still re-arms the loop ten
                // seconds later.
                deleteBool = true;
                Message delayedMessage = Message.obtain(deviceOfflineHandler);
                deviceOfflineHandler.sendMessageDelayed(delayedMessage, 10000);
            };
        }
        deviceOfflineHandler.setHandlerInterface(deviceOfflineHandlerInterface);
        deviceOfflineHandler.removeCallbacksAndMessages(null);
        Message msg = Message.obtain(deviceOfflineHandler);
        deviceOfflineHandler.sendMessage(msg);  // 开启Handler
    }

    /**
     * Hides the "no devices" hint; called after a rebuild that leaves at least one device.
     */
    public void Hint() {
        mBinding.hint.setVisibility(View.GONE);  // 隐藏提示
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Worked example: the first resume sees index 1, leaves wasResumed as it is and sets index
        // to 2; the second sees 2, sets wasResumed and doubles it to 4.
        if (index > 1){
            wasResumed = true;
        }
        index = index + index;
        // Resetting deleteBool and restarting the loop gives the scan a full ten seconds after
        // each return before devices are marked offline.
        deleteBool = false;
        deviceOffline();
        // mScanItemsInOder is rebuilt from the database on every resume. Unlike initUI, this copy
        // also carries deviceModelID.
        mScanItemsInOder.clear();
        // 读取sql数据填充列表
        List<DeviceData> deviceDataList = LitePal.order("device desc").find(DeviceData.class);
        for (DeviceData d : deviceDataList) {
            ScanItemsModel scanItemsModelSql = new ScanItemsModel();
            scanItemsModelSql.setUserName(d.getUserName());
            scanItemsModelSql.setMac(d.getDeviceMAC());
            scanItemsModelSql.setUuid(d.getDeviceUuid());
            scanItemsModelSql.setVersion(d.getVersion());
            scanItemsModelSql.setOemId(d.getOemId());

            scanItemsModelSql.deviceInfo = MyScanItemModel.setScanItemsModel("" + d.getDeviceModel(),d.getOemId());
            scanItemsModelSql.setDevice(d.getDevice());
            scanItemsModelSql.setDeviceModelID(d.getDeviceModelID());
            mScanItemsInOder.add(scanItemsModelSql);
        }
        // addState 3 is set when the user leaves with Home, so that return only refreshes the
        // sorted source. State 0 means nothing was added, and the method also returns without
        // redrawing.
        if(mBleMessage.addState == 3){   // 离开页面后返回标志
            return;
        }

        if(mBleMessage.addState == 0){
            return;
        }
        else if(mBleMessage.addState == 1){
            // State 1 means ScanActivity left a new device in BleMessage.scanItemsModel. It is
            // reset to 0 at once so that the next resume does not add the device again.
            mBleMessage.addState = 0;
            // MAC不为空时添加设备
            if(!mBleMessage.scanItemsModel.getMac().equals("")){
                // A device with a MAC is shown as online ("S", 1) at the top of both the visible
                // and the offline list. A matching row is appended to BleMessage's in-memory rows.
                mBleMessage.scanItemsModel.setWorkState("S");  // 设备在线
                mBleMessage.scanItemsModel.setOnline(1);  // 设备在线
                mScanItemsModelList.add(0,mBleMessage.scanItemsModel);
                mScanItemsModelOffList.add(0,mBleMessage.scanItemsModel);

                DeviceData myDeviceData = new DeviceData();
                myDeviceData.setDeviceModel(mBleMessage.scanItemsModel.deviceInfo.DeviceModel);
                myDeviceData.setUserName(mBleMessage.scanItemsModel.getUserName());
                myDeviceData.setDeviceMAC(mBleMessage.scanItemsModel.getMac());
                myDeviceData.setDeviceUuid(mBleMessage.scanItemsModel.getUuid());
                myDeviceData.setVersion(mBleMessage.scanItemsModel.getVersion());
                myDeviceData.setDevice(mBleMessage.scanItemsModel.deviceInfo.Device);
                myDeviceData.setOemId(mBleMessage.scanItemsModel.getOemId());
                mBleMessage.mDeviceDataList.add(myDeviceData);
            }

            // The hint is hidden even when the MAC was empty and nothing was added.
            mBinding.hint.setVisibility(View.GONE);

            // sortName状态
            if(mBleMessage.mSetModel.mSortNameBool){
                // In sort mode the visible list is replaced by the sorted source built above from
                // the database, so the new device appears there only if its row has already been
                // stored.
                mScanItemsModelList.clear();
                mScanItemsModelList.addAll(mScanItemsInOder);
                mDeviceAdapter.setData(mScanItemsModelList);
            }
        }
        else{
            // Any other addState value updates the stored version of the visible device whose MAC
            // matches BleMessage.scanItemsModel.
            for (int i = 0; i < mScanItemsModelList.size(); i++) {
                if(mScanItemsModelList.get(i).getMac().equals(mBleMessage.scanItemsModel.getMac())){
                    mScanItemsModelList.get(i).setVersion(mBleMessage.scanItemsModel.getVersion());
                }
            }
        }

        // One full redraw covers every change made above.
        mDeviceAdapter.notifyDataSetChanged();


    }

    /*蓝牙组件部分*/

    /**
     * 扫描设备，蓝牙未开启时先请求开启
     */

    private void scan() {
        // Always stops the current scan first. If Bluetooth is off it goes back to the enable
        // prompt; otherwise it starts a scan only if none is running. Errors are only printed.
        try {
            mBleMessage.scanStop();
            if (!mBleMessage.isEnabled()) {
                openBluetooth();
                return;
            }

            if (!mBleMessage.isScanning()) {
                mBleMessage.scan(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Permission chain. On Android 12 and later it asks for BLUETOOTH_SCAN (request 0), then
     * BLUETOOTH_CONNECT (request 1), then goes to openGPSDialog. On older versions it asks for
     * fine location (request 3) first. Each request is preceded by an explanation dialog, and
     * cancel ends the chain.
     */
    private void authority() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // BLUETOOTH_SCAN
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                UniversalBuilder UBuilder = new UniversalBuilder()
                        .setUniversalContent(getResources().getString(R.string.permission_ble_scan))
                        .setLeftTextView(getResources().getString(R.string.cancel))
                        .setRightTextView(getResources().getString(R.string.confirm));
                UniversalDialog universalDialog = new UniversalDialog(MainActivity.this, UBuilder);
                universalDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                    @Override
                    public void onLeftClick() {
                        universalDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        universalDialog.dismiss();
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.BLUETOOTH_SCAN}, 0);
                    }
                });
                universalDialog.show();
            } else {
                // BLUETOOTH_CONNECT
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    bleConnectPermissions();
                } else {
                    // 打开gps
                    openGPSDialog();
                }
            }
        } else {
            // 定位权限
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 请求定位权限
                coarseLocationPermissions();
            } else {
                // 打开gps
                openGPSDialog();
            }
        }
    }

    /**
     * Asks for BLUETOOTH_CONNECT behind an explanation dialog, or goes straight to openGPSDialog
     * if it is already granted. It is reached from authority and from the result for request 0.
     */
    private void bleConnectPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            UniversalBuilder UBuilder = new UniversalBuilder()
                    .setUniversalContent(getResources().getString(R.string.permission_ble_connect))
                    .setLeftTextView(getResources().getString(R.string.cancel))
                    .setRightTextView(getResources().getString(R.string.confirm));
            UniversalDialog universalDialog = new UniversalDialog(MainActivity.this, UBuilder);
            universalDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                @Override
                public void onLeftClick() {
                    universalDialog.dismiss();
                }

                @Override
                public void onRightClick() {
                    universalDialog.dismiss();
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 1);
                }
            });
            universalDialog.show();
        } else {
            // 打开gps
            openGPSDialog();
        }
    }

    /**
     * Shows the location explanation and, on confirm, asks for fine location with request code 3.
     */
    private void coarseLocationPermissions() {
        UniversalBuilder UBuilder = new UniversalBuilder()
                .setUniversalContent(getResources().getString(R.string.location_permission_statement))
                .setLeftTextView(getResources().getString(R.string.cancel))
                .setRightTextView(getResources().getString(R.string.confirm));
        UniversalDialog universalDialog = new UniversalDialog(MainActivity.this, UBuilder);
        universalDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
            @Override
            public void onLeftClick() {
                universalDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                universalDialog.dismiss();
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 3);
            }
        });
        universalDialog.show();
    }

    /**
     * gps开启提示
     */
    private void openGPSDialog() {
        // The location-services prompt appears only below Android 12 and only when GPS is off. On
        // confirm it opens the location settings and polls each second until GPS is on, then calls
        // scan().
        if (!Constants.isGpsOpen() && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            UniversalBuilder UBuilder = new UniversalBuilder()
                    .setUniversalContent(getResources().getString(R.string.no_location_title))
                    .setLeftTextView(getResources().getString(R.string.cancel))
                    .setRightTextView(getResources().getString(R.string.confirm));
            UniversalDialog universalDialog = new UniversalDialog(MainActivity.this, UBuilder);
            universalDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                @Override
                public void onLeftClick() {
                    universalDialog.dismiss();
                }

                @Override
                public void onRightClick() {
                    universalDialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);

                    handler = new Handler();
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (Constants.isGpsOpen()) {
                                handler.removeCallbacks(runnable);
                                scan();
                                handlerBool = false;
                                handler = null;
                            } else {
                                // GPS未开启，一秒后继续检查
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
            // On Android 12 and later, or with GPS already on, the scan starts two seconds later
            // on a pool thread. scan() then runs off the main thread.
            mScheduledThreadPool.schedule(() -> {
                mBleMessage.scanStop();
                scan();
            }, 2, TimeUnit.SECONDS);
        }
    }

    /**
     * Each grant moves the chain one step: request 0 goes to the connect permission, and requests
     * 1 and 3 go to openGPSDialog. Denials of 0 and 1 are only logged, a denial of 3 is ignored,
     * and the scan is not started after any denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.d("回调", "" + requestCode);
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    bleConnectPermissions();
                } else {
                    LogUtil.d("回调", "失败");
                }
                break;

            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGPSDialog();
                } else {
                    LogUtil.d("回调", "失败");
                }
                break;

            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGPSDialog();
                }
                break;
            default:
        }
    }

    // 应用更新
    private void appUpdater() {
        // Reads the SIM's country code through TelephonyManager.
        String countryIso = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getSimCountryIso();
        boolean isInChina = !TextUtils.isEmpty(countryIso) && countryIso.toUpperCase(Locale.US)
                .contains("CN");
        // Fetches the update description. If DownloadData cannot parse it, or
        // Constants.getVersionBool(current, remote) is false, nothing is shown. Otherwise a dialog
        // built from the response's title and text is posted to the UI thread, whatever thread the
        // callback arrives on, and its upgrade button opens the response's URL in a viewer.
        AppUpdater.getInstance().getINetManager().get("https://www.vendor.example/down/apk/app-updater.json", new INetCallBack() {
            @Override
            public void success(String body) {
                DownloadData data = DownloadData.parse(body);
                if (data == null) {
                    return;
                }
                if (Constants.getVersionBool(Objects.requireNonNull(AppUtils.getVersionName(MainActivity.this)), data.versionName)) {
                    runOnUiThread(() -> {
                        UniversalBuilder UBuilder = new UniversalBuilder()
                                .setConfirmTitle(data.title)
                                .setUniversalContent(data.content)
                                .setLeftTextView(getResources().getString(R.string.cancel))
                                .setRightTextView(getResources().getString(R.string.upgrade));
                        UniversalDialog confirmDialog = new UniversalDialog(MainActivity.this, UBuilder);
                        confirmDialog.setOnConfirmSelectListener(new UniversalDialog.OnConfirmSelectListener() {
                            @Override
                            public void onLeftClick() {
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void onRightClick() {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(data.url));
                                startActivity(intent);
                            }
                        });
                        confirmDialog.show();
                    });
                }
            }

            // Network failures are ignored, and no update prompt appears on that launch.
            @Override
            public void failed(Throwable error) {

            }
        });
    }

    /**
     * Stops the scheduled pool so that no widget refresh or delayed scan runs afterwards, cancels
     * both loops, and unbinds the download service only if binding succeeded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mScheduledThreadPool.shutdown();
        mScheduledThreadPool = null;
        if (deviceOfflineHandler != null) {
            deviceOfflineHandler.removeCallbacksAndMessages(null);
        }
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if (isConnected) {
            unbindService(serviceConnection);
        }
    }

    public void updateWidget(){
        // Sends the widget update at once and then every minute. The work is moved to the UI
        // thread because it reads mScanItemsModelList.
        mScheduledThreadPool.scheduleAtFixedRate(() -> runOnUiThread(this::widgetBroadcast), 0, 1, TimeUnit.MINUTES);
    }

    /**
     * Leaving with Home marks addState 3 for the next onResume, pushes the current states to the
     * widgets and clears wasResumed.
     */
    @Override
    protected void onUserLeaveHint() {    // 监听home键
        mBleMessage.addState = 3;
        widgetBroadcast();
        wasResumed = false;
    }

    private void widgetBroadcast(){
        // The PB devices the screen shows, with what their last advertisement said, go to the three widgets.
        ArrayList<WidgetItem> widgetItems = new ArrayList<>();
        // Iterates over a copy, so changes to the list made during the loop cannot throw
        // ConcurrentModificationException here. Only devices whose name starts with "PB" are
        // included.
        for (ScanItemsModel scanItemsModel : new ArrayList<>(mScanItemsModelList)) {
            if (scanItemsModel.getDevice().startsWith("PB")) {
                WidgetItem widgetItem = new WidgetItem();
                widgetItem.bleMAC = scanItemsModel.getMac();
                widgetItem.deviceModel = scanItemsModel.deviceInfo.DeviceModel;
                widgetItem.userName = scanItemsModel.getUserName();
                widgetItem.electricity = scanItemsModel.getCH1WorkPercentage();
                widgetItem.online = scanItemsModel.getWorkState();
                widgetItems.add(widgetItem);
            }
        }
        // The same list goes as the "WidgetItems" extra to each of the three widget providers.
        for (Class<?> provider : new Class<?>[]{WidgetProvider.class, WidgetProvider1.class, WidgetProvider2.class}) {
            sendBroadcast(new Intent(this, provider).putExtra("WidgetItems", widgetItems));
        }
    }

    /**
     * Fetches the banner JSON on a new thread with 8-second connect and read timeouts. The lines
     * are joined without newlines and parsed on that same thread. Any failure is printed, and the
     * banner lists keep their earlier content.
     */
    private void sendRequestWithHttpURLConnection(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                BufferedReader reader = null;
                try {
                    URL url = new URL("https://www.vendor.example/down/appbanner/app/banner.json");
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    InputStream in = connection.getInputStream();
                    reader = new BufferedReader(new InputStreamReader(in));
                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    responseJson(response);
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    if (reader != null){
                        try {
                            reader.close();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // The connection is disconnected here whenever it was opened.
                    if (connection != null){
                        connection.disconnect();
                    }
                }

            }
        }).start();
    }

    /**
     * Clears both lists, then reads "banner-zh" when the default locale's language is Chinese and
     * "banner-en" otherwise. Each entry adds one image URL and one link URL at the same index. A
     * missing key stops parsing with a printed JSONException after the lists were cleared, and the
     * UI is then not updated.
     */
    private void responseJson(StringBuilder response) {
        try {
            // 取出string中的数据
            bannerData.clear();
            bannerBuyData.clear();
            JSONObject jsonObject = new JSONObject(response.toString());
            JSONArray jsonArray;
            if (Locale.getDefault().getLanguage().equals("zh")) {
                jsonArray = jsonObject.getJSONArray("banner-zh");
            } else {
                jsonArray = jsonObject.getJSONArray("banner-en");
            }
            for (int i = 0; i < Objects.requireNonNull(jsonArray).length(); i++) {
                JSONObject object = (JSONObject) jsonArray.get(i);
                String url = object.getString("url");
                String imgURL;
                // A uiMode exactly equal to 0x21 selects "img"; any other value selects "himg".
                if (this.getApplicationContext().getResources().getConfiguration().uiMode == 0x21) {
                    imgURL = object.getString("img");
                } else {
                    imgURL = object.getString("himg");
                }

                bannerData.add(imgURL);
                bannerBuyData.add(url);
            }
            // The lists are handed to the banner on the UI thread. Tapping an entry opens
            // WebActivity with that entry's link and a slide-up transition.
            runOnUiThread(() -> {
                mBinding.tapBarMenu.setBannerUrl(bannerData,bannerBuyData);
                mBinding.tapBarMenu.setActivityJump(url -> {
                    Intent intent = new Intent(MainActivity.this, WebActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_no);
                });
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Auto-play is turned on again when the activity comes back from being stopped.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if(!mBinding.tapBarMenu.getBannerView().isAutoPlay()){
            mBinding.tapBarMenu.getBannerView().setAutoPlay(true);
        }
    }

    /**
     * Auto-play is paused while the activity is not visible and turned back on in onRestart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mBinding.tapBarMenu.getBannerView().isAutoPlay()){
            mBinding.tapBarMenu.getBannerView().setAutoPlay(false);
        }
    }
}
