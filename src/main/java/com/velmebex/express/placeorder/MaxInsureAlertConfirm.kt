/*
 * Confirm-button callback for MaxInsureAlert that does nothing with the dialog.
 */
package com.velmebex.express.placeorder

import android.content.DialogInterface

object MaxInsureAlertConfirm : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {

    }

}
