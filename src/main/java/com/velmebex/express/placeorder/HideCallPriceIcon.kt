/*
 * Hides the fragment's call-price view whenever invoked; the ImageView argument itself is ignored.
 */
package com.velmebex.express.placeorder

import android.widget.ImageView
import androidx.core.view.isVisible

class HideCallPriceIcon(private val fragment: BasePlaceOrderFragment) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        fragment.binding.callPriceView.isVisible = false
    }
}
