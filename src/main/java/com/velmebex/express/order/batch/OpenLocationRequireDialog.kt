/*
 * Configures an Anko alert with one confirm button whose click asks for location permission
 * through the fragment.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

internal class OpenLocationRequireDialog(private val fragment: BaseBatchPrintFragment) : (AlertBuilder<DialogInterface>) -> Unit {
    /**
     * The cast means any AlertBuilder other than AndroidAlertBuilder throws ClassCastException
     * here.
     */
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        (alert as AndroidAlertBuilder).positiveButton(
                fragment.getString(R.string.confirm),
                OpenLocationRequireDialogConfirm(fragment)
        )

    }

}
