package com.velmebex.creditpay.repayment.repayment.data

/**
 * The overdue amount the code is asked for: the user's part of the total shown, which the server refuses when above what is owed now.
 */
data class RepaymentCodeOverdueBody(
    val payableSurplusTotal: Long
)
