/*
 * Single-field body that carries the claim_id of one claim.
 */
package com.velmebex.common.compensation

data class ClaimBody(
    val claim_id: String
)
