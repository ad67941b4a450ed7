/*
 * Builds the parse-error alert's single confirm button, which hands inputText to
 * DealWithAddressParse3Confirm so the edit-address dialog reopens for it.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder

class DealWithAddressParse3Alert(val BatchFragment: BatchFragment, val inputText: String)
    : (AlertBuilder<*>) -> Unit {
    override fun invoke(alert: AlertBuilder<*>) {
        alert.apply {
            positiveButton(BatchFragment.resources.getString(R.string.confirm), DealWithAddressParse3Confirm(BatchFragment, inputText))
        }
    }
}
