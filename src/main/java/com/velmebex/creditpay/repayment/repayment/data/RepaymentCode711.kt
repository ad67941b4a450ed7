/*
 * Repayment QR code variant with two ref fields; unlike RepaymentCode, amount is Int and it is not
 * Serializable.
 */
package com.velmebex.creditpay.repayment.repayment.data

data class RepaymentCode711(
    val expireTime: String,
    val name: String,
    val qrCode: String,
    val qrImage: String,
    val ref1: String,
    val ref2: String,
    val repaymentAmount: Int
)
