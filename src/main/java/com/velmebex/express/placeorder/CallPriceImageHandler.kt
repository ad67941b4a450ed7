/*
 * Callback on an ImageView that ignores the view and only hides the fragment's call-price tip.
 */
package com.velmebex.express.placeorder

import android.view.View
import android.widget.ImageView

class CallPriceImageHandler(private val fragment: BasePlaceOrderFragment) : (ImageView) -> Unit {

    override fun invoke(it: ImageView) {
        fragment.binding.callPriceTip.visibility = View.GONE
    }

}
