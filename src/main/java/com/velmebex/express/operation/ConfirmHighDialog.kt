/*
 * Confirmation dialog that reuses the confirm-action layout but turns highText inside content into
 * a tappable link, handing this dialog, listener, context and url to a HighlightLinkListener. The
 * cancel button is always hidden, and back presses and outside touches do not close the dialog, so
 * the user leaves it through the confirm button or the link. The dialog shows itself as soon as it
 * is constructed.
 */
package com.velmebex.express.operation

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.express.utils.highlightLink
import com.velmebex.utils.ViewClickUtils

class ConfirmHighDialog(
    context: Context?,
    title: String?,
    content: String,
    highText: String,
    url: String,
    confirmStr: String?,
    val listener: (View) -> Unit
) : Dialog(context!!, R.style.bootom_dialog) {

    private val cancelBt: TextView

    private val confirmBt: TextView

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_action, null)
        cancelBt = rootView.findViewById(R.id.dialog_ca_cancel)
        confirmBt = rootView.findViewById(R.id.dialog_ca_confirm)
        if (!TextUtils.isEmpty(null)) {
            cancelBt.text = null
        } else {
            cancelBt.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(confirmStr)) {
            confirmBt.text = confirmStr
        }
        rootView.findViewById<TextView>(R.id.dialog_ca_title).text = title
        // If highlighting throws, the content is shown as plain text so the dialog still opens.
        try {
            rootView.findViewById<TextView>(R.id.dialog_ca_content).highlightLink(
                content,
                highText,
                HighlightLinkListener(this,listener,context,url)
            )
        } catch (e: Exception) {
            rootView.findViewById<TextView>(R.id.dialog_ca_content).text = content
        }
        ViewClickUtils.setSingleClickListener(cancelBt,ConfirmHighCancelListener(this))
        ViewClickUtils.setSingleClickListener(confirmBt,ConfirmHighConfirmListener(this))

        show()
        setContentView(rootView)
    }

    override fun show() {
        val attributes = window?.attributes
        attributes?.run {
            gravity = Gravity.CENTER
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // Unlike the other dialogs here, show() also turns off cancelling by back press and
        // outside touch.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = attributes
        super.show()
    }
}
