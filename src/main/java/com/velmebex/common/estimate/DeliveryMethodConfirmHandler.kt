/*
 * Dialog callback used on tab 2. It shows the picked method's text in the method row and stores
 * the method on the fragment. Only after that does it trigger the submit button again.
 */
package com.velmebex.common.estimate

import com.velmebex.express.deliver.DeliveryMethod
import com.velmebex.widget.tabview.UserTabView

class DeliveryMethodConfirmHandler(
    private val fragment: StandardPriceFragment
) : (DeliveryMethod) -> Unit {
    override fun invoke(it: DeliveryMethod) {
        (fragment.binding.includeMethod.deliveryMethod as UserTabView).tvMiddle.setText(it.message_text)
        fragment.deliveryMethod = it
        fragment.binding.confirmSubmit.performClick()
    }
}
