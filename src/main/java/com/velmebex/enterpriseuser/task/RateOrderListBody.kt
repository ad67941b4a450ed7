package com.velmebex.enterpriseuser.task

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The sender and the form's parcels that the order-list preview re-rates (the C deliver form's
 * form of placeorder NewRateOrderListBody, over this package's ParcelItem).
 */
@Keep
data class RateOrderListBody(
    val src_name: String,
    val src_phone: String,
    val src_country_code: String,
    val src_province_code: String,
    val src_city_code: String,
    val src_district_code: String,
    val src_postal_code: String,
    val src_detail_address: String,
    val order_list: List<ParcelItem>
) : Serializable
