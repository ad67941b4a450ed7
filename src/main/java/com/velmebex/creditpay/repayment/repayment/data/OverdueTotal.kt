/*
 * Overdue figures: days past due, with the remaining payable and penalty amounts as Long.
 */
package com.velmebex.creditpay.repayment.repayment.data

data class OverdueTotal(
    val overdueDays: Int,
    val payableSurplusTotal: Long,
    val penaltySurplusAmount: Long
)
