/*
 * Starts a new search from page one when the keyboard's search action fires, hiding the keyboard
 * first.
 */
package com.velmebex.enterpriseuser.warehouse

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import cn.bingoogolapple.refreshlayout.BGARefreshLayout

class WarehouseSearchActionListener(val fragment: WarehouseListFragment) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.hideSoftInput()
            fragment.binding.rlRefresh.beginRefreshing()
        }
        // Returns false in every case, leaving the action unconsumed.
        return false
    }

}
