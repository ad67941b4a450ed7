package com.velmebex.express.order.batch

import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils

class PromotionResultHandler(private val fragment: BaseBatchPrintFragment) : (SingleResult<*>) -> Unit {

    override fun invoke(it: SingleResult<*>) {
        // Only success is handled; errors get no callback here.
        AppUtils.handleSingleSuccess(it, PromotionHandler(fragment))
    }
}
