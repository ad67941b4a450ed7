/*
 * Singleton dialog callback that only dismisses the dialog it receives.
 */
package com.velmebex.common.evaluate

import android.content.DialogInterface

object CameraPermissionNeverAskDismiss : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
