/*
 * Centered confirmation dialog that builds its view from a title, content and two button labels,
 * and shows itself as soon as it is constructed. Both buttons call the same listener with the
 * tapped view and then dismiss, so the caller tells them apart by the view's id.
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
import com.velmebex.utils.ViewClickUtils

class ConfirmActionDialog(
    context: Context?, title: String?, content: String?,
    cancelStr: String?, confirmStr: String?, val listener: (View) -> Unit
) : Dialog(context!!, R.style.bootom_dialog) {

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_action, null)
        val cancelBt: TextView = rootView.findViewById(R.id.dialog_ca_cancel)
        val confirmBt: TextView = rootView.findViewById(R.id.dialog_ca_confirm)
        // An empty or null cancelStr hides the cancel button, leaving a single-button dialog.
        if (!TextUtils.isEmpty(cancelStr)) {
            cancelBt.text = cancelStr
        } else {
            cancelBt.visibility = View.GONE
        }
        // An empty confirmStr keeps the label set in the layout.
        if (!TextUtils.isEmpty(confirmStr)) {
            confirmBt.text = confirmStr
        }
        rootView.findViewById<TextView>(R.id.dialog_ca_title).text = title
        rootView.findViewById<TextView>(R.id.dialog_ca_content).text = content
        ViewClickUtils.setIntervalClickListener(cancelBt, 600L, object : ClickListener {
            override fun onClick(v: View?) {
                listener.invoke(v!!)
                dismiss()
            }
        })
        ViewClickUtils.setIntervalClickListener(confirmBt, 600L, object : ClickListener {
            override fun onClick(v: View?) {
                listener.invoke(v!!)
                dismiss()
            }
        })
        show()
        setContentView(rootView)
    }

    override fun show() {
        // Window attributes are set before super.show(): centered, full width, content height,
        // with a transparent background and no decor padding.
        val attributes = window?.attributes
        attributes?.run {
            gravity = Gravity.CENTER
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = attributes
        super.show()
    }
}
