/*
 * deviceId must be non-null, while keyVersion and password may be null.
 */
package com.velmebex.express.flp.api

data class PasswordPaymentInfo(
    val deviceId: String,
    val keyVersion: String?,
    val password: String?,
)
