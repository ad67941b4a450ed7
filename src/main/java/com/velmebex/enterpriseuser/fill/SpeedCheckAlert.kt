/*
 * Fills an alert builder with the first prompt's message and a confirm button that runs
 * SpeedCheckConfirmListener, which ticks the speed option and locks both checkboxes.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface
import com.velmebex.express.deliver.Prompt
import org.jetbrains.anko.AlertBuilder
import com.velmebex.express.R

internal class SpeedCheckAlert(private val prompts: List<Prompt>, private val fragment: BaseFillFragment) :
    (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alertBuilder: AlertBuilder<DialogInterface>) {
        // Requires a non-empty prompts list.
        alertBuilder.message = prompts[0].message
        alertBuilder.positiveButton(fragment.getString(R.string.confirm), SpeedCheckConfirmListener(fragment))
    }
}
