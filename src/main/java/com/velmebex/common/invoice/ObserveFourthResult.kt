package com.velmebex.common.invoice

import app.util3.AppUtils.handleSingleSuccess
import kotlin.jvm.internal.Lambda
import com.velmebex.core.netx.SingleResult
/**
 * Fills the form from stored title details. No failure handler is registered.
 */
internal class ObserveFourthResult(
    private val fragment: EditInvoiceFragment
) : Lambda<Unit>(1), (SingleResult) -> Unit {
    override fun invoke(
        result: SingleResult
    ) {
        result.handleSingleSuccess(ObserveFourthSuccess(fragment))
    }
}
