/*
 * Holds source and destination region codes, country to district; each defaults to null, so
 * callers set only the levels they know.
 */
package com.velmebex.express.deliver

import androidx.annotation.Keep

@Keep
data class DeliveryMethodBody(
    val dst_country_code: String?= null, //目的国家代码
    val dst_province_code: String? = null, // 目的区域三元组中的省份
    val dst_city_code: String? = null, // 目的区域领土中城市
    val dst_district_code: String? = null, // 目的区域领土中区
    val src_country_code: String? = null, // 源国家码
    val src_province_code: String? = null, // 来源区域三元组中的省份
    val src_city_code: String? = null, // 来源区域三元组中的城市
    val src_district_code: String? = null // 来源区域三元组中的区
)
