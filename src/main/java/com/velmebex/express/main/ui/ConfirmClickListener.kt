/*
 * Handles clicks for an AgreementDialog: action 0 closes it and reports true to its callback; any
 * other action closes it and reports false.
 */
package com.velmebex.express.main.ui

import android.view.View
import com.velmebex.express.freight.AgreementDialog

class ConfirmClickListener(private val dialog: AgreementDialog, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Dismissal comes first, so the callback runs with the dialog already closed.
                dialog.dismiss() // Dismiss this dialog
                dialog.callback.invoke(true)
            }
            else -> {
                dialog.dismiss() // Dismiss this dialog
                dialog.callback.invoke(false)
            }
        }
    }
}
