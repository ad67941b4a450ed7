package com.velmebex.express.operation

import android.app.Dialog
import android.view.View

/**
 * ConfirmHighDialog's confirm button: closes the dialog.
 */
class ConfirmHighConfirmListener(private val dialog: Dialog) : ClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
