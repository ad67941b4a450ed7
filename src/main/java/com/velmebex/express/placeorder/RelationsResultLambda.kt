package com.velmebex.express.placeorder

import handler.handleSingleSuccess
import response.SingleResult

class RelationsResultLambda(private val fragment: PrintOrderServiceFragment) : (SingleResult<*>) -> Unit {
    override fun invoke(result: SingleResult<*>) {
        // Each result gets a fresh RelationsLambda bound to this fragment.
        result.handleSingleSuccess(RelationsLambda(fragment))
    }
}
