/*
 * Holds a single nullable userId, and equality compares only that field.
 */
package com.velmebex.express.flp.api

data class BindLoginAuthData(
    val userId: String?
)
