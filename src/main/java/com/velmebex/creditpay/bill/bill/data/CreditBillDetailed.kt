/*
 * Carries one payment record's amount, time, source, subject, trade numbers, pay way and status;
 * Java serialization needs nested types Serializable too.
 */
package com.velmebex.creditpay.bill.bill.data

import java.io.Serializable

data class CreditBillDetailed(
    val goodsCategory: FcpStatus,
    val payWayType: PayWayType,
    val paymentAmount: Long,
    val paymentTime: String,
    val source: String,
    val subject: String,
    val tradeNo: String,
    val outTradeNo: String
):Serializable
