/*
 * Stores the promotion data from a successful result in fragment.promotionData, replacing any
 * earlier value; code and message are ignored.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.biz.speed.ServicePromotionData

class PlaceOrderInitListener25PromotionSuccess(private val fragment: BasePlaceOrderFragment) :
        (Int, String?, ServicePromotionData) -> Unit {
    override fun invoke(
            code: Int,
            message: String?,
            result: ServicePromotionData,
    ) {
        fragment.promotionData = result
    }
}
