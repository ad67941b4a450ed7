/*
 * Holds a phone number, an SMS provider type and a code type, which defaults to 7, and is kept
 * from shrinking.
 */
package com.velmebex.express.service

import androidx.annotation.Keep

@Keep
data class PhoneCodeBody(
    val phone: String?,
    val smsProviderType: Int,
    val smsCodeType: Int = 7,
)
