/*
 * Request fields for pre-bind authorization; passwordInfo can be omitted and defaults to null.
 */
package com.velmebex.express.flp.api

data class PreBindAuthBody(
        val aaguid: String?,
        val bizType: Int?,
        val passwordInfo: PasswordPaymentInfo? = null,
)
