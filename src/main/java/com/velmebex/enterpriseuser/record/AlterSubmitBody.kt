/*
 * Bundles a submission's destination address, parcel size and weight, insurance, cash-on-delivery
 * and pricing inputs into one value, with data-class equality and copy().
 */
package com.velmebex.enterpriseuser.record

/**
 * Only insure_express_category is a var, so it can change after construction; because it counts in
 * equals and hashCode, changing it breaks lookups in hash-based collections.
 */
data class AlterSubmitBody(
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
    val freight_insure_enabled: Boolean,
    val request_id: String? = "",
    val addr_core_id: Int? = null,
    val delivery_method_category: Int? = null,
    val opd_insure_enabled: Boolean,
    val other_article_desc: String? = null,
    val cogs_amount: Int? = 0,
    val settlement_type: Int? = null,
    val promo_code: String? = null,
    var insure_express_category: Int? = null
)
