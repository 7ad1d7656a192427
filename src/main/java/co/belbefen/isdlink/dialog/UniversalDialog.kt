/*
 * A styled Dialog that shows a title, a content text and two clickable labels, taking its values
 * from a UniversalBuilder at construction. onCreate sets the layout, clears the background, fills
 * the views in init() and finally sizes the window to wrap its content. Clicks on the two labels
 * go to onConfirmSelectListener, which may be set any time before a click and is skipped while
 * null. When the title equals the privacy_policy string, a tappable privacy text is shown;
 * otherwise the title view is hidden.
 */
package co.belbefen.isdlink.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import co.belbefen.isdlink.R
import co.belbefen.isdlink.util.LogUtil

class UniversalDialog (context: Context, confirmBuilder: UniversalBuilder) : Dialog(context, R.style.UniversalDialogStyle){

    /**
     * Values are copied once here, so changing the builder after construction does not affect this
     * dialog.
     */
    private val confirmTitleText = confirmBuilder.confirmTitle
    private val universalContentText = confirmBuilder.universalContent
    private val leftTextViewText = confirmBuilder.leftTextView
    private val rightTextViewText = confirmBuilder.rightTextView

    var onConfirmSelectListener: OnConfirmSelectListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 去掉dialog默认的padding
        setContentView(R.layout.dialog_universal)
        window?.setBackgroundDrawableResource(R.color.transparent)
        init()

        // Size is set last, after the content is inflated, so the window wraps the layout rather
        // than keeping the theme's default width.
        window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Thin wrapper over setCanceledOnTouchOutside, which takes effect whenever it is called,
     * including after show().
     */
    fun setCOTouchOutside(bool: Boolean){
        this.setCanceledOnTouchOutside(bool)
    }

    private fun init() {
        val confirmTitle = findViewById<TextView>(R.id.confirmTitle)
        confirmTitle.text = confirmTitleText

        val universalContentView = findViewById<TextView>(R.id.universal_content)
        universalContentView.text = universalContentText

        universalContentView.movementMethod = LinkMovementMethod.getInstance()

        LogUtil.d("universalContentView.getLineCount()",universalContentView.lineCount.toString())
        // Only content longer than 100 characters is start-aligned, e.g. a 120-character text
        // becomes START, while a 40-character one keeps the layout's gravity.
        if (!universalContentText.isNullOrEmpty() && universalContentText.length > 100){
            universalContentView.gravity = Gravity.START
        }

        universalContentView.movementMethod = LinkMovementMethod.getInstance()

        val leftView = findViewById<TextView>(R.id.left_text_view)
        leftView.text = leftTextViewText
        val rightView = findViewById<TextView>(R.id.right_text_view)
        rightView.text = rightTextViewText

        val resources = context.resources
        val privacyText = resources.getString(R.string.privacy_policy)

        // An exact match with the localized privacy_policy string switches to the privacy variant,
        // which keeps the title visible. Any other title, including null, hides the title view.
        if (confirmTitleText != null && confirmTitleText == privacyText){
            val privacyTV = findViewById<TextView>(R.id.privacyTV)
            // The span covers the whole string, so a tap anywhere on the text opens the page.
            val spannableString = SpannableString(privacyText)
            // 设置点击事件
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(v: View) {
                    val url = "https://www.vendor.example/cnpolicy.html"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // NEW_TASK is needed because the dialog's context may not be an Activity, and
                    // starting an activity from a non-Activity context requires it.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }

                // Left empty so the span does not apply the default link colour and underline.
                override fun updateDrawState(ds: TextPaint) {
                    // 不设置样式
                }
            }, 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            privacyTV.visibility = View.VISIBLE
            privacyTV.text = spannableString
            privacyTV.movementMethod = LinkMovementMethod.getInstance()

        }else{
            confirmTitle.visibility = View.GONE
        }

        // These clicks do not dismiss the dialog; the listener has to call dismiss() if it wants
        // the dialog closed.
        leftView.setOnClickListener {
            onConfirmSelectListener?.onLeftClick()
        }

        rightView.setOnClickListener {
            onConfirmSelectListener?.onRightClick()
        }
    }

    interface OnConfirmSelectListener {
        fun onRightClick()
        fun onLeftClick()
    }

}
