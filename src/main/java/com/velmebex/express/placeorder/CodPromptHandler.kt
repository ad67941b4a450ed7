/*
 * Applies server prompts about cash on delivery to the fragment's COD input and order state. The
 * prompt list is split by two type codes: the first group is used only while the COD input is
 * empty, and the second only once it holds text. In each case, the first matching prompt's message
 * becomes cod_error_msg and the input is locked. An empty group clears the message and unlocks the
 * input.
 */
package com.velmebex.express.placeorder

import com.velmebex.common.CommonHelper
import com.velmebex.express.deliver.Prompt
import org.jetbrains.anko.alert

class CodPromptHandler(private val fragment: BasePlaceOrderFragment) : (Int, String?, List<Prompt>) -> Unit {

    override fun invoke(code: Int, message: String?, data: List<Prompt>) {
        fun codEditPrompt(codData: List<Prompt>) {
            if (CommonHelper.isTextEmpty(fragment.binding.codInput)) {
                if (codData.isEmpty()) {
                    fragment.placeOrder.cod_error_msg = ""
                    fragment.binding.codInput.isFocusable = true
                    fragment.binding.codInput.isFocusableInTouchMode = true
                } else {
                    fragment.placeOrder.cod_error_msg = codData[0].message
                    fragment.binding.codInput.isFocusable = false
                    fragment.binding.codInput.isFocusableInTouchMode = false
                }
            }
        }

        fun codPrompt(codData: List<Prompt>) {
            if (!CommonHelper.isTextEmpty(fragment.binding.codInput)) {
                if (codData.isEmpty()) {
                    fragment.placeOrder.cod_error_msg = ""
                    fragment.binding.codInput.isFocusable = true
                    fragment.binding.codInput.isFocusableInTouchMode = true
                } else {
                    // Clearing the text before showing the alert leaves the field empty, like the
                    // state codEditPrompt acts on.
                    fragment.binding.codInput.setText("")
                    fragment.placeOrder.cod_error_msg = codData[0].message
                    fragment.binding.codInput.isFocusable = false
                    fragment.binding.codInput.isFocusableInTouchMode = false
                    // Tapping outside does not close this alert, so the user can only leave it
                    // through its own controls.
                    fragment.requireActivity().alert(PlaceOrderInitListener26Alert(codData, fragment)).show()
                        .setCanceledOnTouchOutside(false)
                }
            }

        }

        // codEditPrompt runs before codPrompt, so emptying the input in codPrompt does not trigger
        // the empty-input branch in this same call.
        codEditPrompt(data.filter { listOf("APP_ORDER_UPDATE_3PL_DISABLE_COD_01").contains(it.type) })
        codPrompt(data.filter { listOf("APP_ORDER_UPDATE_3PL_DISABLE_COD_02").contains(it.type) })
    }

}
