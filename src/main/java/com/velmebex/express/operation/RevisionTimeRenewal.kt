/*
 * Requests a renewal and acts only when the response code is 1. In that case it dismisses the
 * fragment, reports success through onCallback with true, and shows a confirmation alert on the
 * top activity. Any other result, including null, does nothing.
 */
package com.velmebex.express.operation

import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import org.jetbrains.anko.alert

suspend fun RevisionTimeFragment.onRenewalResult() {
    val result = this.requestRenewal()
    if (result?.code == 1){
        this.dismiss()
        this.onCallback?.invoke(true)
        ExpressApplication.instance().mTopActivity?.apply {
                alert {
                    message = ExpressApplication.instance().mTopActivity?.getString(R.string.you_have_changed_time)?:""
                    val confirm = ExpressApplication.instance().mTopActivity?.getString(R.string.confirm)?:""
                    positiveButton(confirm) {}
                }.show()
            }

    }

}
