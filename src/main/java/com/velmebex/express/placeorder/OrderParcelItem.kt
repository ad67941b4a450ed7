/*
 * Holds one parcel's order data (article type, size and weight, cash-on-delivery and insurance
 * amounts and flags, recipient contact and address, fees, promo and settlement fields) in one
 * Serializable value that can be passed around whole.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep
import com.velmebex.express.biz.speed.SpeedSLAInfoAreaData
import java.io.Serializable

@Keep
data class OrderParcelItem(
    val article_category: Long, // 物品类型
    val article_category_text: String, // 物品类型
    val length: Int?, // 长
    val width: Int?, // 宽
    val height: Int?, // 高
    val weight: Double, // 重量
    val cod_amount: Long, // 代收货款
    val insure_declare_value: Long?, // 保价金额
    val insured: Boolean, // 是否保价
    val cod_enabled: Boolean, // 是否允许代收货款
    val freight_insure_enabled: Boolean,
    val opd_insure_enabled: Boolean,
    var upcountry: Boolean, // 是否加收偏远费
    val up_country_note: String?, // 偏远说明
    val dst_name: String, // 收货人
    val dst_phone: String, // 收货人手机号
    val dst_home_phone: String?, // 收货人备用号码
    val express_category: Int,
    val dst_country_code: String,
    val dst_province_code: String,
    val dst_province_name: String,
    val dst_city_code: String,
    val dst_city_name: String,
    val dst_district_code: String,
    val dst_district_name: String,
    val dst_postal_code: String,
    val dst_detail_address: String,
    val order_amounts: MutableList<OrderAmount>?,
    val request_id: String? = "",
    val addr_core_id: Int? = null,
    var report_id: String? = null,
    val delivery_method_category: Int? = null,
    val delivery_method_category_text: String? = null,
    val cod_error_msg: String? = null,
    val other_article_desc: String? = null,
    val cogs_amount: Int = 0,
    val air_transport: Boolean = false,
    val settlement_type: Int? = null,
    val settlement_type_text: String? = null,
    val promo_amount: Long? = null,
    val promo_code: String? = null,
    val save_enabled: Boolean = false,
    val region_surcharge_category: Int = 0,
    var order_item_info_list: MutableList<CodItemType>? = null,
    var insure_express_category: Int? = null,
    val speed_sla_dto: SpeedSLAInfoAreaData? = null
) : Serializable
