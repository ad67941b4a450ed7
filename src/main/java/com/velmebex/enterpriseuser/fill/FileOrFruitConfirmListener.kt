/*
 * Confirm handler that unchecks groundPieceSwitch, resets the category to COMMON, refreshes the
 * fee and then closes the dialog.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface
import com.velmebex.utils.ExpressCategory

internal class FileOrFruitConfirmListener(private val fragment: BaseFillFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        fragment.binding.groundPieceSwitch.setCheck(false)
        fragment.mExpressCategory = ExpressCategory.COMMON

        // The fee is fetched after the category change so that the new price uses COMMON.
        fragment.getPriceFee()
        dialog.dismiss()
    }
}
