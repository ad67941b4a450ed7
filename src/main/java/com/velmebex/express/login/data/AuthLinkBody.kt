/*
 * Auth-link request body; unless overridden, the channels are 1 and 2 and the key is null.
 */
package com.velmebex.express.login.data

data class AuthLinkBody(
    val authChannel: Int? = 1,
    val requestChannel: Int? = 2,
    val authKey: String? = null,
)
