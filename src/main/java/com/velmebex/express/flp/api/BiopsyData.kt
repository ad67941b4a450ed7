/*
 * Pairs a non-null token with a non-null data string, and equality compares both.
 */
package com.velmebex.express.flp.api

data class BiopsyData(
    val token: String,
    val data: String
)
