/*
 * Unchecks the insurance checkbox on the fragment's binding each time it is invoked.
 */
package com.velmebex.express.placeorder

import androidx.appcompat.widget.AppCompatCheckBox

class UncheckInsureCheckbox(private val fragment: BasePlaceOrderFragment) : () -> Unit {
    override operator fun invoke() {
        (fragment.binding.insureCheckBox as AppCompatCheckBox).isChecked = false
    }
}
