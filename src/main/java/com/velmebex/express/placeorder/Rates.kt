/*
 * Wraps the returned prices as a list of RatesItem entries.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep

@Keep
data class Rates(
    val price_result: List<RatesItem>,
)
