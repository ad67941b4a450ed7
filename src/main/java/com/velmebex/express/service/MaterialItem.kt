/*
 * Serializable data record whose fourteen properties are all nullable, so any of them may be null.
 */
package com.velmebex.express.service

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MaterialItem(
    val cod_amount: Long?,
    val created_at: Double?,  // 下单时间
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
    val main_order_id: String?,
    val src_phone: String?
) : Serializable
