/*
 * Pairs an integer settlement type with its text; @Keep shields it from code shrinking.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep

@Keep
data class SettlementType(
    val settlementType: Int,
    val settlementTypeText: String
)
