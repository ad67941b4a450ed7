/*
 * Carries one latitude and longitude pair as non-null Double values.
 */
package com.velmebex.common.location

data class CoordinateRequestBody(
    val lat: Double,
    val lon: Double,
)
