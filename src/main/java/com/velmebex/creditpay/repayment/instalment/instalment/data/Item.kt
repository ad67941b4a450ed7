package com.velmebex.creditpay.repayment.instalment.instalment.data

/**
 * 分期列表中的一期
 */
data class Item(
    val repaymentAmount: Long, // 本期还款
    val repaymentDay: String, // 本期还款日
    val repaymentFee: Long, // 本期服务费
    val currentPeriod: String // 第几期
)
