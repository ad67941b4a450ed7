/*
 * Holds one parcel record as an immutable value: sender and receiver contacts and addresses,
 * weight and size, the numeric state with its text, and the charge, insurance, COD and settlement
 * fields. Three helper methods read only the state field and sort it into separate groups: 1 to 3,
 * 5, and 4 or 6 to 9. A state outside those values, such as 0 or 10, makes all three helpers
 * return false, so callers need a fallback branch for it.
 */
package com.velmebex.express.record.data

import com.velmebex.express.biz.speed.SpeedSLAInfoAreaData

/**
 * Being a data class, equality, hashing and copy cover every constructor field. Only
 * freight_insure_enabled and speed_sla_dto have defaults, so every other field must be passed when
 * constructing, and the nullable fields may hold null.
 */
data class ParcelInfoData(
    val src_name: String,
    val src_phone: String,
    val pno_display: String, // 运单号
    val pno: String,
    val src_province_code: String,
    val src_province_name: String,
    val src_city_code: String,
    val src_city_name: String,
    val src_district_code: String,
    val src_district_name: String,
    val src_detail_address: String,
    val src_postal_code: String,
    val dst_name: String,
    val dst_phone: String,
    val dst_home_phone: String?,
    val dst_province_code: String,
    val dst_province_name: String,
    val dst_city_code: String,
    val dst_city_name: String,
    val dst_district_code: String,
    val dst_district_name: String,
    val dst_detail_address: String,
    val dst_postal_code: String,
    val state: Int,
    val state_text: String,
    val article_category: Int,
    val article_category_text: String,
    val weight: Int,
    val exhibition_weight: Int,  // 展示重量
    val store_length: Int?,
    val store_width: Int?,
    val store_height: Int?,
    val store_weight: Int,
    val insure_declare_value: Int,   //保价声明价值
    val insured: Boolean, // 是否保价
    val insure_amount: Int,
    val cod_enabled: Boolean, // 是否COD包裹
    val cod_amount: Long,
    val material_amount: Int,
    val cod_poundage_amount: Long,
    val created_at: Long,
    val parcel_amount: Int,
    val store_parcel_amount: Int,
    val parcel_amount_before: Int,
    val exhibit_parcel_amount_before: Long?,
    val total_amount: Long,
    val store_total_amount: Int,
    val price_policy: Int,
    val price_policy_text: String,
    val coupon_deduction_amount: Int, //优惠券抵扣费用
    val up_country_note: String,
    val freight_insure_enabled: Boolean = false,//是否运费险包裹
    val freight_insure_amount: Int,// 运费险保额
    val express_category_text: String,
    val express_category: Int,
    val speed_sla_dto: SpeedSLAInfoAreaData? = null,
    val credit_trade_no: String?,
    val speed_amount: Int,
    val delivery_method_category: Int?,
    val delivery_method_category_text: String,
    val opd_insure_enabled: Boolean,
    val opd_insure_amount: Int,
    val amount_list: List<ParcelInfoAmounts>?,
    val other_article_desc: String,// 其他物品类型的描述
    val cogs_amount: Int,
    val settlement_type: Int,
    val settlement_type_text: String,
    val promo_code: String?,
    val promo_amount: Long,
    val tip_insure: Boolean,
    val src_phone_show_enable: Boolean,
    val hide_weight_size: Boolean?,
    val cod_signed_certificate_url: String?,
    val cod_signed_pdf_url: String?,// COD签名单pdf地址
    val cod_signed_num: String?,
    val cod_signe_refund_id: Long?,
    val cod_signe_refund_state: Int?,
    val opd_insure_report_url: String?,
    val insure_report_url: String?,
    val dst_preference_enabled: Boolean?,
    val parcel_all_note: String?,
    val handover_thailandpost_enabled: Int?,
    val fuel_surcharge_amount: Long?,// 燃油附加费
    val insure_express_category: Int?,
    val hide_amount_type: Int?,
    val display_amount_enabled: Boolean?
) {
    // True for state 1, 2 or 3 and false for any other value; for example, state 3 gives true and
    // state 4 gives false.
    fun isDeliverType(): Boolean {
        return state == 1 || state == 2 || state == 3
    }

    fun isOtherType(): Boolean {
        // State 5 is left out of this set and is matched by isSignedType instead, so no state
        // value satisfies two helpers at once.
        return state == 4 || state == 6 || state == 7 || state == 8 || state == 9
    }

    // Only state 5 returns true, so a signed parcel never counts as a deliver or other type.
    fun isSignedType(): Boolean {
        return state == 5
    }
}
