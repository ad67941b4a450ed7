/*
 * Dismiss callback used by the confirm button of ConfirmAlertAction.
 */
package com.velmebex.common

import android.content.DialogInterface

object ConfirmDismissListener : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        it.dismiss()
    }
}
