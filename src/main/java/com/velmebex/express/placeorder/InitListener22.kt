package com.velmebex.express.placeorder

import callback.handleSingleFailure
import callback.handleSingleSuccess
import result.SingleResult

internal class InitListener22(private val owner: BasePlaceOrderFragment) : (SingleResult) -> Unit {
	override fun invoke(it: SingleResult) {
		// Success and failure each get their own listener, bound to the same fragment.
		it.handleSingleSuccess(InitListener22_1(owner))
		it.handleSingleFailure(InitListener22_2(owner))
	}
}
