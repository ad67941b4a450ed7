/*
 * Stores a chosen delivery method on the fragment, copies its code and message text onto the order
 * if one exists, then re-requests the price fee.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.deliver.DeliveryMethod

internal class ServiceAndChargeFragmentDeliveryMethod(private val fragment: ServiceAndChargeFragment) : (DeliveryMethod) -> Unit {

    override fun invoke(it: DeliveryMethod) {
        fragment.deliveryMethod = it
        fragment.placeOrder?.delivery_method_category = it.code
        fragment.placeOrder?.delivery_method_category_text = it.message_text
        fragment.getPriceFee()
    }

}
