/*
 * Pairs a numeric category with its text, a cdcEnable flag and settlement types.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep

@Keep
data class Relation(
    val cdcEnable: Boolean,
    val expressCategory: Int,
    val expressCategoryText: String,
    val settlementType: List<SettlementType>
)
