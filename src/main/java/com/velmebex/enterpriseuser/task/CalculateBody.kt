/*
 * Holds the fields of a rate calculation request on top of ClientInfo: destination and source
 * codes, weight and dimensions, insurance, cash-on-delivery and express category.
 */
package com.velmebex.enterpriseuser.task

import handler.ClientInfo

/**
 * Generated equals, hashCode and copy use only these constructor properties, not inherited
 * ClientInfo state; omitted article_category becomes 1, and the last three become null.
 */
data class CalculateBody(
        val article_category: Int = 1,
        val client_grade: Int?,
        val dst_country_code: String,
        val dst_province_code: String,
        val dst_city_code: String,
        val dst_postal_code: String,
        val src_country_code: String?,
        val src_province_code: String?,
        val src_city_code: String?,
        val insure_declare_value: Int?,
        val insured: Boolean,
        val material_category: Int?,
        val weight: Int,
        val cod_enabled: Boolean,
        val cod_amount: Int,
        val src_postal_code: String?,
        val length: Int?,
        val width: Int?,
        val height: Int?,
        val freight_insure_enabled: Boolean?,
        val express_category: Int,
        val district_code: String?,
        val promo_code: String? = null,
        val delivery_method_category: Int? = null,
        val opd_insure_enabled: Boolean? = null
) : ClientInfo()
