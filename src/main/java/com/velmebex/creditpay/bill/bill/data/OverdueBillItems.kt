/*
 * Describes one overdue bill: its month, days overdue and payable total.
 */
package com.velmebex.creditpay.bill.bill.data

import java.io.Serializable

data class OverdueBillItems(
    val billId: String,
    val billMonth: String,
    val overdueDays: Int,
    val payableTotal: Long,
) : Serializable
