package com.velmebex.express.printer.ui.preview

import app.util3.AppUtils.handleSingleError
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
class PrintResultListener internal constructor(
    private val fragment: PrintPreviewSeniorFragment,
) : (SingleResult) -> Unit {
    override fun invoke(it: SingleResult) {
        // Both handlers see every result: success goes to PrintReportHandler, errors to
        // OpenDialogOnErrorHandler.
        handleSingleSuccess(it, PrintReportHandler(fragment))
        handleSingleError(it, OpenDialogOnErrorHandler(fragment))
    }

}
