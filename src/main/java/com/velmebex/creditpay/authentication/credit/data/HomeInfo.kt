/*
 * Serializable snapshot of the credit home state: available, total and maximum limits, unpaid and
 * penalty amounts as Long, status, repayment day, verification step, overdue details and banners.
 */
package com.velmebex.creditpay.authentication.credit.data

import com.velmebex.creditpay.bill.bill.data.FcpStatus
import java.io.Serializable

data class HomeInfo(
    val balance: Long,//可用额度
    val creditStatus: FcpStatus,//  状态
    val repaymentDay: String,//还款日期
    val step: Int,//认证步骤
    val totalBalance: Long, //额度总额
    val penaltySurplusTotal: Long,//滞纳金总金额
    val payableSurplusTotal: Long,//待还金额
    val maxBalance: Long, //最大金额
    val overdueDays: Int, // 逾期天数
    val overdueStatus: Int, // 逾期状态
    val banner: List<BannerData>
) : Serializable
