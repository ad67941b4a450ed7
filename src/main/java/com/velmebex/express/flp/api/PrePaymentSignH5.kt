/*
 * Same fields as PrePaymentSign in a different order, plus a nullable signContext string.
 */
package com.velmebex.express.flp.api

data class PrePaymentSignH5(
        val amount: Long?,
        val aaguid: String?,
        val credentialId: String?,
        val challenge: String?,
        val timestamp: String?,
        val signContext: String?,
)
