/*
 * Holds src_ contact fields, region codes, postal code and detailed address beside a list of
 * OrderParcelItem entries, as one Serializable body.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NewRateOrderListBody (
    val src_name: String,
    val src_phone: String,
    val src_country_code: String,
    val src_province_code: String,
    val src_city_code: String,
    val src_district_code: String,
    val src_postal_code: String,
    val src_detail_address: String,
    val order_list: List<OrderParcelItem>
) : Serializable
