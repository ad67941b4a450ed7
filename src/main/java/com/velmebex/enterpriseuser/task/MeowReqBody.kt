/*
 * Holds one order request as a single data class: sender and recipient contacts and address codes,
 * a device number, switches for cash on delivery and insurance with their amounts, an express
 * category, and optional request metadata.
 */
package com.velmebex.enterpriseuser.task

import com.velmebex.express.placeorder.CodItemType

/**
 * Only settlement_type, order_item_info_list and other_article_desc are var, so they can be set
 * after construction; every other field stays fixed, and changing one needs copy().
 */
data class MeowReqBody(
    val ka_warehouse_id: String?,
    val src_name: String,
    val src_phone: String,
    val src_country_code: String,
    val src_province_code: String,
    val src_city_code: String,
    val src_district_code: String,
    val src_detail_address: String,
    val src_postal_code: String,
    val save_enabled: Boolean,
    val dst_name: String,
    val dst_phone: String,
    val dst_country_code: String,
    val dst_province_code: String,
    val dst_city_code: String,
    val dst_district_code: String,
    val dst_postal_code: String,
    val dst_detail_address: String,
    val equipment_no: String,
    val cod_enabled: Boolean,
    val cod_amount: Int?,
    val freight_insure_enabled: Boolean,
    val insured: Boolean = false,
    val insure_declare_value: Int?,
    val express_category: Int,
    val request_id: String? = "",
    val addr_core_id: Int? = null,
    val remark: String = "",
    val deviceType: String = "",
    val userAccount: String = "",
    val report_id: String? = null,
    val opd_insure_enabled: Boolean,
    var settlement_type: Int? = null,
    var order_item_info_list: ArrayList<CodItemType>? = null,
    var other_article_desc:String? = null
)
