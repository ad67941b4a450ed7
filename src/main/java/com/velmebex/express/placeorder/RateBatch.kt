/*
 * Carries one quote's settings, amounts and support flags as an immutable value; Java
 * serialization can write it whole, and only the last two fields may be null.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keeps the minifier from removing or renaming this class and its members, so the snake_case
 * property names stay intact for code that reads them by name, such as reflection-based JSON
 * mapping.
 */
@Keep
data class RateBatch(
    val article_category: Int,
    val article_category_text: String,
    val cod_enabled: Boolean,
    val code: String,
    val delivery_method_category: Int,
    val delivery_method_category_text: String,
    val express_category: Int,
    val express_category_text: String,
    val freight_insure_enabled: Boolean,
    val insure_declare_value: Long,
    val cod_amount: Long,
    val insured: Boolean,
    val opd_insure_enabled: Boolean,
    val order_amounts: List<OrderAmount>,
    val promo_amount: Long,
    val restricted_enabled: Boolean,
    val settlement_type: Int,
    val settlement_type_text: String,
    val support_freight_insure:Boolean,
    val support_insured:Boolean,
    val support_opd_insure:Boolean,
    val support_promo_code:Boolean,
    val fruit_material_enable:Boolean,
    val tips:String,
    val up_country_note:String,
    val upcountry:Boolean,
    val region_surcharge_category:Int,
    val insure_express_category: Int?, // 保险类型
    val support_insured_pLus: Boolean? // 记录是否支持insured_plus
) : Serializable
