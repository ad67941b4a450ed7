/*
 * Pairs a bill id with an integer bill type.
 */
package com.velmebex.creditpay.repayment.repayment.data

data class RepaymentCodeBody(
    val billId: String,
    val billType: Int
)
