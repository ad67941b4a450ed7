package com.velmebex.express.placeorder

import kotlin.reflect.x_2

class PlaceOrderInitListener23Error(private val fragment: BasePlaceOrderFragment) :
        (Int, String) -> Unit {
    override fun invoke(
            code: Int,
            message: String,
    ) {
        // Code 100307 also drops focus from the COD input before the message is shown.
        if (code == 100307) {
            fragment.binding.codInput.clearFocus()
        }
        x_2.l(fragment, message)
    }

}
