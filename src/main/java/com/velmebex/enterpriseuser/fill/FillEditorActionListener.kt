/*
 * Clears numberEdit's focus flags and hides the soft keyboard when the IME Done action fires.
 */
package com.velmebex.enterpriseuser.fill

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class FillEditorActionListener(private val fragment: BaseFillFragment) : TextView.OnEditorActionListener {


    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.binding.numberEdit.isFocusable = false
            fragment.binding.numberEdit.isFocusableInTouchMode = true
            fragment.hideSoftInput()
        }
        // Returning false leaves the action unconsumed, so the default IME handling still runs.
        return false
    }
}
