/*
 * Adds two buttons to an Anko alert: go_setting opens the app's details settings page through
 * CameraSettingsClickListener, and i_know runs the empty CameraIgnoreClickListener.
 */
package com.velmebex.creditpay.authentication

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

internal class CameraRequireAlertBuilder(private val fragment: FirstStepFragment) :
    Function1<AlertBuilder<DialogInterface>, Unit> {
    override fun invoke(p1: AlertBuilder<DialogInterface>) {
        // This cast throws ClassCastException for any AlertBuilder that is not an
        // AndroidAlertBuilder.
        val builder = p1 as AndroidAlertBuilder
        builder.positiveButton(R.string.go_setting, CameraSettingsClickListener(fragment))
        builder.negativeButton(R.string.i_know, CameraIgnoreClickListener)
    }
}
