/*
 * Handles the prompt list for the delivery screen: a matching prompt is shown as an alert before
 * the order-location step, otherwise that step runs at once.
 */
package com.velmebex.common

import com.velmebex.express.deliver.Prompt

import org.jetbrains.anko.alert

internal class PromptResultHandler(private val fragment: DeliveryFragment) : (Int, String, List<Prompt>) -> Unit {
    override fun invoke(code: Int, message: String, prompts: List<Prompt>) {
        val resultData =  prompts.filter {
            it.type == "APP_KA_SEND_FILL_CALL_02" || it.type == "APP_SEND_FILL_CALL"
        }
        // Only the first prompt matching either type code is shown; any further matches are
        // ignored.
        if(resultData.isNotEmpty()) {
            fragment.requireActivity().alert(resultData[0].message, null, PromptAlertSetup(fragment)).show()
        }else{
            fragment.getOrderLocation(null)
        }
    }
}
