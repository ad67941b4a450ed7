/*
 * Narrows a prompt list to two prompt types and makes the next step, onGpsResult(null), depend on
 * whether any of them are present.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.deliver.Prompt
import org.jetbrains.anko.alert

internal class PromptConfirmCallback(private val fragment: NewDeliveryFragment) : (Int, String, List<Prompt>) -> Unit {
    override fun invoke(
            i: Int,
            s: String,
            result: List<Prompt>,
    ) {
        val prompts = result.filter {
            (it.type == "APP_KA_SEND_FILL_CALL_02" || it.type == "APP_SEND_FILL_CALL")
        }
        // 有寄件电话提示时先弹窗确认，否则直接继续
        if (prompts.isNotEmpty()) {
            // Only the first matching prompt's message is shown. Cancel leaves the flow stopped,
            // and only confirm goes on to call onGpsResult(null).
            fragment.requireActivity().alert(
                    message = prompts[0].message,
                    title = null,
                    init = ConfirmOrderAlert(fragment),
            ).show()
        } else {
            fragment.onGpsResult(null)
        }
    }
}
