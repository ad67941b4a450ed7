package com.velmebex.express.suggestion

/**
 * 问题类型
 */
data class TypeResponse(
    val type: ArrayList<TypeInfo>
)
