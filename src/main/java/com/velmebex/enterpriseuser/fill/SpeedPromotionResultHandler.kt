/*
 * Handles a promotion result through onSuccess only, which stores it through
 * ServicePromotionResultCallback. No failure or error handler is attached here.
 */
package com.velmebex.enterpriseuser.fill

import com.velmebex.express.biz.speed.ServicePromotionData
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.onSuccess
internal class SpeedPromotionResultHandler(private val fragment: BaseFillFragment): (SingleResult<ServicePromotionData>) -> Unit {
    override fun invoke(it: SingleResult<ServicePromotionData>) {
        it.onSuccess(ServicePromotionResultCallback(fragment))
    }
}
