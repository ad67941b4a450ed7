/*
 * Immutable value pairing a numeric id with a cancel pickup category label.
 */
package com.velmebex.configuration.api.data

data class CancelReason(
        val id: Int,
        val cancel_pickup_category: String
)
