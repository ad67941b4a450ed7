package com.velmebex.creditpay.repayment.instalment.instalment.data

/**
 *
 *分期还款/全额还款确认的请求body
 */

data class PayConfirmBody(
    val instalmentAmount: Int, //还款金额
    val periods:Int,
    val tradeNo:String   //订单号
)
