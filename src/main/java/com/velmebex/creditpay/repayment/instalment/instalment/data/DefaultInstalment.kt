/*
 * Immutable value grouping a bill's Long amounts, instalment counts and bounds, rate strings and
 * items; nothing here checks or calculates them.
 */
package com.velmebex.creditpay.repayment.instalment.instalment.data

data class DefaultInstalment(
    val amount: Long,
    val billId: String,
    val billMonth: String,
    val instalmentAmount: Long,
    val instalmentCount: Int,
    val instalmentCounts: List<Int?>,
    val payableAmount: Long,
    val repaymentDay: String,
    val surplusAmount: Long,
    val totalRate: String,
    val minInstalmentAmount: Long,
    val maxInstalmentAmount: Long,
    val yearRate: String,
    val itemList: List<Item>,
)
