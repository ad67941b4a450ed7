/*
 * Serializable value holding an Int code, a code string and a description.
 */
package com.velmebex.creditpay.bill.bill.data

import java.io.Serializable

data class FcpStatus(
    val code: Int,
    val codeString: String,
    val description: String
):Serializable
