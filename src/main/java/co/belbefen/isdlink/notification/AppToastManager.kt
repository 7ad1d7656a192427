package co.belbefen.isdlink.notification

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import co.belbefen.isdlink.databinding.DialogToastBinding
import co.belbefen.isdlink.util.GlobalFunctions

/**
 * 带加载动画的提示框（如固件下载中），用户不能关闭，直到调用 dismissToastManager。
 */
object AppToastManager {

    private var dialog: AlertDialog? = null

    /**
     * Only one box shows at a time: a second call replaces the first.
     */
    fun showToastManager(context: Context, message: String) {
        dismissToastManager()
        val binding = DialogToastBinding.inflate(LayoutInflater.from(context))
        binding.alertTitle.text = message
        val toast = AlertDialog.Builder(context)
            .setView(binding.root)
            .setCancelable(false)
            .create()
        toast.show()
        toast.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        toast.window?.attributes?.apply {
            width = GlobalFunctions.getDialogWidth(context)
            toast.window?.attributes = this
        }
        dialog = toast
    }

    fun dismissToastManager() {
        dialog?.dismiss()
        dialog = null
    }
}
