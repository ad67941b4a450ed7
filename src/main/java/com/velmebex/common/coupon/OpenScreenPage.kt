/*
 * Immutable value pairing an integer grade category with three image URL strings.
 */
package com.velmebex.common.coupon

data class OpenScreenPage(
    val gradeCategory: Int,
    val minImageUrl: String,
    val middleImageUrl: String,
    val maxImageUrl: String,
)
