/*
 * Wraps a mutable ArrayList of RateBatch values in one data class.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep

@Keep
data class RatesItem(
    val rates: ArrayList<RateBatch>,
)
