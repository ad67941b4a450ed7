/*
 * Holds the result of a price calculation in snake_case fields. Amounts are Int, while the
 * declared insured value and the promo amount are Long, and several optional fields are nullable.
 */
package com.velmebex.enterpriseuser.task

/**
 * min_weight is the only var, so it alone can be reassigned after construction; order_amounts is a
 * mutable list that may be null.
 */
data class CalculateResultData(
    val insure_amount: Int,
    val insure_declare_value: Long,
    val material_amount: Int,
    val parcel_amount: Int,
    val total_amount: Int,
    val cod_poundage_amount: Int,
    val pre_discount_parcel_amount: Int,
    val price_policy: Int,
    val up_country_note: String?,
    val upcountry: Boolean?,
    val upcountry_amount: Int?,
    val freight_insure_amount: Int?,
    val restricted_enabled: Boolean?,
    val code: Int?,
    var min_weight: Int? = null, /**最小重量*/
    val max_weight: Int? = null, /**最大重量*/
    val price_policy_text: String,
    val speed_amount: Int,
    val opd_insure_enabled: Boolean,
    val opd_insure_amount: Int,
    val promo_amount: Long?,
    val order_amounts: MutableList<com.velmebex.enterpriseuser.task.Amounts>?
)
