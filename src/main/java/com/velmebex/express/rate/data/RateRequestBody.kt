/*
 * Gathers what a rate request needs: the source and destination addresses, with district and
 * postal codes, plus article category, weight, the insured Int and the declared value. It extends
 * ClientInfo.
 */
package com.velmebex.express.rate.data

import handler.ClientInfo

/**
 * The six trailing fields default to null, so callers may leave out the dimensions, client_id and
 * both category codes.
 */
data class RateRequestBody(
    val src_country_code: String,
    val src_province_code: String,
    val src_city_code: String,
    val src_detail_address: String,
    val dst_country_code: String,
    val dst_province_code: String,
    val dst_city_code: String,
    val dst_detail_address: String,
    val article_category: Long,
    val weight: Long,
    val insured: Int,
    val insure_declare_value: Double,
    val src_district_code: String,
    val dst_district_code: String,
    val src_postal_code: String,
    val dst_postal_code: String,
    val length: Int? = null,
    val width: Int? = null,
    val height: Int? = null,
    val client_id: String? = null,
    val customer_type_category: Int? = null,
    val delivery_method_category: Int? = null
) : ClientInfo()
