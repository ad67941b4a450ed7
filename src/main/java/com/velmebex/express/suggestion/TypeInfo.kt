package com.velmebex.express.suggestion

/**
 * 问题类型信息
 */
data class TypeInfo(
    val id: Int,
    val type_info: String,
    val sub_list: List<Sub>
)
