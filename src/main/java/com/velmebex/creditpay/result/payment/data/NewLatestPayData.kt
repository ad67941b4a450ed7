package com.velmebex.creditpay.result.payment.data

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Carries the same seven payment fields as LatestPayData under camelCase names; the two types are
 * distinct, so neither casts to the other.
 */
@Keep
data class NewLatestPayData(
    val tradeNo: String,
    val outTradeNo: String,
    val paymentAmount: Long,
    val paymentTime: String,
    val buyerId: String,
    val tradeStatus: String,
    val merchantName: String
): Serializable
