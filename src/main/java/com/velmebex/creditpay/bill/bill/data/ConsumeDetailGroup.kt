/*
 * Groups the bill details that share one order-day string into a serializable value.
 */
package com.velmebex.creditpay.bill.bill.data

import java.io.Serializable

data class ConsumeDetailGroup(val billDetailList: List<BillDetail>, val orderDay: String) : Serializable
