/*
 * Fills in the dialog shown when bulky is switched on while speed is checked. The positive button
 * keeps bulky and drops speed; the negative button drops bulky and keeps speed.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface

import com.velmebex.express.R

import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

class BulkyChangeAlert(private val fragment: BaseFillFragment) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert : AlertBuilder<DialogInterface>) {
        // Throws ClassCastException for any builder that is not an AndroidAlertBuilder.
        val builder = alert as AndroidAlertBuilder
        builder.title = fragment.getString(R.string.tips)
        builder.message = fragment.getString(R.string.speed_change_big)
        builder.positiveButton(fragment.getString(R.string.confirm) , BulkyChangeBulkyConfirm(fragment))
        builder.negativeButton(fragment.getString(R.string.cancel) , BulkyChangeSpeedCancel(fragment))
    }
}
