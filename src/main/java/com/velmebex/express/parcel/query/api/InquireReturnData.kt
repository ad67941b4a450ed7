/*
 * Holds one parcel result that ParcelListAdapter2 binds into a card; selected is the only mutable
 * field and decides whether the card shows every route or only the first.
 */
package com.velmebex.express.parcel.query.api

data class InquireReturnData(
    val state: Int?,
    val state_text: String,
    val pickup_store_phone: String,
    val src_name: String,
    val dst_name: String,
    val src_province_name: String,
    val dst_province_name: String,
    val sign_info: SignInfo?,
    val pno: String,
    val pno_display: String,
    val insured: Boolean,
    val freight_insure_enabled: Boolean,
    val opd_insure_enabled: Boolean,
    val parcel_routes: ArrayList<RouteInfo>,
    var selected: Boolean = false,
    val signed_not_received_enabled: Int
)
