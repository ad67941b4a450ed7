/*
 * Acts only on a successful third request, handing it to ObserveThirdSuccess, which closes the
 * screen with an OK result.
 */
package com.velmebex.common.invoice

import app.util3.AppUtils.handleSingleSuccess
import kotlin.jvm.internal.Lambda
import com.velmebex.core.netx.SingleResult
internal class ObserveThirdResult(
    private val fragment: EditInvoiceFragment
) : Lambda<Unit>(1), (SingleResult) -> Unit {
    override fun invoke(
        result: SingleResult
    ) {
        result.handleSingleSuccess(ObserveThirdSuccess(fragment))
    }
}
