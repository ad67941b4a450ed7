/*
 * Immutable value pairing a currency string with its description and display symbol.
 */
package com.velmebex.creditpay.repayment.instalment.instalment.data

data class Currency(
    val currency: String,
    val description: String,
    val symbol: String
)
