/*
 * Stores the given promo code on the order, then asks the fragment to recompute the price.
 */
package com.velmebex.express.placeorder

class PromoCodeHandler(private val fragment: ServiceAndChargeFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.placeOrder?.promo_code = it
        fragment.getPriceFee()
    }

}
