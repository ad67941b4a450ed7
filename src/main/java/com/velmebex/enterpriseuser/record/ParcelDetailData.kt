/*
 * Holds the full detail of one parcel in a single immutable record: sender and recipient contact
 * and address fields, state and article category codes paired with their display text, weight and
 * monetary amounts, the creation time, optional sign info and the list of route entries.
 */
package com.velmebex.enterpriseuser.record

import com.velmebex.express.parcel.query.api.SignInfo
import java.util.ArrayList

/**
 * Only dst_home_phone and signed_info may be null; every other value must be supplied. The
 * generated equals compares parcel_routes element by element. That list is a mutable ArrayList, so
 * its contents can still change after the record is built.
 */
data class ParcelDetailData(
        val src_name: String,
        val src_phone: String,
        val pno_display: String,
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
        val insure_declare_value: Int,
        val insured: Boolean,
        val insure_amount: Int,
        val cod_enabled: Boolean,
        val cod_amount: Int,
        val material_amount: Int,
        val cod_poundage_amount: Int,
        val created_at: Long,
        val parcel_amount: Int,
        val total_amount: Int,
        val signed_info: SignInfo?,
        val parcel_routes: ArrayList<RouteData>
)
