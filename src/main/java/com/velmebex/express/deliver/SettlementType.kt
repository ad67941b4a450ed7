/*
 * Serializable pair of an integer code and its message text.
 */
package com.velmebex.express.deliver

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SettlementType(
    val code: Int,
    val message_text: String
) : Serializable
