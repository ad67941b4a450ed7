/*
 * Routes the first request's outcome. On success, the returned risk flags pick the fragment's next
 * step; on failure, the code and message go to ObserveFirstError.
 */
package com.velmebex.common.invoice

import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import kotlin.jvm.internal.Lambda
import com.velmebex.core.netx.SingleResult
internal class ObserveFirstResult(
    private val fragment: EditInvoiceFragment
) : Lambda<Unit>(1), (SingleResult<InvoiceRiskResult>) -> Unit {
    override fun invoke(
        result: SingleResult<InvoiceRiskResult>
    ) {
        result.handleSingleSuccess(object : Lambda<Unit>(3), Function3<Int, String, InvoiceRiskResult?, Unit> {
            override fun invoke(
                p1: Int,
                p2: String,
                result: InvoiceRiskResult?
            ) {
                // Both flags must equal 1. A null result or any other value, such as risk 1 with
                // isOversea 0, falls through to submit4.
                if (result?.risk == 1 && result?.isOversea == 1) {
                    fragment.showOverSeaTip()
                } else {
                    fragment.submit4()
                }
            }
        })
        result.handleSingleFailure(ObserveFirstError(fragment))
    }
}
