/*
 * Empty action that PlaceOrderInitListener23 runs before handling its rates result.
 */
package com.velmebex.express.placeorder

class PlaceOrderInitListener23Setup(private val fragment: BasePlaceOrderFragment) :
        Function0<Unit> {
    override fun invoke() {
    }
}
