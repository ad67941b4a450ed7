/*
 * Holds one bill's full state as an immutable serializable value: its cycle dates, statuses,
 * totals, grouped consumption details and instalments.
 */
package com.velmebex.creditpay.bill.bill.data

import java.io.Serializable

/**
 * Java serialization of this value fails unless the ConsumeDetailGroup, Instalment and list
 * objects passed in are serializable too.
 */
data class BillData(
    val billCount: Int,
    val billId: String,
    val billMonth: String,
    val billStatus: BillStatus,
    val billViewStatus: BillStatus,
    val billingCycleDayEnd: String,
    val billingCycleDayStart: String,
    val consumeDetailGroups: List<ConsumeDetailGroup>,
    val instalmentAmount: Long,
    val instalmentList: List<Instalment>,
    val lastRepaymentDay: String,
    val monthInstalmentStatus: Int,
    val paidTotal: Long,
    val payableSurplusTotal: Long,
    val payableTotal: Long,
    val repaymentFlag: Int,
    val showInstalmentButton: Int
) : Serializable
