/*
 * Does nothing when called, so the button only closes the alert as dialogs do by default.
 */
package com.velmebex.express.placeorder

import android.content.DialogInterface

object LashCareDismissHandler : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {

    }

}
