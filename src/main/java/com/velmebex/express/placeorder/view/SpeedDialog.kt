/*
 * A dialog in the bootom_dialog style shows a caller-supplied message and reports the user's
 * choice through a callback, 0 for cancel and 1 for confirm, before dismissing itself. The
 * constructor inflates the layout, binds the message, wires the listeners and then shows the
 * dialog, so creating it displays it at once. The agreement line gets a tappable span that opens
 * the insurance agreement page.
 */
package com.velmebex.express.placeorder.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl
import com.velmebex.utils.clickWithTrigger

/**
 * The context must not be null, because c!! throws before the base dialog is built.
 */
class SpeedDialog(c: Context?, message: String, callback: (Int) -> Unit) : Dialog(c!!, R.style.bootom_dialog) {
    var mContext: Context? = null
    var mTypeCallback: ((Int) -> Unit)? = null
    private val confirmText: TextView
    private val cancelText: TextView
    private val agreementText: TextView
    private val messageText: TextView

    init {
        mContext = c

        this.mTypeCallback = callback

        val view = LayoutInflater.from(c).inflate(R.layout.dialog_on_time_deliver, null)

        confirmText = view.findViewById(R.id._confirm)
        cancelText = view.findViewById(R.id._cancel)
        agreementText = view.findViewById(R.id.speed_re_content_2)
        messageText = view.findViewById(R.id.speed_re_content)
        messageText.text = message
        setupListeners()
        // show() runs before setContentView, so the window gravity, size and padding are set first
        // and the inflated view is attached to a dialog that is already showing.
        show()
        setContentView(view)
    }


    private fun setupListeners() {
        cancelText.clickWithTrigger {
            mTypeCallback?.invoke(0)
            dismiss()
        }
        confirmText.clickWithTrigger {
            mTypeCallback?.invoke(1)
            dismiss()
        }

        mContext?.let { context ->
            var content = context.getString(R.string.buy_service_apply_i_agree)
            content += mContext?.getString(R.string.buy_agreement)
            val url = context.getString(R.string.buy_agreement)
            // Despite its name, end is the start of the link: with a 6-character prefix and a
            // 4-character agreement title, the span covers indices 6 to 10.
            val end = content.indexOf(url)
            if (agreementText != null) {
                val spannableString = SpannableString(content)
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        this@SpeedDialog.context?.openWebUrl(BaseURL.insuranceAgreementUrl())
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // The link is drawn in the app's link color with no underline.
                        ds.color = mContext!!.resources.getColor(R.color.color_0e91)
                        ds.isUnderlineText = false
                    }
                }, end, end + url.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                agreementText?.text = spannableString
            }
            // Zero alpha hides the tap highlight on the link.
            agreementText?.highlightColor = Color.parseColor("#00FFFFFF")
            // Without this movement method the ClickableSpan receives no taps.
            agreementText?.movementMethod = LinkMovementMethod.getInstance()
        }


    }

    /**
     * The dialog is centered, spans the full width, wraps its height and loses the default
     * background and decor padding.
     */
    override fun show() {
        window?.let {
            val params = it.attributes
            if (params != null) {
                params.gravity = Gravity.CENTER
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            it?.setBackgroundDrawableResource(android.R.color.transparent) //取消背景色
            it.decorView?.setPadding(0, 0, 0, 0)
            it.attributes = params
        }


        super.show()
    }
}
