/*
 * Closes an AgreementDialog and reports the choice: index 0 dismisses the dialog and then invokes
 * the callback with true; any other index dismisses it and then passes false.
 */
package com.velmebex.express.freight

import android.view.View

class DialogButtonClickListener(private val dialog: AgreementDialog, private val index:Int ):View.OnClickListener {
    override fun onClick(v: View) {
        when(index) {
            0 -> {
                dialog.dismiss()
                dialog.callback.invoke(true)
            }
            else -> {
                dialog.dismiss()
                dialog.callback.invoke(false)
            }
        }
    }
}
