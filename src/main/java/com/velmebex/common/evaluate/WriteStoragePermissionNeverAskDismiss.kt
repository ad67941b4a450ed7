package com.velmebex.common.evaluate

import android.content.DialogInterface

/**
 * Closes the never-ask storage permission dialog without further action.
 */
object WriteStoragePermissionNeverAskDismiss : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
