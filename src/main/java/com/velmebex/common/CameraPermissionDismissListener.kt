/*
 * Dialog callback that simply dismisses the dialog it receives.
 */
package com.velmebex.common

import android.content.DialogInterface

object CameraPermissionDismissListener : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
