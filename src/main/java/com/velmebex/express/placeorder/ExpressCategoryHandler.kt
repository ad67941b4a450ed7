/*
 * Adapts a SingleResult of relations to handleSingleSuccess, supplying an ExpressCategoryFilter
 * bound to the same fragment as the callback.
 */
package com.velmebex.express.placeorder

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
class ExpressCategoryHandler(private val fragment: ServiceAndChargeFragment) : (SingleResult<List<Relation>>) -> Unit {
    override fun invoke(it: SingleResult<List<Relation>>) {
        it.handleSingleSuccess(ExpressCategoryFilter(fragment))
    }

}
