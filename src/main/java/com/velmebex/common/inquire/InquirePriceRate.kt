package com.velmebex.common.inquire

import androidx.annotation.Keep
import com.velmebex.enterpriseuser.task.Amounts

/**
 * 类描述：一般价格类
 */
@Keep
data class InquirePriceRate(
    val insure_amount: Int,
    val insure_declare_value: Long,
    val material_amount: Int,
    val parcel_amount: Int,
    val fuel_surcharge_amount: Long?,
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

    var min_weight: Int? = null,

    val max_weight: Int? = null,
    val price_policy_text: String,
    val opd_insure_enabled: Boolean,
    val opd_insure_amount: Int,
    val promo_amount: Long?,

    val region_surcharge_category: Int,

    val order_amounts: List<Amounts>?,//订单分摊费用列表
)
