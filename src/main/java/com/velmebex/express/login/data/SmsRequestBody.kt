/*
 * Extends ClientInfo with an image code, a type and a mobile number, all non-null strings.
 */
package com.velmebex.express.login.data

import handler.ClientInfo

data class SmsRequestBody(
    val image_code: String,
    val type: String,
    val mobile: String
) : ClientInfo()
