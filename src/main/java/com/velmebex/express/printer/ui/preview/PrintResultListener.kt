package com.velmebex.express.printer.ui.preview

import callback.handleSingleError
import callback.handleSingleSuccess
import result.SingleResult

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
