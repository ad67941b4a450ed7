/*
 * A payload grouping nullable aaguid, credentialId, friendlyName, preAuthFlowNo and publicKey
 * values.
 */
package com.velmebex.express.flp.api

data class BindLoginAuthBody(
    val aaguid: String?,
    val credentialId: String?,
    val friendlyName: String?,
    val preAuthFlowNo: String?,
    val publicKey: String?,
)
