/*
 * Body pairing a suggest_id string with an integer reply_status value.
 */
package com.velmebex.express.suggestion

data class ResolveBody(
    val suggest_id: String,
    val reply_status: Int,
)
