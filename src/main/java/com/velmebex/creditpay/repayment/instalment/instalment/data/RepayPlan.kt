package com.velmebex.creditpay.repayment.instalment.instalment.data

/**
 *
 *查询还款计划的返回数据
 */

data class RepayPlan(

 //每期还款金额
    val periodRepayAmount:Int,
    val periods: InstalmentStatus,//还款期数
    val recommend: Int,//建议还款额
    val repayDateType: InstalmentStatus, //账单日
    val charge: Int//充值推荐金额


)
