/*
 * Shows the chosen method's message_text on the method tab and stores the method on the fragment.
 * It then clicks confirmSubmit so the submit handler runs with it.
 */
package com.velmebex.common.estimate

import com.velmebex.express.deliver.DeliveryMethod
import com.velmebex.widget.tabview.UserTabView

internal class DeliveryMethodSelectedListener(private val fragment: StandardPriceFragment) :
    (DeliveryMethod) -> Unit {
    override fun invoke(method: DeliveryMethod) {
        (fragment.binding.includeMethod.deliveryMethod as UserTabView).tvMiddle.text = method.message_text
        fragment.deliveryMethod = method
        fragment.binding.confirmSubmit.performClick()
    }
}
