/*
 * Shows the message of the first prompt typed APP_PRINT_LABEL_BATCH in the fragment's prompt text
 * view, and hides the view when no prompt has that type.
 */
package com.velmebex.express.order.batch

import android.view.View
import com.velmebex.express.deliver.Prompt

class PromptHandler(private val fragment: BaseBatchPrintFragment) : (Int, String, List<Prompt>) -> Unit {

    override

    fun invoke(resultCode: Int, resultMessage: String, resultData: List<Prompt>) {
        val prompts = resultData.filter { it.type == "APP_PRINT_LABEL_BATCH" }
        // Later matching prompts are ignored; an empty list hides the view.
        if (prompts.isNotEmpty()) {
            fragment.binding.promptText.visibility = View.VISIBLE
            fragment.binding.promptText.text = prompts[0].message
        } else {
            fragment.binding.promptText.visibility = View.GONE
        }
    }
}
