/*
 * Adapts a SingleResult of activity items to handleSingleSuccess, supplying an
 * OnTimeDeliveryFilter bound to the same fragment as the callback.
 */
package com.velmebex.express.placeorder

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
class OnTimeDeliveryHandler(private val fragment: ServiceAndChargeFragment) : (SingleResult<List<HappyReturnItems>>) -> Unit {
    override fun invoke(it: SingleResult<List<HappyReturnItems>>) {
        it.handleSingleSuccess(OnTimeDeliveryFilter(fragment))
    }

}
