/*
 * Request body for updateToken, serialized by Gson; it extends ClientInfo.
 */
package com.velmebex.notification

import androidx.annotation.Keep
import handler.ClientInfo

@Keep
data class TokenRequestBody(
    var device_token: String?, val tid: String, val device_type: Int?,
    val token_from: String,
) : ClientInfo()
