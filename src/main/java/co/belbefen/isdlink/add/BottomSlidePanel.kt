/*
 * A bottom sheet overlay that slides a list of scanned Bluetooth devices up from the screen
 * bottom, can be dragged down to dismiss, and runs a timed connect-and-bind dialog for a tapped
 * device. slideUp loads cached network device definitions, swaps itself in as BleManager's scan
 * callback and starts scanning. Each advertisement then reaches updateScanData, which merges,
 * ages, reorders and prunes scanItemModels before refreshing the adapter. Tapping an item stops
 * scanning and installs a BleCallBack that saves the device through LitePal once binding is
 * reported. slideDown restores the earlier scan callback, and the isAnimating and isPanelOpen
 * flags keep open, close and snap-back animations from overlapping.
 */
package co.belbefen.isdlink.add

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.belbefen.isdlink.R
import co.belbefen.isdlink.add.adapter.ScanItemAdapter
import co.belbefen.isdlink.add.adapter.ScanItemModel
import co.belbefen.isdlink.ble.manager.BleCallBack
import co.belbefen.isdlink.ble.manager.BleManager
import co.belbefen.isdlink.ble.manager.ScanCallBack
import co.belbefen.isdlink.ble.model.BleDeviceModel
import co.belbefen.isdlink.ble.model.BroadcastPacket
import co.belbefen.isdlink.database.BleDeviceDB
import co.belbefen.isdlink.net.NetDevice
import co.belbefen.isdlink.net.VersionManager
import co.belbefen.isdlink.util.GlobalFunctions
import co.belbefen.isdlink.util.LogUtil

import java.util.UUID

import org.litepal.LitePal

/**
 * 支持拖拽的底部滑动面板视图
 */
class BottomSlidePanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ScanCallBack {
    /**
     * With attachToRoot set to true, inflate returns the parent passed in, so rootView is this
     * panel itself and the visibility changes made on rootView and on this act on the same view.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.layout_bottom_slide_panel, this, true)
    private val panelRoot: View = rootView.findViewById(R.id.panel_root)
    private val contentPanel: View = rootView.findViewById(R.id.content_panel)
    private val rvScanDevices: RecyclerView = rootView.findViewById(R.id.rv_scan_devices)
    private val btnPanelClose: ImageView = rootView.findViewById(R.id.btn_panel_close)
    private val emptyView: View = rootView.findViewById(R.id.hint)
    private val btnPanelRefresh: ImageView = rootView.findViewById(R.id.btn_panel_refresh)

    /**
     * Raw screen Y of the last ACTION_DOWN; drag distance is measured from it.
     */
    private var startY = 0f

    /**
     * Content height captured at touch down; a release after dragging more than 30% of it closes
     * the panel.
     */
    private var panelHeight = 0f
    /**
     * Used as the open position's translationY; zero or negative values are treated as 0 when
     * opening or snapping back.
     */
    private var headerHeight = 0f // 底部面板头部高度
    private lateinit var scanItemAdapter: ScanItemAdapter
    /**
     * The same list instance is handed to ScanItemAdapter, so it is mutated in place and followed
     * by notifyDataSetChanged rather than being replaced.
     */
    internal var scanItemModels=mutableListOf<BroadcastPacket>()
    /**
     * Filled by slideUp; while it is null no scan is started on open. It is passed to
     * ScanItemModel.setScanItemModel to resolve device details.
     */
    private var cachedDevices: List<NetDevice>? = null
    internal var isPanelOpen = false
    internal var isAnimating = false


    var onVibrate: (() -> Unit)? =null

    interface OnDeviceAddedListener {
        fun onDeviceAdded()
    }

    var onDeviceAddedListener: OnDeviceAddedListener? = null

    /**
     * Loaded once at construction. New binds append to it and updateAddedDevices reloads it; scan
     * results whose MAC appears here are never listed.
     */
    internal val addedDevices: MutableList<BleDeviceDB> = LitePal.findAll(BleDeviceDB::class.java).toMutableList()
    internal val bleManager: BleManager by lazy {
        BleManager.getInstance()
    }

    /**
     * Duration for the open and close slides; the drag snap-back uses 150 ms instead.
     */
    private val ANIMATION_DURATION = 300L

    // 获取屏幕高度
    private val screenHeight: Int
        get() = (context as? Activity)?.window?.decorView?.measuredHeight ?: context.resources.displayMetrics.heightPixels

    init {
        // 初始化 RecyclerView
        initRecyclerView()

        // 设置触摸事件
        setupTouchListener()

        btnPanelClose.setOnClickListener { view ->
            onVibrate?.invoke()
            slideDown()
        }

        // The panel starts hidden; only slideUp makes it visible again.
        panelRoot.visibility = View.GONE
        rootView.visibility=View.GONE
    }

    /**
     * Read by slideUp and animateToOpenPosition, so it must be set before opening for the panel to
     * stop below the header.
     */
    fun setHeaderHeight(top: Float) {
        headerHeight=top;
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        // 设置布局管理器
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rvScanDevices.layoutManager = layoutManager
        
        // 创建并设置适配器
        scanItemAdapter = ScanItemAdapter(context, scanItemModels)
        rvScanDevices.adapter = scanItemAdapter

        // 设置点击监听器
        scanItemAdapter.setOnItemClickListener(object : ScanItemAdapter.OnItemClickListener {
            override fun onItemClick(item: BroadcastPacket) {
                handleDeviceItemClick(item)
            }
        })
    }

    /**
     * 处理扫描项点击事件
     * 点击后显示添加设备弹窗
     */
    private fun handleDeviceItemClick(item: BroadcastPacket) {
        // 生成新的 UUID
        val uuid = UUID.randomUUID()
        // Formats both 64-bit halves as zero-padded hex; %x prints a negative Long in
        // two's-complement form, so the result is always 32 hex characters with no dashes.
        val uuidString = String.format("%016x%016x", uuid.mostSignificantBits, uuid.leastSignificantBits)
        // The packet is mutated here, and the same value is later saved as deviceUUID.
        item.mUuid = uuidString
        
        // 设置当前设备信息
        bleManager.mCurrentDevice = BleDeviceModel()
        
        bleManager.mCurrentDevice?.mMAC = item.mMac
        bleManager.mCurrentDevice?.mUUID = item.mUuid

        // Scanning stays stopped during binding; every exit path (timeout, cancel) calls scanBle
        // again, except success, which closes the panel instead.
        bleManager.stopScanBle()

        // 显示添加设备弹窗
        var time = 30
        // Countdown in seconds. The first tick comes after 1.5 s and each later tick after 1 s, so
        // from 30 the dialog times out roughly 30.5 s after it opens.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_device, null)
        val titleTextView:TextView = dialogView.findViewById<TextView>(R.id.title_text_view)
         val timeTextView = dialogView.findViewById<TextView>(R.id.time_text_view)
         val hintImg = dialogView.findViewById<ImageView>(R.id.hintImg)
        val cancelAdd=dialogView.findViewById<TextView>(R.id.cancel_add)

        titleTextView.setText(item.deviceInfo.hintTitle)
        timeTextView.setText(time.toString()+"s")
        hintImg.setImageResource(item.deviceInfo.hintImg)

        // Not cancelable, so only the cancel button, the timeout or a successful bind dismisses
        // it.
        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .setCancelable(false) // 弹窗不可取消
            .create()
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 设置弹窗宽度为 290dp
        dialog.window?.let { window ->
            val params = window.attributes
            val widthDp = 290
            // Converts dp to px, rounding to the nearest pixel: at density 3.0, 3.0 × 290 + 0.5 =
            // 870.5, which truncates to 870.
            val widthPx = (resources.displayMetrics.density * widthDp + 0.5f).toInt()
            params.width = widthPx
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }

        // 创建 Handler 和 Runnable 来更新时间
        val handler = Handler(Looper.getMainLooper())
        val updateTimeRunnable = object : Runnable {
            override fun run() {
                // Each tick decrements first. Starting at 30, ticks reaching 29 down to 1 update
                // the label, reschedule and call connectionProcess again. The tick that reaches 0
                // takes the timeout branch.
                time--
                if (time > 0) {
                    timeTextView.setText(time.toString()+"s")
                    handler.postDelayed(this, 1000)
                    // 开始连接和绑定流程
                    bleManager.connectionProcess()

                } else {
                    // 时间到，关闭弹窗并恢复扫描
                    dialog.dismiss()
                    // On timeout the connection is dropped and the bind callback cleared before
                    // scanning resumes, so a late onBleByte cannot save the device.
                    bleManager.disconnectBle(false)
                    bleManager.mBleCallBack = null
                    bleManager.scanBle()
                    Toast.makeText(context, context.resources.getString(R.string.time_out), Toast.LENGTH_LONG).show()
                }
            }
        }

        // Posted on the main looper, so the ticks, and the connectionProcess calls inside them,
        // run on the UI thread.
        handler.postDelayed(updateTimeRunnable, 1500)

        // 点击取消
        cancelAdd.setOnClickListener { view ->
            dialog.dismiss()
            // 停止计时器
            handler.removeCallbacks(updateTimeRunnable)
            // Cancel undoes the same state as a timeout, without the toast.
            bleManager.disconnectBle(false)
            bleManager.mBleCallBack = null
            bleManager.scanBle()
        }

        // 设置等待添加成功回调
        var isDeviceAdded = false
        // The callback ignores the received bytes. Success is judged only by BleManager's
        // reqBindingBool flag at the moment any byte packet arrives.
        bleManager.mBleCallBack = (object : BleCallBack {
            override fun onBleStatus(bool: Boolean) {
            }

            override fun isConnected(bool: Boolean) {
            }

            override fun onBleByte(bytes: ByteArray) {
                // 如果已经处理过添加逻辑，直接返回
                if (isDeviceAdded) {
                    return
                }

                // 判断 reqBindingBool 是否为 true
                if (bleManager.reqBindingBool) {
                    // The flag is set and the timer removed before the posted UI work, so a tick
                    // already queued cannot be followed by new ticks.
                    isDeviceAdded = true

                    // 停止计时器
                    handler.removeCallbacks(updateTimeRunnable)
                    // The dismissal, database write and panel close below are queued with post, so
                    // they run on this view's UI thread.
                    LogUtil.d("添加","成功")
                    // 清除回调，防止重复调用
                    bleManager.mBleCallBack = null

                    // 在主线程执行 UI 更新
                    post {
                        // 关闭弹窗
                        dialog.dismiss()

                        // 断开连接
                        bleManager.disconnectBle(false)

                        // 保存到数据库
                        val bleDeviceDB = BleDeviceDB()
                        bleDeviceDB.deviceMAC = item.mMac
                        bleDeviceDB.deviceUUID = item.mUuid
                        bleDeviceDB.userName = item.mUserName
                        bleDeviceDB.deviceModelID = item.mDeviceModelID
                        bleDeviceDB.deviceModel = item.deviceInfo.deviceModel
                        bleDeviceDB.deviceName = item.deviceInfo.device
                        bleDeviceDB.oemID = item.mOemId
                        bleDeviceDB.imgName = item.deviceInfo.imgName
                        bleDeviceDB.appSupport = item.deviceInfo.appSupport

                        // A MAC already present is not saved twice. The listener is still notified
                        // and the panel still closes.
                        if (addedDevices.none { it.deviceMAC == bleDeviceDB.deviceMAC }) {
                            bleDeviceDB.save()
                            addedDevices.add(bleDeviceDB)
                        }

                        // 通知设备已添加
                        onDeviceAddedListener?.onDeviceAdded()
                        // slideDown restores the previous scan callback and clears the list.
                        slideDown()
                    }
                }
            }

            override fun onDebug(toString: String) {
            }

        })

    }

    /**
     * 设置触摸监听
     */
    private fun setupTouchListener() {
        // 内容面板的触摸事件，用于处理拖拽
        contentPanel.setOnTouchListener { _, event ->
            handleDragEvent(event)
        }
        // Refresh restarts the scan from an empty list. The adapter is notified right away so
        // stale rows disappear before new packets arrive.
        btnPanelRefresh.setOnClickListener { view ->
            onVibrate?.invoke()

            bleManager.stopScanBle()
            scanItemModels.clear()
            scanItemAdapter.notifyDataSetChanged()
            bleManager.scanBle()
        }
        // 点击外部区域关闭面板
        panelRoot.setOnClickListener {
            // A tap on the dimmed area outside the content closes the panel.
            slideDown()
        }

        // 防止点击内容区域时关闭面板
        contentPanel.setOnClickListener {
            // 消费事件
        }
    }

    /**
     * 处理拖拽事件
     */
    private fun handleDragEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw coordinates are used because the panel itself moves while dragging, and
                // view-relative Y would shift with it.
                startY = event.rawY
                panelHeight = contentPanel.height.toFloat()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaY = event.rawY - startY
                
                // 只允许向下拖动
                if (deltaY > 0) {
                    // Translation becomes the raw drag distance. Upward moves leave the last
                    // downward position unchanged.
                    contentPanel.translationY = deltaY
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Example: panelHeight 1000 px and a 320 px drag gives 320 > 300, so the panel
                // closes; a 250 px drag snaps back.
                val deltaY = event.rawY - startY

                // 如果拖动超过面板高度的30%，则收起
                if (deltaY > panelHeight * 0.3f) {
                    slideDown()
                } else {
                    // 否则回弹到原位（完全展开位置）
                    animateToOpenPosition()
                }
                return true
            }
        }
        // Other actions, such as extra pointers, are not consumed.
        return false
    }

    /**
     * 上滑打开面板
     */
    fun slideUp() {
        // Ignored while any animation runs or when the panel is already open.
        if (isAnimating || isPanelOpen) {
            return
        }

        isAnimating = true

        val version = VersionManager(this.context)
        cachedDevices = version.getCachedDevices()

        // Stored even when no scan is started, so slideDown can always put back whatever callback
        // was active before opening.
        previousScanCallback = bleManager.mScanCallBack
        if (cachedDevices != null) {
            bleManager.scanBle()
            // Resetting this delays the first aging and sorting pass in updateScanData by more
            // than one second.
            scanStartTime = GlobalFunctions.getCurrentSeconds()
            bleManager.mScanCallBack = this
        }

        // 目标位置为 headerHeight，不小于 0
        val offsetHeight = if (headerHeight > 0) {
            headerHeight
        } else {
            0f
        }

        // 先确保 View 在屏幕外（完全不可见）
        val screenH = screenHeight.toFloat()
        // Moves the content fully off screen before it becomes visible, so it is not drawn at its
        // resting position for a frame.
        contentPanel.translationY = screenH

        // 设置可见性
        this.visibility = VISIBLE
        panelRoot.visibility = VISIBLE
        rootView.visibility=VISIBLE

        // Deferred with post, so the animator starts on a later UI-thread pass after the
        // visibility change; screenHeight is read again at that point.
        post {
            // 使用属性动画，确保从屏幕底部平滑滑入到目标位置
            val animator = ValueAnimator.ofFloat(screenHeight.toFloat(), offsetHeight)
            animator.duration = ANIMATION_DURATION
            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                contentPanel.translationY = value
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    // isPanelOpen turns true only when the slide finishes, so slideDown is a no-op
                    // until then.
                    isPanelOpen = true
                    // 确保最终位置正确
                    contentPanel.translationY = offsetHeight
                }
            })
            animator.start()
        }
    }

    /**
     * 下滑关闭面板
     */
    fun slideDown() {
        // Ignored while animating or when already closed, so repeated taps on close do nothing.
        if (isAnimating || !isPanelOpen) {
            return
        }

        isAnimating = true

        // 停止扫描并恢复之前的扫描回调
        bleManager.stopScanBle()
        // If no earlier callback existed, scanning stays stopped after closing.
        bleManager.mScanCallBack = previousScanCallback
        if (previousScanCallback!=null){
            bleManager.scanBle()
        }


        // 使用属性动画，确保从目标位置平滑滑出到底部
        post {
            val screenH = screenHeight.toFloat()
            // Starts from the current translation, so a panel released mid-drag continues down
            // from where the finger left it.
            val animator = ValueAnimator.ofFloat(contentPanel.translationY, screenH)
            animator.duration = ANIMATION_DURATION
            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                contentPanel.translationY = value
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    isPanelOpen = false
                    panelRoot.visibility = GONE
                    rootView.visibility=GONE

                    this@BottomSlidePanel.visibility = GONE
                    // 确保View真正移出屏幕
                    contentPanel.translationY = screenH
                    // The list is cleared only after the slide, so rows stay visible while the
                    // panel moves off screen.
                    scanItemModels.clear()
                    // 更新适配器数据
                    scanItemAdapter.notifyDataSetChanged()

                }
            })
            animator.start()
        }
    }

    /**
     * 回弹到完全展开位置（恢复初始位置）
     */
    private fun animateToOpenPosition() {
        // Skipped if another animation is running, in which case the dragged offset stays as it
        // is.
        if (isAnimating) return
        isAnimating = true

        // 目标位置为 headerHeight，不小于 0
        val offsetHeight = if (headerHeight > 0) {
            headerHeight
        } else {
            0f
        }

        val screenH = screenHeight.toFloat()
        val animator = ValueAnimator.ofFloat(contentPanel.translationY, offsetHeight)
        animator.duration = 150
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            contentPanel.translationY = value
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
                // 确保最终位置正确
                contentPanel.translationY = offsetHeight
            }
        })
        animator.start()
    }

    /**
     * Reports the settled state; it is false while the opening animation is still running.
     */
    fun isOpen(): Boolean {
        return isPanelOpen
    }

    /**
     * 更新已添加设备列表（供外部调用）
     */
    fun updateAddedDevices() {
        // Reloads from the database so MACs added elsewhere stop appearing in scan results.
        addedDevices.clear()
        addedDevices.addAll(LitePal.findAll(BleDeviceDB::class.java))
    }

    override fun onBleStatus(bool: Boolean) {

    }


    /**
     * Marks that the list changed since the last adapter refresh; it persists across packets until
     * a refresh is posted.
     */
    private var isUp=false;
    /**
     * Seconds at the last posted refresh (or at open); throttles aging, sorting and refreshes to
     * at most about once per second.
     */
    private var scanStartTime = 0L
    private var previousScanCallback: ScanCallBack? = null // 保存之前的扫描回调
    override fun onBleScanByte(bytes: BroadcastPacket) {
        updateScanData(bytes)
    }

    // 更新扫描数据到适配器（面板打开时）
    private fun updateScanData(bytes: BroadcastPacket) {
        // Checked before this packet is merged, so the hint reflects the list as it was before
        // this packet.
        if (scanItemModels.isEmpty()) {
            emptyView.visibility = VISIBLE
        } else if (emptyView.visibility == VISIBLE && scanItemModels.size != 0) {
            emptyView.visibility = GONE
        }

        // 检查设备是否已经添加过（通过MAC地址检查）
        val alreadyAdded = addedDevices.any { it.deviceMAC == bytes.mMac }
        // Already-bound devices are dropped before the list is changed.
        if (alreadyAdded) {
            return // 如果设备已经添加过，直接返回，不更新UI
        }

        // 只有未添加的设备才会被添加到列表
        val mac=scanItemModels.filter {
            it.mMac==bytes.mMac
        }

        // A known MAC only refreshes its signal, last-seen second and binding action; the entry
        // keeps its place until the sort below.
        if (mac.isNotEmpty()){
            mac[0].mRssi = bytes.mRssi
            mac[0].second = GlobalFunctions.getCurrentSeconds()
            mac[0].mBindingAction = bytes.mBindingAction
        } else {
            LogUtil.d("添加未添加的设备",bytes.mDeviceModelID +bytes.mUserName)
            // New entries are listed only when the lookup yields a non-null device, so models
            // without a match are never shown.
            bytes.deviceInfo = ScanItemModel.setScanItemModel(bytes.mDeviceModelID, bytes.mOemId,cachedDevices);
            if (bytes.deviceInfo.device!=null){
                scanItemModels.add(bytes)
                isUp=true
            }
        }

        // Example: with scanStartTime 100, a packet at second 102 runs the pass and one at 101
        // skips it.
        if (GlobalFunctions.getCurrentSeconds() - scanStartTime > 1) {
            // Iterates from the end, so removeAt does not shift entries that have not been visited
            // yet.
            var i=scanItemModels.size-1
            while (i >= 0) {
                val temp = scanItemModels[i]
                val time=GlobalFunctions.getCurrentSeconds()-temp.second
                // Each pass made while an entry is more than 2 s stale lowers its RSSI by another
                // 5, pushing it down the sort.
                if (time> 2){
                    temp.mRssi = temp.mRssi-5
                }
                // Entries unseen for more than 10 s are removed.
                if (time> 10){
                    scanItemModels.removeAt(i)
                    isUp=true
                }
                i--
            }

            // Reordering only runs when more than two entries are listed.
            if (scanItemModels.size>2){
                // Bubble passes that swap neighbours only when the next entry is stronger by more
                // than 15. For example, -80 then -60 swap because -65 < -60, while -70 then -60
                // keep their order.
                for (j in 0 until scanItemModels.size-1) {
                    for (k in 0 until scanItemModels.size-1) {
                        if  (scanItemModels[k].mRssi+15 < scanItemModels[k+1].mRssi){
                            val temp = scanItemModels.removeAt(k)
                            scanItemModels.add(k + 1, temp)
                            isUp=true
                        }
                    }
                }
            }

            // The time condition repeats the outer check, so a refresh is posted whenever this
            // pass or earlier packets changed the list.
            if (isUp && GlobalFunctions.getCurrentSeconds() - scanStartTime > 1){
                isUp=false
                scanStartTime = GlobalFunctions.getCurrentSeconds()
                // 通知适配器更新数据
                post {
                    // Runs on the UI thread via post.
                    scanItemAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
