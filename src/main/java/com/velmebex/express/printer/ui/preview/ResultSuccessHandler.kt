/*
 * Passes a successful Boolean result on to PrinterStatusHandler; errors get no handling here.
 */
package com.velmebex.express.printer.ui.preview

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
object ResultSuccessHandler : (SingleResult<Boolean>) -> Unit {

    override fun invoke(it: SingleResult<Boolean>) {
        handleSingleSuccess(it, PrinterStatusHandler)
    }
}
