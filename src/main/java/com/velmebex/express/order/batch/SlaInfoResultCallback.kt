package com.velmebex.express.order.batch

import com.velmebex.core.netx.SingleResult
import resultdsl.onError
import resultdsl.onFailure
import resultdsl.onSuccess

class SlaInfoResultCallback(private val fragment: BatchDetailFragment) :
    (SingleResult) -> Unit {
    // Registers the success, error and failure handlers of the SLA info request
    override fun invoke(it: SingleResult) {
        // Each call builds fresh handlers bound to the same fragment; they read its state when
        // they run.
        it.onSuccess(SlaInfoSuccessCallback(fragment))
        it.onError(SlaInfoErrorCallback(fragment))
        it.onFailure(SlaInfoFailureCallback(fragment))
    }

}
