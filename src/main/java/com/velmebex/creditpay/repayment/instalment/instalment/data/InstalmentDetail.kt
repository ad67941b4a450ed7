/*
 * Holds one instalment's amounts, identifiers, dates and statuses as an immutable value. The
 * per-entry breakdown is nested in itemList as InstalmentDetailItem records.
 */
package com.velmebex.creditpay.repayment.instalment.instalment.data

/**
 * Source, bill type and status all share the InstalmentStatus shape, so each carries a code, a
 * code string and a description. The fields hasOverdueBill and showRepaymentButton are Int values,
 * not Boolean.
 */
data class InstalmentDetail(
    val hasOverdueBill: Int,
    val instalmentCount: Int,
    val instalmentDay: String,
    val instalmentId: String,
    val instalmentMonth: String,
    val payableFee: Long,
    val payableSurplusTotal: Long,
    val payableTotal: Long,
    val penaltyAmount: Long,
    val showRepaymentButton: Int,
    val itemList: List<InstalmentDetailItem>,
    val billId: String,
    val subject: String,
    val detailId: String,
    val tradeNo: String,
    val instalmentSource: InstalmentStatus,
    val billType: InstalmentStatus,
    val status: InstalmentStatus,
    val instalmentTime: String,
)
