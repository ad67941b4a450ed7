/*
 * Auth-link login result with tid, session id and customer fields, any of which may be null.
 */
package com.velmebex.express.login.data

data class AuthLinkLoginResult(
    val tid: String?,
    val sessionId: String?,
    val customerId: String?,
    val customerTypeCategory: Int?,
)
