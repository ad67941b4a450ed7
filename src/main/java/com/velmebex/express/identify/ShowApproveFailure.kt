/*
 * Shows the message of a failed call result as a toast through the application instance.
 */
package com.velmebex.express.identify

import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.netx.SingleResult
import org.jetbrains.anko.toast
import result.CallResult

internal class ShowApproveFailure(private val result: CallResult) {

    fun show() {
        val application = ExpressApplication.instance!!
        // The cast requires a SingleResult.Fail; any other CallResult throws ClassCastException.
        application.toast((result as SingleResult.Fail).message)
    }
}
