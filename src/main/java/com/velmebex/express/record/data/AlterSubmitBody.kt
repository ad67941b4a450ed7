/*
 * Holds the fields of a shipment submission: sender and recipient contact and address codes,
 * parcel weight and optional dimensions, insurance and cash-on-delivery settings, categories, an
 * estimated total, and optional extras. As a data class it gets generated equality, copy and
 * component functions.
 */
package com.velmebex.express.record.data

/**
 * opd_insure_enabled has no default but sits among defaulted parameters, so a caller must either
 * name it or pass every parameter before it.
 */
data class AlterSubmitBody(
    val src_name: String,
    val src_phone: String,
    val src_province_code: String,
    val src_city_code: String,
    val src_district_code: String,
    val src_detail_address: String,
    val src_postal_code: String,
    val dst_name: String,
    val dst_phone: String,
    val dst_home_phone: String?,
    val dst_country_code: String,
    val dst_province_code: String,
    val dst_city_code: String,
    val dst_district_code: String,
    val dst_detail_address: String,
    val dst_postal_code: String,
    val weight: Long,
    val insured: Boolean,
    val insure_declare_value: Int?,
    val cod_enabled: Boolean,
    val cod_amount: Int,
    val express_category: Int,
    val article_category: Int,
    val estimate_total_amount: Long,
    val price_policy: Int?,
    val length: Int?,
    val width: Int?,
    val height: Int?,
    val upcountry: Boolean?,
    val upcountry_amount: Int?,
    val freight_insure_enabled: Boolean,

    val request_id: String? = "",
    val addr_core_id: Int? = null,
    val delivery_method_category: Int? = null,
    val opd_insure_enabled:Boolean,
    val other_article_desc: String? = null,
    val cogs_amount: Int? = 0,
    val settlement_type: Int? = null,
    val promo_code: String? = null
)
