/*
 * Pairs an insurance amount with a total amount, both as Double.
 */
package com.velmebex.express.rate.data

data class RateData(
    val insure_amount: Double,
    val total_amount: Double
)
