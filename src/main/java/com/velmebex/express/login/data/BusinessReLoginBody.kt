/*
 * Immutable value holding a tid and a sessionid, and inheriting ClientInfo's members.
 */
package com.velmebex.express.login.data

import handler.ClientInfo

data class BusinessReLoginBody(
    val tid: String,
    val sessionid: String,
) : ClientInfo()
