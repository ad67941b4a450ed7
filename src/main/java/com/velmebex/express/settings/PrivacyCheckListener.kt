/*
 * Copies a checkbox's new state into one PrivacyManagerFragment flag: 0 sets serviceAgreed, 1 sets
 * baseInfoAgreed, and any other code sets privacyAgreed.
 */
package com.velmebex.express.settings

import android.widget.CompoundButton

class PrivacyCheckListener(val owner: PrivacyManagerFragment, val action: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (action) {
            0 -> owner.serviceAgreed = isChecked
            1 -> owner.baseInfoAgreed = isChecked
            else -> owner.privacyAgreed = isChecked
        }
    }
}
