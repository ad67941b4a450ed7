/*
 * Shows a centered confirmation dialog with a caller-supplied message above an agreement sentence
 * whose trailing part is a clickable link, and reports the user's choice through confirmListener.
 * All setup runs in init: views are inflated and bound, the link span is attached, the buttons are
 * wired, and the dialog is shown, so constructing an instance is enough to display it.
 */
package com.velmebex.express.placeorder.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.velmebex.creditpay.home.LinkClickableSpan
import com.velmebex.express.R
import com.velmebex.utils.ViewClickUtils
import me.yokeyword.fragmentation.SupportActivity

/**
 * 准时达
 */
class OnTimeDeliverDialog(
    activity: SupportActivity?,
    message: String,
    private val confirmListener: (Boolean) -> Unit,
) : Dialog(activity!!, R.style.bootom_dialog) {

    /**
     * Non-null assertion: a null activity throws NullPointerException here, as it already does in
     * the superclass call.
     */
    val mContext: Context = activity!!

    init {
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_on_time_deliver, null)
        val cancel = contentView?.findViewById(R.id._cancel) as TextView
        val confirm = contentView.findViewById(R.id._confirm) as TextView
        val speedContent = contentView.findViewById(R.id.speed_re_content) as TextView
        val speedContent2 = contentView.findViewById(R.id.speed_re_content_2) as TextView
        speedContent.text = message
        val strA = mContext.getString(R.string.buy_service_apply_i_agree)
        val strB = mContext.getString(R.string.buy_agreement)
        val str = "$strA$strB"
        val spannableString = SpannableString(str)
        val clickSpan = LinkClickableSpan(this, 2)
        // The span covers only the agreement text, found by its first occurrence in the joined
        // string. LinkMovementMethod, set below, is what makes the span respond to taps.
        spannableString.setSpan(clickSpan, str.indexOf(strB), str.indexOf(strB) + strB.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        speedContent2.text = spannableString
        // An alpha of 00 makes the tap highlight fully transparent.
        speedContent2.highlightColor = Color.parseColor("#00FFFFFF")
        speedContent2.movementMethod = LinkMovementMethod.getInstance();
        // Cancel reports false and confirm reports true, and each then dismisses the dialog.
        ViewClickUtils.setOnClick(cancel, 600) {
            confirmListener(false)
            dismiss()
        }
        ViewClickUtils.setOnClick(confirm, 600) {
            confirmListener(true)
            dismiss()
        }
        show()
        setContentView(contentView)
    }

    /**
     * The window attributes are set before super.show. They make the dialog full width, wrap its
     * height, center it, and remove its background and decor padding.
     */
    override fun show() {
        val window = window
        val lp = window?.attributes
        lp?.apply {
            this.gravity = Gravity.CENTER
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = lp;
        super.show()
    }
}
