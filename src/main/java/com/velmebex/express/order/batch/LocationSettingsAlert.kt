/*
 * Adds two buttons to an alert builder: confirm starts the system location source settings screen
 * from the fragment, and cancel does nothing more.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

internal class LocationSettingsAlert(
    private val fragment: BaseBatchPrintFragment
) : ((AlertBuilder<DialogInterface>) -> Unit) {
    /**
     * The builder must be an AndroidAlertBuilder, or the cast throws ClassCastException.
     */
    override fun invoke(builder: AlertBuilder<DialogInterface>) {
        (builder as AndroidAlertBuilder)
            .apply {
                positiveButton(R.string.confirm_text) {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    fragment.startActivity(intent)
                }
                // The handler is empty, so the dialog only closes as Android dialog buttons do by
                // default.
                negativeButton(R.string.cancel) {}
            }
    }

}
