package com.velmebex.express.order.batch

import com.velmebex.express.configuration.data.BatchUserData

/**
 * Told by BatchFragment.checkInsuranceAndNavigate whether a batch entry's insurance switch may turn
 * on at once (true: the user needs no beneficiary) or waits while the beneficiary screen opens
 * (false: the entry stays off). opd picks the packaging (OPD) switch instead of the freight one.
 */
class InsureSelectionListener(
    private val data: BatchUserData,
    private val fragment: BatchFragment,
    private val opd: Boolean
) : OnBatchSelectionListener {
    override fun onSelectionChanged(totalSelectCount: Boolean) {
        if (!totalSelectCount) return
        if (opd) data.opd_insure_enabled = true else data.freight_insure_enabled = true
        fragment.updateSubjectExplainVisibility(data)
    }
}
