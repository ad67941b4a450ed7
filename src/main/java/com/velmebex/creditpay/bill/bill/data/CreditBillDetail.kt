/*
 * Holds one credit bill as an immutable serializable value: its amount totals, cycle and repayment
 * dates, overdue figures and status. It also nests the bill's instalments and its consumption
 * details, which are grouped by order day.
 */
package com.velmebex.creditpay.bill.bill.data

import java.io.Serializable

/**
 * penaltyRate is the only nullable property and the only one with a default: it is empty when
 * omitted and null only when null is passed. billStatus and billViewStatus share the BillStatus
 * type but are set separately. Each ConsumeDetailGroup pairs one orderDay string with its
 * BillDetail list.
 */
data class CreditBillDetail(val billCount: Long,
                            val billId: String,
                            /*账单月份*/
                            val billMonth: String,
                            val billingCycleDayEnd: String,
                            /*账单日期*/
                            val billingCycleDayStart: String,
                            /*分期还款总本金*/
                            val instalmentAmount: Long,
                            /*最后还款日*/
                            val lastRepaymentDay: String,
                            /*逾期天数*/
                            val overdueDays: Int,
                            val overduePenaltyTotal: Long,
                            /*逾期本金*/
                            val overdueTotal: Long,
                            /*还款总金额*/
                            val paidTotal: Long,
                            /*剩余应还总金额*/
                            val payableSurplusTotal: Long,
                            /*账单总金额*/
                            val payableTotal: Long,
                            /*剩余罚息*/
                            val penaltySurplusTotal: Long,
                            /*账单状态*/
                            val billStatus: BillStatus, val billViewStatus: BillStatus,
                            val instalmentList: List<Instalment>,
                            val penaltyRate: String? = "",//罚息率
                            val instalmentBillId: String,
                            val consumeDetailGroups: List<ConsumeDetailGroup>) : Serializable
