/*
 * Passes the result only to AppUtils success handling with a new PromptHandler; no error handler
 * is attached.
 */
package com.velmebex.express.order.batch

import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils

class PromptResultHandler(private val fragment: BaseBatchPrintFragment) : (SingleResult<*>) -> Unit {

    override fun invoke(it: SingleResult<*>) {
        AppUtils.handleSingleSuccess(it, PromptHandler(fragment))
    }
}
