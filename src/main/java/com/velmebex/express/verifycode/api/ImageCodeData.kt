/*
 * Immutable value pairing a base64 string with its mine string, compared by value.
 */
package com.velmebex.express.verifycode.api

import androidx.annotation.Keep

@Keep
data class ImageCodeData(
        val mine: String,
        val base64: String
)
