/*
 * Holds one material record: item name, specification, image URL list and count, a recipient name,
 * phone and address split into province, city and district code-name pairs, timestamps and a state
 * with its text.
 */
package com.velmebex.express.service

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MewMaterialItem(
    val barcode: String?,
    val cod_amount: Long?,
    val created_at: Long?,
    val dst_city_code: String?,
    val dst_city_name: String?,
    val dst_detail_address: String?,
    val dst_district_code: String?,
    val dst_district_name: String?,
    val dst_name: String?,
    val dst_phone: String?,
    val dst_postal_code: String?,
    val dst_province_code: String?,
    val dst_province_name: String?,
    val id: String?,
    val material_name: String?,
    val material_specification: String?,
    val material_urls: List<String?>?,
    val num: Int?,
    val pno: String?,
    val processing: Int?,
    val sign_at: Long?,
    val state: Int,
    val state_text: String?,
    val channel: Int?
):Serializable
