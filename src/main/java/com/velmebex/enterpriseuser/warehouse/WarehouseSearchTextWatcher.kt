package com.velmebex.enterpriseuser.warehouse

import android.text.Editable
import android.text.TextUtils
import android.view.View
import app.ui.watcher.SimpleTextWatcher

/**
 * The warehouse list's search field (FormTextWatcher's kind 1): the cancel button shows only while
 * there is text.
 */
class WarehouseSearchTextWatcher(@JvmField val target: WarehouseListFragment) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable?) {
        target.binding.cancelSearch.visibility = if (TextUtils.isEmpty(s)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
