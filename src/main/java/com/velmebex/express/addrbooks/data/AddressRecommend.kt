package com.velmebex.express.addrbooks.data

/**
 * 前端地址建议返回
 */
data class AddressRecommend(
    val address_simple_info_list: List<AddressSimpleInfoList>,
    val input_unique: String,
    val request_id: String,
    val use_tag: Boolean
)
