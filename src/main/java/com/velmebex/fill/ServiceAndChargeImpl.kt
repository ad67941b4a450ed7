/*
 * Implements ServiceAndChargeApi for FillModule by setting the visibility of four order-form
 * sections.
 */
package com.velmebex.fill

import android.view.View

import com.velmebex.express.placeorder.api.ServiceAndChargeApi

import javax.inject.Inject

/**
 * 把下单内业务提供给下单外
 */
class ServiceAndChargeImpl @Inject constructor() : ServiceAndChargeApi {


    /**
     * Product, payment and value-added service sections are shown. The delivery method section is
     * set to GONE, so it also takes no layout space.
     */
    override fun operationServiceView(
        productView: View,
        paymentView: View,
        deliveryMethodView: View,
        serviceView: View
    ) {
        //产品服务
        productView.visibility = View.VISIBLE
        //付款方式
        paymentView.visibility = View.VISIBLE
        //配送服务
        deliveryMethodView.visibility = View.GONE
        //加值服务
        serviceView.visibility = View.VISIBLE
    }
}
