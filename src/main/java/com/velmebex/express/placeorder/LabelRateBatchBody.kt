package com.velmebex.express.placeorder

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 多標籤運費傳送body格式
 */
@Keep
data class LabelRateBatchBody(
    val src_country_code: String?,
    val src_province_code: String?,
    val src_city_code: String?,
    val src_district_code: String?,
    val src_postal_code: String?,
    val dst_country_code: String?,
    val dst_province_code: String?,
    val dst_city_code: String?,
    val dst_district_code: String?,
    val dst_postal_code: String?,
    var settlement_type: Int? = 1
): Serializable
