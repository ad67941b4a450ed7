/*
 * Pairs a code string with a text string as a read-only value object.
 */
package com.velmebex.enterpriseuser.record

data class ProcessingStatus(
    val code: String,
    val text: String
)
