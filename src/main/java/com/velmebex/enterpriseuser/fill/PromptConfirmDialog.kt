/*
 * Fills an alert builder with the first prompt's message and a confirm button that runs
 * DialogDismissListener when pressed.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface
import com.velmebex.express.deliver.Prompt
import org.jetbrains.anko.AlertBuilder
import com.velmebex.express.R

internal class PromptConfirmDialog(private val prompts: List<Prompt>, private val fragment: BaseFillFragment) :
    (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alertBuilder: AlertBuilder<DialogInterface>) {
        // Needs at least one prompt, and any later prompts are not shown.
        alertBuilder.message = prompts[0].message
        alertBuilder.positiveButton(fragment.getString(R.string.confirm), DialogDismissListener)
    }
}
