/*
 * Holds one shipment order as a data class extending ClientInfo: sender and recipient contacts,
 * region codes, addresses, item category, weight, remark, insurance values and estimated total.
 */
package com.velmebex.express.rate.data

import handler.ClientInfo

/**
 * Only dst_home_phone, insure_declare_value and insure_amount may be null. The generated equals
 * and copy cover these constructor fields alone, not inherited ClientInfo state.
 */
data class OrderRequestBody(
    val express_name: Long,
    val src_name: String,
    val src_phone: String,
    val src_country_code: String,
    val src_province_code: String,
    val src_city_code: String,
    val src_detail_address: String,
    val src_lat: String,
    val src_lng: String,
    val dst_name: String,
    val dst_phone: String,
    val dst_home_phone: String?,
    val dst_country_code: String,
    val dst_province_code: String,
    val dst_city_code: String,
    val dst_detail_address: String,
    val article_category: Long,
    val weight: Long,
    val remark: String,
    val insured: Int,
    val insure_declare_value: Double?,
    val insure_amount: Double?,
    val estimate_total_amount: Double,
    val src_district_code: String,
    val dst_district_code: String,
    val src_postal_code: String,
    val dst_postal_code: String
) : ClientInfo()
