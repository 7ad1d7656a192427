/*
 * Shows a non-cancelable confirmation dialog with an image and a message, built from an inflated
 * layout. The message string resource is formatted with one fixed argument and rendered as legacy
 * HTML. The window is made transparent and given a fixed width only after show(). The cancel label
 * only dismisses the dialog, while the confirm label runs the caller's callback and then
 * dismisses.
 */
package co.belbefen.isdlink.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat

import co.belbefen.isdlink.R

object DialogSupport {
    fun showDeviceDialog(context: Context,imgID:Int,message: Int,onConfirm: () -> Unit){
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_support, null)

        val titleTextView = view.findViewById<TextView>(R.id.title_text_view)
        val hintImg = view.findViewById<ImageView>(R.id.hintImg)
        val cancel = view.findViewById<TextView>(R.id.cancel_ok)
        val confirm = view.findViewById<TextView>(R.id.confirm_ok)
        // The literal fills the resource's format placeholder, so the message resource is expected
        // to take one string argument.
        val content = context.getString(message,"Polying")

        titleTextView.text = HtmlCompat.fromHtml(content,HtmlCompat.FROM_HTML_MODE_LEGACY)
        hintImg.setImageResource(imgID)

        val dialog = AlertDialog.Builder(context)
            .setView(view)
            .setCancelable(false)
            .create()

        // Background and size are applied after show(), because settings made on the window
        // earlier can be overridden when the AlertDialog lays itself out.
        dialog.show()

        // 设置背景透明
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 固定宽度
        dialog.window?.let { window ->
            val params = window.attributes
            val widthInDp = 290
            val density = context.resources.displayMetrics.density
            // Converts dp to px and rounds to nearest via +0.5, e.g. 290 dp at density 2.75 gives
            // 797.5 + 0.5 = 798 px.
            val widthInPx = (widthInDp * density + 0.5f).toInt()

            params.width = widthInPx
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }

        cancel.setOnClickListener { dialog.dismiss() }
        // The callback runs before dismiss, so it still sees the dialog's context as active.
        confirm.setOnClickListener {
            onConfirm()
            dialog.dismiss()
        }
    }
}
