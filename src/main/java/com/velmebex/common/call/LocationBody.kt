/*
 * Holds a source latitude and longitude, both as strings.
 */
package com.velmebex.common.call

data class LocationBody(
    val srcLat: String,
    val srcLng: String,
)
