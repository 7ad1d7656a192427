/*
 * Collects a title, a content text and two button labels through chained setters, each returning
 * the same builder. build() then passes the builder to UniversalDialog, which copies the four
 * values once. with() must be called before build(), since build() asserts a non-null context and
 * throws otherwise.
 */
package co.belbefen.isdlink.dialog

import android.content.Context

class UniversalBuilder {

    private var context: Context? = null
    var confirmTitle: String? = null
    var universalContent: String? = null
    var leftTextView: String? = null
    var rightTextView: String? = null

    fun with(context: Context): UniversalBuilder {
        this.context = context
        return this
    }

    fun setConfirmTitle(confirmTitle: String): UniversalBuilder {
        this.confirmTitle = confirmTitle
        return this
    }

    fun setUniversalContent(universalContent: String): UniversalBuilder {
        this.universalContent = universalContent
        return this
    }

    fun setLeftTextView(leftTextView: String): UniversalBuilder {
        this.leftTextView = leftTextView
        return this
    }

    fun setRightTextView(rightTextView: String): UniversalBuilder {
        this.rightTextView = rightTextView
        return this
    }


    fun build(): UniversalDialog {
        return UniversalDialog(context!!, this)
    }
}
