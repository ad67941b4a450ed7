/*
 * Handles the freight tab's speed toggle by keeping batchCompData's expressCategory and
 * speedIsChecked in step with the tab, and by showing or hiding the tab's two info lines. A
 * present speedErrorMsg refuses the check. All data writes use safe calls, so with a null
 * batchCompData only the view changes happen.
 */
package com.velmebex.express.order.batch

import android.view.View
import com.velmebex.utils.ExpressCategory
import com.velmebex.widget.speed.FreightTabLayout
import org.jetbrains.anko.support.v4.toast

internal class SpeedCheckedListener(private val fragment: BatchDetailFragment) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            // A speed error message blocks choosing speed. The message is shown as a toast, the tab is
            // unchecked again, and the category reverts to COMMON.
            if (fragment.batchCompData?.speedErrorMsg != null) {
                val msg = fragment.batchCompData?.speedErrorMsg!!
                fragment.toast(msg)
                (fragment.binding.freightTabLayout as FreightTabLayout).setCheck(false)
                fragment.batchCompData?.expressCategory = ExpressCategory.COMMON.value
                fragment.batchCompData ?: return
                fragment.batchCompData?.speedIsChecked = false
            } else {
                // With no error the speed choice is accepted: category SPEED, flag set, and both
                // info lines shown.
                fragment.batchCompData?.expressCategory = ExpressCategory.SPEED.value
                fragment.batchCompData?.speedIsChecked = true
                (fragment.binding.freightTabLayout as FreightTabLayout).getMTvInfoOne().visibility = View.VISIBLE
                (fragment.binding.freightTabLayout as FreightTabLayout).getMTvInfoTwo().visibility = View.VISIBLE
            }
        } else {
            // Unchecking always reverts to COMMON and hides both info lines.
            fragment.batchCompData?.speedIsChecked = false
            fragment.batchCompData?.expressCategory = ExpressCategory.COMMON.value
            (fragment.binding.freightTabLayout as FreightTabLayout).getMTvInfoOne().visibility = View.GONE
            (fragment.binding.freightTabLayout as FreightTabLayout).getMTvInfoTwo().visibility = View.GONE
        }
    }
}
