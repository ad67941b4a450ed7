/*
 * Works like the freight insurance callback, but for the opd insurance tab and the batch's
 * opd_insure_enabled flag.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.configuration.data.BatchData
import com.velmebex.widget.speed.FreightTabLayout
import com.google.firebase.crashlytics.internal.common.g_2

class OpdInsureCallback(
    private val fragment: BatchDetailFragment,
    private val addressData: BatchData?
) : (Boolean) -> Unit {

    /**
     * The tab is reached by casting opdInsureHolder to g_2 and its b to FreightTabLayout. Either
     * cast throws ClassCastException if the runtime type differs.
     */
    override fun invoke(checked: Boolean) {
        if (checked) {
            // Checking happens only inside the block given to showInsurePop. Unchecking takes
            // effect immediately.
            fragment.showInsurePop {
                ((fragment.binding.opdInsureHolder as g_2).b as FreightTabLayout).setCheck(true)
                addressData?.data?.opd_insure_enabled = true
                fragment.updateVisibility()
            }
        } else {
            ((fragment.binding.opdInsureHolder as g_2).b as FreightTabLayout).setCheck(checked)
            addressData?.data?.opd_insure_enabled = checked
            fragment.updateVisibility()
        }
    }
}
