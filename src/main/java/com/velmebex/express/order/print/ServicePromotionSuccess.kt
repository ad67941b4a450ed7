/*
 * Stores successful service-promotion data in the fragment's servicePromotionData, replacing any
 * earlier value; code and message are ignored.
 */
package com.velmebex.express.order.print

import com.velmebex.express.biz.speed.ServicePromotionData

internal class ServicePromotionSuccess(
    private val fragment: BasePrintOrderFragment,
) : Function3<Int, String?, ServicePromotionData, Unit> {
    override fun invoke(code: Int, message: String?, data: ServicePromotionData) {
        fragment.servicePromotionData = data
    }

}
