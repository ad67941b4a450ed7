/*
 * Reply of the article-spec validation: a result flag plus a message.
 */
package com.velmebex.common.category

import androidx.annotation.Keep

@Keep
data class CategoryLimit(
    val result: Boolean,
    val msg: String
)
