/*
 * Holds one year's overdue bills, Serializable so the group can be passed whole.
 */
package com.velmebex.creditpay.bill.bill.data

import java.io.Serializable

data class OverdueBillGroups(
    val year: String,
    val overdueBillItems: List<OverdueBillItems>,
) : Serializable
