/*
 * Declares the hooks the place-order screen calls into. Only airTransport and operationView must
 * be implemented. island, codCheck, getPrice and updatePrice do nothing by default, so an
 * implementation overrides only the checks it supports.
 */
package com.velmebex.express.placeorder.api

import android.view.View
import com.velmebex.express.deliver.DeliveryMethodBody
import com.velmebex.express.deliver.MaterialViewModel
import com.velmebex.express.deliver.PromptBody
import com.velmebex.express.placeorder.BasePlaceOrderFragment
import com.velmebex.express.placeorder.PlaceOrderViewModel
import com.velmebex.express.placeorder.RateBatchBody

//在下单的Activity中透出
interface ReceiveServiceApi {
    fun airTransport(
        viewModel: MaterialViewModel,
        fragment: BasePlaceOrderFragment,
        body: DeliveryMethodBody
    )

    fun operationView(parseView: View, serviceView: View)

    //热区核算
    fun island(
        viewModel: MaterialViewModel,
        body: PromptBody
    ) {
    }

    //代收货款核算
    fun codCheck(
        viewModel: MaterialViewModel,
        body: PromptBody
    ) {
    }

    /**
     * getPrice and updatePrice share one signature, so the hook the caller invokes is the only
     * thing that tells an implementation which case applies.
     */
    fun getPrice(
        viewModel: PlaceOrderViewModel,
        fragment: BasePlaceOrderFragment,
        body: RateBatchBody
    ) {
    }

    fun updatePrice(
        viewModel: PlaceOrderViewModel,
        fragment: BasePlaceOrderFragment,
        body: RateBatchBody
    ) {
    }
}
