/*
 * Implements DeliveryServiceApi for injection through FillModule. It has a no-argument @Inject
 * constructor and keeps no state.
 */
package com.velmebex.fill

import com.velmebex.express.deliver.DeliveryMethod
import com.velmebex.express.deliver.DeliveryMethodBody
import com.velmebex.express.deliver.MaterialViewModel
import com.velmebex.express.placeorder.ServiceAndChargeFragment
import com.velmebex.express.placeorder.api.DeliveryServiceApi
import com.velmebex.widget.tabview.UserTabView

import javax.inject.Inject

/**
 * 把下单内业务提供给下单外
 */
class DeliveryServiceImpl @Inject constructor() : DeliveryServiceApi {

    /**
     * Takes a delivery category that may be null, the view model, fragment, request body and tab
     * view, plus a callback typed to receive a DeliveryMethod.
     */
    override fun deliveryMethod(
        delivery_method_category: Int?,
        viewModel: MaterialViewModel,
        fragment: ServiceAndChargeFragment,
        body: DeliveryMethodBody,
        delivery: UserTabView,
        callback: (data: DeliveryMethod) -> Unit
    ) {
        //下单内业务
    }
}
