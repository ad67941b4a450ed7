package com.velmebex.express.order.print

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SearchEditorActionListener(private val printOrderFragment: BasePrintOrderFragment) :
    TextView.OnEditorActionListener {
    /**
     * Called when an action is being performed.
     * @param v The view that was clicked.
     * @param actionId Identifier of the action.  This will be either the
     * identifier you supplied, or `EditorInfo#IME_NULL` if
     * being called due to the enter key being pressed.
     * @param event If triggered by an enter key, this is the event;
     * otherwise, this is null.
     * @return Return true if you have consumed the action, else false.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
     // Dropping focusability takes focus off the COD field; turning touch-mode focus back on lets
     // a tap focus it again.
     if (actionId == EditorInfo.IME_ACTION_DONE) {
         printOrderFragment.binding.codInput.setFocusable(false)
         printOrderFragment.binding.codInput.setFocusableInTouchMode(true)
         printOrderFragment.hideSoftInput()
     }
        // Returning false leaves the action unconsumed, so the default Done handling still runs.
        return false
    }
}
