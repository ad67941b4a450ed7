/*
 * Pops the fragment from its stack whenever invoked; the TextView argument is not used.
 */
package com.velmebex.express.placeorder

import android.widget.TextView

class PopBackListener(private val fragment: BasePlaceOrderFragment) : (TextView) -> Unit {
    override operator fun invoke(it: TextView) {
        fragment.pop()
    }
}
