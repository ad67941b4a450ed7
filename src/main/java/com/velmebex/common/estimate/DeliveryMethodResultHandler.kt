/*
 * Reacts to a delivery-method inquiry result by picking a method for the fragment or asking the
 * user to pick one. The choice depends on fragment.selectedTab. A single offered method is applied
 * automatically: its note is shown and the form is resubmitted. Several methods open
 * DeliveryMethodDialog, whose callback stores the choice and resubmits in the same way. Tab 1 also
 * keeps an already chosen method while the new list still offers its code.
 */
package com.velmebex.common.estimate

import android.view.View
import com.velmebex.express.deliver.BaseCusDeliveryMethod
import com.velmebex.express.operation.DeliveryMethodDialog
import com.velmebex.widget.tabview.UserTabView

class DeliveryMethodResultHandler(
    private val fragment: StandardPriceFragment
) : (Int, String, BaseCusDeliveryMethod) -> Unit {
    override fun invoke(code: Int, message: String, it: BaseCusDeliveryMethod) {
        // Any tab other than 1 or 2 leaves the fragment and the view unchanged.
        when (fragment.selectedTab) {
            1 -> {
                if (fragment.deliveryMethod == null) {
                    // Any size other than one, including an empty list, goes to the dialog branch.
                    if (it.delivery_method.delivery_methods.size == 1) {
                        fragment.binding.tvStandardRateHint.visibility = View.VISIBLE
                        fragment.binding.tvStandardRateHint.text = it.delivery_method.note
                        (fragment.binding.includeMethod.deliveryMethod as UserTabView).tvMiddle.setText(it.delivery_method.delivery_methods[0].message_text)
                        fragment.deliveryMethod = it.delivery_method.delivery_methods[0]
                        fragment.binding.confirmSubmit.performClick()
                    } else {
                        fragment.binding.tvStandardRateHint.visibility = View.GONE
                        DeliveryMethodDialog(
                            fragment.hostActivity,
                            it.delivery_method.delivery_methods,
                            DeliveryMethodSelectedHandler(fragment)
                        )
                    }
                } else {
                    // This flag becomes true as soon as any offered method has the same code as
                    // the current one. A later element never resets it.
                    var canContinue: Boolean = false
                    // Example: the current code is A. An offered list of [A, B] keeps A and hides
                    // the hint. A list of [B, C] switches to B, shows the note and resubmits.
                    it.delivery_method.delivery_methods.forEach {data ->
                        if(fragment.deliveryMethod!=null&&data.code==fragment.deliveryMethod!!.code){
                            canContinue = true
                            fragment.binding.tvStandardRateHint.visibility = View.GONE
                            return@forEach
                        }
                    }
                    // When the current method is no longer offered, the first offered method
                    // replaces it. The note is then shown so the user sees why the method changed.
                    if(!canContinue){
                        (fragment.binding.includeMethod.deliveryMethod as UserTabView).tvMiddle.setText(it.delivery_method.delivery_methods[0].message_text)
                        fragment.deliveryMethod = it.delivery_method.delivery_methods[0]
                        fragment.binding.tvStandardRateHint.text = it.delivery_method.note
                        fragment.binding.tvStandardRateHint.visibility = View.VISIBLE
                        fragment.binding.confirmSubmit.performClick()
                    }
                }
            }
            // Tab 2 ignores any method chosen earlier and evaluates the fresh list every time.
            2 -> {
                if (it.delivery_method.delivery_methods.size == 1) {
                    fragment.binding.tvStandardRateHint.visibility = View.VISIBLE
                    fragment.binding.tvStandardRateHint.text = it.delivery_method.note
                    (fragment.binding.includeMethod.deliveryMethod as UserTabView).tvMiddle.setText(it.delivery_method.delivery_methods[0].message_text)
                    fragment.deliveryMethod = it.delivery_method.delivery_methods[0]
                    fragment.binding.confirmSubmit.performClick()
                } else {
                    fragment.binding.tvStandardRateHint.visibility = View.GONE
                    DeliveryMethodDialog(
                        fragment.hostActivity,
                        it.delivery_method.delivery_methods,
                        DeliveryMethodConfirmHandler(fragment)
                    )
                }
            }
            else -> {}
        }
    }
}
