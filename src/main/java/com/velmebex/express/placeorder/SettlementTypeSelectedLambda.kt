/*
 * Applies a chosen settlement type by storing it on the fragment and showing its text in the
 * settlement tab. It also copies its code and text into printOrderData and labelRateBatchBody,
 * then passes that body to viewModel.labelExpressCategory.
 */
package com.velmebex.express.placeorder

import com.velmebex.widget.tabview.UserTabView

class SettlementTypeSelectedLambda(private val fragment: PrintOrderServiceFragment) : (SettlementType) -> Unit {
    override fun invoke(settlementType: SettlementType) {
        (fragment.binding.settlementTypeTab as UserTabView).run {
            fragment.settlementType = settlementType
            tvMiddle.text = settlementType.settlementTypeText
            fragment.printOrderData?.settlement_type = settlementType.settlementType
            fragment.printOrderData?.settlement_type_txt = settlementType.settlementTypeText
            // This assignment comes before the view model call, so that call receives the body
            // with the new settlement type already set.
            fragment.labelRateBatchBody?.settlement_type = settlementType.settlementType
            fragment.labelRateBatchBody?.let { labelRateBatchNewBody ->
                fragment.viewModel.labelExpressCategory(labelRateBatchNewBody)
            }
        }
    }
}
