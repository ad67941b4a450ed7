package com.velmebex.express.parcel.query.ui

import android.view.View
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.parcel.query.api.InquireReturnData
import app.util3.AppUtils.handleSingleSuccess
/**
 * Dismisses the progress dialog and, on a successful result, hides the route list, shows the
 * parcel list and splits the returned parcels into those with and without routes. When exactly
 * one parcel has routes, it is selected.
 */
class InquireResultHandler(private val fragment: BaseInquireRouteFragment) : (SingleResult<Any?>) -> Unit {
    override fun invoke(result: SingleResult<Any?>) {
        fragment.progressDialog?.dismiss()
        handleSingleSuccess(result) { _, _, data ->
            fragment.binding.historyView.visibility = View.GONE
            fragment.binding.parcelListRecyclerView.visibility = View.VISIBLE
            val adapter = fragment.mParcelListAdapter
            // A null result is treated as no parcels, so both lists below still get cleared.
            val dataList = (data as List<InquireReturnData>?) ?: emptyList()
            // Clearing first keeps a repeated query from appending to the previous results.
            adapter.returnDataList.clear()
            adapter.notFoundList.clear()
            adapter.returnDataList.addAll(dataList.filter { it.parcel_routes?.isNotEmpty() == true })
            // This filter is the exact opposite of the one above, so every parcel lands in exactly
            // one list.
            adapter.notFoundList.addAll(dataList.filter { it.parcel_routes.isNullOrEmpty() }.map { it.pno })
            // Auto-selection happens only when the match is unique.
            if (adapter.returnDataList.size == 1) {
                adapter.returnDataList[0].selected = true
            }
            adapter.notifyDataSetChanged()
        }
    }
}
