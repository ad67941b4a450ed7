/*
 * Wraps a single phone string as a request body; no other fields.
 */
package com.velmebex.problem.shipment.api.data

data class ImageBody(
    val phone: String
)
