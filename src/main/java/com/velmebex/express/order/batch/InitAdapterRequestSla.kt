/*
 * Adapter callback that requests SLA info, passing position before postCode.
 */
package com.velmebex.express.order.batch

class InitAdapterRequestSla(val fragment: BatchFragment): (String, Int) -> Unit {
    override fun invoke(postCode: String, position: Int) {
        fragment.requestSlaInfo(position, postCode)
    }
}
