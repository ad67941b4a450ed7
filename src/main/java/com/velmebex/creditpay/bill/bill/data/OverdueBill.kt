/*
 * Serializable overdue summary with Long totals, a day count, a String penalty rate and an
 * OverdueBillGroups list, which must serialize too.
 */
package com.velmebex.creditpay.bill.bill.data

import java.io.Serializable

data class OverdueBill(
    val instalmentTotal: Long,
    val overdueDays: Int,
    val paidTotal: Long,
    val payableSurplusTotal: Long,
    val payableTotal: Long,
    val penaltyRate: String,
    val penaltySurplusTotal: Long,
    val overdueBillGroups: List<OverdueBillGroups>
):Serializable
