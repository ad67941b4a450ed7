/*
 * On a rates failure, takes focus off the COD input when the code is 100307, then toasts the
 * message, or an empty string if null.
 */
package com.velmebex.express.placeorder

import org.jetbrains.anko.support.v4.toast

class PlaceOrderInitListener23Error(private val fragment: BasePlaceOrderFragment) :
        (Int, String?) -> Unit {
    override fun invoke(
            code: Int,
            message: String?,
    ) {
        if (code == 100307) {
            fragment.binding.codInput.clearFocus()
        }
        fragment.toast(message.orEmpty())
    }

}
