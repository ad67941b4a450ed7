/*
 * Plain data holder for an integer id and a type_info string.
 */
package com.velmebex.express.suggestion

data class Sub(
    val id: Int,
    val type_info: String,
)
