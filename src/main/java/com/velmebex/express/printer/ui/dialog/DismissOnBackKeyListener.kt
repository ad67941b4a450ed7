/*
 * Dismisses the given UpdateTextDialog when the back key is pressed. Returning false leaves the
 * key unconsumed, so the dialog's own handling still runs.
 */
package com.velmebex.express.printer.ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent

class DismissOnBackKeyListener(private val dialog: UpdateTextDialog) : DialogInterface.OnKeyListener {
    
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dialog.dismiss()
        }
        return false
    }
}
