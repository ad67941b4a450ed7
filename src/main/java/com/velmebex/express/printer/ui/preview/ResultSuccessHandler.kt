package com.velmebex.express.printer.ui.preview

import callback.handleSingleSuccess
import result.SingleResult

object ResultSuccessHandler : (SingleResult) -> Unit {

    override fun invoke(it: SingleResult) {
        // Every SingleResult goes to handleSingleSuccess, with PrinterStatusHandler as the
        // callback.
        handleSingleSuccess(it, PrinterStatusHandler)
    }
}
