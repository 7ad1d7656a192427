/*
 * Shows scanned BroadcastPacket entries in a RecyclerView, one item_add row each with the device
 * image, device name and user name. The list is given at construction and replaced through setData
 * or clearAll, and both redraw every row. Tapping a row either opens the unsupported-device
 * dialog, whose confirm action starts the intent from GlobalFunctions.updateAPPConfirm, or passes
 * the packet to the listener registered with setOnItemClickListener.
 */
package co.belbefen.isdlink.add.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.belbefen.isdlink.R
import co.belbefen.isdlink.ble.model.BroadcastPacket
import co.belbefen.isdlink.dialog.DialogSupport
import co.belbefen.isdlink.util.GlobalFunctions

class ScanItemAdapter(
    private val context: Context, private var scanItemModels: List<BroadcastPacket>
) : RecyclerView.Adapter<ScanItemAdapter.ScanHolder>() {

    // 定义点击事件接口
    interface OnItemClickListener {
        fun onItemClick(item: BroadcastPacket)
    }

    // 存储点击监听器
    private var onItemClickListener: OnItemClickListener? = null

    // 提供设置监听器的方法
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        // Passing null removes the listener, and taps on supported rows then do nothing.
        onItemClickListener = listener
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanHolder {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.item_add, parent, false)
        return ScanHolder(view)
    }

    override fun onBindViewHolder(holder: ScanHolder, position: Int) {
        // A position past the end of the current list leaves the row unbound instead of throwing.
        if (position < scanItemModels.size) {
            val deviceModel = scanItemModels[position]
            val deviceInfo = deviceModel.deviceInfo
            holder.deviceImg.setImageResource(deviceInfo.imgID)
            holder.deviceName.setText(deviceInfo.device)
            holder.userName.setText(deviceModel.mUserName)
            // The click handler is attached again on every bind and captures this row's packet, so
            // a tap acts on the data last bound to this holder.
            holder.itemView.setOnClickListener {

                // Devices flagged "1" are not supported by this app version
                if (deviceInfo.appSupport == "1"){
                    DialogSupport.showDeviceDialog(
                        context,
                        deviceInfo.imgID,
                        R.string.device_noSupport
                    ) {
                        context.startActivity(GlobalFunctions.updateAPPConfirm())
                    }
                }else {

                    onItemClickListener?.onItemClick(deviceModel)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return scanItemModels.size
    }

    fun setData(scanItemModels: List<BroadcastPacket>) {
        this.scanItemModels = scanItemModels
        // Keeps the caller's list reference as is, so later changes to that list only show after
        // another notify.
        notifyDataSetChanged()
    }

    fun clearAll() {
        // Skips the notify when the list is already empty, so repeated calls cause no redraw.
        if (!scanItemModels.isEmpty()) {
            scanItemModels = listOf()
            notifyDataSetChanged()
        }
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ScanHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val deviceImg: ImageView = itemView.findViewById(R.id.scan_device_img)
        val deviceName: TextView = itemView.findViewById(R.id.scan_device_name)
        val userName: TextView = itemView.findViewById(R.id.scan_user_name)

    }

}
