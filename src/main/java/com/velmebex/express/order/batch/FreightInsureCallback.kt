/*
 * Applies a change to the freight insurance tab in three places: the tab itself, the batch's
 * freight_insure_enabled flag, and the fragment's visibility.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.configuration.data.BatchData

class FreightInsureCallback(
    private val fragment: BatchDetailFragment,
    private val addressData: BatchData?
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        if (checked) {
            // Turning it on happens inside the block passed to showInsurePop, so nothing changes
            // unless that block runs.
            fragment.showInsurePop {
                fragment.binding.insureTab.setCheck(true)
                addressData?.data?.freight_insure_enabled = true
                fragment.updateVisibility()
            }
        } else {
            // Turning it off takes effect at once, with no popup.
            fragment.binding.insureTab.setCheck(checked)
            addressData?.data?.freight_insure_enabled = checked
            fragment.updateVisibility()
        }
    }
}
