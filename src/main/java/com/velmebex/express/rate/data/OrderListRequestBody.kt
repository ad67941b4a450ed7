/*
 * Carries a sender's name, phone, address codes and coordinates, together with the parcel list,
 * remark, coupon and estimated total, as one order-list request that extends ClientInfo.
 */
package com.velmebex.express.rate.data

import com.velmebex.enterpriseuser.task.ParcelItem
import handler.ClientInfo

/**
 * The generated equals, hashCode, toString and copy cover only these constructor fields, so any
 * state inherited from ClientInfo is ignored when two requests are compared or copied.
 */
data class OrderListRequestBody(
    val src_name: String,

    val src_phone: String,
    val src_country_code: String,
    val src_province_code: String,
    val src_city_code: String,
    val src_district_code: String,
    val src_postal_code: String,
    val src_detail_address: String,
    val src_lat: String,
    val src_lng: String,
    val remark: String,
    val coupon_code: String,
    val estimate_total_amount: Double,
    val order_form_list:List<ParcelItem>,
    val request_id:String? = "",
    val addr_core_id: Int? = null,
    val bulky_enter_enabled: Boolean = false

): ClientInfo()
