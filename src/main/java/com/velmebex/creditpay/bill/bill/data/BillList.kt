/*
 * Summarizes one bill for a list: month, amount and displayed status.
 */
package com.velmebex.creditpay.bill.bill.data

import java.io.Serializable

data class BillList(
    val billAmount: Long,
    val billId: String,
    val billMonth: String,
    val billViewStatus: BillStatus
) : Serializable
