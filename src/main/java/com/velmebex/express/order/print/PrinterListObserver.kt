/*
 * Routes the printer-list result, sending success data to PrinterListSuccess and errors to
 * PrinterListError, both bound to the same fragment.
 */
package com.velmebex.express.order.print

import app.util3.AppUtils.handleSingleError
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.printer.print.PrintReportData
internal class PrinterListObserver(
    private val fragment: BasePrintOrderFragment,
) : Function1<SingleResult<List<PrintReportData>>, Unit> {
    override fun invoke(result: SingleResult<List<PrintReportData>>) {
        result.handleSingleSuccess(PrinterListSuccess(fragment))
        // Both handlers are attached to every result; the AppUtils helpers decide which one runs.
        result.handleSingleError(PrinterListError(fragment))
    }

}
