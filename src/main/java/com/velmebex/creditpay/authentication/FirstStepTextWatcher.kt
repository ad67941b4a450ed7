/*
 * After each edit, reapplies the input filter for action 0 or 2, then refreshes the fragment's
 * next-button state.
 */
package com.velmebex.creditpay.authentication

import android.text.Editable
import app.ui.watcher.SimpleTextWatcher

class FirstStepTextWatcher(private val fragment: FirstStepFragment, private val action: Int) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        when (action) {
            0 -> fragment.binding.includeMsg.idNumber.filters = fragment.idNumberFilter
            2 -> fragment.binding.includeMsg.idLaserId.filters = fragment.shortCodeFilter
        }
        // This runs for every action value, including those that set no filter.
        fragment.updateNextButtonState()
    }
}
