/*
 * Holds the full detail of one order as an immutable value: sender and recipient addresses, state
 * and category codes, and fee, insurance, cash-on-delivery and estimate figures. Many integer
 * codes are paired with a matching _text field that holds their display text. Amounts use mixed
 * types: most are Int, several are Long, and store_parcel_amount and store_total_amount are
 * Strings. Only four parameters have defaults: speed_sla_dto and order_item_info_list default to
 * null, and both country codes default to "TH". Every other parameter must be passed.
 */
package com.velmebex.enterpriseuser.record

import com.velmebex.enterpriseuser.task.Amounts
import com.velmebex.express.biz.speed.SpeedSLAInfoAreaData
import com.velmebex.express.placeorder.CodItemType
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover every constructor parameter, so a field can be
 * changed with copy while all the others are kept. Java serialization only works if each non-null
 * nested value is itself Serializable, including Amounts, CodItemType and SpeedSLAInfoAreaData.
 * Otherwise writing the object throws NotSerializableException. Nullable fields such as the
 * dimensions, promo_code and fuel_surcharge_amount must be null-checked before use.
 */
data class OrderDetailData(
    val id: String,
    val channel_category: Int,
    val channel_category_text: String,
    val batch_no: String,
    //订单状态
    val state: Int,
    //工单id
    val ticket_pickup_id: Int,
    //订单状态文本
    val state_text: String,
    val profile_id: String,
    val out_trade_no: String,
    val pno: String,
    val express_category: Int,
    val express_category_text: String,
    val src_name: String,
    val src_phone: String,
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
    val dst_district_code: String?,
    val dst_district_name: String,
    val dst_detail_address: String,
    val dst_postal_code: String,
    val article_category: Int,
    val article_category_text: String,
    val weight: Int,
    val insured: Boolean,
    val insure_declare_value: Int,
    val insure_amount: Int,
    val cod_enabled: Boolean,
    val cod_amount: Long,
    val remark: String,
    val generated_at: Long,
    val created_at: Long,
    val material_amount: Int,
    val estimate_parcel_amount: Int,
    val estimate_cod_amount: Long,
    val estimate_rate_weight: Int,
    val estimate_total_amount: Long,
    val estimate_package_fee: Int,
    //尺寸，可能为空
    val length: Int?,
    val width: Int?,
    val height: Int?,
    //价格政策
    val price_policy: Int,
    val price_policy_text: String,
    //包裹金额
    val parcel_amount: Int,
    val store_parcel_amount: String,
    //订单金额
    val total_amount: Int,
    val store_total_amount: String,
    //优惠抵扣金额
    val coupon_deduction_amount: Int,
    val up_country_note: String,
    //预估运费保险金额
    val estimate_freight_insure_amount: Int,
    //是否购买运费保险
    val freight_insure_enabled: Boolean?,
    //时效服务信息
    val speed_sla_dto: SpeedSLAInfoAreaData? = null,
    //默认泰国
    val src_country_code: String = "TH",
    val dst_country_code: String = "TH",
    val speed_amount: Int,
    //配送方式类别
    val delivery_method_category: Int?,
    //配送方式类别文本
    val delivery_method_category_text: String,
    //是否选择OPD保险
    val opd_insure_enabled: Boolean,
    //评估OPD保险金额
    val estimate_opd_insure_amount: Int,
    //是否入仓单
    val bulky_enter_enabled: Boolean,
    //其他费用
    val order_amounts: List<Amounts>?,
    //其它物品描述
    val other_article_desc: String,
    //成本价
    val cogs_amount: Int,
    //结算方式
    val settlement_type: Int,
    //结算方式文本
    val settlement_type_text: String,
    //促销活动代码
    val promo_code: String?,
    //预估订单中的折扣金额
    val promo_amount: Long,
    //燃油附加费
    val fuel_surcharge_amount: Long?,
    val order_item_info_list: ArrayList<CodItemType>? = null,
    val insure_express_category: Int?
) : Serializable
