package com.velmebex.express.order.print

import com.velmebex.express.R
import org.jetbrains.anko.AndroidAlertBuilder

class PrintReceiptAlert(private val fragment: BasePrintOrderFragment) : Function1<AndroidAlertBuilder, Unit> {

    override fun invoke(alert: AndroidAlertBuilder) {
        // Passes printer_not_support to i; the confirm handler below does nothing itself.
        alert.message = fragment.getString(R.string.printer_not_support)
        alert.positiveButton(fragment.getString(R.string.confirm)) { }
    }
}
