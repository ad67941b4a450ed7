/*
 * Opd switch of a batch row: turning it on defers to InsureSelectionListener with true instead of
 * setting the flag here, while turning it off clears opd_insure_enabled and refreshes the
 * explanation.
 */
package com.velmebex.express.order.batch

import android.view.View
import com.velmebex.express.configuration.data.BatchCompData

class InitAdapterOpdToggle(val fragment: BatchFragment): (Boolean, BatchCompData, Int) -> Unit {
    override fun invoke(enabled: Boolean, batchCompData: BatchCompData, position: Int) {
        val _data = batchCompData.batchData.data
        if (enabled) {
            val holder = InsureSelectionListener(_data, fragment, true)
            fragment.checkInsuranceAndNavigate(holder)
        } else {
            _data.opd_insure_enabled = enabled
            fragment.updateSubjectExplainVisibility(_data)
        }
        // Posted so that, in either branch, the save-done hint hides and the row redraws after the
        // current event.
        fragment.binding.recy.post(Runnable {
            fragment.binding.fragmentBatchSaveDone.visibility = View.GONE
            fragment.mAdapter.notifyItemChanged(position)
        } )

    }
}
