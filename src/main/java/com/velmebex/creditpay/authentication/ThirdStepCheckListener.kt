/*
 * Re-checks the third-step fragment's next button on every checked-state change, whatever the
 * button or its new state.
 */
package com.velmebex.creditpay.authentication

import android.widget.CompoundButton

class ThirdStepCheckListener(private val fragment: ThirdStepFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.updateNextButtonState()
    }
}
