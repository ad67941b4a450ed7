package com.velmebex.creditpay.repayment.repayment.data

/**
 * 提前还款
 * */
data class EarlyRepayment(
    val billId: String,
    // 提前结清手续费
    val earlyRepaymentFee: Long,
    // 分期手续费
    val instalmentFee: Long,
    // 应还总金额
    val payableTotal: Long,
    // 剩余本金
    val surplusPrincipalAmount: Long
)
