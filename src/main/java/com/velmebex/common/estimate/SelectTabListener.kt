/*
 * Marks tab 2 as selected and asks materialViewModel.bizRules for delivery-method rules, scoped to
 * the receiver's country, province, city and district codes.
 */
package com.velmebex.common.estimate

import com.velmebex.express.deliver.DeliveryMethodBody
import com.velmebex.widget.tabview.UserTabView

internal class SelectTabListener(private val fragment: StandardPriceFragment) :
    (UserTabView) -> Unit {
    override fun invoke(it: UserTabView) {
        fragment.selectedTab = 2
        val viewModel = fragment.materialViewModel
        val address = fragment.receiverAddress
        // Without a receiver address, the request is still sent, using a default
        // DeliveryMethodBody.
        if (address == null) {
            viewModel.bizRules(DeliveryMethodBody())
            return
        }
        viewModel.bizRules(
            DeliveryMethodBody(
                address.country_code,
                address.province_code,
                address.city_code,
                address.district_code
            )
        )
    }
}
