package com.velmebex.creditpay.authentication

import android.text.Editable
import com.velmebex.widget.input.ClearImageEditText
import app.ui.watcher.SimpleTextWatcher

/**
 * action picks which input gets its filters re-applied. Any other value only refreshes the
 * next-button state.
 */
class FirstStepTextWatcher(private val fragment: FirstStepFragment, private val action: Int) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        when (action) {
            0 -> (fragment.binding.includeMsg.idNumber as ClearImageEditText).filters = fragment.idNumberFilter
            2 -> (fragment.binding.includeMsg.idLaserId as ClearImageEditText).filters = fragment.shortCodeFilter
        }
        // Runs for every action value.
        fragment.updateNextButtonState()
    }
}
