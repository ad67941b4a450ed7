/*
 * Holds one repayment record's detail fields.
 */
package com.velmebex.creditpay.repayment.record.record.data

import java.io.Serializable

/**
 * Serializable only succeeds if RepaymentRecordItem is also serializable.
 */
data class RecordDetail(
    val billId: String?,
    val billNo: String?,
    val billMonth: String,
    val repaymentAmount: Long,
    val repaymentTime: String,
    val billViewStatus: RepaymentRecordItem?,
    val repaymentMethod: RepaymentRecordItem?,
    val repaymentType: RepaymentRecordItem?,
    val repaymentSource: RepaymentRecordItem,
) : Serializable
