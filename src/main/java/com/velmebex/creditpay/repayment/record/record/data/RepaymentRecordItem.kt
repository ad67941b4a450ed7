/*
 * Immutable value pairing an integer code with a code string and description.
 */
package com.velmebex.creditpay.repayment.record.record.data

import java.io.Serializable

/**
 * Implements Serializable so instances can go through Java object serialization.
 */
data class RepaymentRecordItem(
    val code: Int,
    val codeString :String,
    val description : String,
) : Serializable
