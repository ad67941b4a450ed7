/*
 * Sets up the radar-failure alert with one confirm button, whose click RadarWebOpenListener
 * handles by opening the radar preview page.
 */
package com.velmebex.express.main.ui

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder
import com.velmebex.express.R

class RadarCheckFailedDialog(private val activity: BaseMainActivity) :
    (AlertBuilder<DialogInterface>) -> Unit {

    override operator fun invoke(alert: AlertBuilder<DialogInterface>) {

        alert.positiveButton(
            R.string.confirm,
            RadarWebOpenListener(activity)
        )
    }
}
