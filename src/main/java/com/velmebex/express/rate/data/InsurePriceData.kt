/*
 * Holds the insured amount returned by the older insurance price call.
 */
package com.velmebex.express.rate.data

data class InsurePriceData(
        val insure_amount: Double
)
