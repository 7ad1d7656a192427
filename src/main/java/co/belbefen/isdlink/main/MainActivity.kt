/*
 * Shows the saved BLE devices in a two-column grid and keeps each device's online state current.
 * loadDevices reads rows from LitePal, drops duplicate or blank MACs, copies appSupport from
 * cached model configs and hands the list to DeviceStatusManager. Scan broadcasts arriving through
 * onBleScanByte, the manager's change listener and a 5 s main-thread loop all end in refreshUI,
 * which has the adapter rebuild its filtered list. Startup detects the network region, then
 * fetches device config (downloading icons before reloading) and checks for an app update on a
 * worker thread. BLE starts only once permissions are held, guarded by bleInitialized, and the
 * rename flow borrows BleManager by detaching this activity as its scan callback, then reattaching
 * it when finished.
 */
package co.belbefen.isdlink.main

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.InputType
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.belbefen.isdlink.R
import co.belbefen.isdlink.add.BottomSlidePanel
import co.belbefen.isdlink.ble.BleConstant
import co.belbefen.isdlink.ble.BluetoothPermission
import co.belbefen.isdlink.ble.manager.BleManager
import co.belbefen.isdlink.ble.manager.ScanCallBack
import co.belbefen.isdlink.ble.model.BleDeviceModel
import co.belbefen.isdlink.ble.model.BroadcastPacket
import co.belbefen.isdlink.ble.packet.RenameReq
import co.belbefen.isdlink.database.BleDeviceDB
import co.belbefen.isdlink.device.DeviceActivity
import co.belbefen.isdlink.dialog.UniversalBuilder
import co.belbefen.isdlink.dialog.UniversalDialog
import co.belbefen.isdlink.net.DeviceRootResponse
import co.belbefen.isdlink.net.NetDevice
import co.belbefen.isdlink.net.OkHttpManager
import co.belbefen.isdlink.net.SvgImageDownloader
import co.belbefen.isdlink.net.VersionManager
import co.belbefen.isdlink.ota.OTAManager
import co.belbefen.isdlink.util.AppUtils
import co.belbefen.isdlink.util.GlobalFunctions
import co.belbefen.isdlink.util.LogUtil
import co.belbefen.isdlink.util.NetworkRegion
import co.belbefen.isdlink.util.NetworkRegionDetector
import co.belbefen.isdlink.util.PreferenceManager

import com.google.android.material.navigation.NavigationView

import okhttp3.OkHttpClient
import okhttp3.Response

import org.json.JSONObject
import org.litepal.LitePal

import unnamed.NotifyUtil

/**
 * Acts as the BleManager's ScanCallBack, so parsed broadcasts reach onBleScanByte while scanning.
 * renameDevice detaches it as the callback, and finishRename and cancelRename attach it again.
 */
class MainActivity : AppCompatActivity(), ScanCallBack {

    /**
     * Every BLE call in this class goes through this one instance. The rename flow writes its
     * public fields (current device, pending packet, status) directly, so those fields must be
     * reset when a rename ends.
     */
    private val bleManager: BleManager by lazy { BleManager.getInstance() }
    // UI 变量
    private lateinit var mainHint: RelativeLayout
    private lateinit var navigateView: NavigationView
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var btnAddDevice: ImageView
    // 主页底部
    private lateinit var btnNotification: LinearLayout
    /**
     * Bottom-bar toggle for hiding offline devices. It and the drawer's offline switch both write
     * preferenceManager.isHideOffline, and updateHideOfflineUI keeps the two in step.
     */
    private lateinit var btnHideOffline: LinearLayout
    // 主页内容区域
    private lateinit var rvDevices: RecyclerView
    // 设备状态管理（核心）
    private val deviceStatusManager = DeviceStatusManager()
    // 设备列表（RecyclerView）
    internal lateinit var deviceListAdapter: DeviceListAdapter
    // 在线/离线定时检测（5秒一次）
    private val offlineCheckHandler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper, so checkOfflineTransition and the refresh it may cause run on the
     * UI thread. It refreshes only when the manager reports that some device changed state.
     */
    private val offlineCheckRunnable = object : Runnable {
        override fun run() {
            if (deviceStatusManager.checkOfflineTransition()) {
                refreshUI()
            }
            // Reposting from inside run keeps the loop alive until stopOfflineCheck removes it.
            // startOfflineCheck removes it before posting, so repeated starts never leave two
            // loops running.
            offlineCheckHandler.postDelayed(this, 5000)
        }
    }
    /**
     * Set by startBluetoothOperation, so BLE init, receiver registration and the first scan happen
     * once per activity instance. It is cleared only in onDestroy.
     */
    private var bleInitialized = false
    // 添加新设备===============================
    private lateinit var bottomSlidePanelContainer: FrameLayout
    /**
     * Null until getBottomSlidePanel first builds it. Callers that only react to an open panel
     * check for null first.
     */
    private var bottomSlidePanel: BottomSlidePanel? = null
    /**
     * Download-progress dialog shown while device icons are fetched. checkAllDownloadsComplete
     * dismisses and nulls it, and onDestroy dismisses it if it is still set.
     */
    private  var progressDialog: AlertDialog? = null
    /**
     * Non-null only while a rename is polling. finishRename and cancelRename both set it back to
     * null.
     */
    internal  var renameHandler: Handler? = null
    private var renameRunnable: Runnable? = null
    /**
     * The dialog passed in by the rename confirm button, kept here so the end-of-rename paths can
     * dismiss it.
     */
    private var renameProgressDialog: AlertDialog? = null
    private var tvOnlineStatus: TextView? = null
    /**
     * Created in initNet. loadDevices reads its cached configs and would throw if it ran before
     * initNet.
     */
    private lateinit var versionManager: VersionManager
    private lateinit var headerView: View
    /**
     * Created at the very start of initUI. The toggles, drawer switches, prompt and shortVibrate
     * all read it, so it must exist before any of them run.
     */
    lateinit var preferenceManager: PreferenceManager
    // ====================================
    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // 设置沉浸式效果
        val window = window
        // With decor fitting turned off, content draws behind the status bar. The inset listener
        // below sizes a spacer view to cover that area.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // 获取WindowInsetsController
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        // 设置状态栏字体为浅色（白色字体适合深色背景）
        insetsController.isAppearanceLightStatusBars = false
        // 设置状态栏背景为透明
        window.statusBarColor = Color.TRANSPARENT
        // 获取主内容布局和状态栏背景视图
        val mainContent = findViewById<LinearLayout>(R.id.main_content)
        val statusBarBg = findViewById<View>(R.id.status_bar_bg)
        // 监听窗口insets变化，动态调整状态栏背景高度
        ViewCompat.setOnApplyWindowInsetsListener(mainContent) { view, insets ->
            // 获取状态栏高度
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // 更新状态栏背景视图的高度
            val params = statusBarBg.layoutParams as LinearLayout.LayoutParams
            // The spacer's height follows the status-bar inset. For example, a 24 px inset gives a
            // 24 px tall background view, and the listener reruns whenever the insets change.
            params.height = statusBarHeight
            statusBarBg.layoutParams = params
            // The insets are returned unchanged, so this listener passes them on without consuming
            // them.
            insets
        }

        // 测试版check
        try {
            // 使用 applicationInfo 获取和 FLAG_DEBUGGABLE 同样效果
            val debuggable = (packageManager.getApplicationInfo(packageName, 0).flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            // Debug模式下强制测试服
            OTAManager.setTestMode(debuggable)
            // The debuggable flag read above is passed to the OTA and HTTP helpers as their test
            // mode and to LogUtil. ADB-install mode is always set to false. If the package lookup
            // throws, none of these setters run.
            OkHttpManager.setTestMode(debuggable)
            OkHttpManager.setAdbInstall(false)
            LogUtil.set(debuggable)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Order matters. initUI creates preferenceManager and the adapter that BLE callbacks
        // refresh. permission may start scanning. initNet creates versionManager before any
        // network result can call loadDevices. initSettings then reads preferences into the
        // drawer.
        initUI()
        permission()
        initNet()
        initSettings()
    }

    // 初始化 UI
    private fun initUI() {
        // ====================================
        preferenceManager = PreferenceManager(this)
        // ====================================
        mainHint = findViewById(R.id.hint)
        drawerLayout = findViewById(R.id.drawer_layout)
        btnAddDevice = findViewById(R.id.btn_add_device)
        val openMenuView = findViewById<ImageView>(R.id.drawer_layout_image_view)
        rvDevices = findViewById(R.id.recycler_view)
        navigateView = findViewById(R.id.navigation_view)
        // A listener that just returns the insets replaces the navigation view's default inset
        // handling, so the drawer applies no padding of its own from them.
        val scrollView: View = findViewById(R.id.navigation_view)
        ViewCompat.setOnApplyWindowInsetsListener(scrollView) { _, insets ->
            insets
        }
        // 底部
        btnHideOffline = findViewById(R.id.btn_hide_offline)
        btnNotification = findViewById(R.id.btn_notification)
        // 添加新设备===============================
        bottomSlidePanelContainer = findViewById(R.id.bottom_slide_panel_container)
        // The scan toolbar whose measured height is handed to the add panel each time it opens.
        headerView = findViewById(R.id.scan_toolbar)
        // ==========================================

        val bottomNav = findViewById<LinearLayout>(R.id.bottom_nav)
        GlobalFunctions.setRoundCorners(bottomNav, 30, 30, 0, 0, 10, 0)

        // 初始化设备列表
        rvDevices.layoutManager = GridLayoutManager(this, 2)
        // The adapter reads device state from the same DeviceStatusManager, so refreshUI only has
        // to ask it to rebuild its filtered list.
        deviceListAdapter = DeviceListAdapter(this, deviceStatusManager)
        // The filter and sort flags are seeded from stored preferences before the adapter is
        // attached, so the first layout already respects them.
        deviceListAdapter.isHideOffline = preferenceManager.isHideOffline
        deviceListAdapter.isSorted = preferenceManager.isSortedEnabled
        rvDevices.adapter = deviceListAdapter
        deviceListAdapter.setOnItemClickListener(object : DeviceListAdapter.OnItemClickListener {
            override fun onItemClick(deviceDb: BleDeviceDB) {
                bleManager.shock()
                // 使用Activity跳转
                val intent = Intent(this@MainActivity, DeviceActivity::class.java)
                // DeviceActivity always receives the stored row. It also gets the latest broadcast
                // packet when the manager holds one, and the packet extra is left out otherwise.
                intent.putExtra("extra_ble_device_db", deviceDb)
                val pack = deviceStatusManager.getBroadcastPacket(deviceDb)
                // 关键：确保 BroadcastPacket 也实现了 Serializable
                if (pack != null) {
                    intent.putExtra("extra_broadcast_packet", pack)
                }
                startActivity(intent)
            }
        })
        deviceListAdapter.setOnItemLongClickListener(object : DeviceListAdapter.OnItemLongClickListener {
            // Pinning deletes every row with this MAC and saves a fresh copy with a new id.
            // loadDevices reverses the list that findAll returns, so a newer row comes earlier
            // when rows are read oldest first.
            override fun onPin(device: BleDeviceDB) {
                deviceListAdapter.getDevicePosition(device)
                LitePal.deleteAll(BleDeviceDB::class.java, "deviceMAC = ?", device.deviceMAC)
                // Only these eight fields are copied to the new row. appSupport is not carried
                // over and is filled in again by loadDevices when a cached config matches.
                val bleDeviceDB = BleDeviceDB().apply {
                    deviceMAC = device.deviceMAC
                    deviceUUID = device.deviceUUID
                    userName = device.userName
                    deviceModelID = device.deviceModelID
                    deviceModel = device.deviceModel
                    deviceName = device.deviceName
                    oemID = device.oemID
                    imgName = device.imgName
                }
                bleDeviceDB.save()

                // Stored order, the adapter's pin flag and the in-memory order are all updated, and
                // the list is reloaded so its items carry the new row's id.
                deviceListAdapter.isTop = true
                deviceStatusManager.moveItemToTop(device)
                initData()
            }
            // Renaming needs a live connection, so a device the manager reports as offline is
            // refused with a toast before any dialog opens.
            override fun onRename(item: BleDeviceDB) {
                val currentDevice = deviceStatusManager.isOnline(item)
                if (!currentDevice) {
                    Toast.makeText(this@MainActivity, resources.getString(R.string.unavailable), Toast.LENGTH_SHORT).show()
                    return
                }

                // 创建重新命名对话框
                val view = LayoutInflater.from(this@MainActivity).inflate(R.layout.dialog_rename, null)
                val name: EditText = view.findViewById(R.id.edit)
                name.setInputType(InputType.TYPE_CLASS_TEXT)

                // The field is prefilled with the user-assigned name, or with the device name when
                // no user name is stored.
                val currentName = item.userName ?: item.deviceName
                name.setText(currentName)
                name.setSelection(name.text.length)

                val renameDialog = AlertDialog.Builder(this@MainActivity)
                    .setView(view)
                    .setCancelable(false)
                    .create()

                renameDialog.show()
                renameDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The window attributes are written back after show, so the 300 dp width applies
                // to the dialog on screen.
                renameDialog.window?.attributes?.apply {
                    width = GlobalFunctions.dp2px(this@MainActivity, 300f)
                    renameDialog.window?.attributes = this
                }

                val cancel: TextView = view.findViewById(R.id.left_text_view)
                val confirm: TextView = view.findViewById(R.id.right_text_view)

                cancel.setOnClickListener {
                    renameDialog.dismiss()
                }

                confirm.setOnClickListener {
                    val newName = name.text.toString().trim().replace("\u0000", "").trim()
                    name.clearFocus()
                    AppUtils.hideKeyboard(name)

                    // An empty name, or one longer than 14 characters, closes the dialog with a
                    // toast and sends nothing. A name of exactly 14 characters passes.
                    when {
                        newName.isEmpty() -> {
                            renameDialog.dismiss()
                            Toast.makeText(this@MainActivity, "不能为空", Toast.LENGTH_LONG).show()
                            return@setOnClickListener
                        }
                        newName.length > 14 -> {
                            renameDialog.dismiss()
                            Toast.makeText(this@MainActivity, "超出限制", Toast.LENGTH_LONG).show()
                            return@setOnClickListener
                        }
                    }

                    renameDialog.dismiss()

                    val context = this@MainActivity
                    // 创建并显示ProgressDialog
                    val progressView = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null)
                    val alertTitle = progressView.findViewById<TextView>(R.id.alertTitle)
                    alertTitle.text = ContextCompat.getString(context, R.string.renaming)
                    // This progress dialog stays up while renameDevice polls. renameDevice stores
                    // it, so finishRename or cancelRename can dismiss it.
                    val progressDialog = AlertDialog.Builder(context)
                        .setView(progressView)
                        .setCancelable(false)
                        .create()
                    progressDialog.show()
                    progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    progressDialog.window?.attributes?.apply {
                        width = GlobalFunctions.dp2px(context, 240f)
                        progressDialog.window?.attributes = this
                    }

                    // 执行重命名操作，传递ProgressDialog
                    renameDevice(item, newName, progressDialog)
                }
            }
            // Deletion removes the stored row by id, then drops the device from the manager, from
            // the add panel's list and from the adapter. The empty hint appears once the adapter
            // has no items left.
            override fun onDelete(col: BleDeviceDB) {
                val deviceName = col.deviceName
                // A null device name falls back to a fixed label in the confirmation message.
                val name = deviceName ?: "该设备"
                val message = getString(R.string.confirm_delete_device, name)
                val alertDialog = AlertDialog.Builder(this@MainActivity)
                    .setTitle(R.string.deleteDevice)
                    .setMessage(message)
                    .setPositiveButton(R.string.delete) { _, _ ->
                        LitePal.delete(BleDeviceDB::class.java, col.id)
                        deviceStatusManager.removeDevice(col)
                        bottomSlidePanel?.updateAddedDevices()
                        deviceListAdapter.removeDevice(col)
                        if (deviceListAdapter.itemCount == 0) mainHint.visibility = View.VISIBLE
                        refreshUI()
                        Toast.makeText(this@MainActivity, R.string.deleted, Toast.LENGTH_SHORT).show()
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
                // AlertDialog creates its buttons only when shown, so their colours are set after
                // show().
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this@MainActivity, R.color.Device_black))
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this@MainActivity, R.color.red_orange))
            }
            override fun onRestore(col: BleDeviceDB) {
                Toast.makeText(this@MainActivity, R.string.noSupport, Toast.LENGTH_SHORT).show()
            }
        })
        // The drawer is locked closed while the add panel is open. onBackPressed unlocks it when
        // it slides the panel down.
        btnAddDevice.setOnClickListener {
            shortVibrate()
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START)
            // The panel needs the toolbar's measured height, so the work waits for the next layout
            // pass. The listener removes itself on its first call, so each click slides the panel
            // up once.
            headerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // 移除监听器，避免循环触发
                    headerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val headerTop = headerView.top
                    val headerHeight = headerView.height
                    // 传递给 BottomSlidePanel
                    val panel = getBottomSlidePanel()
                    panel.setHeaderHeight(headerHeight.toFloat())
                    panel.slideUp()
                }
            })
            // Requesting a layout makes sure a layout pass, and with it the listener above, runs
            // even when nothing else has changed.
            headerView.requestLayout()
        }
        btnHideOffline.setOnClickListener { toggleHideOffline() }
        btnNotification.setOnClickListener { toggleSound() }

        openMenuView.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                drawerLayout.openDrawer(GravityCompat.START)
            }
        })

        updateHideOfflineUI()
        updateSoundUI()
        // Any data change the manager reports triggers the same refresh that the offline loop
        // uses.
        deviceStatusManager.onDataChangedListener = (object : DeviceStatusManager.OnDataChangedListener {
            override fun onDataChanged() {
                refreshUI()
            }
        })
    }

    // 初始化
    private fun initSettings(){
        AppUtils.getVersionName(this)

        // 设置
        val headerView = this.navigateView.getHeaderView(0)
        headerView.isFocusable = true
        val versionTextView = headerView.findViewById<TextView>(R.id.app_ver_text_view)
        versionTextView.text = resources.getString(R.string.ver) + AppUtils.getVersionName(this)
        val privacyTextView = headerView.findViewById<TextView>(R.id.privacy_text_view)
        privacyTextView.setOnClickListener {
            val url = "https://www.maker-home.example/cnpolicy.html"
            var intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }

        val image1 = headerView.findViewById<ImageView>(R.id.image_1)
        image1.setOnClickListener {
            drawerLayout.closeDrawer(Gravity.LEFT)
        }


        // Each switch starts from its stored preference and writes the new value back when
        // changed. Beep and offline also redraw the bottom bar, which sets the switch again, but
        // setting the same checked state does not fire the listener, so there is no loop.
        val beepSwitch = headerView.findViewById<Switch>(R.id.beep_switch)
        beepSwitch.isChecked = preferenceManager.isBeepEnabled
        beepSwitch.setOnCheckedChangeListener { _, newState ->
            preferenceManager.isBeepEnabled = newState
            updateSoundUI()
        }

        val sortSwitch = headerView.findViewById<Switch>(R.id.sort_switch)
        sortSwitch.isChecked = preferenceManager.isSortedEnabled
        // The adapter applies sorting when it refreshes, so storing the flag, passing it on and
        // refreshing is enough.
        sortSwitch.setOnCheckedChangeListener { _, newState ->
            preferenceManager.isSortedEnabled = newState
            deviceListAdapter.isSorted = preferenceManager.isSortedEnabled
            refreshUI()
        }

        val offlineSwitch = headerView.findViewById<Switch>(R.id.offline_switch)
        offlineSwitch.isChecked = preferenceManager.isHideOffline
        offlineSwitch.setOnCheckedChangeListener { _, newState ->
            preferenceManager.isHideOffline = newState
            deviceListAdapter.isHideOffline = preferenceManager.isHideOffline
            updateHideOfflineUI()
            refreshUI()
        }

        // Shock only stores the flag. shortVibrate reads it on every call.
        val shockSwitch = headerView.findViewById<Switch>(R.id.shock_switch)
        shockSwitch.isChecked = preferenceManager.isShockEnabled
        shockSwitch.setOnCheckedChangeListener { _, newState ->
            preferenceManager.isShockEnabled = newState
        }

        // A stored -6 is rewritten to -5, the only value for which prompt goes on to show its
        // dialog.
        if(preferenceManager.isPrivacy == -6){
            preferenceManager.isPrivacy = -5
        }
        prompt()
    }

    /**
     * Returns at once unless isPrivacy is -5. Agreeing stores 0, so the dialog does not appear
     * again. The left button finishes the activity without changing the value, so the dialog shows
     * again on the next launch.
     */
    fun prompt(){
        if(preferenceManager.isPrivacy != -5 ){
            return
        }
        val builder = UniversalBuilder().apply {
            setConfirmTitle(getString(R.string.privacy_policy))
            setUniversalContent(getString(R.string.location_services_content))
            setLeftTextView(getString(R.string.exit))
            setRightTextView(getString(R.string.agree))
        }
        val dialog = UniversalDialog(this, builder)
        dialog.setCOTouchOutside(false)
        dialog.onConfirmSelectListener = (object : UniversalDialog.OnConfirmSelectListener {
            override fun onRightClick() {
                // 点击确定按钮后的处理逻辑
                dialog.dismiss()
                preferenceManager.isPrivacy = 0
            }
            override fun onLeftClick() {
                // 点击左侧取消按钮时的处理逻辑
                dialog.dismiss()
                finish()
            }
        })
        dialog.show()
    }

    /**
     * Redraws the bottom toggle from the stored preference and mirrors it onto the drawer's
     * switch. Both toggleHideOffline and the switch listener call it after writing the preference.
     */
    private fun updateHideOfflineUI() {
        val hidden = preferenceManager.isHideOffline

        val hideText = btnHideOffline.findViewById<TextView>(R.id.tv_hide_offline_text)
        val hideIcon = btnHideOffline.findViewById<ImageView>(R.id.iv_hide_offline_icon)
        // The drawer's switch shows the same setting.
        navigateView.getHeaderView(0).findViewById<Switch>(R.id.offline_switch).isChecked = hidden

        if (hidden) {
            hideText.text = getString(R.string.hide_offline)
            hideText.setTextColor(ContextCompat.getColor(this, R.color.gray_66))
            hideIcon.setImageResource(R.drawable.ic_hide_offline)
            hideIcon.setColorFilter(ContextCompat.getColor(this, R.color.gray_66))
        } else {
            hideText.text = getString(R.string.show_offline)
            hideText.setTextColor(ContextCompat.getColor(this, R.color.gray))
            hideIcon.setImageResource(R.drawable.ic_hide)
            hideIcon.setColorFilter(ContextCompat.getColor(this, R.color.gray))
        }
    }
    //=================================== 添加新设备 ===================================//

    // 获取或创建 BottomSlidePanel
    internal fun getBottomSlidePanel(): BottomSlidePanel {
        // Builds the panel once, hidden and full size inside its container. Every later call
        // returns that same instance.
        val panel = bottomSlidePanel
        if (panel == null) {
            val newPanel = BottomSlidePanel(this)
            newPanel.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // The panel's vibration requests go through shortVibrate, so they follow the shock
            // setting.
            newPanel.onVibrate = { shortVibrate() }
            newPanel.visibility = View.GONE
            // A device added from the panel reloads storage and refreshes the grid.
            newPanel.onDeviceAddedListener = (object : BottomSlidePanel.OnDeviceAddedListener {
                override fun onDeviceAdded() {
                    initData()
                }
            })
            bottomSlidePanelContainer.addView(newPanel)
            bottomSlidePanel = newPanel
            return newPanel
        }
        return panel
    }

    //=================================== 显示设备 ===================================//
    // 加载设备
    private fun loadDevices() {
        // Example: rows with ids 1(A), 2(B), 3(A), in findAll order, are reversed to 3, 2, 1. Rows
        // 3(A) and 2(B) are kept, and row 1 is deleted from storage as a duplicate.
        val dbList = LitePal.findAll(BleDeviceDB::class.java)
        val set = LinkedHashSet<String>()
        val invalidIds = mutableListOf<Int>()

        // After the reversal, the first row seen for each MAC is kept. Rows with a null or empty
        // MAC, and later repeats of a MAC, are collected for deletion and filtered out.
        val cleaned = dbList.reversed().filter {
            val mac = it.deviceMAC
            if (mac.isNullOrEmpty() || !set.add(mac)) {
                invalidIds.add(it.id); false
            } else true
        }
        if (invalidIds.isNotEmpty()) invalidIds.forEach { LitePal.delete(BleDeviceDB::class.java, it) }

        // Each kept row's comma-separated deviceModelID is compared with each cached config's
        // comma-separated id. The first config that shares any trimmed token wins; for example,
        // model "12, 13" matches config "13,20".
        val verStoreList = versionManager.getCachedDevices()
        for (item in cleaned) {
            // Rows with no model id are skipped, and so is every row when no cache exists.
            val attr = item.deviceModelID ?: continue
            if(verStoreList == null){
                continue
            }
            var targetDevice: NetDevice? = null
            for (config in verStoreList) {
                @Suppress("NAME_SHADOWING")
                val attr = attr.split(",").map { it.trim() }
                val configModels = config.id.split(",").map { it.trim() }
                if (attr.any { configModels.contains(it) }) {
                    targetDevice = config
                    break
                }
            }
            // appSupport is saved only when it differs from the matched config, so an unchanged
            // row causes no write.
            targetDevice?.let { device ->
                if (item.appSupport != device.appSupport) {
                    item.appSupport = device.appSupport
                    item.save()
                }
            }
        }

        // The manager receives the cleaned list in reversed storage order.
        deviceStatusManager.setDevices(cleaned)
        if (dbList.isEmpty()) mainHint.visibility = View.VISIBLE
        else if (mainHint.visibility == View.VISIBLE) mainHint.visibility = View.GONE
    }
    // 刷新 UI
    private fun refreshUI() {
        deviceListAdapter.refreshFilteredDevices()
    }
    // 启动/停止定时器
    private fun startOfflineCheck() {
        offlineCheckHandler.removeCallbacks(offlineCheckRunnable)
        offlineCheckHandler.post(offlineCheckRunnable)
    }

    private fun stopOfflineCheck() {
        offlineCheckHandler.removeCallbacks(offlineCheckRunnable)
    }
    // 震动方法
    fun shortVibrate() {
        // 检查震动开关是否开启
        val shockEnabled = preferenceManager.isShockEnabled
        // The pattern {0, 50} with repeat -1 means no delay, one 50 ms pulse and no repeat.
        if (shockEnabled) {
            // 短暂震动50毫秒
            val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            vibrator?.let { vib ->
                @Suppress("DEPRECATION")
                vib.vibrate(longArrayOf(0L, 50L), -1)
            }
        }
        // 解锁
        val panel = bottomSlidePanel
        if(panel != null && panel.isOpen()) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.START)
        }
    }

    // 接收广播
    override fun onBleScanByte(broadcastPacket: BroadcastPacket) {
        // Each broadcast goes straight to the manager. This method triggers no refresh itself; the
        // grid updates through the manager's listener or the offline loop.
        deviceStatusManager.updateFromBroadcast(broadcastPacket)
    }
    // 蓝牙状态
    override fun onBleStatus(bool: Boolean) {
        LogUtil.d("MainActivity", "BLE状态: $bool")
    }
    /**
     * Flips the stored flag, redraws the toggle and drawer switch, and passes the new value to the
     * adapter before the refresh rebuilds the list.
     */
    private fun toggleHideOffline() {
        preferenceManager.isHideOffline = !preferenceManager.isHideOffline
        updateHideOfflineUI()
        deviceListAdapter.isHideOffline = preferenceManager.isHideOffline
        refreshUI()
    }
    private fun toggleSound() {
        preferenceManager.isBeepEnabled = !preferenceManager.isBeepEnabled
        updateSoundUI()
    }
    /**
     * Shows the beep label, a colon, then on or off, and mirrors the value onto the drawer's beep
     * switch.
     */
    private fun updateSoundUI() {
        val enabled = preferenceManager.isBeepEnabled

        // 获取LinearLayout中的子视图
        val soundText = btnNotification.findViewById<TextView>(R.id.tv_sound_text)
        val soundIcon = btnNotification.findViewById<ImageView>(R.id.iv_sound_icon)
        // The drawer's switch shows the same setting.
        navigateView.getHeaderView(0).findViewById<Switch>(R.id.beep_switch).isChecked = enabled

        if (enabled) {
            soundText.text = getString(R.string.beep) + ":" + getString(R.string.on)
            soundText.setTextColor(ContextCompat.getColor(this, R.color.gray_66))
            soundIcon.setImageResource(R.drawable.ic_sound_on)
            soundIcon.setColorFilter(ContextCompat.getColor(this, R.color.gray_66))
        } else {
            soundText.text = getString(R.string.beep) + ":" + getString(R.string.off)
            soundText.setTextColor(ContextCompat.getColor(this, R.color.gray))
            soundIcon.setImageResource(R.drawable.ic_sound_off)
            soundIcon.setColorFilter(ContextCompat.getColor(this, R.color.gray))
        }
    }

    //=============================================================================
    //=====================================网络加载
    //=============================================================================

    private fun initData() {
        // Reload then refresh. Each network outcome, the icon download, the add panel and pinning
        // all end here.
        loadDevices()
        refreshUI()
    }
    private fun initNet(){
        // versionManager has to exist before the region check completes, because that path ends in
        // loadDevices.
        versionManager = VersionManager(this)
        // 网络区域检测
        NetworkRegionDetector.shared.checkNetworkRegion(completion = { nowAppNetWorkRegion ->
            GlobalFunctions.networkRegion = nowAppNetWorkRegion
            // 版本检查更新本地UI和数据缓存
            checkVersionAndUpdateData()
            // APP 升级
            appUpdater()
        })
    }
    /**
     * On a worker thread, picks a manifest by the debuggable flag and the detected region, fetches
     * it with a fresh OkHttpClient, and looks for the first entry whose appName matches. A dialog
     * is posted to the UI thread only when an update is due.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun appUpdater(){
        val activity = this
        Thread {
            val app_network_debug = try {
                val ai = activity.packageManager.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)
                ai.flags
            } catch (e: Exception) {
                null
            }
            // A failed package lookup leaves the flags null, which counts as not debuggable.
            val debuggable = app_network_debug != null && (app_network_debug and ApplicationInfo.FLAG_DEBUGGABLE) != 0

            // There are four manifest addresses: test or release chosen by the debuggable flag,
            // each with a mainland-China host and a host for other regions.
            val appUpdateUrl = if (debuggable) {
                // 正式版APP测试地址
                if (GlobalFunctions.networkRegion == NetworkRegion.mainlandChina) {
                    "https://maker-cn.example/down/apk/app/appTest.json"
                } else {
                    "https://www.maker-home.example/down/apk/app/appTest.json"
                }
            } else {
                // 正式服APP网络地址
                if (GlobalFunctions.networkRegion == NetworkRegion.mainlandChina) {
                    "https://maker-cn.example/down/apk/app/app.json"
                } else {
                    "https://maker-home.example/down/apk/app/app.json"
                }
            }
            try {
                val request = okhttp3.Request.Builder()
                    .url(appUpdateUrl)
                    .build()

                val response: Response = OkHttpClient().newCall(request).execute()

                // Only a successful response is parsed. A null body ends the thread without
                // showing anything.
                if (response?.isSuccessful == true) {
                    val jsonResponse = response.body?.string() ?: return@Thread  // 直接从响应中获取字符串
                    val jsonObject = JSONObject(jsonResponse)

                    val deviceList = jsonObject.optJSONArray("downloadList")
                    // A missing downloadList gives zero items, so the loop does nothing.
                    val itemCount = deviceList?.length() ?: 0

                    for (i in 0 until itemCount) {
                        val item = deviceList?.optJSONObject(i)
                        if (item?.optString("appName") == "ISDT") {

                            // 版本比对
                            val newVersion = AppUtils.getVersionName(activity)
                            // The region also picks the release notes: the information field in
                            // mainland China and informationEn elsewhere.
                            val inDate = GlobalFunctions.networkRegion == NetworkRegion.mainlandChina
                            var info = ""
                            if (inDate) {
                                info = item.optString("information")
                            } else {
                                info = item.optString("informationEn")
                            }
                            // 当前版本不高于服务器版本时提示升级
                            val minVersion = item.optString("versionNumber")
                            // isVersionLower compares the installed version with the entry's
                            // versionNumber. A null installed version is compared as "1.0.0".
                            val shouldUpdate = GlobalFunctions.isVersionLower(newVersion ?:"1.0.0",minVersion)
                            // The dialog body is the notes followed by the version on a new line.
                            // For example, notes "Fixes" and version "2.1.0" give "Fixes\n2.1.0".
                            val textInfo = info + "\n" + item.optString("versionNumber")

                            if(shouldUpdate){
                                activity.runOnUiThread {
                                    // 创建对话框
                                    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_ota, null)
                                    val content = view.findViewById<TextView>(R.id.text_view)
                                    val textInfo1 = view.findViewById<TextView>(R.id.textInfo)
                                    val cancel = view.findViewById<TextView>(R.id.left_text_view)
                                    val confirm = view.findViewById<TextView>(R.id.right_text_view)
                                    content.setText(getString(R.string.app_update))
                                    textInfo1.setText(textInfo)

                                    val dialog = AlertDialog.Builder(activity)
                                        .setView(view)
                                        .setCancelable(false)
                                        .create()

                                    // 取消按钮
                                    cancel.setOnClickListener {
                                        dialog.dismiss()
                                    }
                                    // 确认按钮
                                    confirm.setOnClickListener {
                                        dialog.dismiss()
                                        // 直接跳转网址 - 浏览器下载
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        // Confirm opens the entry's appUrl with ACTION_VIEW,
                                        // leaving the download to whichever app handles that URI.
                                        intent.data = Uri.parse(item.optString("appUrl"))
                                        activity.startActivity(intent)
                                    }

                                    dialog.show()
                                    // 设置宽度
                                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    dialog.window?.attributes?.let {
                                        it.width = GlobalFunctions.getDialogWidth(activity)
                                        dialog.window?.attributes = it
                                    }
                                }
                            }
                            // The first matching entry ends the thread whether or not an update
                            // was offered.
                            return@Thread
                        }
                    }
                } else {
                    response.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }
    private fun loadCachedData() {
        val devices = versionManager.getCachedDevices()
        if (devices.isNullOrEmpty()) {
            return
        }
    }
    /**
     * Fetches device data, and on the UI thread an equal, non-empty stored version just reloads
     * from storage. A new version, or a first run, is saved and its icons downloaded before the
     * reload. A failure falls back to stored data and shows the error message.
     */
    private fun checkVersionAndUpdateData() {
        // 获取基本信息和设备列表
        LogUtil.d("checkVer","checkVersionAndUpdateData")
        OkHttpManager.getDeviceData(object : OkHttpManager.DeviceDataCallback {
            override fun onSuccess(data: DeviceRootResponse) {
                runOnUiThread {
                    val remoteVersion = data.versionInfo.version
                    val localVersion = versionManager.getLocalVersion()
                    // For example, remote "5" against local "5" reuses storage. A null or empty
                    // local version always takes the update path.
                    if (remoteVersion == localVersion && localVersion?.isNotEmpty() == true) {
                        // 版本相同，不需要更新，直接使用本地数据
                        LogUtil.d("checkVersionAndUpdateData","失败")
                        loadCachedData()
                        initData()
                    } else {
                        // 版本不同或首次使用，需要更新数据
                        val devices = data.data.device
                        // 保存到本地
                        versionManager.saveVersionAndData(remoteVersion, devices)
                        // 使用新数据: the devices' icons first; their download ends in initData()
                        downloadDeviceSvgImages(devices)
                        // The toast shows the old and new config versions, and the old one may be
                        // null on a first run.
                        Toast.makeText(
                            this@MainActivity,
                            getString(R.string.version_update_msg, localVersion, remoteVersion),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            override fun onFailure(errorMsg: String) {
                runOnUiThread {
                    // 使用本地缓存数据
                    loadCachedData()
                    initData()
                    Toast.makeText(this@MainActivity, errorMsg, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
    //=============================================================================
    //=====================================新版图片下载逻辑
    //=============================================================================
    private fun downloadDeviceSvgImages(devices: List<NetDevice>) {
        // An empty device list skips the dialog and reloads at once, because no download would
        // ever reach the completion check.
        if (devices.isEmpty()) {
            initData()
            return
        }
        val context = this
        // 显示下载进度对话框
        val progressView = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null)
        progressDialog = AlertDialog.Builder(context)
            .setView(progressView)
            .setCancelable(false)
            .create()
        progressDialog?.show()
        progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog?.window?.attributes?.apply {
            width = GlobalFunctions.dp2px(context, 240F)
            progressDialog?.window?.attributes = this
        }

        // Two files per device, so 3 devices give allCount 6. Success and failure both count
        // toward the total, so a failed icon does not hold back the reload.
        var completedCount = 0
        var allCount = devices.size * 2  // 每个设备两张图片

        // 所有下载共用同一个完成计数
        fun downloadSvg(img: String, imgName: String, deviceId: String) {
            // Both callbacks increment the counter this local function shares.
            // checkAllDownloadsComplete switches to the UI thread by itself, so it can be called
            // from any thread.
            SvgImageDownloader.downloadSvg(this,
                img,imgName,
                object : SvgImageDownloader.SvgDownloadCallback {
                    override fun onSuccess(filePath: String) {
                        completedCount++
                        checkAllDownloadsComplete(completedCount, allCount)
                    }

                    override fun onFailure(errorMsg: String) {
                        completedCount++
                        runOnUiThread {
                            Toast.makeText(
                                this@MainActivity,
                                "设备$deviceId SVG下载失败：$errorMsg",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        checkAllDownloadsComplete(completedCount, allCount)
                    }
                })
        }

        devices.forEach { device ->
            // 下载主图
            downloadSvg(device.img,"${device.imgName}.svg" , device.id)
            // 下载提示图
            downloadSvg(device.imgHint,"${device.imgHintName}.svg",device.id)
        }
    }

    // 检查下载完成
    internal fun checkAllDownloadsComplete(completedCount: Int, allCount: Int) {
        // The call whose count reaches the total dismisses the dialog and reloads. progressDialog
        // is nulled so onDestroy finds nothing left to dismiss.
        if (completedCount >= allCount) {
            runOnUiThread {
                progressDialog?.dismiss()
                progressDialog = null
                initData()
            }
        }
    }


    //=============================================================================
    //=================================== 重命名模块
    //=============================================================================

    private fun renameDevice(btn: BleDeviceDB, str: String, progressDialog: AlertDialog) {
        // Suspends normal scanning and detaches this activity as scan callback. It then loads the
        // target MAC and UUID, binding status, connect mode and a RenameReq carrying the new name
        // into BleManager.
        renameProgressDialog = progressDialog
        bleManager.stopScanBle()
        bleManager.clearPack()
        bleManager.mScanCallBack = null
        val deviceModel = BleDeviceModel().apply {
            mMAC = btn.deviceMAC ?: ""
            mUUID = btn.deviceUUID ?: ""
        }
        bleManager.mCurrentDevice = deviceModel
        bleManager.statusBinding = 1
        bleManager.mBleConnection = BleConstant.BleConnection.connect
        // nameBool starts at 0. The loop below treats 2 as success, 1 as failure and any other
        // value as still waiting.
        bleManager.nameBool = 0
        val renameReq = RenameReq().apply { setName(str) }
        Log.d("mPackUser", renameReq.toString())
        bleManager.mPackUser = RenameReq().apply { setName(str) }
        renameHandler = Handler(Looper.getMainLooper())
        // num counts ticks, one per second, with the first tick 1 s after posting. A 16th tick
        // that is still waiting times out, about 16 s after the rename began.
        var num = 0

        var runnableRef: Runnable? = null

        runnableRef = object : Runnable {
            override fun run() {
                // Each tick advances the connection with connectionProcess and then reads
                // nameBool.
                num++
                bleManager.connectionProcess()

                when (bleManager.nameBool) {
                    2 -> { // 成功

                        renameHandler?.removeCallbacks(this)
                        // On success the new name is stored in userName and saved by row id. Only
                        // that grid item is redrawn, and only if the adapter still holds it.
                        btn.userName = str
                        btn.saveOrUpdate("id = ?", btn.id.toString())

                        // 刷新列表
                        val position = deviceListAdapter.getDevicePosition(btn)
                        if (position >= 0) {
                            deviceListAdapter.notifyItemChanged(position)
                        }
                        Toast.makeText(this@MainActivity, ContextCompat.getString(this@MainActivity,R.string.rename_successful), Toast.LENGTH_SHORT).show()
                        finishRename()
                    }
                    1 -> { // 失败
                        renameHandler?.removeCallbacks(this)
                        Toast.makeText(this@MainActivity, ContextCompat.getString(this@MainActivity,R.string.rename_failed), Toast.LENGTH_SHORT).show()
                        finishRename()
                    }
                    else -> { // 超时检查
                        if (num > 15) {
                            renameHandler?.removeCallbacks(this)
                            Toast.makeText(this@MainActivity, ContextCompat.getString(this@MainActivity,R.string.rename_timeout), Toast.LENGTH_SHORT).show()
                            finishRename()
                        } else {
                            renameHandler?.postDelayed(this, 1000)
                        }
                    }
                }
            }
        }

        renameRunnable = runnableRef
        renameHandler?.postDelayed(runnableRef, 1000)
    }
    // 统一的结束处理函数
    internal fun finishRename() {
        // 清理进度对话框
        renameProgressDialog?.dismiss()
        // The `?: return` below exits the whole function, not just the let block, when
        // renameRunnable is null. renameDevice sets it before the first tick, so calls from the
        // loop get past it.
        renameProgressDialog = null

        // 清理 Handler
        renameHandler?.let { handler ->
            handler.removeCallbacks(renameRunnable ?: return)
        }
        // 清理 BLE 状态
        renameHandler = null
        renameRunnable = null

        // Returns BLE to scanning: disconnects, clears the packet, target, nameBool and pending
        // packet, reattaches this activity as scan callback and starts a new scan.
        bleManager.disconnectBle(false)
        bleManager.clearPack()
        bleManager.mCurrentDevice = null
        bleManager.nameBool = 0
        bleManager.mPackUser = null
        bleManager.mScanCallBack = this
        bleManager.scanBle()

    }
    // 清理重命名操作的资源
    private  fun cancelRename() {
        // 清理 Handler
        renameHandler?.let { handler ->
            handler.removeCallbacks(renameRunnable ?: return)
        }
        // When no rename is running the handler is null and the let is skipped, so the BLE reset
        // below still runs on every pause and destroy. Unlike finishRename, it does not restart
        // the scan.
        renameHandler = null
        renameRunnable = null

        // 关闭进度对话框
        renameProgressDialog?.dismiss()
        renameProgressDialog = null

        // 清理 BLE 状态
        bleManager.disconnectBle(false)
        bleManager.clearPack()
        bleManager.mCurrentDevice = null
        bleManager.nameBool = 0
        bleManager.mPackUser = null
        bleManager.mScanCallBack = this
    }
    //============================= 权限申请 ===================
    private fun permission(){
        // If the permissions are already held, BLE starts now. Otherwise the request's result
        // arrives in onRequestPermissionsResult, and onResume also starts BLE once the permissions
        // are held.
        if (BluetoothPermission.hasAllBluetoothPermissions(this)) {
            startBluetoothOperation()
        } else {
            BluetoothPermission.requestBluetoothPermissions(this)
        }
        // notifyUtil is attached whether or not the permissions are granted.
        bleManager.notifyUtil = NotifyUtil.getInstance(this)
    }
    @SuppressLint("WrongConstant", "MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only REQUEST_CODE_BLUETOOTH is handled. Results for any other code are ignored.
        when (requestCode) {
            BluetoothPermission.REQUEST_CODE_BLUETOOTH -> {
                val result = BluetoothPermission.parsePermissionResult(grantResults)

                // A full grant starts BLE. Any denial only shows toasts, and the extra settings
                // hint appears when the system will no longer show a rationale.
                if (result.isAllGranted) {
                    Toast.makeText(this, "蓝牙权限全部授予", Toast.LENGTH_SHORT).show()
                    // 启动蓝牙相关功能
                    startBluetoothOperation()
                } else {
                    Toast.makeText(
                        this,
                        "拒绝了${result.deniedCount}个蓝牙权限，功能可能受限",
                        Toast.LENGTH_SHORT
                    ).show()
                    if (!BluetoothPermission.shouldShowPermissionRationale(this)) {
                        Toast.makeText(this, "请前往设置页开启蓝牙权限", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
    // 启动蓝牙操作
    private fun startBluetoothOperation() {
        if(bleInitialized){
            return
        }
        bleInitialized = true
        // Init, callback, receiver registration, scan, then the offline loop, in that order.
        bleManager.init(this)
        bleManager.mScanCallBack = this
        bleManager.registerBluetoothReceiver()
        bleManager.scanBle()
        // 启动离线检测定时器
        startOfflineCheck()
    }
    // 返回
    override fun onBackPressed() {
        // An open add panel is slid down and the drawer unlocked instead of leaving the activity.
        val panel = bottomSlidePanel
        if(panel != null && panel.isOpen()) {
            bottomSlidePanel?.slideDown()
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.START)
            return
        }
        super.onBackPressed()
    }
    // 生命周期
    override fun onResume() {
        super.onResume()
        loadDevices()
        initData()
        // An already created add panel refreshes its list of added devices against storage.
        bottomSlidePanel?.updateAddedDevices()
        // The first time permissions are found held, BLE starts fully. Later resumes only restart
        // scanning and the offline loop, which onPause stopped.
        if(BluetoothPermission.hasAllBluetoothPermissions(this)) {
            if(!bleInitialized){
                startBluetoothOperation()
                return
            }
            bleManager.scanBle()
            startOfflineCheck()
        }
    }

    override fun onPause() {
        // A rename in progress is dropped when the activity leaves the foreground, and BLE
        // connection state is reset.
        cancelRename()
        super.onPause()
        stopOfflineCheck()
    }
    override fun onDestroy() {
        cancelRename()
        super.onDestroy()
        stopOfflineCheck()
        // The listener is detached before clearing, so clearing the manager cannot reach refreshUI
        // through this activity.
        deviceStatusManager.onDataChangedListener = null
        deviceStatusManager.clear()
        bleManager.unregisterBluetoothReceiver()
        bleManager.stopScanBle()
        bleManager.mScanCallBack = null
        // 关闭进度对话框
        progressDialog?.dismiss()
        progressDialog = null

        bleInitialized = false
    }
}
