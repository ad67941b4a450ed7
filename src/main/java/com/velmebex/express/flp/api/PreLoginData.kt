/*
 * Pre-login result where challenge and credentialId are required and timestamp may be absent.
 */
package com.velmebex.express.flp.api

data class PreLoginData(
    val challenge: String,
    val credentialId: String,
    val timestamp: Long?,
)
