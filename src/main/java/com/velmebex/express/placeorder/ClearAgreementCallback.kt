/*
 * Unticks the fragment's agreement checkbox whenever invoked.
 */
package com.velmebex.express.placeorder

class ClearAgreementCallback(private val fragment: NewDeliveryFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.agreementCheckBox.isChecked = false
    }
}
