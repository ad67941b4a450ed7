/*
 * Runs the pno query when the keyboard's Done action fires on the input. The keyboard is hidden,
 * blank input shows a hint, and otherwise the trimmed text goes to toInquireDetail.
 */
package com.velmebex.express.parcel.query.ui

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.velmebex.express.R
import org.jetbrains.anko.support.v4.toast

class PnoEditorActionListener(private val fragment: BaseInquireRouteFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.hideSoftInput()
            // The text is trimmed before this check, so input made only of spaces counts as empty
            // here.
            if (TextUtils.isEmpty(fragment.binding.inputPno.text?.let { it.trim() })) {
                fragment.toast(R.string.hintInputPno)
            } else {
                fragment.toInquireDetail(fragment.binding.inputPno.text.toString().trim().toString())
            }
        }
        // Returning false leaves the action unconsumed, so the editor's own Done handling still
        // runs.
        return false
    }
}
