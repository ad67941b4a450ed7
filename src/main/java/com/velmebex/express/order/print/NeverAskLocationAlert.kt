/*
 * Configures an alert with one confirm button whose only action is dismissing the dialog.
 */
package com.velmebex.express.order.print

import com.velmebex.express.R
import org.jetbrains.anko.AndroidAlertBuilder

internal class NeverAskLocationAlert(private val fragment: BasePrintOrderFragment) : Function1<AndroidAlertBuilder, Unit> {

    override fun invoke(alert: AndroidAlertBuilder) {
        alert.positiveButton(fragment.getString(R.string.confirm)) { dialog -> dialog.dismiss() }
    }
}
