/*
 * Pairs optional coordinates with address text and a session token.
 */
package com.velmebex.common.location

data class AddressSuggestionBody(val lat:String?, val lon:String?, val address:String, val session_token: String)
