/*
 * It has the same five nullable fields as BindLoginAuthBody, but is a separate type.
 */
package com.velmebex.express.flp.api

data class BindPaymentAuthBody(
    val aaguid: String?,
    val credentialId: String?,
    val friendlyName: String?,
    val preAuthFlowNo: String?,
    val publicKey: String?,
)
