/*
 * Handles a restriction lookup, with or without data, by redrawing the whole batch list and hiding
 * the clear button.
 */
package com.velmebex.express.order.batch

import android.view.View
import com.velmebex.common.restrict.RestrictData

class BatchRestrictListener(private val batchFragment: BatchFragment) :
    (RestrictData?) -> Unit {
    override fun invoke(restrictData: RestrictData?) {
        batchFragment.mAdapter.notifyDataSetChanged()
        batchFragment.binding.clear.visibility = View.GONE
    }
}
