/*
 * Wraps a single nullable authorisation link string, with no checks on its value.
 */
package com.velmebex.express.login.data

data class AuthLink(
    val authLink: String?
)
