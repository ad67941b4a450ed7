package com.velmebex.creditpay.result.payment.data

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Holds one payment record with snake_case names; Serializable so RepaymentSuccessFragment can
 * read it from fragment arguments, passing payment_amount to toYuanString.
 */
@Keep
data class LatestPayData(
    val trade_no: String,
    val out_trade_no: String,
    val payment_amount: Long,
    val payment_time: String,
    val buyer_id: String,
    val trade_status: String,
    val merchant_name: String
): Serializable
