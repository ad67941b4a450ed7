/*
 * Cancel handler that recomputes the fee through the fragment before it closes the dialog.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface

internal class PriceFeeCancelListener(private val fragment: BaseFillFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        fragment.getPriceFee()
        // 隐藏对话框
        dialog.dismiss()
    }
}
