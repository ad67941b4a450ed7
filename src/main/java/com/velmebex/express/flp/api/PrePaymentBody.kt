/*
 * Pre-payment request; unlike the other bodies here, amount and aaguid are non-null.
 */
package com.velmebex.express.flp.api

data class PrePaymentBody(
    val amount: Long,
    val aaguid: String,
)
