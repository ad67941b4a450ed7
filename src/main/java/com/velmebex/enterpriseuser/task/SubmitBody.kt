/*
 * Carries the sender, warehouse, amount, insurance, COD and parcel list fields for a new order.
 * TaskService.submitOrder posts it as the request body.
 */
package com.velmebex.enterpriseuser.task

import java.util.ArrayList

/**
 * out_trade_no, request_id, addr_core_id and bulky_enter_enabled have defaults, so constructor
 * calls may omit them; every other field must be given.
 */
data class SubmitBody(
    val ka_warehouse_id: String,
    val src_name: String,
    val src_phone: String,
    val src_country_code: String,
    val src_province_code: String,
    val src_city_code: String,
    val src_district_code: String,
    val src_postal_code: String,
    val src_detail_address: String,
    val estimate_total_amount: Long,
    val insure_declare_value: Int, //	声明价值
    val insured: Boolean,  //	是否购买保险
    val remark: String,
    val src_lat: String, //寄件人纬度
    val src_lng: String, //寄件人经度
    val order_list: ArrayList<ParcelItem>,
    val out_trade_no: String? = null,
    val total_cod_amount: Long,
    val cod_number: Int,
    val request_id: String? = "",
    val addr_core_id: Int? = null,//	定位的地址跟core对应的ID
    val bulky_enter_enabled: Boolean = false
)
