/*
 * Holds one list row as bound by RecordAdapter.
 */
package com.velmebex.creditpay.repayment.record.record.data

data class RepaymentRecord(
    val repaymentAmount: Long,
    val repaymentBillId: String,
    val repaymentTime: String,
    val repaymentMethod: RepaymentRecordItem,
)
