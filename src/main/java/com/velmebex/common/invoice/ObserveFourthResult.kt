/*
 * Passes only the success data of the fourth request on to ObserveFourthSuccess, which fills the
 * invoice form; no failure handler is attached here.
 */
package com.velmebex.common.invoice

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.express.invoice.data.model.InvoiceRiseDetail
import com.velmebex.core.netx.SingleResult
internal class ObserveFourthResult(
    private val fragment: EditInvoiceFragment
) : (SingleResult<InvoiceRiseDetail?>) -> Unit {
    override fun invoke(
        result: SingleResult<InvoiceRiseDetail?>
    ) {
        result.handleSingleSuccess(ObserveFourthSuccess(fragment))
    }
}
