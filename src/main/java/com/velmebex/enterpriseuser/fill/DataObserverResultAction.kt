package com.velmebex.enterpriseuser.fill

import apiresult.SingleResult
import apiresulthandler.handleSingleError
import apiresulthandler.handleSingleFailure
import apiresulthandler.handleSingleSuccess

internal class DataObserverResultAction(
    private val fragment: BaseFillFragment
) : Function1<SingleResult, Unit> {
    /**
     * Success, failure and error handlers are attached in turn to the same result, all sharing
     * this fragment.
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
