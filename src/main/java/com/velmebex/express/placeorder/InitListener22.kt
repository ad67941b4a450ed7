package com.velmebex.express.placeorder

import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.deliver.BaseCusDeliveryMethod
internal class InitListener22(private val owner: BasePlaceOrderFragment) : (SingleResult<BaseCusDeliveryMethod>) -> Unit {
	override fun invoke(it: SingleResult<BaseCusDeliveryMethod>) {
		// Success and failure each get their own listener, bound to the same fragment.
		it.handleSingleSuccess(InitListener22_1(owner))
		it.handleSingleFailure(InitListener22_2(owner))
	}
}
