/*
 * Shows or hides the fragment's dstOrderPrompt text based on the prompt list, keeping only prompts
 * of type DST_ORDER.
 */
package com.velmebex.express.placeorder

import android.view.View
import android.widget.TextView
import com.velmebex.express.deliver.Prompt

internal class DstOrderPromptCallback(
        private val fragment: NewDeliveryFragment,
) : (Int, String, List<Prompt>) -> Unit {
    override fun invoke(
            i: Int,
            s: String,
            result: List<Prompt>,
    ) {
        // Prompts of any other type in the response are ignored here.
        val prompts = result.filter { it.type == "DST_ORDER" }
        if (prompts.isNotEmpty()) {
            fragment.run {
                // Each message gets a trailing newline, so prompts with messages A and B display
                // as "A\nB\n".
                val sb = StringBuffer()
                (binding.dstOrderPrompt as TextView).visibility = View.VISIBLE
                for (prompt in prompts)
                    sb.append("${prompt.message}\n")
                (binding.dstOrderPrompt as TextView).text = sb.toString()
            }
        } else {
            // An empty filtered list hides the view with GONE, so it takes no layout space.
            fragment.run { (binding.dstOrderPrompt as TextView).visibility = View.GONE }
        }
    }
}
