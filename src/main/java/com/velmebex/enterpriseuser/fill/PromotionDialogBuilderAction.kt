/*
 * Fills an Anko alert for a promotion offer. The pair's second value is the message, and the buy
 * button checks the freight option.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder

internal class PromotionDialogBuilderAction(
    private val pair: Pair<Boolean, String?>,
    private val fragment: BaseFillFragment
) : Function1<AlertBuilder<DialogInterface>, Unit> {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        with(alert) {
            // A null text shows as an empty message; the pair's Boolean is not read here.
            message = pair.second ?: ""
            negativeButton(R.string.cancel, PromotionDialogCancelListener)
            positiveButton(R.string.buy, PromotionDialogBuyListener(fragment))
        }
    }
}
