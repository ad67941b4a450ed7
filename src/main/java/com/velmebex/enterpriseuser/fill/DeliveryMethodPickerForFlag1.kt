/*
 * Applies a picked delivery method: shows its message in the delivery method tab, stores it on the
 * fragment, then requests the price fee.
 */
package com.velmebex.enterpriseuser.fill

import com.velmebex.express.R
import com.velmebex.express.deliver.DeliveryMethod
import com.velmebex.widget.tabview.UserTabView

internal class DeliveryMethodPickerForFlag1(private val fragment: BaseFillFragment) : (DeliveryMethod) -> Unit {
    override fun invoke(deliveryMethod: DeliveryMethod) {
        // Throws if the fragment has no view yet.
        fragment.view?.findViewById<UserTabView>(R.id.delivery_method)!!.tvMiddle.text = deliveryMethod.message_text
        fragment.deliveryMethod = deliveryMethod
        fragment.getPriceFee()
    }
}
