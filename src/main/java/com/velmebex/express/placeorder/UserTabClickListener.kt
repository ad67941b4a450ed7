/*
 * If no rate batch is selected, it only shows a toast asking for a delivery product. Otherwise it
 * calls the view model's relation.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.R
import com.velmebex.widget.tabview.UserTabView
import org.jetbrains.anko.support.v4.toast

class UserTabClickListener(private val fragment: ServiceAndChargeFragment) :
    (UserTabView) -> Unit {
    override fun invoke(it: UserTabView) {
        if (fragment.rateBatch == null) {
            val message = fragment.getString(R.string.please_select_delivery_product)
            fragment.toast(message)
            return
        }
        fragment.placeOrderViewModel.relation()
    }
}
