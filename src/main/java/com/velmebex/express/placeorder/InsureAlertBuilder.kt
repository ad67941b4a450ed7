/*
 * Configures the insurance prompt on an Anko AlertBuilder: a message from the promotion data, a
 * decline button, and a buy button that opens the fragment's insurance dialog and fills it with
 * parameters copied from the current order.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.R
import com.velmebex.express.biz.speed.ServicePromotionItemData
import org.jetbrains.anko.AlertBuilder

class InsureAlertBuilder(
    private val itemInsure: List<ServicePromotionItemData>?,
    private val fragment: BasePlaceOrderFragment
) : (AlertBuilder<*>) -> Unit {
    override fun invoke(builder: AlertBuilder<*>) {
        // Picks the first item whose factor_list is non-empty, then its first factor's first
        // content entry; any missing level gives an empty message.
        val message = itemInsure?.filter { it.factor_list?.isNotEmpty() == true }
            ?.takeIf { it.isNotEmpty() }
            ?.getOrNull(0)?.factor_list?.getOrNull(0)?.content_list?.takeIf { it.isNotEmpty() }
            ?.getOrNull(0)?.message
            ?: ""
        builder.message = message
        builder.negativeButton(R.string.i_dont_nedd, DontNeedCallback(fragment))
        builder.positiveButton(fragment.getString(R.string.buy)) {
            fragment.isCalculating = false
            fragment.insureDialog?.show(fragment.childFragmentManager, "dialog_fragment")
            val insuranceParams = InsuranceParamsData().apply {
                mTypeData = fragment.placeOrder.mTypeData
                mWeightValue = fragment.placeOrder.mWeightValue
                mLength = fragment.placeOrder.mLength
                mWidth = fragment.placeOrder.mWidth
                mHeight = fragment.placeOrder.mHeight
                mTypeData = fragment.placeOrder.mTypeData
                // COD is enabled with the parsed amount only when the input text passes the range
                // check; otherwise cod_amount keeps its default.
                if (PlaceOrderUtils.isWithinLongRange(fragment.binding.codAmountInput.text.toString())) {
                    cod_amount = PlaceOrderUtils.parseCentsClamped(fragment.binding.codAmountInput.text.toString())
                    cod_enabled = true
                }else{
                    cod_enabled = false
                }
                settlement_type= fragment.placeOrder.settlement_type
                insureExpressCategory = fragment.placeOrder.insureExpressCategory
                insureCustomerChannelCategory = 1
            }
            // The dialog is shown before its data is set; both go through insureDialog, so a null
            // dialog skips both.
            fragment.insureDialog?.setInsureData(null, null, fragment.placeOrder?.otherArticleDesc, insuranceParams)
        }
    }
}
