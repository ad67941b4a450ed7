/*
 * Sends each delivery-method result to two AppUtils helpers: first handleSingleSuccess with a
 * CusDeliveryMethodSuccess, then handleSingleFailure with a CusDeliveryMethodFailure, both bound
 * to one fragment.
 */
package com.velmebex.express.placeorder

import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.deliver.BaseCusDeliveryMethod
internal class CusDeliveryMethodObserver(private val owner: BasePlaceOrderFragment) : (SingleResult<BaseCusDeliveryMethod>) -> Unit {
	override fun invoke(it: SingleResult<BaseCusDeliveryMethod>) {
		it.handleSingleSuccess(CusDeliveryMethodSuccess(owner))
		it.handleSingleFailure(CusDeliveryMethodFailure(owner))
	}
}
