/*
 * Bundles the data for a parcel order: the recipient's contact and address codes, the insurance
 * and cash-on-delivery flags with their amounts, package size and weight, and the category and
 * pricing values. Most fields must be given at construction, but the last two are var, so they can
 * be set afterward.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep

/**
 * Keep stops minification tools from removing or renaming this class, so its snake_case property
 * names survive in release builds. Most optional fields default to null, but cogs_amount defaults
 * to 0.
 */
@Keep
data class BAlterSubmitBody(
    val dst_name: String,  //配送姓名
    val dst_phone: String,  //配送电话
    val dst_home_phone: String?,
    val dst_country_code: String,
    val dst_province_code: String, //配送省
    val dst_city_code: String, //配送市
    val dst_district_code: String, //区
    val dst_detail_address: String, //详细地址
    val dst_postal_code: String, //邮编
    val insured: Boolean, //是否保价
    val insure_declare_value: Long?, //保价金额
    val cod_enabled: Boolean, //是否代收
    val cod_amount: Long, // 代收金额

    val express_category: Int,
    val estimate_total_amount: Long,
    val price_policy: Int?,

    val article_category: Long,

    val length: Int?,
    val width: Int?,
    val height: Int?,
    val weight: Long,

    val freight_insure_enabled: Boolean,

    val request_id: String? = "",

    val addr_core_id: Int? = null,

    val delivery_method_category: Int? = null,

    val opd_insure_enabled: Boolean,

    val other_article_desc: String? = null,

    val cogs_amount: Int? = 0,

    val settlement_type: Int? = null,

    val promo_code: String? = null,

    var order_item_info_list: List<CodItemType>? = null,
    var insure_express_category: Int? = null
) {
}
