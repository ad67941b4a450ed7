package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface

import com.velmebex.express.R

import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

/**
 * Fills the alert shown when speed is checked while bulky is checked. Confirm keeps speed; cancel
 * keeps bulky.
 */
internal class BigChangeAlert(val fragment: BaseFillFragment) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert : AlertBuilder<DialogInterface>) {
        // Only the Android builder is accepted; any other builder type throws ClassCastException
        // here.
        val builder = alert as AndroidAlertBuilder
        builder.k(fragment.getString(R.string.tips))
        builder.i(fragment.getString(R.string.big_change_speed))
        builder.f(fragment.getString(R.string.confirm) , BigChangeSpeedConfirm(fragment))
        builder.c(fragment.getString(R.string.cancel) , BigChangeBulkyCancel(fragment))
    }
}
