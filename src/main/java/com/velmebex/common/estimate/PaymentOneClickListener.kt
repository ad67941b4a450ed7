/*
 * Sets paymentTypeChoice to 1, then clicks confirmSubmit so its handler runs with the new value.
 */
package com.velmebex.common.estimate

import android.widget.RadioButton

internal class PaymentOneClickListener(private val fragment: StandardPriceFragment) :
    (RadioButton) -> Unit {
    override fun invoke(it: RadioButton) {
        fragment.paymentTypeChoice = 1
        fragment.binding.confirmSubmit.performClick()
    }
}
