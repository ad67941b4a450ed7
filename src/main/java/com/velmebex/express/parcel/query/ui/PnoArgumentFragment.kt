/*
 * Opens the detail for a pno passed in the fragment's arguments and hides the search views, so the
 * user does not type a query.
 */
package com.velmebex.express.parcel.query.ui

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import dagger.hilt.android.AndroidEntryPoint

/**
 * 根据外部传过来的pno,查询
 */
@AndroidEntryPoint
class PnoArgumentFragment : HiltParcelQueryFragmentBase() {
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        (binding.searchView as Group).visibility = View.GONE
        val pno = arguments?.getString("pno", null)
        // Without a "pno" argument, nothing is queried and the search stays hidden.
        if (pno != null) {
            toInquireDetail(pno)
        }
    }
}
