/*
 * Reprices on every promo text change. When the text is empty, it first resets the promo amount to
 * 0.
 */
package com.velmebex.enterpriseuser.fill

internal class PromoInputHandler(private val fragment: BaseFillFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it.isEmpty()) {
            fragment.mPromoAmount = 0L
        }
        fragment.getPriceFee()
    }
}
