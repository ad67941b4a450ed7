/*
 * Hands a SingleResult to handleSingleSuccess together with a RelationsLambda bound to the same
 * fragment.
 */
package com.velmebex.express.placeorder

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
class RelationsResultLambda(private val fragment: PrintOrderServiceFragment) : (SingleResult<*>) -> Unit {
    override fun invoke(result: SingleResult<*>) {
        result.handleSingleSuccess(RelationsLambda(fragment))
    }
}
