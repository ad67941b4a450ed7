/*
 * Takes a code, a name and a possibly null rise detail, and leaves the code and name unused. A
 * present detail is bound into the fragment; otherwise the fragment's visibilitySwitch is read.
 */
package com.velmebex.common.invoice

import com.velmebex.express.invoice.data.model.InvoiceRiseDetail

internal class RiseDetailBinder(
    private val fragment: InvoiceApplyFragment,
) : (Int, String?, InvoiceRiseDetail?) -> Unit {
    override fun invoke(
        code: Int,
        name: String?,
        riseDetail: InvoiceRiseDetail?,
    ) {
        if (riseDetail != null) {
            InvoiceApplyFragment.bindRiseDetail(fragment, riseDetail)
        } else {
            fragment.visibilitySwitch
        }
    }
}
