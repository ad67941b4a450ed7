/*
 * Declares one hook for supplying delivery-method handling to a ServiceAndChargeFragment. The
 * implementation receives the view model, the request body and the tab view, and reports a
 * DeliveryMethod through callback.
 */
package com.velmebex.express.placeorder.api

import com.velmebex.express.deliver.DeliveryMethod
import com.velmebex.express.deliver.DeliveryMethodBody
import com.velmebex.express.deliver.MaterialViewModel
import com.velmebex.express.placeorder.ServiceAndChargeFragment
import com.velmebex.widget.tabview.UserTabView

//该支付方式 寄件方式/第三方取件接口透出
interface DeliveryServiceApi {
    /**
     * delivery_method_category is nullable, so implementations must handle a missing category.
     */
    fun deliveryMethod(
        delivery_method_category: Int?,
        viewModel: MaterialViewModel,
        fragment: ServiceAndChargeFragment,
        body: DeliveryMethodBody,
        delivery: UserTabView,
        callback: (DeliveryMethod) -> Unit
    )
}
