/*
 * Sends one SingleResult to three handlers, each bound to the same fragment: success with data,
 * failure with code and message, and a thrown error.
 */
package com.velmebex.enterpriseuser.fill

import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils.handleSingleError
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
internal class DataObserverResultAction(
    private val fragment: BaseFillFragment
) : Function1<SingleResult, Unit> {
    /**
     * All three handle calls are made every time; the handleSingle helpers decide which action
     * actually runs.
     */
    override fun invoke(it: SingleResult) {
        it.handleSingleSuccess(
            action = DataObserverSuccessAction(fragment)
        )
        it.handleSingleFailure(
            action = DataObserverErrorMessageAction(fragment)
        )
        it.handleSingleError(
            action = DataObserverThrowableAction(fragment)
        )
    }
}
