/*
 * Payload of an unpaid payment, holding the URL for viewing it.
 */
package com.velmebex.express.main.data

data class UnpaidData(
    val payment_view_url: String,
)
