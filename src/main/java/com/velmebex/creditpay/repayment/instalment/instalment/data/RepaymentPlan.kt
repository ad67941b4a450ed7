package com.velmebex.creditpay.repayment.instalment.instalment.data

/**
 * 查询分期还款计划 返回对象
 */
data class RepaymentPlan(
    val amount: Long,  //可分期金额
    val instalmentAmount: Long,  //此期分期金额
    val instalmentCount: Int,  //分期期数
    val surplusAmount: Long,  //每期服务费
    val totalRate: String,  //总费率
    val itemList: List<Item>  //分期列表
)
