package com.velmebex.creditpay.repayment.record.record.data

/**
 * Equality and hashing compare all three fields, description included.
 */
data class RepaymentRecordItem(
    val code: Int,
    val codeString :String,
    val description : String,
)
