/*
 * Holds one parcel search result: its tracking numbers, sender and recipient contact and address
 * fields, a numeric state with its text, and two Double timestamps.
 */
package com.velmebex.enterpriseuser.record

/**
 * Only pkg_code, out_trade_no and dst_home_phone accept null; the other properties must be
 * non-null, and the generated equality compares all 24.
 */
data class SearchParcelInfo(
    val pno_display: String,
    val pno: String,
    val recent_pno: String,
    val pkg_code: String?,
    val out_trade_no: String?,
    val src_name: String,
    val src_phone: String,
    val src_province_name: String,
    val src_city_name: String,
    val src_district_name: String,
    val src_detail_address: String,
    val src_postal_code: String,
    val dst_name: String,
    val dst_phone: String,
    val dst_home_phone: String?,
    val dst_province_name: String,
    val dst_city_name: String,
    val dst_district_name: String,
    val dst_detail_address: String,
    val dst_postal_code: String,
    val state: Int,
    val state_text: String,
    val created_at: Double,
    val updated_at: Double
)
