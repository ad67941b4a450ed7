/*
 * Holds one page of parcel summaries and a flag for the last page.
 */
package com.velmebex.enterpriseuser.record

data class ParcelListData(
    val last_page: Boolean,
    val parcel_info_simples: MutableList<OrderListData>
)
