/*
 * Logs a money_click content selection for flm_verification_failToParse_cancel when the
 * parse-failure alert's cancel button is clicked.
 */
package com.velmebex.creditpay.authentication

import android.content.DialogInterface
import app.util3.AppUtils.logContentSelect

internal object ParseFailCancelClickListener : Function1<DialogInterface, Unit> {
    override fun invoke(p1: DialogInterface) {
        logContentSelect("money_click", "flm_verification_failToParse_cancel")
    }
}
