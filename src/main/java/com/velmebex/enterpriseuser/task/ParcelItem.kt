package com.velmebex.enterpriseuser.task

import com.velmebex.express.biz.speed.SpeedSLAInfoAreaData
import java.io.Serializable

/**
 *  @description 一个包裹卡片信息
 *
 */
data class ParcelItem(
    val article_category: Int,
    val article_category_text: String,
    val cod_amount: Int,
    val cod_enabled: Boolean,
    val dst_name: String,
    val dst_phone: String,
    val dst_home_phone: String?,
    val express_category: Int,
    val insure_declare_value: Int?,
    val insured: Boolean,
    val weight: Long,
    val dst_country_code: String,
    val dst_province_code: String,
    val dst_province_name: String,
    val dst_city_code: String,
    val dst_city_name: String,
    val dst_district_code: String,
    val dst_district_name: String,
    val dst_postal_code: String,
    val dst_detail_address: String,
    var estimate_total_amount: Long,
    val cod_poundage_amount: Long,
    val parcel_amount: Int,
    val length: Int?,
    val width: Int?,
    val height: Int?,
    val up_country_note: String?,
    val freight_insure_amount: Int,
    val freight_insure_enabled: Boolean,
    val insure_amount: Int,
    var insurance_price: Int? = null,
    val speed_sla_dto: SpeedSLAInfoAreaData? = null,//承诺配送日期跟限制
    var restrictedEnable: Boolean? = false,//是否限制寄件
    var restrictedCode: Int? = 0, //限制寄件日期情况
    var skipping_tips: List<Int>? = null, //禁止揽件日期
    var min_weight: Int? = null,
    val max_weight: Int? = null,
    val request_id: String? = "",
    val addr_core_id: Int? = null,// 运力核心系统ID
    var report_id: String? = null,
    val speed_amount: Int,
    val delivery_method_category: Int? = null,// 快速快递宝分类：响应值：1:快速快递宝 2：标准快递宝
    val delivery_method_category_text: String? = null,// 快速快递、标准快递
    val opd_insure_enabled:Boolean,//是否开启OPD保护 true开启  false不开启
    val opd_insure_amount:Int?,//OPD保价保费
    val hub_cod_amount: Int? = 0,
    // 是否必须显示代收款金额选项
    val cod_view_enable: Boolean = true,
    // 代收款异常展示的信息
    val cod_error_msg: String? = null ,
    val other_article_desc: String? = null ,
    val cogs_amount: Int = 0 ,
    val air_transport: Boolean = false,//是否启用空运参数
    // 结算方式 响应值：1:寄方支付运费 2:收方支付运费
    val settlement_type: Int? = null,
    val settlement_type_text: String? = null ,
    // 折扣
    val promo_amount: Long? = null ,
    val promo_code:String? = null
) : Serializable
