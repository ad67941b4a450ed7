/*
 * Immutable data class wrapping one description string, with value-based equality and copy.
 */
package com.velmebex.express.verifycode.api

import androidx.annotation.Keep

@Keep
data class SmsCodeData(
        val description: String
)
