/*
 * Runs ConnectDialogAction on every result, before passing that result to AppUtils success
 * handling with IgnoreErrorAction.
 */
package com.velmebex.express.order.batch

import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils

class PrinterSuccessListener(private val fragment: BaseBatchPrintFragment) : (SingleResult<*>) -> Unit {

    override fun invoke(it: SingleResult<*>) {
        ConnectDialogAction(fragment).invoke()
        AppUtils.handleSingleSuccess(it, IgnoreErrorAction)
    }

}
