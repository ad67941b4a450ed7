/*
 * Routes an IdCardBackOcr result: it first dismisses the loading dialog, then passes the result to
 * handleSingleSuccess with OcrResultCallback and to handleSingleFailure with OcrErrorCallback.
 */
package com.velmebex.creditpay.authentication

import com.velmebex.core.netx.SingleResult
import com.velmebex.creditpay.authentication.credit.data.IdCardBackOcr
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
internal class OcrResultHandler(private val fragment: FirstStepFragment) :
    Function1<SingleResult<IdCardBackOcr>, Unit> {
    override fun invoke(p1: SingleResult<IdCardBackOcr>) {
        // Dismissing first means the loading dialog is gone before either callback fills the form
        // or shows an alert.
        DismissLoadingAction(fragment).invoke()
        p1.handleSingleSuccess(OcrResultCallback(fragment))
        p1.handleSingleFailure(OcrErrorCallback(fragment))
    }
}
