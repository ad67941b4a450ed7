/*
 * Holds the inputs for a batch rate request: origin and destination region codes, parcel size and
 * weight, cash-on-delivery amount, and insurance and settlement choices.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep

@Keep
data class RateBatchBody(
    val src_country_code: String?,
    val src_province_code: String?,
    val src_city_code: String?,
    val src_district_code: String?,
    val src_postal_code: String?,
    val dst_country_code: String?,
    val dst_province_code: String?,
    val dst_city_code: String?,
    val dst_district_code: String?,
    val dst_postal_code: String?,
    val article_category: Long?,
    val length: Int?,
    val width: Int?,
    val height: Int?,
    val weight: Double?,
    val cod_enabled: Int,
    val cod_amount: Long,
    val freight_insure_enabled: Int = 0,
    val insured: Int = 0,
    val insure_declare_value: Long = 0,
    val opd_insure_enabled: Int = 0,
    val settlement_type: Int? = null,
    val delivery_method_category: Int? = null,
    val promo_code: String? = null,
    val channel_category: Int = 1,
    var material_category: Long? = null,
    var insure_express_category: Int? = null,
)
