/*
 * Handles the insurance price response: when it has items but none of category 2 while the order
 * is set to category 2, a confirm dialog is built whose buttons either clear the order's insurance
 * or switch it to category 1 and recalculate.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.R
import com.velmebex.express.operation.ConfirmActionDialog
import com.velmebex.express.rate.data.NewInsurePrice

class NewCalculateInsureCallback(private val fragment: BasePlaceOrderFragment) :
    (Int, String?, NewInsurePrice?) -> Unit {
    override fun invoke(code: Int, message: String?, price: NewInsurePrice?) {
        /*计算保险价格*/
        if (price?.items.isNullOrEmpty()) return

        val filteredItems = price?.items?.let { items ->
            items.filter { it.insure_express_category == 2 }
                .takeIf { it.isNotEmpty() }
        }
        // Any category-2 item in the response means the current choice is supported, so nothing
        // changes; for example categories [1, 2] return here, while [1] continues.
        if (!filteredItems.isNullOrEmpty()) return
        if (fragment.mPlaceOrder.insureExpressCategory == 2) {
            ConfirmActionDialog(fragment.requireActivity()
                , fragment.getString(R.string.for_you_recommend_flash_care),
                fragment.getString(R.string.flashcare_plus_flashcare_not_support_this_item),
                fragment.getString(R.string.disagree),
                fragment.getString(R.string.buy_flash_care)) {
                // The cancel button clears insurance completely; the confirm button switches to category 1 and
                // recalculates.
                if (it.id == R.id.dialog_ca_cancel) {
                    fragment.binding.serviceInsured.mServicesTitle.text =
                        fragment.getString(R.string.flash_care_txt)
                    fragment.binding.serviceInsured.setCheck(false)
                    // Cancel resets both the view and the order fields, so the service box, fee
                    // dialog and order all agree that insurance is off.
                    fragment.binding.serviceInsured.declaredValueBox = 0L
                    fragment.binding.serviceInsured.insuranceValueBox = 0
                    /*删除保险*/
                    fragment.mInsuranceFeeDialog?.reset()
                    fragment.mPlaceOrder.insured = false
                    fragment.mPlaceOrder.insure_amount = 0
                    fragment.mPlaceOrder.insure_declare_value = 0L
                    fragment.mPlaceOrder.insureExpressCategory = null
                } else {
                    fragment.binding.serviceInsured.mServicesTitle.text =
                        fragment.getString(R.string.flash_care_txt)
                 fragment.mPlaceOrder.insureExpressCategory = 1

                    // Recalculates with the stored declared value, or 0 when it is null, now under
                    // category 1.
                    fragment.calculateInsure(fragment.mPlaceOrder.insure_declare_value ?: 0L)
                }

            }
        }
    }


}
