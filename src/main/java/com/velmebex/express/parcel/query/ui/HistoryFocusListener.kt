/*
 * When the watched view gains focus, fills the history list from the fragment's history and shows
 * it in place of the parcel list. Losing focus changes nothing.
 */
package com.velmebex.express.parcel.query.ui

import android.view.View
import com.velmebex.express.parcel.query.adapter.HistoryAdapter

class HistoryFocusListener(private val fragment: BaseInquireRouteFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val historyList = fragment.binding.historyView
            if (historyList != null) {
                (historyList.adapter as HistoryAdapter).updateData(
                    fragment.history!!.arrayList ?: emptyList()
                )
                // A null or empty history hides the list instead of showing it empty.
                historyList.visibility =
                    if (fragment.history!!.arrayList.isNullOrEmpty()) View.GONE else View.VISIBLE
                fragment.binding.parcelListRecyclerView.visibility = View.GONE
            }
        }
    }
}
