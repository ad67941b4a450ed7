/*
 * Suggestion request body where lat and lng may be null but address and sessionToken may not.
 */
package com.velmebex.common.location

data class NewAddressSuggestionBody(
    val lat: String?,
    val lng: String?,
    val address: String,
    val sessionToken: String,
    val sourceType: String = "",
    val source: String = ""
)
