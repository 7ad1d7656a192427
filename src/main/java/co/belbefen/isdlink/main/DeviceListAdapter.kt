/*
 * A RecyclerView adapter that displays devices supplied by DeviceStatusManager through a cached
 * list, rebuilt by refreshFilteredDevices whenever one of three display flags changes. Each row
 * takes its model image, user name, battery and status text from the manager. A tap on an online
 * row either reports the device to onItemClickListener or shows the unsupported-device dialog, and
 * a tap on an offline row shows a toast. A long press opens a bottom sheet whose four entries
 * forward to OnItemLongClickListener. removeDevice edits only the cached list, so the next refresh
 * reloads everything from the manager.
 */
package co.belbefen.isdlink.main

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.belbefen.isdlink.R
import co.belbefen.isdlink.add.adapter.ScanItemModel
import co.belbefen.isdlink.database.BleDeviceDB
import co.belbefen.isdlink.dialog.DialogSupport
import co.belbefen.isdlink.util.Constants
import co.belbefen.isdlink.util.GlobalFunctions

import com.google.android.material.bottomsheet.BottomSheetDialog

/** 设备列表适配器 */
class DeviceListAdapter(private val context: Context, private val statusManager: DeviceStatusManager) : RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder>() {

    /**
     * The displayed snapshot; adapter positions index into this list, not into the manager's list.
     */
    private var filteredDevices: List<BleDeviceDB> = listOf()
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null
    private var currentPopupWindow: PopupWindow? = null

    interface OnItemClickListener {
        fun onItemClick(device: BleDeviceDB)
    }

    interface OnItemLongClickListener {
        fun onDelete(device: BleDeviceDB)
        fun onRestore(device: BleDeviceDB)
        fun onPin(device: BleDeviceDB)
        fun onRename(device: BleDeviceDB)
    }

    /**
     * Builds the first list at construction, so getItemCount is valid before any flag is set.
     */
    init {
        refreshFilteredDevices()
    }

    // 设置是否隐藏离线设备
    var isHideOffline: Boolean = false
        set(value) {
            // Refreshes only on an actual change; assigning the current value does nothing.
            if (field != value) {
                field = value
                refreshFilteredDevices()
            }
        }

    // 设置是否排序
    var isSorted: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                refreshFilteredDevices()
            }
        }

    // 设置固定设备置顶
    var isTop: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                refreshFilteredDevices()
            }
        }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener) {
        onItemLongClickListener = listener
    }

    // 隐藏菜单
    fun dismissMenu() {
        currentPopupWindow?.dismiss()
        currentPopupWindow = null
    }

    // 刷新设备列表
    fun refreshFilteredDevices() {

        // 初始化设备列表并处理隐藏离线设备逻辑
        var temp = statusManager.getDevices().let { devices ->
            if (isHideOffline) {
                // Offline devices are filtered out before sorting, so they never take the pinned
                // first slot.
                devices.filter { device -> statusManager.isOnline(device) }
            } else {
                devices
            }
        }

        if (isSorted) {
            // isTop matters only when sorting is on. The manager's first device stays first and
            // the rest sort by name, with a null name sorting as "". For example, [C, A, unnamed,
            // B] becomes [C, unnamed, A, B].
            if (isTop && temp.isNotEmpty()){
                val pinnedDevice = temp.first()
                val otherDevices = temp.drop(1).sortedBy { it.deviceName ?: "" }
                temp = listOf(pinnedDevice) + otherDevices
            }else{
                temp = temp.sortedBy { it.deviceName ?: "" }
            }
        }
        
        filteredDevices = temp
        // Rebinds every row, since filtering and sorting can move any item.
        notifyDataSetChanged()
    }

    // 获取指定设备的位置
    fun getDevicePosition(device: BleDeviceDB): Int {
        // Uses equals() on BleDeviceDB and returns -1 when the device is not currently shown, e.g.
        // when it is filtered out as offline.
        return filteredDevices.indexOf(device)
    }

    // 移除指定设备
    fun removeDevice(device: BleDeviceDB) {
        val position = filteredDevices.indexOf(device)
        if (position >= 0) {
            // Copies the list into a mutable one, removes the row and animates only that row; the
            // manager's device list is left unchanged.
            filteredDevices = filteredDevices.toMutableList().apply { removeAt(position) }
            notifyItemRemoved(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_device, parent, false)
        return DeviceViewHolder(view)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = filteredDevices[position]
        holder.bind(device)
    }

    override fun getItemCount(): Int {
        return filteredDevices.size
    }

    inner class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cardView: View = itemView.findViewById(R.id.card_view)
        private val mModelTV: TextView = itemView.findViewById(R.id.model_t_v)
        private val mNameTV: TextView = itemView.findViewById(R.id.name_t_v)
        private val mOnlineTV: TextView = itemView.findViewById(R.id.online_v_t)
        private val mCh1TV: TextView = itemView.findViewById(R.id.ch1_t_v)
        private val mCh2TV: TextView = itemView.findViewById(R.id.ch2_t_v)
        private val mIconIV: ImageView = itemView.findViewById(R.id.icon_i_v)
        private val mUpgradeIV: ImageView = itemView.findViewById(R.id.updateIcon)

        init {
            // 设置型号文本的字体
            mModelTV.typeface = Constants(context).HarmonyOS_Light
        }

        fun bind(device: BleDeviceDB) {

            val deviceImage = ScanItemModel.getDeviceImage(device.deviceModelID)
            mIconIV.setImageResource(deviceImage.imgId)
            // For appSupport "1", the catalog name from the model image is shown; any other value
            // shows the stored device name.
            mModelTV.text = if (device.appSupport == "1") deviceImage.deviceName else device.deviceName
            mNameTV.text = statusManager.getUserName(device)
            mCh1TV.text = statusManager.getBattery(device)

            // Captured at bind time and reused by the click handler below, so a status change
            // without a rebind keeps the old tap behaviour.
            val isOnline = statusManager.isOnline(device)

            mOnlineTV.text = context.getString(statusManager.getStatusText(device))

            // 处理电池状态
            if(isOnline){
                // Online rows get gray status text and show the battery, while offline rows get
                // orange text and hide it.
                mOnlineTV.setTextColor(ContextCompat.getColor(context,R.color.device_gray))
                mCh1TV.visibility = View.VISIBLE
            }else{
                mOnlineTV.setTextColor(ContextCompat.getColor(context,R.color.device_orange))
                mCh1TV.visibility = View.GONE
            }

            // Listeners are set again on every bind, so a recycled view always acts on the device
            // it currently shows.
            cardView.setOnClickListener {
                Log.d("menuCard-click","click" + device.deviceMAC + "--" + device)
                if (isOnline){
                    dismissMenu()
                    // Only appSupport "0" opens the device. Any other value, including null, shows
                    // the unsupported dialog, whose confirm starts the activity from
                    // GlobalFunctions.updateAPPConfirm().
                    if (device.appSupport == "0") {
                        onItemClickListener?.onItemClick(device)
                    } else {
                        DialogSupport.showDeviceDialog(context, deviceImage.imgId, R.string.device_noSupport, onConfirm = {
                            context.startActivity(GlobalFunctions.updateAPPConfirm())
                        })
                    }
                }else{
                    Toast.makeText(context, context.resources.getString(R.string.device_offline), Toast.LENGTH_LONG).show()
                }
            }

            cardView.setOnLongClickListener { view ->
                Log.d("menuCard","显示菜单")
                showPopupMenu(view, device)
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }
        }

        private fun showPopupMenu(anchorView: View, device: BleDeviceDB) {
            // 先关闭之前的菜单
            dismissMenu()

            // A new bottom sheet is created on every long press and is not kept by the adapter.
            val dialog = BottomSheetDialog(context, R.style.bottom_sheet_dialog)
            val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null)
            dialog.setContentView(view)
            dialog.show()

            val window = (context as? Activity)?.window

            val topLinearLayout: LinearLayout = view.findViewById(R.id.top_l)
            // Each entry forwards to the listener and then dismisses; if no listener is set, the
            // sheet just closes.
            topLinearLayout.setOnClickListener {
                onItemLongClickListener?.onPin(device)
                dialog.dismiss()
            }

            val renameLinearLayout: LinearLayout = view.findViewById(R.id.rename_l)
            renameLinearLayout.setOnClickListener {
                onItemLongClickListener?.onRename(device)
                dialog.dismiss()
            }

            val deleteLinearLayout: LinearLayout = view.findViewById(R.id.remove_l)
            deleteLinearLayout.setOnClickListener {
                onItemLongClickListener?.onDelete(device)
                dialog.dismiss()
            }

            val upgradeLinearLayout: LinearLayout = view.findViewById(R.id.upgrade_l)
            upgradeLinearLayout.setOnClickListener {
                // The upgrade entry forwards to onRestore.
                onItemLongClickListener?.onRestore(device)
                dialog.dismiss()
            }
        }
    }
}
