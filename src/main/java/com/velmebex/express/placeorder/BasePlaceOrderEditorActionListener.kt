/*
 * When the search field's keyboard action is Done, the listener drops its key focus while keeping
 * touch focus and asks the fragment to hide the soft keyboard.
 */
package com.velmebex.express.placeorder

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.velmebex.widget.input.ClearImageEditText

class BasePlaceOrderEditorActionListener(val fragment: BasePlaceOrderFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
       if (actionId == EditorInfo.IME_ACTION_DONE) {
           (fragment.binding.searchInput as ClearImageEditText).isFocusable = false
           (fragment.binding.searchInput as ClearImageEditText).isFocusableInTouchMode = true
           fragment.hideSoftInput()
       }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false
    }
}
