/*
 * The place id and session token are nullable, and the two source fields are optional.
 */
package com.velmebex.common.location

data class AddressDetailBody(
        val placeId: String?,
        val sessionToken: String?,
        val sourceType: String = "",
        val source: String = ""
)
