/*
 * Dialog click handler with an empty body; CameraRequireAlertBuilder binds it to the i_know
 * button.
 */
package com.velmebex.creditpay.authentication

import android.content.DialogInterface

internal object CameraIgnoreClickListener : Function1<DialogInterface, Unit> {
    override fun invoke(p1: DialogInterface) {

    }
}
