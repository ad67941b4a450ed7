/*
 * Holds one laserId string taken from the ID card back.
 */
package com.velmebex.creditpay.authentication.credit.data

data class IdCardBackOcr(
    val laserId: String
)
