/*
 * Scans the prompts for the print screen. When at least one has the APP_PRINT_LABEL type, it shows
 * the label tip with the first match's message.
 */
package com.velmebex.express.order.print

import android.view.View
import com.velmebex.express.deliver.Prompt

internal class InitObserversLambda7Inner(
    private val fragment: BasePrintOrderFragment,
) : Function3<Int, String, List<Prompt>, Unit> {
    override fun invoke(code: Int, message: String, list: List<Prompt>) {
        val arrayList = ArrayList<Prompt>()
        for (prompt in list) {
            if ("APP_PRINT_LABEL" == prompt.type) {
                arrayList.add(prompt)
            }
        }
        // With no match, the tip's visibility and text are left as they were, so a hidden tip
        // stays hidden.
        if (arrayList.isNotEmpty()) {
            fragment.binding.tvPrintLabelTip.setVisibility(View.VISIBLE)
            fragment.binding.tvPrintLabelTip.setText(arrayList[0].message)
        }
        val arrayList2 = ArrayList<Prompt>()
        for (prompt2 in list) {
            if ("APP_FRUIT_PRINT_LABEL_Y" == prompt2.type) {
                arrayList2.add(prompt2)
            }
        }
        arrayList2.isEmpty()
    }

}
