/*
 * Fills an Anko alert builder with the lash care notice: a title, a message and an acknowledge
 * button. The builder is cast to AndroidAlertBuilder, so a builder of any other type throws
 * ClassCastException.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

class LashCareAlertHandler(private val fragment: BasePlaceOrderFragment) :
    (AlertBuilder<*>) -> Unit {

    override fun invoke(alert: AlertBuilder<*>) {
        // Two texts and an acknowledge button
        val builder = alert as AndroidAlertBuilder
        builder.title = fragment.getString(R.string.ffruit_not_support_lash_care)
        builder.message = fragment.getString(R.string.for_you_cancel_flash_care)
        builder.positiveButton(
            fragment.getString(R.string.i_know),
            LashCareDismissHandler
        )
    }
}
