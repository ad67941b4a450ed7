/*
 * Confirm handler for the location prompt: it starts the system location-source settings screen
 * from the fragment and ignores the dialog argument.
 */
package com.velmebex.express.order.print

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

internal class OpenLocationSettings(private val fragment: BasePrintOrderFragment) : Function1<DialogInterface, Unit> {
    override fun invoke(it: DialogInterface) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        fragment.startActivity(intent)
    }
}
