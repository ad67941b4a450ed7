/*
 * Wraps a single URL string as a data class.
 */
package com.velmebex.problem.shipment.api.data

data class UrlData(
    val url: String
)
