/*
 * Routes the second request's outcome. Success shows a confirmation, sets an OK result and closes
 * the activity; failure goes to ObserveSecondError for a dialog or a toast.
 */
package com.velmebex.common.invoice

import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import kotlin.jvm.internal.Lambda
import com.velmebex.core.netx.SingleResult
internal class ObserveSecondResult(
    private val fragment: EditInvoiceFragment
) : Lambda<Unit>(1), (SingleResult) -> Unit {
    override fun invoke(
        result: SingleResult
    ) {
        result.handleSingleSuccess(ObserveSecondSuccess(fragment))
        result.handleSingleFailure(ObserveSecondError(fragment))
    }
}
