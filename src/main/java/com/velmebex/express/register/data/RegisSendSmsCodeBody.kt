/*
 * Carries the mobile number for an SMS code send request, with defaults for code and provider
 * type.
 */
package com.velmebex.express.register.data

import androidx.annotation.Keep

@Keep
data class RegisSendSmsCodeBody(
    val mobile: String?,
    val smsCodeType: Int = 2,//验证码类型
    val smsProviderType: Int = 1//短信提供商，默认1
)
