/*
 * Serializable session token with optional coordinates; lat and lng may each be null.
 */
package com.velmebex.common.location

import java.io.Serializable

data class AddressGps(
        val sessionToken: String,
        val lat: Double?,
        val lng: Double?
) : Serializable
