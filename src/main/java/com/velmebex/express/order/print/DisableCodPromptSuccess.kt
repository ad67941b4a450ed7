/*
 * Applies a prompt list to the fragment's COD input. If any prompt has the 3PL disable-COD type,
 * the first match's message goes into lastParsedText, and the field is cleared, made unfocusable
 * and given the f7f8fa background. Otherwise lastParsedText is reset to empty, and the field
 * becomes editable again with the fff background.
 */
package com.velmebex.express.order.print

import com.velmebex.express.R
import com.velmebex.express.deliver.Prompt
import com.velmebex.widget.input.ClearImageEditText

internal class DisableCodPromptSuccess(
    private val fragment: BasePrintOrderFragment,
) : Function3<Int, String?, List<Prompt>, Unit> {
    override fun invoke(code: Int, message: String?, list: List<Prompt>) {
        // Only element 0 is read later, so extra prompts of the same type change nothing.
        val arrayList = ArrayList<Prompt>()
        for (prompt in list) {
            if ("APP_PRINT_LABEL_3PL_DISABLE_COD" == prompt.type) {
                arrayList.add(prompt)
            }
        }
        if (arrayList.isEmpty()) {
            fragment.lastParsedText = ""
            val clearImageEditText = fragment.binding.codInput
            // Both focus flags are set, because setFocusable(true) alone does not turn touch-mode
            // focus back on after it was disabled.
            clearImageEditText.setFocusable(true)
            clearImageEditText.setFocusableInTouchMode(true)
            clearImageEditText.setBackgroundColor(fragment.resources.getColor(R.color.color_fff))
            return
        }
        // COD is disabled for this label: keep the prompt message and lock the COD input
        fragment.lastParsedText = arrayList[0].message
        val clearImageEditText2 = fragment.binding.codInput
        clearImageEditText2.setText("")
        clearImageEditText2.setFocusable(false)
        clearImageEditText2.setFocusableInTouchMode(false)
        clearImageEditText2.setBackgroundColor(fragment.resources.getColor(R.color.color_f7f8fa))
    }

}
