package com.velmebex.express.operation

import android.app.Dialog
import android.view.View

/**
 * ConfirmHighDialog's cancel button: closes the dialog.
 */
class ConfirmHighCancelListener(private val dialog: Dialog) : ClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
