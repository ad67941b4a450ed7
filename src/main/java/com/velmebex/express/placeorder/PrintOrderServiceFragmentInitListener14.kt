/*
 * Handles a TextView tap that either returns the order or first shows a promotion dialog for
 * unchecked insurance options. The dialog path needs four things: express_category other than 9,
 * an enabled "currency" strategy, mIsShowPromotionDialog true and settlement_type other than 2. It
 * also needs no beneficiary on the user profile and a visible but unchecked insurance or opd tab.
 * Otherwise printOrderData is put in a Bundle under "print_order_data", set as an OK fragment
 * result, and the fragment is popped.
 */
package com.velmebex.express.placeorder

import android.app.Activity
import com.velmebex.express.placeorder.PrintOrderServiceFragment.Companion.showPromotionDialog
import android.os.Bundle
import android.widget.TextView
import androidx.core.view.isVisible

internal class PrintOrderServiceFragmentInitListener14(
    private val owner: PrintOrderServiceFragment,
) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        if (
            owner.printOrderData?.express_category != 9
            && owner.servicePromotionData?.strategy_list?.any { i -> i.strategy_name == "currency" && i.strategy_enabled } == true
            && owner.printOrderData?.mIsShowPromotionDialog == true
            && owner.printOrderData?.settlement_type != 2
        ) {
            val commonUser = owner.userCacheService.commonUser()
            val kaUser = owner.userCacheService.kaUser()
            // a common user's profile decides on its own; the KA profile is only used without a common user
            val beneficiaryEnabled = if (commonUser != null) {
                commonUser.profile?.beneficiary_enabled == true
            } else {
                kaUser?.profile?.beneficiary_enabled == true
            }
            // For example, with the insurance tab visible and unchecked and the opd tab hidden,
            // the dialog shows and returning the order is skipped.
            if (
                !beneficiaryEnabled
                && (owner.binding.insuranceTab.isVisible && !owner.binding.insuranceTab.isServicesChecked
                || owner.binding.opdInsuranceTab.isVisible && !owner.binding.opdInsuranceTab.isServicesChecked)
            ) {
                // Category 5 never offers the insurance option, only opd. Other categories offer
                // each option that is supported and still unchecked.
                if (owner.printOrderData?.express_category == 5) {
                    owner.showPromotionDialog(false, !owner.binding.opdInsuranceTab.isServicesChecked && owner.printOrderData?.support_opd_insure == true)
                } else {
                    owner.showPromotionDialog(owner.printOrderData?.support_insured == true && !owner.binding.insuranceTab.isServicesChecked,
                        !owner.binding.opdInsuranceTab.isServicesChecked && owner.printOrderData?.support_opd_insure == true)
                }
                return@invoke
            }
        }
        // When printOrderData is null, no result is set and the fragment stays open.
        owner.printOrderData?.let { data ->
            owner.setFragmentResult(Activity.RESULT_OK, (Bundle()).also {
                it.putSerializable("print_order_data", data)
            })
            owner.pop()
        }
    }
}
