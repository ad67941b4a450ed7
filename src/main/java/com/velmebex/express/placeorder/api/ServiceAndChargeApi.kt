/*
 * Declares one required hook that receives the product, payment, delivery-method and service views
 * together.
 */
package com.velmebex.express.placeorder.api

import android.view.View

//服务、支付的view透出
interface ServiceAndChargeApi {
    fun operationServiceView(
        productView: View,
        paymentView: View,
        deliveryMethodView: View,
        serviceView: View
    )
}
