/*
 * On a request failure, resets the speed category, stores the exception's message as the speed
 * error and drops any stored SLA data. The message is null when e or its message is null.
 */
package com.velmebex.express.order.batch

class SlaInfoFailureCallback(private val fragment: BatchDetailFragment) :
    (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        fragment.resetSpeedCategory()

        fragment.batchCompData?.speedErrorMsg = e?.message
        fragment.batchCompData?.speedSlaInfoData = null
    }
}
