/*
 * Shared dialog listener whose invoke ignores the dialog and does nothing.
 */
package com.velmebex.express.placeorder

import android.content.DialogInterface

object ConfirmNoOpListener : Function1<DialogInterface, Unit> {
    override fun invoke(p1: DialogInterface) {}
}
