/*
 * On click, records a money_click content selection for flm_verification_occupied_ok and does
 * nothing else.
 */
package com.velmebex.creditpay.authentication

import android.content.DialogInterface
import app.util3.AppUtils.logContentSelect

internal object OccupiedOkClickListener : Function1<DialogInterface, Unit> {
    override fun invoke(p1: DialogInterface) {
        logContentSelect("money_click", "flm_verification_occupied_ok")
    }
}
