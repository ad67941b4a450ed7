/*
 * Holds a mobile number, SMS code and password as one value, each of which may be null.
 */
package com.velmebex.express.login.data

data class SetPassWordBody(
    val mobile: String?,
    val smsCode: String?,
    val password: String?,
)
