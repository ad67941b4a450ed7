/*
 * Pre-payment signing fields, all nullable, with timestamp held as a String rather than the Long
 * in PreLoginData.
 */
package com.velmebex.express.flp.api

data class PrePaymentSign(
        val aaguid: String?,
        val amount: Long?,
        val challenge: String?,
        val credentialId: String?,
        val timestamp: String?,
)
