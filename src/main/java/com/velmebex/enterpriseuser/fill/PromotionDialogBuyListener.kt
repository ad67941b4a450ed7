/*
 * Buy button of the promotion dialog: checks the freight layout option, then closes the dialog.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface

internal class PromotionDialogBuyListener(
    private val fragment: BaseFillFragment
) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        fragment.binding.freightLayout.setCheck(true)
        dialog.dismiss()
    }
}
