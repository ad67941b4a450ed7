package com.velmebex.creditpay.repayment.instalment.instalment.data

/**
 * 分期还款计划的参数body
 */

data class RepaymentPlanBody(
    val billId: String,    //账单ID
    val instalmentCount: Int,  //总分期期数
    val repaymentAmount: Long  //还款金额

)
