/*
 * Single stateless cancel handler that just dismisses the promotion dialog.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface

internal object PromotionDialogCancelListener : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
