/*
 * When the dialog is dismissed, clears the fragment's isCalculating flag first and then requests a
 * fresh price through getPriceFee.
 */
package com.velmebex.express.placeorder

import android.content.DialogInterface

class ReloadPriceOnDismissListener(private val fragment: BasePlaceOrderFragment) : (DialogInterface) -> Unit {
    override operator fun invoke(dialog: DialogInterface) {
        fragment.isCalculating = false
        fragment.getPriceFee()
    }
}
