/*
 * Unbind request: the PreBindAuthBody fields plus credentialId, with passwordInfo defaulting to
 * null.
 */
package com.velmebex.express.flp.api

data class UnbindBody(
        val aaguid: String?,
        val bizType: Int?,
        val credentialId: String?,
        val passwordInfo: PasswordPaymentInfo? = null,
)
