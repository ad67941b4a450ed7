/*
 * Carries one detail ID string as a serializable value.
 */
package com.velmebex.creditpay.repayment.instalment.instalment.data

import java.io.Serializable

/**
 * Both the class and its String field support Java object serialization.
 */
data class SaveInstalment(
    val detailId: String
): Serializable
