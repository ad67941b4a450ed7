package com.velmebex.creditpay.result.payment.data

import androidx.annotation.Keep

/**
 * Pairs a payment type with its description; unlike the payment records it is not Serializable.
 */
@Keep
data class PaySource(
    val payType: String,
    val payDesc: String,
)
