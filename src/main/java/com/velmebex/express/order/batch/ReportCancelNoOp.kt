/*
 * Cancel handler for the leave-screen dialog, so the activity stays open.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface

object ReportCancelNoOp : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) = Unit
}
