/*
 * Passes the same result to AppUtils success handling with a new PrintReportHandler, then to error
 * handling with a new PrintErrorHandler.
 */
package com.velmebex.express.order.batch

import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils

class PrintResultHandler(private val fragment: BaseBatchPrintFragment) : (SingleResult<*>) -> Unit {

    override fun invoke(it: SingleResult<*>) {
        AppUtils.handleSingleSuccess(it, PrintReportHandler(fragment))
        AppUtils.handleSingleError(it, PrintErrorHandler(fragment))
    }
}
