package com.velmebex.express.identify

import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.netx.SingleResult
import kotlin.reflect.x_2
import result.CallResult

internal class ShowApproveFailure(private val result: CallResult) {

    /**
     * Requires a created application and a SingleResult.Fail result; anything else throws.
     */
    fun show() {
        val application = ExpressApplication.instance!!
        x_2.j(application, (result as SingleResult.Fail).message)
    }
}
