/*
 * Hides the loading indicator on every printer-state result, success or not, then passes a
 * successful Boolean on to PrinterStateSuccess.
 */
package com.velmebex.express.order.print

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
internal class PrinterStateObserver(
    private val fragment: BasePrintOrderFragment,
) : Function1<SingleResult<Boolean>, Unit> {
    override fun invoke(result: SingleResult<Boolean>) {
        fragment.dismissLoading()
        result.handleSingleSuccess(PrinterStateSuccess)
    }

}
