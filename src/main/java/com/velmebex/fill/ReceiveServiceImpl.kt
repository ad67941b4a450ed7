/*
 * Implements ReceiveServiceApi for FillModule. It shows views and hands price updates to the order
 * view model, and it holds no state.
 */
package com.velmebex.fill

import android.view.View

import com.velmebex.express.deliver.DeliveryMethodBody
import com.velmebex.express.deliver.MaterialViewModel
import com.velmebex.express.placeorder.BasePlaceOrderFragment
import com.velmebex.express.placeorder.PlaceOrderViewModel
import com.velmebex.express.placeorder.RateBatchBody
import com.velmebex.express.placeorder.api.ReceiveServiceApi

import javax.inject.Inject

/**
 * 把下单内业务提供给下单外
 */
class ReceiveServiceImpl @Inject constructor() : ReceiveServiceApi {

    /**
     * Price recalculation is handed entirely to PlaceOrderViewModel.updateRateBatch with the given
     * body.
     */
    override fun updatePrice(
        viewModel: PlaceOrderViewModel,
        fragment: BasePlaceOrderFragment,
        body: RateBatchBody
    ) {
        //下单内业务
        viewModel.updateRateBatch(body)
    }

    /**
     * Both views are set to VISIBLE whatever their prior state, and nothing here hides them.
     */
    override fun operationView(parseView: View, serviceView: View) {
        parseView.visibility = View.VISIBLE
        serviceView.visibility = View.VISIBLE
    }

    override fun airTransport(
        viewModel: MaterialViewModel,
        fragment: BasePlaceOrderFragment,
        body: DeliveryMethodBody
    ) {
        //下单内业务
    }
}
