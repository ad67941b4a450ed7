/*
 * Takes a SingleResult, passes it to handleSingleSuccess with a BiopsyResultCallback for the same
 * fragment, then dismisses that fragment's loading dialog.
 */
package com.velmebex.creditpay.authentication

import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils.handleSingleSuccess
internal class BiopsyResultHandler(private val fragment: FirstStepFragment) :
    Function1<SingleResult<Any>, Unit> {
    override fun invoke(p1: SingleResult<Any>) {
        p1.handleSingleSuccess(BiopsyResultCallback(fragment))
        DismissLoadingAction(fragment).invoke()
    }
}
