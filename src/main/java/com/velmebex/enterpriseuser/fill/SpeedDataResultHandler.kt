/*
 * Sends a speed data result to the success helper, which updates the tabs through
 * ServiceDataUpdateCallback, and to the error helper, which toasts the error message.
 */
package com.velmebex.enterpriseuser.fill

import app.util3.AppUtils.handleSingleError
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
internal class SpeedDataResultHandler(private val fragment: BaseFillFragment) : (SingleResult<Any?>) -> Unit {
    override fun invoke(it: SingleResult<Any?>) {
        handleSingleSuccess(it, ServiceDataUpdateCallback(fragment))
        handleSingleError(it, ShowErrorMessageCallback(fragment))
    }
}
