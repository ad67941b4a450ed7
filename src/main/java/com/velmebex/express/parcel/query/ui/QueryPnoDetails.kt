/*
 * Passes pnoList to viewModel.queryParcel with both boolean flags set true.
 */
package com.velmebex.express.parcel.query.ui

internal suspend fun BaseInquireRouteFragment.queryPnoDetails(pnoList: List<String>) {
    viewModel.queryParcel(pnoList, true, true)
}
