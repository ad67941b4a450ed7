/*
 * Network callback for the delivery-method inquiry. On success it forwards the code, message and
 * data to DeliveryMethodResultHandler. It does not touch the loading dialog.
 */
package com.velmebex.common.estimate

import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.onSuccess
import com.velmebex.express.deliver.BaseCusDeliveryMethod
class InquireResultHandler(private val fragment: StandardPriceFragment) :(SingleResult<BaseCusDeliveryMethod>)->Unit{
    override fun invoke(it: SingleResult<BaseCusDeliveryMethod>) {
        it.onSuccess(DeliveryMethodResultHandler(fragment))
    }
}
