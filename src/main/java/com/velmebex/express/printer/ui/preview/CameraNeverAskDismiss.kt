/*
 * A button handler that only closes the dialog it was clicked in.
 */
package com.velmebex.express.printer.ui.preview

import android.content.DialogInterface

internal object CameraNeverAskDismiss : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
