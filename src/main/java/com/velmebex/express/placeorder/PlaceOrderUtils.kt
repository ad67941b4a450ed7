/*
 * Checks money strings typed for an order, converts them between text and cents, turns PlaceOrder
 * entries into OrderParcelItem rows, and clears express settings on a PlaceOrder. The amount
 * checks reject blank, unparsable or sub-1 values. The converters move the decimal point two
 * places and truncate toward zero. The range check and the clamping parser compare the scaled
 * BigDecimal against the shared Long bounds before converting it.
 */
package com.velmebex.express.placeorder

import android.text.TextUtils
import java.math.BigDecimal
import java.math.RoundingMode

@JvmField
val maxLong: BigDecimal = BigDecimal.valueOf(Long.MAX_VALUE)

@JvmField
val minLong: BigDecimal = BigDecimal.valueOf(Long.MIN_VALUE)

fun String?.isInvalidAmount(): Boolean {
    return TextUtils.isEmpty(this) || !isParsableDouble(this!!) || this!!.toDouble() < 1
}

fun parseCodAmount(codNum: String): Long {
    // "12399" becomes 123.99 and then truncates to 123; dividing by 100 always terminates, so
    // divide does not throw, but unparsable text throws NumberFormatException.
    return BigDecimal(codNum)
        .divide(BigDecimal("100"))
        .toLong()
}

fun String?.isPlainNumber(): Boolean {
    // True only for non-blank text that fails isWithinLongRange, such as "abc", "1e3" or an amount
    // whose cents overflow a Long.
    return this?.isNotBlank() == true && !isWithinLongRange()
}

fun isParsableDouble(edit: String): Boolean {
    return try {
        java.lang.Double.parseDouble(edit)
        true
    } catch (ex: NumberFormatException) {
        ex.printStackTrace()
        false
    }
}

// True when the value parses as a plain decimal (no exponent) whose cents fit in a Long
fun String?.isWithinLongRange(): Boolean {
    val value = this ?: return false
    // Exponent notation is rejected here because toBigDecimalOrNull would otherwise accept "1E5".
    if (value.any { it == 'e' || it == 'E' }) return false

    return value.toBigDecimalOrNull()?.let { bigDecimal ->
        val scaled = bigDecimal.movePointRight(2)
        // The bounds are tested before truncation, and truncating toward zero cannot leave them,
        // so longValueExact does not throw here.
        if (scaled.compareTo(maxLong) > 0 || scaled.compareTo(minLong) < 0) {
            null
        } else {
            scaled.setScale(0, RoundingMode.DOWN).longValueExact()
        }
    } != null
}

fun parseCentsClamped(codNum: String): Long {
    val scaled = BigDecimal(codNum).movePointRight(2)
    return when {
        // Out-of-range amounts saturate, so "1e30" gives Long.MAX_VALUE; in range, "-1.239" gives
        // -123, and non-numeric text throws NumberFormatException.
        scaled > maxLong -> Long.MAX_VALUE
        scaled < minLong -> Long.MIN_VALUE
        else -> scaled.setScale(0, RoundingMode.DOWN).longValueExact()
    }
}


fun convertToOrderParcelItems(parcelArrayList: List<PlaceOrder>): ArrayList<OrderParcelItem> {
    // Each parcel needs mTypeData, mReceiverAddressTableItem and detail_address, or the !! casts
    // throw; weight is mWeightValue times 1000, and a null upcountry becomes false.
    return parcelArrayList.map { parcel ->
        OrderParcelItem(
            article_category = parcel.mTypeData!!.id,
            article_category_text = parcel.mTypeData!!.text,
            length = parcel.mLength,
            width = parcel.mWidth,
            height = parcel.mHeight,
            weight = (parcel.mWeightValue * 1000),
            cod_amount = parcel.cod_amount,
            insure_declare_value = parcel.insure_declare_value,
            insured = parcel.insured,
            cod_enabled = parcel.cod_enabled,
            freight_insure_enabled = parcel.freight_insure_enabled,
            opd_insure_enabled = parcel.opd_insure_enabled,
            upcountry = parcel.upcountry ?: false,
            up_country_note = parcel.up_country_note,

            dst_name = parcel.name,
            dst_phone = parcel.phone,
            dst_home_phone = parcel.phone2,
            express_category = parcel.express_category,
            dst_country_code = parcel.mReceiverAddressTableItem!!.country_code,
            dst_province_code = parcel.mReceiverAddressTableItem!!.province_code,
            dst_province_name = parcel.mReceiverAddressTableItem!!.province_name,
            dst_city_code = parcel.mReceiverAddressTableItem!!.city_code,
            dst_city_name = parcel.mReceiverAddressTableItem!!.city_name,
            dst_district_code = parcel.mReceiverAddressTableItem!!.district_code,
            dst_district_name = parcel.mReceiverAddressTableItem!!.district_name,
            dst_postal_code = parcel.mReceiverAddressTableItem!!.postal_code,
            dst_detail_address = parcel.detail_address!!,
            order_amounts = parcel.order_amounts,
            request_id = parcel.request_id,
            addr_core_id = parcel.addr_core_id,

            delivery_method_category = parcel.delivery_method_category,
            delivery_method_category_text = parcel.delivery_method_category_text,
            cod_error_msg = parcel.cod_error_msg,
            other_article_desc = parcel.otherArticleDesc,
            cogs_amount = parcel.cogs_amount,
            air_transport = parcel.airTransport,
            settlement_type = parcel.settlement_type,
            settlement_type_text = parcel.settlement_type_text,
            promo_amount = parcel.promo_amount,
            promo_code = parcel.promo_code,
            save_enabled = parcel.save_enabled,
            region_surcharge_category = parcel.region_surcharge_category,
            order_item_info_list = parcel.order_item_info_list,
            insure_express_category = parcel.insureExpressCategory
        )
    } as ArrayList<OrderParcelItem>
}


/**
 * 重置快递相关字段的辅助函数
 */
fun resetExpressFields(order: PlaceOrder) {
    // The category falls back to 1 while the settings tied to it are cleared; text fields end as
    // either empty text or null.
    order.express_category = 1
    order.express_category_text = ""
    order.insure_declare_value = 0L
    order.insured = false
    order.freight_insure_enabled = false
    order.delivery_method_category = null
    order.delivery_method_category_text = ""
    order.opd_insure_enabled = false
    order.settlement_type = null
    order.settlement_type_text = null
    order.promo_amount = 0L
    order.promo_code = null
    order.tips = null
    order.order_amounts = null
    order.rateBatch = null
}

/**
 * The amount rules above under the names their callers use: PlaceOrderUtils.x and AmountUtils.x.
 */
object PlaceOrderUtils {
    fun isInvalidAmount(text: String?) = text.isInvalidAmount()
    fun isPlainNumber(text: String?) = text.isPlainNumber()
    fun isWithinLongRange(text: String?) = text.isWithinLongRange()
    /**
     * These calls are fully qualified so they reach the top-level functions; left unqualified,
     * each would resolve to its own member and recurse without end.
     */
    fun parseCentsClamped(codNum: String) = com.velmebex.express.placeorder.parseCentsClamped(codNum)
    fun parseCodAmount(codNum: String) = com.velmebex.express.placeorder.parseCodAmount(codNum)
    fun isParsableDouble(edit: String) = com.velmebex.express.placeorder.isParsableDouble(edit)
    // A COD is optional: blank passes, and a typed amount that is not a number or is below 1 fails
    fun isCodLessThanOne(cod: String?) = !cod.isNullOrEmpty() && cod.isInvalidAmount()
}

typealias AmountUtils = PlaceOrderUtils
