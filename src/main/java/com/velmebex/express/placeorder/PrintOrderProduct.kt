/*
 * Immutable product option pairing an express category code with its display text and tips.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep

@Keep
data class PrintOrderProduct(
    val express_category: Int, val express_category_txt: String,
    val productTips: String
)
