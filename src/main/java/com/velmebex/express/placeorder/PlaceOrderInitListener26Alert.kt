/*
 * Sets up an alert that shows the first prompt's message and one positive button labelled from
 * i_know, whose handler does nothing. The builder must be an AndroidAlertBuilder or the cast
 * throws, and prompts must not be empty.
 */
package com.velmebex.express.placeorder

import android.content.DialogInterface
import com.velmebex.express.R
import com.velmebex.express.deliver.Prompt
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

class PlaceOrderInitListener26Alert(private val prompts: List<Prompt>, private val fragment: BasePlaceOrderFragment) :
        Function1<AlertBuilder<DialogInterface>, Unit> {
    override fun invoke(alertBuilder: AlertBuilder<DialogInterface>) {
        val builder = alertBuilder as AndroidAlertBuilder
        builder.message = prompts[0].message
        builder.positiveButton(fragment.getString(R.string.i_know), PlaceOrderInitListener26AlertDismiss)
    }
}
