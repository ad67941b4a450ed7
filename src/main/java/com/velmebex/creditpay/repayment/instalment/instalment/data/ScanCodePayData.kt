/*
 * Holds one scan-code payment instalment quote: currency, first repay date, amount, rate,
 * repayment plans and trade number.
 */
package com.velmebex.creditpay.repayment.instalment.instalment.data

data class ScanCodePayData(
    val currency: Currency,
    val firstRepayDate: String,
    val instalmentAmount: Int,
    val rate: String,
    val repayPlans: List<RepayPlan>,
    val tradeNo: String
)
