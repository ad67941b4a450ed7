/*
 * Cancel handler for the clear-list dialog that leaves everything unchanged.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface

object ClearCancelNoOp : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) = Unit
}
