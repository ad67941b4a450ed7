/*
 * Holds a mobile plus an SMS code type and a provider type, which default to 2 and 1.
 */
package com.velmebex.express.login.data

data class PassSendSmsCodeBody(
        val mobile:String?,
        val smsCodeType:Int = 2,
        val smsProviderType:Int = 1
)
