/*
 * No-op handler for the print status alert's confirm button; the dialog closes itself.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface

internal object PrintStatusDismiss : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {}
}
