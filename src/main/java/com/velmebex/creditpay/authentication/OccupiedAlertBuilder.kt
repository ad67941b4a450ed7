/*
 * Gives an Anko alert a single i_know negative button, whose click logs through
 * OccupiedOkClickListener; the cast requires an AndroidAlertBuilder.
 */
package com.velmebex.creditpay.authentication

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

internal object OccupiedAlertBuilder : Function1<AlertBuilder<DialogInterface>, Unit> {
    override fun invoke(p1: AlertBuilder<DialogInterface>) {
        (p1 as AndroidAlertBuilder).negativeButton(R.string.i_know, OccupiedOkClickListener)
    }
}
