/*
 * Handles the keyboard's search action for the material record list: it reruns the owner's
 * onViewReady, hides the keyboard and consumes the event; other actions return false.
 */
package com.velmebex.express.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class MaterialRecordSearchListener(val owner: MaterialRecordListFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            owner.onViewReady()
            owner.hideSoftInput()
            return true
        }
        return false
    }
}
