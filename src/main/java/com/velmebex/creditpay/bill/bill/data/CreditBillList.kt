/*
 * Groups a bill list with an Int overdue value and an overdue summary; alone among these classes,
 * it is not Serializable.
 */
package com.velmebex.creditpay.bill.bill.data

data class CreditBillList(
    val billList: List<BillData>,
    val hasOverdue: Int,
    val overdueBill: OverdueBill
)
