/*
 * Pairs a minWeight to maxWeight range with amount and coverageAmount, all nullable and defaulting
 * to null.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep

@Keep
data class OpdInsureData(
    val minWeight: Long? = null,
    val maxWeight: Long? = null,
    val amount: Long? = null,
    val coverageAmount: Long? = null
)
