/*
 * Immutable pair of tid and sessionid strings extending ClientInfo, the same shape as
 * BusinessReLoginBody.
 */
package com.velmebex.express.login.data

import handler.ClientInfo

data class ReLoginRequestBody(
        val tid: String,
        val sessionid: String,
) : ClientInfo()
