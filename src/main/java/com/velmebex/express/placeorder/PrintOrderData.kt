/*
 * Carries the editable settings of an order to print: insurance flags and amounts, express
 * category, settlement type, COD items and SLA area info. Every property has a default, so an
 * empty instance is valid.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep
import com.velmebex.express.biz.speed.SpeedSLAInfoAreaData
import java.io.Serializable

@Keep
data class PrintOrderData(
    var SpeedSLAInfo: SpeedSLAInfoAreaData? = null,
    var insured: Boolean = false,
    var insure_declare_value: Long? = 0,
    var insure_amount: Long? = 0,
    var express_category: Int = 1,
    var express_category_txt: String = "",
    var freight_insure_enabled: Boolean = false,
    var opd_insure_enabled: Boolean = false,
    var settlement_type: Int? = null,
    var settlement_type_txt: String? = null, //赊销件和现金件的描述。
    var mIsShowPromotionDialog: Boolean = true, //订单推广弹窗
    var support_insured: Boolean = false, //是否支持保价
    var support_opd_insure: Boolean = false,
    var order_item_info_list: ArrayList<CodItemType>? = null,
    var otherArticleDesc: String? = null, //其他物品说明
    var insure_express_category: Int? = null,
    var cod_enabled: Boolean? = null, //COD 是否开通
    var insure_declare_option: Int? = null,
    var opd_insure_premium: Long? = null,
    var opd_insure_declare_value: Long? = null
) : Serializable
