/*
 * Dialog button handler that reuses the purchase entry's own click handling and then closes the
 * dialog.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface

internal class BuyClickListener(private val fragment: BaseFillFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        fragment.binding.purchaseEntry.callOnClick()
        dialog.dismiss()
    }
}
