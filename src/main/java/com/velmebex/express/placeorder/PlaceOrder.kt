/*
 * Holds the state of one order form as a mutable, serializable data class, and lets a record row
 * from an earlier order fill in its goods type and weight. The extension function writes straight
 * into the object's own properties, so it changes that same instance rather than returning a copy.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep
import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.user.api.common.AddressData
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor on
 * the JVM. Some nullable fields default to null and others to a value such as false, 0 or an empty
 * string, so a null check alone cannot tell whether a field has been set.
 */
@Keep
data class PlaceOrder(
    var bulkyEnterEnabled: Boolean = false,
    var fruit_product_enable: Boolean = false,
    var mDeliverAddressData: AddressData? = null,
    var mReceiverAddressTableItem: AddressTableItem? = null,
    var airTransport: Boolean = false,
    var mTypeData: ConfigItem? = null,
    var mWeightValue: Double = 0.0,
    var mTypeIndex: Int = 0,
    var mLength: Int? = null,
    var mWidth: Int? = null,
    var mHeight: Int? = null,
    var otherArticleDesc: String? = null,//物品描述
    var name: String = "",
    var phone: String = "",
    var phone2: String? = "",
    var detail_address: String? = "",
    var request_id: String? = "",
    var addr_core_id: Int? = null,
    var cod_amount: Long = 0,
    var cod_enabled: Boolean = false,
    var express_category: Int = 1,
    var express_category_text: String = "",
    var insure_declare_value: Long? = 0L,
    var insured: Boolean = false,
    var up_country_note: String? = null,
    var upcountry: Boolean? = false,
    var freight_insure_enabled: Boolean = false,
    var insure_amount: Int? = 0,
    var restrictedEnable: Boolean? = false,
    var restrictedCode: Int? = 0,
    var skipping_tips: MutableList<Int>? = null,
    var report_id: String? = null,
    var delivery_method_category: Int? = null,
    var delivery_method_category_text: String? = null,
    var opd_insure_enabled: Boolean = false,//免除寄件日保险
    var cod_error_msg: String? = null,
    var cogs_amount: Int = 0,
    var settlement_type: Int? = null,//结算方式
    var settlement_type_text: String? = null,
    var promo_amount: Long? = null,//promo金额
    var promo_code: String? = null,
    var support_freight_insure: Boolean = false,//是否支持保价
    var support_insured: Boolean = false,//是否支持基础保险
    var support_opd_insure: Boolean = false,//是否支持OPD保险
    var tips: String? = null,
    var order_amounts: MutableList<OrderAmount>? = null, //费用列表
    var rateBatch: RateBatch? = null,
    var support_promo_code: Boolean = false,
    var save_enabled: Boolean = false,
    var mIsShowPromotionDialogCount: Int = 0,
    var hasShownHappyReturnTerms: Boolean = false,
    var pno: String? = null,
    var region_surcharge_category: Int = 0,
    var fruit_material_category: Long? = null,
    var fruit_material_price: Int? = 0,
    var fruit_material_name: String? = null,
    var order_item_info_list: ArrayList<CodItemType>? = null,
    var onTimeDeliveryFlag : Boolean = true,//预约提货 + Schedule Pickup
    var plant_product_enable: Boolean = false,
    var insureExpressCategory: Int? = null,
    var support_insured_plus: Boolean? = false,

    ) : Serializable

/** Sending a parcel again starts with its goods type and weight (grams on the record row, kilograms on the form). */
fun PlaceOrder.takeTypeAndWeightOf(parcel: OrderListData) {
    // Replaces any goods type already chosen with a new item built from the row's category and its
    // text. Only this field and the weight change; every other field keeps its current value.
    mTypeData = ConfigItem(parcel.article_category, parcel.article_category_text)
    // The .0 makes this a floating-point division, so fractions are kept: 2500 becomes 2.5, not 2.
    mWeightValue = parcel.weight / 1000.0
}
