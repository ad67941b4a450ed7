/*
 * Dismisses the fragment's loading dialog through dismissSafely; does nothing when loadingDialog
 * is null.
 */
package com.velmebex.express.placeorder

import com.velmebex.utils.dismissSafely

class PlaceOrderInitListener24Dismiss(private val fragment: BasePlaceOrderFragment) :
        Function0<Unit> {
    override fun invoke() {
        fragment.loadingDialog?.dismissSafely()
    }
}
