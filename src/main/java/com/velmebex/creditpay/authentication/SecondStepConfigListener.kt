/*
 * Copies an item picked in a selection dialog into one of five fields of the second-step fragment,
 * chosen by type. It stores the item, shows its text in the matching view, then refreshes the
 * next-button state.
 */
package com.velmebex.creditpay.authentication

import com.velmebex.creditpay.dialog.ConfigSelectListener
import com.velmebex.creditpay.utils.ConfigurationUtil

class SecondStepConfigListener(private val fragment: SecondStepFragment, private val type: Int) : ConfigSelectListener {
    override fun onConfigItemSelected(configItem: ConfigurationUtil.ConfigItem) {
        when (type) {
            0 -> {
                fragment.educationLevel = configItem
                fragment.binding.educationLevel.text = configItem.text
                fragment.updateNextButtonState()
            }

            1 -> {
                fragment.professionType = configItem
                fragment.binding.occupation.text = configItem.text
                fragment.updateNextButtonState()
            }

            2 -> {
                fragment.emolumentType = configItem
                fragment.binding.monthlyIncome.text = configItem.text
                fragment.updateNextButtonState()
            }

            3 -> {
                fragment.maritalStatus = configItem
                fragment.binding.maritalStatus.text = configItem.text
                fragment.updateNextButtonState()
            }

            else -> {
                // Any type outside 0 to 3, negative values included, lands here and sets the
                // working-experience field.
                fragment.seniorityType = configItem
                fragment.binding.workingExperience.text = configItem.text
                fragment.updateNextButtonState()
            }
        }

    }
}
