/*
 * Status value used by both instalment records and their items.
 */
package com.velmebex.creditpay.repayment.instalment.instalment.data

/**
 * As a data class, equality compares code, codeString and description together.
 */
data class InstalmentStatus(
    val code: Int,
    val codeString: String,
    val description: String
)
