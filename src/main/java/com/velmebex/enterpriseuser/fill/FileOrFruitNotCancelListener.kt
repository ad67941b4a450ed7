/*
 * Keep-selection handler that leaves groundPieceSwitch checked and the category unchanged, then
 * refreshes the fee and closes the dialog.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface

internal class FileOrFruitNotCancelListener(private val fragment: BaseFillFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        fragment.binding.groundPieceSwitch.setCheck(true)
        fragment.getPriceFee()
        dialog.dismiss()
    }
}
