/*
 * Starts a list refresh when the keyboard's search action is pressed, hiding the keyboard first.
 */
package com.velmebex.express.address

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SearchEditorActionListener(val fragment: AddressListFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.hideSoftInput()
            fragment.binding.rlRefresh.beginRefreshing()
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false
    }
}
