/*
 * Holds a user's identity, contact fields and three numeric flags, and @Keep keeps it intact under
 * code shrinking.
 */
package com.velmebex.express.callcenter.data

import androidx.annotation.Keep

@Keep
data class ServiceMessage(
    val cKAFlag: Int,
    val cKAMFlag: Int,
    val cUserLevel: Int,
    val email: String,
    val externalID: String,
    val phone: String,
    val userName: String
)
