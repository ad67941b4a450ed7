/*
 * Holds a phone number, a verification code and a code type, which defaults to 7, and is kept from
 * shrinking.
 */
package com.velmebex.express.service

import androidx.annotation.Keep

@Keep
data class PhoneAddBody(
    val phone: String?,
    val code: String?,
    val smsCodeType: Int = 7,
)
