/*
 * Holds the FidoLoginBody fields except signContext, all of them nullable.
 */
package com.velmebex.express.flp.api

data class FidoLoginSign(
    val aaguid: String?,
    val challenge: String?,
    val credentialId: String?,
)
