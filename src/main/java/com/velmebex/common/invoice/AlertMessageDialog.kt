/*
 * Sets up an Anko alert builder with the given message and one confirm button, labelled from the
 * fragment's string resources, whose handler is DialogDismissHandler.
 */
package com.velmebex.common.invoice

import org.jetbrains.anko.AlertBuilder

class AlertMessageDialog(private val message: String, private val fragment: EditInvoiceFragment) :
    (AlertBuilder<*>) -> Unit {

    override fun invoke(builder: AlertBuilder<*>) {
        builder.run {
            this.message = this@AlertMessageDialog.message
            positiveButton(fragment.getString(com.velmebex.express.R.string.confirm), DialogDismissHandler)
        }
    }
}
