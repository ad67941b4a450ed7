package com.velmebex.express.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

/**
 * The search field's watcher of MaterialRecordListFragment (enterpriseuser.fill.FillTextWatcher2's
 * record-list branch, moved here): clearing the keyword reloads the whole list.
 */
class MaterialRecordSearchWatcher(val target: MaterialRecordListFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Reload and hiding the keyboard happen only once the search keyword is empty.
        if (TextUtils.isEmpty(target.searchKeyword)) {
            target.onViewReady()
            target.hideSoftInput()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
