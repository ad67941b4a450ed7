package com.velmebex.express.placeorder

import android.app.Activity
import android.os.Bundle
import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils

/**
 * The answer to a modified order: on success the screen hands RESULT_OK back and closes.
 */
class InitListenerAction(private val fragment: BaseModifyPlaceOrderFragment) : (SingleResult<Any?>) -> Unit {
    override fun invoke(result: SingleResult<Any?>) {
        AppUtils.handleSingleSuccess(result) { _, _, _ ->
            fragment.setFragmentResult(Activity.RESULT_OK, Bundle())
            fragment.pop()
        }
    }
}
