/*
 * Fills in the dialog shown when speed is switched on while the bulky tab is checked. Confirm
 * keeps speed and unchecks bulky; cancel unchecks speed and requests a bulky quote.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface

import com.velmebex.express.R

import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

internal class BigChangeAlert(val fragment: BaseFillFragment) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert : AlertBuilder<DialogInterface>) {
        // The cast throws ClassCastException unless the builder is an AndroidAlertBuilder.
        val builder = alert as AndroidAlertBuilder
        builder.title = fragment.getString(R.string.tips)
        builder.message = fragment.getString(R.string.big_change_speed)
        builder.positiveButton(fragment.getString(R.string.confirm) , BigChangeSpeedConfirm(fragment))
        builder.negativeButton(fragment.getString(R.string.cancel) , BigChangeBulkyCancel(fragment))
    }
}
