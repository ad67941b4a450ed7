/*
 * On an error response, resets the speed category, keeps the server message as the speed error and
 * drops any stored SLA data.
 */
package com.velmebex.express.order.batch

class SlaInfoErrorCallback(private val fragment: BatchDetailFragment) :
    (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        fragment.resetSpeedCategory()
        fragment.batchCompData?.speedErrorMsg = message
        fragment.batchCompData?.speedSlaInfoData = null
    }
}
