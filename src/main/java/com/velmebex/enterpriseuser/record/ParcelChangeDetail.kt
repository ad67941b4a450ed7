/*
 * Holds one parcel's change details: sender and receiver address fields, size and weight, category
 * codes with their display texts, cash-on-delivery, insurance and surcharge figures, and an
 * optional list of charges. As a data class it gets equality, hashing, copy and string output from
 * all the constructor properties, and through Java serialization it can be written only if each
 * ParcelInfoAmounts in amount_list is itself serializable.
 */
package com.velmebex.enterpriseuser.record

import com.velmebex.express.record.data.ParcelInfoAmounts
import java.io.Serializable

/**
 * Only settlement_type and settlement_type_text default to null and may be left out, while
 * amount_list, delivery_method_category and fuel_surcharge_amount are nullable but must be passed.
 * cod_amount and fuel_surcharge_amount are Long and the other amounts are Int.
 */
data class ParcelChangeDetail(
    val article_category: Int,
    val article_category_text: String,
    val cod_amount: Long,
    val cod_poundage_amount: Int,
    val cod_enabled: Boolean,

    val dst_city_code: String,
    val dst_city_name: String,
    val dst_country_code: String,
    val dst_country_name: String,
    val dst_detail_address: String,
    val dst_district_code: String,
    val dst_district_name: String,
    val dst_home_phone: String,
    val dst_name: String,
    val dst_phone: String,
    val dst_postal_code: String,
    val dst_province_code: String,
    val dst_province_name: String,

    val express_category: Int,
    val express_category_text: String,

    val freight_insure_amount: Int,
    val freight_insure_enabled: Boolean,

    val height: Int,

    val insure_amount: Int,
    val insure_declare_value: Int,
    val insured: Boolean,

    val length: Int,

    val parcel_amount: Int,
    val pno: String,

    val src_city_code: String,
    val src_city_name: String,
    val src_country_code: String,
    val src_country_name: String,
    val src_detail_address: String,
    val src_district_code: String,
    val src_district_name: String,
    val src_name: String,
    val src_phone: String,
    val src_postal_code: String,
    val src_province_code: String,
    val src_province_name: String,

    val speed_amount: Int,
    val total_amount: Int,
    val weight: Int,
    val width: Int,

    val delivery_method_category: Int?,
    val delivery_method_category_text: String,

    val opd_insure_enabled: Boolean,
    val opd_insure_amount: Int,

    //费用
    val amount_list: List<ParcelInfoAmounts>?,

    val settlement_type: Int? = null,
    val settlement_type_text: String? = null,

    val region_surcharge_category: Int,
    val fuel_surcharge_amount: Long?
) : Serializable
