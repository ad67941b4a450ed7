/*
 * Builds a centered, full-width address-deletion prompt. Init inflates the layout and wires both
 * buttons before the window is shown. The left button only dismisses the dialog. The right button
 * passes the dialog to the listener.
 */
package com.velmebex.express

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.velmebex.utils.ViewClickUtils

/**
 * <pre>
 *     desc   : 地址删除Dialog
 * </pre>
 */
class AddressDelDialog(
        context: Context,
        val listener: (dialog: AddressDelDialog) -> Unit
) : Dialog(context, R.style.bootom_dialog) {

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_address_del, null).apply {
            val leftView = findViewById<TextView>(R.id.bt_left)
            val rightView = findViewById<TextView>(R.id.bt_right)

            ViewClickUtils.clickWithDelay(leftView, 600L, this@AddressDelDialog::cancelDialog)
            ViewClickUtils.clickWithDelay(rightView, 600L, this@AddressDelDialog::confirm)
        }

        // The dialog is shown before its content view is set
        show()
        setContentView(contentView)
    }

    override fun show() {
        window?.let {
            it.attributes?.apply {
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            it.setBackgroundDrawableResource(android.R.color.transparent)
            // Horizontal padding keeps the full-width content slightly off the screen edges.
            it.decorView.setPadding(10, 0, 10, 0)
            // Assigning the edited attributes back is what pushes the changed layout params to the
            // window.
            it.attributes = it.attributes
        }
        super.show()
    }

    private fun cancelDialog(view: View?) {
        dismiss()
    }

    private fun confirm(view: View?) {
        // Confirm leaves the dialog open, so the listener gets this instance and must dismiss it
        // itself.
        listener.invoke(this)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
