/*
 * Pairs a numeric code with its string form and a readable description.
 */
package com.velmebex.creditpay.bill.bill.data

import java.io.Serializable

data class PayWayType(
    val code: Int,
    val codeString: String,
    val description: String
) : Serializable
