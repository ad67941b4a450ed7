package com.velmebex.express.address

import android.text.Editable
import android.text.TextUtils
import android.view.View
import app.ui.watcher.SimpleTextWatcher

/**
 * The address list's search field: the cancel button shows only while there is text.
 */
class SearchTextWatcher(@JvmField val target: AddressListFragment) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable?) {
        val self = target
        self.binding.cancelSearch.visibility = if (TextUtils.isEmpty(s)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
