/*
 * One entry of an InstalmentDetail's itemList, with its own amounts, repayment day and two
 * statuses.
 */
package com.velmebex.creditpay.repayment.instalment.instalment.data

/**
 * currentPeriod is the only nullable field, so callers must handle its absence.
 */
data class InstalmentDetailItem(
    val payableAmount: Long,
    val payableFee: Long,
    val payableId: String,
    val penaltyAmount: Long,
    val repaymentDay: String,
    val currentPeriod: String?,
    val instalmentStatus: InstalmentStatus,
    val instalmentDetailViewStatus: InstalmentStatus,
)
