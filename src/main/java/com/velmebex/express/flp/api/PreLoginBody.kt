/*
 * Pre-login request carrying aaguid and openUserId, both of which may be null.
 */
package com.velmebex.express.flp.api

data class PreLoginBody(
    val aaguid: String?,
    val openUserId: String?,
)
