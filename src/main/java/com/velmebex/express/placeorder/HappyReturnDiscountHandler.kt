package com.velmebex.express.placeorder

import extensions.handleSingleSuccess
import result.SingleResult

/**
 * Passes the result through handleSingleSuccess to HappyReturnDiscountFilter for this fragment.
 */
class HappyReturnDiscountHandler(private val fragment: ServiceAndChargeFragment) : (SingleResult<List<HappyReturnItems>>) -> Unit {
    override fun invoke(it: SingleResult<List<HappyReturnItems>>) {
        it.handleSingleSuccess(HappyReturnDiscountFilter(fragment))
    }

}
