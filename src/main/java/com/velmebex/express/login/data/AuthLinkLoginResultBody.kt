/*
 * Auth-link login request carrying the key and default channels 1 and 2, plus whatever ClientInfo
 * adds.
 */
package com.velmebex.express.login.data

import handler.ClientInfo

data class AuthLinkLoginResultBody(
    val authKey: String?,
    val authChannel: Int? = 1,
    val requestChannel: Int? = 2,
): ClientInfo()
