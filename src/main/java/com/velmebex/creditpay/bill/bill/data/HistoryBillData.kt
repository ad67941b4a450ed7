/*
 * Serializable grouping of BillList entries under one year, kept as a String.
 */
package com.velmebex.creditpay.bill.bill.data

import java.io.Serializable

data class HistoryBillData(
    val year: String,
    val billList: List<BillList>
):Serializable
