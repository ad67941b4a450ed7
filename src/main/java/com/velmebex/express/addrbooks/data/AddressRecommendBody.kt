package com.velmebex.express.addrbooks.data

/**
 * 地址建议请求体
 */
data class AddressRecommendBody(
    val province_code: String?,
    val city_code: String?,
    val district_code: String?,
    val postal_code: String?,
    val detail_address: String?,
    val input_unique: String? ="",
    val from_channel:String="3" // 3
)
