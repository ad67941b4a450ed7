/*
 * Groups nullable aaguid, credentialId, challenge and signContext values with generated equals and
 * copy.
 */
package com.velmebex.express.flp.api

data class FidoLoginBody(
    val aaguid: String?,
    val credentialId: String?,
    val challenge: String?,
    val signContext: String?,
)
