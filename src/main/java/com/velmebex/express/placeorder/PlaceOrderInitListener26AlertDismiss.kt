/*
 * No-op handler for the alert's positive button; it ignores the dialog.
 */
package com.velmebex.express.placeorder

import android.content.DialogInterface

object PlaceOrderInitListener26AlertDismiss :
        Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
    }
}
