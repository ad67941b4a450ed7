/*
 * Request for validateArticleSpec: category id, three whole-number dimensions and a decimal
 * weight.
 */
package com.velmebex.common.category

import androidx.annotation.Keep

@Keep
data class CategoryLimitBody(
    val article_category: Long,
    val length: Int,
    val width: Int,
    val height: Int,
    val weight: Double
)
