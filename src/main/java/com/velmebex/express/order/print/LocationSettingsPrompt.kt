/*
 * Sets up the buttons of the location alert shown on submit. Confirm opens the system location
 * settings through OpenLocationSettings, and cancel uses the empty LocationPromptCancel, so
 * neither button starts printing.
 */
package com.velmebex.express.order.print

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder

internal class LocationSettingsPrompt(private val fragment: BasePrintOrderFragment) : Function1<AlertBuilder<DialogInterface>, Unit> {
    override fun invoke(
        alert: AlertBuilder<DialogInterface>
    ) {
        alert.positiveButton(R.string.confirm_text,
            onClicked = OpenLocationSettings(
                fragment
            ))
        alert.negativeButton(R.string.cancel,
            onClicked = LocationPromptCancel)
    }
}
