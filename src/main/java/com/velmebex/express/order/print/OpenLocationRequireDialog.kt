/*
 * Configures an alert whose confirm button calls the fragment's prePrintReceiptWithPermissionCheck
 * to run the pre-print flow.
 */
package com.velmebex.express.order.print

import com.velmebex.express.R
import org.jetbrains.anko.AndroidAlertBuilder

class OpenLocationRequireDialog(private val fragment: BasePrintOrderFragment) : Function1<AndroidAlertBuilder, Unit> {

    override fun invoke(alert: AndroidAlertBuilder) {
        alert.positiveButton(fragment.getString(R.string.confirm)) { fragment.prePrintReceiptWithPermissionCheck() }
    }
}
