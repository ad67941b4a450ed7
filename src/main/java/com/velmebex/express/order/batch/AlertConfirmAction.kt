/*
 * A dialog button handler that does nothing with the dialog.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface

internal object AlertConfirmAction : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
    }
}
