/*
 * Cancel handler for the remove-item dialog that keeps the current entry.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface

object ItemCancelNoOp : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) = Unit
}
