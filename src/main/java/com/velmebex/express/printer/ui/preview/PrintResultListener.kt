/*
 * Passes one report result to both helpers in turn. Success data goes to PrintReportHandler, and
 * errors go to OpenDialogOnErrorHandler, which opens the connect dialog.
 */
package com.velmebex.express.printer.ui.preview

import app.util3.AppUtils.handleSingleError
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.printer.print.PrintReportData
class PrintResultListener internal constructor(
    private val fragment: PrintPreviewSeniorFragment,
) : (SingleResult<List<PrintReportData>>) -> Unit {
    override fun invoke(it: SingleResult<List<PrintReportData>>) {
        handleSingleSuccess(it, PrintReportHandler(fragment))
        handleSingleError(it, OpenDialogOnErrorHandler(fragment))
    }

}
