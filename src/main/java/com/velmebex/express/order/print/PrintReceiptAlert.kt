/*
 * Fills an alert with the printer-not-supported message and a confirm button whose handler is
 * empty. Pressing it leaves only the dialog's default closing behaviour.
 */
package com.velmebex.express.order.print

import com.velmebex.express.R
import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder

class PrintReceiptAlert(private val fragment: BasePrintOrderFragment) : Function1<AlertBuilder<DialogInterface>, Unit> {

    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        alert.message = fragment.getString(R.string.printer_not_support)
        alert.positiveButton(fragment.getString(R.string.confirm)) { }
    }
}
