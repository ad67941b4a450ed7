/*
 * Argument for FcpForeignApi.fcpLogin that pairs an openUserId string with a pin string.
 */
package com.velmebex.creditpay.api

import androidx.annotation.Keep

@Keep
data class OpenLoginBody(
    val openUserId: String,
    val pin: String
)
