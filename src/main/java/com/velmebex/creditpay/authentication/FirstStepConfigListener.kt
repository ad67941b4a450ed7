/*
 * Applies an item picked in a configuration dialog to one of two step fragments, chosen by type.
 * It stores the item, shows its text in the matching field, then asks that fragment to re-check
 * its next button.
 */
package com.velmebex.creditpay.authentication

import com.velmebex.creditpay.dialog.ConfigSelectListener
import com.velmebex.creditpay.utils.ConfigurationUtil
import com.velmebex.core.fragment.BaseFragment
class FirstStepConfigListener(private val fragment: BaseFragment, private val type: Int) : ConfigSelectListener {
    override fun onConfigItemSelected(configItem: ConfigurationUtil.ConfigItem) {
        when (type) {
            0 -> {
                // Type 0 must be paired with a FirstStepFragment, and every other type with a
                // ThirdStepFragment; otherwise the cast throws ClassCastException.
                val step = fragment as FirstStepFragment
                step.configItem = configItem
                step.binding.includeMsg.sex.text = configItem.text
                step.updateNextButtonState()
            }

            else -> {
                val thirdStepFragment = fragment as ThirdStepFragment
                thirdStepFragment.selectedContactType = configItem
                thirdStepFragment.binding.contactRelationship.text = configItem.text
                thirdStepFragment.updateNextButtonState()
            }
        }

    }
}
