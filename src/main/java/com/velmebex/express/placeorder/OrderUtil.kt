/*
 * Converts between the order-entry model PlaceOrder and the request bodies built from it: submit
 * bodies that hold the sender's address and one OrderParcelItem per parcel, and rate-calculation
 * bodies for a single parcel. getPlaceOrder works in the other direction, filling a PlaceOrder
 * from a stored order's detail data. removeOrder clears the pricing and service choices on a
 * PlaceOrder in place. Amounts typed as text pass through isNumber before multiplyCod scales them
 * by 100, and weights are scaled by 1000 on the way out. CodAmountUtils exposes the COD and COGS
 * checks through one object.
 */
package com.velmebex.express.placeorder

import android.text.TextUtils
import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.enterpriseuser.record.OrderDetailData
import com.velmebex.enterpriseuser.utils.getWeightTextLong
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.user.api.common.AddressData
import java.math.BigDecimal

fun isNumber(edit: String): Boolean {
    try {
        edit.toDouble()
        return true
    } catch (e: NumberFormatException) {
        e.printStackTrace()
    }
    return false
}

/**
 * Scales a decimal amount by 100 with BigDecimal, so "12.34" gives 1234; toInt drops any remaining
 * fraction, so "0.005" gives 0. Text that BigDecimal cannot parse throws NumberFormatException,
 * which is why callers check isNumber first.
 */
fun multiplyCod(codNum: String): Int {
    val num1 = BigDecimal(codNum)
    val num2 = BigDecimal("100")
    val res = num1.multiply(num2)
    return res.toInt()
}

/**
 * Scales by 1000 and truncates to Long, so "1.25" gives 1250; like multiplyCod, it throws on text
 * it cannot parse.
 */
fun multiplyWeight(weight: String): Long {
    val num1 = BigDecimal(weight)
    val num2 = BigDecimal("1000")
    val res = num1.multiply(num2)
    return res.toLong()
}

//拼接运单信息
fun cOrderBody(
    deliverData: AddressData,
    parcelArrayList: MutableList<PlaceOrder>
): CSubmitBody {
    // Sender fields come from deliverData, while each parcel carries its own receiver fields, so
    // one body can hold parcels for several receivers.
    return CSubmitBody(
        deliverData.name,
        deliverData.phone,
        deliverData.country_code,
        deliverData.province_code,
        deliverData.city_code,
        deliverData.district_code,
        deliverData.postal_code,
        deliverData.detail_address,
        parcelArrayList(parcelArrayList)
    )
}

//拼接运单信息
fun bOrderBody(
    warehouse_id: String,
    deliverData: AddressData,
    parcelArrayList: MutableList<PlaceOrder>
): BSubmitBody {
    // Builds the same body as cOrderBody, with warehouse_id passed ahead of the sender fields.
    return BSubmitBody(
        warehouse_id,
        deliverData.name,
        deliverData.phone,
        deliverData.country_code,
        deliverData.province_code,
        deliverData.city_code,
        deliverData.district_code,
        deliverData.postal_code,
        deliverData.detail_address,
        parcelArrayList(parcelArrayList)
    )
}


/**
 * Maps parcels in list order. Every parcel must have mTypeData, mReceiverAddressTableItem and
 * detail_address set, or !! throws NullPointerException and no body is built. Weight is multiplied
 * by 1000 here, as in the rate bodies, and a null upcountry is sent as false.
 */
fun parcelArrayList(parcelArrayList: MutableList<PlaceOrder>): List<OrderParcelItem> {
    return parcelArrayList.map {
        OrderParcelItem(
            article_category = it.mTypeData!!.id,
            article_category_text = it.mTypeData!!.text,
            length = it.mLength,
            width = it.mWidth,
            height = it.mHeight,
            weight = 1000 * it.mWeightValue,
            cod_amount = it.cod_amount,
            insure_declare_value = it.insure_declare_value,
            insured = it.insured,
            cod_enabled = it.cod_enabled,
            freight_insure_enabled = it.freight_insure_enabled,
            opd_insure_enabled = it.opd_insure_enabled,
            upcountry = it.upcountry ?: false,
            up_country_note = it.up_country_note,

            dst_name = it.name,
            dst_phone = it.phone,
            dst_home_phone = it.phone2,
            express_category = it.express_category,
            dst_country_code = it.mReceiverAddressTableItem!!.country_code,
            dst_province_code = it.mReceiverAddressTableItem!!.province_code,
            dst_province_name = it.mReceiverAddressTableItem!!.province_name,
            dst_city_code = it.mReceiverAddressTableItem!!.city_code,
            dst_city_name = it.mReceiverAddressTableItem!!.city_name,
            dst_district_code = it.mReceiverAddressTableItem!!.district_code,
            dst_district_name = it.mReceiverAddressTableItem!!.district_name,
            dst_postal_code = it.mReceiverAddressTableItem!!.postal_code,
            dst_detail_address = it.detail_address!!,

            order_amounts = it.order_amounts,
            delivery_method_category = it.delivery_method_category,
            delivery_method_category_text = it.delivery_method_category_text,
            cod_error_msg = it.cod_error_msg,
            other_article_desc = it.otherArticleDesc,
            cogs_amount = it.cogs_amount,
            air_transport = it.airTransport,
            settlement_type = it.settlement_type,
            settlement_type_text = it.settlement_type_text,
            promo_amount = it.promo_amount,
            promo_code = it.promo_code,
            save_enabled = it.save_enabled

        )
    }
}

/**
 * Rebuilds an editable PlaceOrder from a stored order's detail, the reverse of parcelArrayList.
 * Fields the detail does not carry get fixed values: empty strings for the sender's third
 * AddressData argument and the receiver's country name, false for the two trailing AddressData
 * flags and for airTransport, and an empty district code when the detail's district code is null.
 */
fun getPlaceOrder(item: OrderDetailData): PlaceOrder {
    val orderData = PlaceOrder()
    orderData.bulkyEnterEnabled = item.bulky_enter_enabled //是否是大件快递
    orderData.mDeliverAddressData = AddressData(
        item.src_name,
        item.src_phone,
        "",
        item.src_country_code,
        item.src_province_code,
        item.src_city_code,
        item.src_district_code,
        item.src_province_name,
        item.src_city_name,
        item.src_district_name,
        item.src_detail_address,
        item.src_postal_code,
        false,
        false
    )
    orderData.mReceiverAddressTableItem = AddressTableItem(
        country_name = "",
        country_code = item.dst_country_code,
        province_name = item.dst_province_name,
        province_code = item.dst_province_code,
        city_name = item.dst_city_name,
        city_code = item.dst_city_code,
        district_name = item.dst_district_name,
        district_code = item.dst_district_code ?: "",
        postal_code = item.dst_postal_code
    )
    orderData.airTransport = false //是否航空运输

    orderData.mTypeData =
        ConfigItem(id = item.article_category.toLong(), text = item.article_category_text) //物品类型
    orderData.mWeightValue = getWeightTextLong(item.weight.toLong()).toDouble() //重量
    orderData.mLength = item.length
    orderData.mWidth = item.width
    orderData.mHeight = item.height
    orderData.otherArticleDesc = item.other_article_desc //其他物品描述


    orderData.name = item.dst_name //名字
    orderData.phone2 = item.dst_home_phone //备用联系方式
    orderData.phone = item.dst_phone
    orderData.detail_address = item.dst_detail_address //详细地址
    orderData.cod_amount = item.cod_amount //代收货款
    orderData.cod_enabled = item.cod_enabled
    orderData.express_category = item.express_category //快递类型 1-标准快递 2-快速快递 4-大件快递 5-生鲜快递
    orderData.express_category_text = item.express_category_text
    orderData.insure_declare_value = item.insure_declare_value.toLong() //保价金额
    orderData.insured = item.insured //是否保价
    orderData.up_country_note = item.up_country_note
    orderData.freight_insure_enabled = item.freight_insure_enabled ?: false //运费保险
    orderData.delivery_method_category = item.delivery_method_category
    orderData.delivery_method_category_text = item.delivery_method_category_text
    orderData.opd_insure_enabled = item.opd_insure_enabled //OPD保险
    orderData.cogs_amount = item.cogs_amount
    orderData.settlement_type = item.settlement_type //结算类型
    orderData.settlement_type_text = item.settlement_type_text
    orderData.promo_amount = item.promo_amount
    orderData.promo_code = item.promo_code

    // A null order_amounts stays null; otherwise each entry is copied into a new mutable list of
    // OrderAmount.
    orderData.order_amounts = item.order_amounts?.map {
        OrderAmount(
            amount = it.amount,
            amount_text = it.amount_text,
            hidden = it.hidden,
            item = it.item,
            item_text = it.item_text
        )
    }?.toMutableList()

    return orderData
}


//数据转化为费率初次计算数据
fun getRateBatchBody(order: PlaceOrder, codNum: String): RateBatchBody {
    // Branch order matters here: the empty check and isNumber run before multiplyCod, which would
    // throw on non-numeric text. An amount that scales to zero, such as "0" or "0.001", also
    // disables COD.
    val enable = when {
        TextUtils.isEmpty(codNum) -> {
            false
        }
        !isNumber(codNum) || multiplyCod(codNum) == 0 -> {
            false
        }
        else -> {
            true
        }
    }
    // Address and category fields are read with ?., so a missing address or type sends nulls
    // instead of throwing. For codNum "12.5" the body has cod_enabled 1 and cod_amount 1250; for
    // "" both are 0.
    return RateBatchBody(
        src_country_code = order.mDeliverAddressData?.country_code,
        src_province_code = order.mDeliverAddressData?.province_code,
        src_city_code = order.mDeliverAddressData?.city_code,
        src_district_code = order.mDeliverAddressData?.district_code,
        src_postal_code = order.mDeliverAddressData?.postal_code,
        dst_country_code = order.mReceiverAddressTableItem?.country_code,
        dst_province_code = order.mReceiverAddressTableItem?.province_code,
        dst_city_code = order.mReceiverAddressTableItem?.city_code,
        dst_district_code = order.mReceiverAddressTableItem?.district_code,
        dst_postal_code = order.mReceiverAddressTableItem?.postal_code,
        article_category = order.mTypeData?.id,
        length = order.mLength,
        width = order.mWidth,
        height = order.mHeight,
        weight = order.mWeightValue * 1000,
        cod_enabled = if (enable) 1 else 0,
        cod_amount = if (enable) multiplyCod(codNum).toLong() else 0
    )
}

//数据转化为费率计算数据
fun updateRateBatchBody(order: PlaceOrder, codNum: String): RateBatchBody {
    // Uses the same COD decision as getRateBatchBody, so a given codNum yields the same
    // cod_enabled and cod_amount in both bodies.
    val enable = when {
        TextUtils.isEmpty(codNum) -> {
            false
        }
        !isNumber(codNum) || multiplyCod(codNum) == 0 -> {
            false
        }
        else -> {
            true
        }
    }

    // Adds the service options to the getRateBatchBody fields: booleans go out as 1 or 0, and a
    // null insure_declare_value is sent as 0.
    return RateBatchBody(
        src_country_code = order.mDeliverAddressData?.country_code,
        src_province_code = order.mDeliverAddressData?.province_code,
        src_city_code = order.mDeliverAddressData?.city_code,
        src_district_code = order.mDeliverAddressData?.district_code,
        src_postal_code = order.mDeliverAddressData?.postal_code,
        dst_country_code = order.mReceiverAddressTableItem?.country_code,
        dst_province_code = order.mReceiverAddressTableItem?.province_code,
        dst_city_code = order.mReceiverAddressTableItem?.city_code,
        dst_district_code = order.mReceiverAddressTableItem?.district_code,
        dst_postal_code = order.mReceiverAddressTableItem?.postal_code,
        article_category = order.mTypeData?.id,
        length = order.mLength,
        width = order.mWidth,
        height = order.mHeight,
        weight = order.mWeightValue * 1000,
        cod_enabled = if (enable) 1 else 0,
        cod_amount = if (enable) multiplyCod(codNum).toLong() else 0,
        freight_insure_enabled = if (order.freight_insure_enabled) 1 else 0,
        insured = if (order.insured) 1 else 0,
        insure_declare_value = (order.insure_declare_value ?: 0),
        opd_insure_enabled = if (order.opd_insure_enabled) 1 else 0,
        settlement_type = order.settlement_type,
        delivery_method_category = order.delivery_method_category,
        promo_code = order.promo_code
    )
}

//清理一些数据order
fun removeOrder(order: PlaceOrder): PlaceOrder {
    // Mutates and returns the same instance, so any caller holding order sees the reset.
    // Addresses, parcel size, weight, article type and the COD fields are left unchanged, while
    // express_category returns to 1, the value of ExpressCategory_COMMON.
    with(order) {
        express_category = 1
        express_category_text = ""
        insure_declare_value = 0
        insured = false
        freight_insure_enabled = false
        delivery_method_category = null
        delivery_method_category_text = ""
        opd_insure_enabled = false
        settlement_type = null
        settlement_type_text = null
        promo_amount = 0
        promo_code = null
        tips = null
        order_amounts = null
        rateBatch = null
    }
    return order
}


//cogs为空、不是数字或小于1时返回true
fun cogsValue(cogs: String): Boolean {
    if (TextUtils.isEmpty(cogs) || !isNumber(cogs) || cogs.toDouble() < 1) {
        return true
    }
    return false
}

/**
 * The COD rules under the names their callers use; divideCod is parseCodAmount (cents text to whole baht).
 */
object CodAmountUtils {
    fun divideCod(codNum: String) = parseCodAmount(codNum)
    /**
     * Qualified names are needed here, because an unqualified multiplyCod or cogsValue inside this
     * object would resolve to the member itself and recurse.
     */
    fun multiplyCod(codNum: String) = com.velmebex.express.placeorder.multiplyCod(codNum)
    fun cogsValue(cogs: String) = com.velmebex.express.placeorder.cogsValue(cogs)
}
