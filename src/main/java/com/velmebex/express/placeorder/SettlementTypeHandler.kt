/*
 * Applies a chosen settlement type to the fragment and its order, updates the settlement tab and
 * the service views, and then either recomputes the price or asks for confirmation first. For type
 * 2, the fruit material is cleared and hidden, and insurance is switched off. If that order also
 * has insureExpressCategory 2, the code builds a ConfirmActionDialog with InsureResetCallback and
 * skips getPriceFee here; the callback resets insurance and recomputes the price itself.
 */
package com.velmebex.express.placeorder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmebex.express.R
import com.velmebex.express.operation.ConfirmActionDialog
import com.velmebex.widget.tabview.UserTabView

class SettlementTypeHandler(private val fragment: ServiceAndChargeFragment) : (SettlementType) -> Unit {
    override fun invoke(type: SettlementType) {
        // fragment.settlementType is the value that ExpressCategoryFilter later passes to
        // NewCdcDialog as the current type.
        fragment.settlementType = type
        fragment.binding.run {
            (settlementTab as UserTabView).tvMiddle.text = type.settlementTypeText
            fragment.placeOrder?.settlement_type = type.settlementType
            fragment.placeOrder?.settlement_type_text = type.settlementTypeText
            // Settlement type 2 clears the fruit material and any insurance options
            if (fragment.placeOrder?.settlement_type != null && fragment.placeOrder?.settlement_type == 2) {
                fragment.placeOrder?.fruit_material_category = null
                fragment.placeOrder?.fruit_material_price = 0
                fragment.placeOrder?.fruit_material_name = null
                (fruitMaterialLayout as ConstraintLayout).visibility = View.GONE
                fragment.selectedRelation = null
                // Only when either insurance flag is on: isRateLoaded becomes true and
                // opd_insure_enabled becomes false.
                if (fragment.placeOrder?.insured == true || fragment.placeOrder?.opd_insure_enabled == true) {
                    fragment.apply {
                        isRateLoaded = true
                        placeOrder?.opd_insure_enabled = false
                        placeOrder?.insured = false
                        placeOrder?.insure_amount = 0
                        placeOrder?.insure_declare_value = 0
                    }
                }
            }
            // placeOrder must be non-null here, or the !! throws; the views are refreshed before
            // the choice between confirming and repricing.
            fragment.updateServiceViews(fragment.placeOrder!!)

            if (fragment.placeOrder?.settlement_type != null && fragment.placeOrder?.settlement_type == 2 && fragment.placeOrder?.insureExpressCategory != null && fragment.placeOrder?.insureExpressCategory == 2) {
                ConfirmActionDialog(fragment.mActivity, fragment.getString(R.string.collect_not_support_service), fragment.getString(R.string.will_for_you_cancel_byg_service), fragment.getString(R.string.cancel), fragment.getString(R.string.confirm_text), InsureResetCallback(fragment))
                return
            }
            fragment.getPriceFee()
        }

    }

}
