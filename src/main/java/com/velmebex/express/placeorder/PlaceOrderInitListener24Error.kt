/*
 * Handles a failed rate refresh. Whatever the code, it toasts the message with a reselect prompt,
 * resets the express fields on placeOrder and clears the service selection. Two codes add extra
 * steps before that.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.R
import org.jetbrains.anko.support.v4.toast

class PlaceOrderInitListener24Error(private val fragment: BasePlaceOrderFragment) :
        (Int, String?) -> Unit {
    override fun invoke(
            code: Int,
            messgae: String?,
    ) {
        if (code == 100307) {
            fragment.binding.codInput.clearFocus()
        }
        if (code == 552123) {
            // Clear the insurance selection and reset the services title
            fragment.placeOrder.insure_declare_value = 0
            fragment.placeOrder.insure_amount = 0
            // The category is read before it is cleared so the title can still tell the plus
            // choice: 2 gives the plus title, and any other value or null gives the plain one.
            val insureCategory = fragment.placeOrder.insureExpressCategory
            fragment.placeOrder.insureExpressCategory = null
            when {
                insureCategory == 2 -> {
                    fragment.binding.serviceInsured.mServicesTitle.text =
                            fragment.getString(R.string.flash_care_plus_txt)
                }
                else -> {
                    fragment.binding.serviceInsured.mServicesTitle.text =
                            fragment.getString(R.string.flash_care_txt)
                }
            }
        }
        fragment.toast(messgae + "," + fragment.getString(R.string.please_reselect_service_and_charge))
        fragment.placeOrder = fragment.placeOrder.also { resetExpressFields(it) }
        fragment.clearServiceSelection()
    }
}
