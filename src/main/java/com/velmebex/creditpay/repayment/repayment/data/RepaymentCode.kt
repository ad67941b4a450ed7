/*
 * Repayment QR code with amount, remaining time and expiry; Serializable, so instances can pass
 * through Java serialization.
 */
package com.velmebex.creditpay.repayment.repayment.data

import java.io.Serializable

data class RepaymentCode(
    val qrCode: String,
    val repaymentAmount: Long,
    val timeRemaining: Long,
    val expireTime: String,
    val qrImage: String
) : Serializable
