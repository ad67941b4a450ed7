/*
 * Serializable place entry holding an id, a full description and two text parts.
 */
package com.velmebex.common.location

import java.io.Serializable

data class AddressData(
        val placeId: String,
        val description: String,
        val mainText: String,
        val secondaryText: String
) : Serializable
