/*
 * Applies the choices returned by the promotion dialog to the fragment. Each of the three flags
 * that is true checks the matching first, second or third service tab.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.R
import com.velmebex.express.placeorder.view.PromotionDialogFragment
import com.velmebex.widget.services.ServicesTabLayout
import org.jetbrains.anko.support.v4.toast

internal class ServiceAndChargeFragmentPromotionCallback(private val promotionDialog: PromotionDialogFragment, private val fragment: ServiceAndChargeFragment) : (Boolean?, Boolean?, Boolean?) -> Unit {

    override fun invoke(p1: Boolean?, p2: Boolean?, p3: Boolean?) {
        // Null counts as not selected; with nothing selected, the please_select_purchase_service
        // string is shown as a toast and no tab changes.
        if (p1 != true && p2 != true && p3 != true) {
            promotionDialog.toast(promotionDialog.getString(R.string.please_select_purchase_service))
        } else {
            // Flags are handled independently, so several tabs can be checked at once. A false or
            // null flag leaves its tab as it was and never unchecks it.
            if (p1 == true) {
                (fragment.binding.firstServiceTab as ServicesTabLayout).setCheck(true)
            }
            if (p2 == true) {
                (fragment.binding.secondServiceTab as ServicesTabLayout).setCheck(true)
            }
            if (p3 == true) {
                (fragment.binding.thirdServiceTab as ServicesTabLayout).setCheck(true)
            }
        }

    }

}
