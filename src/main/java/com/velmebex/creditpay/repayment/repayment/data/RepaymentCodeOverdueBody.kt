package com.velmebex.creditpay.repayment.repayment.data

/**
 * The overdue amount the code is asked for, as shown to the user; the server refuses a code when it no longer matches.
 */
data class RepaymentCodeOverdueBody(
    val payableSurplusTotal: Long
)
