package com.velmebex.express.order.batch

import com.velmebex.express.biz.speed.ServicePromotionData

class PromotionHandler(private val fragment: BaseBatchPrintFragment) : (Int, String?, ServicePromotionData) -> Unit {

    override fun invoke(resultCode: Int, resultMessage: String?, resultData: ServicePromotionData) {
        // The promotion result is not used here.
    }
}
